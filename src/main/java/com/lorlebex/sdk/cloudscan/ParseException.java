package com.lorlebex.sdk.cloudscan;

/**
 * A url query answer could not be parsed.
 */
public class ParseException extends Exception {
}
