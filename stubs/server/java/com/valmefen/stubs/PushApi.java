/*
 * Stand-in for the push (notification centre) server that the noticenter library calls through
 * com.valmefen.library.noticenter.api.APIService (base URL = string noticenter_base_url, here
 * http://localhost:18080/push/). Everything is kept in memory while the server runs:
 *
 *   GET    device/{app_id}/{dev_id}                     the device record; HTTP 400 when not registered
 *   POST   device/{app_id}      form app_id, dev_id, push_key, os, push_cfg, mem_no, app_ver, os_ver, model
 *   PUT    device/{app_id}/{dev_id}  form app_id, push_key, os, push_cfg, mem_no, app_ver, os_ver, model
 *   DELETE device/{app_id}/{dev_id}
 *   GET    message/{app_id}/{dev_id}?mem_no&page&limit  paged list, newest first
 *   GET    message/{app_id}/{dev_id}/{msg_id}?mem_no    one message; marks it read for the device
 *   GET    badge/{app_id}/{dev_id}?mem_no               unread count per grp_id
 *   PUT    badge/{app_id}/{dev_id}       form grp_id ("a|b"), mem_no: marks those groups read
 *   PUT    badge/{app_id}/{dev_id}/all   form mem_no: marks everything read
 *   POST   message/{app_id}     form dev_id, mem_no, grp_id, title, body, link, img, link_label:
 *                              adds a message (not in APIService; same as addMessage(...))
 *
 * Answers are {"status": <code>, "res": ..., "req": ...} as the library's Response* models read
 * them. A message is seen by a device when it names that device, or the member the list is asked
 * for, or neither (sent to every device of the app).
 */
