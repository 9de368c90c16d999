package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.database.SimplifiedPkgInfo;

/**
 * Builds the {@link PkgInfo} of a loose apk file: the package data is read from the archive
 * itself, then the MD5 is computed as for an installed apk.
 */
public class PopulateApkFilePkgInfoTask extends PopulatePkgInfoTask {

    private Context context;

    public PopulateApkFilePkgInfoTask(Context context, SimplifiedPkgInfo simplifiedPkgInfo) {
        super(simplifiedPkgInfo);
        this.context = context;
    }

    @Override
    public PkgInfo call() throws Exception {
        // an entry from the cache already carries the archive's package data
        if (simplifiedPkgInfo.getPackageName() == null) {
            String apkPath = simplifiedPkgInfo.getApkPath();
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo info = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
                if (info != null) {
                    simplifiedPkgInfo.setPackageName(info.packageName);
                    simplifiedPkgInfo.setVersionCode(info.versionCode);
                    simplifiedPkgInfo.setVersionName(info.versionName);
                    if (info.applicationInfo != null) {
                        // the label is loaded from the archive
                        info.applicationInfo.sourceDir = apkPath;
                        info.applicationInfo.publicSourceDir = apkPath;
                        simplifiedPkgInfo.setAppName(packageManager.getApplicationLabel(info.applicationInfo).toString());
                    }
                    if (info.signatures != null && info.signatures.length > 0) {
                        simplifiedPkgInfo.setCertSha1(populateApkCertificate(info.signatures[0].toByteArray()));
                    }
                }
            } catch (Exception e) {
                Log.e("TL", "Failed to read apk archive " + apkPath + ": " + e.getMessage());
            }
        }
        return super.call();
    }
}
