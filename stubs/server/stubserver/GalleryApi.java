/*
 * Replacement server part for the Gallery tab, search, favourites, messages, contributions and
 * shares (stand-in for the real backend). It works on ContentApi's data and state (pictures,
 * albums, tags, the users' collections, album replies, the DIY pictures users uploaded) and on
 * CommunityApi's (posts, comments and replies). Kept here: the review state of shared DIY pictures
 * and of posts, which replies each user has read or deleted from its messages, and the platform's
 * broadcasts (stubs/server/data/broadcasts.json).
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GalleryApi {

    private static final Map<ApiServer, GalleryApi> INSTANCES = new ConcurrentHashMap<>();

    /** Review states of a shared picture or a post, as the app filters them. */
    public static final String IN_REVIEW = "1", ADOPTED = "2", PUBLISHED = "3";

    private final ApiServer server;
    private final ContentApi content;
    private final JsonArray broadcasts;
    /** Review state of the DIY pictures users uploaded and of the posts, by id (absent: in review). */
    private final Map<String, String> shareStatus = new ConcurrentHashMap<>();
    private final Map<String, String> postStatus = new ConcurrentHashMap<>();
    /** User -> ids of the replies it has read; user -> ids of the replies it deleted from its messages. */
    public final Map<String, Set<String>> readReplies = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> deletedReplies = new ConcurrentHashMap<>();

    /** The gallery part of a server. */
    public static GalleryApi of(ApiServer server) {
        return INSTANCES.get(server);
    }

    public static void install(ApiServer server) {
        INSTANCES.put(server, new GalleryApi(server));
    }

    private GalleryApi(ApiServer server) {
        this.server = server;
        this.content = ContentApi.of(server);
        try {
            broadcasts = JsonParser.parseString(Files.readString(Path.of("stubs/server/data/broadcasts.json"),
                    StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/data/broadcasts.json", e);
        }
        for (JsonElement e : broadcasts) {
            server.files.put("/img/broadcast" + text(e, "id") + ".png", ContentApi.png("broadcast" + text(e, "id")));
        }
        installPictures();
        installCollections();
        installMessages();
        installContributions();
    }

    /** The review of a shared DIY picture: IN_REVIEW, PUBLISHED or ADOPTED. */
    public void reviewShare(String pictureId, String status) {
        shareStatus.put(pictureId, status);
    }

    /** The review of a post. */
    public void reviewPost(String postId, String status) {
        postStatus.put(postId, status);
    }

    // ---- newest pictures and search by tag or name, tags, album keywords, shared pictures ----

    private void installPictures() {
        server.route("/imi/tOcGalleryInfo/getPicList4MiByidOrTag", (q, b) -> {
            String viewer = server.viewerId(q);
            String name = ApiServer.text(b, "name").trim().toLowerCase();
            JsonArray pictures = content.data.getAsJsonArray("pictures");
            List<Object> list = new ArrayList<>();
            // The newest picture comes first.
            for (int i = pictures.size() - 1; i >= 0; i--) {
                JsonObject p = pictures.get(i).getAsJsonObject();
                if (name.isEmpty() || text(p, "galleryName").toLowerCase().contains(name)
                        || tagsOf(text(p, "id")).contains(name)) {
                    list.add(content.imageUrl(p, viewer, null));
                }
            }
            return new ApiServer.Page(list, b);
        });
        server.route("/imi/tOcTagInfo/queryAllTagInfoForMi", (q, b) -> {
            server.token(q);
            // The album tags, and of them the ones pictures carry.
            List<Object> tags = new ArrayList<>();
            List<Object> pictureTags = new ArrayList<>();
            for (JsonElement t : content.data.getAsJsonArray("tags")) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("id", text(t, "id"));
                tag.put("tagName", text(t, "tagName"));
                tags.add(tag);
                boolean onPictures = false;
                for (JsonElement a : content.data.getAsJsonArray("albums")) {
                    onPictures |= text(a, "tagId").equals(text(t, "id")) && a.getAsJsonObject().getAsJsonArray("pictures").size() > 0;
                }
                if (onPictures) {
                    pictureTags.add(tag);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("firstTagSearchList", tags);
            m.put("secondTagSearchList", pictureTags);
            return m;
        });
        server.route("/imi/tOcAlbumsInfo/queryAlbumsKeyWord4Fr", (q, b) -> {
            server.token(q);
            // The words album titles start with, each once.
            Set<String> words = new LinkedHashSet<>();
            for (JsonElement a : content.data.getAsJsonArray("albums")) {
                words.add(text(a, "albumsTitle").trim().split("\\s+")[0]);
            }
            return new ArrayList<>(words);
        });
        server.route("/imi/tOcGalleryInfo/getPicList4UserUpLoadMi", (q, b) -> {
            String viewer = server.viewerId(q);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : diys()) {
                String status = status(e.getValue());
                if (PUBLISHED.equals(status) || ADOPTED.equals(status)) {
                    Map<String, Object> d = e.getValue();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", d.get("id"));
                    m.put("galleryOutId", "U" + d.get("id"));
                    m.put("nickname", content.nickname(e.getKey()));
                    m.put("creatorId", e.getKey());
                    m.put("headPortrait", content.img("user" + e.getKey()));
                    m.put("isCollection", content.picturesOf(viewer).contains(d.get("id")) ? "1" : "0");
                    m.put("galleryName", d.get("galleryName"));
                    m.put("galleryUrl", d.get("galleryUrl"));
                    list.add(m);
                }
            }
            return new ApiServer.Page(list, b);
        });
        server.route("/imi/tOcGalleryInfo/queryDiyPic", (q, b) -> {
            String uid = server.userId(q);
            String status = ApiServer.text(b, "galleryStatus");
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : diys()) {
                if (e.getKey().equals(uid) && (status.isEmpty() || status.equals(status(e.getValue())))) {
                    Map<String, Object> m = new LinkedHashMap<>(e.getValue());
                    m.put("galleryStatus", status(e.getValue()));
                    list.add(m);
                }
            }
            return new ApiServer.Page(list, b);
        });
    }

    /** Ids and lower-case names of the tags of the albums a picture is in. */
    private Set<String> tagsOf(String pictureId) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement a : content.data.getAsJsonArray("albums")) {
            if (a.getAsJsonObject().getAsJsonArray("pictures").contains(new com.google.gson.JsonPrimitive(pictureId))) {
                for (JsonElement t : content.data.getAsJsonArray("tags")) {
                    if (text(t, "id").equals(text(a, "tagId"))) {
                        names.add(text(t, "id"));
                        names.add(text(t, "tagName").toLowerCase());
                    }
                }
            }
        }
        return names;
    }

    /** Every user's DIY pictures (owner, picture), the newest first. */
    private List<Map.Entry<String, Map<String, Object>>> diys() {
        List<Map.Entry<String, Map<String, Object>>> all = new ArrayList<>();
        content.diyPictures.forEach((uid, pictures) -> pictures.forEach(p -> all.add(Map.entry(uid, p))));
        all.sort(Comparator.comparing((Map.Entry<String, Map<String, Object>> e) -> number(e.getValue().get("id"))).reversed());
        return all;
    }

    private String status(Map<String, Object> diy) {
        return shareStatus.getOrDefault(String.valueOf(diy.get("id")), IN_REVIEW);
    }

    // ---- collected pictures and albums ----

    private void installCollections() {
        server.route("/imi/tOcGalleryInfo/getMyPicCollectionListIM", (q, b) -> {
            String uid = server.userId(q);
            List<String> ids = new ArrayList<>(content.picturesOf(uid));
            ids.sort(Comparator.comparing(GalleryApi::number).reversed());
            List<Object> list = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> m = collected(id, uid);
                if (m != null) {
                    list.add(m);
                }
            }
            return new ApiServer.Page(list, b);
        });
        server.route("/imi/tOcGalleryInfo/getMyPicAlbumsCollectionMI", (q, b) -> {
            String uid = server.userId(q);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : content.data.getAsJsonArray("albums")) {
                String id = text(e, "albumsId");
                if (content.albumsOf(uid).contains(id)) {
                    List<Object> pictures = new ArrayList<>();
                    for (JsonElement p : e.getAsJsonObject().getAsJsonArray("pictures")) {
                        pictures.add(content.imageUrl(content.picture(p.getAsString()), uid, id));
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", id);
                    m.put("albumsId", id);
                    m.put("coverGalleryUrl", content.img("album" + id));
                    m.put("coverGalleryThumbnailUrl", content.img("album" + id));
                    m.put("galleryList", pictures);
                    m.put("picNum", String.valueOf(pictures.size()));
                    m.put("createTime", "2024-03-01 10:00:00");
                    m.put("albumsStatus", "1");
                    list.add(m);
                }
            }
            return new ApiServer.Page(list, b);
        });
    }

    /** A collected picture: one of the gallery's, or a DIY picture a user uploaded; null if gone. */
    private Map<String, Object> collected(String id, String uid) {
        for (JsonElement p : content.data.getAsJsonArray("pictures")) {
            if (text(p, "id").equals(id)) {
                return content.imageUrl(p.getAsJsonObject(), uid, null);
            }
        }
        for (Map.Entry<String, Map<String, Object>> e : diys()) {
            if (id.equals(e.getValue().get("id"))) {
                Map<String, Object> m = new LinkedHashMap<>(e.getValue());
                m.put("hasCollection", true);
                m.put("collectId", id);
                return m;
            }
        }
        return null;
    }

    // ---- reply messages, notices and broadcasts ----

    private void installMessages() {
        // The replies others left on the user's album comments and replies.
        server.route("/imi/tOcAlbumsComment/getAlbumsCommentReplyMessages", (q, b) -> {
            String uid = server.userId(q);
            List<Object> list = new ArrayList<>();
            for (ContentApi.Comment r : newestFirst(content.albumReplies)) {
                if (r.toUid.equals(uid) && !r.uid.equals(uid) && !of(deletedReplies, uid).contains(r.id)) {
                    list.add(message(r, uid));
                }
            }
            return new ApiServer.Page(list, b);
        });
        server.route("/imi/tOcAlbumsComment/updateAlbumsReplyMessage", (q, b) -> {
            String uid = server.userId(q);
            String id = ApiServer.text(b, "replyId");
            if (content.albumReplies.stream().noneMatch(r -> r.id.equals(id) && r.toUid.equals(uid))) {
                throw new ApiServer.Refused("420016", "message not found");
            }
            if ("1".equals(ApiServer.text(b, "readStatus"))) {
                of(readReplies, uid).add(id);
            }
            if ("1".equals(ApiServer.text(b, "readDeleteStatus"))) {
                of(deletedReplies, uid).add(id);
            }
            return null;
        });
        // Notices: the replies others left on the user's comments in the community.
        server.route("/mi/user/msg/notice/list", (q, b) -> {
            String uid = server.userId(q);
            CommunityApi community = CommunityApi.of(server);
            List<Object> list = new ArrayList<>();
            for (CommunityApi.Comment r : community.replies) {
                if (!r.uid.equals(uid) && community.comments.stream().anyMatch(c -> c.id.equals(r.targetId) && c.uid.equals(uid))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("replyId", r.id);
                    m.put("commentId", r.targetId);
                    m.put("replyUser", content.nickname(r.uid));
                    m.put("replyAvatarPicUrl", content.img("user" + r.uid));
                    m.put("replyTime", String.valueOf(r.time));
                    list.add(0, m);
                }
            }
            return Collections.singletonMap("data", new ApiServer.Page(list, byPageNo(b)));
        });
        server.route("/mi/user/msg/broadcast/list", (q, b) -> {
            server.userId(q);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : broadcasts) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", text(e, "id"));
                m.put("title", text(e, "title"));
                m.put("description", text(e, "description"));
                m.put("broadcastAvatarPicUrl", content.img("broadcast" + text(e, "id")));
                list.add(m);
            }
            return Collections.singletonMap("data", new ApiServer.Page(list, byPageNo(b)));
        });
        server.route("/mi/user/msg/broadcast", (q, b) -> {
            server.token(q);
            for (JsonElement e : broadcasts) {
                if (text(e, "id").equals(ApiServer.text(b, "key"))) {
                    return Collections.singletonMap("content", text(e, "content"));
                }
            }
            throw new ApiServer.Refused("420018", "broadcast not found");
        });
    }

    /** A reply as the message screen reads it (model CommentMessage), with what it answers. */
    private Map<String, Object> message(ContentApi.Comment r, String uid) {
        String toId = ContentApi.toReply(r.replyType) ? r.replyId : r.parentId;
        ContentApi.Comment to = null;
        for (ContentApi.Comment c : ContentApi.toReply(r.replyType) ? content.albumReplies : content.albumComments) {
            to = c.id.equals(toId) ? c : to;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("createTime", r.createTime);
        m.put("replyId", r.parentId);
        m.put("nickname", content.nickname(r.uid));
        m.put("uid", r.uid);
        m.put("headPortrait", content.img("user" + r.uid));
        m.put("content", r.content);
        m.put("contentStatus", "1");
        m.put("commentId", r.parentId);
        m.put("ctUid", uid);
        m.put("ctNickName", content.nickname(uid));
        m.put("ctHeadPortrait", content.img("user" + uid));
        // What the reply answers may have been deleted since.
        m.put("ctCreateTime", to == null ? "" : to.createTime);
        m.put("ctContent", to == null ? "" : to.content);
        m.put("ctContentStatus", to == null ? "0" : "1");
        m.put("replyType", ContentApi.toReply(r.replyType) ? "3" : "1");
        m.put("readStatus", of(readReplies, uid).contains(r.id) ? "1" : "0");
        m.put("readDeleteStatus", "0");
        return m;
    }

    // ---- the user's community posts ----

    private void installContributions() {
        server.route("/mi/community/article/list/user", (q, b) -> {
            String uid = server.userId(q);
            String status = ApiServer.text(b, "status");
            List<CommunityApi.Topic> posts = new ArrayList<>(CommunityApi.of(server).topics.values());
            posts.sort(Comparator.comparing((CommunityApi.Topic t) -> number(t.id)).reversed());
            List<Object> list = new ArrayList<>();
            for (CommunityApi.Topic p : posts) {
                String state = postStatus.getOrDefault(p.id, IN_REVIEW);
                if (p.uid.equals(uid) && p.published && (status.isEmpty() || status.equals(state))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", p.id);
                    m.put("title", p.title);
                    m.put("summary", p.content.replaceAll("<[^>]*>", "").trim());
                    m.put("time", String.valueOf(p.time));
                    list.add(m);
                }
            }
            return Collections.singletonMap("data", new ApiServer.Page(list, byPageNo(b)));
        });
    }

    // ---- helpers ----

    private static List<ContentApi.Comment> newestFirst(List<ContentApi.Comment> comments) {
        List<ContentApi.Comment> list = new ArrayList<>(comments);
        Collections.reverse(list);
        return list;
    }

    private static Set<String> of(Map<String, Set<String>> map, String uid) {
        return map.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    private static long number(Object id) {
        return Long.parseLong(String.valueOf(id));
    }

    /** The body with its pageNo as currentPage: the /mi/ lists page by pageNo. */
    private static JsonObject byPageNo(JsonObject body) {
        JsonObject copy = body.deepCopy();
        copy.addProperty("currentPage", ApiServer.text(body, "pageNo"));
        return copy;
    }

    private static String text(JsonElement e, String name) {
        return ApiServer.text(e.getAsJsonObject(), name);
    }
}
