package com.lorlebex.sdk.urlscan;

/**
 * Result of a url query: the url, its category id and description.
 */
public class UrlInfo {

    /**
     * These are set only in the constructor and have no accessors in this class.
     */
    private String url;
    private String id;
    private String desc;

    public UrlInfo(String url, String id, String desc) {
        this.url = url;
        this.id = id;
        this.desc = desc;
    }
}
