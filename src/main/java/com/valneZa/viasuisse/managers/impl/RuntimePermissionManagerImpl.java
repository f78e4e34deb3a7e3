/*
 * Answers whether fine location may be used. Below Android 6.0 (API 23, M), permissions are
 * granted at install time, so the answer is always true there. On newer versions it asks
 * PermissionChecker for the current state of ACCESS_FINE_LOCATION, checked against the injected
 * Activity.
 */
package com.valneZa.viasuisse.managers.impl;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.PermissionChecker;

import com.valneZa.viasuisse.dialogs.DialogHelper;
import com.valneZa.viasuisse.managers.RuntimePermissionManager;

import javax.inject.Inject;

public class RuntimePermissionManagerImpl implements RuntimePermissionManager {

    private Activity activity;
    private DialogHelper dialogHelper;

    @Inject
    public RuntimePermissionManagerImpl(Activity activity, DialogHelper dialogHelper){
        this.activity = activity;
        this.dialogHelper = dialogHelper;
    }

    @Override
    public boolean locationPermissionGranted(){
        boolean res;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            res = true;
        else {
            // PermissionChecker also accounts for app-op denial, not just the manifest grant.
            int statusPermission = PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            // Any result other than PERMISSION_GRANTED gives false, including PERMISSION_DENIED
            // and PERMISSION_DENIED_APP_OP.
            res = statusPermission == PackageManager.PERMISSION_GRANTED;
        }
        return res;
    }

}
