// Stand-in for the app's backend, which cannot be had here: helpers of StandInServer for request bodies
// (url-encoded forms, multipart/form-data), generated seed pictures and narration WAVs, thumbnails and a
// small image signature (8x8 colour grid) used by search-by-picture. Test code only, not part of the app.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Media {
    record Part(String name, String file, byte[] data) {}

    static void form(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) out.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Splits a multipart/form-data body at its boundary; empty when the body is not multipart. */
    static List<Part> multipart(String type, byte[] b) {
        List<Part> out = new ArrayList<>();
        int i = type == null ? -1 : type.indexOf("boundary=");
        if (i < 0 || !type.startsWith("multipart/")) return out;
        byte[] delim = ("--" + type.substring(i + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        int pos = find(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length, next = find(b, delim, start), head = find(b, crlf2, start);
            if (next < 0 || head < 0 || head > next) break;
            String h = new String(b, start, head - start, StandardCharsets.UTF_8);
            out.add(new Part(attr(h, "name"), attr(h, "filename"), Arrays.copyOfRange(b, head + 4, Math.max(head + 4, next - 2))));
            pos = next;
        }
        return out;
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int find(byte[] b, byte[] p, int from) {
        outer:
        for (int i = from; i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String ext(byte[] d) {
        if (d.length > 3 && (d[0] & 255) == 0x89 && d[1] == 'P') return ".png";
        if (d.length > 3 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F') return ".wav";
        return ".jpg";
    }

    static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".wav") ? "audio/wav" : "image/jpeg";
    }

    static BufferedImage read(byte[] d) {
        try { return ImageIO.read(new ByteArrayInputStream(d)); } catch (Exception e) { return null; }
    }

    static byte[] write(BufferedImage img, String fmt) {
        try {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, fmt, o);
            return o.toByteArray();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Scales so the longer side is at most max pixels, as RGB (writable as JPEG). */
    static BufferedImage scale(BufferedImage img, int max) {
        double f = Math.min(1.0, (double) max / Math.max(img.getWidth(), img.getHeight()));
        int w = Math.max(1, (int) (img.getWidth() * f)), h = Math.max(1, (int) (img.getHeight() * f));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** A seed photo: the colour as ground, a lighter disc and a darker band placed by the photo's index. */
    static BufferedImage picture(String hex, int v) {
        int w = 640, h = 427;
        Color c = Color.decode(hex);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.brighter());
        g.fillOval(60 + v % 3 * 170, 50 + v % 2 * 80, 200, 200);
        g.setColor(c.darker());
        g.fillRect(0, h - 90 - v % 2 * 120, w, 70);
        g.dispose();
        return img;
    }

    /** Mean colour of each cell of an 8x8 grid (192 values). */
    static int[] sig(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight(), st = Math.max(1, Math.min(w, h) / 64);
        long[] sum = new long[192];
        int[] n = new int[64], s = new int[192];
        for (int y = 0; y < h; y += st)
            for (int x = 0; x < w; x += st) {
                int c = y * 8 / h * 8 + x * 8 / w, p = img.getRGB(x, y);
                sum[c * 3] += p >> 16 & 255;
                sum[c * 3 + 1] += p >> 8 & 255;
                sum[c * 3 + 2] += p & 255;
                n[c]++;
            }
        for (int i = 0; i < 192; i++) s[i] = (int) (sum[i] / Math.max(1, n[i / 3]));
        return s;
    }

    static double dist(int[] a, int[] b) {
        double d = 0;
        for (int i = 0; i < a.length; i++) d += Math.abs(a[i] - b[i]);
        return d / a.length;
    }

    /** A 1.5 s tone as 8 kHz 16-bit mono WAV. */
    static byte[] wav(int hz) {
        int rate = 8000, n = rate * 3 / 2;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++)
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000 * Math.min(1.0, (n - i) / 800.0)));
        return b.array();
    }
}
