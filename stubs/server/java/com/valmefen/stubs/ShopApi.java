/*
 * Stand-in for the shop API server: every method of the Retrofit service
 * com.valmefen.mcbt.common.retrofit.Interface (base URLs API_URL, OPEN_HOST_DOMAIN_SSL,
 * OPEN_HOST_GCM_DOMAIN_SSL and OPEN_HOST_SEARCH_DOMAIN_SSL = http://localhost:18080/api/) and the
 * legacy HttpManager GETs of RECENTLY_PRD_URL, HOME_LIST_URL and CURRENCY_RATE_URL
 * (http://localhost:18080/api/legacy/recentlyPrd, .../legacy/home, .../legacy/rate).
 * Answers are computed from stubs/data/shop.json (catalogue, categories, banners, members,
 * notices, rates, footer codes, versions) and, for the two push-server ("gcm") calls, from the
 * push stand-in's devices and messages. Bodies use the app's wrappers:
 * {"response_code", "message", "RESULT", "RESULT_MESSAGE", "RESULT_CODE"} with RESULT_CODE 0 on
 * success, -1 when the thing asked for is unknown.
 */
package com.valmefen.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopApi {

    static final String DATE = "yyyy-MM-dd HH:mm:ss";
    /** Relative date of the data file: now, now+2d, now-3h, now+30m, now+10s, with an optional |pattern. */
    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-]\\d+)([dhms]))?(?:\\|(.+))?");

    private final JsonObject data;
    private final PushApi push;

    ShopApi(File dataFile, PushApi push) throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            this.data = JsonParser.parseReader(r).getAsJsonObject();
        }
        this.push = push;
    }

    void handle(StubServer.Request req) throws IOException {
        String p = req.path;
        if (p.startsWith("rate/")) {
            rate(req, p.substring("rate/".length()));
            return;
        }
        switch (p) {
            case "category/products": categoryProducts(req); return;
            case "category/list": categoryList(req); return;
            case "search/products": searchProducts(req); return;
            case "search/count": searchCount(req); return;
            case "search/keyword": searchKeyword(req); return;
            case "search/popular": searchPopular(req); return;
            case "barcode": barcode(req); return;
            case "notice/list": noticeList(req); return;
            case "gcm/device": gcmDevice(req); return;
            case "gcm/message/detail": gcmMessageDetail(req); return;
            case "main": main(req); return;
            case "footer": footer(req); return;
            case "best": best(req); return;
            case "cart/count": cartCount(req); return;
            case "mypage": myPage(req); return;
            case "product/recent": recent(req); return;
            case "member/setting": setting(req); return;
            case "member/login": login(req); return;
            case "version": version(req); return;
            case "legacy/recentlyPrd": legacyRecent(req); return;
            case "legacy/home": main(req); return;
            case "legacy/rate": rate(req, ""); return;
            default: req.notFound();
        }
    }

    // ---------------------------------------------------------------- catalogue

    /** getCategoryResult: products of a category and its sub-categories, sorted by listSort, page p. */
    private void categoryProducts(StubServer.Request req) throws IOException {
        String dispNo = req.param("dispNo", "");
        JsonObject cat = category(dispNo);
        if (cat == null) {
            reply(req, new JsonArray(), -1, "unknown category " + dispNo);
            return;
        }
        Set<String> codes = subtree(cat);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject prd : products()) {
            if (prd.get("onSale").getAsBoolean() && codes.contains(s(prd, "category"))) {
                list.add(prd);
            }
        }
        productPage(req, list);
    }

    /** getSearchResult: the products matching q (spaces ignored), sorted by listSort, page p of s. */
    private void searchProducts(StubServer.Request req) throws IOException {
        productPage(req, search(req.param("q", "")));
    }

    /** The page p (of row or s products, default 20) of list sorted by listSort, as product rows. */
    private void productPage(StubServer.Request req, List<JsonObject> list) throws IOException {
        list.sort(bySort(req.param("listSort", "26")));
        int rows = req.intParam("row", req.intParam("s", 20));
        int page = req.intParam("p", 1);
        JsonArray out = new JsonArray();
        List<JsonObject> shown = StubServer.page(list, page, rows);
        for (int i = 0; i < shown.size(); i++) {
            JsonObject prd = shown.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", s(prd, "id"));
            o.addProperty("prd_us_nm", s(prd, "name"));
            o.addProperty("prd_cn_nm", s(prd, "name"));
            o.addProperty("main_img", s(prd, "image"));
            o.addProperty("real_price", s(prd, "realPrice"));
            o.addProperty("cbt_sell_price", s(prd, "price"));
            o.addProperty("topCnt", (page - 1) * rows + i + 1);
            out.add(o);
        }
        reply(req, out, 0, "SUCCESS");
    }

    /** getCategoryList: every top category (with its tree) under its dispNo. */
    private void categoryList(StubServer.Request req) throws IOException {
        JsonObject out = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            out.add(s(e.getAsJsonObject(), "dispNo"), e.deepCopy());
        }
        reply(req, out, 0, "SUCCESS");
    }

    /** getBestList: best sellers of a top category (dispNo), by sales (dispKind 01) or views (02). */
    private void best(StubServer.Request req) throws IOException {
        String dispNo = req.param("dispNo", "");
        JsonObject cat = category(dispNo);
        Set<String> codes = cat == null ? null : subtree(cat);
        String prdTp = req.param("prd_tp", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject prd : products()) {
            if (!prd.get("onSale").getAsBoolean()) {
                continue;
            }
            if (codes != null && !codes.contains(s(prd, "category"))) {
                continue;
            }
            if (!prdTp.isEmpty() && !prdTp.equals(s(prd, "prdTp"))) {
                continue;
            }
            list.add(prd);
        }
        if (cat == null && !dispNo.isEmpty()) {
            list.clear();
        }
        list.sort(bySort("02".equals(req.param("dispKind")) ? "22" : "2"));
        int rows = req.intParam("row", 10);
        int page = req.intParam("p", 1);
        JsonArray items = new JsonArray();
        List<JsonObject> shown = StubServer.page(list, page, rows);
        for (int i = 0; i < shown.size(); i++) {
            JsonObject prd = shown.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("ID", s(prd, "id"));
            o.addProperty("PRD_NM", s(prd, "name"));
            o.addProperty("MAIN_IMG", s(prd, "image"));
            o.addProperty("REAL_PRICE", s(prd, "realPrice"));
            o.addProperty("CBT_SELL_PRICE", s(prd, "price"));
            o.addProperty("RANK", (page - 1) * rows + i + 1);
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("dailyBestList", items);
        out.addProperty("totalCount", list.size());
        reply(req, out, cat == null && !dispNo.isEmpty() ? -1 : 0, "SUCCESS");
    }

    /** getRecentPrdData: the products of a "a,b," prdNo list, in that order, unknown numbers left out. */
    private void recent(StubServer.Request req) throws IOException {
        reply(req, recentList(req.param("prdNo", "")), 0, "SUCCESS");
    }

    /** RECENTLY_PRD_URL of the legacy HttpManager GET: the same answer, read by MashUpHandler. */
    private void legacyRecent(StubServer.Request req) throws IOException {
        reply(req, recentList(req.param("prdNo", "")), 0, "SUCCESS");
    }

    private JsonArray recentList(String prdNos) {
        JsonArray out = new JsonArray();
        Set<String> done = new HashSet<>();
        for (String no : prdNos.split(",")) {
            no = no.trim();
            JsonObject prd = product(no);
            if (prd == null || !done.add(no)) {
                continue;
            }
            String img = s(prd, "image");
            JsonObject o = new JsonObject();
            o.addProperty("prdNo", no);
            o.addProperty("mainImg", img);
            o.addProperty("listImg", sized(img, 200, 200));
            o.addProperty("icnImg", sized(img, 80, 80));
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- search

    /** getSearchCountData: how many products match q (spaces ignored), and the category of the first. */
    private void searchCount(StubServer.Request req) throws IOException {
        List<JsonObject> hits = search(req.param("q", ""));
        JsonObject out = new JsonObject();
        out.addProperty("resultTotal", hits.size());
        out.addProperty("firstCate", hits.isEmpty() ? "" : s(hits.get(0), "category"));
        reply(req, out, 0, "SUCCESS");
    }

    /** geSearchKeywordData: keywords and product names containing q, with their hit counts. */
    private void searchKeyword(StubServer.Request req) throws IOException {
        String q = norm(req.param("q", req.param("query", "")));
        int rows = req.intParam("row", 10);
        Set<String> words = new LinkedHashSet<>();
        if (!q.isEmpty()) {
            for (JsonObject k : objects(data.getAsJsonArray("searchKeywords"))) {
                if (norm(s(k, "keyword")).contains(q)) {
                    words.add(s(k, "keyword"));
                }
            }
            for (JsonObject prd : products()) {
                if (norm(s(prd, "name")).contains(q)) {
                    words.add(s(prd, "name"));
                }
            }
        }
        JsonArray prefix = new JsonArray();
        int seq = 1;
        for (String w : words) {
            if (seq > rows) {
                break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("seq", String.valueOf(seq++));
            o.addProperty("searchquery", w);
            o.addProperty("searchquery_raw", w);
            o.addProperty("hit", String.valueOf(search(w).size()));
            o.addProperty("type", "keyword");
            prefix.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("prefix", prefix);
        req.json(200, out);
    }

    /** geSearchPopularData: the most searched keywords, most first. */
    private void searchPopular(StubServer.Request req) throws IOException {
        List<JsonObject> kw = objects(data.getAsJsonArray("searchKeywords"));
        kw.sort(Comparator.comparingInt((JsonObject k) -> k.get("count").getAsInt()).reversed());
        JsonArray words = new JsonArray();
        for (JsonObject k : StubServer.page(kw, 1, req.intParam("row", 10))) {
            words.add(s(k, "keyword"));
        }
        JsonObject out = new JsonObject();
        out.add("keywords", words);
        reply(req, out, 0, "SUCCESS");
    }

    /** getBarcordInfoData: the name of the product (or known article) with this gtin. */
    private void barcode(StubServer.Request req) throws IOException {
        String gtin = req.param("gtin", "").trim();
        String name = null;
        for (JsonObject prd : products()) {
            if (gtin.equals(s(prd, "gtin"))) {
                name = s(prd, "name");
            }
        }
        for (JsonObject b : objects(data.getAsJsonArray("barcodes"))) {
            if (name == null && gtin.equals(s(b, "gtin"))) {
                name = s(b, "name");
            }
        }
        JsonObject out = new JsonObject();
        if (name == null) {
            reply(req, out, -1, "unknown gtin " + gtin);
            return;
        }
        out.addProperty("dscrgtink", gtin);
        out.addProperty("npName", name);
        reply(req, out, 0, "SUCCESS");
    }

    private List<JsonObject> search(String q) {
        String n = norm(q);
        List<JsonObject> hits = new ArrayList<>();
        if (n.isEmpty()) {
            return hits;
        }
        for (JsonObject prd : products()) {
            if (prd.get("onSale").getAsBoolean() && norm(s(prd, "name")).contains(n)) {
                hits.add(prd);
            }
        }
        hits.sort(bySort("26"));
        return hits;
    }

    // ---------------------------------------------------------------- banners

    /**
     * getMainData (and the legacy HOME_LIST_URL): for each {"id","row","page"} of the banner
     * parameter, that banner's content (with bannerId) and the asked page of its items; items
     * naming a prdNo get the product as productList. Unknown ids answer an empty block.
     */
    private void main(StubServer.Request req) throws IOException {
        JsonObject out = new JsonObject();
        JsonArray asked;
        try {
            asked = JsonParser.parseString(req.param("banner", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            reply(req, out, -1, "banner must be a JSON array");
            return;
        }
        JsonObject banners = data.getAsJsonObject("banners");
        for (JsonObject b : objects(asked)) {
            String id = s(b, "id");
            int row = b.has("row") ? b.get("row").getAsInt() : 20;
            int page = b.has("page") ? b.get("page").getAsInt() : 1;
            JsonObject src = banners.has(id) ? banners.getAsJsonObject(id) : new JsonObject();
            JsonObject content = src.has("content") ? resolve(src.get("content")).getAsJsonObject() : new JsonObject();
            content.addProperty("bannerId", id);
            JsonArray items = new JsonArray();
            for (JsonObject it : StubServer.page(objects(src.getAsJsonArray("items")), page, row)) {
                JsonObject o = resolve(it).getAsJsonObject();
                if (o.has("prdNo")) {
                    JsonObject prd = product(s(o, "prdNo"));
                    o.remove("prdNo");
                    if (prd != null) {
                        o.add("productList", productList(prd));
                    }
                }
                items.add(o);
            }
            JsonObject block = new JsonObject();
            block.add("BannerContent", content);
            block.add("BannerItem", items);
            block.addProperty("totalCount", src.has("items") ? src.getAsJsonArray("items").size() : 0);
            out.add(id, block);
        }
        reply(req, out, 0, "SUCCESS");
    }

    private static JsonObject productList(JsonObject prd) {
        JsonObject o = new JsonObject();
        o.addProperty("PRD_NO", s(prd, "id"));
        o.addProperty("PRD_NM", s(prd, "name"));
        o.addProperty("PRD_PRICE", s(prd, "price"));
        o.addProperty("PRD_REAL_PRICE", s(prd, "realPrice"));
        o.addProperty("PRD_UNTICOST", s(prd, "price"));
        o.addProperty("PRD_IMG", s(prd, "image"));
        o.addProperty("PRD_YN", prd.get("onSale").getAsBoolean() ? "Y" : "N");
        return o;
    }

    // ---------------------------------------------------------------- members

    /** getCartCountData: number of cart lines of memNo that are still products. */
    private void cartCount(StubServer.Request req) throws IOException {
        JsonObject m = member("memNo", req.param("memNo", ""));
        if (m == null) {
            reply(req, new JsonPrimitive("0"), -1, "unknown member");
            return;
        }
        int n = 0;
        for (JsonObject line : objects(m.getAsJsonArray("cart"))) {
            if (product(s(line, "prdNo")) != null && line.get("qty").getAsInt() > 0) {
                n++;
            }
        }
        reply(req, new JsonPrimitive(String.valueOf(n)), 0, "SUCCESS");
    }

    /**
     * getMyPageData: point balance ("I-POINT", number text like the counts), usable coupons, orders per state and the
     * delivered orders not yet reviewed (REVIEW_CNT).
     */
    private void myPage(StubServer.Request req) throws IOException {
        JsonObject m = member("memNo", req.param("memNo", ""));
        JsonObject out = new JsonObject();
        if (m == null) {
            reply(req, out, -1, "unknown member");
            return;
        }
        int points = 0;
        for (JsonObject p : objects(m.getAsJsonArray("points"))) {
            points += p.get("amount").getAsInt();
        }
        int coupons = 0;
        long now = System.currentTimeMillis();
        for (JsonObject c : objects(m.getAsJsonArray("coupons"))) {
            if (!c.get("used").getAsBoolean() && time(resolveDate(s(c, "expire"))) > now) {
                coupons++;
            }
        }
        Set<String> reviewed = new HashSet<>();
        for (JsonObject r : objects(m.getAsJsonArray("reviews"))) {
            reviewed.add(s(r, "prdNo"));
        }
        int paid = 0, domestic = 0, international = 0, ready = 0, toReview = 0;
        for (JsonObject o : objects(m.getAsJsonArray("orders"))) {
            switch (s(o, "status")) {
                case "paid": paid++; break;
                case "shipping_domestic": domestic++; break;
                case "shipping_international": international++; break;
                case "international_ready": ready++; break;
                case "delivered": if (!reviewed.contains(s(o, "prdNo"))) toReview++; break;
                default: break;
            }
        }
        out.addProperty("I-POINT", String.valueOf(points));
        out.addProperty("COUPON_CNT", String.valueOf(coupons));
        out.addProperty("REVIEW_CNT", String.valueOf(toReview));
        out.addProperty("COMPLETE_PAYMENT", String.valueOf(paid));
        out.addProperty("SHIPPING_DOMESTIC", String.valueOf(domestic));
        out.addProperty("SHIPPING_INTERNATIONAL", String.valueOf(international));
        out.addProperty("SHIPPING_INTERNATIONAL_READY", String.valueOf(ready));
        out.addProperty("RESULT_CODE", "0");
        reply(req, out, 0, "SUCCESS");
    }

    /** getSettingInfoData: the member of a sessionId. */
    private void setting(StubServer.Request req) throws IOException {
        JsonObject m = member("sessionId", req.param("sessionId", ""));
        JsonObject out = new JsonObject();
        if (m == null) {
            out.addProperty("result", "false");
            reply(req, out, -1, "unknown session");
            return;
        }
        out.addProperty("result", "true");
        for (String f : new String[] {"memNo", "cartNo", "email", "emailYn", "memNm", "memNmLast", "certTp"}) {
            out.addProperty(f, s(m, f));
        }
        reply(req, out, 0, "SUCCESS");
    }

    /** postData("login", id, password): the member when id and password match. */
    private void login(StubServer.Request req) throws IOException {
        JsonObject m = member("id", req.param("id", ""));
        JsonObject out = new JsonObject();
        if (m == null || !s(m, "password").equals(req.param("password"))) {
            reply(req, out, -1, "wrong id or password");
            return;
        }
        for (String f : new String[] {"memNo", "memNm", "memNmLast", "sessionId"}) {
            out.addProperty(f, s(m, f));
        }
        reply(req, out, 0, "SUCCESS");
    }

    // ---------------------------------------------------------------- misc

    /**
     * getRateData: units of the shop's price currency per unit of the currency in the path (the
     * legacy CURRENCY_RATE_URL names it in the X-CBT-CURRENCY header or parameter instead).
     */
    private void rate(StubServer.Request req, String currency) throws IOException {
        String code = currency;
        if (code.isEmpty()) {
            code = req.header("X-CBT-CURRENCY") != null ? req.header("X-CBT-CURRENCY") : req.param("X-CBT-CURRENCY", "");
        }
        JsonObject rates = data.getAsJsonObject("rates");
        String key = code.toUpperCase(Locale.ROOT);
        if (!rates.has(key)) {
            reply(req, JsonNull.INSTANCE, -1, "unknown currency " + code);
            return;
        }
        reply(req, rates.get(key), 0, "SUCCESS");
    }

    /** getFooterData: the used codes of the group cdNo, by PRIR_SEQ. */
    private void footer(StubServer.Request req) throws IOException {
        String cdNo = req.param("cdNo", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : objects(data.getAsJsonArray("footer"))) {
            if (cdNo.equals(s(f, "CD_NO")) && "Y".equals(s(f, "USE_YN"))) {
                rows.add(f);
            }
        }
        rows.sort(Comparator.comparingInt(f -> f.get("PRIR_SEQ").getAsInt()));
        JsonArray out = new JsonArray();
        rows.forEach(f -> out.add(f.deepCopy()));
        reply(req, out, 0, "SUCCESS");
    }

    /** getNoticeList: notices of type noticeTp and prefix, newest start first. */
    private void noticeList(StubServer.Request req) throws IOException {
        String tp = req.param("noticeTp", "");
        String prefix = req.param("prefix", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : objects(data.getAsJsonArray("notices"))) {
            if ((tp.isEmpty() || tp.equals(s(n, "noticeTp"))) && (prefix.isEmpty() || prefix.equals(s(n, "prefix")))) {
                list.add(resolve(n).getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing((JsonObject n) -> s(n, "startDate")).reversed());
        JsonArray arr = new JsonArray();
        list.forEach(arr::add);
        JsonObject out = new JsonObject();
        out.add("noticeList", arr);
        reply(req, out, 0, "SUCCESS");
    }

    /** The version pair of the app. */
    private void version(StubServer.Request req) throws IOException {
        JsonArray out = new JsonArray();
        out.add(data.getAsJsonObject("version").deepCopy());
        reply(req, out, 0, "SUCCESS");
    }

    /**
     * postGetDeviceMsgData: the push state of the device whose push key is dev_key, from the push
     * stand-in: noti_status.default is "1" when any push group of the device is on.
     */
    private void gcmDevice(StubServer.Request req) throws IOException {
        JsonObject d = push.deviceByPushKey(req.param("dev_key"));
        JsonObject out = new JsonObject();
        JsonObject status = new JsonObject();
        if (d == null) {
            out.addProperty("res_code", "-1");
            out.addProperty("res_msg", "unknown device");
            status.addProperty("default", "0");
        } else {
            out.addProperty("res_code", "0");
            out.addProperty("res_msg", "SUCCESS");
            out.add("res_data", d);
            status.addProperty("default", d.get("push_val").getAsInt() == 1 ? "1" : "0");
        }
        out.add("noti_status", status);
        out.add("req_param", echo(req));
        req.json(200, out);
    }

    /** postGetGcmMsgDetailData: message msg_id of the push stand-in (marked read for dev_key's device). */
    private void gcmMessageDetail(StubServer.Request req) throws IOException {
        String devId = null;
        JsonObject d = push.deviceByPushKey(req.param("dev_key"));
        if (d != null) {
            devId = s(d, "dev_id");
        }
        JsonObject item = push.readMessage(req.param("msg_id", ""), devId);
        JsonObject out = new JsonObject();
        out.add("req_param", echo(req));
        if (item == null) {
            out.addProperty("res_code", "-1");
            out.addProperty("res_msg", "unknown message");
            req.json(200, out);
            return;
        }
        String created = new SimpleDateFormat(DATE).format(new Date(item.get("created").getAsLong() / 1000L));
        JsonObject bp = new JsonObject();
        bp.add("image", item.get("img"));
        bp.add("headline", item.get("title"));
        bp.add("title", item.get("title"));
        bp.add("summary", item.get("body"));
        JsonObject content = new JsonObject();
        content.add("message", item.get("body"));
        content.add("headline", item.get("title"));
        content.add("title", item.get("title"));
        content.add("link", item.get("link"));
        content.add("image", item.get("img"));
        content.addProperty("bpImage", StubServer.GSON.toJson(bp));
        JsonObject res = new JsonObject();
        res.add("app_id", item.get("app_id"));
        res.add("content", content);
        res.addProperty("created", created);
        res.addProperty("expire", "");
        res.add("link", item.get("link"));
        res.addProperty("linktime", "");
        res.addProperty("mem_no", req.param("mem_no", ""));
        res.add("msg_id", item.get("msg_id"));
        res.addProperty("msg_status", "S");
        res.add("msg_type", item.get("tpl"));
        res.add("msg_yn", item.get("read_yn"));
        res.addProperty("read_type", "A");
        res.addProperty("readtime", new SimpleDateFormat(DATE).format(new Date()));
        res.add("title", item.get("title"));
        out.addProperty("res_code", "0");
        out.addProperty("res_msg", "SUCCESS");
        out.addProperty("res_cnt", "1");
        out.add("res_data", res);
        req.json(200, out);
    }

    // ---------------------------------------------------------------- helpers

    private static void reply(StubServer.Request req, JsonElement result, int code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("response_code", 200);
        o.addProperty("message", message);
        o.add("RESULT", result);
        o.addProperty("RESULT_MESSAGE", message);
        o.addProperty("RESULT_CODE", code);
        req.json(200, o);
    }

    private static JsonObject echo(StubServer.Request req) {
        JsonObject o = new JsonObject();
        req.params.forEach(o::addProperty);
        return o;
    }

    List<JsonObject> products() {
        return objects(data.getAsJsonArray("products"));
    }

    JsonObject product(String id) {
        for (JsonObject p : products()) {
            if (s(p, "id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    private JsonObject member(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject m : objects(data.getAsJsonArray("members"))) {
            if (value.equals(s(m, field))) {
                return m;
            }
        }
        return null;
    }

    /** The category with this dispNo anywhere in the tree, or null. */
    private JsonObject category(String dispNo) {
        List<JsonObject> todo = objects(data.getAsJsonArray("categories"));
        while (!todo.isEmpty()) {
            JsonObject c = todo.remove(0);
            if (s(c, "dispNo").equals(dispNo)) {
                return c;
            }
            todo.addAll(objects(c.getAsJsonArray("list")));
        }
        return null;
    }

    private static Set<String> subtree(JsonObject cat) {
        Set<String> codes = new HashSet<>();
        List<JsonObject> todo = new ArrayList<>();
        todo.add(cat);
        while (!todo.isEmpty()) {
            JsonObject c = todo.remove(0);
            codes.add(s(c, "dispNo"));
            todo.addAll(objects(c.getAsJsonArray("list")));
        }
        return codes;
    }

    /** The listSort orders: 26 recommended, 2 most sold, 3 cheapest, 4 dearest, 5 most reviewed, 6 newest, 22 most viewed. */
    static Comparator<JsonObject> bySort(String listSort) {
        Comparator<JsonObject> c;
        switch (listSort) {
            case "2": c = byInt("sales").reversed(); break;
            case "3": c = byInt("price"); break;
            case "4": c = byInt("price").reversed(); break;
            case "5": c = byInt("reviews").reversed(); break;
            case "6": c = Comparator.comparing((JsonObject p) -> s(p, "regDate")).reversed(); break;
            case "22": c = byInt("views").reversed(); break;
            default: c = byInt("recommend").reversed(); break;
        }
        return c.thenComparing(p -> s(p, "id"));
    }

    private static Comparator<JsonObject> byInt(String field) {
        return Comparator.comparingInt(p -> p.get(field).getAsInt());
    }

    private static List<JsonObject> objects(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        if (arr != null) {
            for (JsonElement e : arr) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Lower case without whitespace, as the scan flow sends names ("Blue Hour" -> "bluehour"). */
    private static String norm(String s) {
        return s == null ? "" : s.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }

    private static String sized(String img, int w, int h) {
        return img + (img.contains("?") ? "&" : "?") + "w=" + w + "&h=" + h;
    }

    /** A copy with every relative date string ("now+2d|yyyyMMdd") turned into a date. */
    static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), resolve(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(resolve(x));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(resolveDate(e.getAsString()));
        }
        return e;
    }

    static String resolveDate(String v) {
        Matcher m = RELATIVE.matcher(v);
        if (!m.matches()) {
            return v;
        }
        long t = System.currentTimeMillis();
        if (m.group(1) != null) {
            long n = Long.parseLong(m.group(1));
            switch (m.group(2)) {
                case "d": t += n * 86_400_000L; break;
                case "h": t += n * 3_600_000L; break;
                case "m": t += n * 60_000L; break;
                default: t += n * 1000L; break;
            }
        }
        return new SimpleDateFormat(m.group(3) != null ? m.group(3) : DATE).format(new Date(t));
    }

    private static long time(String date) {
        try {
            return new SimpleDateFormat(DATE).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
