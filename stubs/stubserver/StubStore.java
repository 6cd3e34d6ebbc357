// Part of the stand-in for the app's REST server (see StubServer): the data loaded from the data file
// and the work behind each endpoint (logins, orders and their filters and paging, forms, photos,
// reviews, CMS content, statistics computed from the orders).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubserver.StubServer.Refusal;

final class StubStore {
    /** Thrown for a path no endpoint answers. */
    static final class UnknownPath extends RuntimeException {
    }

    /** Keys whose "yyyy-MM-dd HH:mm:ss" values (China time) are sent as epoch milliseconds. */
    private static final Set<String> DATE_KEYS = Set.of("createDate", "updateDate", "updateTime", "replyDate",
            "zxsj", "tbsj", "tdzfzsj", "fczfzsj", "signDate");
    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([A-Za-z0-9_.]+)\\}");
    /** The step codes of an order, in the order the flow goes through them. */
    private static final int[] STEPS = {0, 1, 2, 3, 4, 7, 9, 11, 21, 24, 26, 29};

    private final String base;
    private final JsonObject data;
    private final List<JsonObject> users, orders, groups, articles, cmsFiles;
    private final Map<String, StubFiles.File> files = new HashMap<>();

    StubStore(Path file, String base) throws IOException {
        this.base = base;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        prepare(data, "");
        users = list(data, "users");
        orders = list(data, "orders");
        groups = list(data, "groups");
        JsonObject cms = data.getAsJsonObject("cms");
        articles = list(cms, "articles");
        cmsFiles = list(cms, "files");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("files").entrySet()) {
            files.put(e.getKey(), StubFiles.make(e.getKey(), e.getValue().getAsJsonObject()));
        }
        sizeAndMd5(data.getAsJsonObject("version"));
    }

    /** The version record's size and md5 are those of the APK it names, when served here. */
    private void sizeAndMd5(JsonObject version) {
        String prefix = base + "/typg/files/";
        String url = str(version, "url");
        StubFiles.File apk = url != null && url.startsWith(prefix) ? files.get(url.substring(prefix.length())) : null;
        if (apk != null) {
            version.addProperty("size", apk.bytes.length);
            version.addProperty("md5", md5(apk.bytes));
        }
    }

    // ---------------------------------------------------------------------------- loading helpers
    /** Turns date strings into epoch ms and puts the server's base URL in place of ${base}. */
    private void prepare(JsonElement e, String key) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    entry.setValue(value(entry.getKey(), v.getAsString()));
                } else {
                    prepare(v, entry.getKey());
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) a.set(i, value(key, v.getAsString()));
                else prepare(v, key);
            }
        }
    }

    private JsonPrimitive value(String key, String s) {
        if (DATE_KEYS.contains(key) && s.matches("\\d{4}-\\d\\d-\\d\\d( \\d\\d:\\d\\d:\\d\\d)?")) {
            SimpleDateFormat format = new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
            format.setTimeZone(ZONE);
            try {
                return new JsonPrimitive(format.parse(s).getTime());
            } catch (ParseException ignored) {
                // not a date after all: kept as text
            }
        }
        return new JsonPrimitive(s.replace("${base}", base));
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray a = o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }

    /** The element at a dotted path such as "house.thXcbh", or null. */
    private static JsonElement get(JsonObject o, String path) {
        JsonElement e = o;
        for (String part : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(part);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    private static String str(JsonObject o, String path) {
        JsonElement e = get(o, path);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static double num(JsonObject o, String path) {
        String s = str(o, path);
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long time(JsonObject o, String path) {
        JsonElement e = get(o, path);
        return e != null && e.isJsonPrimitive() ? e.getAsLong() : 0L;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.add(k, o.has(k) ? o.get(k).deepCopy() : JsonNull.INSTANCE);
        return r;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Newest first by the cursor key, only older than startTime when given, at most count. */
    private static JsonArray page(List<JsonObject> items, String cursor, Map<String, String> f,
                                  Function<JsonObject, JsonElement> out) {
        String start = f.get("startTime");
        long before = start == null || start.isEmpty() ? Long.MAX_VALUE : Long.parseLong(start);
        String count = f.get("count");
        int limit = count == null || count.isEmpty() ? 20 : Integer.parseInt(count);
        JsonArray page = new JsonArray();
        items.stream().filter(o -> time(o, cursor) < before)
                .sorted(Comparator.comparingLong((JsonObject o) -> time(o, cursor)).reversed())
                .limit(limit).forEach(o -> page.add(out.apply(o)));
        return page;
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase().contains(query.toLowerCase());
    }

    // ---------------------------------------------------------------------------- files, map
    synchronized StubFiles.File file(String name) {
        return files.get(name);
    }

    synchronized byte[] mapProject(String path) {
        JsonObject project = data.getAsJsonObject("mapProject");
        if (!path.equals("/" + str(project, "name"))) return null;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<project>\n");
        for (JsonElement layer : project.getAsJsonArray("layers")) {
            xml.append("  <layer path=\"").append(layer.getAsString()).append("\"/>\n");
        }
        return xml.append("</project>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    synchronized byte[] flowChart(String id) throws Refusal {
        int step = (int) num(order(id), "flag1"), current = 0;
        for (int i = 0; i < STEPS.length; i++) if (STEPS[i] <= step) current = i;
        return StubFiles.flowChart(STEPS.length, current);
    }

    /** The protocol document of an order, built from its data. */
    synchronized byte[] protocol(String id) {
        JsonObject o = orders.stream().filter(x -> str(x, "id").equals(id)).findFirst().orElse(null);
        if (o == null) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(ZONE);
        JsonObject sign = o.getAsJsonObject("sign");
        return StubFiles.pdf(Arrays.asList("Expropriation compensation agreement", "",
                "Order: " + id, "Field code: " + fieldCode(o),
                "House area (m2): " + fmt(num(o, "house.thTdmj")), "Land area (m2): " + fmt(num(o, "zd.thzTdmj")),
                "Step: " + str(o, "flag1"),
                "Total compensation (yuan): " + (sign == null ? "not signed yet" : fmt(num(sign, "amount"))),
                "Signed: " + (sign == null ? "-" : format.format(time(sign, "signDate"))),
                "Printed: " + format.format(System.currentTimeMillis())));
    }

    // ---------------------------------------------------------------------------- users
    private JsonObject user(String username) {
        return users.stream().filter(u -> username != null && username.equals(str(u, "username"))).findFirst().orElse(null);
    }

    private static JsonObject profile(JsonObject u) {
        JsonObject p = pick(u, "type", "phone", "realName", "address", "idCardNo");
        p.add("password", JsonNull.INSTANCE);
        return p;
    }

    synchronized JsonObject login(String username, String password, StubServer server) throws Refusal {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new Refusal("请输入用户名和密码");
        }
        JsonObject u = user(username);
        if (u == null || !password.equals(str(u, "password"))) throw new Refusal("用户名或密码错误");
        JsonObject info = new JsonObject();
        info.addProperty("token", server.newToken(username));
        info.add("user", profile(u));
        return info;
    }

    /**
     * The data's version record; the system property stubserver.version (a JSON object, read at each request)
     * overrides its fields, e.g. {"version": 29, "versionName": "0.3.5"} to offer a newer version. The size and
     * md5 follow the APK named, unless the property gives them.
     */
    synchronized Object version() {
        JsonObject version = data.getAsJsonObject("version").deepCopy();
        String override = System.getProperty("stubserver.version");
        if (override == null || override.isEmpty()) return version;
        JsonObject fields = JsonParser.parseString(override).getAsJsonObject();
        prepare(fields, "");
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) version.add(e.getKey(), e.getValue());
        if (fields.has("url")) sizeAndMd5(version);
        for (String key : new String[]{"size", "md5"}) if (fields.has(key)) version.add(key, fields.get(key));
        return version;
    }

    // ---------------------------------------------------------------------------- CMS
    private JsonObject articleOut(JsonObject a) {
        return pick(a, "id", "title", "image", "createDate", "updateDate");
    }

    private JsonObject fileOut(JsonObject a) {
        return pick(a, "id", "title", "suffix", "image", "href", "createDate", "updateDate");
    }

    private JsonArray categories(String kind) {
        return data.getAsJsonObject("cms").getAsJsonArray(kind).deepCopy();
    }

    private List<JsonObject> where(List<JsonObject> items, Predicate<JsonObject> p) {
        return items.stream().filter(p).collect(Collectors.toList());
    }

    synchronized Object cms(String path, Map<String, String> f) throws Refusal {
        String category = f.get("categoryId"), query = f.getOrDefault("query", "");
        switch (path) {
            case "wiki":
            case "download":
                return categories(path);
            case "articles":
                return page(where(articles, a -> str(a, "categoryId").equals(category)), "updateDate", f, this::articleOut);
            case "articleDetail": {
                JsonObject a = articles.stream().filter(x -> str(x, "id").equals(f.get("id"))).findFirst()
                        .orElseThrow(() -> new Refusal("文章不存在"));
                JsonObject detail = pick(a, "title", "content");
                detail.add("updateTime", a.get("updateDate"));
                return detail;
            }
            case "files":
                return page(where(cmsFiles, a -> str(a, "categoryId").equals(category)), "createDate", f, this::fileOut);
            case "banner": {
                Map<String, String> first = new HashMap<>(f);
                first.remove("startTime");
                return page(where(articles, a -> get(a, "banner") != null && get(a, "banner").getAsBoolean()),
                        "updateDate", first, this::articleOut);
            }
            case "search/wiki": {
                Set<String> wiki = new java.util.HashSet<>();
                for (JsonElement c : categories("wiki")) wiki.add(str(c.getAsJsonObject(), "id"));
                return page(where(articles, a -> wiki.contains(str(a, "categoryId"))
                        && (contains(str(a, "title"), query) || contains(str(a, "content"), query))), "updateDate", f, this::articleOut);
            }
            case "search/download":
                return page(where(cmsFiles, a -> contains(str(a, "title"), query)), "updateDate", f, this::fileOut);
            case "news":
                return page(where(articles, a -> "news".equals(str(a, "categoryId"))), "updateDate", f, this::articleOut);
            default:
                throw new UnknownPath();
        }
    }

    // ---------------------------------------------------------------------------- orders
    private JsonObject order(String id) throws Refusal {
        return orders.stream().filter(o -> str(o, "id").equals(id)).findFirst()
                .orElseThrow(() -> new Refusal("征收单不存在"));
    }

    private static String fieldCode(JsonObject o) {
        String code = str(o, "house.thXcbh");
        return code != null ? code : str(o, "zd.thzXcbh");
    }

    private JsonObject group(JsonObject o) {
        int id = (int) num(o, "gId");
        return groups.stream().filter(g -> (int) num(g, "id") == id).findFirst().orElse(null);
    }

    /** An order as the app reads it (CollectionOrder), without the data file's own keys. */
    private JsonObject out(JsonObject o) {
        JsonObject r = pick(o, "id", "house", "zd", "imageUrl", "createDate", "flag1", "fhkg", "hadApply");
        JsonObject u = o.getAsJsonObject("owner");
        r.add("typgUser", u == null ? JsonNull.INSTANCE : profile(u));
        if (u != null) r.getAsJsonObject("typgUser").add("realName", u.get("name"));
        JsonObject g = group(o);
        r.add("office", g == null ? JsonNull.INSTANCE : pick(g, "name"));
        return r;
    }

    private static boolean matches(JsonObject o, String query) {
        if (query == null || query.isEmpty()) return true;
        for (String path : new String[]{"house.thXcbh", "zd.thzXcbh", "house.thHouseAddress", "zd.thzLies", "zd.thzLandbh", "owner.name"}) {
            if (contains(str(o, path), query)) return true;
        }
        return false;
    }

    private static boolean listed(JsonObject o, String key, String username) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() && e.getAsJsonArray().contains(new JsonPrimitive(username));
    }

    private JsonObject collectionOrders(List<JsonObject> matched, Map<String, String> f) {
        JsonObject r = new JsonObject();
        r.addProperty("total", matched.size());
        r.add("order", page(matched, "createDate", f, this::out));
        return r;
    }

    /** A form of an order: the data file's defaults for the kind, with {paths} filled from the order, then the order's own values. */
    private JsonObject form(JsonObject o, String kind) {
        JsonObject context = o.deepCopy();
        JsonObject g = group(o);
        context.add("office", g == null ? JsonNull.INSTANCE : g);
        JsonElement defaults = data.getAsJsonObject("formDefaults").get(kind);
        JsonObject form = defaults == null ? new JsonObject() : resolve(defaults, context).getAsJsonObject();
        JsonObject own = o.has("forms") ? o.getAsJsonObject("forms").getAsJsonObject(kind) : null;
        if (own != null) {
            for (Map.Entry<String, JsonElement> e : own.entrySet()) form.add(e.getKey(), resolve(e.getValue(), context));
        }
        return form;
    }

    private static JsonElement resolve(JsonElement e, JsonObject context) {
        if (e.isJsonObject()) {
            JsonObject r = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                r.add(entry.getKey(), resolve(entry.getValue(), context));
            }
            return r;
        }
        if (e.isJsonArray()) {
            JsonArray r = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) r.add(resolve(item, context));
            return r;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        String s = e.getAsString();
        Matcher m = PLACEHOLDER.matcher(s);
        if (m.matches()) {
            JsonElement v = get(context, m.group(1));
            return v == null ? JsonNull.INSTANCE : v.deepCopy();
        }
        StringBuffer text = new StringBuffer();
        while (m.find()) {
            String v = str(context, m.group(1));
            m.appendReplacement(text, Matcher.quoteReplacement(v == null ? "" : v));
        }
        m.appendTail(text);
        return new JsonPrimitive(text.toString());
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonObject latestReview(JsonObject o) {
        JsonObject latest = null;
        for (JsonElement r : array(o, "reviews")) {
            if (latest == null || time(r.getAsJsonObject(), "createDate") >= time(latest, "createDate")) latest = r.getAsJsonObject();
        }
        return latest;
    }

    synchronized Object call(String path, Map<String, String> f, String username) throws Refusal {
        JsonObject me = user(username);
        if (me == null) throw new Refusal(StubServer.NOT_LOGGED_IN, "用户不存在");
        String id = f.get("id");
        switch (path) {
            case "user/check/login/timeout":
                return JsonNull.INSTANCE;
            case "user/change/password": {
                if (!str(me, "password").equals(f.get("oldPassword"))) throw new Refusal("原密码错误");
                String newPassword = f.get("newPassword");
                if (newPassword == null || newPassword.isEmpty()) throw new Refusal("新密码不能为空");
                me.addProperty("password", newPassword);
                return JsonNull.INSTANCE;
            }
            case "order/todo":
            case "order/done": {
                String key = path.substring(6);
                return collectionOrders(where(orders, o -> listed(o, key, username) && matches(o, f.get("query"))), f);
            }
            case "order/all":
                return page(where(orders, o -> (listed(o, "todo", username) || listed(o, "done", username))
                        && matches(o, f.get("query"))), "createDate", f, this::out);
            case "order/orders": {
                String code = f.getOrDefault("xcbh", ""), step = f.get("flag1"), category = f.get("yhlx");
                int group = f.get("gId") == null ? 0 : Integer.parseInt(f.get("gId"));
                return collectionOrders(where(orders, o -> contains(fieldCode(o), code)
                        && (group == 0 || group == (int) num(o, "gId"))
                        && (step == null || step.equals(str(o, "flag1")))
                        && (category == null || category.equals(str(o, "yhlx")))), f);
            }
            case "order/get/all/my/orders":
                return page(where(orders, o -> username.equals(str(o, "user"))), "createDate", Map.of("count", "100000"), this::out);
            case "order/info":
                return out(order(id));
            case "order/attachments": {
                JsonArray r = new JsonArray();
                for (JsonElement a : array(order(id), "attachments")) {
                    JsonObject item = pick(a.getAsJsonObject(), "id", "name", "path", "suffix", "classType", "createDate");
                    item.addProperty("orderId", id);
                    r.add(item);
                }
                return r;
            }
            case "order/get/ht":
                return form(order(f.get("orderId")), "summary");
            case "order/assessment":
                return form(order(id), "assessment");
            case "order/choose/house":
                return form(order(id), "chooseHouse");
            case "order/prop":
                return form(order(id), "prop");
            case "order/person/live/investigation":
                return form(order(id), "residentSurvey");
            case "order/get/xcdc/info":
                return form(order(id), "fieldSurvey");
            case "order/get/zd/info":
                return form(order(id), "landSurvey");
            case "order/get/coordinate1": {
                JsonElement geo = order(id).get("geo");
                return geo == null ? new JsonObject() : geo.deepCopy();
            }
            case "order/selects":
                return fieldCodeGroups(f.get("type"));
            case "order/house/photos": {
                String type = f.get("type");
                return page(where(list(order(id), "photos"), p -> str(p, "type").equals(type)), "createDate", f,
                        p -> pick(p, "name", "path", "createDate"));
            }
            case "order/get/photos/count": {
                List<JsonObject> photos = list(order(id), "photos");
                JsonArray r = new JsonArray();
                for (JsonObject t : list(data, "photoTypes")) {
                    JsonObject item = pick(t, "name", "type");
                    item.addProperty("count", where(photos, p -> str(p, "type").equals(str(t, "type"))).size());
                    r.add(item);
                }
                return r;
            }
            case "order/history":
                return array(order(id), "history").deepCopy();
            case "order/is/review/enable":
                return num(me, "type") == 1 && orders.stream().anyMatch(o -> username.equals(str(o, "user")) && num(o, "fhkg") == 1);
            case "order/apply/review": {
                JsonObject o = order(id);
                String content = f.get("content");
                if (num(o, "fhkg") != 1) throw new Refusal("该征收单不能申请复核");
                if (content == null || content.trim().isEmpty()) throw new Refusal("请填写复核内容");
                JsonObject record = new JsonObject();
                record.addProperty("status", 0);
                record.addProperty("creator", str(me, "realName"));
                record.addProperty("createDate", System.currentTimeMillis());
                record.addProperty("createContent", content);
                for (String k : new String[]{"replyBy", "replyDate", "replyContent", "attachments"}) record.add(k, JsonNull.INSTANCE);
                record.addProperty("handledType", 0);
                array(o, "reviews").add(record);
                o.addProperty("hadApply", 1);
                return JsonNull.INSTANCE;
            }
            case "order/with/latest/review":
                return page(where(orders, o -> num(o, "fhkg") == 1 && matches(o, f.get("query"))
                        && (num(me, "type") != 1 || username.equals(str(o, "user")))), "createDate", f, o -> {
                    JsonObject item = new JsonObject();
                    item.add("order", out(o));
                    JsonObject latest = latestReview(o);
                    item.add("latestReview", latest == null ? JsonNull.INSTANCE : latest.deepCopy());
                    return item;
                });
            case "order/get/review/list":
                return page(list(order(id), "reviews"), "createDate", Map.of("count", "100000"), JsonObject::deepCopy);
            case "site/task/tj":
                return statistics();
            default:
                throw new UnknownPath();
        }
    }

    /** Field codes grouped by their part before the last '-' (type "sy": every order). */
    private JsonArray fieldCodeGroups(String type) {
        Map<String, List<String>> grouped = new LinkedHashMap<>();
        if ("sy".equals(type)) {
            orders.stream().map(StubStore::fieldCode).filter(c -> c != null).sorted().forEach(code -> {
                int dash = code.lastIndexOf('-');
                grouped.computeIfAbsent(dash > 0 ? code.substring(0, dash) : code, k -> new ArrayList<>()).add(code);
            });
        }
        JsonArray r = new JsonArray();
        grouped.forEach((name, codes) -> {
            JsonObject g = new JsonObject();
            g.addProperty("text", name);
            JsonArray children = new JsonArray();
            for (String code : codes) {
                JsonObject c = new JsonObject();
                c.addProperty("text", code);
                children.add(c);
            }
            g.add("children", children);
            r.add(g);
        });
        return r;
    }

    // ---------------------------------------------------------------------------- statistics
    /**
     * Computed from the orders: measured = step 1 or later, confirmed = step 3 or later, signed = the
     * order has a sign record (its date, amount and resettlement mode jdaz, jjaz or hbzf).
     */
    private JsonObject statistics() {
        Calendar today = Calendar.getInstance(ZONE);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayStart = today.getTimeInMillis();
        List<JsonObject> measured = where(orders, o -> num(o, "flag1") >= 1);
        List<JsonObject> confirmed = where(orders, o -> num(o, "flag1") >= 3);
        List<JsonObject> signed = where(orders, o -> o.has("sign"));
        List<JsonObject> signedToday = where(signed, o -> time(o, "sign.signDate") >= dayStart);

        JsonObject summary = new JsonObject();
        summary.addProperty("qyzs", String.valueOf(signed.size()));
        summary.addProperty("jrqy", String.valueOf(signedToday.size()));
        summary.addProperty("qyze", fmt(sum(signed, "sign.amount")));
        summary.addProperty("jrqyje", fmt(sum(signedToday, "sign.amount")));
        summary.addProperty("qymjzs", fmt(sum(signed, "house.thTdmj")));
        summary.addProperty("jrqymj", fmt(sum(signedToday, "house.thTdmj")));

        JsonObject expropriation = new JsonObject();
        expropriation.addProperty("wcclts", String.valueOf(measured.size()));
        expropriation.addProperty("wczdmjStr", fmt(sum(measured, "zd.thzTdmj")));
        expropriation.addProperty("wcfwmjStr", fmt(sum(measured, "house.thTdmj")));

        JsonObject orderInfo = new JsonObject();
        List<List<JsonObject>> stages = Arrays.asList(measured, confirmed, signed);
        for (int i = 0; i < 3; i++) {
            List<JsonObject> stage = stages.get(i);
            orderInfo.addProperty("orderCount" + (i + 1), stage.size());
            orderInfo.addProperty("area" + (i + 1), fmt(sum(stage, "house.thTdmj")));
            orderInfo.addProperty("ratio" + (i + 1), orders.isEmpty() ? 0.0 : (double) stage.size() / orders.size());
        }

        Map<String, Double> landUse = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            String use = str(o, "zd.thzXz");
            if (use != null) landUse.merge(use, num(o, "zd.thzTdmj"), Double::sum);
        }
        JsonArray landUsage = new JsonArray();
        landUse.forEach((name, area) -> {
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.addProperty("tdmjStr", fmt(area));
            item.addProperty("tdmj", area);
            landUsage.add(item);
        });

        JsonObject resettlement = new JsonObject();
        for (String mode : new String[]{"jdaz", "jjaz", "hbzf"}) {
            List<JsonObject> chosen = where(signed, o -> mode.equals(str(o, "sign.mode")));
            double area = sum(chosen, "sign.resettleArea"), amount = sum(chosen, "sign.resettleAmount");
            resettlement.addProperty(mode + "mj", area);
            resettlement.addProperty(mode + "mjStr", fmt(area));
            resettlement.addProperty(mode + "je", amount);
            resettlement.addProperty(mode + "jeStr", fmt(amount));
        }

        JsonArray signedInfo = new JsonArray();
        for (int i = 0; i < groups.size(); i++) {
            JsonObject g = groups.get(i);
            int gid = (int) num(g, "id");
            List<JsonObject> mine = where(orders, o -> (int) num(o, "gId") == gid);
            JsonObject item = new JsonObject();
            item.addProperty("index", i + 1);
            item.addProperty("groupName", str(g, "name"));
            item.addProperty("info", "已签约" + where(mine, o -> o.has("sign")).size() + "户/共" + mine.size() + "户");
            item.addProperty("leader", str(g, "leader"));
            signedInfo.add(item);
        }

        JsonObject r = new JsonObject();
        r.add("qytj", summary);
        r.add("zsgk", expropriation);
        r.add("qqzb", orderInfo);
        r.add("tdxzs", landUsage);
        r.add("pgaz", resettlement);
        r.add("qygks", signedInfo);
        return r;
    }

    private static double sum(List<JsonObject> items, String path) {
        double total = 0;
        for (JsonObject o : items) total += num(o, path);
        return total;
    }
}
