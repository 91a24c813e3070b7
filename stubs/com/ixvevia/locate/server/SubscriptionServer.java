// Stand-in for the app's own server (a host that can't be had here), run on this machine at the
// address in R.string.server_url: it keeps each user's subscription details in memory.
// POST /installdetails keeps the details sent; POST /getdetails answers the kept start_date
// (keeping the sent details first when it has none for that phone).
package com.ixvevia.locate.server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SubscriptionServer {
    public static final Map<String, JSONObject> users = new HashMap<>();
    private static HttpServer server;

    public static synchronized void start(int port) throws Exception {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            int status = 200;
            JSONObject answer = new JSONObject();
            try {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String phone = request.optString("phone");
                synchronized (users) {
                    if (exchange.getRequestURI().getPath().equals("/installdetails")) {
                        users.put(phone, request);
                        answer.put("status", "ok");
                    } else if (exchange.getRequestURI().getPath().equals("/getdetails")) {
                        if (!users.containsKey(phone)) users.put(phone, request);
                        answer.put("start_date", users.get(phone).get("start_date"));
                    } else {
                        status = 404;
                    }
                }
            } catch (Exception e) {
                status = 400;
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static void reset() {
        synchronized (users) {
            users.clear();
        }
    }
}
