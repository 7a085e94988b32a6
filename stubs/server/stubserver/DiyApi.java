/*
 * Replacement server's DIY part: the DIY task report (/imi/user/task/useDIY, counted per user) and
 * the body segmentation behind the editor's key-cut (/imi/arith/baiduAi/imageClassify/bodySeg).
 * The segmentation service can't be had; this stand-in cuts by one rule: the colour of the
 * uploaded picture's top-left pixel is the background, every pixel that differs from it by more
 * than TOLERANCE in a colour channel is kept and the rest made transparent. The cut is kept as a
 * PNG and served back by URL.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;

public class DiyApi {

    private static final Map<ApiServer, DiyApi> INSTANCES = new ConcurrentHashMap<>();
    /** Largest difference in a colour channel that still counts as background (JPEG noise). */
    static final int TOLERANCE = 40;

    private final ApiServer server;
    /** DIY uses reported, per user id. */
    public final Map<String, Integer> diyUses = new ConcurrentHashMap<>();

    public static DiyApi of(ApiServer server) {
        return INSTANCES.get(server);
    }

    public static void install(ApiServer server) {
        DiyApi api = new DiyApi(server);
        INSTANCES.put(server, api);
        server.route("/imi/user/task/useDIY", (q, b) -> {
            api.diyUses.merge(server.userId(q), 1, Integer::sum);
            return null;
        });
        server.route("/imi/arith/baiduAi/imageClassify/bodySeg", (q, b) -> api.bodySeg(q, b));
    }

    private DiyApi(ApiServer server) {
        this.server = server;
    }

    private Object bodySeg(Map<String, String> query, JsonObject body) {
        server.token(query);
        String url = ApiServer.text(body, "imageUrl");
        byte[] bytes = url.startsWith(server.url()) ? server.files.get(url.substring(server.url().length() - 1)) : null;
        BufferedImage picture = null;
        try {
            picture = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException ignored) {
            // not a picture: refused below
        }
        if (picture == null) {
            throw new ApiServer.Refused("400", "image not found");
        }
        int background = picture.getRGB(0, 0);
        BufferedImage cut = new BufferedImage(picture.getWidth(), picture.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                cut.setRGB(x, y, differs(rgb, background) ? rgb | 0xFF000000 : 0);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(cut, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject file = new JsonObject();
        file.addProperty("file", Base64.getEncoder().encodeToString(png.toByteArray()));
        String cutUrl = server.keep(file, "", "png");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imageUrl", cutUrl);
        data.put("iamgeName", ApiServer.text(body, "imageName"));
        return data;
    }

    private static boolean differs(int a, int b) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)) > TOLERANCE) {
                return true;
            }
        }
        return false;
    }
}
