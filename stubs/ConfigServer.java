// Stand-in for the remote configuration service, which no machine here reaches.
// Run: java stubs/ConfigServer.java PORT SDK_VERSION
// Listens on 127.0.0.1:PORT, answers GET /v1/devtools/android/config with {"sdkVersion": SDK_VERSION}
// and any other request with 404.

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ConfigServer {

    private static final String CONFIG_PATH = "/v1/devtools/android/config";

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        int sdkVersion = Integer.parseInt(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            boolean isConfig = "GET".equals(exchange.getRequestMethod())
                    && CONFIG_PATH.equals(exchange.getRequestURI().getPath());
            byte[] body = (isConfig ? "{\"sdkVersion\": " + sdkVersion + "}" : "Not found")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", isConfig ? "application/json" : "text/plain");
            exchange.sendResponseHeaders(isConfig ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Configuration stand-in on 127.0.0.1:" + port + ", sdkVersion " + sdkVersion);
    }
}
