/*
 * Replacement server part for the Home tab (stand-in for the real backend): albums, pictures,
 * tags, banners, videos and articles come from stubs/server/data/content.json; the images and
 * media they name are tiny files this server generates and serves itself. Likes, collections,
 * comments, replies, reports, DIY pictures and pad (QR) login sessions are kept per user in memory.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class ContentApi {

    private static final Map<ApiServer, ContentApi> INSTANCES = new ConcurrentHashMap<>();

    /** The Home-tab state of a server. */
    public static ContentApi of(ApiServer server) {
        return INSTANCES.get(server);
    }

    public static void install(ApiServer server) {
        INSTANCES.put(server, new ContentApi(server));
    }

    /** A comment or a reply, on an album or an article. */
    public static class Comment {
        public final String id, parentId, uid, content, createTime;
        public String replyId = "", replyType = "", toUid = "";

        Comment(String id, String parentId, String uid, String content) {
            this.id = id;
            this.parentId = parentId;
            this.uid = uid;
            this.content = content;
            this.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
    }

    /** A report a user made of a reply. */
    public static class Report {
        public final String uid, commentId, replyId, complaintType, content;

        Report(String uid, JsonObject body) {
            this.uid = uid;
            this.commentId = ApiServer.text(body, "commentId");
            this.replyId = ApiServer.text(body, "replyId");
            this.complaintType = ApiServer.text(body, "complaintType");
            this.content = ApiServer.text(body, "content");
        }
    }

    /** A pad login code: issued to a pad, authorized by a user, then taken up by the pad. */
    public static class PadSession {
        public final long issued = System.currentTimeMillis();
        public volatile String uid;
        public volatile boolean padLoggedIn;
    }

    /** Seconds a pad's login code stays valid. */
    public static final long PAD_CODE_SECONDS = 120;

    private final ApiServer server;
    final JsonObject data;
    private final AtomicInteger ids = new AtomicInteger(1000);

    /** Album id -> users who praised it; album id -> share count. */
    public final Map<String, Set<String>> praises = new ConcurrentHashMap<>();
    public final Map<String, AtomicInteger> shares = new ConcurrentHashMap<>();
    /** User -> collected album ids; user -> collected picture ids. */
    public final Map<String, Set<String>> albumCollections = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> pictureCollections = new ConcurrentHashMap<>();
    /** Comments on albums (parent = album id) and on articles (parent = article id). */
    public final List<Comment> albumComments = new CopyOnWriteArrayList<>();
    public final List<Comment> articleComments = new CopyOnWriteArrayList<>();
    /** Replies to album comments and to article comments (parent = comment id). */
    public final List<Comment> albumReplies = new CopyOnWriteArrayList<>();
    public final List<Comment> articleReplies = new CopyOnWriteArrayList<>();
    public final List<Report> reports = new CopyOnWriteArrayList<>();
    /** User -> DIY pictures kept in the cloud (as ImageUrl fields). */
    public final Map<String, List<Map<String, Object>>> diyPictures = new ConcurrentHashMap<>();
    /** Pad login codes and their sessions. */
    public final Map<String, PadSession> padSessions = new ConcurrentHashMap<>();

    private ContentApi(ApiServer server) {
        this.server = server;
        try {
            data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data/content.json"),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/data/content.json", e);
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            AccountApi.of(server).addUser(str(e, "uid"), str(e, "nickname"));
        }
        for (JsonElement e : data.getAsJsonArray("articleComments")) {
            Comment c = new Comment(str(e, "id"), str(e, "articleId"), str(e, "uid"), str(e, "content"));
            articleComments.add(c);
        }
        installMedia();
        installHome();
        installAlbum();
        installComments();
        installGallery();
        installPadLogin();
    }

    // ---- users ----

    /** Signs in (as the login would) the user of that id in the server's user store, with that nickname; returns its access token. */
    public String userToken(String uid, String nickname) {
        AccountApi accounts = AccountApi.of(server);
        return accounts.signIn(accounts.addUser(uid, nickname));
    }

    private String user(Map<String, String> query) {
        return server.userId(query);
    }

    private String viewer(Map<String, String> query) {
        return server.viewerId(query);
    }

    String nickname(String uid) {
        AccountApi.Account account = AccountApi.of(server).byUserId(uid);
        return account == null ? "" : account.nickname();
    }

    // ---- media: tiny PNGs, a page and placeholder video files ----

    private void installMedia() {
        List<String> names = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("albums")) {
            names.add("album" + str(e, "albumsId"));
        }
        for (JsonElement e : data.getAsJsonArray("pictures")) {
            names.add("pic" + str(e, "id"));
        }
        for (JsonElement e : data.getAsJsonArray("banners")) {
            names.add("banner" + str(e, "bannerId"));
        }
        for (JsonElement e : data.getAsJsonArray("videos")) {
            names.add("video" + str(e, "id"));
            server.files.put("/media/video" + str(e, "id") + ".mp4",
                    ("placeholder clip " + str(e, "id")).getBytes(StandardCharsets.US_ASCII));
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            names.add("user" + str(e, "uid"));
        }
        server.files.put("/video/app/void_banner.png", png("void_banner"));
        for (String name : names) {
            server.files.put("/img/" + name + ".png", png(name));
        }
        server.files.put("/page/spring.html",
                "<html><body><h1>Spring designs</h1></body></html>".getBytes(StandardCharsets.UTF_8));
    }

    /** An 8x8 PNG in a colour taken from the name. */
    static byte[] png(String name) {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    String img(String name) {
        return server.url() + "img/" + name + ".png";
    }

    // ---- home feed: banners, tags, album grid, praise; videos ----

    private void installHome() {
        server.route("/imi/cms/coverBanner/list", (q, b) -> {
            server.token(q);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("banners")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("bannerId", str(e, "bannerId"));
                m.put("jumpType", str(e, "jumpType"));
                String to = str(e, "jumpDestination");
                m.put("jumpDestination", "1".equals(str(e, "jumpType")) ? server.url() + to : to);
                m.put("galleryUrl", img("banner" + str(e, "bannerId")));
                m.put("galleryThumbnailUrl", img("banner" + str(e, "bannerId")));
                list.add(m);
            }
            return list;
        });
        server.route("/imi/albums/tag/queryTag4Front", (q, b) -> {
            server.token(q);
            return data.getAsJsonArray("tags");
        });
        server.route("/imi/tOcAlbumsInfo/getAlbumsList4Front", (q, b) -> {
            String viewer = viewer(q);
            String tag = ApiServer.text(b, "albumsTagId");
            String key = ApiServer.text(b, "keyWord").toLowerCase();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("albums")) {
                if ((tag.isEmpty() || tag.equals(str(e, "tagId")))
                        && (key.isEmpty() || str(e, "albumsTitle").toLowerCase().contains(key))
                        && (!b.has("allNailSuitFlag") || !b.get("allNailSuitFlag").getAsBoolean()
                        || NailApi.of(server).hasSuit(str(e, "albumsId")))) {
                    list.add(album(e.getAsJsonObject(), viewer));
                }
            }
            return page(list, b);
        });
        server.route("/imi/albumRecommend/get", (q, b) -> {
            String viewer = viewer(q);
            JsonObject of = album(ApiServer.text(b, "albumsId"));
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("albums")) {
                if (list.size() < 4 && str(e, "tagId").equals(str(of, "tagId")) && e != of) {
                    list.add(album(e.getAsJsonObject(), viewer));
                }
            }
            return list;
        });
        server.route("/imi/tOcAlbumsInfo/albumsPraise4Front", (q, b) -> {
            String uid = user(q);
            String id = ApiServer.text(b, "praisedId");
            album(id);
            if (!praiseSet(id).add(uid)) {
                throw new ApiServer.Refused("420017", "already praised");
            }
            return Collections.singletonMap("praiseNum", praiseSet(id).size());
        });
        server.route("/imi/tOcAlbumsInfo/albumsShare4Front", (q, b) -> {
            server.token(q);
            String id = ApiServer.text(b, "sharedId");
            album(id);
            return Collections.singletonMap("shareNum",
                    shares.computeIfAbsent(id, k -> new AtomicInteger()).incrementAndGet());
        });
        server.route("/imi/cms/video/find/list", (q, b) -> {
            server.token(q);
            String column = ApiServer.text(b, "columnId");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("videos")) {
                if (column.isEmpty() || column.equals(str(e, "columnId"))) {
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    v.addProperty("coverUrl", img("video" + str(e, "id")));
                    v.addProperty("videoUrl", server.url() + "media/video" + str(e, "id") + ".mp4");
                    v.addProperty("createTime", "2024-03-01 10:00:00");
                    list.add(v);
                }
            }
            return page(list, b);
        });
    }

    private Set<String> praiseSet(String albumId) {
        return praises.computeIfAbsent(albumId, k -> ConcurrentHashMap.newKeySet());
    }

    Set<String> albumsOf(String uid) {
        return albumCollections.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    Set<String> picturesOf(String uid) {
        return pictureCollections.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    private JsonObject album(String id) {
        for (JsonElement e : data.getAsJsonArray("albums")) {
            if (str(e, "albumsId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Refused("420011", "album not found");
    }

    JsonObject picture(String id) {
        for (JsonElement e : data.getAsJsonArray("pictures")) {
            if (str(e, "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Refused("420013", "picture not found");
    }

    /** An album as the list reads it (model Album). */
    private Map<String, Object> album(JsonObject e, String viewer) {
        String id = str(e, "albumsId");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("albumsId", id);
        m.put("albumsTitle", str(e, "albumsTitle"));
        m.put("authorNickname", str(e, "author"));
        m.put("galleryUrl", img("album" + id));
        m.put("galleryThumbnailUrl", img("album" + id));
        m.put("waterfallFlowUrl", img("album" + id));
        m.put("waterfallFlowThumbnailUrl", img("album" + id));
        m.put("galleryStandard", str(e, "size"));
        m.put("praiseNum", String.valueOf(praiseSet(id).size()));
        m.put("booleanPraise", String.valueOf(praiseSet(id).contains(viewer)));
        m.put("allConnection", albumsOf(viewer).contains(id));
        m.put("status", "1");
        m.put("nailSuitStatus", NailApi.of(server).hasSuit(id) ? 1 : 0);
        return m;
    }

    /** A picture as the viewers read it (model ImageUrl). */
    Map<String, Object> imageUrl(JsonObject p, String viewer, String albumId) {
        String id = str(p, "id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("galleryId", id);
        m.put("galleryName", str(p, "galleryName"));
        m.put("galleryType", "0");
        m.put("galleryUrl", img("pic" + id));
        m.put("galleryThumbnailUrl", img("pic" + id));
        m.put("hasCollection", picturesOf(viewer).contains(id));
        if (picturesOf(viewer).contains(id)) {
            m.put("collectId", id);
        }
        if (albumId != null) {
            m.put("albumId", albumId);
        }
        return m;
    }

    // ---- album detail, collections, related notes ----

    private void installAlbum() {
        server.route("/imi/tOcAlbumsInfo/getAlbumsDeatil4Front", (q, b) -> {
            String viewer = viewer(q);
            String id = ApiServer.text(b, "albumsId");
            JsonObject a = album(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("albumsId", id);
            m.put("albumsTitle", str(a, "albumsTitle"));
            m.put("albumsDescribe", str(a, "describe"));
            m.put("authorNickname", str(a, "author"));
            m.put("createTime", "2024-03-01 10:00:00");
            m.put("galleryUrl", img("album" + id));
            m.put("galleryThumbnailUrl", img("album" + id));
            List<Object> pictures = new ArrayList<>();
            for (JsonElement p : a.getAsJsonArray("pictures")) {
                pictures.add(imageUrl(picture(p.getAsString()), viewer, id));
            }
            m.put("pictureList", pictures);
            List<Object> colors = new ArrayList<>();
            for (JsonElement c : a.getAsJsonArray("colors")) {
                Color color = Color.decode(c.getAsString());
                Map<String, Object> col = new LinkedHashMap<>();
                col.put("hexName", c.getAsString());
                col.put("name", c.getAsString());
                col.put("r", String.valueOf(color.getRed()));
                col.put("g", String.valueOf(color.getGreen()));
                col.put("b", String.valueOf(color.getBlue()));
                colors.add(col);
            }
            m.put("ablumsColorDtoList", colors);
            m.put("hasPraise", praiseSet(id).contains(viewer));
            m.put("praiseNum", praiseSet(id).size());
            m.put("shareNum", shares.containsKey(id) ? shares.get(id).get() : 0);
            m.put("allConnection", albumsOf(viewer).contains(id));
            return m;
        });
        server.route("/imi/albums/detail/queryAlbumsRelArticleList4Fr", (q, b) -> {
            server.token(q);
            String id = ApiServer.text(b, "albumsId");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("articles")) {
                if (str(e, "albumsId").equals(id)) {
                    JsonObject n = e.getAsJsonObject().deepCopy();
                    n.addProperty("articleType", 1);
                    n.addProperty("ssenceType", 1);
                    n.addProperty("imagesFallsUrl", img("album" + id));
                    n.addProperty("imagesFallsLitimgUrl", img("album" + id));
                    n.addProperty("imagesFallsStandard", "300x400");
                    n.addProperty("creatorPortrait", img("user" + str(e, "creatorId")));
                    list.add(n);
                }
            }
            return page(list, b);
        });
        server.route("/imi/tOcAlbumsInfo/albumsCollection4Front", (q, b) -> {
            String uid = user(q);
            String id = ApiServer.text(b, "albumsId");
            album(id);
            String picture = ApiServer.text(b, "galleryId");
            if (!picture.isEmpty()) {
                picture(picture);
                picturesOf(uid).add(picture);
            } else if (!albumsOf(uid).add(id)) {
                throw new ApiServer.Refused("420015", "already collected");
            }
            return null;
        });
        server.route("/imi/tOcAlbumsInfo/albumsUnCollection4Front", (q, b) -> {
            String uid = user(q);
            String picture = ApiServer.text(b, "galleryId");
            if (!picture.isEmpty() && !b.get("allConnectionRemove").getAsBoolean()) {
                picturesOf(uid).remove(picture);
            } else {
                albumsOf(uid).remove(ApiServer.text(b, "albumsId"));
            }
            return null;
        });
        server.route("/imi/tOcAlbumsInfo/albumsBatchUnCollection4Front", (q, b) -> {
            String uid = user(q);
            if (b.has("albumsIdList")) {
                for (JsonElement e : b.getAsJsonArray("albumsIdList")) {
                    albumsOf(uid).remove(e.getAsString());
                }
            }
            return null;
        });
    }

    // ---- comments and replies (albums and articles) ----

    private void installComments() {
        server.route("/imi/tOcAlbumsComment/getAlbumsCommentList", (q, b) -> {
            server.token(q);
            String album = ApiServer.text(b, "albumsId");
            return page(comments(albumComments, c -> c.parentId.equals(album), albumReplies), b);
        });
        server.route("/imi/tOcAlbumsComment/addAlbumsComment", (q, b) -> {
            String uid = user(q);
            String album = ApiServer.text(b, "albumsId");
            album(album);
            albumComments.add(0, new Comment(nextId(), album, uid, content(b)));
            return null;
        });
        server.route("/imi/ugc/getCommentList4Fr", (q, b) -> {
            server.token(q);
            String article = ApiServer.text(b, "articleId");
            return page(comments(articleComments, c -> c.parentId.equals(article), articleReplies), b);
        });
        server.route("/imi/ugc/addComment4Fr", (q, b) -> {
            String uid = user(q);
            articleComments.add(0, new Comment(nextId(), ApiServer.text(b, "articleId"), uid, content(b)));
            return null;
        });
        installReplies("/imi/tOcAlbumsComment/getAlbumsCommentReplySimpleList",
                "/imi/tOcAlbumsComment/addAlbumsCommentReply",
                "/imi/tOcAlbumsComment/addAlbumsCommentReplyComplaint", albumComments, albumReplies);
        installReplies("/imi/ugc/getReplySimpleList4Fr", "/imi/ugc/addReply4Fr",
                "/imi/ugc/addReplyComplaint4Fr", articleComments, articleReplies);
        server.route("/imi/tOcAlbumsComment/deleteAlbumsCommentReply", (q, b) -> {
            String uid = user(q);
            Comment reply = find(albumReplies, ApiServer.text(b, "replyId"));
            if (!reply.uid.equals(uid)) {
                throw new ApiServer.Refused("403", "only the author can delete a reply");
            }
            albumReplies.remove(reply);
            return null;
        });
    }

    private void installReplies(String listPath, String addPath, String reportPath,
                                List<Comment> comments, List<Comment> replies) {
        server.route(listPath, (q, b) -> {
            server.token(q);
            String comment = ApiServer.text(b, "commentId");
            List<Object> list = new ArrayList<>();
            for (Comment r : replies) {
                if (r.parentId.equals(comment)) {
                    list.add(reply(r, replies));
                }
            }
            return page(list, b);
        });
        server.route(addPath, (q, b) -> {
            String uid = user(q);
            Comment comment = find(comments, ApiServer.text(b, "commentId"));
            Comment reply = new Comment(nextId(), comment.id, uid, content(b));
            // replyType "2" answers the comment itself, "3" answers the reply named by replyId.
            reply.replyType = ApiServer.text(b, "replyType");
            reply.replyId = ApiServer.text(b, "replyId");
            reply.toUid = toReply(reply.replyType) ? find(replies, reply.replyId).uid : comment.uid;
            replies.add(reply);
            return null;
        });
        server.route(reportPath, (q, b) -> {
            String uid = user(q);
            // The reported comment or reply must exist.
            String id = ApiServer.text(b, "commentId");
            if (comments.stream().noneMatch(c -> c.id.equals(id))) {
                find(replies, id);
            }
            reports.add(new Report(uid, b));
            return null;
        });
    }

    private List<Object> comments(List<Comment> comments, Predicate<Comment> which, List<Comment> replies) {
        List<Object> list = new ArrayList<>();
        for (Comment c : comments) {
            if (which.test(c)) {
                Map<String, Object> m = person(c);
                m.put("albumsId", c.parentId);
                long count = replies.stream().filter(r -> r.parentId.equals(c.id)).count();
                m.put("replyCount", String.valueOf(count));
                list.add(m);
            }
        }
        return list;
    }

    private Map<String, Object> reply(Comment r, List<Comment> replies) {
        Map<String, Object> m = person(r);
        m.put("replyType", r.replyType);
        m.put("replyId", r.replyId);
        m.put("toUid", r.toUid);
        m.put("toUidNickname", nickname(r.toUid));
        m.put("toUidHeadPortrait", img("user" + r.toUid));
        if (toReply(r.replyType)) {
            for (Comment to : replies) {
                if (to.id.equals(r.replyId)) {
                    m.put("tcontent", to.content);
                    m.put("tcontentStatus", "1");
                    m.put("tcreateTime", to.createTime);
                }
            }
        }
        return m;
    }

    static boolean toReply(String replyType) {
        return "3".equals(replyType) || "1".equals(replyType);
    }

    /** A comment a user left on an album. */
    public Comment addAlbumComment(String albumId, String uid, String content) {
        album(albumId);
        Comment c = new Comment(nextId(), albumId, uid, content);
        albumComments.add(0, c);
        return c;
    }

    private Map<String, Object> person(Comment c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("uid", c.uid);
        m.put("nickname", nickname(c.uid));
        m.put("headPortrait", img("user" + c.uid));
        m.put("content", c.content);
        m.put("contentStatus", "1");
        m.put("createTime", c.createTime);
        return m;
    }

    private static Comment find(List<Comment> list, String id) {
        for (Comment c : list) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw new ApiServer.Refused("420016", "comment not found");
    }

    private static String content(JsonObject body) {
        String content = ApiServer.text(body, "content").trim();
        if (content.isEmpty()) {
            throw new ApiServer.Refused("400", "content is empty");
        }
        return content;
    }

    private String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    // ---- gallery: hot pictures, picture collection and detail, DIY pictures ----

    private void installGallery() {
        server.route("/imi/tOcGalleryInfo/getPicList4HotMi", (q, b) -> {
            String viewer = viewer(q);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("pictures")) {
                if (e.getAsJsonObject().get("hot").getAsBoolean()) {
                    list.add(imageUrl(e.getAsJsonObject(), viewer, null));
                }
            }
            return page(list, b);
        });
        server.route("/imi/tOcGalleryInfo/singelPicCollectionForMi", (q, b) -> {
            String uid = user(q);
            boolean add = "1".equals(ApiServer.text(b, "collectStatus"));
            if (b.has("picList")) {
                for (JsonElement e : b.getAsJsonArray("picList")) {
                    String id = str(e, "galleryId");
                    if (!"1".equals(str(e, "collectionType")) && !"3".equals(str(e, "collectionType"))) {
                        picture(id);
                    }
                    if (add) {
                        picturesOf(uid).add(id);
                    } else {
                        picturesOf(uid).remove(id);
                    }
                }
            }
            return null;
        });
        server.route("/imi/tOcGalleryInfo/getPicDetailForMi", (q, b) -> {
            String viewer = viewer(q);
            String id = ApiServer.text(b, "id");
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> diy = diy(viewer, id);
            if (diy != null) {
                m.put("id", id);
                m.put("galleryName", diy.get("galleryName"));
                m.put("galleryUrl", diy.get("galleryUrl"));
                m.put("galleryDescribe", "");
            } else {
                JsonObject p = picture(id);
                m.put("id", id);
                m.put("galleryName", str(p, "galleryName"));
                m.put("galleryUrl", img("pic" + id));
                m.put("galleryDescribe", str(p, "describe"));
                m.put("galleryOutId", "P" + id);
            }
            m.put("isCollection", picturesOf(viewer).contains(id) ? "1" : "0");
            m.put("collectionType", ApiServer.text(b, "collectionType"));
            return m;
        });
        server.route("/imi/tOcGalleryInfo/addDiyPic", (q, b) -> {
            String uid = user(q);
            String url = ApiServer.text(b, "galleryUrl");
            if (url.isEmpty()) {
                throw new ApiServer.Refused("400", "galleryUrl is empty");
            }
            String id = nextId();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("galleryId", id);
            m.put("galleryName", ApiServer.text(b, "galleryName"));
            m.put("galleryUrl", url);
            m.put("galleryThumbnailUrl", ApiServer.text(b, "galleryThumbnailUrl"));
            m.put("galleryType", ApiServer.text(b, "collectionType"));
            diyPictures.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(m);
            picturesOf(uid).add(id);
            return Collections.singletonMap("pictureId", id);
        });
    }

    private Map<String, Object> diy(String uid, String id) {
        for (Map<String, Object> m : diyPictures.getOrDefault(uid, Collections.emptyList())) {
            if (id.equals(m.get("id"))) {
                return m;
            }
        }
        return null;
    }

    // ---- pad login by QR code ----

    /** A pad asks for a login code, which it shows as a QR code; it is 32 characters long. */
    public String padCode() {
        String code = UUID.randomUUID().toString().replace("-", "");
        padSessions.put(code, new PadSession());
        return code;
    }

    /** The pad takes up the login a user authorized for its code; false while none is authorized. */
    public boolean padTakesLogin(String code) {
        PadSession session = padSessions.get(code);
        if (session == null || session.uid == null) {
            return false;
        }
        session.padLoggedIn = true;
        return true;
    }

    private void installPadLogin() {
        server.route("/oauth/build-scan-code-connect", (q, b) -> {
            String uid = user(q);
            PadSession session = padSessions.get(ApiServer.text(b, "authorizeId"));
            if (session == null) {
                throw new ApiServer.Refused("105003", "unknown code");
            }
            if (session.uid != null || System.currentTimeMillis() - session.issued > PAD_CODE_SECONDS * 1000) {
                throw new ApiServer.Refused("105002", "code expired");
            }
            session.uid = uid;
            return null;
        });
        server.route("/oauth/get-scan-code-login", (q, b) -> {
            String uid = user(q);
            for (PadSession session : padSessions.values()) {
                if (uid.equals(session.uid) && session.padLoggedIn) {
                    return Collections.singletonMap("uid", uid);
                }
            }
            throw new ApiServer.Refused("105004", "no pad logged in");
        });
        server.route("/oauth/logout-scan-code-login", (q, b) -> {
            String uid = user(q);
            boolean any = false;
            for (PadSession session : padSessions.values()) {
                if (uid.equals(session.uid) && session.padLoggedIn) {
                    session.padLoggedIn = false;
                    any = true;
                }
            }
            if (!any) {
                throw new ApiServer.Refused("105004", "no pad logged in");
            }
            return null;
        });
    }

    // ---- helpers ----

    /** One page of a list, by the body's currentPage (from 1) and pageSize, with its paging fields. */
    private static List<Object> page(List<Object> list, JsonObject body) {
        return new ApiServer.Page(list, body);
    }

    private static String str(JsonElement e, String name) {
        return ApiServer.text(e.getAsJsonObject(), name);
    }
}
