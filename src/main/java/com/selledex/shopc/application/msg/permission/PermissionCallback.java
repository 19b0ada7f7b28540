package com.selledex.shopc.application.msg.permission;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Class to define a callback method when requesting a permission.
 */
public abstract class PermissionCallback {

    /**
     * Tag used for logging messages.
     */
    private static final String tag = PermissionCallback.class.getSimpleName();

    /**
     * All permissions to check.
     */
    private final Set<String> pendingPermissions;

    /**
     * Called when the required permission(s) are granted.
     * <p>
     * This callback will be called on the main thread.
     */
    public abstract void onAllGranted();

    /**
     * Called when a required permission is denied.
     *
     * @param originalPermission the denied permission
     */
    public abstract void onPermissionDenied(String originalPermission);

    /**
     * The looper to use to inform {@link #onAllGranted()} on the main thread.
     */
    private Looper mainLooper;

    /**
     * @param permissions the permissions requested together; onAllGranted waits for each of them
     */
    public PermissionCallback(String... permissions) {
        pendingPermissions = new HashSet<>(Arrays.asList(permissions));

        // Captured at construction so every result is delivered on the main thread, whatever
        // thread reports it.
        mainLooper = Looper.getMainLooper();
    }

    /**
     * Called when a required permission was not found.
     * Returning true keeps waiting for the remaining permissions,
     * returning false treats the permission as denied.
     *
     * @param permission the permission which was not found
     * @return true to continue, false to report the permission as denied
     */
    public synchronized boolean onPermissionNotFound(String permission) {
        // By default the callback keeps waiting, so an unknown permission counts as denied only
        // when a subclass returns false.
        Log.d(tag, "Permission not found: " + permission);
        return true;
    }

    /**
     * Must be called when a permission result is comes in.
     * <p>
     * This method must be called by {@link PermissionHelper} to inform the callback
     * if a specific permission was granted or denied.
     *
     * @param permission The permission which was granted or denied.
     * @param result     {@link PackageManager#PERMISSION_GRANTED} or {@link PackageManager#PERMISSION_DENIED}
     * @return <strong>true</strong> if the callback was marked as finished, <strong>false</strong> otherwise
     */
    @CallSuper
    protected final synchronized boolean onPermissionResult(@NonNull String permission, int result) {
        // Any value other than PERMISSION_GRANTED is reported as denied, not only
        // PERMISSION_DENIED.
        if (result == PackageManager.PERMISSION_GRANTED) {
            return notifyResult(permission, PermissionResult.GRANTED);
        } else {
            return notifyResult(permission, PermissionResult.DENIED);
        }
    }

    /**
     * Notifies this callback about a specific result for a permission.
     * <p>
     * This method returns true if:
     * <ul>
     * <li>A result was {@link PermissionResult#DENIED}</li>
     * <li>
     * A result was {@link PermissionResult#NOT_FOUND} and {@link #onPermissionNotFound(String)}
     * returned false, which reports the permission as denied.
     * </li>
     * <li>
     * A result was {@link PermissionResult#NOT_FOUND}, {@link #onPermissionNotFound(String)}
     * returned true and no permissions are pending anymore.
     * </li>
     * <li>A result was {@link PermissionResult#GRANTED} and all permissions are granted.</li>
     * </ul>
     *
     * @param permission the changed/checked permission
     * @param result     the result for the checked permission
     * @return <strong>true</strong> if the callback was marked as finished, <strong>false</strong> otherwise
     */
    @CallSuper
    protected final synchronized boolean notifyResult(@NonNull final String permission, PermissionResult result) {
        // Removed before the empty checks so the last permission to arrive can finish the
        // callback. Removing a permission that is not in the set changes nothing.
        pendingPermissions.remove(permission);

        if (result == PermissionResult.GRANTED) {
            if (pendingPermissions.isEmpty()) {
                // Posted rather than called directly, so onAllGranted runs on the main looper
                // after this synchronized method has returned.
                new Handler(mainLooper).post(new Runnable() {
                    @Override
                    public void run() {
                        onAllGranted();
                    }
                });

                return true;
            }
        } else if (result == PermissionResult.DENIED) {
            // A single denial finishes the callback. The helper then drops it, so later results in
            // the same batch are not delivered.
            new Handler(mainLooper).post(new Runnable() {
                @Override
                public void run() {
                    onPermissionDenied(permission);
                }
            });

            return true;
        } else if (result == PermissionResult.NOT_FOUND) {
            // onPermissionNotFound runs at once on the reporting thread, while the other callbacks
            // are posted.
            if (!onPermissionNotFound(permission)) {
                new Handler(mainLooper).post(new Runnable() {
                    @Override
                    public void run() {
                        onPermissionDenied(permission);
                    }
                });

                return true;
            } else {
                // When the subclass chooses to continue, this is treated like a grant: the
                // callback finishes only when nothing else is pending.
                if (pendingPermissions.isEmpty()) {
                    new Handler(mainLooper).post(new Runnable() {
                        @Override
                        public void run() {
                            onAllGranted();
                        }
                    });

                    return true;
                }
            }
        }

        // Reached for a grant while permissions are still pending; false keeps the callback
        // registered.
        return false;
    }
}
