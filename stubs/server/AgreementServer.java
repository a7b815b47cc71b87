/*
 * Stand-in for the middleware server's sdk/agreement, served on 127.0.0.1 and a free port.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class AgreementServer {

    /**
     * Answers POST /sdk/agreement with {"notShow": notShow}, any other request with 404.
     */
    public static HttpServer start(int notShow) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = ("{\"notShow\": " + notShow + "}").getBytes("UTF-8");
        server.createContext("/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod()) && "/sdk/agreement".equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
