/*
 * Part of the replacement API server (stand-in for tests and the start command): the printer's side
 * of the cloud. The factory monitor (env-proxy api/factorymonitor/*) keeps the answers uploaded per
 * device, application and question (the calibration result) and gives the last one back. The
 * printer's Wi-Fi module firmware (stubs/server/data/device/mt7628-<version>.bin) is served with its
 * MD5 and offered as the "mt7628" module of the app-version JSON (ProfileApi). The remote config
 * (stubs/server/data/device/AnjouNailConfigFile.json) is answered to the IoT config request
 * (thing/config/get over the LinkKit stand-in) and served with its zips, each built from the data
 * folder of its name, with their URLs and MD5s.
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
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FactoryApi {

    private static final Map<ApiServer, FactoryApi> INSTANCES = new ConcurrentHashMap<>();
    public static final String FIRMWARE_PATH = "/ota/device/mt7628.bin";
    public static final String CONFIG_PATH = "/ota/device/AnjouNailConfigFile.json";

    private final ApiServer server;
    private final File data = new File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/server/data/device");
    /** Uploaded answers by "sn/applicationId/questionId". */
    private final Map<String, Map<String, Object>> answers = new ConcurrentHashMap<>();
    private volatile String firmwareVersion;
    /** The remote config's test device list (empty: every device) and the zips it lists. */
    private volatile String[] testDevices;
    private volatile List<String> zips;

    public static void install(ApiServer server) {
        FactoryApi api = new FactoryApi(server);
        INSTANCES.put(server, api);
        server.route("/api/factorymonitor/uploadSignleAnswer", (q, b) -> api.upload(q, b));
        server.route("/api/factorymonitor/getAnswer", (q, b) -> {
            server.token(q);
            return api.answers.get(key(b));
        });
        File[] firmware = api.data.listFiles((dir, name) -> name.startsWith("mt7628-") && name.endsWith(".bin"));
        api.setFirmware(read(firmware[0]), firmware[0].getName().replaceAll("^mt7628-|\\.bin$", ""));
        ProfileApi.of(server).deviceModules.add(api::firmwareModule);
        api.setConfig(new Gson().fromJson(api.configFile().get("testDeviceList"), String[].class),
                "inkDropsTest.zip", "extra_files.zip", "model.zip");
        LinkKit.getInstance().answer("/thing/config/get", request -> api.configAnswer());
    }

    public static FactoryApi of(ApiServer server) {
        return INSTANCES.get(server);
    }

    private FactoryApi(ApiServer server) {
        this.server = server;
    }

    private static String key(JsonObject body) {
        return ApiServer.text(body, "sn") + "/" + ApiServer.text(body, "applicationId") + "/" + ApiServer.text(body, "questionId");
    }

    private Object upload(Map<String, String> query, JsonObject body) {
        server.token(query);
        if (ApiServer.text(body, "sn").isEmpty()) {
            throw new ApiServer.Refused("400", "sn missing");
        }
        String now = String.valueOf(System.currentTimeMillis());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("sn", ApiServer.text(body, "sn"));
        answer.put("applicationId", ApiServer.text(body, "applicationId"));
        answer.put("querstionId", ApiServer.text(body, "questionId"));
        answer.put("answer", ApiServer.text(body, "answer"));
        answer.put("creator", ApiServer.text(body, "creator"));
        answer.put("describeJson", ApiServer.text(body, "describeJson"));
        Map<String, Object> old = answers.get(key(body));
        answer.put("createTime", old != null ? old.get("createTime") : now);
        answer.put("modifyTime", now);
        answers.put(key(body), answer);
        return true;
    }

    /** The answer uploaded last for a device and question, as getAnswer gives it; null if none. */
    public Map<String, Object> answer(String sn, String applicationId, String questionId) {
        return answers.get(sn + "/" + applicationId + "/" + questionId);
    }

    /** Serves a firmware image of the Wi-Fi module and offers it (see firmwareModule). */
    public void setFirmware(byte[] image, String version) {
        server.files.put(FIRMWARE_PATH, image);
        firmwareVersion = version;
    }

    /** The firmware module as the app-version JSON lists it: name, version, url, MD5 of the file served. */
    private Map<String, Object> firmwareModule() {
        Map<String, Object> module = new LinkedHashMap<>();
        module.put("name", "mt7628");
        module.put("version", firmwareVersion);
        module.put("url", server.url() + FIRMWARE_PATH.substring(1));
        module.put("md5", md5(server.files.get(FIRMWARE_PATH)));
        return module;
    }

    /** From the next config request on, the remote config has this test device list and only the named zips. */
    public void setConfig(String[] testDevices, String... zips) {
        this.testDevices = testDevices;
        this.zips = Arrays.asList(zips);
    }

    private JsonObject configFile() {
        return JsonParser.parseString(new String(read(new File(data, "AnjouNailConfigFile.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * The IoT answer to thing.config.get: where the config file is, its size and signature. The
     * config of the data file is served with the test device list and the zips set, each zip
     * served with its URL and MD5.
     */
    private String configAnswer() {
        JsonObject json = configFile();
        json.add("testDeviceList", new Gson().toJsonTree(testDevices));
        JsonArray modules = new JsonArray();
        for (JsonElement element : json.getAsJsonArray("modules")) {
            JsonObject module = element.getAsJsonObject();
            String name = module.get("name").getAsString();
            if (!zips.contains(name)) continue;
            byte[] zip = zip(new File(data, name.replace(".zip", "")));
            String path = "/ota/device/" + name;
            server.files.put(path, zip);
            module.addProperty("url", server.url() + path.substring(1));
            module.addProperty("md5", md5(zip));
            modules.add(module);
        }
        json.add("modules", modules);
        byte[] file = json.toString().getBytes(StandardCharsets.UTF_8);
        server.files.put(CONFIG_PATH, file);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("configId", md5(file).substring(0, 12));
        data.put("configSize", file.length);
        data.put("sign", md5(file));
        data.put("signMethod", "Md5");
        data.put("getType", "file");
        data.put("url", server.url() + CONFIG_PATH.substring(1));
        return new Gson().toJson(data);
    }

    /** The files of a folder, by name, in one zip. */
    private static byte[] zip(File folder) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            File[] files = folder.listFiles();
            Arrays.sort(files);
            for (File file : files) {
                ZipEntry entry = new ZipEntry(file.getName());
                // the file's own time, so the same files make the same zip (and MD5) every time
                entry.setTime(file.lastModified());
                out.putNextEntry(entry);
                out.write(read(file));
                out.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(file.getPath(), e);
        }
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
