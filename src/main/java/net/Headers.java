/*
 * Holds HTTP request headers in insertion order and builds the default set that a browser-like
 * page request carries.
 */
package net;

import java.util.LinkedHashMap;

public class Headers
{
    /**
     * A LinkedHashMap iterates in put order, so the headers come out in the order they were added.
     */
    private LinkedHashMap<String, String> headers = new LinkedHashMap();

    /*
     * The plain headers a browser sends with a page request
     */
    public static Headers getDefaultHeaders()
    {
        Headers h = new Headers();

        h.headers.put("User-Agent", "Mozilla/5.0 (X11; Linux x86_64; rv:128.0) Gecko/20100101 Firefox/128.0");
        h.headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
        h.headers.put("Accept-Language", "en-US,en;q=0.5");

        return h;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes alter this object.
     */
    public LinkedHashMap<String, String> getHeaders()
    {
        return headers;
    }
}
