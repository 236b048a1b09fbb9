// Stand-in for the servers that the project talks to and lacks (the document app's backend, WeChat's OAuth
// API, the photo app's capi/ backend, the Xiaomi SDK's servers): one local HTTP server on 127.0.0.1:8089,
// where the apps' string resources point. Each part registers its handlers under a path prefix; the
// handlers answer from the request and their in-memory records.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
  public static final int PORT = 8089;
  /**
   * Robolectric loads this class once per sandbox, so the one server of the JVM is kept in the system
   * properties (a JDK object, shared by every sandbox).
   */
  private static final String KEY = "host.BackendServer.server";

  /** Starts the server once per JVM; while another JVM holds the port, waits for it (up to 10 minutes). */
  public static int start() throws IOException {
    server();
    return PORT;
  }

  private static HttpServer server() throws IOException {
    synchronized (System.getProperties()) {
      HttpServer server = (HttpServer) System.getProperties().get(KEY);
      for (int tries = 0; server == null; tries++) {
        try {
          server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException busy) {
          if (tries == 3000) {
            throw busy;
          }
          try {
            Thread.sleep(200);
          } catch (InterruptedException e) {
            throw new IOException(e);
          }
        }
      }
      if (!System.getProperties().containsKey(KEY)) {
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.getProperties().put(KEY, server);
      }
      return server;
    }
  }

  /** Sets the handler of a path prefix; a later registration (another test's) replaces it. */
  public static void route(String pathPrefix, HttpHandler handler) throws IOException {
    HttpServer server = server();
    synchronized (System.getProperties()) {
      try {
        server.removeContext(pathPrefix);
      } catch (IllegalArgumentException notThere) {
        // first registration
      }
      // The server closes a connection whose request asked for "Connection: close", but does not
      // say so in the reply; the client would then keep it and send its next streamed POST, which
      // it cannot resend, on a closed connection. A real server says so: this stand-in does too.
      server.createContext(pathPrefix, exchange -> {
        if ("close".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Connection"))) {
          exchange.getResponseHeaders().set("Connection", "close");
        }
        handler.handle(exchange);
      });
    }
  }

  public static byte[] body(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toByteArray();
    }
  }

  /** The query string and, for a form POST, the form fields. */
  public static Map<String, String> params(HttpExchange exchange) throws IOException {
    Map<String, String> params = new LinkedHashMap<>();
    parse(exchange.getRequestURI().getRawQuery(), params);
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
      parse(new String(body(exchange), StandardCharsets.UTF_8), params);
    }
    return params;
  }

  /** The fields of a URL-encoded form or query string. */
  public static Map<String, String> form(String encoded) {
    Map<String, String> fields = new LinkedHashMap<>();
    parse(encoded, fields);
    return fields;
  }

  private static void parse(String encoded, Map<String, String> into) {
    if (encoded == null || encoded.isEmpty()) {
      return;
    }
    for (String pair : encoded.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
  }

  public static void reply(HttpExchange exchange, int status, String contentType, byte[] body)
      throws IOException {
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  public static void json(HttpExchange exchange, String json) throws IOException {
    reply(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
  }
}
