package com.lorlebex.sdk.cloudscan;

/**
 * A request to the cloud server ended with a status other than 200.
 */
public class HttpRequestException extends Exception {

    public final int statusCode;

    public HttpRequestException(int statusCode) {
        super("HTTP status " + statusCode);
        this.statusCode = statusCode;
    }
}
