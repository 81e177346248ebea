// Stand-in for the YouMi offer wall's own server (paths /v1/...; it can't be had): answers the wall's
// config, its offers with their steps, the user's unfinished tasks and records, a step click and the
// points a finished step leaves, from the seed's "wall" and each user's "_wall" state. The user is the
// "user_id" every wall request carries. Replies are the wall's {code, message, data} envelope.
package backend;

import static backend.BackendServer.str;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WallServer {
    private WallServer() {
    }

    static Map<String, Object> route(String path, Map<String, Object> body, Map<String, String> query, String host) {
        Map<String, Object> in = new LinkedHashMap<>(query);
        in.putAll(body);
        Map<String, Object> u = Store.users.get(str(in, "user_id"));
        if (u == null && !path.equals("/v1/crash_log")) return reply(401, "unknown user", null); // crash logs come at the SDK's start, before a wall user
        Map<String, Object> offer = offer(str(in, "oid"));
        switch (path) {
            case "/v1/config": { // its page links starting with "/" are pages of this server
                Map<String, Object> config = new LinkedHashMap<>(cast(Store.wall.get("config")));
                for (String k : new String[] {"agreementUrl", "serviceUrl"}) {
                    if (str(config, k).startsWith("/")) config.put(k, "http://" + (host == null ? "127.0.0.1" : host) + config.get(k));
                }
                return reply(0, "ok", config);
            }
            case "/v1/ads": {
                List<Object> list = new ArrayList<>();
                for (Object o : offers()) list.add(task(u, cast(o)));
                return reply(0, "ok", list);
            }
            case "/v1/ads/unfinished": {
                List<Object> list = new ArrayList<>();
                if (!LocalDate.now().toString().equals(state(u).get("notRecommendOn"))) {
                    for (Object o : offers()) {
                        Map<String, Object> t = task(u, cast(o));
                        if (((Number) t.get("recordStatus")).intValue() == 1) list.add(t);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("taskEntityList", list);
                return reply(0, "ok", data);
            }
            case "/v1/ads/not_recommend":
                state(u).put("notRecommendOn", LocalDate.now().toString());
                return reply(0, "ok", null);
            case "/v1/task_records": return reply(0, "ok", records(u));
            case "/v1/ads/detail":
                return offer == null ? reply(2, "offer not found", null) : reply(0, "ok", detail(u, offer));
            case "/v1/ads/step": {
                if (offer == null) return reply(2, "offer not found", null);
                List<Object> steps = steps(offer);
                List<Number> status = statuses(u, offer);
                for (int i = 0; i < steps.size(); i++) {
                    if (str(cast(steps.get(i)), "id").equals(str(in, "step_id")) && status.get(i).intValue() == 0) {
                        status.set(i, 1);
                    }
                }
                cast(state(u).computeIfAbsent("lastClick", k -> new LinkedHashMap<>()))
                        .put(str(offer, "id"), now());
                return reply(0, "ok", detail(u, offer));
            }
            case "/v1/ad/success": {
                Map<String, Object> pending = cast(state(u).computeIfAbsent("pending", k -> new LinkedHashMap<>()));
                double points = 0;
                for (Object p : pending.values()) points += ((Number) p).doubleValue();
                if (points == 0) return reply(1, "no points yet", null);
                pending.clear();
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("points", String.valueOf((long) points));
                data.put("pointsFloatStr", String.format(Locale.US, "%.2f", points));
                return reply(0, "ok", data);
            }
            default: return reply(0, "ok", null); // /v1/dev/check, /v1/dev/snap, /v1/error_record, /v1/crash_log
        }
    }

    /** Test hook: the user's ongoing step of the offer is done at the advertiser; its points wait for /v1/ad/success. */
    static void finishStep(String uid, String oid) {
        Map<String, Object> u = Store.users.get(uid);
        Map<String, Object> offer = offer(oid);
        List<Number> status = statuses(u, offer);
        int i = 0;
        while (i < status.size() && status.get(i).intValue() != 1) i++;
        if (i == status.size()) throw new IllegalStateException("no ongoing step of " + oid);
        status.set(i, 2);
        Map<String, Object> step = cast(steps(offer).get(i));
        Map<String, Object> pending = cast(state(u).computeIfAbsent("pending", k -> new LinkedHashMap<>()));
        pending.merge(oid, Double.parseDouble(str(step, "payout")), (a, b) -> ((Number) a).doubleValue() + ((Number) b).doubleValue());
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("oid", offer.get("id"));
        record.put("name", offer.get("name"));
        record.put("step", step.get("step"));
        record.put("stepTitle", step.get("title"));
        record.put("time", now());
        record.put("floatPoints", step.get("payout"));
        records(u).add(0, record);
    }

    private static Map<String, Object> task(Map<String, Object> u, Map<String, Object> offer) {
        Map<String, Object> t = new LinkedHashMap<>();
        for (String k : new String[] {"id", "name", "icon", "payout", "conversionFlow"}) t.put(k, offer.get(k));
        List<Number> status = statuses(u, offer);
        boolean started = false, done = true;
        for (Number n : status) {
            started |= n.intValue() != 0;
            done &= n.intValue() == 2;
        }
        t.put("recordStatus", done ? 2 : started ? 1 : 0);
        return t;
    }

    private static Map<String, Object> detail(Map<String, Object> u, Map<String, Object> offer) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("oid", offer.get("id"));
        for (String k : new String[] {"name", "icon", "packageName"}) d.put(k, offer.get(k));
        d.put("totPayout", offer.get("payout"));
        Object last = cast(state(u).getOrDefault("lastClick", new LinkedHashMap<>())).get(str(offer, "id"));
        d.put("lastClickTime", last == null ? "" : last);
        List<Number> status = statuses(u, offer);
        List<Object> steps = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < status.size(); i++) {
            Map<String, Object> s = new LinkedHashMap<>(cast(steps(offer).get(i)));
            s.put("recordStatus", status.get(i));
            steps.add(s);
            if (current == 0 && status.get(i).intValue() != 2) current = i + 1;
        }
        d.put("currentStep", current == 0 ? status.size() : current);
        d.put("taskStepList", steps);
        return d;
    }

    @SuppressWarnings("unchecked")
    private static List<Number> statuses(Map<String, Object> u, Map<String, Object> offer) {
        Map<String, Object> all = cast(state(u).computeIfAbsent("steps", k -> new LinkedHashMap<>()));
        return (List<Number>) all.computeIfAbsent(str(offer, "id"), k -> {
            List<Number> zeros = new ArrayList<>();
            for (int i = 0; i < steps(offer).size(); i++) zeros.add(0);
            return zeros;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Object> records(Map<String, Object> u) {
        return (List<Object>) state(u).computeIfAbsent("records", k -> new ArrayList<>());
    }

    private static Map<String, Object> state(Map<String, Object> u) {
        return cast(u.computeIfAbsent("_wall", k -> new LinkedHashMap<>()));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> offers() {
        return (List<Object>) Store.wall.getOrDefault("offers", List.of());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> steps(Map<String, Object> offer) {
        return (List<Object>) offer.get("steps");
    }

    private static Map<String, Object> offer(String oid) {
        for (Object o : offers()) {
            if (str(cast(o), "id").equals(oid)) return cast(o);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }
}
