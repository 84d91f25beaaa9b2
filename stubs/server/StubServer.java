// Stands in for the app's backend (ServerApi's https://api-host.example, every /app/... endpoint),
// which can't be had here: a small in-memory server on the JDK's HttpServer, seeded from data.json
// beside this file, that also serves the placeholder images and files its data points at.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class StubServer {

    static final String DATA = "stubs/server/data.json";
    static final byte[] KEY = "TinkFrameApiKey!".getBytes(StandardCharsets.US_ASCII);
    /** Favourite and view-record types, each naming the list of items it points into. */
    static final Map<String, String> KINDS = Map.of("WALLPAPER", "wallpapers", "LIVE", "lives",
            "LIVE_3D", "live3ds", "AVATAR", "avatars", "ALBUM", "albums", "AVATAR_ALBUM", "albums");
    /** User fields used only to find a user at login; never answered. */
    static final Set<String> LOGIN_KEYS = Set.of("deviceId", "unionId", "mobileToken");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** A refused request: its code and message go into the envelope. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request's parameters (query, form or multipart), its user if any, and its file part. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        String user, host, fileName;
        byte[] file;

        String p(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        String need(String key, String message) {
            if (p(key) == null) throw new Fail(400, message);
            return p(key);
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Set<String> userRoutes = new LinkedHashSet<>();
    private final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();
    /** user id -> "TYPE:targetId" favourites, newest last. */
    private final Map<String, List<String>> favorites = new HashMap<>();
    /** user id -> ids of the users they follow. */
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, LocalDate> signedOn = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    private int nextId = 10000;
    private HttpServer http;

    StubServer() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        db.getAsJsonObject("tokens").entrySet().forEach(e -> tokens.put(e.getKey(), e.getValue().getAsString()));
        for (String k : List.of("orders", "integrals", "feedbacks", "viewRecords")) db.add(k, new JsonArray());
        routes();
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on " + s.baseUrl() + " (run the app with -Dtinkframe.server=" + s.baseUrl() + ")");
    }

    private void on(String path, Function<Req, Object> handler) {
        routes.put("/app/" + path, handler);
    }

    /** An endpoint that answers 401 without a logged-in user. */
    private void onUser(String path, Function<Req, Object> handler) {
        on(path, handler);
        userRoutes.add("/app/" + path);
    }

    private void routes() {
        on("base/config", r -> db.get("config"));
        on("home/info", r -> home(r));
        on("base/feedback/create", r -> {
            add("feedbacks", obj("userId", r.user, "contact", r.p("contact"), "content", r.need("content", "请填写反馈内容")));
            return null;
        });
        on("base/update", r -> {
            JsonObject v = db.getAsJsonObject("version").deepCopy();
            if (v.get("versionCode").getAsInt() <= r.i("versionCode", 0)) throw new Fail(404, "已是最新版本");
            v.addProperty("url", "http://" + r.host + v.get("url").getAsString());
            return v;
        });
        onUser("base/upload", r -> {
            if (r.file == null) throw new Fail(400, "请选择要上传的文件");
            String name = r.fileName == null ? "" : r.fileName;
            String path = "/files/upload/" + (r.p("folder") == null ? "file" : r.p("folder")) + "/" + (nextId++)
                    + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            files.put(path, r.file);
            return path;
        });
        on("category/base", r -> db.get("baseCategories"));
        on("category/list", r -> filter("categories", r, "type"));
        on("wallpaper/image/list", r -> page(filter("wallpapers", r, "userId", "categoryId", "tag", "keyword"), r));
        on("wallpaper/live/list", r -> page(filter("lives", r, "userId", "categoryId", "tag", "keyword"), r));
        on("wallpaper/live3d/list", r -> page(filter("live3ds", r, "categoryId", "tag", "keyword"), r));
        on("wallpaper/album/list", r -> page(filter("wallpaperAlbums", r, "type", "subType"), r));
        on("avatar/album/list", r -> page(filter("albums", r, "userId", "categoryId", "keyword"), r));
        on("prettify/journal/list", r -> page(list("journals"), r));
        on("wallpaper/image/detail", r -> detail("wallpapers", r));
        on("wallpaper/live/detail", r -> detail("lives", r));
        on("wallpaper/live3d/detail", r -> detail("live3ds", r));
        on("avatar/album/detail", r -> detail("albums", r));
        on("avatar/image/detail", r -> {
            JsonObject image = view(find("avatars", r.p("id")), r);
            JsonObject album = view(find("albums", image.get("albumId").getAsString()), r);
            image.add("album", album);
            image.add("user", album.get("user"));
            return image;
        });
        on("avatar/image/rand", r -> {
            List<JsonObject> all = new ArrayList<>(list("avatars"));
            Collections.shuffle(all);
            return all.stream().limit(Math.max(0, r.i("count", 0))).map(o -> view(o, r)).collect(Collectors.toList());
        });
        on("user/favorite/check", r -> r.user != null && favs(r.user).contains(r.p("type") + ":" + r.p("targetId")));
        onUser("user/favorite/handle", r -> {
            JsonObject target = find(kind(r.p("type")), r.p("targetId"));
            boolean on = !favs(r.user).remove(r.p("type") + ":" + r.p("targetId"));
            if (on) favs(r.user).add(r.p("type") + ":" + r.p("targetId"));
            if (target.has("weight")) target.addProperty("weight", target.get("weight").getAsInt() + (on ? 1 : -1));
            return on;
        });
        onUser("user/favorite/favorites", r -> {
            String prefix = r.p("type") + ":", kind = kind(r.p("type"));
            List<JsonObject> items = new ArrayList<>();
            for (String f : favs(r.user)) if (f.startsWith(prefix)) items.add(0, find(kind, f.substring(prefix.length())));
            return page(items, r);
        });
        on("user/follow/check", r -> r.user != null && following(r.user).contains(r.p("targetId")));
        onUser("user/follow/handle", r -> {
            String target = find("users", r.need("targetId", "请选择要关注的用户")).get("id").getAsString();
            if (target.equals(r.user)) throw new Fail(400, "不能关注自己");
            boolean on = !following(r.user).remove(target);
            if (on) following(r.user).add(target);
            return on;
        });
        on("user/follow/followers", r -> {
            String uid = r.p("userId") != null ? r.p("userId") : needUser(r);
            List<JsonObject> users = "FOLLOWER".equals(r.p("type"))
                    ? list("users").stream().filter(u -> following(u.get("id").getAsString()).contains(uid)).collect(Collectors.toList())
                    : following(uid).stream().map(id -> find("users", id)).collect(Collectors.toList());
            JsonObject page = page(users, r);
            for (JsonElement u : page.getAsJsonArray("records"))
                u.getAsJsonObject().addProperty("follow", r.user != null && following(r.user).contains(u.getAsJsonObject().get("id").getAsString()));
            return page;
        });
        on("user/userInfo", r -> userInfo(find("users", r.p("userId") != null ? r.p("userId") : needUser(r))));
        onUser("user/update", r -> {
            JsonObject u = find("users", r.user);
            for (String[] f : new String[][]{{"avatar", "avatar"}, {"userName", "name"}, {"synopsis", "synopsis"}})
                if (r.p(f[0]) != null) u.addProperty(f[1], r.p(f[0]));
            return userInfo(u);
        });
        on("auth/appLogin", r -> login("unionId", r.need("unionId", "登录失败，缺少unionId"), r.p("nickName"), r.p("avatarUrl"), r.i("gender", 0)));
        on("auth/verifyMobileLogin", r -> login("mobileToken", r.need("mobileToken", "一键登录失败，请重试"), null, null, 0));
        on("auth/deviceLogin", r -> login("deviceId", r.need("deviceId", "无法获取设备标识"), null, null, 0));
        on("user/viewRecord/add", r -> {
            JsonObject target = find(kind(r.p("type")), r.p("targetId"));
            if (target.has("viewCount")) target.addProperty("viewCount", target.get("viewCount").getAsInt() + 1);
            add("viewRecords", obj("userId", r.p("userId"), "type", r.p("type"), "targetId", r.p("targetId")));
            return null;
        });
        onUser("user/signIn/create", r -> {
            if (LocalDate.now().equals(signedOn.get(r.user))) throw new Fail(409, "今天已经签到过了，明天再来吧");
            signedOn.put(r.user, LocalDate.now());
            return integral(r.user, "SIGN_IN", db.get("signInIntegral").getAsInt(), "每日签到");
        });
        onUser("user/integral/list", r -> mine("integrals", r).stream().filter(o -> "SIGN_IN".equals(str(o, "type"))).collect(Collectors.toList()));
        on("mall/goods/list", r -> list("goods"));
        on("mall/goods/detail", r -> find("goods", r.p("id")));
        onUser("mall/order/create", r -> {
            JsonObject goods = find("goods", r.p("goodsId"));
            int number = r.i("number", 1), price = goods.get("price").getAsInt();
            if (number < 1) throw new Fail(400, "兑换数量不正确");
            String account = r.need("account", "请输入要兑换的账号");
            if (find("users", r.user).get("integral").getAsInt() < price * number) throw new Fail(400, "积分不足");
            return add("orders", obj("userId", r.user, "goodsId", goods.get("id").getAsString(), "goodsName", goods.get("name").getAsString(),
                    "goodsPrice", price, "goodsThumbnail", goods.get("thumbnail").getAsString(), "number", number, "totalPrice", price * number,
                    "account", account, "remark", r.p("remark"), "status", "UN_PAY"));
        });
        onUser("mall/order/pay", r -> {
            JsonObject order = find("orders", r.p("id"));
            if (!order.get("userId").getAsString().equals(r.user)) throw new Fail(404, "订单不存在");
            if (!order.get("status").getAsString().equals("UN_PAY")) throw new Fail(409, "订单已支付");
            int price = order.get("totalPrice").getAsInt();
            if (find("users", r.user).get("integral").getAsInt() < price) throw new Fail(400, "积分不足");
            integral(r.user, "EXCHANGE", -price, "兑换" + order.get("goodsName").getAsString());
            order.addProperty("status", "PAY");
            order.addProperty("payTime", LocalDateTime.now().format(TIME));
            return order;
        });
        onUser("mall/order/list", r -> mine("orders", r));
    }

    // ---- state helpers ----

    private List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> {
            List<JsonObject> l = new ArrayList<>();
            db.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
            return l;
        });
    }

    private JsonObject find(String name, String id) {
        for (JsonObject o : list(name)) if (o.get("id").getAsString().equals(id)) return o;
        throw new Fail(404, "内容不存在或已删除");
    }

    private JsonObject add(String name, JsonObject o) {
        o.addProperty("id", String.valueOf(nextId++));
        o.addProperty("createTime", LocalDateTime.now().format(TIME));
        list(name).add(o);
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        return o;
    }

    private static String kind(String type) {
        if (type == null || !KINDS.containsKey(type)) throw new Fail(400, "类型不正确");
        return KINDS.get(type);
    }

    private String needUser(Req r) {
        if (r.user == null) throw new Fail(401, "请先登录");
        return r.user;
    }

    private List<String> favs(String user) {
        return favorites.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private Set<String> following(String user) {
        return follows.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    /** Items of a list matching every given filter: tag and keyword match parts of tags/name. */
    private List<JsonObject> filter(String name, Req r, String... keys) {
        return list(name).stream().filter(o -> {
            for (String k : keys) {
                String v = r.p(k);
                if (v == null) continue;
                String tags = o.has("tags") ? o.get("tags").getAsString() : "";
                boolean ok = k.equals("tag") ? tags.contains(v)
                        : k.equals("keyword") ? tags.contains(v) || o.get("name").getAsString().contains(v)
                        : o.has(k) && o.get(k).getAsString().equals(v);
                if (!ok) return false;
            }
            return true;
        }).collect(Collectors.toList());
    }

    /** One page of items in the ListDataBean shape, each item as view() shows it. */
    private JsonObject page(List<JsonObject> items, Req r) {
        int size = Math.max(1, r.i("size", 10)), current = Math.max(1, r.i("current", 1));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(items.size(), current * size); i++)
            records.add(view(items.get(i), r));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", items.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (items.size() + size - 1) / size);
        return page;
    }

    /** A copy of an item as answered: its author, its images, and whether the caller favours it. */
    private JsonObject view(JsonObject item, Req r) {
        JsonObject o = item.deepCopy();
        LOGIN_KEYS.forEach(o::remove);
        if (item.has("userId")) o.add("user", userInfo(find("users", item.get("userId").getAsString())));
        if (item.has("imageIds")) {
            JsonArray images = new JsonArray();
            item.getAsJsonArray("imageIds").forEach(id -> images.add(view(find("wallpapers", id.getAsString()), r)));
            o.add("images", images);
        }
        if ("ALBUM".equals(str(item, "type"))) {
            JsonArray images = new JsonArray();
            list("avatars").stream().filter(a -> str(item, "id").equals(str(a, "albumId"))).forEach(a -> images.add(view(a, r)));
            o.add("images", images);
        }
        if (item.has("type") && KINDS.containsKey(str(item, "type")))
            o.addProperty("favorite", r.user != null && favs(r.user).contains(str(item, "type") + ":" + str(item, "id")));
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private JsonObject detail(String name, Req r) {
        return view(find(name, r.need("id", "缺少id")), r);
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject o = user.deepCopy();
        LOGIN_KEYS.forEach(o::remove);
        return o;
    }

    private JsonObject login(String key, String value, String name, String avatar, int gender) {
        JsonObject user = list("users").stream().filter(u -> value.equals(str(u, key))).findFirst().orElse(null);
        if (user == null) {
            user = obj(key, value, "name", name != null ? name : "用户" + nextId, "avatar", avatar != null ? avatar : "/files/user/0.png",
                    "synopsis", "", "gender", gender, "integral", 0);
            add("users", user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsString());
        JsonObject profile = userInfo(user);
        profile.addProperty("accessToken", token);
        return profile;
    }

    private JsonObject integral(String user, String type, int amount, String desc) {
        JsonObject u = find("users", user);
        u.addProperty("integral", u.get("integral").getAsInt() + amount);
        return add("integrals", obj("userId", user, "type", type, "integral", amount, "description", desc));
    }

    /** The caller's records of a list, newest first. */
    private List<JsonObject> mine(String name, Req r) {
        List<JsonObject> l = list(name).stream().filter(o -> r.user.equals(str(o, "userId"))).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private JsonObject home(Req r) {
        JsonObject home = db.getAsJsonObject("home").deepCopy();
        for (Map.Entry<String, JsonElement> e : home.remove("counts").getAsJsonObject().entrySet()) {
            JsonArray a = new JsonArray();
            list(e.getKey()).stream().limit(e.getValue().getAsInt()).forEach(o -> a.add(view(o, r)));
            home.add(e.getKey(), a);
        }
        return home;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] body = file(path);
                send(ex, body == null ? 404 : 200, contentType(path), body == null ? new byte[0] : body);
                return;
            }
            JsonObject env = new JsonObject();
            Function<Req, Object> handler = routes.get(path);
            try {
                if (handler == null) throw new Fail(404, "接口不存在");
                Req r = request(ex);
                Object data;
                synchronized (this) {
                    if (userRoutes.contains(path)) needUser(r);
                    data = handler.apply(r);
                }
                env.addProperty("code", 200);
                env.addProperty("message", "success");
                env.add("data", gson.toJsonTree(data));
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("message", f.getMessage());
                env.add("data", null);
            }
            String json = gson.toJson(env);
            boolean encrypt = "1".equals(ex.getRequestHeaders().getFirst("Tink-Encrypt"));
            send(ex, 200, encrypt ? "text/plain; charset=utf-8" : "application/json; charset=utf-8",
                    (encrypt ? encrypt(json) : json).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    static String encrypt(String json) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    private Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.host = ex.getRequestHeaders().getFirst("Host");
        String auth = ex.getRequestHeaders().getFirst("Tink-Auth");
        if (auth != null && auth.toLowerCase().startsWith("bearer ")) r.user = tokens.get(auth.substring(7).trim());
        form(r, ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type.startsWith("multipart/form-data")) multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        else form(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    private static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body (read as ISO-8859-1, one char per byte) into fields and one file. */
    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                r.file = value.getBytes(StandardCharsets.ISO_8859_1);
                r.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else if (name != null) {
                r.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** An uploaded file, or a placeholder: a solid PNG in its kind's colour, or a few bytes. */
    private synchronized byte[] file(String path) throws IOException {
        if (files.containsKey(path)) return files.get(path);
        String kind = path.split("/")[2];
        if (path.endsWith(".png")) {
            JsonObject colors = db.getAsJsonObject("colors");
            int rgb = Integer.parseInt(colors.has(kind) ? colors.get(kind).getAsString() : "CCCCCC", 16);
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            files.put(path, out.toByteArray());
            return out.toByteArray();
        }
        if (path.endsWith(".mp4") || path.endsWith(".apk"))
            return ("TinkFrame placeholder " + path + "\n").getBytes(StandardCharsets.UTF_8);
        return null;
    }

    private static String contentType(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }
}
