/*
 * Pictures and packages the stand-in server makes itself (java.awt headless): the login captcha
 * (digits drawn as segments, so no font is needed), plain placeholder pictures for catalogue
 * items and templates, the invitation QR code (byte mode, level L, versions 1-5) and the small
 * placeholder package behind the version endpoint.
 */
package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Images {
    /** Segments a..g of each digit, bit 0 = a. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private Images() { }

    /** The captcha as base64 PNG text (no data: prefix). */
    static String captcha(String digits, Random rnd) {
        BufferedImage img = new BufferedImage(110, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 110, 40);
        for (int k = 0; k < 6; k++) {
            g.setColor(new Color(150 + rnd.nextInt(80), 150 + rnd.nextInt(80), 150 + rnd.nextInt(80)));
            g.drawLine(rnd.nextInt(110), rnd.nextInt(40), rnd.nextInt(110), rnd.nextInt(40));
        }
        g.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (int n = 0; n < digits.length(); n++) {
            int x = 10 + n * 25 + rnd.nextInt(4), y = 6 + rnd.nextInt(5), w = 14, h = 24, seg = SEGMENTS[digits.charAt(n) - '0'];
            g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), rnd.nextInt(120)));
            int[][] lines = {{x, y, x + w, y}, {x + w, y, x + w, y + h / 2}, {x + w, y + h / 2, x + w, y + h}, {x, y + h, x + w, y + h},
                    {x, y + h / 2, x, y + h}, {x, y, x, y + h / 2}, {x, y + h / 2, x + w, y + h / 2}};
            for (int k = 0; k < 7; k++) if ((seg >> k & 1) == 1) g.drawLine(lines[k][0], lines[k][1], lines[k][2], lines[k][3]);
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(png(img));
    }

    /** A solid picture with a short label; the colour follows the name so pictures tell apart. */
    static byte[] placeholder(String name, String label) {
        BufferedImage img = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xFFFF) / 65536f, 0.45f, 0.65f));
        g.fillRect(0, 0, 480, 320);
        try {
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
            g.drawString(label, 240 - g.getFontMetrics().stringWidth(label) / 2, 175);
        } catch (Throwable noFonts) {
            // the picture stays plain where the machine has no fonts
        }
        g.dispose();
        return png(img);
    }

    /** Width and height of a stored picture, or 0,0. */
    static int[] size(byte[] data) {
        try {
            BufferedImage img = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
            return img == null ? new int[2] : new int[]{img.getWidth(), img.getHeight()};
        } catch (IOException e) {
            return new int[2];
        }
    }

    /** The placeholder package the version endpoint points at: a zip naming its version. */
    static byte[] apk(String version, int code) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("assets/version.txt"));
                zip.write(("stand-in package " + version + " (" + code + ")\n").getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- QR code

    private static final int[] DATA_CW = {0, 19, 34, 55, 80, 108}, EC_CW = {0, 7, 10, 15, 20, 26};

    /** A QR code of the text as base64 PNG text (no data: prefix). */
    static String qr(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        int ver = 1;
        while (ver <= 5 && data.length + 2 > DATA_CW[ver]) ver++;
        if (ver > 5) throw new IllegalArgumentException("text too long for the QR stand-in");
        int size = 17 + 4 * ver;
        boolean[][] dark = new boolean[size][size], fixed = new boolean[size][size];
        // codewords: byte mode, length, data, terminator, padding, then error correction
        byte[] cw = new byte[DATA_CW[ver]];
        int[] bit = {0};
        append(cw, bit, 4, 4);
        append(cw, bit, data.length, 8);
        for (byte b : data) append(cw, bit, b & 0xFF, 8);
        append(cw, bit, 0, Math.min(4, cw.length * 8 - bit[0]));
        bit[0] = (bit[0] + 7) / 8 * 8;
        for (int k = bit[0] / 8, pad = 0xEC; k < cw.length; k++, pad ^= 0xEC ^ 0x11) cw[k] = (byte) pad;
        byte[] ec = reedSolomon(cw, EC_CW[ver]);
        byte[] all = new byte[cw.length + ec.length];
        System.arraycopy(cw, 0, all, 0, cw.length);
        System.arraycopy(ec, 0, all, cw.length, ec.length);
        // function patterns
        for (int k = 0; k < size; k++) { set(dark, fixed, 6, k, k % 2 == 0); set(dark, fixed, k, 6, k % 2 == 0); }
        int[][] finders = {{3, 3}, {size - 4, 3}, {3, size - 4}};
        for (int[] f : finders)
            for (int dy = -4; dy <= 4; dy++)
                for (int dx = -4; dx <= 4; dx++) {
                    int x = f[0] + dx, y = f[1] + dy, dist = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x >= 0 && x < size && y >= 0 && y < size) set(dark, fixed, x, y, dist != 2 && dist != 4);
                }
        if (ver > 1) {
            int c = size - 7;
            for (int dy = -2; dy <= 2; dy++)
                for (int dx = -2; dx <= 2; dx++) set(dark, fixed, c + dx, c + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
        }
        format(dark, fixed, size);
        // data in the zigzag order, mask 0 ((x + y) even)
        int n = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < size; vert++)
                for (int j = 0; j < 2; j++) {
                    int x = right - j, y = ((right + 1) & 2) == 0 ? size - 1 - vert : vert;
                    if (fixed[y][x]) continue;
                    boolean b = n < all.length * 8 && ((all[n >>> 3] >> (7 - (n & 7))) & 1) == 1;
                    n++;
                    dark[y][x] = b ^ ((x + y) % 2 == 0);
                }
        }
        int scale = 8, quiet = 4, px = (size + 2 * quiet) * scale;
        BufferedImage img = new BufferedImage(px, px, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < px; y++)
            for (int x = 0; x < px; x++) {
                int mx = x / scale - quiet, my = y / scale - quiet;
                boolean on = mx >= 0 && my >= 0 && mx < size && my < size && dark[my][mx];
                img.setRGB(x, y, on ? 0x000000 : 0xFFFFFF);
            }
        return Base64.getEncoder().encodeToString(png(img));
    }

    private static void append(byte[] cw, int[] bit, int value, int len) {
        for (int k = len - 1; k >= 0; k--, bit[0]++)
            if ((value >> k & 1) == 1) cw[bit[0] >>> 3] |= (byte) (0x80 >>> (bit[0] & 7));
    }

    private static void set(boolean[][] dark, boolean[][] fixed, int x, int y, boolean on) {
        dark[y][x] = on;
        fixed[y][x] = true;
    }

    /** Format bits for level L and mask 0, both copies, plus the dark module. */
    private static void format(boolean[][] dark, boolean[][] fixed, int size) {
        int data = 1 << 3, rem = data;
        for (int k = 0; k < 10; k++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int k = 0; k <= 5; k++) set(dark, fixed, 8, k, (bits >> k & 1) == 1);
        set(dark, fixed, 8, 7, (bits >> 6 & 1) == 1);
        set(dark, fixed, 8, 8, (bits >> 7 & 1) == 1);
        set(dark, fixed, 7, 8, (bits >> 8 & 1) == 1);
        for (int k = 9; k < 15; k++) set(dark, fixed, 14 - k, 8, (bits >> k & 1) == 1);
        for (int k = 0; k < 8; k++) set(dark, fixed, size - 1 - k, 8, (bits >> k & 1) == 1);
        for (int k = 8; k < 15; k++) set(dark, fixed, 8, size - 15 + k, (bits >> k & 1) == 1);
        set(dark, fixed, 8, size - 8, true);
    }

    private static byte[] reedSolomon(byte[] data, int degree) {
        byte[] div = new byte[degree];
        div[degree - 1] = 1;
        int root = 1;
        for (int k = 0; k < degree; k++) {
            for (int j = 0; j < degree; j++) {
                div[j] = (byte) mul(div[j] & 0xFF, root);
                if (j + 1 < degree) div[j] ^= div[j + 1];
            }
            root = mul(root, 0x02);
        }
        byte[] res = new byte[degree];
        for (byte b : data) {
            int factor = (b ^ res[0]) & 0xFF;
            System.arraycopy(res, 1, res, 0, degree - 1);
            res[degree - 1] = 0;
            for (int j = 0; j < degree; j++) res[j] ^= (byte) mul(div[j] & 0xFF, factor);
        }
        return res;
    }

    private static int mul(int x, int y) {
        int z = 0;
        for (int k = 7; k >= 0; k--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> k) & 1) * x;
        }
        return z;
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
