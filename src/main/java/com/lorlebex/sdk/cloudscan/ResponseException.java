package com.lorlebex.sdk.cloudscan;

/**
 * The input of a scan is invalid (nothing to scan).
 */
public class ResponseException extends Exception {

    public ResponseException() {
        super("Invalid input");
    }
}
