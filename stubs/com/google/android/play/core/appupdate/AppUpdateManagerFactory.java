// Stand-in for Play In-App Updates (com.google.android.play.core.appupdate.AppUpdateManagerFactory). There is no
// store: the version on offer is always the installed one, so no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        Context appContext = context.getApplicationContext();
        // Tasks.forResult gives a task that is already complete, where Play asks the store and
        // completes later.
        return () -> {
            try {
                PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                return Tasks.forResult(new AppUpdateInfo(info.versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                return Tasks.forException(e);
            }
        };
    }
}
