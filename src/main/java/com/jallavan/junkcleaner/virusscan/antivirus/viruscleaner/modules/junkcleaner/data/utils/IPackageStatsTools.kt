package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import android.util.Log
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkChildBean
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkMotherBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the cache size of every installed app (system cache junk). Each app with a cache becomes
 * one item in the given list, and its size is added to the category total.
 */
class IPackageStatsTools {
    private val TAG = "IPackage_Stats_Tools"

    /**
     * Returns at once; the per-app sizes are read on IO. From API 26 this uses StorageStatsManager,
     * which reports other apps only with usage access; apps it refuses are skipped. Older versions
     * have no public API for this, so nothing is added there.
     */
    fun startObserver(beans: ArrayList<JunkChildBean>, motherBean: JunkMotherBean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // This scope is tied to no lifecycle; beans and motherBean are filled from an IO thread
        // after the call has returned, so a caller that reads them at once may see them empty or
        // partly filled.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val context = MyApp.instance
                val packageManager = context.packageManager
                val statsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                for (packageInfo in packageManager.getInstalledPackages(0)) {
                    // A package without applicationInfo is skipped, since its label cannot be
                    // read.
                    val applicationInfo = packageInfo.applicationInfo ?: continue
                    try {
                        val stats = statsManager.queryStatsForPackage(
                            StorageManager.UUID_DEFAULT,
                            packageInfo.packageName,
                            Process.myUserHandle()
                        )
                        if (stats.cacheBytes > 0) {
                            val bean = JunkChildBean()
                            bean.name = packageManager.getApplicationLabel(applicationInfo).toString()
                            bean.path = packageInfo.packageName
                            bean.size = stats.cacheBytes
                            beans.add(bean)
                            // Running total, e.g. two apps with 1 MB and 3 MB of cache add 4 MB.
                            motherBean.size += stats.cacheBytes
                        }
                    } catch (e: Exception) {
                        // No usage access for this package, or it is gone
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "startObserver: error: ${e.message}")
            }
        }
    }
}
