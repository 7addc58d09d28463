// Stand-in for the app's backend, which cannot be had here: a small working replacement for the endpoints
// of network/ApiService.kt on the JDK's HTTP server, starting from stubs/server/seed.json and keeping its
// state in memory. SMS codes are "sent" by printing them to System.out. Test code only, not part of the app.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {
    static { System.setProperty("java.awt.headless", "true"); }
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE = 20;
    /** Paths the app sends without Authorization while logged out (whiteList in Intercepter.kt): token optional. */
    static final Set<String> WHITE = Set.of("/api/v1/user/info", "/api/v1/point/near", "/api/v1/scenery/detail",
            "/api/v1/search", "/api/v1/feedback", "/api/v1/point/search-scenery");

    static class Scene {
        int id, front_id, material_id, category_id, tone = 440, status = 1;
        String name = "", author = "", content = "", story = "", location_name = "", location_details = "", reason = "", owner = "", vocal = "";
        double latitude, longitude;
        boolean banner;
        long created;
        List<String> colors = new ArrayList<>(), photos = new ArrayList<>(), thumbs = new ArrayList<>();
        List<int[]> sigs = new ArrayList<>();
    }

    static class User { String uid, phone, nickname, sex = "2", birthday = "0", original = "", thumb = "", invite = ""; }

    static class Seed { JsonObject version; JsonArray categories, fronts, materials; List<String> invite_codes; List<Scene> scenes; }

    record Tok(String value, long until) {}

    static class Unauthorized extends RuntimeException { private static final long serialVersionUID = 1; }

    final long tokenMs = 1000L * Long.getLong("standin.tokenSeconds", 7200), refreshMs = 1000L * Long.getLong("standin.refreshSeconds", 2592000),
            codeMs = 1000L * Long.getLong("standin.codeSeconds", 300);
    final double nearKm = Double.parseDouble(System.getProperty("standin.nearKm", "50")),
            match = Double.parseDouble(System.getProperty("standin.matchDistance", "15"));
    final String publicUrl = System.getProperty("standin.publicUrl");
    final SecureRandom rnd = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>(); // by phone
    final Map<String, Tok> access = new HashMap<>(), refresh = new HashMap<>(), codes = new HashMap<>(); // token -> uid; kind+phone -> code
    final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    final Map<String, List<Integer>> favs = new HashMap<>();
    final Map<String, List<Map<String, Object>>> reports = new HashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final List<Scene> scenes = new ArrayList<>();
    Seed seed;
    int nextUid = 10001, nextScene = 1, nextFile = 1;
    String base;
    HttpServer http;
    ExecutorService pool;
    final AtomicInteger inFlight = new AtomicInteger();

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer();
            s.load();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "standin"); t.setDaemon(true); return t; });
            s.http.setExecutor(s.pool);
            s.http.createContext("/", ex -> {
                s.inFlight.incrementAndGet();
                try { s.handle(ex); } finally { s.inFlight.decrementAndGet(); }
            });
            s.http.start();
            log("listening on " + s.baseUrl());
            return s;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) throws InterruptedException {
        start(Integer.getInteger("standin.port", 8080));
        Thread.currentThread().join();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Whether a request is being answered now. */
    public boolean busy() { return inFlight.get() > 0; }

    /** The last SMS code "sent" to this phone (login or log-off), or null. */
    public String lastCode(String phone) { return lastCodes.get(phone); }

    /** Stored reports: "feedback", "near" (map stay time), "search-scenery" (result stay time), "breakdown" (crash). */
    public synchronized List<Map<String, Object>> reports(String kind) { return new ArrayList<>(reports.getOrDefault(kind, List.of())); }

    /** Back-office review of the newest scene with this name: status 1 passed, 2 failed. Returns its id or -1. */
    public synchronized int review(String name, int status, String reason) {
        for (int i = scenes.size() - 1; i >= 0; i--)
            if (scenes.get(i).name.equals(name)) { scenes.get(i).status = status; scenes.get(i).reason = reason; return scenes.get(i).id; }
        return -1;
    }

    static void log(String s) { System.out.println("[standin] " + s); }

    void load() throws IOException {
        Path f = Path.of(System.getProperty("standin.seed", "stubs/server/seed.json"));
        InputStream in = Files.exists(f) ? Files.newInputStream(f) : StandInServer.class.getResourceAsStream("/seed.json");
        if (in == null) throw new FileNotFoundException(f.toAbsolutePath().toString());
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { seed = GSON.fromJson(r, Seed.class); }
        for (Scene s : seed.scenes) {
            for (int i = 0; i < s.colors.size(); i++) addPhoto(s, Media.write(Media.picture(s.colors.get(i), i), "png"));
            s.vocal = put(Media.wav(s.tone));
            nextScene = Math.max(nextScene, s.id + 1);
            scenes.add(s);
        }
    }

    String put(byte[] d) {
        String p = "/files/" + nextFile++ + Media.ext(d);
        files.put(p, d);
        return p;
    }

    void addPhoto(Scene s, byte[] d) {
        BufferedImage img = Media.read(d);
        s.photos.add(put(d));
        s.thumbs.add(img == null ? s.photos.get(s.photos.size() - 1) : put(Media.write(Media.scale(img, 240), "jpg")));
        if (img != null) s.sigs.add(Media.sig(img));
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), m = ex.getRequestMethod();
        int st = 200;
        Object body;
        try {
            if (path.startsWith("/files/")) { file(ex, path); return; }
            byte[] in = ex.getRequestBody().readAllBytes();
            synchronized (this) { body = route(ex, m, path, in); }
            if (((Map<?, ?>) body).get("code").equals(404)) st = 404;
        } catch (Unauthorized e) { st = 401; body = err(401, "登录已过期"); }
        catch (Exception e) { e.printStackTrace(); st = 500; body = err(500, String.valueOf(e)); }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        log(m + " " + ex.getRequestURI() + " -> " + st + " " + (out.length > 300 ? new String(out, 0, 300, StandardCharsets.UTF_8) + "..." : new String(out, StandardCharsets.UTF_8)));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(st, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    void file(HttpExchange ex, String p) throws IOException {
        byte[] d = files.get(p);
        int a = 0, z = d == null ? -1 : d.length - 1, st = d == null ? 404 : 200;
        String r = ex.getRequestHeaders().getFirst("Range");
        if (d != null && r != null && r.matches("bytes=\\d+-\\d*")) {
            String[] x = r.substring(6).split("-", -1);
            a = Integer.parseInt(x[0]);
            z = x[1].isEmpty() ? z : Math.min(z, Integer.parseInt(x[1]));
            st = a <= z ? 206 : 416;
            ex.getResponseHeaders().set("Content-Range", "bytes " + (st == 206 ? a + "-" + z : "*") + "/" + d.length);
        }
        if (st != 200 && st != 206) a = z = 0;
        ex.getResponseHeaders().set("Content-Type", Media.type(p));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int len = st == 200 || st == 206 ? z - a + 1 : 0;
        ex.sendResponseHeaders(st, ex.getRequestMethod().equals("HEAD") || len == 0 ? -1 : len);
        if (len > 0 && !ex.getRequestMethod().equals("HEAD")) ex.getResponseBody().write(d, a, len);
        ex.close();
    }

    @SuppressWarnings("unchecked")
    Object route(HttpExchange ex, String m, String p, byte[] in) {
        String host = ex.getRequestHeaders().getFirst("Host");
        base = publicUrl != null ? publicUrl : host != null ? "http://" + host : baseUrl();
        String type = ex.getRequestHeaders().getFirst("Content-Type"), text = new String(in, StandardCharsets.UTF_8);
        Map<String, String> q = new HashMap<>();
        Media.form(ex.getRequestURI().getRawQuery(), q);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) Media.form(text, q);
        List<Media.Part> parts = Media.multipart(type, in);
        for (Media.Part pt : parts) if (pt.file() == null) q.put(pt.name(), new String(pt.data(), StandardCharsets.UTF_8));
        Map<String, Object> json = text.trim().startsWith("{") ? GSON.fromJson(text, Map.class) : new LinkedHashMap<>();
        json.forEach((k, v) -> q.putIfAbsent(k, v instanceof String ? (String) v : String.valueOf(v)));
        String h = ex.getRequestHeaders().getFirst("Authorization"), tok = h == null ? "" : h.replaceFirst("^Bearer ", "").trim();
        boolean sent = !tok.isEmpty() && !tok.equals("null"); // logged out, the app sends "Bearer null"
        Tok t = sent ? access.get(tok) : null;
        User u = t != null && t.until() > now() ? byUid(t.value()) : null;
        if (WHITE.contains(p) && sent && u == null) throw new Unauthorized(); // a token that is sent must be valid
        if (p.startsWith("/api/v1/getcode/")) return sendCode("login:", p.substring(16), true);
        switch (m + " " + p) {
            case "POST /api/v1/login": {
                String phone = q.getOrDefault("phone_num", ""), e = checkCode("login:", phone, q.getOrDefault("code", ""));
                if (e != null) return err(1, e);
                User nu = users.computeIfAbsent(phone, k -> newUser(k));
                return ok(tokens(nu, null));
            }
            case "GET /api/v1/auth/refresh": { // never 401: the app's TokenInterceptor would refresh again for ever
                Tok r = refresh.get(tok);
                User ru = r == null || r.until() < now() ? null : byUid(r.value());
                return ru == null ? err(1, "refresh token 无效") : ok(tokens(ru, tok));
            }
            case "GET /api/v1/home/banner":
                return ok(passed().stream().filter(s -> s.banner).map(s -> m("id", s.id, "pre_photo", url(first(s.photos)))).toList());
            case "GET /api/v1/home":
                return ok(page(passed(), num(q.get("offset"))).stream().map(s -> m("type", 1, "scenic_author", s.author,
                        "scenic_content", s.content, "scenic_front", front(s), "scenic_id", s.id, "scenic_material", material(s),
                        "scenic_name", s.name, "thumbnail_url", url(first(s.thumbs)))).toList());
            case "GET /api/v1/scenery/category":
                return ok(seed.categories);
            case "GET /api/v1/scenery/front&material":
                return ok(m("front", seed.fronts, "material", seed.materials));
            case "GET /api/v1/scenery/detail": {
                Scene s = scene(q.get("scenery_id"));
                if (s == null || s.status != 1 && (u == null || !s.owner.equals(u.uid))) return err(1, "景点不存在");
                return ok(m("scenery_author", s.author, "scenery_content", s.content, "scenery_front", front(s),
                        "scenery_loaction", s.latitude + "," + s.longitude, "scenery_material", material(s), "scenery_name", s.name,
                        "location_name", s.location_name, "scenery_original_photos_list", s.photos.stream().map(this::url).toList(),
                        "scenery_story", s.story, "scenery_thumbnail_photos_list", s.thumbs.stream().map(this::url).toList(),
                        "scenery_vocal", url(s.vocal), "favorited", u != null && favs(u).contains(s.id) ? "1" : "0"));
            }
            case "GET /api/v1/scenery/near": {
                double la = dbl(q.get("latitude")), lo = dbl(q.get("longitude"));
                return ok(passed().stream().filter(s -> km(la, lo, s) <= nearKm).sorted(Comparator.comparingDouble(s -> km(la, lo, s)))
                        .map(s -> m("latitude", String.valueOf(s.latitude), "longitude", String.valueOf(s.longitude), "scenery_id", s.id,
                                "scenery_location_name", s.location_name, "scenery_name", s.name, "thumbnail_photo", url(first(s.thumbs)))).toList());
            }
            case "GET /api/v1/search/word": { // offset is a page index here (SearchActivity counts pages)
                String key = q.getOrDefault("key", "").trim().toLowerCase();
                List<Scene> hits = passed().stream().filter(s -> !key.isEmpty() && (s.name + "\n" + s.author + "\n" + s.content + "\n"
                        + s.story + "\n" + s.location_name).toLowerCase().contains(key)).toList();
                return ok(m("scenery_list", page(hits, num(q.get("offset")) * PAGE).stream().map(s -> m("scenic_author", s.author,
                        "scenic_content", s.content, "scenic_front", front(s), "scenic_id", s.id, "scenic_material", material(s),
                        "scenic_name", s.name, "scenic_little_photo", url(first(s.thumbs)))).toList()));
            }
            case "POST /api/v1/search": {
                Media.Part img = part(parts, "img");
                BufferedImage b = img == null ? null : Media.read(img.data());
                if (b == null) return err(1, "无法识别图片");
                int[] sig = Media.sig(b);
                Map<Scene, Double> d = new HashMap<>();
                for (Scene s : passed()) s.sigs.stream().mapToDouble(x -> Media.dist(sig, x)).min().ifPresent(v -> d.put(s, v));
                return ok(d.keySet().stream().filter(s -> d.get(s) <= match).sorted(Comparator.comparingDouble(d::get)).limit(10)
                        .map(s -> m("pre_photo", url(first(s.thumbs)), "scenery_content", s.content, "scenery_id", s.id, "scenery_name", s.name)).toList());
            }
            case "GET /api/v1/user/info":
                if (u == null) return err(10001, "未登录");
                return ok(m("birthday", u.birthday, "nickname", u.nickname, "original_url", url(u.original), "phone_num", u.phone,
                        "sex", u.sex, "thumbnail_url", url(u.thumb), "uid", u.uid));
            case "POST /api/v1/feedback":
            case "POST /api/v1/point/near":
            case "POST /api/v1/point/search-scenery":
            case "POST /api/v1/point/breakdown": {
                Map<String, Object> r = new LinkedHashMap<>(parts.isEmpty() ? json : q);
                if (!parts.isEmpty()) r.put("img", parts.stream().filter(x -> x.file() != null).map(x -> url(put(x.data()))).toList());
                r.put("uid", u == null ? "" : u.uid);
                r.put("agent", String.valueOf(ex.getRequestHeaders().getFirst("X-User-Agent")));
                r.put("time_received", now());
                reports.computeIfAbsent(p.substring(p.lastIndexOf('/') + 1), k -> new ArrayList<>()).add(r);
                return done("提交成功");
            }
            case "GET /api/v1/common/check-version":
                return ok(m("fix_content", System.getProperty("standin.fixContent", seed.version.get("fix_content").getAsString()),
                        "version", Integer.getInteger("standin.version", seed.version.get("version").getAsInt()),
                        "version_name", System.getProperty("standin.versionName", seed.version.get("version_name").getAsString())));
            default:
        }
        if (!p.startsWith("/api/v1/user/") && !p.equals("/api/v1/scenery/upload") && !p.equals("/back/api/v1/scenery"))
            return err(404, "没有这个接口: " + m + " " + p);
        if (u == null) throw new Unauthorized();
        switch (m + " " + p) {
            case "POST /api/v1/user/nickname":
                u.nickname = q.getOrDefault("nickname", "");
                return ok(m("nickname", u.nickname));
            case "POST /api/v1/user/sex":
                u.sex = q.getOrDefault("sex", "2");
                return ok(m("sex", u.sex));
            case "POST /api/v1/user/birth":
                u.birthday = q.getOrDefault("birthday", "0");
                return ok(m("birthday", u.birthday));
            case "POST /api/v1/user/avatar": {
                Media.Part a = part(parts, "avatar");
                BufferedImage b = a == null ? null : Media.read(a.data());
                if (b == null) return err(1, "头像不是图片");
                u.original = put(a.data());
                u.thumb = put(Media.write(Media.scale(b, 160), "jpg"));
                return ok(m("original_url", url(u.original), "thumbnail_url", url(u.thumb)));
            }
            case "POST /api/v1/user/invite": {
                String c = q.getOrDefault("invite_code", "").trim();
                if (!u.invite.isEmpty()) return err(1, "已使用过邀请码");
                if (!seed.invite_codes.contains(c)) return err(1, "邀请码无效");
                u.invite = c;
                return done("邀请码已使用");
            }
            case "POST /api/v1/user/favorite": {
                Scene s = scene(q.get("scenery_id"));
                if (s == null) return err(1, "景点不存在");
                favs(u).remove((Integer) s.id);
                favs(u).add(0, s.id);
                return done("收藏成功");
            }
            case "DELETE /api/v1/user/favorite":
                return favs(u).remove((Integer) num(q.get("scenery_id"))) ? done("已取消收藏") : err(1, "未收藏");
            case "GET /api/v1/user/favorite":
                return ok(page(favs(u).stream().map(id -> scene(String.valueOf(id))).filter(s -> s != null).toList(), num(q.get("offset")))
                        .stream().map(s -> m("scenic_id", s.id, "scenic_material", material(s), "scenic_name", s.name, "thumbnail_url",
                                url(first(s.thumbs)), "scenic_author", s.author, "scenic_front", front(s), "scenic_content", s.content,
                                "sub_title", s.story)).toList());
            case "GET /api/v1/user/my-upload/all":
                return ok(scenes.stream().filter(s -> s.owner.equals(u.uid)).sorted(Comparator.comparingLong((Scene s) -> s.created).reversed())
                        .map(s -> m("create_time", s.created, "pre_photo", url(first(s.thumbs)), "name", s.name, "status", s.status,
                                "scenic_passed_reason", s.reason)).toList());
            case "POST /api/v1/scenery/upload": {
                Scene s = new Scene();
                s.name = q.getOrDefault("scenery_name", "").trim();
                if (s.name.isEmpty()) return err(1, "请填写名称");
                s.id = nextScene++;
                s.author = q.getOrDefault("scenery_author", "");
                s.material_id = num(q.get("material_id"));
                s.front_id = num(q.get("front_id"));
                s.category_id = num(q.get("category_id"));
                s.content = q.getOrDefault("content", "");
                s.story = q.getOrDefault("story", "");
                s.latitude = dbl(q.get("latitude"));
                s.longitude = dbl(q.get("longitude"));
                s.location_details = q.getOrDefault("location_details", "");
                s.location_name = q.getOrDefault("location_name", "");
                s.status = 0;
                s.owner = u.uid;
                s.created = now();
                for (Media.Part x : parts) if ("img".equals(x.name()) && x.file() != null) addPhoto(s, x.data());
                Media.Part v = part(parts, "vocal");
                if (v != null && v.data().length > 0) s.vocal = put(v.data());
                scenes.add(s);
                log("scene " + s.id + " \"" + s.name + "\" uploaded by " + u.uid + ", waiting for review");
                return done("上传成功，等待审核");
            }
            case "PUT /back/api/v1/scenery": {
                Scene s = scene(q.get("scenery_id"));
                if (s == null) return err(1, "景点不存在");
                s.latitude = dbl(q.get("latitude"));
                s.longitude = dbl(q.get("longitude"));
                return done("位置已修改");
            }
            case "GET /api/v1/user/log-off/phone":
                return ok(m("phone", u.phone.length() < 8 ? u.phone : u.phone.substring(0, 3) + "****" + u.phone.substring(u.phone.length() - 4)));
            case "GET /api/v1/user/log-off":
                return sendCode("logoff:", u.phone, false);
            case "POST /api/v1/user/log-off": {
                String e = checkCode("logoff:", u.phone, q.getOrDefault("code", "")); // LoginOutJson {"code"}
                if (e != null) return err(1, e);
                String uid = u.uid;
                users.remove(u.phone);
                access.values().removeIf(x -> x.value().equals(uid));
                refresh.values().removeIf(x -> x.value().equals(uid));
                favs.remove(uid);
                scenes.removeIf(s -> s.owner.equals(uid));
                log("user " + uid + " logged off, data deleted");
                return done("注销成功");
            }
            default:
                return err(404, "没有这个接口: " + m + " " + p);
        }
    }

    Object sendCode(String kind, String phone, boolean withTtl) {
        String c = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(kind + phone, new Tok(c, now() + codeMs));
        lastCodes.put(phone, c);
        log("SMS to " + phone + ": code " + c + " (" + kind.replace(":", "") + ", valid " + codeMs / 1000 + " s)");
        int ttl = (int) (codeMs / 1000);
        return withTtl ? m("code", 0, "msg", "验证码已发送", "data", m("ttlstime", ttl), "ttlstime", ttl) : done("验证码已发送");
    }

    String checkCode(String kind, String phone, String code) {
        Tok c = codes.get(kind + phone);
        if (c == null || c.until() < now()) return "验证码已过期，请重新获取";
        if (!c.value().equals(code.trim())) return "验证码错误";
        codes.remove(kind + phone);
        return null;
    }

    User newUser(String phone) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.phone = phone;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        log("new user " + u.uid + " for " + phone);
        return u;
    }

    /** New access token; the refresh token is kept when given (several 401s may each start a refresh with it). */
    Map<String, Object> tokens(User u, String keepRefresh) {
        String a = token(), r = keepRefresh != null ? keepRefresh : token();
        access.put(a, new Tok(u.uid, now() + tokenMs));
        if (keepRefresh == null) refresh.put(r, new Tok(u.uid, now() + refreshMs));
        return m("access_token", a, "refresh_token", r, "username", u.nickname);
    }

    String token() {
        byte[] b = new byte[24];
        rnd.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    User byUid(String uid) { return users.values().stream().filter(x -> x.uid.equals(uid)).findFirst().orElse(null); }

    List<Integer> favs(User u) { return favs.computeIfAbsent(u.uid, k -> new ArrayList<>()); }

    List<Scene> passed() { return scenes.stream().filter(s -> s.status == 1).sorted(Comparator.comparingInt((Scene s) -> s.id).reversed()).toList(); }

    Scene scene(String id) { int i = num(id); return scenes.stream().filter(s -> s.id == i).findFirst().orElse(null); }

    String front(Scene s) { return name(seed.fronts, "front", s.front_id); }

    String material(Scene s) { return name(seed.materials, "material", s.material_id); }

    static String name(JsonArray a, String k, int id) {
        for (JsonElement e : a) if (e.getAsJsonObject().get(k + "_id").getAsInt() == id) return e.getAsJsonObject().get(k + "_name").getAsString();
        return "";
    }

    static double km(double la, double lo, Scene s) {
        double p = Math.PI / 180, a = Math.pow(Math.sin((s.latitude - la) * p / 2), 2)
                + Math.cos(la * p) * Math.cos(s.latitude * p) * Math.pow(Math.sin((s.longitude - lo) * p / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    static <T> List<T> page(List<T> l, int skip) { return l.subList(Math.min(l.size(), Math.max(0, skip)), Math.min(l.size(), Math.max(0, skip) + PAGE)); }

    static Media.Part part(List<Media.Part> parts, String name) {
        return parts.stream().filter(x -> name.equals(x.name()) && x.file() != null).findFirst().orElse(null);
    }

    static String first(List<String> l) { return l.isEmpty() ? "" : l.get(0); }

    String url(String rel) { return rel.isEmpty() ? "" : base + rel; }

    static int num(String s) { return (int) dbl(s); }

    static double dbl(String s) { try { return Double.parseDouble(s.trim()); } catch (Exception e) { return 0; } }

    static long now() { return System.currentTimeMillis(); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(Object data) { return m("code", 0, "msg", "ok", "data", data); }

    static Map<String, Object> done(String msg) { return m("code", 0, "msg", msg); }

    static Map<String, Object> err(int code, String msg) { return m("code", code, "msg", msg); }
}
