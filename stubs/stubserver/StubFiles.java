// Part of the stand-in for the app's REST server (see StubServer): makes the bytes it serves, from the
// compact specs of the data file (PNG images, text, PDF documents, zip/APK archives) and from the
// orders (the flow-chart PNG, the protocol PDF).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class StubFiles {
    static final class File {
        final byte[] bytes;
        final String type;

        File(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private StubFiles() {
    }

    /**
     * spec: {"png": [w, h, "#rrggbb"]}, {"text": "..."}, {"pdf": ["line", ...]} or {"zip": "text"}; with
     * "file": "path" (relative to the working directory) the file's bytes when it exists, else the rest of the spec.
     */
    static File make(String name, JsonObject spec) {
        byte[] bytes;
        java.nio.file.Path path = spec.has("file") ? java.nio.file.Paths.get(spec.get("file").getAsString()) : null;
        if (path != null && java.nio.file.Files.isRegularFile(path)) {
            try {
                bytes = java.nio.file.Files.readAllBytes(path);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else if (spec.has("png")) {
            JsonArray a = spec.getAsJsonArray("png");
            bytes = png(a.get(0).getAsInt(), a.get(1).getAsInt(), Color.decode(a.get(2).getAsString()));
        } else if (spec.has("pdf")) {
            List<String> lines = new ArrayList<>();
            for (JsonElement line : spec.getAsJsonArray("pdf")) lines.add(line.getAsString());
            bytes = pdf(lines);
        } else if (spec.has("zip")) {
            bytes = zip("README.txt", spec.get("zip").getAsString());
        } else {
            bytes = spec.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
        }
        return new File(bytes, typeOf(name));
    }

    static String typeOf(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "pdf": return "application/pdf";
            case "apk": return "application/vnd.android.package-archive";
            case "zip": return "application/zip";
            case "txt": return "text/plain; charset=utf-8";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /** A w x h image of the colour with lighter diagonal stripes, so that images tell apart. */
    static byte[] png(int w, int h, Color color) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(color.brighter());
        for (int x = -h; x < w; x += 16) g.drawLine(x, h, x + h, 0);
        g.dispose();
        return encode(image);
    }

    /** One box per step, left to right: done ones green, the current one orange, the rest grey. */
    static byte[] flowChart(int steps, int current) {
        int box = 40, gap = 16, w = steps * (box + gap) + gap, h = box + 2 * gap;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < steps; i++) {
            int x = gap + i * (box + gap);
            g.setColor(i < current ? new Color(0x62B62F) : i == current ? new Color(0xFF9800) : new Color(0xBDBDBD));
            g.fillRoundRect(x, gap, box, box, 8, 8);
            if (i + 1 < steps) {
                g.setColor(Color.DARK_GRAY);
                g.drawLine(x + box, gap + box / 2, x + box + gap, gap + box / 2);
            }
        }
        g.dispose();
        return encode(image);
    }

    private static byte[] encode(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF with the lines in Helvetica; characters outside ASCII print as '?'. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            StringBuilder escaped = new StringBuilder();
            for (char c : line.toCharArray()) {
                if (c == '(' || c == ')' || c == '\\') escaped.append('\\').append(c);
                else escaped.append(c < 32 || c > 126 ? '?' : c);
            }
            text.append('(').append(escaped).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static byte[] zip(String entry, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry e = new ZipEntry(entry);
            e.setTime(0L);
            zip.putNextEntry(e);
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
