package com.lorlebex.sdk.cloudscan;

/**
 * The server reported an error for a url query.
 */
public class ServerException extends Exception {
}
