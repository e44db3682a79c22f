package net;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class CleanEncoder
{
    /*
     * Encodes a value for a form query (application/x-www-form-urlencoded, UTF-8)
     */
    public static String encode(String value)
    {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
