/*
 * Static helpers shared by the SDK. They cover little-endian reads and string decoding over a
 * binary Android XML buffer, hex formatting of byte arrays, battery and Wi-Fi state queries
 * through a Context, and reading a whole file into a String. decompressXML drives the XML helpers:
 * it reads the string-pool count and tag offset with LEW, resolves every name and value index
 * through compXmlString and compXmlStringAt, and indents each tag with prtIndent. The class has no
 * fields, so its methods share no state and can be called in any order.
 */
package com.lorlebex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

public class Utility {
    public Utility() {
    }

    // Reads a little-endian 32-bit int at the given index
    public static int LEW(byte[] buf, int index) {
        // Each byte is shifted into place and masked so that sign extension of a negative byte
        // cannot spill into higher bits; bytes 02 01 10 00 give 0x00100102. Needs index + 3 <
        // buf.length, otherwise ArrayIndexOutOfBoundsException is thrown.
        return buf[index + 3] << 24 & -16777216 | buf[index + 2] << 16 & 16711680 | buf[index + 1] << 8 & '\uff00' | buf[index] & 255;
    }

    /**
     * Writes two hex digits per byte, high nibble first, into a char array twice the input length,
     * then upper-cases the result; {0x0A, 0xFF} gives "0AFF" and an empty array gives "".
     */
    public static String byteArrayToHexString(byte[] bytes) {
        char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[bytes.length << 1];
        int i = 0;

        for (int j = 0; i < bytes.length; ++i) {
            int v = bytes[i] & 255;
            hexChars[j++] = hexArray[v >>> 4];
            hexChars[j++] = hexArray[v & 15];
        }

        return (new String(hexChars)).toUpperCase(Locale.ENGLISH);
    }

    /**
     * Gives the same upper-case text as byteArrayToHexString, padding values below 16 with a
     * leading zero so that 0x05 becomes "05" rather than "5".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < bytes.length; ++i) {
            int v = bytes[i] & 255;
            if (v < 16) {
                sb.append("0");
            }

            sb.append(Integer.toHexString(v).toUpperCase());
        }

        return sb.toString();
    }

    /**
     * Reads entry strInd from the offset table at sitOff (four bytes per entry), adds the
     * string-data start stOff and decodes the string found there; a negative index returns null.
     */
    public static String compXmlString(byte[] xml, int sitOff, int stOff, int strInd) {
        if (strInd < 0) {
            return null;
        } else {
            int strOff = stOff + LEW(xml, sitOff + strInd * 4);
            return compXmlStringAt(xml, strOff);
        }
    }

    // Reads a length-prefixed UTF-16 string, keeping only the low byte of each char
    public static String compXmlStringAt(byte[] arr, int strOff) {
        // The first two bytes hold the char count, little-endian, and characters follow at
        // two-byte steps from strOff + 2; the bytes are turned into text with the platform default
        // charset.
        int strLen = arr[strOff + 1] << 8 & '\uff00' | arr[strOff] & 255;
        byte[] chars = new byte[strLen];

        for (int ii = 0; ii < strLen; ++ii) {
            chars[ii] = arr[strOff + 2 + ii * 2];
        }

        return new String(chars);
    }

    /**
     * Adds two spaces per indent level, capped at the length of the space literal, so very deep
     * nesting stops widening past that.
     */
    public static String prtIndent(int indent, String str) {
        String spaces = "                                             ";
        return spaces.substring(0, Math.min(indent * 2, spaces.length())) + str;
    }

