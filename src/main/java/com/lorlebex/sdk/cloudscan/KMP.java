package com.lorlebex.sdk.cloudscan;

/**
 * Knuth-Morris-Pratt search of a byte pattern in a byte array.
 */
public class KMP {

    /**
     * @return the index of the first occurrence of pattern in data, or -1 when it does not occur
     */
    public static int indexOf(byte[] data, byte[] pattern) {
        if (pattern.length == 0) {
            return 0;
        }
        int[] failure = computeFailure(pattern);

        int j = 0;
        for (int i = 0; i < data.length; i++) {
            while (j > 0 && pattern[j] != data[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == data[i]) {
                j++;
            }
            if (j == pattern.length) {
                return i - pattern.length + 1;
            }
        }
        return -1;
    }

    // failure[i]: length of the longest proper prefix of pattern[0..i] that is also its suffix
    private static int[] computeFailure(byte[] pattern) {
        int[] failure = new int[pattern.length];

        int j = 0;
        for (int i = 1; i < pattern.length; i++) {
            while (j > 0 && pattern[j] != pattern[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == pattern[i]) {
                j++;
            }
            failure[i] = j;
        }
        return failure;
    }
}
