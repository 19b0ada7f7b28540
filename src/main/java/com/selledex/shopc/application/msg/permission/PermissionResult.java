package com.selledex.shopc.application.msg.permission;

/**
 * All possible results which a {@link PermissionCallback} can be notified about.
 */
enum PermissionResult {
    /**
     * A permission was granted.
     */
    GRANTED,

    /**
     * A permission was denied.
     */
    DENIED,

    /**
     * A permission was not found.
     */
    NOT_FOUND
}
