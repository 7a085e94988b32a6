/*
 * Replacement server part for "my devices" (stand-in for the real backend): the printers each user
 * has bound, in memory, with the Wi-Fi and LAN address the app reports after provisioning. Binding
 * a printer the user has bound already is refused with 409.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceApi {

    private static final Map<ApiServer, DeviceApi> INSTANCES = new ConcurrentHashMap<>();

    /** The device state of a server. */
    public static DeviceApi of(ApiServer server) {
        return INSTANCES.get(server);
    }

    /** A printer bound to a user. */
    public static class Device {
        public final String deviceId, sn;
        public String name = "", ssid = "", ip = "";

        Device(String deviceId, String sn) {
            this.deviceId = deviceId;
            this.sn = sn;
        }
    }

    /** Each user's bound printers by serial number, in the order bound. */
    private final Map<String, Map<String, Device>> bound = new HashMap<>();
    private int nextId = 1;

    public static void install(ApiServer server) {
        DeviceApi api = new DeviceApi();
        INSTANCES.put(server, api);
        server.route("/imi/personal/myDeviceList", (q, b) -> api.list(server.userId(q), b));
        server.route("/imi/personal/bindDevice", (q, b) -> {
            api.bind(server.userId(q), ApiServer.text(b, "sn"));
            return null;
        });
        server.route("/imi/personal/deleteDevice", (q, b) -> {
            String user = server.userId(q);
            List<String> ids = new ArrayList<>();
            if (b.has("deviceId") && b.get("deviceId").isJsonArray()) {
                for (JsonElement id : b.getAsJsonArray("deviceId")) ids.add(id.getAsString());
            }
            synchronized (api) {
                api.devices(user).values().removeIf(d -> ids.contains(d.deviceId));
            }
            return null;
        });
        server.route("/imi/personal/renameDevice", (q, b) -> {
            api.device(server.userId(q), d -> d.deviceId.equals(ApiServer.text(b, "deviceId"))).name = ApiServer.text(b, "deviceName");
            return null;
        });
        server.route("/imi/personal/uploadWifi", (q, b) -> {
            Device device = api.device(server.userId(q), d -> d.sn.equals(ApiServer.text(b, "sn")));
            device.ssid = ApiServer.text(b, "wifiSsid");
            device.ip = ApiServer.text(b, "localIp");
            return null;
        });
    }

    /** The user's bound printers (live, in the order bound). */
    public synchronized Map<String, Device> devices(String user) {
        return bound.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    /** Binds the printer to the user; 409 when the user has bound it already. */
    public synchronized Device bind(String user, String sn) {
        if (sn.isEmpty()) {
            throw new ApiServer.Refused("400", "no device sn");
        }
        if (devices(user).containsKey(sn)) {
            throw new ApiServer.Refused("409", "device already bound");
        }
        Device device = new Device(String.valueOf(nextId++), sn);
        devices(user).put(sn, device);
        return device;
    }

    private synchronized Device device(String user, java.util.function.Predicate<Device> which) {
        for (Device d : devices(user).values()) {
            if (which.test(d)) return d;
        }
        throw new ApiServer.Refused("404", "device not bound");
    }

    /** One page (BodyPage) of the user's printers as the app's Device reads them. */
    private synchronized ApiServer.Page list(String user, JsonObject body) {
        List<Object> list = new ArrayList<>();
        for (Device d : devices(user).values()) {
            Map<String, Object> wifi = new LinkedHashMap<>();
            wifi.put("localIp", d.ip);
            wifi.put("wifiSsid", d.ssid);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Integer.parseInt(d.deviceId));
            item.put("deviceId", d.deviceId);
            item.put("deviceName", d.name);
            item.put("deviceSn", d.sn);
            item.put("ocrSoftNumber", d.sn);
            item.put("ssid", d.ssid);
            item.put("ip", d.ip);
            item.put("wifiInfoList", List.of(wifi));
            item.put("aiDeviceInfo", Map.of("localIp", d.ip));
            list.add(item);
        }
        return new ApiServer.Page(list, body);
    }
}
