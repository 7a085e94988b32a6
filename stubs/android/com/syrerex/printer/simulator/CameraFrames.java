/*
 * Stand-in for the native printer bridge and the printer (not available): the printer's camera.
 * Draws what the simulated printer's camera would see from its state (LED brightness, the test card,
 * the nail, and the images printed on them) and encodes it as JPEG, like the bridge sends camera
 * frames; and finds the printed test patterns in a frame, as the calibration does. It draws with
 * java.awt and javax.imageio, not android.graphics, so the pixels are real in every Robolectric
 * graphics mode.
 */
package com.syrerex.printer.simulator;

import com.fensadex.databridge.Rect;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

public class CameraFrames {

    public static final int VIEW_CAMERA = 0;
    public static final int VIEW_PREVIEW = 1;
    public static final int VIEW_MIRROR = 2;
    public static final int VIEW_NAIL_MASK = 3;

    /** Printed images decoded once (keyed by the printer's own byte arrays). */
    private static final Map<byte[], BufferedImage> DECODED = Collections.synchronizedMap(new WeakHashMap<>());

    private CameraFrames() {
    }

    /**
     * One JPEG frame of the given view: the camera's whole frame, or (preview, nail mask) the part
     * where a design goes at the preview's size. VIEW_PREVIEW also marks the print area in use.
     */
    public static byte[] frame(SimulatedPrinter printer, int view) {
        BufferedImage image;
        if (view == VIEW_MIRROR) {
            image = new BufferedImage(SimulatedPrinter.FRAME_WIDTH / 2, 120, BufferedImage.TYPE_INT_RGB);
            drawMirror(image, printer);
        } else {
            image = new BufferedImage(SimulatedPrinter.FRAME_WIDTH, SimulatedPrinter.FRAME_HEIGHT, BufferedImage.TYPE_INT_RGB);
            if (view == VIEW_NAIL_MASK) {
                drawNail(image.createGraphics(), printer, Color.WHITE);
            } else {
                drawTop(image, printer, view == VIEW_PREVIEW);
            }
            if (view != VIEW_CAMERA) {
                image = preview(image, printer.previewArea());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The tray, the lit test card, the nail, then the printed images as ink over what lies below. */
    private static void drawTop(BufferedImage image, SimulatedPrinter printer, boolean markArea) {
        int light = 30 + printer.getLedLevel() * 200 / 255;
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(light / 2, light / 2, light / 2));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(light, light, light));
        fill(g, printer.physicalArea());
        drawNail(g, printer, new Color(light, light * 3 / 4, light * 3 / 4));
        List<Rect> printed = printer.getPrinted();
        List<byte[]> images = printer.getPrintedImages();
        for (int i = 0; i < printed.size(); i++) {
            ink(image, printed.get(i), images.get(i));
        }
        if (markArea) {
            g.setColor(Color.BLUE);
            g.setStroke(new BasicStroke(3));
            Rect area = printer.getPrintArea();
            g.drawRect(area.getX(), area.getY(), area.getWidth(), area.getHeight());
        }
        g.dispose();
    }

    /** The preview's part of a frame at the preview's size. */
    private static BufferedImage preview(BufferedImage frame, Rect area) {
        BufferedImage preview = new BufferedImage(SimulatedPrinter.PREVIEW_WIDTH, SimulatedPrinter.PREVIEW_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = preview.createGraphics();
        g.drawImage(frame, 0, 0, preview.getWidth(), preview.getHeight(), area.getX(), area.getY(),
                area.getX() + area.getWidth(), area.getY() + area.getHeight(), null);
        g.dispose();
        return preview;
    }

    /** Multiplies the frame by the printed image scaled into rect (transparent parts leave no ink). */
    private static void ink(BufferedImage frame, Rect rect, byte[] encoded) {
        BufferedImage printed = decode(encoded);
        if (printed == null || rect.getWidth() <= 0 || rect.getHeight() <= 0) return;
        BufferedImage scaled = new BufferedImage(rect.getWidth(), rect.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = scaled.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, rect.getWidth(), rect.getHeight());
        g.drawImage(printed, 0, 0, rect.getWidth(), rect.getHeight(), null);
        g.dispose();
        int[] ink = scaled.getRGB(0, 0, rect.getWidth(), rect.getHeight(), null, 0, rect.getWidth());
        int[] pixels = ((DataBufferInt) frame.getRaster().getDataBuffer()).getData();
        for (int y = 0; y < rect.getHeight(); y++) {
            for (int x = 0; x < rect.getWidth(); x++) {
                int fx = rect.getX() + x, fy = rect.getY() + y;
                if (fx < 0 || fy < 0 || fx >= frame.getWidth() || fy >= frame.getHeight()) continue;
                int a = pixels[fy * frame.getWidth() + fx], b = ink[y * rect.getWidth() + x];
                int r = ((a >> 16) & 0xff) * ((b >> 16) & 0xff) / 255;
                int gr = ((a >> 8) & 0xff) * ((b >> 8) & 0xff) / 255;
                int bl = (a & 0xff) * (b & 0xff) / 255;
                pixels[fy * frame.getWidth() + fx] = (r << 16) | (gr << 8) | bl;
            }
        }
    }

    private static BufferedImage decode(byte[] encoded) {
        if (encoded == null || encoded.length == 0) return null;
        synchronized (DECODED) {
            if (!DECODED.containsKey(encoded)) {
                BufferedImage image;
                try {
                    image = ImageIO.read(new ByteArrayInputStream(encoded));
                } catch (IOException e) {
                    image = null;
                }
                DECODED.put(encoded, image);
            }
            return DECODED.get(encoded);
        }
    }

    private static void drawNail(Graphics2D g, SimulatedPrinter printer, Color color) {
        List<Integer> outline = printer.nailOutline();
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = 0, maxY = 0;
        for (int i = 0; i + 1 < outline.size(); i += 2) {
            minX = Math.min(minX, outline.get(i));
            maxX = Math.max(maxX, outline.get(i));
            minY = Math.min(minY, outline.get(i + 1));
            maxY = Math.max(maxY, outline.get(i + 1));
        }
        g.setColor(color);
        g.fillOval(minX, minY, maxX - minX, maxY - minY);
    }

    /** Side view through the mirror: the base line and the nail standing nailHeight above it. */
    private static void drawMirror(BufferedImage image, SimulatedPrinter printer) {
        int light = 30 + printer.getLedLevel() * 200 / 255;
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(light / 3, light / 3, light / 3));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(light, light, light));
        int base = 100;
        g.fillRect(0, base, image.getWidth(), 4);
        g.setColor(new Color(light, light * 3 / 4, light * 3 / 4));
        int cx = image.getWidth() / 2;
        g.fillOval(cx - 70, base - printer.nailHeight(), 140, 2 * printer.nailHeight());
        g.dispose();
    }

