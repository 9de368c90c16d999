package com.lorlebex.sdk.cloudscan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.database.SimplifiedPkgInfo;
import com.lorlebex.sdk.ngsescan.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.Callable;

/**
 * Builds the {@link PkgInfo} of one installed apk: the MD5 of the apk file plus the package data
 * collected in its {@link SimplifiedPkgInfo}. A MD5 already cached for the path is reused.
 */
public class PopulatePkgInfoTask implements Callable<PkgInfo> {

    protected SimplifiedPkgInfo simplifiedPkgInfo;

    public PopulatePkgInfoTask(SimplifiedPkgInfo simplifiedPkgInfo) {
        this.simplifiedPkgInfo = simplifiedPkgInfo;
    }

    /**
     * @return the SHA1 of the X509 certificate in the given signature, formatted by
     * {@link PkgUtils#formatHexComma(byte[])}, or null when it is not a certificate
     */
    public static String populateApkCertificate(byte[] signature) {
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X509");
            InputStream bais = new ByteArrayInputStream(signature);
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(bais);
            bais.close();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            return PkgUtils.formatHexComma(md.digest(cert.getEncoded()));
        } catch (Exception e) {
            Log.e("TL", "populateApkCertificate error: " + e.getMessage());
            return null;
        }
    }

    public static boolean isSystemPackage(PackageInfo packageInfo) {
        return packageInfo.applicationInfo != null
                && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    @Override
    public PkgInfo call() throws Exception {
        String apkPath = simplifiedPkgInfo.getApkPath();
        File apkFile = new File(apkPath);

        String md5 = simplifiedPkgInfo.getMd5();
        if (Utility.isNullOrEmpty(md5)) {
            md5 = FileUtils.MD5(apkFile, 8192);
        }
        if (md5 == null) {
            // unreadable file: nothing to scan
            return null;
        }

        PkgInfo pkgInfo = new PkgInfo(simplifiedPkgInfo.getPackageName());
        pkgInfo.setMd5(md5);
        pkgInfo.setPkgPath(apkPath);
        pkgInfo.setPkgSize(apkFile.length());
        pkgInfo.setCertSha1(simplifiedPkgInfo.getCertSha1());
        pkgInfo.setIsSystemApp(simplifiedPkgInfo.isSystem());
        pkgInfo.setAppName(simplifiedPkgInfo.getAppName());
        Integer versionCode = simplifiedPkgInfo.getVersionCode();
        if (versionCode != null) {
            pkgInfo.setVersionCode(versionCode);
        }
        pkgInfo.setVersionName(simplifiedPkgInfo.getVersionName());
        return pkgInfo;
    }
}
