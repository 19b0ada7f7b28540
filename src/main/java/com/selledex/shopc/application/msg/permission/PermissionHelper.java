package com.selledex.shopc.application.msg.permission;

import android.Manifest;
import android.support.annotation.NonNull;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Class to helps handling with permissions.
 */
public class PermissionHelper {

        /**
         * Tag which can be used for logging a message.
         */
        private static final String tag = PermissionHelper.class.getSimpleName();

        /**
         * The existing instance of this class.
         */
        private static PermissionHelper instance = null;

        /**
         * All system permissions which can be received by a {@link Field} instance.
         */
        private final Set<String> systemPermissions;

/**
 * Permissions which are waiting for a result.
 * <p>
 * Every time we get a permission result, we remove the permission from this collection.
 */
private final Set<String> requestedPermissions;

        /**
         * The listeners which waits for a result.
         */
        private final List<WeakReference<PermissionCallback>> listeners;

/**
 * Private constructor to avoid creation.
 */
private PermissionHelper() {
        // Initial capacity 1 only sizes the first allocation; the sets and list grow as entries
        // are added.
        this.requestedPermissions = new HashSet<>(1);
        this.systemPermissions = new HashSet<>(1);
        this.listeners = new ArrayList<>(1);

        // Runs after the sets are created because it fills systemPermissions.
        loadSystemPermissions();
}

/**
 * Returns the instance of this class.
 *
 * @return the instance of this class
 */
public static PermissionHelper getInstance() {
        // Created on first use, so the permission table is read once for the single instance.
        if (instance == null) {
                instance = new PermissionHelper();
        }

        return instance;
}

/**
 * Loads all system permissions into a set.
 * <p>
 * These permissions are read from the public fields of {@link Manifest.permission}.
 */
private synchronized void loadSystemPermissions() {
        Class<Manifest.permission> permissionClass = Manifest.permission.class;

        // getFields returns only public fields, so each entry is a constant declared on
        // Manifest.permission.
        Field[] fields = permissionClass.getFields();

        for (Field field : fields) {
                String permission = null;

                try {
                        // The fields are static, so the object passed to get is ignored.
                        permission = (String) field.get("");
                } catch (IllegalAccessException e) {
                        Log.e(tag, "Could not access field", e);
                }

                // The set drops duplicates; a field that could not be read adds null.
                systemPermissions.add(permission);
        }
}

/**
 * Passes the results of a permission request to the waiting listeners.
 * Listeners which are gone or finished are removed.
 *
 * @param permissions  the requested permissions
 * @param grantResults the grant results for the corresponding permissions
 */
public synchronized void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only pairs present in both arrays are handled. With 3 permissions and 2 results, the
        // third permission is skipped and stays in requestedPermissions.
        int length = permissions.length;

        if (grantResults.length < length) {
                length = grantResults.length;
        }

        Iterator<WeakReference<PermissionCallback>> iterator = listeners.iterator();

        while (iterator.hasNext()) {
                WeakReference<PermissionCallback> reference = iterator.next();
                PermissionCallback callback = reference.get();

                for (int i = 0; i < length; i++) {
                        // A cleared reference, or a callback that reports itself finished, is
                        // removed. The break stops this batch for that callback and keeps
                        // iterator.remove from running twice on one element, which would throw
                        // IllegalStateException.
                        if (callback == null || callback.onPermissionResult(permissions[i], grantResults[i])) {
                                iterator.remove();

                                break;
                        }
                }
        }

        // Pending entries are cleared only after every listener has seen the batch.
        for (int i = 0; i < length; i++) {
                requestedPermissions.remove(permissions[i]);
        }
}
}
