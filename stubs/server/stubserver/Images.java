/*
 * Pictures and packages the stand-in server makes itself (java.awt headless): the login captcha
 * (digits drawn as segments, so no font is needed), plain placeholder pictures for catalogue
 * items and templates, the invitation QR code (drawn from ZXing's matrix) and the small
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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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

    /** A QR code of the text (ZXing) as base64 PNG text (no data: prefix). */
    static String qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 264, 264);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            return Base64.getEncoder().encodeToString(png(img));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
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
