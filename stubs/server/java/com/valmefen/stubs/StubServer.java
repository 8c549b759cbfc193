/*
 * Stand-in for the servers the app talks to, which are not part of this project:
 *  - the shop API (the Retrofit service com.valmefen.mcbt.common.retrofit.Interface and the
 *    legacy HttpManager GET calls) under /api/ -> ShopApi, data from stubs/data/shop.json;
 *  - the push API of the noticenter library (com.valmefen.library.noticenter.api.APIService)
 *    under /push/ -> PushApi, kept in memory;
 *  - the image upload of WebViewDetailActivity at /webview/upload_image.php -> ImageUpload;
 *  - placeholder product and banner images under /img/ -> PlaceholderImage.
 * Plain JDK HTTP server, started in-process with start(port) and stopped with stop().
 */
package com.valmefen.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The port the app's URL settings name. */
    public static final int DEFAULT_PORT = 18080;

    private static final String STOP_KEY = "mcbt.stubs.stop";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService executor;
    private static ShopApi shop;
    private static PushApi push;
    private static ImageUpload upload;

    private StubServer() {
    }

    /** Starts the servers on localhost:port with the data file found by dataFile(); a no-op if running. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        // A copy of this class in another class loader of this JVM (each Robolectric sandbox loads
        // its own) may still hold the port: stop it first, so the newest start serves the port.
        Object other = System.getProperties().get(STOP_KEY);
        if (other instanceof Runnable) {
            ((Runnable) other).run();
        }
        push = new PushApi();
        shop = new ShopApi(dataFile(), push);
        upload = new ImageUpload(uploadDir());
        HttpServer s = bind(port);
        s.createContext("/api/", wrap(shop::handle));
        s.createContext("/push/", wrap(push::handle));
        s.createContext("/webview/upload_image.php", wrap(upload::handle));
        s.createContext("/img/", wrap(PlaceholderImage::handle));
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.start();
        server = s;
        System.getProperties().put(STOP_KEY, (Runnable) StubServer::stop);
    }

    /** Binds localhost:port, waiting up to a minute while another run on this machine holds it. */
    private static HttpServer bind(int port) throws IOException {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                return HttpServer.create(new InetSocketAddress("localhost", port), 0);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            System.getProperties().remove(STOP_KEY);
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    /** The push store of the running server, e.g. to add messages; null when stopped. */
    public static synchronized PushApi push() {
        return push;
    }

    /** The shop of the running server; null when stopped. */
    public static synchronized ShopApi shop() {
        return shop;
    }

    /** Where uploads are stored. */
    public static synchronized File uploadedFilesDir() {
        return upload == null ? uploadDir() : upload.dir();
    }

    /** Runs the servers in the foreground: java com.valmefen.stubs.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("stub servers on http://localhost:" + port + "/ (data " + dataFile() + ")");
        Thread.currentThread().join();
    }

    /**
     * The data file: system property mcbt.stubs.data, else stubs/data/shop.json in the working
     * directory or the nearest parent directory holding it.
     */
    static File dataFile() {
        String prop = System.getProperty("mcbt.stubs.data");
        if (prop != null && !prop.isEmpty()) {
            return new File(prop);
        }
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/data/shop.json");
            if (f.isFile()) {
                return f;
            }
            dir = dir.getParentFile();
        }
        return new File("stubs/data/shop.json");
    }

    /** Upload directory: system property mcbt.stubs.uploads, else stub-uploads in the temp dir. */
    static File uploadDir() {
        String prop = System.getProperty("mcbt.stubs.uploads");
        if (prop != null && !prop.isEmpty()) {
            return new File(prop);
        }
        return new File(System.getProperty("java.io.tmpdir"), "mcbt-stub-uploads");
    }

    // ---------------------------------------------------------------- request plumbing

    interface Handler {
        void handle(Request req) throws Exception;
    }

    private static HttpHandler wrap(Handler h) {
        return exchange -> {
            try {
                h.handle(new Request(exchange));
            } catch (Exception e) {
                byte[] b = ("{\"status\":500,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
                try {
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    exchange.sendResponseHeaders(500, b.length);
                    exchange.getResponseBody().write(b);
                } catch (IOException ignored) {
                    // headers already sent
                }
            } finally {
                exchange.close();
            }
        };
    }

    /** One HTTP exchange: method, path below the context, query and form parameters, headers. */
    static final class Request {
        final HttpExchange exchange;
        final String method;
        /** Path below the handler's context, without leading "/": "best" for /api/best. */
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            String full = exchange.getRequestURI().getRawPath();
            String ctx = exchange.getHttpContext().getPath();
            String p = full.startsWith(ctx) ? full.substring(ctx.length()) : full;
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            while (p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            this.path = decode(p);
            parse(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (!"GET".equals(method) && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body(), StandardCharsets.UTF_8), params);
            }
        }

        private byte[] bodyBytes;

        byte[] body() throws IOException {
            if (bodyBytes == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    bodyBytes = out.toByteArray();
                }
            }
            return bodyBytes;
        }

        String param(String name) {
            return params.get(name);
        }

        String param(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int intParam(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        /** Header value, case-insensitive name. */
        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Path split on "/". */
        String[] segments() {
            return path.isEmpty() ? new String[0] : path.split("/");
        }

        void json(int status, Object body) throws IOException {
            String text = body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body);
            send(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String contentType, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }

        void notFound() throws IOException {
            json(404, Map.of("status", 404, "message", "no such resource: " + method + " /" + path));
        }
    }

    static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static <T> List<T> page(List<T> all, int page, int rows) {
        if (page < 1 || rows < 1) {
            return List.of();
        }
        long from = (long) (page - 1) * rows;
        if (from >= all.size()) {
            return List.of();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + rows));
    }
}
