// Stand-in for the puzzle backend, not the real server: answers versionCheckAPI and device_info on localhost.
package stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PuzzleBackend {

    public static HttpServer start(Map<String, String> versions) throws Exception {
        Gson gson = new Gson();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/development/common/api/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            Object reply;
            if (exchange.getRequestURI().getPath().endsWith("/versionCheckAPI")) {
                String appId = (String) gson.fromJson(body, Map.class).get("app_id");
                String version = versions.get(appId);
                reply = Map.of("data", version == null ? List.of() : List.of(Map.of("app_id", appId, "version", version)));
            } else { // device_info
                Map<String, String> record = new HashMap<>();
                for (String field : body.split("&")) {
                    String[] pair = field.split("=", 2);
                    record.put(URLDecoder.decode(pair[0], UTF_8), URLDecoder.decode(pair[1], UTF_8));
                }
                reply = record;
            }
            byte[] answer = gson.toJson(reply).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }
}
