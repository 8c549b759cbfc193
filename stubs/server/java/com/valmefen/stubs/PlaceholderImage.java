/*
 * Stand-in for the image host of the product and banner pictures (main_img, PRD_IMG, field1,
 * field2 ... in stubs/data/shop.json point here): GET /img/<name>.png?w=&h= answers a PNG of the
 * asked size (default 300x300) in a colour taken from the name, with a darker band across the
 * middle, so every picture of the catalogue is distinct.
 */
package com.valmefen.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class PlaceholderImage {

    private PlaceholderImage() {
    }

    static void handle(StubServer.Request req) throws IOException {
        if (!"GET".equals(req.method) || req.path.isEmpty()) {
            req.notFound();
            return;
        }
        int w = Math.max(1, Math.min(2000, req.intParam("w", 300)));
        int h = Math.max(1, Math.min(2000, req.intParam("h", 300)));
        req.send(200, "image/png", png(req.path, w, h));
    }

    /** A w x h PNG whose colour follows the name's hash. */
    static byte[] png(String name, int w, int h) throws IOException {
        int hash = name.hashCode();
        // pastel colour: every channel between 96 and 223
        int r = 96 + ((hash >>> 16) & 0x7f), g = 96 + ((hash >>> 8) & 0x7f), b = 96 + (hash & 0x7f);
        byte[] raw = new byte[h * (1 + 3 * w)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            boolean band = y >= h * 2 / 5 && y < h * 3 / 5;
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (band ? r * 2 / 3 : r);
                raw[i++] = (byte) (band ? g * 2 / 3 : g);
                raw[i++] = (byte) (band ? b * 2 / 3 : b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        ihdr.putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