    private static void fill(Graphics2D g, Rect rect) {
        g.fillRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * The printed frames (rectangular rings of ink) in a camera frame, largest first; null when the
     * bytes are no picture. Ink is what is far darker, in every colour, than the brightest part of
     * the frame.
     */
    public static List<Rect> printedRects(byte[] jpeg) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(jpeg));
        } catch (IOException e) {
            return null;
        }
        if (image == null) return null;
        int w = image.getWidth(), h = image.getHeight();
        int[] luma = image.getRGB(0, 0, w, h, null, 0, w);
        int max = 0;
        for (int i = 0; i < luma.length; i++) {
            int c = luma[i];
            luma[i] = Math.max((c >> 16) & 0xff, Math.max((c >> 8) & 0xff, c & 0xff));
            max = Math.max(max, luma[i]);
        }
        boolean[] seen = new boolean[w * h];
        int[] queue = new int[w * h];
        List<Rect> rings = new ArrayList<>();
        for (int start = 0; start < luma.length; start++) {
            if (seen[start] || luma[start] * 100 >= max * 20) continue;
            // one 8-connected patch of ink: its bounds and how much of them it covers
            int head = 0, tail = 0, minX = w, minY = h, maxX = 0, maxY = 0;
            queue[tail++] = start;
            seen[start] = true;
            while (head < tail) {
                int p = queue[head++], x = p % w, y = p / w;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx, ny = y + dy, n = ny * w + nx;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h || seen[n] || luma[n] * 100 >= max * 20) continue;
                        seen[n] = true;
                        queue[tail++] = n;
                    }
                }
            }
            int bw = maxX - minX + 1, bh = maxY - minY + 1;
            if (bw >= 20 && bh >= 20 && tail * 2 < bw * bh) {
                rings.add(Rect.newBuilder().setX(minX).setY(minY).setWidth(bw).setHeight(bh).build());
            }
        }
        rings.sort((a, b) -> Integer.compare(b.getWidth() * b.getHeight(), a.getWidth() * a.getHeight()));
        return rings;
    }
}
