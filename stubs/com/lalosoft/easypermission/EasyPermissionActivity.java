// Stand-in for lalosoft's EasyPermission library (no published coordinates): an AppCompatActivity
// that asks for the permissions named in its @RegisterPermission through Android's own permission
// calls and reports the answer to onRequestPermissionGranted / onRequestPermissionDenied.
package com.lalosoft.easypermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class EasyPermissionActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 7301;

    /**
     * Permissions of the last request that were already granted, reported with the answer.
     */
    private final List<String> alreadyGranted = new ArrayList<>();

    public abstract void onRequestPermissionGranted(String[] permission);

    public abstract void onRequestPermissionDenied(String[] permission);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegisterPermission registered = getClass().getAnnotation(RegisterPermission.class);
        if (registered != null) askPermission(registered.permissions(), this);
    }

    /**
     * Asks for those of the permissions not granted yet; if all are granted, reports them granted
     * at once.
     */
    public void askPermission(String[] permissions, Activity activity) {
        if (permissions == null || permissions.length == 0) return;
        alreadyGranted.clear();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
                alreadyGranted.add(permission);
            else
                missing.add(permission);
        }
        if (missing.isEmpty()) onRequestPermissionGranted(permissions);
        else ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) return;
        List<String> granted = new ArrayList<>(alreadyGranted);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) onRequestPermissionGranted(granted.toArray(new String[0]));
        if (!denied.isEmpty()) onRequestPermissionDenied(denied.toArray(new String[0]));
    }
}
