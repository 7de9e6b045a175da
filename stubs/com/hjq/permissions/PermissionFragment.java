// Part of the stand-in for XXPermissions (com.hjq.permissions): the headless fragment that asks the
// system for runtime permissions and answers the callback once.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * request adds a headless fragment holding the callback. Its first onResume asks only for the
 * runtime permissions, leaving out WRITE_SETTINGS, and with none left it feeds an empty result
 * straight into onRequestPermissionsResult. That method sorts the runtime results into granted and
 * denied, then checks WRITE_SETTINGS directly. It clears the callback before removing the fragment
 * and answering, so the callback is answered at most once. never reflects only runtime denials,
 * not WRITE_SETTINGS.
 */
public final class PermissionFragment extends Fragment {
    static final String TAG = "XXPermissions";
    private static final int REQUEST_CODE = 0x2a;

    private OnPermission callback;
    private boolean requested;

    static void request(Activity activity, List<String> permissions, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("permissions", new ArrayList<>(permissions));
        fragment.setArguments(args);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment recreated by the system has lost its callback and has nothing to answer.
        if (callback == null) {
            detach();
            return;
        }
        if (!requested) {
            requested = true;
            List<String> runtime = new ArrayList<>(getArguments().getStringArrayList("permissions"));
            runtime.remove(Manifest.permission.WRITE_SETTINGS);
            if (runtime.isEmpty()) {
                onRequestPermissionsResult(REQUEST_CODE, new String[0], new int[0]);
            } else {
                requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                // Denied without the system offering a rationale: denied for good.
                never |= !shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        for (String permission : getArguments().getStringArrayList("permissions")) {
            if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
                (XXPermissions.isHasPermission(getActivity(), permission) ? granted : denied).add(permission);
            }
        }
        OnPermission answer = callback;
        callback = null;
        detach();
        if (denied.isEmpty()) {
            answer.hasPermission(granted, true);
        } else {
            answer.noPermission(denied, never);
        }
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
