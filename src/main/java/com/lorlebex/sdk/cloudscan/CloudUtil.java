/*
 * Adds helpers for the cloud-scan code on top of the shared utilities. These include a two-step
 * rotation of letters and digits, AES encryption to and from Base64 text, permission checks,
 * network type and IP lookup, reading an API key from manifest meta-data, MD5 hashing and building
 * StatInfo entries for requested keys. The IMSI, IMEI, SIM serial, phone number, carrier and MAC
 * lookups return empty strings, and getGPS returns zeros. decryptString(encryptString(x)) gives x
 * lower-cased. collectExtraInfo stores getAndroidId's rotated value in a StatInfo. There are no
 * fields, so calls share no state.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.StatInfo;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CloudUtil extends Utility {
    public CloudUtil() {
    }

    // Rotates lowercase letters and digits forward by two
    private static String shiftLettersAndDigits(String in) {
        in = in.toLowerCase();
        StringBuffer res = new StringBuffer();
        int len = in.length();

        // Input is lower-cased first, so upper-case letters get shifted too: 'y' becomes 'a', '9'
        // becomes '1', and every other character passes through unchanged.
        for(int i = 0; i < len; ++i) {
            int code = in.charAt(i);
            char c1 = 'a';
            char c2 = 'z';
            // The letter and digit ranges do not overlap, and a shifted letter stays a letter, so
            // each character moves at most once.
            if (code >= c1 && code <= c2) {
                code += 2;
                if (code > c2) {
                    code -= 26;
                }
            }

            char c3 = '0';
            char c4 = '9';
            if (code >= c3 && code <= c4) {
                code += 2;
                if (code > c4) {
                    code -= 10;
                }
            }

            res.append((char)code);
        }

        return res.toString();
    }

    /**
     * Undoes encryptString by shifting back two with wraparound: 'a' becomes 'y' and '1' becomes
     * '9'. Because the input is lower-cased first, letters always come out lowercase.
     */
    public static String decryptString(String in) {
        in = in.toLowerCase();
        StringBuffer res = new StringBuffer();
        int len = in.length();

        for(int i = 0; i < len; ++i) {
            int code = in.charAt(i);
            char c1 = 'a';
            char c2 = 'z';
            if (code >= c1 && code <= c2) {
                code -= 2;
                if (code < c1) {
                    code += 26;
                }
            }

            char c3 = '0';
            char c4 = '9';
            if (code >= c3 && code <= c4) {
                code -= 2;
                if (code < c3) {
                    code += 10;
                }
            }

            res.append((char)code);
        }

        return res.toString();
    }

    public static String encryptString(String in) {
        return shiftLettersAndDigits(in);
    }

    /**
     * Base64-decodes the input (flag 0 is Base64.DEFAULT), then decrypts with the "AES"
     * transformation (mode 2 is Cipher.DECRYPT_MODE), using the key literal's bytes in the default
     * charset. Any exception is printed and null is returned, so callers must check for null.
     */
    public static String aesDecryptString(String encryptString) {
        String decryptedString = null;

        try {
            SecretKeySpec key = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(2, key);
            byte[] encrypted = Base64.decode(encryptString, 0);
            byte[] original = cipher.doFinal(encrypted);
            decryptedString = new String(original);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

        return decryptedString;
    }

    /**
     * Mirrors aesDecryptString with mode 1, Cipher.ENCRYPT_MODE. With Base64.DEFAULT the output is
     * wrapped with line breaks, and null is returned on any exception.
     */
    public static String aesEncryptString(String plainString) {
        String encryptedString = null;

        try {
            SecretKeySpec key = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(1, key);
            byte[] encrypted = cipher.doFinal(plainString.getBytes());
            encryptedString = Base64.encodeToString(encrypted, 0);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

        return encryptedString;
    }

    /**
     * Returns an empty string without reading any device data, as do getIMEI, getSIMSerial and
     * getPhoneNo.
     */
    protected static String getIMSI(Context context) {
        String imsiNumber = "";
        return imsiNumber;
    }

    protected static String getIMEI(Context context) {
        String imeiNumber = "";
        return imeiNumber;
    }

    protected static String getSIMSerial(Context context) {
        String simSerial = "";
        return simSerial;
    }

    protected static String getPhoneNo(Context context) {
        String phoneNo = "";
        return phoneNo;
    }

    protected static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Gives an empty string when there is no active network.
        return netInfo != null ? netInfo.getTypeName() : "";
    }

    protected static Double[] getGPS(Context appContext) {
        Double longitude = 0.0D;
        Double latitude = 0.0D;
        // Order is longitude first, then latitude.
        return new Double[]{longitude, latitude};
    }

    protected static boolean canAccessFineLocation(Context context) {
        // checkCallingOrSelfPermission also passes when the calling process of an IPC holds the
        // permission, whereas the ContextCompat check in canAccessExternalSd looks only at this
        // app.
        return context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canAccessExternalSd(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    protected static boolean canAccessCoarseLocation(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    protected static boolean canReadPhoneState(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
    }

    protected static String getLorlebexApiKey(Context context) {
        try {
            // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled. If
            // the manifest has no meta-data, metaData is null and the NullPointerException branch
            // logs it. A missing key returns null from Bundle.getString, while both caught
            // failures fall through to "".
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            return appInfo.metaData.getString("com.lorlebex.ApiKey");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TL", "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e("TL", "Failed to load meta-data, NullPointer: " + e.getMessage());
        }

        return "";
    }

    protected static String getIPAddress(boolean useIPv4) {
        try {
            // Returns the first non-loopback address of the requested family in interface order.
            // Any exception, such as a null interface list, is swallowed and "" is returned.
            List<NetworkInterface> msg = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface addrs : msg) {
                for (InetAddress inetAddress : Collections.list(addrs.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress()) {
                        String sAddr = inetAddress.getHostAddress();
                        // Code 58 is ':', which appears only in IPv6 text.
                        boolean isIPv4 = sAddr.indexOf(58) < 0;

                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr;
                            }
                        } else if (!isIPv4) {
                            // Drop the IPv6 zone suffix
                            int delim = sAddr.indexOf(37);
                            // 37 is '%', so fe80::1%wlan0 becomes FE80::1.
                            return delim < 0?sAddr.toUpperCase():sAddr.substring(0, delim).toUpperCase();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return "";
    }

    /**
     * Only the key "device_id" is handled, producing a StatInfo named "di" that holds
     * getAndroidId's value. Other keys are skipped, and a repeated key adds a repeated entry.
     * Entries whose value is null or empty are left out.
     */
    protected static List<StatInfo> collectExtraInfo(Context context, List<String> extraKeys) {
        ArrayList<StatInfo> infoList = new ArrayList<>();
        Iterator<String> keyIterator = extraKeys.iterator();

        while(keyIterator.hasNext()) {
            String key = keyIterator.next();
            switch(key) {
                case "device_id":
                    StatInfo info = new StatInfo("di");
                    info.setStatValue(getAndroidId(context));
                    if(info.getStatValue() != null && !info.getStatValue().isEmpty()) {
                        infoList.add(info);
                    }
                    break;
            }
        }

        return infoList;
    }

    // Returns a fixed placeholder id instead of the real device id
    public static String getAndroidId(Context context) {
        String android_id = "11111111";
        // Rotating "11111111" gives "33333333", so the same value comes back on every call.
        return shiftLettersAndDigits(android_id);
    }

    protected static String getCarrier(Context context) {
        String carrierName = "";

        return carrierName;
    }

    protected static String getMACAddress(String interfaceName) {
        return "";
    }

    public static String getMd5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md.digest(input.getBytes());
            // Hashes the input's default-charset bytes, and the signum of 1 keeps the number
            // positive. BigInteger's hex drops leading zeros, so the loop left-pads it to 32
            // digits before upper-casing. "" is returned if MD5 is unavailable.
            BigInteger number = new BigInteger(1, messageDigest);

            String md5;
            for(md5 = number.toString(16); md5.length() < 32; md5 = "0" + md5) {
                ;
            }

            return md5.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
