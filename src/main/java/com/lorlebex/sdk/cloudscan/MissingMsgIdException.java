package com.lorlebex.sdk.cloudscan;

/**
 * A url query answer carries no "msgid".
 */
public class MissingMsgIdException extends Exception {

    public MissingMsgIdException() {
        super("Missing msgid");
    }
}
