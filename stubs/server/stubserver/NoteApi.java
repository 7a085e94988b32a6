/*
 * Replacement server part for the Found area (stand-in for the real backend): users' notes
 * (pictures or a video, with album, topic and address; drafts and published notes), their praises,
 * shares and views, recommendations, deletion; following other users and their page details; daily
 * check-in per user and day; the follow-the-WeChat task; feedback; the nail machine's location; and
 * the H5 pages the app opens (one small plain page at "/" whose sections follow the URL's "#/..."
 * part). Seed notes come from stubs/server/data/content.json, topics and the machine from
 * stubs/server/data/notes.json, users' names from the server's user store. State is kept in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class NoteApi {

    private static final Map<ApiServer, NoteApi> INSTANCES = new ConcurrentHashMap<>();

    /** The Found-area state of a server. */
    public static NoteApi of(ApiServer server) {
        return INSTANCES.get(server);
    }

    public static void install(ApiServer server) {
        INSTANCES.put(server, new NoteApi(server));
    }

    /** Note states as the app sends them: saved as a draft, or published. */
    public static final int DRAFT = 1, PUBLISHED = 3;

    /** A note: the fields its author sent (as the app's ArticleBody) and what others did with it. */
    public static class Note {
        public final String id, creatorId, createTime;
        public volatile JsonObject fields;
        public final Set<String> praises = ConcurrentHashMap.newKeySet();
        public final AtomicInteger shares = new AtomicInteger(), views = new AtomicInteger();

        Note(String id, String creatorId, JsonObject fields) {
            this.id = id;
            this.creatorId = creatorId;
            this.fields = fields;
            this.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }

        public int status() {
            return fields.has("articleStatus") ? fields.get("articleStatus").getAsInt() : 0;
        }
    }

    private final ApiServer server;
    private final JsonObject data;
    private final JsonObject content;
    private final AtomicInteger ids = new AtomicInteger(500);

    /** Notes by id, oldest first. */
    public final Map<String, Note> notes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** User -> the users it follows. */
    public final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    /** User -> the days it checked in. */
    public final Map<String, Set<LocalDate>> checkIns = new ConcurrentHashMap<>();
    /** Users who did the follow-the-WeChat task. */
    public final Set<String> wechatFollowers = ConcurrentHashMap.newKeySet();
    /** Feedback as sent (with "uid", "" for a visitor). */
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();

    private NoteApi(ApiServer server) {
        this.server = server;
        try {
            data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data/notes.json"))).getAsJsonObject();
            content = JsonParser.parseString(Files.readString(Path.of("stubs/server/data/content.json"))).getAsJsonObject();
            server.files.put("/", page(Files.readString(Path.of("stubs/server/data/h5.html"))));
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/data", e);
        }
        for (JsonElement e : content.getAsJsonArray("articles")) {
            String album = str(e, "albumsId");
            String picture = "/img/album" + album + ".png";
            JsonObject f = new JsonObject();
            f.addProperty("content", str(e, "content"));
            f.addProperty("albumsId", album);
            f.addProperty("topicId", ApiServer.text(data.getAsJsonObject("noteTopics"), str(e, "id")));
            f.addProperty("articleType", 1);
            f.addProperty("articleStatus", PUBLISHED);
            f.addProperty("imagesFallsUrl", picture);
            f.addProperty("imagesFallsLitimgUrl", picture);
            f.addProperty("imagesFallsWidth", "300");
            f.addProperty("imagesFallsHeight", "400");
            JsonArray pictures = new JsonArray();
            pictures.add(picture);
            f.add("imagesUrls", pictures);
            f.add("imagesLitimgUrls", pictures);
            notes.put(str(e, "id"), new Note(str(e, "id"), str(e, "creatorId"), f));
        }
        installNotes();
        installUsers();
        installTasks();
    }

    // ---- notes ----

    private void installNotes() {
        server.route("/imi/ugc/article/addArticle4Fr", (q, b) -> {
            String uid = server.userId(q);
            check(b);
            String id = String.valueOf(ids.incrementAndGet());
            notes.put(id, new Note(id, uid, b));
            return null;
        });
        server.route("/imi/ugc/article/updateArticle4Fr", (q, b) -> {
            Note note = own(server.userId(q), ApiServer.text(b, "id"));
            check(b);
            note.fields = b;
            return null;
        });
        server.route("/imi/ugc/article/deleteArticle4Fr", (q, b) -> {
            String uid = server.userId(q);
            List<String> list = new ArrayList<>();
            for (JsonElement e : b.has("articleIdList") ? b.getAsJsonArray("articleIdList") : new JsonArray()) {
                list.add(own(uid, e.getAsString()).id);
            }
            notes.keySet().removeAll(list);
            return null;
        });
        server.route("/imi/ugc/article/queryArticleDetail4Fr", (q, b) -> {
            String viewer = server.viewerId(q);
            Note note = note(ApiServer.text(b, "id"));
            if (note.status() != PUBLISHED && !note.creatorId.equals(viewer)) {
                throw new ApiServer.Refused("420021", "note not found");
            }
            return view(note, viewer);
        });
        server.route("/imi/ugc/article/queryArticleListOfRecommend4Fr", (q, b) -> {
            String viewer = server.viewerId(q);
            List<Object> list = new ArrayList<>();
            synchronized (notes) {
                for (Note note : notes.values()) {
                    if (note.status() == PUBLISHED) {
                        list.add(0, view(note, viewer));
                    }
                }
            }
            return list;
        });
        // Counts a view (staticType 1), a praise (2, once per user) or a share (3) of a note.
        server.route("/imi/ugc/article/staticUserLog4Fr", (q, b) -> {
            String viewer = server.viewerId(q);
            Note note = note(ApiServer.text(b, "objectId"));
            switch (ApiServer.text(b, "staticType")) {
                case "1":
                    note.views.incrementAndGet();
                    break;
                case "2":
                    if (!note.praises.add(server.userId(q))) {
                        throw new ApiServer.Refused("420017", "already praised");
                    }
                    break;
                case "3":
                    server.userId(q);
                    note.shares.incrementAndGet();
                    break;
                default:
                    throw new ApiServer.Refused("400", "unknown staticType");
            }
            return null;
        });
    }

    /** A note must have text and its pictures or video to be published; a draft text or media. */
    private void check(JsonObject b) {
        boolean video = "2".equals(ApiServer.text(b, "articleType"));
        if (!video && !"1".equals(ApiServer.text(b, "articleType"))) {
            throw new ApiServer.Refused("400", "articleType is 1 (pictures) or 2 (video)");
        }
        List<String> media = new ArrayList<>();
        if (video) {
            if (!ApiServer.text(b, "videoUrl").isEmpty()) {
                media.add(ApiServer.text(b, "videoUrl"));
            }
        } else if (b.has("imagesUrls") && b.get("imagesUrls").isJsonArray()) {
            b.getAsJsonArray("imagesUrls").forEach(e -> media.add(e.getAsString()));
        }
        for (String url : media) {
            if (!server.files.containsKey(url.startsWith("http") ? url.substring(server.url().length() - 1) : url)) {
                throw new ApiServer.Refused("400", "unknown file " + url);
            }
        }
        boolean text = !ApiServer.text(b, "content").isBlank();
        String status = ApiServer.text(b, "articleStatus");
        if (status.equals(String.valueOf(PUBLISHED)) ? !text || media.isEmpty() : !text && media.isEmpty()) {
            throw new ApiServer.Refused("400", "a note needs text and pictures or a video; a draft one of them");
        }
    }

    public Note note(String id) {
        Note note = notes.get(id);
        if (note == null) {
            throw new ApiServer.Refused("420021", "note not found");
        }
        return note;
    }

    private Note own(String uid, String id) {
        Note note = note(id);
        if (!note.creatorId.equals(uid)) {
            throw new ApiServer.Refused("403", "only the author may change a note");
        }
        return note;
    }

    /** A note as the app reads it (ArticleDetail, NailShow). */
    private JsonObject view(Note note, String viewer) {
        JsonObject m = note.fields.deepCopy();
        m.addProperty("id", note.id);
        m.addProperty("creatorId", note.creatorId);
        m.addProperty("creatorName", name(note.creatorId));
        m.addProperty("creatorPortrait", portrait(note.creatorId));
        m.addProperty("creatorPortraitLitimg", portrait(note.creatorId));
        m.addProperty("createTime", note.createTime);
        m.addProperty("ssenceType", m.get("articleType").getAsInt());
        m.addProperty("praiseNum", String.valueOf(note.praises.size()));
        m.addProperty("userPraise", note.praises.contains(viewer));
        m.addProperty("shareNum", String.valueOf(note.shares.get()));
        m.addProperty("viewsNum", String.valueOf(note.views.get()));
        m.addProperty("imagesFallsStandard", ApiServer.text(m, "imagesFallsWidth") + "x" + ApiServer.text(m, "imagesFallsHeight"));
        m.addProperty("videoFallsStandard", ApiServer.text(m, "videoFallsWidth") + "x" + ApiServer.text(m, "videoFallsHeight"));
        for (String n : new String[]{"longitude", "latitude"}) {
            try {
                m.addProperty(n, Double.parseDouble(ApiServer.text(m, n)));
            } catch (NumberFormatException e) {
                m.remove(n);
            }
        }
        for (JsonElement a : content.getAsJsonArray("albums")) {
            if (str(a, "albumsId").equals(ApiServer.text(m, "albumsId"))) {
                m.addProperty("albumsTitle", str(a, "albumsTitle"));
                m.addProperty("albumsStatus", 1);
            }
        }
        for (JsonElement t : data.getAsJsonArray("topics")) {
            if (str(t, "id").equals(ApiServer.text(m, "topicId"))) {
                m.add("topicDetail", t.deepCopy());
            }
        }
        return m;
    }

    // ---- users: follow, page details ----

    private void installUsers() {
        server.route("/users/attention", (q, b) -> {
            String uid = server.userId(q);
            String other = ApiServer.text(b, "focusedUserId");
            if (other.isEmpty() || other.equals(uid)) {
                throw new ApiServer.Refused("400", "cannot follow this user");
            }
            if (!following(uid).add(other)) {
                throw new ApiServer.Refused("420031", "already following");
            }
            return Collections.singletonMap("groupid", 0);
        });
        server.route("/users/cancelAttention", (q, b) -> {
            if (!following(server.userId(q)).remove(ApiServer.text(b, "focusedUserId"))) {
                throw new ApiServer.Refused("420032", "not following");
            }
            return Collections.singletonMap("groupid", 0);
        });
        server.route("/users/aboutOtherUserExtInfo", (q, b) -> {
            String viewer = server.viewerId(q);
            String uid = ApiServer.text(b, "userId");
            int praises = 0;
            synchronized (notes) {
                for (Note note : notes.values()) {
                    praises += note.creatorId.equals(uid) ? note.praises.size() : 0;
                }
            }
            // One level more for every 5 praises the user's notes got, up to 7.
            String level = String.valueOf(Math.min(7, 1 + praises / 5));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("nickname", name(uid));
            m.put("headPortrait", portrait(uid));
            m.put("headPortraitThumbnail", portrait(uid));
            m.put("level", level);
            m.put("levelTitle", "Lv" + level);
            m.put("attention", following(viewer).contains(uid));
            m.put("isSelf", uid.equals(viewer));
            m.put("attentionNumber", String.valueOf(following(uid).size()));
            m.put("fansNumber", String.valueOf(follows.values().stream().filter(s -> s.contains(uid)).count()));
            m.put("praiseNum", String.valueOf(praises));
            m.put("befocused", String.valueOf(praises));
            m.put("qrCode", server.url() + "#/userDetail?userId=" + uid);
            return m;
        });
    }

    private Set<String> following(String uid) {
        return follows.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    private String name(String uid) {
        AccountApi.Account account = AccountApi.of(server).byUserId(uid);
        return account == null ? "" : account.nickname();
    }

    private String portrait(String uid) {
        return server.url() + "img/user" + uid + ".png";
    }

    // ---- check-in, tasks, feedback, the machine ----

    private void installTasks() {
        server.route("/users/signlog/sign", (q, b) -> {
            if (!checkIns.computeIfAbsent(server.userId(q), k -> ConcurrentHashMap.newKeySet()).add(LocalDate.now())) {
                throw new ApiServer.Refused("420041", "already checked in today");
            }
            return null;
        });
        server.route("/users/user/signToday", (q, b) ->
                checkIns.getOrDefault(server.userId(q), Collections.emptySet()).contains(LocalDate.now()));
        server.route("/imi/user/task/followThheWechat", (q, b) -> {
            wechatFollowers.add(server.userId(q));
            return null;
        });
        server.route("/imi/my/feedback/addFeedback4Fr", (q, b) -> {
            String uid = server.viewerId(q);
            if (ApiServer.text(b, "content").isBlank()) {
                throw new ApiServer.Refused("400", "feedback is empty");
            }
            for (JsonElement e : b.has("picUrlList") ? b.getAsJsonArray("picUrlList") : new JsonArray()) {
                if (!server.files.containsKey(e.getAsString())) {
                    throw new ApiServer.Refused("400", "unknown picture " + e.getAsString());
                }
            }
            JsonObject kept = b.deepCopy();
            kept.addProperty("uid", uid);
            feedback.add(kept);
            return null;
        });
        server.route("/imi/machine/loadMachineGps", (q, b) -> {
            server.token(q);
            return data.getAsJsonObject("machine");
        });
    }

    // ---- the H5 pages ----

    /** The page with the topic and album choices filled in. */
    private byte[] page(String template) {
        StringBuilder topics = new StringBuilder();
        for (JsonElement t : data.getAsJsonArray("topics")) {
            topics.append(choice("topicCallback", "{topicId:'" + str(t, "id") + "',topicTitle:'" + str(t, "title") + "'}",
                    str(t, "title")));
        }
        StringBuilder albums = new StringBuilder();
        for (JsonElement a : content.getAsJsonArray("albums")) {
            albums.append(choice("albumCallback", "{albumsId:'" + str(a, "albumsId") + "',albumsTitle:'"
                    + str(a, "albumsTitle") + "'}", str(a, "albumsTitle")));
        }
        // The host's page another part put there first (the community's) joins the home section.
        String other = server.files.containsKey("/") ? new String(server.files.get("/"), StandardCharsets.UTF_8) : "";
        String home = other.contains("<body>") ? other.substring(other.indexOf("<body>") + 6, other.indexOf("</body>")) : "";
        return template.replace("{{topics}}", topics).replace("{{albums}}", albums).replace("{{home}}", home)
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String choice(String handler, String data, String text) {
        return "<li onclick=\"call('" + handler + "', JSON.stringify(" + data + "))\">" + text + "</li>\n";
    }

    private static String str(JsonElement e, String name) {
        return ApiServer.text(e.getAsJsonObject(), name);
    }
}
