package net;

public class Link
{
    private String[] names;
    private String link;
    
    public Link(String link, String[] names)
    {
        this.link = link;
        this.names = names;
    }
    
    public String getLink()
    {
        // Picks one name at random, so link "x" with names {"a","b"} gives "[url=x]a[/url]" or
        // "[url=x]b[/url]"; an empty array makes rand throw.
        return "[url=" + link + "]" + names[Internet.rand(0, names.length-1)] + "[/url]";
    }
}
