/*
 * Part of the replacement API server (stand-in for tests and the start command): the profile
 * area. The profile of each account of the server's one user store (AccountApi), head-picture
 * uploads served back as files, the industry and area lists from stubs/server/data in the
 * request's language, the agreement pages the
 * settings open, and the app's update package, served with Range support. The IoT cloud's side of the app's own update check (thing/ota/firmware/get over
 * the LinkKit stand-in) answers from the same state: a zip of the app-version JSON it serves, which
 * also lists the printer's modules that other parts add.
 */
package stubserver;

import com.aliyun.alink.linkkit.api.LinkKit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ProfileApi {

    /** The profile fields of /users/detail that /users/update may change. */
    private static final String[] EDITABLE = {"nickname", "headPortrait", "headPortraitThumbnail", "sex",
            "birthday", "mobile", "city", "industry", "industryId", "introduce"};
    private static final Map<ApiServer, ProfileApi> INSTANCES = new ConcurrentHashMap<>();

    /** One account: its profile (wire names; the user store's map) */
    public static class Account {
        public final String token;
        public final Map<String, String> profile;

        Account(String token, Map<String, String> profile) {
            this.token = token;
            this.profile = profile;
        }

        public String userId() {
            return profile.get("userId");
        }
    }

    private final ApiServer server;
    private final Map<String, Account> byUserId = new ConcurrentHashMap<>();

    /**
     * The newest app version (at first the one the app runs: nothing to offer), its package and
     * whether it must be installed. The app's IoT check reads a version as its digits joined
     * ("1.1.1558" is 111558), so a newer one is e.g. "1.1.1600".
     */
    public volatile String latestVersion = "1.1.1558";
    public volatile boolean strongVersion;
    public volatile byte[] updatePackage;
    /** Where the update package and the debug screen's test package are served. */
    public static final String UPDATE_PATH = "/updates/anjou-release.apk";
    public static final String DEBUG_PACKAGE_PATH = "/apps/14_android_app_CN/app-release.apk";
    /** Where the app-version zip is served, its JSON and revision (the zip's version). */
    public static final String APP_JSON_PATH = "/ota/app-version.zip";
    private String appJson;
    private int appJsonRevision;
    /** The printer's modules offered beside the app's own (FactoryApi adds the Wi-Fi module's firmware). */
    public final List<java.util.function.Supplier<Map<String, Object>>> deviceModules = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The language of the last list request. */
    public volatile String lastLanguage;

    public static void install(ApiServer server) {
        ProfileApi api = new ProfileApi(server);
        INSTANCES.put(server, api);
        server.route("/users/detail", (q, b) -> api.account(q).profile);
        server.route("/users/update", (q, b) -> api.update(api.account(q), b));
        server.route("/file/picture-upload/single", (q, b) -> api.upload(q, b));
        server.route("/imi/cms/industryorarea/industry/list", (q, b) -> api.list("industry.json", q));
        server.route("/imi/cms/industryorarea/area/list", (q, b) -> api.list("area.json", q));
        for (String page : new String[]{"userAagreement", "privacyAgreement"}) {
            String title = page.startsWith("user") ? "User agreement" : "Privacy policy";
            server.files.put("/user_agreement/" + page + "En.html", page(title, "The terms of using Anjou Nail."));
            server.files.put("/user_agreement/" + page + "Zh.html",
                    page(page.startsWith("user") ? "用户协议" : "隐私政策", "使用安久美甲的条款。"));
        }
        api.setUpdatePackage(api.packageBytes(3 * 1024 * 1024));
        LinkKit.getInstance().answer("/thing/ota/firmware/get", request -> new Gson().toJson(api.firmware()));
    }

    /** The profile part of the server. */
    public static ProfileApi of(ApiServer server) {
        return INSTANCES.get(server);
    }

    private ProfileApi(ApiServer server) {
        this.server = server;
    }

    /** Registers an account with a nickname in the server's user store and signs it in, as a login would. */
    public Account register(String nickname) {
        AccountApi accounts = AccountApi.of(server);
        AccountApi.Account user = accounts.addUser(null, nickname);
        user.profile.put("uid", "U" + user.userId);
        Account account = new Account(accounts.signIn(user), user.profile);
        byUserId.put(user.userId, account);
        return account;
    }

    private static byte[] page(String title, String text) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Ends the account's session, as a logout on another device would. */
    public void endSession(Account account) {
        AccountApi.of(server).logout(account.token);
    }

    /** Whether the account's session was ended (through /oauth/logout). */
    public boolean loggedOut(Account account) {
        return AccountApi.of(server).user(account.token) == null;
    }

    /** Replaces the update package, served at UPDATE_PATH and DEBUG_PACKAGE_PATH. */
    public void setUpdatePackage(byte[] bytes) {
        updatePackage = bytes;
        server.files.put(UPDATE_PATH, bytes);
        server.files.put(DEBUG_PACKAGE_PATH, bytes);
    }

    /** The account of the request's access token (401 for the app's own token). */
    private Account account(Map<String, String> query) {
        AccountApi.Account user = AccountApi.of(server).user(server.token(query));
        if (user == null) {
            throw new ApiServer.Refused("401", "access token invalid");
        }
        return byUserId.computeIfAbsent(user.userId, id -> new Account(query.get("access_token"), user.profile));
    }

    private Object update(Account account, JsonObject body) {
        if (body.has("sex") && !body.get("sex").getAsString().matches("[12]")) {
            throw new ApiServer.Refused("400", "sex must be 1 or 2");
        }
        if (body.has("birthday") && !body.get("birthday").getAsString().matches("\\d{8}")) {
            throw new ApiServer.Refused("400", "birthday must be yyyyMMdd");
        }
        if (body.has("nickname") && body.get("nickname").getAsString().isBlank()) {
            throw new ApiServer.Refused("400", "nickname is empty");
        }
        if (body.has("industryId") && findName("industry.json", ApiServer.text(body, "industryId")) == null) {
            throw new ApiServer.Refused("400", "no such industry");
        }
        for (String field : EDITABLE) {
            if (body.has(field) && !body.get(field).isJsonNull()) {
                account.profile.put(field, body.get(field).getAsString());
            }
        }
        return null;
    }

    /** The target ids DIY pictures are uploaded under: the picture viewer's (ImagePreviewDialog2), the editor's (DiyEditView: cloud, community). */
    static final java.util.Set<String> DIY_UPLOAD_KEYS = java.util.Set.of("YOUR_UPLOAD_APP_KEY",
            "cb8b8835e5f84249958f01d1b2f47b07", "48d1cd1ef8d846d98897cf68f12dba01");

    Object upload(Map<String, String> query, JsonObject body) {
        server.token(query);
        // A head picture names its owner as target and is filed under the owner's user id; a DIY
        // picture names a DIY upload key (sent with the app's token: no user is known until addDiyPic).
        String target = ApiServer.text(body, "targetid");
        AccountApi.Account owner = AccountApi.of(server).byUserId(target);
        if (owner == null && !DIY_UPLOAD_KEYS.contains(target)) {
            throw new ApiServer.Refused("400", "unknown target id");
        }
        String url = server.keep(body, owner == null ? "diy-" : owner.userId + "-", "png");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pictureName", url.substring(url.lastIndexOf('/') + 1));
        data.put("pictureUrl", url);
        data.put("thumbnailPictureUrl", url);
        return data;
    }

    /** Bytes of an uploaded picture at its URL, or null. */
    public byte[] picture(String url) {
        return url == null ? null : server.files.get("/" + url.substring(server.url().length()));
    }

    private Object list(String file, Map<String, String> query) {
        server.token(query);
        lastLanguage = query.get("language");
        String language = "zh".equals(lastLanguage) ? "zh" : "en";
        List<Map<String, String>> items = new ArrayList<>();
        for (JsonElement element : data(file)) {
            JsonObject entry = element.getAsJsonObject();
            Map<String, String> item = new LinkedHashMap<>();
            item.put("id", entry.get("id").getAsString());
            item.put("name", entry.get(language).getAsString());
            items.add(item);
        }
        return items;
    }

    private String findName(String file, String id) {
        for (JsonElement element : data(file)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject().get("en").getAsString();
            }
        }
        return null;
    }

    private static JsonArray data(String file) {
        File dir = new File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/server/data");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, file).toPath()),
                    StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The cloud's answer to the app's firmware/get: the version, URL and MD5 of the app-version
     * zip. The zip holds the JSON the app reads (model, and the android module with the latest
     * version, the package's URL and MD5 and whether it is forced); it gets a new revision
     * whenever that JSON changes.
     */
    private synchronized Map<String, Object> firmware() {
        Map<String, Object> module = new LinkedHashMap<>();
        module.put("name", "android");
        module.put("version", latestVersion);
        module.put("url", server.url() + UPDATE_PATH.substring(1));
        module.put("md5", FactoryApi.md5(updatePackage));
        module.put("forceUpdate", strongVersion);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("information", Collections.singletonMap("model", "cbl008"));
        List<Map<String, Object>> modules = new ArrayList<>(Collections.singletonList(module));
        deviceModules.forEach(m -> modules.add(m.get()));
        json.put("modules", modules);
        String text = new Gson().toJson(json);
        if (!text.equals(appJson)) {
            appJson = text;
            appJsonRevision++;
            json.put("version", String.valueOf(appJsonRevision));
            server.files.put(APP_JSON_PATH, zip("app_version.json", new Gson().toJson(json)));
        }
        byte[] zip = server.files.get(APP_JSON_PATH);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", String.valueOf(appJsonRevision));
        data.put("url", server.url() + APP_JSON_PATH.substring(1));
        data.put("md5", FactoryApi.md5(zip));
        data.put("size", zip.length);
        return data;
    }

    private static byte[] zip(String name, String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** A placeholder package: a zip header followed by a repeating pattern. */
    private byte[] packageBytes(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31 + i / 251);
        }
        bytes[0] = 'P';
        bytes[1] = 'K';
        return bytes;
    }
}
