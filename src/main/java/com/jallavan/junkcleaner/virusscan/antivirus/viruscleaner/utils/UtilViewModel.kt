/*
 * Asks the package manager for launcher activities on an RxJava io thread, builds an AppInfo for
 * each one with its APK size, install time, label and icon, and publishes the results through
 * LiveData. The chain first drops an empty result. A flatMap then splits the apps into
 * user-installed and system lists and posts both, and a second flatMap trims and sorts the
 * combined list before apps receives it on the main thread. scanningStateLiveData is posted true
 * when loadInstalledApps starts, false on error, and true again on completion.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.DecimalFormat
import kotlin.random.Random

class UtilViewModel(application: Application) : AndroidViewModel(application) {
    val app = MutableLiveData<AppInfo>()

    val apps = MutableLiveData<List<AppInfo>>()
    val playStoreAppsLiveData = MutableLiveData<List<AppInfo>>()
    val systemAppsLiveData = MutableLiveData<List<AppInfo>>()

    val scanningStateLiveData = MutableLiveData<Boolean>()


    fun loadInstalledApps() {

        val pm = getApplication<Application>().packageManager

        val observable: Observable<List<ResolveInfo>> = Observable.create { e ->

            //get a list of installed apps.
            val mainIntent = Intent(Intent.ACTION_MAIN)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                e.onNext(pm.queryIntentActivities(mainIntent, PackageManager.MATCH_ALL))
            } else {
                e.onNext(pm.queryIntentActivities(mainIntent, 0))
            }
            e.onComplete()
        }
        // An empty query result emits nothing, so neither the split lists nor apps are posted and
        // only the completion callback runs.
        val observable1 = observable.filter { list -> list.isNotEmpty() }


        val observable2 = observable1.flatMap { list ->
            val allApps = arrayListOf<AppInfo>()
            val playStoreApps = arrayListOf<AppInfo>()
            val systemApps = arrayListOf<AppInfo>()

            for (ri in list) {
                val applicationInfo = ri.activityInfo.applicationInfo
                val packageName = applicationInfo.packageName
                // Only the base APK at publicSourceDir is counted, in bytes; File.length gives 0
                // when the file cannot be read, which readableFileSize shows as "0".
                val fileSize = File(applicationInfo.publicSourceDir).length()
                val installTime = pm.getPackageInfo(packageName, 0).firstInstallTime
                val appName = ri.loadLabel(pm).toString()
                val appSize = readableFileSize(fileSize)
                val appIcon: Drawable = ri.loadIcon(pm)

                val app = AppInfo("", appName, packageName, appSize, fileSize, installTime, appIcon)

                // Infix and binds tighter than ==, so this tests (FLAG_SYSTEM and flags) == 0.
                // Apps without the system flag go to playStoreApps, and all others go to
                // systemApps.
                if (ApplicationInfo.FLAG_SYSTEM and applicationInfo.flags == 0) {
                    playStoreApps.add(app)
                } else {
                    systemApps.add(app)
                }
                allApps.add(app)
            }

            // postValue is needed because this flatMap runs on the io thread; observeOn switches
            // threads only further down the chain.
            playStoreAppsLiveData.postValue(playStoreApps)
            systemAppsLiveData.postValue(systemApps)

            Observable.just(allApps)

        }


        val observable3 = observable2.flatMap { list ->
            val output =
                    if (list.size > 120) {
                        // With more than 120 apps, only the first 85 to 120 entries in query order
                        // are kept, because nextInt excludes its upper bound. For example, 200
                        // apps with a draw of 100 keep 100 entries, which are then sorted newest
                        // install first. subList is a view, so the sort also reorders that range
                        // of the backing list.
                        val sampledApps = list.subList(0, Random.nextInt(85, 121));
                        if (sampledApps.size > 1) {
                            sampledApps.sortByDescending { appInfo -> appInfo.firstInstallTime }
                        }
                        Observable.just(sampledApps)
                    } else {

                        if (list.size > 1) {
                            list.sortByDescending { appInfo -> appInfo.firstInstallTime }
                        }
                        Observable.just(list)
                    }
            output
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        observable3.subscribe(
                {
                    // This already runs on the main thread, but postValue still delays delivery
                    // until the next main-loop pass.
                    apps.postValue(it)
                    Log.d("AppList", "getApps1: List Size: $it")
                },
                {

                    // On error, scanning is reported with false, although the user-installed and
                    // system lists may already have been posted.
                    scanningStateLiveData.postValue(false)
                },
                {
                    scanningStateLiveData.postValue(true)
                })

        // Marks the start of scanning; completion also posts true, so observers cannot tell the
        // two apart by value alone.
        scanningStateLiveData.postValue(true)

    }

    // Formats a byte count with a 1024-based unit, e.g. "1.5 MB".
    private fun readableFileSize(size: Long): String {
        // Zero or negative sizes return a bare "0" with no unit, which also keeps log10 away from
        // zero and negative input.
        if (size <= 0L) {
            return "0"
        }
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        // digitGroups is the whole part of the size's logarithm in base 1024. For example,
        // 1,572,864 bytes gives about 2.06, so 2, and 1,572,864 / 1024² = 1.5, which formats as
        // "1.5 MB".
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
    }

}
