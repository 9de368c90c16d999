// Stand-in for Play In-App Updates (com.google.android.play.core.appupdate.AppUpdateManager).
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();
}
