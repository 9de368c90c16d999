package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.database.DBManager;

import java.util.List;
import java.util.Locale;

/**
 * Package helpers of the cloud scan.
 */
public class PkgUtils {

    /**
     * Formats a digest as upper-case hex byte pairs separated by commas, e.g. "0A,1B,FF".
     */
    public static String formatHexComma(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(String.format(Locale.US, "%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    /**
     * @throws PackageManager.NameNotFoundException when the package is not installed
     */
    public static boolean isSystemPackage(Context context, String pkgName) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, 0);
        return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Keeps the apps the server asked to have uploaded ("up") in the SDK database.
     */
    public static void persistInterestList(Context context, List<AppInfo> interestList) {
        DBManager.getInstance(context).getDataSource().insertInterestApps(interestList);
    }
}
