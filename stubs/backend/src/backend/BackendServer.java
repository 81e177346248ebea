// Stand-in for the app's backend server (the real one can't be had): answers the app's POSTs on
// their paths with state kept in memory, seeded from seed.json. JDK only. A second listener speaks
// HTTPS (self-signed certificate for 127.0.0.1) with the same handler and state.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class BackendServer {
    /** The app names no path for the running-task list (its loader is missing); this one is ours. */
    public static final String RUNNING_PATH = "/gx/otl/v1";

    private final HttpServer server;
    private final HttpsServer https;
    private final ExecutorService pool;

    private BackendServer(HttpServer server, HttpsServer https, ExecutorService pool) {
        this.server = server;
        this.https = https;
        this.pool = pool;
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        return start("127.0.0.1", port);
    }

    public static BackendServer start(String host, int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(pool);
        s.createContext("/", BackendServer::handle);
        s.start();
        HttpsServer tls = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(tls(true)));
        tls.setExecutor(pool);
        tls.createContext("/", BackendServer::handle);
        tls.start();
        return new BackendServer(s, tls, pool);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The HTTPS listener's base (always 127.0.0.1, its own free port). */
    public String httpsBaseUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    /** An SSLContext that trusts the HTTPS listener's certificate (for the client side, such as a test host). */
    public static SSLContext trustContext() throws IOException {
        return tls(false);
    }

    /**
     * The server's (key) or a client's (trust) context for the self-signed certificate, made once per JVM
     * by the JDK's keytool into a temp PKCS12 keystore named after the process.
     */
    private static SSLContext tls(boolean server) throws IOException {
        File file = new File(System.getProperty("java.io.tmpdir"), "backend-stand-in-" + ProcessHandle.current().pid() + ".p12");
        String pass = "stand-in";
        try {
            if (!file.exists()) {
                Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-keyalg", "RSA", "-alias", "backend", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                        "-validity", "30", "-storetype", "PKCS12", "-keystore", file.getPath(),
                        "-storepass", pass, "-keypass", pass).redirectErrorStream(true).start();
                String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
                file.deleteOnExit();
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                ks.load(in, pass.toCharArray());
            }
            SSLContext c = SSLContext.getInstance("TLS");
            if (server) {
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass.toCharArray());
                c.init(kmf.getKeyManagers(), null, null);
            } else {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                c.init(null, tmf.getTrustManagers(), null);
            }
            return c;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    /** Usage: BackendServer [port] [host]; default port 8080, host 127.0.0.1. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        BackendServer b = start(host, port);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("backend stand-in listening on http://" + host + ":" + b.port() + " and " + b.httpsBaseUrl());
    }

    // ---- hooks for tests -------------------------------------------------------------------

    /** The live state of a user (null if unknown); "_" keys are stand-in-only. */
    public static Map<String, Object> user(String uid) {
        synchronized (Store.class) {
            return Store.users.get(uid);
        }
    }

    public static void setBalance(String uid, long balance) {
        synchronized (Store.class) {
            known(uid).put("balance", balance);
        }
    }

    /** From now on every request of this user answers code 403 (the app's ban dialog). */
    public static void ban(String uid) {
        synchronized (Store.class) {
            known(uid).put("_case", "banned");
        }
    }

    private static Map<String, Object> known(String uid) {
        Map<String, Object> u = Store.users.get(uid);
        if (u == null) throw new IllegalArgumentException("unknown uid " + uid);
        return u;
    }

    /** From now on, until reset, requests on a path such as "/gx/ol/v1" answer HTTP 503 (server down). */
    public static void down(String path) {
        synchronized (Store.class) {
            Store.down.add(path);
        }
    }

    /** Sets a key of the init data that init/v1 answers (such as "upgrade" 1: a newer version), until reset. */
    public static void initData(String key, Object value) {
        synchronized (Store.class) {
            Store.init.put(key, value);
        }
    }

    /** Sets a key of the remote config that gx/deploy/v1 answers, until reset. */
    public static void deploy(String key, Object value) {
        synchronized (Store.class) {
            Store.deploy.put(key, value);
        }
    }

    /** The wall user's ongoing step of the YouMi wall offer [oid] is done; its points wait for /v1/ad/success. */
    public static void wallFinishStep(String uid, String oid) {
        synchronized (Store.class) {
            WallServer.finishStep(uid, oid);
        }
    }

    /** From now on, until reset, the IP check before an offer wall (gx/otherWall/v1) refuses callers from [ip]. */
    public static void blockIp(String ip) {
        synchronized (Store.class) {
            Store.blockedIps.add(ip);
        }
    }

    /** Back to the seed: users, offers, running tasks, current user. */
    public static void reset() {
        Store.reset();
    }

    /** The last decoded JSON body received on a path such as "/gx/ol/v1", or null. */
    public static Map<String, Object> lastBody(String path) {
        synchronized (Store.class) {
            return Store.lastBodies.get(path);
        }
    }

    /** A request body as the app sends it (gzip, then AES/GCM with the configured key). */
    public static byte[] encodeBody(String json) throws Exception {
        return RequestCodec.encode(json);
    }

    // ---- request handling ------------------------------------------------------------------

    private record Reply(int status, String type, String body) {
        static Reply json(Map<String, Object> m) {
            return new Reply(200, "application/json; charset=utf-8", Json.write(m));
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply r;
        String path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
        if (path.isEmpty()) path = "/";
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (path.equals("/h5") || path.startsWith("/h5/")) {
                r = h5(path, query);
            } else {
                Map<String, Object> body = readBody(raw);
                if (body == null) {
                    r = error(400, "cannot read request body (wrong cp.request.key / CP_REQUEST_KEY?)");
                } else {
                    synchronized (Store.class) {
                        Store.lastBodies.put(path, body);
                        r = Store.down.contains(path) ? error(503, "stand-in: " + path + " is down")
                                : route(path, body, query, ex.getRequestHeaders().getFirst("Host"),
                                        ex.getRemoteAddress().getAddress().getHostAddress());
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = error(500, "stand-in error: " + e);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + r.status()
                + " " + (r.body().length() > 160 ? r.body().substring(0, 160) + "..." : r.body()));
        byte[] out = r.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Empty body: {}. Else decrypt + gunzip; a body that does not decrypt may be plain JSON text
     * (handy with curl). Decrypting comes first: ciphertext can begin with a "{" byte.
     */
    private static Map<String, Object> readBody(byte[] raw) {
        if (raw.length == 0) return new LinkedHashMap<>();
        try {
            return Json.parseObject(RequestCodec.decode(raw));
        } catch (Exception e) {
            try {
                return Json.parseObject(new String(raw, StandardCharsets.UTF_8).trim());
            } catch (RuntimeException notJson) {
                return null;
            }
        }
    }

    private static Reply route(String path, Map<String, Object> body, Map<String, String> query, String host, String ip) {
        if (path.startsWith("/v1/")) return Reply.json(WallServer.route(path, body, query, host));
        switch (path) {
            case "/init/v1": return init(host);
            case "/login/v1": return login(body, false);
            case "/login/test/v1": return login(body, true);
            case "/logout/v1": Store.currentUid = null; return ok(null);
            case "/gx/ug/v1": return userInfo(who(body, query));
            case "/gx/ol/v1": return offerList(who(body, query), str(body, "type"));
            case "/gx/otc/v2": return createTask(who(body, query), str(body, "oid"));
            case "/gx/otd/v1": return giveUp(who(body, query), str(body, "tid"));
            case RUNNING_PATH: return runningList(who(body, query));
            case "/gx/sign/v1": return sign(who(body, query));
            case "/gx/deploy/v1": return ok(Store.deploy);
            case "/gx/banner/v1": return ok(Store.banners);
            case "/gx/kyc/error/v1": return own(who(body, query), "_kycErrors");
            case "/gx/notice/v1": return notice(who(body, query), host);
            case "/gx/nulamp/v1": return ok(Store.marquee);
            case "/gx/reh/v1": return own(who(body, query), "_records");
            case "/gx/level/v1": return own(who(body, query), "_level");
            case "/gx/matchAward/v1": return own(who(body, query), "_matchAward");
            case "/gx/withdraw/v1": return own(who(body, query), "_withdraw");
            case "/gx/diversion/v1": return own(who(body, query), "_diversion");
            case "/gx/otherWall/v1": { // the IP check before an offer wall: read as IpCheckData
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", 0);
                m.put("msg", "ok");
                m.put("success", !Store.blockedIps.contains(ip));
                return Reply.json(m);
            }
            default: return ok(null); // every other path the app calls, for now
        }
    }

    private static Reply init(String host) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "");
        m.putAll(Store.visible(Store.init));
        m.put("base", "http://" + (host == null ? "127.0.0.1" : host) + "/h5/?v=1");
        return Reply.json(m);
    }

    private static Reply login(Map<String, Object> body, boolean test) {
        String email = str(body, "email");
        String ac = test ? "" : str(body, "ac");
        String pwd = test ? str(body, "puid") : str(body, "pwd");
        if (email.isEmpty() && ac.isEmpty()) return code(405, "missing login id", null);
        Map<String, Object> u = Store.findLogin(ac, email);
        if (u == null) {
            u = Store.createUser(ac, email, pwd, test ? "" : str(body, "puid"));
        } else if (test && u.get("_pwd") != null && !u.get("_pwd").equals(pwd)) {
            return code(406, "wrong email or password", null);
        }
        String c = str(u, "_case");
        if (c.equals("oldApp")) {
            if (num(body, "newAppCoverageState") > 0) {
                u.remove("_case"); // the user chose which account to keep; log in normally
            } else {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("oldApp", "old app account " + u.get("uid"));
                data.put("newApp", "this app account " + u.get("uid"));
                return code(501, "account already used in another app", data, u);
            }
        }
        Reply blocked = blocked(u);
        if (blocked != null && !c.equals("unauthorized")) return blocked;
        Store.currentUid = String.valueOf(u.get("uid"));
        return ok(Store.visible(u));
    }

    private static Reply userInfo(Map<String, Object> u) {
        Reply b = blocked(u);
        return b != null ? b : ok(Store.visible(u));
    }

    private static Reply offerList(Map<String, Object> u, String type) {
        Reply b = blocked(u);
        if (b != null) return b;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> f : Store.offers.values()) {
            String tab = str(f, "_tab");
            if (type.isEmpty() || type.equals("0") || tab.isEmpty() || tab.equals(type)) {
                list.add(Store.offerFor(f, u));
            }
        }
        return ok(list);
    }

    private static Reply createTask(Map<String, Object> u, String oid) {
        Reply b = blocked(u);
        if (b != null) return b;
        if (str(u, "_case").equals("offerLimit")) return code(190, "offer limit reached", 1, u);
        if (!Store.offers.containsKey(oid)) return code(2, "offer not found", null);
        String tid = Store.runningTid(u, oid);
        if (tid == null) {
            tid = "t" + Store.nextTid++;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("tid", tid);
            r.put("oid", oid);
            r.put("startTime", System.currentTimeMillis());
            Store.running(u).add(r);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "ok");
        m.put("oid", oid);
        m.put("data", tid);
        return Reply.json(m);
    }

    /** The user's own answer kept under [key] (records, level, match award, ...), or data null. */
    private static Reply own(Map<String, Object> u, String key) {
        Reply b = blocked(u);
        return b != null ? b : ok(u.get(key));
    }

    private static Reply giveUp(Map<String, Object> u, String tid) {
        Reply b = blocked(u);
        if (b != null) return b;
        boolean removed = Store.running(u).removeIf(r -> tid.equals(r.get("tid")));
        return removed ? ok(null) : code(2, "task not found", null);
    }

    private static Reply runningList(Map<String, Object> u) {
        Reply b = blocked(u);
        if (b != null) return b;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : Store.running(u)) {
            Map<String, Object> f = Store.offers.get(String.valueOf(r.get("oid")));
            if (f != null) list.add(Store.offerFor(f, u));
        }
        return ok(list);
    }

    /**
     * Today's sign-in of a user with "_sign" ({cd, reward, ndr} as CpSignData): the first call of
     * the day signs, adds the reward to the balance and answers it; later calls that day, and users
     * without "_sign", answer data null (the app then shows nothing).
     */
    @SuppressWarnings("unchecked")
    private static Reply sign(Map<String, Object> u) {
        Reply b = blocked(u);
        if (b != null) return b;
        String today = LocalDate.now().toString();
        if (!(u.get("_sign") instanceof Map) || today.equals(u.get("_signedOn"))) return ok(null);
        Map<String, Object> sign = (Map<String, Object>) u.get("_sign");
        u.put("_signedOn", today);
        long reward = num(sign, "reward");
        u.put("balance", num(u, "balance") + reward);
        u.put("total", num(u, "total") + reward);
        return ok(sign);
    }

    /**
     * The user's current notice, "_notice" ({id, image, action, url} as Notice), or data null. An
     * action or url starting with "/" is a page of this server (the H5 base's host).
     */
    @SuppressWarnings("unchecked")
    private static Reply notice(Map<String, Object> u, String host) {
        Reply b = blocked(u);
        if (b != null) return b;
        if (!(u.get("_notice") instanceof Map)) return ok(null);
        Map<String, Object> n = new LinkedHashMap<>((Map<String, Object>) u.get("_notice"));
        for (String k : new String[] {"action", "url"}) {
            if (str(n, k).startsWith("/")) n.put(k, "http://" + (host == null ? "127.0.0.1" : host) + n.get(k));
        }
        return ok(n);
    }

    /** The answer for a user the server refuses (unknown, expired, banned, app too old), or null. */
    private static Reply blocked(Map<String, Object> u) {
        if (u == null) return error(401, "unauthorized");
        switch (str(u, "_case")) {
            case "unauthorized": return error(401, "unauthorized");
            case "banned": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", 403);
                m.put("msg", "Your account has been banned");
                m.put("rid", "R-" + u.get("uid"));
                m.put("ename", "cheating");
                m.put("m", 0);
                return withExtra(m, u);
            }
            case "update": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", 172);
                m.put("msg", "Please update the app");
                m.put("apkLink", "");
                return withExtra(m, u);
            }
            default: return null;
        }
    }

    /** Who the request is for: "uid" in the body, else ?uid= in the query, else the last login. */
    private static Map<String, Object> who(Map<String, Object> body, Map<String, String> query) {
        String uid = str(body, "uid");
        if (uid.isEmpty()) uid = query.getOrDefault("uid", "");
        if (uid.isEmpty()) uid = Store.currentUid == null ? "" : Store.currentUid;
        return Store.users.get(uid);
    }

    private static Reply h5(String path, Map<String, String> query) {
        String uid = query.getOrDefault("uid", "");
        Map<String, Object> u;
        synchronized (Store.class) {
            u = Store.users.get(uid);
        }
        String who = u == null ? "no user" : esc(str(u, "name")) + " (uid " + esc(uid) + "), balance "
                + esc(String.valueOf(u.get("balance")));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Stand-in page</title></head>"
                + "<body><h3>Stand-in H5 page</h3><p>Path: " + esc(path) + "</p>"
                + "<p>Page: <span id=\"h\"></span></p><p>" + who + "</p>"
                + "<script>document.getElementById('h').textContent=location.hash||'(none)';</script>"
                + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html);
    }

    // ---- small helpers ---------------------------------------------------------------------

    private static Reply ok(Object data) {
        return code(0, "ok", data);
    }

    private static Reply code(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return Reply.json(m);
    }

    private static Reply code(int code, String msg, Object data, Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return withExtra(m, u);
    }

    /** A user's "_caseExtra" object is merged into the answer of its case (seed-tunable fields). */
    @SuppressWarnings("unchecked")
    private static Reply withExtra(Map<String, Object> m, Map<String, Object> u) {
        Object extra = u.get("_caseExtra");
        if (extra instanceof Map) m.putAll((Map<String, Object>) extra);
        return Reply.json(m);
    }

    private static Reply error(int status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", status);
        m.put("msg", msg);
        return new Reply(status, "application/json; charset=utf-8", Json.write(m));
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        if (v instanceof Double && (Double) v == Math.floor((Double) v)) v = ((Double) v).longValue();
        return v == null ? "" : String.valueOf(v);
    }

    private static long num(Map<String, Object> m, String key) {
        try {
            return Long.parseLong(str(m, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
