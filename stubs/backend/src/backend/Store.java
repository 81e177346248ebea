// Stand-in for the app's backend: the in-memory state (init data, users, offers, running tasks),
// loaded from seed.json on the class path. Keys starting with "_" are stand-in-only and are never
// sent to the app.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static Map<String, Object> init;
    static Map<String, Object> deploy;
    static List<Object> banners;
    static List<Object> marquee;
    static Map<String, Object> newUser;
    /** The YouMi wall's server: its config and offers (WallServer). */
    static Map<String, Object> wall;
    static final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> offers = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> lastBodies = new LinkedHashMap<>();
    /** Paths that answer HTTP 503 until the next reset. */
    static final java.util.Set<String> down = new java.util.HashSet<>();
    /** Caller IPs the offer walls' IP check refuses until the next reset. */
    static final java.util.Set<String> blockedIps = new java.util.HashSet<>();
    /** The last user who logged in; used when a request carries no uid. */
    static String currentUid;
    static long nextUid = 20001;
    static long nextTid = 1;

    private Store() {
    }

    static {
        reset();
    }

    @SuppressWarnings("unchecked")
    static synchronized void reset() {
        Map<String, Object> seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path");
            seed = Json.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        init = (Map<String, Object>) seed.getOrDefault("init", new LinkedHashMap<>());
        deploy = (Map<String, Object>) seed.getOrDefault("deploy", new LinkedHashMap<>());
        banners = (List<Object>) seed.getOrDefault("banners", new ArrayList<>());
        marquee = (List<Object>) seed.getOrDefault("marquee", new ArrayList<>());
        newUser = (Map<String, Object>) seed.getOrDefault("newUser", new LinkedHashMap<>());
        wall = (Map<String, Object>) seed.getOrDefault("wall", new LinkedHashMap<>());
        users.clear();
        offers.clear();
        lastBodies.clear();
        down.clear();
        blockedIps.clear();
        currentUid = null;
        nextUid = 20001;
        nextTid = 1;
        for (Object o : (List<Object>) seed.getOrDefault("users", List.of())) {
            Map<String, Object> u = (Map<String, Object>) o;
            u.put("_running", new ArrayList<Map<String, Object>>());
            users.put(String.valueOf(u.get("uid")), u);
        }
        long now = System.currentTimeMillis();
        for (Object o : (List<Object>) seed.getOrDefault("offers", List.of())) {
            Map<String, Object> f = (Map<String, Object>) o;
            Object minutes = f.get("_doubleForMinutes");
            if (minutes instanceof Number) { // a double-reward window that starts now
                f.put("muilteStartTime", now);
                f.put("muilteEndTime", now + ((Number) minutes).longValue() * 60_000L);
            }
            offers.put(String.valueOf(f.get("oid")), f);
        }
    }

    /** Copy without the "_" keys. */
    static Map<String, Object> visible(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (!e.getKey().startsWith("_")) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> running(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.computeIfAbsent("_running", k -> new ArrayList<>());
    }

    static String runningTid(Map<String, Object> user, String oid) {
        for (Map<String, Object> r : running(user)) {
            if (oid.equals(r.get("oid"))) return (String) r.get("tid");
        }
        return null;
    }

    /** An offer as the app sees it: sysTime is now, tid is set when the user runs it. */
    static Map<String, Object> offerFor(Map<String, Object> offer, Map<String, Object> user) {
        Map<String, Object> o = visible(offer);
        o.put("sysTime", System.currentTimeMillis());
        String tid = user == null ? null : runningTid(user, String.valueOf(offer.get("oid")));
        if (tid != null) o.put("tid", tid);
        return o;
    }

    static Map<String, Object> findLogin(String ac, String email) {
        for (Map<String, Object> u : users.values()) {
            if (!ac.isEmpty() && ac.equals(u.get("_ac"))) return u;
            if (!email.isEmpty() && email.equalsIgnoreCase(String.valueOf(u.get("_email")))) return u;
        }
        return null;
    }

    static Map<String, Object> createUser(String ac, String email, String pwd, String puid) {
        String uid = String.valueOf(nextUid++);
        while (users.containsKey(uid)) uid = String.valueOf(nextUid++);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("uid", uid);
        u.put("id", uid);
        u.putAll(newUser);
        u.put("puid", puid);
        if (!u.containsKey("name") || "".equals(u.get("name"))) {
            u.put("name", email.isEmpty() ? "User " + uid : email.replaceAll("@.*", ""));
        }
        u.put("_ac", ac);
        u.put("_email", email);
        if (!pwd.isEmpty()) u.put("_pwd", pwd);
        u.put("_running", new ArrayList<Map<String, Object>>());
        users.put(uid, u);
        return u;
    }
}