    // Converts a binary Android XML document into indented text
    public static String decompressXML(byte[] xml) {
        StringBuilder resultXml = new StringBuilder();
        // The string count sits at offset 16 and the offset table starts at 36; string data
        // follows numbStrings four-byte entries, so 10 strings put stOff at 76.
        int numbStrings = LEW(xml, 16);
        int sitOff = 36;
        int stOff = sitOff + numbStrings * 4;
        int xmlTagOff = LEW(xml, 12);

        int offset;
        // Look for the first start-tag chunk
        for (offset = xmlTagOff; offset < xml.length - 4; offset += 4) {
            // If no start-tag chunk matches, xmlTagOff keeps the value read from offset 12.
            if (LEW(xml, offset) == 1048834) {
                xmlTagOff = offset;
                break;
            }
        }

        int indent = 0;

        // Walks chunks back to back; any type other than start tag or end tag ends the loop, so
        // output stops at the first other chunk.
        while (xmlTagOff < xml.length) {
            int chunkType = LEW(xml, xmlTagOff);
            int lineNo = LEW(xml, xmlTagOff + 8);
            int commentRef = LEW(xml, xmlTagOff + 16);
            int nameSi = LEW(xml, xmlTagOff + 20);
            if (chunkType == 1048834) {
                int flags = LEW(xml, xmlTagOff + 24);
                int numbAttrs = LEW(xml, xmlTagOff + 28);
                // A start-tag header takes 36 bytes, followed by numbAttrs attribute records of 20
                // bytes each.
                xmlTagOff += 36;
                String name = compXmlString(xml, 36, stOff, nameSi);
                StringBuffer sb = new StringBuffer();

                for (int ii = 0; ii < numbAttrs; ++ii) {
                    int attrNameNsSi = LEW(xml, xmlTagOff);
                    int attrNameSi = LEW(xml, xmlTagOff + 4);
                    int attrRawValue = LEW(xml, xmlTagOff + 8);
                    int type = LEW(xml, xmlTagOff + 12);
                    int attrResId = LEW(xml, xmlTagOff + 16);
                    xmlTagOff += 20;
                    // When the raw value index is -1 there is no string value, so the resource id
                    // is printed in hex instead.
                    sb.append(" " + compXmlString(xml, 36, stOff, attrNameSi) + "=\"" + (attrRawValue != -1 ? compXmlString(xml, 36, stOff, attrRawValue) : "resourceID 0x" + Integer.toHexString(attrResId)) + "\"");
                }

                resultXml.append(prtIndent(indent, "<" + name + sb + ">"));
                ++indent;
            } else if (chunkType == 1048835) {
                // Indent drops before printing, so a closing tag lines up with its opening tag; an
                // end-tag chunk takes 24 bytes.
                --indent;
                xmlTagOff += 24;
                resultXml.append(prtIndent(indent, "</" + compXmlString(xml, 36, stOff, nameSi) + ">"));
            } else {
                break;
            }
        }

        return resultXml.toString();
    }

    public static byte[] getUTF8Bytes(String input) {
        try {
            // Returns null instead of throwing if the encoding lookup fails.
            return input.getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isCharging(Context context) {
        // A null receiver returns the last sticky ACTION_BATTERY_CHANGED broadcast without
        // registering anything; a full battery also counts as charging.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static boolean isNullOrEmpty(String str) {
        if (null == str) {
            return true;
        } else {
            // Strings made only of whitespace count as empty.
            return str.trim().equals("");
        }
    }

    public static boolean isWifiConntected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return mWifi.isConnected();
    }

    /**
     * Joins the elements with no separator; a null element is appended as "null".
     */
    public static String stringArrayToString(String[] src) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < src.length; ++i) {
            sb.append(src[i]);
        }

        return sb.toString();
    }

    public static String loadFileAsString(String filePath) throws IOException {
        int bufSize = 1024;
        // The finally block closes the stream whatever happens and ignores any error from close.
        BufferedInputStream bin = new BufferedInputStream(new FileInputStream(filePath), bufSize);

        try {
            boolean useUtf8 = false;
            ByteArrayOutputStream o = new ByteArrayOutputStream(bufSize);
            byte[] buf = new byte[bufSize];
            int size = 0;
            int len = 0;

            while ((size = bin.read(buf)) != -1) {
                // Skip a UTF-8 byte order mark at the start of the file
                if (len == 0 && buf[0] == -17 && buf[1] == -69 && buf[2] == -65) {
                    useUtf8 = true;
                    o.write(buf, 3, size - 3);
                } else {
                    o.write(buf, 0, size);
                }

                len += size;
            }

            // The BOM check runs only on the first read (len == 0); without a BOM the bytes are
            // decoded with the platform default charset.
            return useUtf8 ? new String(o.toByteArray(), "UTF-8") : new String(o.toByteArray());
        } finally {
            try {
                bin.close();
            } catch (Exception e) {
                ;
            }

        }
    }
}