package com.valmefen.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class PushApi {

    /** One stored message. */
    static final class Message {
        String msgId;
        String appId;
        String devId;
        String memNo;
        String grpId;
        String title;
        String body;
        String link;
        String linkLabel;
        String img;
        /** Microseconds since the epoch, as the library divides it by 1000 for a Date. */
        long created;
        final Set<String> readBy = new HashSet<>();
    }

    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private long nextMsgId = 1;
    private long lastCreated;

    /**
     * Adds a message and returns its msg_id. devId and memNo may be null: a message with neither
     * goes to every device of appId (appId null: of every app).
     */
    public synchronized String addMessage(String appId, String devId, String memNo, String grpId,
                                          String title, String body, String link, String img) {
        Message m = new Message();
        m.msgId = "M" + (nextMsgId++);
        m.appId = empty(appId) ? null : appId;
        m.devId = empty(devId) ? null : devId;
        m.memNo = empty(memNo) ? null : memNo;
        m.grpId = empty(grpId) ? "all" : grpId;
        m.title = title;
        m.body = body;
        m.link = link;
        m.img = img;
        // strictly increasing, so the newest-first order is stable
        lastCreated = Math.max(System.currentTimeMillis() * 1000L, lastCreated + 1);
        m.created = lastCreated;
        messages.add(m);
        return m.msgId;
    }

    /** Adds a message for every device of every app. */
    public String addMessage(String title, String body, String link) {
        return addMessage(null, null, null, "all", title, body, link, null);
    }

    /** Number of registered devices. */
    public synchronized int deviceCount() {
        return devices.size();
    }

    /** The record of a registered device by its push key (the legacy GCM calls look it up so), or null. */
    synchronized JsonObject deviceByPushKey(String pushKey) {
        if (empty(pushKey)) {
            return null;
        }
        for (JsonObject d : devices.values()) {
            if (pushKey.equals(str(d, "push_key"))) {
                return withBadge(d);
            }
        }
        return null;
    }

    /** Reads a message for the device (marking it read), as the item JSON; null when unknown. */
    synchronized JsonObject readMessage(String msgId, String devId) {
        for (Message m : messages) {
            if (m.msgId.equals(msgId)) {
                if (devId != null) {
                    m.readBy.add(devId);
                }
                return item(m, devId);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- HTTP

    synchronized void handle(StubServer.Request req) throws IOException {
        String[] s = req.segments();
        if (s.length == 0) {
            req.notFound();
            return;
        }
        switch (s[0]) {
            case "device":
                device(req, s);
                return;
            case "message":
                message(req, s);
                return;
            case "badge":
                badge(req, s);
                return;
            default:
                req.notFound();
        }
    }

    private void device(StubServer.Request req, String[] s) throws IOException {
        if ("POST".equals(req.method) && s.length == 2) {
            String appId = s[1];
            String devId = req.param("dev_id");
            if (empty(devId)) {
                error(req, 400, "dev_id is required");
                return;
            }
            JsonObject d = new JsonObject();
            d.addProperty("app_id", appId);
            d.addProperty("dev_id", devId);
            d.addProperty("created", now());
            fill(d, req);
            devices.put(key(appId, devId), d);
            ok(req, withBadge(d));
            return;
        }
        if (s.length != 3) {
            req.notFound();
            return;
        }
        String k = key(s[1], s[2]);
        JsonObject d = devices.get(k);
        if (d == null) {
            error(req, 400, "device not registered: " + s[2]);
            return;
        }
        switch (req.method) {
            case "GET":
                d.addProperty("last_access", now());
                ok(req, withBadge(d));
                return;
            case "PUT":
                fill(d, req);
                ok(req, withBadge(d));
                return;
            case "DELETE":
                devices.remove(k);
                ok(req, withBadge(d));
                return;
            default:
                req.notFound();
        }
    }

    private void message(StubServer.Request req, String[] s) throws IOException {
        if ("POST".equals(req.method) && s.length == 2) {
            String id = addMessage(s[1], req.param("dev_id"), req.param("mem_no"), req.param("grp_id"),
                    req.param("title"), req.param("body"), req.param("link"), req.param("img"));
            String label = req.param("link_label");
            if (label != null) {
                messages.get(messages.size() - 1).linkLabel = label;
            }
            JsonObject res = new JsonObject();
            res.addProperty("msg_id", id);
            res.addProperty("message", "added");
            ok(req, res);
            return;
        }
        if (!"GET".equals(req.method) || s.length < 3 || s.length > 4) {
            req.notFound();
            return;
        }
        String appId = s[1];
        String devId = s[2];
        String memNo = req.param("mem_no");
        List<Message> seen = visible(appId, devId, memNo);
        JsonObject res = new JsonObject();
        JsonArray list = new JsonArray();
        JsonObject params = new JsonObject();
        if (s.length == 4) {
            Message m = null;
            for (Message c : seen) {
                if (c.msgId.equals(s[3])) {
                    m = c;
                }
            }
            if (m == null) {
                error(req, 404, "no such message: " + s[3]);
                return;
            }
            m.readBy.add(devId);
            list.add(item(m, devId));
            params.addProperty("page", 1);
            params.addProperty("limit", 1);
            params.addProperty("total", 1);
        } else {
            int page = Math.max(1, req.intParam("page", 1));
            int limit = Math.max(1, req.intParam("limit", 20));
            for (Message m : StubServer.page(seen, page, limit)) {
                list.add(item(m, devId));
            }
            params.addProperty("page", page);
            params.addProperty("limit", limit);
            params.addProperty("total", seen.size());
        }
        res.add("list", list);
        res.add("params", params);
        res.addProperty("message", "OK");
        ok(req, res);
    }

    private void badge(StubServer.Request req, String[] s) throws IOException {
        if (s.length < 3) {
            req.notFound();
            return;
        }
        String appId = s[1];
        String devId = s[2];
        String memNo = req.param("mem_no");
        boolean all = s.length == 4 && "all".equals(s[3]);
        if ("PUT".equals(req.method) && (s.length == 3 || all)) {
            Set<String> groups = new HashSet<>();
            if (!all) {
                for (String g : req.param("grp_id", "").split("\\|")) {
                    if (!g.isEmpty()) {
                        groups.add(g);
                    }
                }
            }
            for (Message m : visible(appId, devId, memNo)) {
                if (all || groups.contains(m.grpId)) {
                    m.readBy.add(devId);
                }
            }
        } else if (!"GET".equals(req.method) || s.length != 3) {
            req.notFound();
            return;
        }
        ok(req, badges(appId, devId, memNo));
    }

    // ---------------------------------------------------------------- computing

    /** Messages the device sees for the member, newest first. */
    private List<Message> visible(String appId, String devId, String memNo) {
        List<Message> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.appId != null && !m.appId.equals(appId)) {
                continue;
            }
            boolean toDevice = m.devId != null && m.devId.equals(devId);
            boolean toMember = m.memNo != null && !empty(memNo) && m.memNo.equals(memNo);
            boolean toAll = m.devId == null && m.memNo == null;
            if (toDevice || toMember || toAll) {
                out.add(m);
            }
        }
        return out;
    }

    /** Unread count per grp_id (as strings), with "0" for each group the device's push_cfg names. */
    private JsonObject badges(String appId, String devId, String memNo) {
        Map<String, Integer> counts = new TreeMap<>();
        JsonObject d = devices.get(key(appId, devId));
        if (d != null && d.has("push_cfg") && d.get("push_cfg").isJsonObject()) {
            for (String g : d.getAsJsonObject("push_cfg").keySet()) {
                counts.put(g, 0);
            }
        }
        for (Message m : visible(appId, devId, memNo)) {
            int c = counts.getOrDefault(m.grpId, 0);
            counts.put(m.grpId, m.readBy.contains(devId) ? c : c + 1);
        }
        JsonObject out = new JsonObject();
        counts.forEach((g, c) -> out.addProperty(g, String.valueOf(c)));
        return out;
    }

    private JsonObject withBadge(JsonObject d) {
        JsonObject copy = d.deepCopy();
        copy.add("badge", badges(str(d, "app_id"), str(d, "dev_id"), str(d, "mem_no")));
        copy.addProperty("message", "OK");
        return copy;
    }

    private static JsonObject item(Message m, String devId) {
        JsonObject o = new JsonObject();
        o.addProperty("msg_id", m.msgId);
        o.addProperty("app_id", m.appId == null ? "" : m.appId);
        o.addProperty("grp_id", m.grpId);
        o.addProperty("title", m.title);
        o.addProperty("body", m.body);
        o.addProperty("link", m.link);
        o.addProperty("link_label", m.linkLabel);
        o.addProperty("img", m.img);
        o.addProperty("os", "A");
        o.addProperty("created", m.created);
        o.addProperty("tpl", m.img == null ? "text" : "image");
        o.addProperty("badge", m.readBy.contains(devId) ? 0 : 1);
        o.addProperty("trace", m.msgId);
        o.addProperty("read_yn", m.readBy.contains(devId) ? "Y" : "N");
        o.addProperty("detail", m.body);
        return o;
    }

    /** Copies the device fields of the form onto the record; push_cfg is parsed from its JSON text. */
    private static void fill(JsonObject d, StubServer.Request req) {
        for (String f : new String[] {"push_key", "os", "mem_no", "app_ver", "os_ver", "model"}) {
            String v = req.param(f);
            if (v != null) {
                d.addProperty(f, v);
            }
        }
        String cfg = req.param("push_cfg");
        if (cfg != null) {
            JsonObject parsed;
            try {
                JsonElement e = JsonParser.parseString(cfg);
                parsed = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                parsed = new JsonObject();
            }
            d.add("push_cfg", parsed);
        }
        boolean on = false;
        if (d.has("push_cfg")) {
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("push_cfg").entrySet()) {
                on |= e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isBoolean()
                        && e.getValue().getAsBoolean();
            }
        }
        d.addProperty("push_val", on ? 1 : 0);
        d.addProperty("updated", now());
    }

    private static void ok(StubServer.Request req, JsonObject res) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.add("res", res);
        body.add("req", echo(req));
        req.json(200, body);
    }

    private static void error(StubServer.Request req, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        JsonObject res = new JsonObject();
        res.addProperty("message", message);
        body.add("res", res);
        body.add("req", echo(req));
        req.json(status, body);
    }

    private static JsonObject echo(StubServer.Request req) {
        JsonObject o = new JsonObject();
        req.params.forEach(o::addProperty);
        return o;
    }

    private static String key(String appId, String devId) {
        return appId + "/" + devId;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
