/*
 * Small static file helpers: one streams a file through an MD5 digest and returns the hex text
 * built by Utility, the other reads an app asset as text. Both close their stream in a finally
 * block and log failures under the tag "TL" instead of throwing. Callers therefore get null from
 * the digest, or the asset text read so far.
 */
package com.lorlebex.sdk.ngsescan;

import android.content.Context;
import android.util.Log;

import com.lorlebex.sdk.Utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    /**
     * @return the MD5 of the file as 32 upper-case hex digits, or null when the file can't be read
     */
    public static String MD5(File file, int bufSize) {
        // Declared outside the try so the finally block can close it; it stays null when opening
        // the file fails.
        InputStream is = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);
            // bufSize must be positive; a negative size throws NegativeArraySizeException, which
            // neither catch covers.
            byte[] buffer = new byte[bufSize];
            int read;
            while ((read = is.read(buffer)) != -1) {
                // Only the first read bytes are digested, since the last read can fill the buffer
                // only partly.
                digest.update(buffer, 0, read);
            }
            return Utility.byteArrayToHexString(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            Log.e("TL", "Failed to calculate md5 for " + file.getAbsolutePath() + ": " + e.getMessage());
            return null;
        } finally {
            // A failure while closing is only logged, so a digest already computed is still
            // returned.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("TL", "Exception on closing MD5 input stream " + e);
                }
            }
        }
    }

    /**
     * @return the text of the given asset, or "" when it can't be read
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            // readLine drops line endings and nothing puts them back, so the lines "{" and
            // "\"a\":1}" come out as "{\"a\":1}".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // If reading fails midway, the lines read before the failure are still returned.
            Log.e("TL", "Failed to read asset " + fileName + ": " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
        return sb.toString();
    }
}
