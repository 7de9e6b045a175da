// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), which no registry serves. Only the
// members the project calls. request() asks the system for the permissions when any is missing,
// through a headless fragment, and answers the callback exactly once on the main thread:
// hasPermission when all are granted, otherwise noPermission with the denied ones. WRITE_SETTINGS
// is a special permission that only the settings screen grants: it is checked, never asked for.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(final OnPermission callback) {
        if (!isHasPermission(activity, permissions.toArray(new String[0]))) {
            PermissionFragment.request(activity, permissions, callback);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.hasPermission(new ArrayList<>(permissions), true);
            }
        });
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
                if (!Settings.System.canWrite(context)) {
                    return false;
                }
            } else if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
