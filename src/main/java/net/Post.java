package net;

import java.util.HashMap;

public class Post
{
    private HashMap<String, String> data = new HashMap();

    public void put(String param, String value)
    {
        data.put(param, CleanEncoder.encode(value));
    }

    public String getQuery()
    {
        // HashMap.toString gives "{a=1, b=2}"; stripping the braces and turning ", " into "&"
        // yields "a=1&b=2", and an empty map yields an empty string. Pair order follows the map,
        // not insertion.
        return data.toString().replaceAll("(\\{|\\})", "").replaceAll(", ", "&");
    }

    public void remove(String param)
    {
        data.remove(param);
    }
}
