package com.lorlebex.sdk.cloudscan;

/**
 * A url query failed.
 */
public class QueryException extends Exception {
}
