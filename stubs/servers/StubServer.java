// Stand-in for a server that can't be reached from here, for the tests and the start: see README.md, "Stand-ins in stubs/".
package servers;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Base of the stand-in servers: a small HTTP server on 127.0.0.1 (any free port) that answers
 * JSON built from its own data file and plain placeholder PNG images.
 */
public abstract class StubServer {
    public final HttpServer server;
    public final Gson gson = new Gson();

    protected StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
            } catch (RuntimeException e) {
                // Any RuntimeException from handle, such as a non-numeric maxResults or pageToken,
                // is answered as 500 with the exception text as the body, where YouTube answers a
                // bad parameter with a 400 error.
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    protected abstract void handle(HttpExchange exchange, String path, Map<String, String> query) throws IOException;

    protected <T> T data(String resource, Class<T> type) {
        Reader reader = new InputStreamReader(getClass().getResourceAsStream(resource), StandardCharsets.UTF_8);
        return gson.fromJson(reader, type);
    }

    protected void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A solid PNG of the size, its colour taken from the key. */
    protected void sendImage(HttpExchange exchange, String key, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(0x404040 | (key.hashCode() & 0x7F7F7F)));
        graphics.fillRect(0, 0, width, height);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    protected static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
