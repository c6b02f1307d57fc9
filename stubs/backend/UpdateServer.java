// Stand-in for the update backend: a small HTTP server on 127.0.0.1 that serves the files of one
// folder by name, version.info (the app's ApiData JSON) and the APK that its "url" names.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public final class UpdateServer {
    private final HttpServer server;
    private final File dir;
    /**
     * How many requests it has answered.
     */
    public final AtomicInteger requests = new AtomicInteger();

    public UpdateServer(File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * The base URL to give the app's setting "control.api.base".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String path = exchange.getRequestURI().getPath();
        File file = new File(dir, path.substring(path.lastIndexOf('/') + 1));
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        UpdateServer server = new UpdateServer(new File(args.length > 0 ? args[0] : "."));
        System.out.println("serving " + server.dir.getAbsolutePath() + " at " + server.baseUrl());
    }
}
