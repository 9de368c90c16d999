package com.lorlebex.sdk;

import java.io.File;
import java.util.List;

public class ScanUtils {

    // only files up to this size are checked for EICAR test content
    private static final long SUSPICIOUS_MAX_BYTES = 500;

    /**
     * Walks a folder recursively, or takes a single file, and sorts its files: files named
     * "*.apk" go to apkFiles, other files of at most 500 bytes to suspiciousFiles.
     */
    public static void simpleScanning(File dirOrFile, List<String> apkFiles, List<String> suspiciousFiles) {
        // A null or missing path adds nothing to either list.
        if (dirOrFile == null || !dirOrFile.exists()) {
            return;
        }
        if (dirOrFile.isDirectory()) {
            File[] files = dirOrFile.listFiles();
            // listFiles gives null for an unreadable folder or an I/O error; that folder is
            // skipped and the rest of the walk goes on.
            if (files == null) {
                return;
            }
            for (File file : files) {
                simpleScanning(file, apkFiles, suspiciousFiles);
            }
        } else if (dirOrFile.getName().endsWith(".apk")) {
            apkFiles.add(dirOrFile.getPath());
        } else if (dirOrFile.length() <= SUSPICIOUS_MAX_BYTES) {
            suspiciousFiles.add(dirOrFile.getPath());
        }
    }
}
