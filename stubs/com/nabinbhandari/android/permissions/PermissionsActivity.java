// Stand-in for the Permissions library's request screen, which no registry serves: a window-less Activity
// that asks for the permissions Permissions.check found missing and reports the answer to its handler.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static PermissionHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (handler == null) {
            finish();
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // checked again rather than read from grantResults, which an interrupted request leaves empty
        ArrayList<String> denied = Permissions.missing(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS));
        PermissionHandler h = handler;
        handler = null;
        finish();
        if (denied.isEmpty()) h.onGranted();
        else h.onDenied(this, denied);
    }
}
