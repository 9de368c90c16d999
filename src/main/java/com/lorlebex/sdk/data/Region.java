package com.lorlebex.sdk.data;

/**
 * Server region of the cloud scan.
 */
public enum Region {
    INTL, CHN, BAIDU
}
