/*
 * Tests the net package's HTTP helpers against a loopback HttpServer on a free port, which records
 * each request and answers "hello". The cases cover a GET with the default headers, a POST whose
 * fields are form-encoded and whose removed field is left out, and a request sent through
 * SimpleProxy. They also cover a timeout against a socket that never replies, and Link producing
 * both of its names.
 */
package net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InternetTest
{
    private HttpServer server;
    /**
     * Each entry is "METHOD URI BODY"; an empty body leaves a trailing space, as in "GET
     * /page?id=1 ".
     */
    private final List<String> seen = new ArrayList<>();
    private String seen_agent;

    @BeforeEach
    void startServer() throws IOException
    {
        // answers every request, a proxied one too, with the page "hello" and notes what it got
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex ->
        {
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            seen_agent = ex.getRequestHeaders().getFirst("User-Agent");
            // The fixed length 5 matches the five bytes of "hello" written below.
            ex.sendResponseHeaders(200, 5);
            try (OutputStream out = ex.getResponseBody())
            {
                out.write("hello".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    @AfterEach
    void stopServer()
    {
        server.stop(0);
    }

    private String local(String path)
    {
        // The server was bound to port 0, so this reads the free port the system picked.
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Test
    void getsAPageWithTheDefaultHeaders() throws IOException
    {
        assertEquals("hello", Internet.FileContents(local("/page?id=1"), Headers.getDefaultHeaders()));
        assertEquals(List.of("GET /page?id=1 "), seen);
        assertEquals(Headers.getDefaultHeaders().getHeaders().get("User-Agent"), seen_agent);
    }

    @Test
    void postsTheEncodedFormData() throws IOException
    {
        Post post = new Post();
        post.put("name", "a b&c=d");
        post.put("id", "7");
        post.put("gone", "x");
        post.remove("gone");

        assertEquals("hello", Internet.FileContents(local("/form"), null, post, null, 5000));

        String[] request = seen.get(0).split(" ");
        assertEquals("POST", request[0]);
        // Compared as a set, so field order does not matter. "a b&c=d" becomes a+b%26c%3Dd: the
        // space turns into +, & into %26 and = into %3D. "gone" must be absent after remove.
        assertEquals(Set.of("name=a+b%26c%3Dd", "id=7"), Set.of(request[2].split("&")));
    }

    @Test
    void goesThroughTheProxy() throws IOException
    {
        // The proxy address is the test server itself, so the server receives the request line
        // with the full URL, as the next check expects.
        SimpleProxy proxy = new SimpleProxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), server.getAddress().getPort()));

        assertEquals("hello", Internet.FileContents("http://portal.invalid/news?id=2", null, null, proxy, 5000));
        assertEquals(List.of("GET http://portal.invalid/news?id=2 "), seen);
        assertEquals("127.0.0.1:" + server.getAddress().getPort(), proxy.prettyProxy());
    }

    @Test
    void givesUpAfterTheTimeout() throws IOException
    {
        // With a backlog of 1 the connection can complete without ever being accepted, and nothing
        // is sent back, so the 300 ms read timeout must fire.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            assertThrows(SocketTimeoutException.class, () -> Internet.FileContents("http://localhost:" + silent.getLocalPort() + "/", null, 300));
        }
    }

    @Test
    void linksToOneOfTheNamesEachInTurn()
    {
        Link link = new Link("http://portal.invalid/", new String[] { "first", "last" });
        Set<String> links = new HashSet<>();

        // 200 calls, checked only as a set, pass in any order as long as each name appears and no
        // other value does.
        for (int i = 0; i < 200; i++)
            links.add(link.getLink());

        assertEquals(Set.of("[url=http://portal.invalid/]first[/url]", "[url=http://portal.invalid/]last[/url]"), links);
    }
}
