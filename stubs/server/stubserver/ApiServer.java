/*
 * Replacement for the app's HTTP API server (stand-in for tests and the start command; the real
 * backend can't be reached). It listens on 127.0.0.1 only, keeps its state in memory and answers
 * in the envelope the app reads: {"stateCode":"200","stateMsg":"","data":...}; refused input gets
 * another stateCode and a message. Every host the app uses (api, env-proxy, mi-api, update, H5) is
 * pointed at it through the system property "anjou.server" (see ConstantService).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    /** A request the server refuses: its code and message go into the envelope. */
    public static class Refused extends RuntimeException {
        final String code;

        public Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One page of a list: the envelope carries its paging fields (totalNum, currentPage, pageSize, totalPage). */
    public static class Page extends java.util.ArrayList<Object> {
        final int total, currentPage, pageSize;

        /** The page of a whole list, by the body's currentPage (from 1) and pageSize (all when absent). */
        public Page(java.util.List<?> all, JsonObject body) {
            currentPage = Math.max(1, number(body, "currentPage", 1));
            pageSize = Math.max(1, number(body, "pageSize", Math.max(1, all.size())));
            total = all.size();
            int from = Math.min(total, (currentPage - 1) * pageSize);
            addAll(all.subList(from, Math.min(total, from + pageSize)));
        }

        private static int number(JsonObject body, String name, int fallback) {
            try {
                return text(body, name).isEmpty() ? fallback : Integer.parseInt(text(body, name));
            } catch (NumberFormatException e) {
                throw new Refused("400", name + " is not a number");
            }
        }
    }

    /** One endpoint: takes the query parameters and the JSON body, returns the envelope's data. */
    public interface Route {
        Object handle(Map<String, String> query, JsonObject body);
    }

    private static final Gson GSON = new Gson();
    /** Seconds an access token lives, as the app reads it ("expires_in"). */
    public static final long TOKEN_SECONDS = 7200;

    private final Map<String, Route> routes = new HashMap<>();
    /** Issued access tokens and when they expire (ms): the one token check of every part. */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    /** The version of the user agreement that the app must have accepted. */
    public volatile int agreementVersion = 1;
    /** Delays (ms) of the next /imi/getEnv answers, in order: the app probes the US host first, then the local one. */
    public final Queue<Long> envDelays = new ConcurrentLinkedQueue<>();

    public ApiServer() {
        routes.put("/imi/getEnv", (q, b) -> {
            Long delay = envDelays.poll();
            try {
                Thread.sleep(delay == null ? 0 : delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return env();
        });
        routes.put("/imi/cms/policy/getAgreementVersion", (q, b) -> {
            token(q);
            return agreementVersion;
        });
        routes.put("/oauth/login", (q, b) -> login(q, b));
        // The IoT device registry behind the env proxy: one secret per product key and device name.
        routes.put("/api/env/ali/device/queryDeviceDetails", (q, b) -> {
            token(q);
            String secret = deviceSecrets.get(deviceKey(b));
            // An unknown device answers without data, and the app then adds it.
            return secret == null ? null : deviceData(secret);
        });
        routes.put("/api/env/ali/device/add", (q, b) -> {
            token(q);
            return deviceData(deviceSecrets.computeIfAbsent(deviceKey(b),
                    k -> UUID.randomUUID().toString().replace("-", "")));
        });
        routes.put("/api/env/ali/deviceTag/addOrUpdate", (q, b) -> {
            token(q);
            if (!deviceSecrets.containsKey(deviceKey(b))) {
                throw new Refused("90990001", "device not found");
            }
            deviceTags.put(deviceKey(b), b.has("tagMap") ? b.get("tagMap").toString() : "");
            return null;
        });
        AccountApi.install(this);
        ProfileApi.install(this);
        ContentApi.install(this);
        // Uploads of pictures and files (notes, feedback, DIY, AI photos): kept and served back.
        routes.put("/file/picture-upload/common", (q, b) -> {
            token(q);
            String url = media(b, "png");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pictureName", url.substring(url.lastIndexOf('/') + 1));
            data.put("pictureUrl", url);
            // A note's picture has its thumbnail beside it, named as the app names it: a.png_240x360.png
            String thumbnail = url;
            if (url.startsWith("/")) {
                thumbnail = url + "_240x360.png";
                files.put(thumbnail, files.get(url));
            }
            data.put("thumbnailPictureUrl", thumbnail);
            data.put("taskId", text(b, "taskId"));
            return data;
        });
        routes.put("/file/upload/common", (q, b) -> {
            token(q);
            String url = media(b, "mp4");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fileName", url.substring(url.lastIndexOf('/') + 1));
            data.put("fileUrl", url);
            data.put("size", files.get(url.startsWith("/") ? url : url.substring(url().length() - 1)).length);
            return data;
        });
        CommunityApi.install(this);
        DiyApi.install(this);
        GalleryApi.install(this);
        NailApi.install(this);
        DeviceApi.install(this);
        FactoryApi.install(this);
        NoteApi.install(this);
    }

    /**
     * Keeps an upload (see keep); a note's media (directory "ugc/...") under /tutu/DIRECTORY/ and
     * answered by that server-relative path, by which the app tells media already uploaded.
     */
    private String media(JsonObject body, String extension) {
        String url = keep(body, "", extension);
        if (!text(body, "directory").startsWith("ugc/")) {
            return url;
        }
        String path = "/tutu/" + text(body, "directory") + url.substring(url.lastIndexOf('/'));
        files.put(path, files.remove(url.substring(url().length() - 1)));
        return path;
    }

    /** The user behind the request's token: 401 for a token that is not valid, 101000 for the app's own. */
    public String userId(Map<String, String> query) {
        String uid = viewerId(query);
        if (uid.isEmpty()) {
            throw new Refused("101000", "please log in");
        }
        return uid;
    }

    /** The user behind the request's token, or "" for the app's own token; 401 for a token that is not valid. */
    public String viewerId(Map<String, String> query) {
        AccountApi.Account account = AccountApi.of(this).user(token(query));
        return account == null ? "" : account.userId;
    }

    /** Keeps the file part of a multipart body under /uploads/, named from the prefix, and returns the URL it is served at. */
    public String keep(JsonObject body, String prefix, String extension) {
        if (!body.has("file")) {
            throw new Refused("400", "no file");
        }
        String path = "/uploads/" + prefix + UUID.randomUUID().toString().replace("-", "") + "." + extension;
        files.put(path, java.util.Base64.getDecoder().decode(body.get("file").getAsString()));
        return url() + path.substring(1);
    }

    /** Files served as they are (pictures, update packages) by path, with Range support. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Registered IoT devices ("productKey/deviceName") and their secrets and tags. */
    public final Map<String, String> deviceSecrets = new ConcurrentHashMap<>();
    public final Map<String, String> deviceTags = new ConcurrentHashMap<>();

    private static String deviceKey(JsonObject body) {
        return text(body, "productKey") + "/" + text(body, "deviceName");
    }

    private static Object deviceData(String secret) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceSecret", secret);
        return data;
    }

    public static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    /** Adds or replaces the endpoint at a path. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public ApiServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        // Requests are served at once, side by side: a download the app stops reading holds one thread only.
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** How many requests reached a path. */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    private Object env() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("api", url());
        data.put("cdn", url());
        data.put("h5Url", url());
        data.put("otaApi", url());
        return data;
    }

    private Object login(Map<String, String> query, JsonObject body) {
        String grantType = text(body, "grantType");
        if (!"client".equals(grantType)) {
            // The user logins: password, e-mail, SMS code and third-party accounts.
            return AccountApi.of(this).login(query, body);
        }
        // The app-level token: the app's own credentials, no user.
        String token = issueToken();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", token);
        data.put("token_type", "bearer");
        data.put("expires_in", String.valueOf(TOKEN_SECONDS));
        return data;
    }

    public String issueToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
        return token;
    }

    /** Ends a token at once (expiry, logout): every route then refuses it with 401. */
    public void endToken(String token) {
        tokens.computeIfPresent(token, (t, expiry) -> 0L);
    }

    /** Whether a token was issued and has neither expired nor been ended. */
    public boolean valid(String token) {
        Long expiry = token == null ? null : tokens.get(token);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    /** Returns the request's valid access token, or refuses with 401. */
    public String token(Map<String, String> query) {
        String token = query.get("access_token");
        if (!valid(token)) {
            throw new Refused("401", "access token invalid");
        }
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        hits.merge(path, 1, Integer::sum);
        byte[] file = files.get(path);
        if (file != null) {
            RawFiles.send(exchange, file);
            return;
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = type != null && type.startsWith("multipart/form-data")
                ? RawFiles.parts(type, exchange.getRequestBody()) : parseBody(exchange.getRequestBody());
        Map<String, Object> envelope = new LinkedHashMap<>();
        Route route = routes.get(path);
        if (route == null) {
            send(exchange, 404, "{\"stateCode\":\"404\",\"stateMsg\":\"no such path\"}");
            return;
        }
        try {
            Object data = route.handle(query, body);
            envelope.put("stateCode", "200");
            envelope.put("stateMsg", "");
            envelope.put("data", data);
            if (data instanceof Page) {
                Page page = (Page) data;
                envelope.put("totalNum", String.valueOf(page.total));
                envelope.put("currentPage", String.valueOf(page.currentPage));
                envelope.put("pageSize", String.valueOf(page.pageSize));
                envelope.put("totalPage", String.valueOf((page.total + page.pageSize - 1) / page.pageSize));
            }
        } catch (Refused refused) {
            envelope.put("stateCode", refused.code);
            envelope.put("stateMsg", refused.getMessage());
        }
        send(exchange, 200, GSON.toJson(envelope));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonObject parseBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        String text = buffer.toString(StandardCharsets.UTF_8);
        if (text.isBlank()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }
}
