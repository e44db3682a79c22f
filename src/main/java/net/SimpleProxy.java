/*
 * Proxy subclass that also keeps the proxy's host and port as plain fields, for getIPAddress,
 * getPort and prettyProxy. They come either from the string form of a given socket address or from
 * the values passed in.
 */
package net;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleProxy extends Proxy
{
    // proxy pattern: match ip address + port

    public static final Pattern proxy_pattern = Pattern.compile("(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}):(\\d{1,5})", Pattern.DOTALL);

    private String ip_addr;

    private int port;

    public SimpleProxy(Type type, SocketAddress sa)
    {
        super( type, sa);

        Matcher m = proxy_pattern.matcher( sa.toString() );

        // an unresolved or IPv6 address has no dotted ip to match: take its host and port as given
        if (m.find())
        {
            ip_addr = m.group(1);
            port = Integer.parseInt(m.group(2));
        }
        else
        {
            ip_addr = ((InetSocketAddress) sa).getHostString();
            port = ((InetSocketAddress) sa).getPort();
        }
    }

    public SimpleProxy(String ip_addr, int port)
    {
        super(Proxy.Type.HTTP, new InetSocketAddress(ip_addr, port));

        this.ip_addr = ip_addr;
        this.port = port;
    }

    public String getIPAddress()
    {
        return ip_addr;
    }

    public int getPort()
    {
        return port;
    }

    public String prettyProxy()
    {
        return ip_addr.concat(":") + port;
    }
}
