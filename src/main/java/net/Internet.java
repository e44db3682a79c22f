package net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

public class Internet
{
  /*
   * Gives a random integer between minimum and maximum
   * example: rand(5, 10) would give you an integer between [5, 10]
   */
    public static int rand(int min, int max)
    {
        Random r = new Random();

        return min + r.nextInt(max - min + 1);
    }

  /*
   * Retrieves the contents of a file, with a 5000 ms timeout
   */
    public static String FileContents(String adr, Headers headers) throws IOException
    {
       return FileContents(adr, headers, 5000);
    }

  /*
   * Retrieves the contents of a file, without post data or proxy
   */
    public static String FileContents(String adr, Headers headers, int conn_timeout) throws IOException
    {
        return FileContents(adr, headers, null, null, conn_timeout);
    }

  /*
   * Retrieves the contents of a file. If Post data is loaded it POSTS the data. If a proxy
   * is loaded it uses the proxy when sending the request. Will timeout if connection is longer
   * than "conn_timeout" is specified.
   */
    public static String FileContents(String adr, Headers headers, Post post_data, SimpleProxy proxy, int conn_timeout) throws IOException
    {
        URL url = new URL(adr);

        URLConnection con;

        if (proxy == null)
            con = url.openConnection(Proxy.NO_PROXY);
        else
        {
            con = url.openConnection(proxy);
        }

        // set the connection and read timeout
        con.setConnectTimeout(conn_timeout);
        con.setReadTimeout(conn_timeout);
        con.setUseCaches(false);

        con.setRequestProperty("Host", url.getHost());

        if (headers != null)
        {
            for( String key : headers.getHeaders().keySet() )
                con.setRequestProperty(key, headers.getHeaders().get(key));
        }

        // check if users wants a post to be done...
        if (post_data != null)
        {
            con.setDoOutput(true);

            OutputStreamWriter wr = new OutputStreamWriter(con.getOutputStream());

            wr.write(post_data.getQuery());
            wr.close();
        }

        BufferedReader reader = new BufferedReader( new InputStreamReader(con.getInputStream()) );

        StringBuilder sb = new StringBuilder();
        char[] buf = new char[1500];
        int read = -1;

        try
        {
            while( (read=reader.read(buf))>-1 )
            {
                sb.append(buf, 0, read);
            }
        }
        finally
        {
            reader.close();
        }

        return sb.toString();
    }
}
