/*
 * Replacement server part for the community (stand-in for the real backend's /mi/... routes and
 * its shop list): topics, videos, labels and shops come from stubs/server/data/community.json;
 * comments with their pictures, replies, drafts and posts with their pictures, and each user's
 * collected topics and videos are kept in memory. It also serves, as small plain pages, the
 * community's H5 page.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CommunityApi {

    private static final Map<ApiServer, CommunityApi> INSTANCES = new ConcurrentHashMap<>();

    /** The community state of a server. */
    public static CommunityApi of(ApiServer server) {
        return INSTANCES.get(server);
    }

    public static void install(ApiServer server) {
        INSTANCES.put(server, new CommunityApi(server));
    }

    /** Comment types: on a topic, on a video. */
    public static final String TOPIC = "B03B06", MOVIE = "B03B07";

    /** A topic of the data file, or a user's post: a draft until it is published. */
    public static class Topic {
        public final String id, uid;
        public final long time = System.currentTimeMillis();
        public String category = "", title = "", content = "";
        public volatile boolean published;
        /** URLs of the pictures uploaded for it. */
        public final List<String> pictures = new CopyOnWriteArrayList<>();

        Topic(String id, String uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    /** A comment on a topic or a video (target), or a reply (target = the comment). */
    public static class Comment {
        public final String id, targetId, type, uid, content, pictureUrl;
        public final long time = System.currentTimeMillis();

        Comment(String id, String targetId, String type, String uid, String content, String pictureUrl) {
            this.id = id;
            this.targetId = targetId;
            this.type = type;
            this.uid = uid;
            this.content = content;
            this.pictureUrl = pictureUrl;
        }
    }

    private final ApiServer server;
    private final JsonObject data;
    private final AtomicInteger ids = new AtomicInteger(5000);
    public final Map<String, Topic> topics = new ConcurrentHashMap<>();
    public final List<Comment> comments = new CopyOnWriteArrayList<>();
    public final List<Comment> replies = new CopyOnWriteArrayList<>();
    /** User -> collected topic ids; user -> collected video ids. */
    public final Map<String, Set<String>> topicCollections = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> movieCollections = new ConcurrentHashMap<>();

    private CommunityApi(ApiServer server) {
        this.server = server;
        try {
            data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data/community.json"),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/data/community.json", e);
        }
        for (JsonElement e : data.getAsJsonArray("topics")) {
            Topic t = new Topic(str(e, "id"), str(e, "uid"));
            t.category = str(e, "category");
            t.title = str(e, "title");
            t.content = str(e, "content");
            t.published = true;
            topics.put(t.id, t);
        }
        for (JsonElement e : data.getAsJsonArray("comments")) {
            comments.add(new Comment(str(e, "id"), str(e, "commentedId"), str(e, "commentedType"),
                    str(e, "uid"), str(e, "content"), ""));
        }
        installVideosAndComments();
        installPosts();
        installShops();
        installPages();
    }

    private String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    private String movie(String id) {
        for (JsonElement e : data.getAsJsonArray("movies")) {
            if (str(e, "id").equals(id)) {
                return id;
            }
        }
        throw new ApiServer.Refused("404", "no such video");
    }

    private Topic topic(String id) {
        Topic t = topics.get(id);
        if (t == null || !t.published) {
            throw new ApiServer.Refused("404", "no such topic");
        }
        return t;
    }

    private static Object collect(Map<String, Set<String>> collections, String uid, String id) {
        collections.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(id);
        return null;
    }

    // ---- videos, collections, comments and replies ----

    private void installVideosAndComments() {
        for (JsonElement e : data.getAsJsonArray("movies")) {
            server.files.put("/media/movie" + str(e, "id") + ".mp4",
                    ("placeholder clip " + str(e, "title")).getBytes(StandardCharsets.UTF_8));
        }
        server.route("/mi/community/movie/detail", (q, b) -> {
            server.viewerId(q);
            return Map.of("playUrl", server.url() + "media/movie" + movie(ApiServer.text(b, "movieId")) + ".mp4");
        });
        server.route("/mi/user/movie/collection/add", (q, b) ->
                collect(movieCollections, server.userId(q), movie(ApiServer.text(b, "movieId"))));
        server.route("/mi/user/article/collection/add", (q, b) ->
                collect(topicCollections, server.userId(q), topic(ApiServer.text(b, "id")).id));
        // Multipart: commentedId, content, commentedType and an optional picture (part "file").
        server.route("/mi/community/comment/add", (q, b) -> {
            String uid = server.userId(q);
            String type = ApiServer.text(b, "commentedType");
            String id = ApiServer.text(b, "commentedId");
            String target = TOPIC.equals(type) ? topic(id).id : MOVIE.equals(type) ? movie(id) : null;
            if (target == null) {
                throw new ApiServer.Refused("400", "unknown comment type");
            }
            if (ApiServer.text(b, "content").trim().isEmpty() && !b.has("file")) {
                throw new ApiServer.Refused("400", "Write a comment or add a picture.");
            }
            String picture = b.has("file") ? server.keep(b, "", "png") : "";
            comments.add(new Comment(nextId(), target, type, uid, ApiServer.text(b, "content"), picture));
            return null;
        });
        server.route("/mi/community/comment/reply/add", (q, b) -> {
            String uid = server.userId(q);
            String commentId = ApiServer.text(b, "commentId");
            if (comments.stream().noneMatch(c -> c.id.equals(commentId))) {
                throw new ApiServer.Refused("404", "no such comment");
            }
            if (ApiServer.text(b, "content").trim().isEmpty()) {
                throw new ApiServer.Refused("400", "Write a reply.");
            }
            replies.add(new Comment(nextId(), commentId, ApiServer.text(b, "type"), uid, ApiServer.text(b, "content"), ""));
            return null;
        });
        server.route("/mi/community/label/list", (q, b) -> {
            server.userId(q);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("labels")) {
                if (str(e, "group").equals(ApiServer.text(b, "code"))) {
                    list.add(Map.of("title", str(e, "title"), "code", str(e, "code")));
                }
            }
            return list;
        });
    }

    // ---- posts: a draft id, its pictures, then the post ----

    private Topic draft(String uid, String id) {
        Topic t = topics.get(id);
        if (t == null || !t.uid.equals(uid) || t.published) {
            throw new ApiServer.Refused("404", "no such draft");
        }
        return t;
    }

    private void installPosts() {
        server.route("/mi/community/article/add/userid", (q, b) -> {
            Topic draft = new Topic(nextId(), server.userId(q));
            topics.put(draft.id, draft);
            return Map.of("id", draft.id);
        });
        // Multipart: articleId (the draft) and the picture (part "file").
        server.route("/mi/cdn/image/add", (q, b) -> {
            Topic draft = draft(server.userId(q), ApiServer.text(b, "articleId"));
            String url = server.keep(b, "", "png");
            draft.pictures.add(url);
            return Map.of("url", url);
        });
        server.route("/mi/community/article/add", (q, b) -> {
            Topic draft = draft(server.userId(q), ApiServer.text(b, "id"));
            if (ApiServer.text(b, "title").trim().isEmpty()) {
                throw new ApiServer.Refused("400", "Give your post a title.");
            }
            if (ApiServer.text(b, "content").trim().isEmpty()) {
                throw new ApiServer.Refused("400", "Write something in your post.");
            }
            draft.category = ApiServer.text(b, "category");
            draft.title = ApiServer.text(b, "title");
            draft.content = ApiServer.text(b, "content");
            // Pictures the post no longer shows are dropped.
            draft.pictures.removeIf(url -> !draft.content.contains(url));
            draft.published = true;
            return null;
        });
    }

    // ---- shops near a position ----

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0088 * Math.asin(Math.sqrt(a));
    }

    private void installShops() {
        // Body: lat, lng, distance (km; 0 = any), shopName (part of the name), currentPage, pageSize.
        server.route("/imi/cmsShopInfo/queryCmsShopInfoList", (q, b) -> {
            server.token(q);
            String name = ApiServer.text(b, "shopName").toLowerCase(Locale.ROOT);
            boolean located = !ApiServer.text(b, "lat").isEmpty() && !ApiServer.text(b, "lng").isEmpty();
            double limit = b.has("distance") ? b.get("distance").getAsDouble() : 0;
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("shops")) {
                double km = located ? km(b.get("lat").getAsDouble(), b.get("lng").getAsDouble(),
                        Double.parseDouble(str(e, "lat")), Double.parseDouble(str(e, "lng"))) : 0;
                if (!str(e, "shopName").toLowerCase(Locale.ROOT).contains(name) || (limit > 0 && km > limit)) {
                    continue;
                }
                Map<String, Object> shop = new LinkedHashMap<>();
                for (String field : new String[]{"id", "shopName", "province", "city", "area", "address", "tel"}) {
                    shop.put(field, str(e, field));
                }
                shop.put("x", str(e, "lng"));
                shop.put("latitudeText", str(e, "lat"));
                shop.put("distance", located ? String.valueOf(km) : "");
                shop.put("km", km);
                found.add(shop);
            }
            found.sort(Comparator.comparingDouble(s -> (Double) s.get("km")));
            found.forEach(s -> s.remove("km"));
            int size = b.has("pageSize") && b.get("pageSize").getAsInt() > 0 ? b.get("pageSize").getAsInt() : found.size();
            int from = Math.max(0, (b.has("currentPage") ? b.get("currentPage").getAsInt() : 1) - 1) * size;
            return found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()));
        });
    }

    // ---- pages ----

    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private void installPages() {
        // The H5 host's page (its #/ routes are the community's screens): the topics and videos,
        // which open through the app's bridge.
        StringBuilder home = new StringBuilder("<h2>Topics</h2><ul>");
        for (JsonElement e : data.getAsJsonArray("topics")) {
            home.append("<li><a href=\"#\" onclick=\"jsBridge.jumpToArticle(JSON.stringify({articleId:'")
                    .append(str(e, "id")).append("'}))\">").append(str(e, "title")).append("</a></li>");
        }
        home.append("</ul><h2>Videos</h2><ul>");
        for (JsonElement e : data.getAsJsonArray("movies")) {
            home.append("<li><a href=\"#\" onclick=\"jsBridge.jumpToPlayVideo(JSON.stringify({movieId:'")
                    .append(str(e, "id")).append("'}))\">").append(str(e, "title")).append("</a></li>");
        }
        server.files.putIfAbsent("/", page("Community", home.append("</ul>").toString()));
    }

    private static String str(JsonElement e, String name) {
        return ApiServer.text(e.getAsJsonObject(), name);
    }
}
