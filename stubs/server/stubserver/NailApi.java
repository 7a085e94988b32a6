/*
 * Replacement server part for the AI nail try-on (stand-in for the backend's /imi/nailSuit/...
 * routes and the nail recognition and rendering service behind them). The suits come from
 * stubs/server/data/nail.json: one per album, five nail colours, served as small nail pictures.
 * Reports and each user's AI task count are kept in memory.
 *
 * Recognition, by one simple rule: a picture's hand is its pixels of luminance 128 and up (a light
 * hand on a darker ground). The picture is cut into five equal columns, one finger each; a
 * column's finger tip is its top-most row with hand pixels, and its nail is a box half the column
 * wide and 1.3 times as tall, centred on those pixels, from the tip down. A column without hand
 * pixels has no finger; a picture without fingers has no nail, answered with 20044. Fingers are
 * given in the size the request names (inputPicWidth x inputPicHeight).
 * Rendering: a suit on a hand is the hand's picture (the user's upload, or the model hand drawn
 * here and found by the same rule) with the suit's five colours painted on its nails, in the
 * shape asked for: shape k rounds the nail's corners by (k - 1) / 4 of its width.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class NailApi {

    private static final Map<ApiServer, NailApi> INSTANCES = new ConcurrentHashMap<>();

    /** The try-on state of a server. */
    public static NailApi of(ApiServer server) {
        return INSTANCES.get(server);
    }

    public static void install(ApiServer server) {
        INSTANCES.put(server, new NailApi(server));
    }

    /** The model hand is drawn here at a fifth of the size the app names for it (1125 x 1338). */
    private static final int MODEL_WIDTH = 225, MODEL_HEIGHT = 268;

    private final ApiServer server;
    /** Album id -> its suit's nail colours, in the data file's order. */
    public final Map<String, String[]> suits = new LinkedHashMap<>();
    private final Map<String, String> hot = new ConcurrentHashMap<>();
    /** Reports of locally computed nail data. */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    /** User -> AI try-on tasks reported. */
    public final Map<String, AtomicInteger> tasks = new ConcurrentHashMap<>();
    private final BufferedImage model = modelHand();

    private NailApi(ApiServer server) {
        this.server = server;
        try {
            JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data/nail.json"),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("suits")) {
                String id = ApiServer.text(e.getAsJsonObject(), "albumsId");
                String[] nails = new String[5];
                for (int i = 0; i < 5; i++) {
                    nails[i] = e.getAsJsonObject().getAsJsonArray("nails").get(i).getAsString();
                    server.files.put("/img/nail" + id + "-" + i + ".png", png(plain(Color.decode(nails[i]))));
                }
                suits.put(id, nails);
                hot.put(id, ApiServer.text(e.getAsJsonObject(), "hot"));
            }
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/data/nail.json", e);
        }
        server.route("/imi/nailSuit/queryAiNailSuit4Front", (q, b) -> {
            server.viewerId(q);
            BufferedImage hand = picture(ApiServer.text(b, "inputPicUrl"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fingerList", fingers(nails(hand), hand, b, true));
            m.put("nailSuitFlag", true);
            m.put("tagList", new ArrayList<>());
            m.put("nailSuitList", page(suitIds(ApiServer.text(b, "albumsId")), b));
            return m;
        });
        server.route("/imi/nailSuit/queryAiNailSuit4Applet", (q, b) -> {
            server.viewerId(q);
            boolean onModel = "1".equals(ApiServer.text(b, "modelHand"));
            String url = ApiServer.text(b, "inputPicUrl");
            BufferedImage hand = onModel ? model : picture(url);
            String name = onModel ? "model" : url.substring(url.lastIndexOf('/') + 1).replace('.', '_');
            List<Rectangle> nails = nails(hand);
            List<String> shapes = new ArrayList<>();
            b.getAsJsonArray("nailShapeList").forEach(s -> shapes.add(s.getAsString()));
            List<Object> list = new ArrayList<>();
            List<String> pictures = new ArrayList<>();
            if ("2".equals(ApiServer.text(b, "actionType"))) {
                // one suit in each shape asked for
                String id = ApiServer.text(b.getAsJsonArray("nailSuitList").get(0).getAsJsonObject(), "albumsId");
                list.add(suit(id));
                for (String shape : shapes) {
                    pictures.add(render(hand, name, nails, id, shape));
                }
            } else {
                boolean front = Boolean.parseBoolean(ApiServer.text(b, "albumsPutFront"));
                for (Object s : page(suitIds(front ? ApiServer.text(b, "albumsId") : ""), b)) {
                    list.add(s);
                    pictures.add(render(hand, name, nails, (String) ((Map<?, ?>) s).get("albumsId"), shapes.get(0)));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("picSetsUrl", pictures);
            m.put("tagList", new ArrayList<>());
            m.put("nailSuitList", list);
            m.put("fingers", fingers(nails, hand, b, false));
            return m;
        });
        server.route("/imi/nailSuit/queryNailSuit4Front", (q, b) -> {
            server.viewerId(q);
            return page(suitIds(""), b);
        });
        for (String path : new String[]{"queryAiNailSuitAgain4Front", "queryLocalNailSuit", "queryNailSuit4AlbumsCombine"}) {
            server.route("/imi/nailSuit/" + path, (q, b) -> {
                server.viewerId(q);
                String id = ApiServer.text(b, "albumsId");
                List<String> others = suitIds("");
                others.remove(id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("nailShape", "1");
                m.put("nailSuit4Ablums", suits.containsKey(id) ? suit(id) : null);
                m.put("nailSuitList", page(others, b));
                return m;
            });
        }
        server.route("/imi/nailSuit/reportLocalArithData", (q, b) -> {
            server.viewerId(q);
            reports.add(b);
            return null;
        });
        server.route("/imi/user/task/nailAI", (q, b) -> {
            tasks.computeIfAbsent(server.userId(q), k -> new AtomicInteger()).incrementAndGet();
            return null;
        });
    }

    /** Whether an album has a nail suit (the Home card's AI button and the AI album list). */
    public boolean hasSuit(String albumId) {
        return suits.containsKey(albumId);
    }

    /** Suit ids, the given album's first when it has one. */
    private List<String> suitIds(String first) {
        List<String> ids = new ArrayList<>(suits.keySet());
        if (ids.remove(first)) {
            ids.add(0, first);
        }
        return ids;
    }

    private Map<String, Object> suit(String id) {
        if (!suits.containsKey(id)) {
            throw new ApiServer.Refused("400", "no nail suit for album " + id);
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            urls.add(server.url() + "img/nail" + id + "-" + i + ".png");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("albumsId", id);
        m.put("hot", hot.get(id));
        m.put("nailUrlList", urls);
        return m;
    }

    private List<Object> page(List<String> ids, JsonObject body) {
        int page = Math.max(1, body.has("currentPage") ? body.get("currentPage").getAsInt() : 1);
        int size = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : ids.size());
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            list.add(suit(ids.get(i)));
        }
        return list;
    }

    /** The picture a URL of this server serves (an upload). */
    private BufferedImage picture(String url) {
        byte[] bytes = url.startsWith(server.url()) ? server.files.get(url.substring(server.url().length() - 1)) : null;
        try {
            BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            if (image != null) {
                return image;
            }
        } catch (IOException e) {
            // not a picture
        }
        throw new ApiServer.Refused("404", "hand picture not found");
    }

    /** The rule above: one nail per column that has hand pixels; none is 20044. */
    private static List<Rectangle> nails(BufferedImage image) {
        List<Rectangle> nails = new ArrayList<>();
        int column = image.getWidth() / 5;
        for (int c = 0; c < 5; c++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int sum = 0, count = 0;
                for (int x = c * column; x < (c + 1) * column; x++) {
                    int rgb = image.getRGB(x, y);
                    if (((rgb >> 16 & 0xff) * 299 + (rgb >> 8 & 0xff) * 587 + (rgb & 0xff) * 114) / 1000 >= 128) {
                        sum += x;
                        count++;
                    }
                }
                if (count > 0) {
                    int w = column / 2, h = w * 13 / 10;
                    nails.add(new Rectangle(sum / count - w / 2, y, w, h));
                    break;
                }
            }
        }
        if (nails.isEmpty()) {
            throw new ApiServer.Refused("20044", "no nail found in the picture");
        }
        return nails;
    }

    /** The nails as the app reads them, in the size the request names (the picture's own if none). */
    private static List<Object> fingers(List<Rectangle> nails, BufferedImage hand, JsonObject b, boolean numbers) {
        String w = ApiServer.text(b, "inputPicWidth"), h = ApiServer.text(b, "inputPicHeight");
        double sx = w.isEmpty() ? 1 : Double.parseDouble(w) / hand.getWidth();
        double sy = h.isEmpty() ? 1 : Double.parseDouble(h) / hand.getHeight();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < nails.size(); i++) {
            Rectangle n = nails.get(i);
            int x1 = (int) (n.x * sx), y1 = (int) (n.y * sy), x2 = (int) ((n.x + n.width) * sx), y2 = (int) ((n.y + n.height) * sy);
            String corners = x1 + "," + y1 + ";" + x2 + "," + y1 + ";" + x2 + "," + y2 + ";" + x1 + "," + y2 + ";";
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fingerId", numbers ? (Object) i : String.valueOf(i));
            m.put("corners", corners);
            m.put("edgePts", corners);
            m.put("pts", (x1 + x2) / 2 + "," + (y1 + y2) / 2 + ";");
            m.put("width", numbers ? (Object) (x2 - x1) : String.valueOf(x2 - x1));
            m.put("height", numbers ? (Object) (y2 - y1) : String.valueOf(y2 - y1));
            m.put("angle", numbers ? (Object) 0 : "0");
            list.add(m);
        }
        return list;
    }

    /** Paints the suit on the hand's nails in that shape; returns its path relative to the H5 host. */
    private String render(BufferedImage hand, String name, List<Rectangle> nails, String id, String shape) {
        int k = Math.max(1, Math.min(5, Integer.parseInt(shape)));
        String path = "ai/" + name + "-" + id + "-" + k + ".png";
        server.files.computeIfAbsent("/" + path, p -> {
            BufferedImage out = new BufferedImage(hand.getWidth(), hand.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.drawImage(hand, 0, 0, null);
            for (int i = 0; i < nails.size(); i++) {
                Rectangle n = nails.get(i);
                g.setColor(Color.decode(suits.get(id)[i]));
                double arc = n.width * (k - 1) / 2.0;
                g.fill(new RoundRectangle2D.Double(n.x, n.y, n.width, n.height, arc, arc));
            }
            g.dispose();
            return png(out);
        });
        return path;
    }

    /** The model hand: a palm and five fingers of different lengths, light on a darker ground. */
    private static BufferedImage modelHand() {
        int w = MODEL_WIDTH, h = MODEL_HEIGHT, column = w / 5;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(90, 70, 60));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(240, 200, 170));
        g.fillRect(column * 2 / 3, h * 9 / 16, w - column * 4 / 3, h);
        int[] tips = {h / 2, h / 7, h / 10, h / 7, h / 4};
        for (int c = 0; c < 5; c++) {
            g.fillRoundRect(c * column + column / 5, tips[c], column * 3 / 5, h, column / 2, column / 2);
        }
        g.dispose();
        return image;
    }

    private static BufferedImage plain(Color colour) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        return image;
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
