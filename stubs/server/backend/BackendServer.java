/*
 * Working replacement of the app's backend server, which can't be had: every endpoint of
 * ApiService on the JDK's HTTP server, with salesmen, customers, products, the latest Android
 * version and the APK taken from stubs/server/data.json and kept in memory while it runs.
 * Start it from the project's root: see the README.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    private final Gson gson = new Gson();
    private final Path folder;
    private final HttpServer server;
    /** The whole data file; logins, orders, passwords, avatars and channels change it in memory. */
    public final JsonObject data;
    private final Map<String, JsonObject> salesmanByToken = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private int orderCount;

    public BackendServer(Path folder, int port) throws IOException {
        this.folder = folder;
        try (Reader reader = Files.newBufferedReader(folder.resolve("data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        new BackendServer(Paths.get("stubs/server"), port).start();
        System.out.println("Backend replacement listening on http://localhost:" + port + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if (path.equals("/" + data.get("apk").getAsString())) {
                send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(folder.resolve(data.get("apk").getAsString())));
            } else if (path.startsWith("/avatar/") && avatars.containsKey(path.substring(8))) {
                send(exchange, 200, "image/png", avatars.get(path.substring(8)));
            } else if (path.equals("/api/login")) {
                Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                sendJson(exchange, login(form.get("username"), form.get("password")));
            } else if (path.equals("/api/app-version/android")) {
                // Asked before login too, so it needs no token.
                JsonObject version = data.getAsJsonObject("version").deepCopy();
                version.addProperty("upgrade_url", base + version.get("upgrade_url").getAsString());
                sendJson(exchange, success(version));
            } else {
                String token = exchange.getRequestMethod().equals("GET") ? query.get("token") : exchange.getRequestHeaders().getFirst("token");
                JsonObject salesman = token == null ? null : salesmanByToken.get(token);
                if (salesman == null) {
                    sendJson(exchange, failure("登录已失效，请重新登录"));
                } else {
                    sendJson(exchange, call(path, exchange.getRequestMethod().equals("POST"), salesman, token, base, exchange.getRequestHeaders().getFirst("Content-Type"), body));
                }
            }
        } catch (RuntimeException e) {
            sendJson(exchange, failure("服务器错误：" + e));
        }
    }

    private JsonObject call(String path, boolean post, JsonObject salesman, String token, String base, String contentType, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        switch (path) {
            case "/api/customer":
                return success(data.get("customers"));
            case "/api/product":
                return success(data.get("products"));
            case "/api/order":
                return !post ? success(ordersOf(salesman)) : placeOrder(salesman, gson.fromJson(text, JsonObject.class));
            case "/api/profile":
                JsonObject profile = new JsonObject();
                for (String key : new String[]{"email", "realname", "phone", "title"}) {
                    profile.add(key, salesman.get(key));
                }
                return success(profile);
            case "/api/set-password":
                Map<String, String> form = parseForm(text);
                if (!salesman.get("password").getAsString().equals(form.get("old_password"))) {
                    return failure("原密码错误");
                }
                salesman.addProperty("password", form.get("password"));
                return success(user(salesman, token));
            case "/api/upload-avatar":
                byte[] image = filePart(contentType, body);
                if (image == null) {
                    return failure("没有收到图片");
                }
                String name = UUID.randomUUID() + ".png";
                avatars.put(name, image);
                salesman.addProperty("avatar_url", base + "avatar/" + name);
                return success(user(salesman, token));
            case "/api/logout":
                salesmanByToken.remove(token);
                return success(null);
            case "/api/set-channel":
                salesman.addProperty("channel_id", parseForm(text).get("channel_id"));
                return success(null);
            default:
                return failure("没有这个接口：" + path);
        }
    }

    private JsonObject login(String username, String password) {
        for (JsonElement element : data.getAsJsonArray("salesmen")) {
            JsonObject salesman = element.getAsJsonObject();
            if (salesman.get("username").getAsString().equals(username) && salesman.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString();
                salesmanByToken.put(token, salesman);
                return success(user(salesman, token));
            }
        }
        return failure("用户名或密码错误");
    }

    private JsonObject placeOrder(JsonObject salesman, JsonObject order) {
        JsonObject customer = null;
        for (JsonElement element : data.getAsJsonArray("customers")) {
            if (element.getAsJsonObject().get("uuid").getAsString().equals(order.get("customer_uuid").getAsString())) {
                customer = element.getAsJsonObject();
            }
        }
        if (customer == null) {
            return failure("没有这个客户");
        }
        Date now = new Date();
        order.addProperty("code", "DD" + new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", ++orderCount));
        order.addProperty("day", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.add("customer", customer);
        order.addProperty("salesman_uuid", salesman.get("uuid").getAsString());
        if (!data.has("orders")) {
            data.add("orders", new JsonArray());
        }
        data.getAsJsonArray("orders").add(order);
        JsonObject reply = success(null);
        reply.addProperty("message", "下单成功");
        return reply;
    }

    private JsonArray ordersOf(JsonObject salesman) {
        JsonArray orders = new JsonArray();
        if (data.has("orders")) {
            for (JsonElement element : data.getAsJsonArray("orders")) {
                if (element.getAsJsonObject().get("salesman_uuid").equals(salesman.get("uuid"))) {
                    orders.add(element);
                }
            }
        }
        return orders;
    }

    private static JsonObject user(JsonObject salesman, String token) {
        JsonObject user = new JsonObject();
        user.addProperty("token", token);
        user.add("realname", salesman.get("realname"));
        user.add("avatar_url", salesman.get("avatar_url"));
        return user;
    }

    private static JsonObject success(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", payload);
        return reply;
    }

    private static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return reply;
    }

    /** The content of the multipart part named "file", or null when the body has none. */
    private static byte[] filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String delimiter = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(delimiter); start >= 0; start = text.indexOf(delimiter, start + 1)) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int end = text.indexOf("\r\n" + delimiter, start + 1);
            if (headersEnd < 0 || end < 0) {
                return null;
            }
            if (text.substring(start, headersEnd).contains("name=\"file\"")) {
                return text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int equals = pair.indexOf('=');
                try {
                    form.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                            equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    private void sendJson(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
