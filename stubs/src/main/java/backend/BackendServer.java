/*
 * Stands in for the app's backend (ApiService.BASE_URL and RetrofitService's server) and for the
 * Bmob cloud functions: a small HTTP server on 127.0.0.1 that answers from a JSON data file and
 * from what clients sent. Run: java -cp <classes>:<gson jar> backend.BackendServer <port> <data file>
 * and point the app at it with -Dnews.server=http://127.0.0.1:<port>/index.php/
 *
 * Data file (every part optional; a missing file serves empty lists). Items are stored in the
 * entities' Gson field names and served as they are; extra keys (channel, content) are ignored by
 * the app, and "content" is the HTML of the item's page.
 * {
 *   "apps":   {"<appid>": {"manage_app_state": "1", "manage_app_url1": "", "manage_app_url2": "", ...}},
 *   "cloud":  {"<function name>": {"state": 1, "url1": "", "url2": ""}},
 *   "users":  [{"phone": "...", "password": "..."}],
 *   "banners":    [{"image", "title", "url", "content"}]            Home/interface2/caijing_turns_img (data.list)
 *   "books":      [{"title", "img", "url", "content"}]              Home/interface3/ths_turns_img
 *   "home_top":   [{"id", "image", "newsTitle", "newsUrl", "content"}] Home/Interface/home_top
 *   "gold":       [{"timestamp", "title", "url", "video_id"}]       Home/interface2/sina_hj
 *   "news":       [{"id", "channel", "newsTitle", "publishTime", "image", "appNewsUrl", "content"}]  /?c=&a=
 *   "analysis":   [{"title", "name", "time", "url"}]                Home/interface/analysis
 *   "jgjd":       [{"title", "makedate", "imgurl", "pcinfourl", "content", ...}] Home/interface5/jrj_gjsjd
 *   "cngold":     [{"channel", "title", "time", "img", "url"}]      Home/interface2/cngold
 *   "videos":     [{"channel", "title", "img", "mp4"}]              Home/interface5/fx678_video
 *   "videos_dpd": [{"channel", "title", "img", "mp4"}]              Home/interface5/fx678_video_dpd
 * }
 * Paging: news by id (newest first, data.id = the maxid for the next page); analysis and jgjd by
 * position (id = how many items came before, reply id = the next one); cngold, videos and
 * videos_dpd by page number from 1.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BackendServer {
    static final int PAGE = 10;

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, String> users = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    private JsonObject data = new JsonObject();
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        BackendServer s = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Backend on http://127.0.0.1:" + s.getPort() + "/index.php/");
    }

    /** Loads the data file and serves it on 127.0.0.1:port (0 = any free port, see getPort). */
    public static BackendServer start(int port, String dataFile) throws IOException {
        BackendServer s = new BackendServer();
        if (new File(dataFile).exists()) {
            try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
                s.data = s.gson.fromJson(r, JsonObject.class);
            }
        }
        for (JsonObject u : s.items("users")) {
            s.users.put(u.get("phone").getAsString(), u.get("password").getAsString());
        }
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.handle(ex);
            }
        });
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, List<String>> q = params(ex.getRequestURI().getRawQuery());
        if (ex.getRequestMethod().equals("POST")) {
            q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        if (path.startsWith("/functions/")) {
            JsonElement f = obj("cloud").get(path.substring("/functions/".length()));
            send(ex, f == null ? 404 : 200, "application/json", f == null ? "{}" : gson.toJson(f));
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        switch (path) {
            case "/":
                reply.add("data", news(q));
                break;
            case "/index.php/home/sms/sendSms": {
                int code = 100000 + random.nextInt(900000);
                codes.put(first(q, "phone"), code);
                System.out.println("SMS " + first(q, "phone") + " " + code);
                JsonObject d = new JsonObject();
                d.addProperty("phone", first(q, "phone"));
                d.addProperty("phone_code", code);
                reply.add("data", d);
                break;
            }
            case "/index.php/home/user/register": {
                String phone = first(q, "phone");
                Integer sent = codes.get(phone);
                if (users.containsKey(phone)) {
                    fail(reply, 400, "该手机号已注册");
                } else if (sent == null || !String.valueOf(sent).equals(first(q, "code"))) {
                    fail(reply, 400, "验证码错误");
                } else {
                    users.put(phone, first(q, "password"));
                    codes.remove(phone);
                    reply.addProperty("msg", "注册成功");
                }
                break;
            }
            case "/index.php/home/user/login": {
                String password = users.get(first(q, "phone"));
                if (password == null || !password.equals(first(q, "password"))) {
                    fail(reply, 400, "手机号码或密码有误");
                } else {
                    JsonObject d = new JsonObject();
                    d.addProperty("user_phone", first(q, "phone"));
                    reply.add("data", d);
                }
                break;
            }
            case "/index.php/Home/interface2/caijing_turns_img": {
                JsonObject d = new JsonObject();
                d.add("list", array(items("banners")));
                reply.add("data", d);
                break;
            }
            case "/index.php/Home/interface3/ths_turns_img":
                reply.add("data", array(items("books")));
                break;
            case "/index.php/Home/Interface/home_top":
                reply.add("data", array(items("home_top")));
                break;
            case "/index.php/Home/interface2/sina_hj":
                reply.add("data", array(items("gold")));
                break;
            case "/index.php/Home/interface/analysis": {
                int from = num(q, "id", 0);
                List<JsonObject> page = slice(items("analysis"), from, PAGE);
                JsonObject d = new JsonObject();
                d.addProperty("id", from + page.size());
                d.add("list", array(page));
                reply.add("data", d);
                break;
            }
            case "/index.php/Home/interface5/jrj_gjsjd":
                if (q.containsKey("url")) {
                    JsonObject item = find(first(q, "url"), "pcinfourl", "jgjd");
                    if (item == null) {
                        fail(reply, 404, "没有该文章");
                    } else {
                        reply.addProperty("data", item.get("content").getAsString());
                    }
                } else {
                    int from = num(q, "id", 0);
                    List<JsonObject> page = slice(items("jgjd"), from, PAGE);
                    reply.addProperty("id", from + page.size());
                    reply.add("data", array(page));
                }
                break;
            case "/index.php/Home/interface2/cngold":
                reply.add("data", pageOf("cngold", q.get("channel"), PAGE, num(q, "page", 1)));
                break;
            case "/index.php/Home/interface5/fx678_video":
                reply.add("data", pageOf("videos", q.get("channel"), PAGE, num(q, "bs", 1)));
                break;
            case "/index.php/Home/interface5/fx678_video_dpd": {
                JsonObject group = new JsonObject();
                group.add("list", pageOf("videos_dpd", q.get("arr"), num(q, "num", PAGE), num(q, "page", 1)));
                JsonArray groups = new JsonArray();
                groups.add(group);
                reply.add("data", groups);
                break;
            }
            case "/index.php/Admin/interface/get": {
                JsonElement app = obj("apps").get(first(q, "appid"));
                if (app == null) {
                    fail(reply, 404, "unknown appid");
                } else {
                    reply.add("data", app);
                }
                break;
            }
            case "/index.php/Home/interface3/ths_acticle":
                page(ex, find(first(q, "url"), "url", "banners", "books"));
                return;
            case "/index.php/Home/Interface/news":
                page(ex, find(first(q, "id"), "id", "news", "home_top"));
                return;
            default:
                send(ex, 404, "text/plain", "not found: " + path);
                return;
        }
        send(ex, 200, "application/json", gson.toJson(reply));
    }

    /** "/" with c, a and: channel and maxid (one page of the channel), id (that item), or nothing (newest of all). */
    private JsonObject news(Map<String, List<String>> q) {
        List<JsonObject> all = new ArrayList<>(items("news"));
        Collections.sort(all, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt());
            }
        });
        int maxid = num(q, "maxid", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all) {
            if (q.containsKey("id")) {
                if (o.get("id").getAsString().equals(first(q, "id"))) list.add(o);
            } else if (list.size() < PAGE
                    && (!q.containsKey("channel") || o.get("channel").getAsString().equals(first(q, "channel")))
                    && (maxid <= 0 || o.get("id").getAsInt() < maxid)) {
                list.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", list.isEmpty() ? maxid : list.get(list.size() - 1).get("id").getAsInt());
        d.add("list", array(list));
        return d;
    }

    /** Page number `page` (from 1) of `size` items of a kind, only of the given channels when some are given. */
    private JsonArray pageOf(String kind, List<String> channels, int size, int page) {
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject o : items(kind)) {
            if (channels == null || channels.contains(o.get("channel").getAsString())) in.add(o);
        }
        return array(slice(in, (Math.max(page, 1) - 1) * size, size));
    }

    private void page(HttpExchange ex, JsonObject item) throws IOException {
        if (item == null) {
            send(ex, 404, "text/html", "<html><body>404</body></html>");
            return;
        }
        JsonElement t = item.has("newsTitle") ? item.get("newsTitle") : item.get("title");
        JsonElement c = item.get("content");
        send(ex, 200, "text/html", "<html><head><meta charset=\"utf-8\"><title>" + escape(t) + "</title></head><body><h1>"
                + escape(t) + "</h1>" + (c == null ? "" : c.getAsString()) + "</body></html>");
    }

    private JsonObject find(String value, String field, String... kinds) {
        for (String kind : kinds) {
            for (JsonObject o : items(kind)) {
                if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
            }
        }
        return null;
    }

    private List<JsonObject> items(String kind) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(kind)) {
            for (JsonElement e : data.getAsJsonArray(kind)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject obj(String kind) {
        return data.has(kind) ? data.getAsJsonObject(kind) : new JsonObject();
    }

    private static List<JsonObject> slice(List<JsonObject> in, int from, int size) {
        return in.subList(Math.min(Math.max(from, 0), in.size()), Math.min(Math.max(from, 0) + size, in.size()));
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static void fail(JsonObject reply, int code, String msg) {
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
    }

    private static String escape(JsonElement e) {
        return e == null ? "" : e.getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String first(Map<String, List<String>> q, String key) {
        return q.containsKey(key) ? q.get(key).get(0) : null;
    }

    private static int num(Map<String, List<String>> q, String key, int def) {
        return q.containsKey(key) ? Integer.parseInt(first(q, key)) : def;
    }

    /** Query or form text: repeated keys (arr=1&arr=2) keep every value. */
    private static Map<String, List<String>> params(String s) throws UnsupportedEncodingException {
        Map<String, List<String>> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!m.containsKey(k)) m.put(k, new ArrayList<String>());
            m.get(k).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : b.length);
        if (!head) ex.getResponseBody().write(b);
        ex.close();
    }
}
