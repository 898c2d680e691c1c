// Stand-in for the maker's base library (not served here): runtime permissions. Answers true at
// once when all are granted, else asks Android through a headless fragment and passes on whether
// every permission was granted.
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

public final class PermissionManager {

    private static final String TAG = "vtb_permission_request";

    public interface PermissionListener {
        void requestResult(boolean allHasPermission);
    }

    private PermissionManager() {
    }

    public static void requestPermissions(Fragment fragment, PermissionListener listener, String... permissions) {
        Context context = fragment.getContext();
        if (context != null && !allGranted(context, permissions)) {
            ask(fragment.getChildFragmentManager(), listener, permissions);
        } else if (listener != null) {
            listener.requestResult(context != null);
        }
    }

    public static void requestPermissions(Activity activity, PermissionListener listener, String... permissions) {
        boolean granted = allGranted(activity, permissions);
        if (!granted && activity instanceof FragmentActivity) {
            ask(((FragmentActivity) activity).getSupportFragmentManager(), listener, permissions);
        } else if (listener != null) {
            listener.requestResult(granted);
        }
    }

    private static boolean allGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Adds the asking fragment unless one from the same screen still waits for Android. */
    private static void ask(FragmentManager fm, PermissionListener listener, String[] permissions) {
        if (!fm.isDestroyed() && fm.findFragmentByTag(TAG) == null) {
            RequestFragment fragment = new RequestFragment();
            fragment.listener = listener;
            fragment.permissions = permissions;
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
    }

    /** Headless fragment that asks once and removes itself when Android answers. */
    public static class RequestFragment extends Fragment {
        PermissionListener listener;
        String[] permissions;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        PermissionListener l = listener;
                        listener = null;
                        removeSelf();
                        if (l != null) {
                            l.requestResult(!result.isEmpty() && !result.containsValue(Boolean.FALSE));
                        }
                    }
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                removeSelf(); // restored after a restart: nobody waits for the answer
            } else {
                launcher.launch(permissions);
            }
        }

        private void removeSelf() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
