// Backend stand-in: a small HTTP server on 127.0.0.1 answering the app's 62 POST endpoints
// (net/MineModelService, net/TaskModelService) from in-memory state, plus a console for the platform's own actions.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/**
 * Answers the app's calls from one process. serve trims slashes from the path and looks up a
 * Handler registered through on by AccountApi and TaskApi. When the full path has no handler,
 * serve falls back to the path without its last segment and passes that segment as Req.arg. Each
 * handler runs while holding the store's lock; its result is wrapped as code 1 with data, a Refuse
 * as code 0 with its message, and any other exception as status 500. GET requests under uploads/
 * and images/ return local files instead. The console and the public methods apply platform
 * actions such as company audit and pushes to the Store under the same lock.
 */
public class BackendServer {
    /** A refusal the screens show: answered as {"code":0,"msg":...}. */
    static final class Refuse extends RuntimeException { Refuse(String msg) { super(msg, null, false, false); } }

    interface Handler { Object handle(Req r) throws Exception; }

    /** One request: path argument (the @Path segment), headers and the JSON body, read leniently. */
    final class Req {
        final String arg; final HttpExchange ex; final JsonObject body; final byte[] raw;
        Req(String arg, HttpExchange ex, byte[] raw) {
            this.arg = arg; this.ex = ex; this.raw = raw;
            JsonObject b = new JsonObject();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (raw.length > 0 && (type == null || !type.startsWith("multipart/"))) {
                try { JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)); if (e.isJsonObject()) b = e.getAsJsonObject(); }
                catch (JsonParseException ignored) { }
            }
            body = b;
        }
        String s(String key) { JsonElement e = body.get(key); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString(); }
        int i(String key) { try { return (int) Double.parseDouble(s(key)); } catch (NumberFormatException e) { return 0; } }
        double d(String key) { try { return Double.parseDouble(s(key)); } catch (NumberFormatException e) { return 0; } }
        int argInt() { try { return Integer.parseInt(arg); } catch (NumberFormatException e) { return 0; } }
        /** Header id; "", "0" and "null" mean none (0). */
        int id(String header) {
            String v = ex.getRequestHeaders().getFirst(header);
            try { return v == null ? 0 : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return 0; }
        }
        Store.User user() {
            Store.User u = store.users.get(id("uid"));
            if (u == null || u.cancelled) throw new Refuse("用户不存在，请重新登录");
            return u;
        }
        Store.Company company() {
            Store.Company c = store.companies.get(id("cid"));
            if (c == null || store.users.get(c.ownerUid).cancelled) throw new Refuse("企业不存在");
            return c;
        }
        /** The party a uid/cid pair speaks for: the company when a cid is sent and the uid (if any) is not a talent. */
        Store.Party party() {
            Store.User u = store.users.get(id("uid"));
            if (id("cid") > 0 && (u == null || u.type == 2)) return new Store.Party(null, company());
            u = user();
            return u.type == 2 ? new Store.Party(null, store.companies.get(u.companyId)) : new Store.Party(u, null);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) BackendServer::number)
            .registerTypeAdapter(double.class, (JsonSerializer<Double>) BackendServer::number).create();

    /** Whole amounts go out as integer literals: String fields of the app then show "5", not "5.0", and int fields parse. */
    private static JsonElement number(Double d, java.lang.reflect.Type t, JsonSerializationContext c) {
        return d == Math.rint(d) && !d.isInfinite() ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(d);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    final Path uploads = Paths.get("target", "uploads");
    /** The seed's pictures (splash, guide pages, banners), served by GET /images/<name>. */
    final Path images;

    private BackendServer(int port) throws Exception {
        Path seed = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        store = new Store(seed);
        images = seed.resolveSibling("images");
        Files.createDirectories(uploads);
        AccountApi.register(this);
        TaskApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (Exception e) { throw new IllegalStateException("backend did not start", e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    void on(String path, Handler h) { routes.put(path, h); }

    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.concurrent.atomic.AtomicInteger served = new java.util.concurrent.atomic.AtomicInteger();

    /** Requests answered so far, plus one for each still being answered: stays put only while nothing is in flight. */
    public int activity() { return served.get() + busy.get() * 1_000_000; }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (ex.getRequestMethod().equals("GET") && path.startsWith("uploads/")) { sendFile(ex, uploads, path.substring(8)); return; }
            if (ex.getRequestMethod().equals("GET") && path.startsWith("images/")) { sendFile(ex, images, path.substring(7)); return; }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String arg = null;
            Handler h = routes.get(path);
            int slash = path.lastIndexOf('/');
            if (h == null && slash > 0) { h = routes.get(path.substring(0, slash)); arg = path.substring(slash + 1); }
            Map<String, Object> out;
            int status = 200;
            if (h == null) { status = 404; out = m("code", 0, "msg", "接口不存在"); }
            else {
                try {
                    Object data;
                    synchronized (store) { data = h.handle(new Req(arg, ex, raw)); }
                    out = m("code", 1, "msg", "操作成功", "data", data);
                } catch (Refuse r) {
                    out = m("code", 0, "msg", r.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500; out = m("code", 0, "msg", "服务器异常");
                }
            }
            byte[] json = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(status, json.length);
            ex.getResponseBody().write(json);
        } finally {
            ex.close();
            served.incrementAndGet();
            busy.decrementAndGet();
        }
    }

    // ---- uploads: multipart parts stored under target/uploads, served back by GET /uploads/<name>; the seed's images
    private static final Map<String, String> TYPES = Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png",
            "gif", "image/gif", "webp", "image/webp", "bmp", "image/bmp", "mp4", "video/mp4", "mov", "video/quicktime", "3gp", "video/3gpp");

    List<String> saveUploads(Req r) throws IOException {
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) throw new Refuse("请选择文件");
        byte[] delim = ("\r\n--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = new byte[r.raw.length + 2];              // a leading CRLF lets the first delimiter match like the others
        raw[0] = '\r'; raw[1] = '\n';
        System.arraycopy(r.raw, 0, raw, 2, r.raw.length);
        List<String> urls = new ArrayList<>();
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = indexOf(raw, delim, Math.max(headEnd, start));
            if (headEnd < 0 || end < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] bytes = Arrays.copyOfRange(raw, headEnd + 4, end);
            String name = "upload" + store.next("upload") + "_" + Long.toString(store.random.nextLong() & Long.MAX_VALUE, 36) + "." + extension(head, bytes);
            Files.write(uploads.resolve(name), bytes);
            urls.add(baseUrl() + "uploads/" + name);
            pos = end;
        }
        if (urls.isEmpty()) throw new Refuse("请选择文件");
        return urls;
    }

    private static String extension(String head, byte[] b) {
        java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"?[^\"\\r\\n]*\\.([A-Za-z0-9]{1,5})\"?").matcher(head);
        if (f.find() && TYPES.containsKey(f.group(1).toLowerCase(Locale.ROOT))) return f.group(1).toLowerCase(Locale.ROOT);
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 11 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') return "mp4";
        return "bin";
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void sendFile(HttpExchange ex, Path dir, String name) throws IOException {
        Path f = dir.resolve(name).normalize();
        if (name.contains("/") || !f.startsWith(dir) || !Files.isRegularFile(f)) { ex.sendResponseHeaders(404, -1); return; }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        ex.getResponseHeaders().set("Content-Type", TYPES.getOrDefault(ext, "application/octet-stream"));
        ex.sendResponseHeaders(200, Files.size(f));
        Files.copy(f, ex.getResponseBody());
    }

    // ---- the platform's own actions (console and tests), never reachable through the app's endpoints
    private boolean audit(String cid, int auditStatus, String title) {
        synchronized (store) {
            Store.Company c = store.companies.get(parse(cid));
            if (c == null) return false;
            c.auditStatus = auditStatus;
            store.notice(0, c.companyId, 6, title, title, 0, 0);
            return true;
        }
    }

    public boolean approveCompany(String cid) { return audit(cid, 3, "企业认证已通过"); }

    public boolean rejectCompany(String cid) { return audit(cid, 4, "企业认证未通过，请修改后重新提交"); }

    public boolean blacklistCompany(String cid) {
        synchronized (store) {
            Store.Company c = store.companies.get(parse(cid));
            if (c != null) c.status = 1;
            return c != null;
        }
    }

    /** Queues a push offer of a task to a talent; user/pushList delivers it once. */
    public boolean queuePush(String userId, String taskId) {
        synchronized (store) {
            if (!store.users.containsKey(parse(userId)) || !store.tasks.containsKey(parse(taskId))) return false;
            Store.Push p = new Store.Push();
            p.pushId = store.next("push"); p.userId = parse(userId); p.taskId = parse(taskId); p.createTime = Store.now();
            store.pushes.add(p);
            return true;
        }
    }

    public String lastSmsCode(String phone) { synchronized (store) { return store.smsCodes.get(phone); } }

    private static int parse(String id) { try { return Integer.parseInt(id.trim()); } catch (RuntimeException e) { return 0; } }

    /** Runs one console line, a platform action or "help"; false when the line is none of them (the start then acts on the app). */
    public boolean console(String line) {
        String[] w = line.trim().split("\\s+");
        Boolean ok = switch (w[0]) {
            case "approve" -> w.length > 1 && approveCompany(w[1]);
            case "reject" -> w.length > 1 && rejectCompany(w[1]);
            case "blacklist" -> w.length > 1 && blacklistCompany(w[1]);
            case "push" -> w.length > 2 && queuePush(w[1], w[2]);
            case "help" -> {
                System.out.println("commands: approve <companyId> | reject <companyId> | blacklist <companyId> | push <userId> <taskId> | help");
                yield true;
            }
            default -> null;
        };
        if (ok == null) return false;
        if (w.length > 1) System.out.println(ok ? "ok: " + line.trim() : "not found: " + line.trim());
        return true;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + s.baseUrl() + "  (type help for commands)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank() && !s.console(line)) s.console("help");
        }
    }
}
