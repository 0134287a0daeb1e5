/*
 * Requests a fixed set of runtime permissions for an AppCompatActivity through an activity-result
 * launcher. The constructor registers the launcher, whose results go to a callback built from this
 * requester, and hooks lifecycle callbacks for the host's class that unregister everything on
 * destruction. requestPermissions then does one of three things: it reports that all permissions
 * are granted, hands a filtered list to the rationale callback once, or launches the system
 * request for only the missing permissions. The destroyed flag, set by the destroy hook, stops
 * later requests.
 */
package com.telriro.permissions;

import rationale.PermissionRationale;

import callbacks.PermissionsResultCallback;

import lang.VoidResult;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.telriro.premiumhelper.util.ActivityClassLifecycleCallbacks;
import com.telriro.premiumhelper.util.PermissionUtils;
import com.telriro.premiumhelper.util.SimpleActivityLifecycleCallbacks;

import contracts.MultiplePermissionsContract;

import java.util.ArrayList;

import functions.Callback1;
import functions.Callback2;

import internal.CallbackLambda;

import logging.Logger;

import sdk.SdkLevel;

public final class MultiplePermissionsRequester extends BasePermissionRequester {
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final String[] permissions;
    /**
     * Once true, requestPermissions returns at once, because the launcher has already been
     * unregistered.
     */
    public boolean destroyed;
    public CallbackLambda grantedCallback;
    public CallbackLambda deniedCallback;
    public CallbackLambda rationaleCallback;
    public CallbackLambda permanentDenialCallback;
    public final ActivityClassLifecycleCallbacks lifecycleCallbacks;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        super(activity);
        this.permissions = permissions;
        // AndroidX only allows registration before the activity reaches STARTED, so this requester
        // must be constructed early, such as in onCreate.
        ActivityResultLauncher<String[]> baseControllerLauncher = activity.registerForActivityResult(
                new MultiplePermissionsContract(),
                new PermissionsResultCallback(this));
        permissionLauncher = baseControllerLauncher;
        ActivityClassLifecycleCallbacks lifecycleCallbacks = new ActivityClassLifecycleCallbacks(activity.getClass(), new SimpleActivityLifecycleCallbacks() {
            @Override 
            public final void onActivityDestroyed(Activity act) {
                MultiplePermissionsRequester brcThis = MultiplePermissionsRequester.this;
                ActivityClassLifecycleCallbacks clc = brcThis.lifecycleCallbacks;
                // The field is assigned only after this anonymous object is built, so the guard
                // skips teardown if the hook fires before then.
                if (clc != null) {
                    brcThis.destroyed = true;
                    Application application = act.getApplication();
                    if (application != null) {
                        application.unregisterActivityLifecycleCallbacks(clc);
                    }
                    // After unregistering, the launcher can no longer be used, which is why the
                    // destroyed flag is set first.
                    brcThis.permissionLauncher.unregister();
                }
            }
        });
        this.lifecycleCallbacks = lifecycleCallbacks;
        Application application = activity.getApplication();
        VoidResult result;
        // getApplication is null if the activity is not yet attached; then no hook is registered,
        // so the launcher is never unregistered by it and only an error is logged.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            result = VoidResult.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            Logger.error("Initialization of MultiplePermissionsRequester should be done when host activity had already created");
        }
    }

    @Override
    public ActivityResultLauncher<?> getLauncher() {
        return this.permissionLauncher;
    }

    public void requestPermissions() {
        if (this.destroyed || this.activity.isFinishing()) {
            return;
        }
        // Stops at the first permission not held; if the loop finishes, every permission is held.
        for (String str : this.permissions) {
            if (!PermissionUtils.hasPermission(this.activity, str)) {
                // The rationale path runs at most once, guarded by the inherited rationaleShown
                // flag; a missing rationale callback falls through to the launch below.
                if (PermissionUtils.shouldShowRationale(this.activity, this.permissions) && !this.rationaleShown) {
                    CallbackLambda rationale = this.rationaleCallback;
                    if (rationale != null) {
                        this.rationaleShown = true;
                        String[] strArr3 = this.permissions;
                        ArrayList arrayList3 = new ArrayList();
                        for (String str4 : strArr3) {
                            // Example: {CAMERA, POST_NOTIFICATIONS} below T, with CAMERA needing a
                            // rationale, passes [CAMERA] to the callback.
                            boolean z;
                            // POST_NOTIFICATIONS is never offered for a rationale on older SDK levels
                            if (!SdkLevel.isAtLeastT() && TextUtils.equals("android.permission.POST_NOTIFICATIONS", str4)) {
                                z = false;
                            } else {
                                z = PermissionRationale.shouldShow(this.activity, str4);
                            }
                            if (z) {
                                arrayList3.add(str4);
                            }
                        }
                        ((Callback2) rationale).invoke(this, arrayList3);
                        return;
                    }
                }
                // Only permissions still missing are requested; for {A, B, C} with B held, the
                // launcher gets [A, C].
                String[] strArr = this.permissions;
                ArrayList arrayList = new ArrayList();
                for (String str2 : strArr) {
                    if (!PermissionUtils.hasPermission(this.activity, str2)) {
                        arrayList.add(str2);
                    }
                }
                ((ActivityResultLauncher) this.permissionLauncher).launch(arrayList.toArray(new String[0]));
                return;
            }
        }
        // Reached only when every permission is already held; without a granted callback, nothing
        // happens.
        CallbackLambda granted = this.grantedCallback;
        if (granted != null) {
            ((Callback1) granted).invoke(this);
        }
    }
}
