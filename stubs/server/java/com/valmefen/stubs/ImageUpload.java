/*
 * Stand-in for the image upload script that WebViewDetailActivity.makehttpcall() posts to
 * (/webview/upload_image.php). The app posts a url-encoded form with "filename" (the picked
 * picture's path from "interparkshop" on) and "image" (the file as Base64) and shows the HTTP
 * status it gets. This stores the decoded file under the upload directory and answers with its
 * status: 200 and {"status":"success",...} when stored, 400 when a field is missing or the image
 * is not Base64, 405 for anything but POST.
 */
package com.valmefen.stubs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class ImageUpload {

    private final File dir;
    private final AtomicInteger seq = new AtomicInteger();

    ImageUpload(File dir) {
        this.dir = dir;
    }

    File dir() {
        return dir;
    }

    void handle(StubServer.Request req) throws IOException {
        Map<String, Object> res = new LinkedHashMap<>();
        if (!"POST".equals(req.method)) {
            res.put("status", "error");
            res.put("message", "POST the form fields filename and image");
            req.json(405, res);
            return;
        }
        String filename = req.param("filename");
        String image = req.param("image");
        if (filename == null || filename.isEmpty() || image == null || image.isEmpty()) {
            res.put("status", "error");
            res.put("message", "filename and image are required");
            req.json(400, res);
            return;
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            res.put("status", "error");
            res.put("message", "image is not Base64");
            req.json(400, res);
            return;
        }
        String base = new File(filename.replace('\\', '/')).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        if (base.isEmpty()) {
            base = "image";
        }
        Files.createDirectories(dir.toPath());
        File stored = new File(dir, System.currentTimeMillis() + "-" + seq.incrementAndGet() + "-" + base);
        Files.write(stored.toPath(), bytes);
        res.put("status", "success");
        res.put("filename", filename);
        res.put("stored", stored.getName());
        res.put("size", bytes.length);
        req.json(200, res);
    }
}
