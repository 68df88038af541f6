// Stand-in for the app's backend: one JDK-only HTTP server (com.sun.net.httpserver) answering every endpoint the app calls, from in-memory state seeded by seed.txt.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

public class Server implements HttpHandler {
    static final String P = "/rest/app/ylcx/", TS = "yyyy-MM-dd HH:mm:ss", NO = "订单不存在", NOREC = "行程不存在";
    static final int PAGE = 10;
    static final Charset U = StandardCharsets.UTF_8;
    static final List<Integer> OPEN = Arrays.asList(0, 1, 5, 6, 7, 10), BUSY = Arrays.asList(0, 1, 5, 6), DONE = Arrays.asList(2, 3, 4, 8, 9);
    static final String[] STEP = {"订单已提交", "司机已接单，正在赶来", "订单无人应答，已取消", "订单已取消", "司机取消了订单", "司机已到达上车点",
            "行程已开始", "行程已结束，请支付车费", "订单已完成，感谢您的乘坐", "订单已完成", "订单已取消，请支付违约金"};

    static class R extends LinkedHashMap<String, String> {
        String s(String k) { String v = get(k); return v == null ? "" : v; }
        int i(String k) { try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        R set(String k, Object v) { put(k, String.valueOf(v)); return this; }
    }

    static class Q {
        Map<String, String> p = new HashMap<>();
        Map<String, Object[]> f = new HashMap<>();
        String host;
        R me;
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k) { try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        Double d(String k) { try { return Double.valueOf(s(k)); } catch (Exception e) { return null; } }
    }

    final Map<String, List<R>> db = new HashMap<>();
    final R set = new R();
    final Map<String, String> sms = new HashMap<>();
    final Set<String> checked = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random rnd = new Random();
    volatile String noData = "";
    final File dir;
    final HttpServer http;
    final ExecutorService pool;
    int seq;

    public static void main(String[] a) throws Exception {
        Server s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8081, a.length > 1 ? new File(a[1]) : seedFile());
        System.out.println("backend stand-in listening on port " + s.port());
    }

    public static Server start(int port) throws IOException { return start(port, seedFile()); }

    public static Server start(int port, File seed) throws IOException { return new Server(port, seed); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public int port() { return http.getAddress().getPort(); }

    /** The last code sent to the phone for the type ("1" register, "2" forgot password, "3" new phone, "4" change password). */
    public synchronized String smsCode(String phone, String type) { return sms.get(phone + "/" + type); }

    static File seedFile() {
        String p = System.getProperty("seed");
        for (String s : p != null ? new String[]{p} : new String[]{"stubs/server/seed.txt", "seed.txt", "server/seed.txt"}) {
            if (new File(s).isFile()) return new File(s);
        }
        throw new IllegalStateException("seed.txt not found; run from the project root or set -Dseed=path");
    }

    Server(int port, File seed) throws IOException {
        dir = seed.getAbsoluteFile().getParentFile();
        for (String line : Files.readAllLines(seed.toPath(), U)) {
            String[] parts = line.trim().split("\\|");
            if (parts[0].isEmpty() || parts[0].startsWith("#")) continue;
            R r = new R();
            for (int k = 1; k < parts.length; k++) {
                int e = parts[k].indexOf('=');
                r.put(parts[k].substring(0, e).trim(), rel(parts[k].substring(e + 1).trim()));
            }
            if (parts[0].equals("set")) set.putAll(r); else tb(parts[0]).add(r);
        }
        for (R u : tb("user")) if (u.containsKey("pw")) u.set("psw", md5(u.remove("pw")));
        for (R o : tb("taxi")) if (o.s("yc_time").isEmpty()) o.set("yc_time", o.s("dt"));
        for (R o : tb("taxi")) if (o.s("km").isEmpty()) fare(o, new double[]{o.d("slat"), o.d("slng"), o.d("elat"), o.d("elng")});
        for (R r : tb("record")) if (r.i("status") == 2 && r.s("km").isEmpty()) finish(r, when(r.s("et")), false);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.start();
    }

    static String rel(String v) {
        Matcher m = Pattern.compile("D([+-]?\\d+) (\\d\\d:\\d\\d)").matcher(v);
        if (!m.matches()) return v;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
        return fmt(c.getTime(), "yyyy-MM-dd ") + m.group(2) + ":00";
    }

    List<R> tb(String n) { List<R> l = db.get(n); if (l == null) db.put(n, l = new ArrayList<>()); return l; }

    R byId(String n, int id) { for (R r : tb(n)) if (r.i("id") == id) return r; return null; }

    R add(String n, R r) {
        int id = 0;
        for (R x : tb(n)) id = Math.max(id, x.i("id"));
        tb(n).add(r.set("id", id + 1));
        return r;
    }

    R byPhone(String ph) { for (R u : tb("user")) if (u.s("phone").equals(ph)) return u; return null; }

    List<R> desc(String n) { List<R> l = new ArrayList<>(tb(n)); l.sort((a, b) -> b.i("id") - a.i("id")); return l; }

    static <T> List<T> page(List<T> l, int p) {
        int from = (Math.max(p, 1) - 1) * PAGE;
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<T>(l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    static int uid(Q q) { return q.me.i("id"); }

    // ---------- http ----------
    public void handle(HttpExchange x) throws IOException {
        Object r;
        try {
            Q q = new Q();
            q.host = x.getRequestHeaders().getFirst("Host");
            if (q.host == null) q.host = "127.0.0.1:" + port();
            form(x.getRequestURI().getRawQuery(), q.p);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = x.getRequestBody().read(buf)) > 0; ) o.write(buf, 0, n);
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            Matcher m = Pattern.compile("multipart/.*boundary=\"?([^\";]+)").matcher(ct == null ? "" : ct);
            if (m.find()) multipart(o.toByteArray(), m.group(1), q); else form(o.toString("UTF-8"), q.p);
            synchronized (this) { r = route(x.getRequestURI().getPath(), q); }
        } catch (Exception e) {
            e.printStackTrace();
            r = raw(500, "application/json", js(env(1, "服务器错误: " + e, null)).getBytes(U));
        }
        Object[] a = r instanceof Object[] ? (Object[]) r : raw(200, "application/json; charset=utf-8", js(r).getBytes(U));
        byte[] out = (byte[]) a[2];
        x.getResponseHeaders().set("Content-Type", (String) a[1]);
        x.sendResponseHeaders((Integer) a[0], out.length == 0 ? -1 : out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    static void form(String s, Map<String, String> p) throws IOException {
        if (s != null) for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    static void multipart(byte[] b, String boundary, Q q) {
        byte[] bd = ("--" + boundary).getBytes(U), sep = "\r\n\r\n".getBytes(U);
        for (int pos = idx(b, bd, 0), he, next; pos >= 0 && (he = idx(b, sep, pos)) > 0 && (next = idx(b, bd, he)) > 0; pos = next) {
            String head = new String(b, pos, he - pos, U), name = attr(head, "name"), fn = attr(head, "filename");
            byte[] body = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
            if (name != null && fn != null) q.f.put(name, new Object[]{fn, body});
            else if (name != null) q.p.put(name, new String(body, U));
        }
    }

    static String attr(String h, String a) { Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(h); return m.find() ? m.group(1) : null; }

    static int idx(byte[] h, byte[] n, int from) {
        outer:
        for (int i = from; i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Object[] raw(int code, String type, byte[] b) { return new Object[]{code, type, b}; }

    static Object[] notFound() { return raw(404, "text/plain", "404 Not Found".getBytes(U)); }

    // ---------- json ----------
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> env(int c, String msg, Object data) { return m("code", c, "message", msg, "data", data); }

    static Map<String, Object> ok(Object data) { return env(0, "成功", data); }

    static Map<String, Object> err(String msg) { return env(1, msg, null); }

    static String js(Object o) { StringBuilder b = new StringBuilder(); w(b, o); return b.toString(); }

    static void w(StringBuilder b, Object o) {
        if (o == null || o instanceof Double && (((Double) o).isNaN() || ((Double) o).isInfinite())) b.append("null");
        else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o instanceof Map || o instanceof Collection) {
            boolean map = o instanceof Map;
            b.append(map ? '{' : '[');
            for (Object e : map ? ((Map<?, ?>) o).entrySet() : (Collection<?>) o) {
                if (b.length() > 0 && "{[".indexOf(b.charAt(b.length() - 1)) < 0) b.append(',');
                if (map) { w(b, ((Map.Entry<?, ?>) e).getKey()); b.append(':'); e = ((Map.Entry<?, ?>) e).getValue(); }
                w(b, e);
            }
            b.append(map ? '}' : ']');
        } else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    // ---------- helpers ----------
    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(U))) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static String fmt(Date d, String p) { return d == null ? "" : new SimpleDateFormat(p).format(d); }

    static String now() { return fmt(new Date(), TS); }

    static String min(String ts) { return ts.length() > 16 ? ts.substring(0, 16) : ts; }

    static double r1(double v) { return Math.round(v * 10) / 10.0; }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static String yuan(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }

    static int dow(Date d) { Calendar c = Calendar.getInstance(); c.setTime(d); return c.get(Calendar.DAY_OF_WEEK); }

    /** Reads "yyyy-MM-dd HH:mm[:ss]", "yyyy-MM-dd HH", "MM-dd HH:mm", "HH:mm MM-dd", "MM月dd日 HH:mm" (year nearest to now) and epoch millis. */
    static Date when(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        Matcher t = Pattern.compile("(\\d{1,2}):(\\d{2})(?::(\\d{2}))?").matcher(s);
        boolean hasT = t.find();
        List<Long> n = new ArrayList<>();
        Matcher g = Pattern.compile("\\d{1,15}").matcher(hasT ? s.substring(0, t.start()) + " " + s.substring(t.end()) : s);
        while (g.find()) n.add(Long.parseLong(g.group()));
        if (n.size() == 1 && n.get(0) > 100000000000L) return new Date(n.get(0));
        if (n.size() < 2) return null;
        boolean y = n.size() >= 3 && n.get(0) > 31;
        int h = hasT ? Integer.parseInt(t.group(1)) : y && n.size() > 3 ? n.get(3).intValue() : 0;
        int mi = hasT ? Integer.parseInt(t.group(2)) : y && n.size() > 4 ? n.get(4).intValue() : 0;
        Calendar c = Calendar.getInstance();
        int year = y ? n.get(0).intValue() : c.get(Calendar.YEAR), o = y ? 1 : 0;
        c.setLenient(false);
        Date best = null;
        try {
            for (int dy = y ? 0 : -1; dy <= (y ? 0 : 1); dy++) {
                c.clear();
                c.set(year + dy, n.get(o).intValue() - 1, n.get(o + 1).intValue(), h, mi, hasT && t.group(3) != null ? Integer.parseInt(t.group(3)) : 0);
                Date x = c.getTime();
                if (best == null || Math.abs(x.getTime() - System.currentTimeMillis()) < Math.abs(best.getTime() - System.currentTimeMillis())) best = x;
            }
        } catch (Exception e) { return null; }
        return best;
    }

    static double hav(double a, double b, double c, double d) {
        double p = Math.toRadians(c - a), q = Math.toRadians(d - b);
        double h = Math.pow(Math.sin(p / 2), 2) + Math.cos(Math.toRadians(a)) * Math.cos(Math.toRadians(c)) * Math.pow(Math.sin(q / 2), 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    String url(Q q, String rel) { return rel.isEmpty() || rel.startsWith("http") ? rel : "http://" + q.host + rel; }

    String store(Q q, String field) {
        Object[] f = q.f.get(field);
        if (f == null || ((byte[]) f[1]).length == 0) return null;
        String fn = (String) f[0], name = "u" + uid(q) + "_" + field + "_" + (++seq) + (fn.lastIndexOf('.') > 0 ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".jpg");
        files.put(name, (byte[]) f[1]);
        return "/files/" + name;
    }

    void msg(R o) {
        add("msg", new R().set("user", o.i("user")).set("title", "行程通知").set("content", STEP[o.i("status")] + "（" + o.s("start") + " → " + o.s("end") + "）")
                .set("order", o.i("id")).set("date", now()).set("read", 0));
    }

    // ---------- routing ----------
    Object route(String path, Q q) throws Exception {
        if (path.startsWith("/files/")) {
            byte[] b = files.get(path.substring(7));
            if (b == null && path.startsWith("/files/seed_")) b = Files.readAllBytes(new File(dir, "seed_photo.jpg").toPath());
            return b == null ? notFound() : raw(200, path.endsWith(".png") ? "image/png" : "image/jpeg", b);
        }
        if (path.startsWith("/download/")) {
            File f = new File(dir, path.substring(10));
            return f.getName().equals(path.substring(10)) && f.isFile() ? raw(200, "application/vnd.android.package-archive", Files.readAllBytes(f.toPath())) : notFound();
        }
        if (path.endsWith(".htm")) return page(path.substring(path.lastIndexOf('/') + 1, path.length() - 4));
        if (path.equals("/rest/app/appUpdate.json")) return update(q);
        if (path.startsWith("/test/")) return test(path.substring(6), q);
        if (!path.startsWith(P) || !path.endsWith(".json")) return notFound();
        String ep = path.substring(P.length(), path.length() - 5);
        switch (ep) {
            case "passenger/login": return login(q);
            case "passenger/is_register": return register(q);
            case "passenger/send_sms_code": return sendCode(q);
            case "check_code": return checkCode(q);
            case "passenger/save_psw": return savePsw(q);
        }
        for (R u : tb("user")) if (!u.s("token").isEmpty() && u.s("token").equals(q.s("token"))) q.me = u;
        if (q.me == null) return env(1006, "登录已失效，请重新登录", null);
        if (ep.equals(noData)) { noData = ""; return ok(null); }
        R o;
        switch (ep) {
            case "passenger/change_phone": return changePhone(q);
            case "passenger/get_personal_info": return personal(q);
            case "passenger/save_register_info": return saveInfo(q);
            case "passenger/change_face_pic": return setFace(q);
            case "passenger/get_face_pic": return ok(m("face_pic", url(q, q.me.s("face"))));
            case "passenger/get_customerService_phone": return ok(m("phone", set.s("service_phone")));
            case "passenger/get_user_status": return userStatus(q);
            case "passenger/get_km_cost_time": { double[] p = pts(q); return p == null ? err("起终点坐标有误") : ok(cost(fare(new R(), p))); }
            case "passenger/save_yueche_info": return callTaxi(q);
            case "passenger/addPrice": return addPrice(q);
            case "passenger/get_order_info": return (o = myTaxi(q)) == null ? err(NO) : ok(taxi(q, o));
            case "passenger/cancel_order": return cancelTaxi(q);
            case "passenger/is_need_compensation": return (o = myTaxi(q)) == null ? err(NO) : ok(m("flag", comp(o) > 0 ? 1 : 0, "money", (int) comp(o)));
            case "passenger/get_cancel_order_detail": return cancelDetail(q);
            case "passenger/get_fee_detail": return (o = myTaxi(q)) == null ? err(NO) : ok(m("order_id", o.i("id"), "total_price", o.d("price"),
                    "addPrice", o.d("add"), "carPrice", r1(o.d("price") - o.d("add")), "pay_type", payType(o)));
            case "passenger/getAliPrepayOrderInfo": return prepay(q, false);
            case "passenger/getWxPrepayOrderInfo": return prepay(q, true);
            case "passenger/getAliPayResult":
            case "passenger/getWxPayResult": return (o = myTaxi(q)) == null ? err(NO) : o.i("status") == 8 && payType(o) >= 0
                    ? env(0, "支付成功", m("order_id", o.i("id"), "pay_type", payType(o))) : err("订单尚未支付");
            case "passenger/save_order_comment": return saveComment(q);
            case "passenger/get_order_comment": {
                R c = byId("comment", q.i("comment_id"));
                return c == null || c.i("user") != uid(q) ? err("评价不存在") : ok(m("comment_id", c.i("id"), "star_num", c.i("star"), "content", c.s("content")));
            }
            case "passenger/get_finished_order": return taxiList(q, true);
            case "passenger/get_unfinished_order": return taxiList(q, false);
            case "passenger/get_newsList": return news(q);
            case "passenger/set_read_all": { for (R x : tb("msg")) if (x.i("user") == uid(q)) x.set("read", 1); return env(0, "已全部标记为已读", null); }
            case "passenger/has_unread_news": { int f = 0; for (R x : tb("msg")) if (x.i("user") == uid(q) && x.i("read") == 0) f = 1; return ok(m("flag", f)); }
            case "get_alarmSMS": {
                R x = byId("msg", q.i("id"));
                if (x == null || x.i("user") != uid(q)) return err("消息不存在");
                return ok(m("id", x.i("id"), "title", x.set("read", 1).s("title"), "date", min(x.s("date")), "content", x.s("content"), "order_id", x.i("order")));
            }
            case "get_car_type": {
                List<Object> l = new ArrayList<>();
                l.add(m("cartype_id", 0, "cartypename", "全部"));
                for (R t : tb("cartype")) l.add(m("cartype_id", t.i("id"), "cartypename", t.s("name")));
                return ok(m("cartypeList", l));
            }
            case "get_free_cars": return freeCars(q);
            case "save_yuyue_car": return book(q);
            case "cancel_order": {
                if ((o = myRental(q)) == null) return err(NO);
                if (o.i("status") != 0) return err("车辆钥匙已领取或订单已结束，不能取消");
                o.set("status", 3).set("cancel_at", now());
                return env(0, "取消成功", m("order_id", o.i("id")));
            }
            case "get_order_status": {
                R r = (o = myRental(q)) == null ? null : running(o);
                if (o == null) return env(0, "无行程", m("record_id", 0, "travel_status", 0));
                return ok(m("record_id", r == null ? 0 : r.i("id"), "travel_status", o.i("status") == 0 ? 0 : r != null ? 1 : 2));
            }
            case "get_order_info": return (o = myRental(q)) == null ? err(NO) : ok(rent(q, o));
            case "get_car_place": return (o = byId("car", q.i("car_id"))) == null ? err("车辆不存在") : ok(m("local_place", o.s("place"), "lat", o.d("lat"), "lng", o.d("lng")));
            case "get_yuyue_info": return (o = myRental(q)) == null ? err(NO) : ok(m("order_id", o.i("id"), "local_place", (o = byId("car", o.i("car"))).s("place"), "lat", o.d("lat"), "lng", o.d("lng")));
            case "get_car_info": return carInfo(q);
            case "get_unfinish_orderlist": return rentList(q, false);
            case "get_finished_orderlist": return rentList(q, true);
            case "get_lingqu_orderlist": return keyList(q, 0);
            case "get_guihuan_orderlist": return keyList(q, 1);
            case "set_lingqu_yaoshi": return setKey(q, true);
            case "set_guihuan_yaoshi": return setKey(q, false);
            case "save_travel_record": return startTrip(q);
            case "get_running_stat": return (o = myRecord(q)) == null ? err(NOREC) : ok(m("record_id", o.i("id"), "start_place", o.s("start"), "start_lat", o.d("slat"),
                    "start_lng", o.d("slng"), "end_place", o.s("end"), "end_lat", o.d("elat"), "end_lng", o.d("elng"), "price", carOf(o).s("price")));
            case "finish_travel": {
                if ((o = myRecord(q)) == null) return err(NOREC);
                if (o.i("status") != 1) return err("行程已结束");
                finish(o, new Date(), true);
                return env(0, "行程已结束", rec(q, o));
            }
            case "get_record_info": return (o = myRecord(q)) == null ? err(NOREC) : ok(rec(q, o));
            case "get_history": return history(q);
            case "get_recordlist": return recordList(q);
        }
        return notFound();
    }

    // ---------- account ----------
    Map<String, Object> login(Q q) {
        R u = byPhone(q.s("phone"));
        if (u == null) return err("该手机号未注册");
        if (!u.s("psw").equalsIgnoreCase(q.s("psw"))) return err("密码错误");
        u.set("token", UUID.randomUUID().toString().replace("-", "")).set("device", q.s("device_id"));
        return env(0, "登录成功", m("user_id", u.i("id"), "loginname", u.s("phone"), "realname", u.s("name"), "pic", url(q, u.s("face")), "tag_push", "u" + u.i("id"),
                "status", u.i("status"), "token", u.s("token"), "is_external_person", u.i("external") == 1 ? 1 : 2, "is_guanli", u.i("guanli") == 1 ? 2 : 1, "dept_id", u.i("dept")));
    }

    Map<String, Object> sendCode(Q q) {
        String ph = q.s("phone"), ty = q.s("type");
        if (!ph.matches("1\\d{10}") || !ty.matches("[1-4]")) return env(2, "手机号码有误", null);
        R u = byPhone(ph);
        if (u != null && "13".contains(ty)) return err("该手机号已注册");
        if (u == null && "24".contains(ty)) return err("该手机号未注册");
        String c = String.format("%04d", rnd.nextInt(10000));
        sms.put(ph + "/" + ty, c);
        System.out.println("[sms] phone=" + ph + " type=" + ty + " code=" + c);
        return env(0, "验证码已发送", m("countdown", 60, "id", u == null ? 0 : u.i("id")));
    }

    boolean code(Q q, String ph, String ty) { return !q.s("code").isEmpty() && q.s("code").equals(sms.get(ph + "/" + ty)); }

    Map<String, Object> checkCode(Q q) {
        String ph = q.s("phone");
        if (!code(q, ph, "2") && !code(q, ph, "4")) return err("验证码错误");
        checked.add(ph);
        return env(0, "验证成功", null);
    }

    Map<String, Object> savePsw(Q q) {
        String ph = q.s("phone");
        R u = byPhone(ph);
        if (u == null) return err("该手机号未注册");
        if (!q.s("psw").matches("[0-9a-fA-F]{32}")) return err("密码格式有误");
        if (!checked.remove(ph)) return err("请先验证手机号");
        sms.remove(ph + "/2");
        sms.remove(ph + "/4");
        u.set("psw", q.s("psw").toLowerCase()).set("token", "");
        return env(0, "密码修改成功，请重新登录", null);
    }

    Map<String, Object> register(Q q) {
        String ph = q.s("phone");
        if (!ph.matches("1\\d{10}")) return env(2, "手机号码有误", null);
        if (byPhone(ph) != null) return err("该手机号已注册");
        if (!code(q, ph, "1")) return err("验证码错误");
        if (!q.s("psw").matches("[0-9a-fA-F]{32}")) return err("密码格式有误");
        sms.remove(ph + "/1");
        R u = add("user", new R().set("phone", ph).set("psw", q.s("psw").toLowerCase()).set("status", -1).set("dept", 1).set("device", q.s("device_id")));
        return env(0, "注册成功，请登录", m("user_id", u.i("id"), "tag_push", "u" + u.i("id")));
    }

    Map<String, Object> changePhone(Q q) {
        String np = q.s("newPhone");
        if (!np.matches("1\\d{10}")) return env(2, "手机号码有误", null);
        if (byPhone(np) != null) return err("该手机号已注册");
        if (!code(q, np, "3")) return err("验证码错误");
        sms.remove(np + "/3");
        q.me.set("phone", np).set("token", "");
        return env(0, "手机号修改成功，请重新登录", null);
    }

    Map<String, Object> personal(Q q) {
        R u = q.me;
        int st = u.i("status");
        String t = new String[]{"您还未提交实名信息", "您的资料正在审核中，请耐心等待", "审核未通过", "已通过实名认证"}[Math.max(0, Math.min(3, st + 1))];
        return env(0, t, m("name", u.s("name"), "identity", u.s("identity"), "id_front", url(q, u.s("front")), "id_back", url(q, u.s("back")),
                "sex", u.i("sex"), "msg", st == 1 ? u.s("msg") : t, "status", st));
    }

    Map<String, Object> saveInfo(Q q) {
        R u = q.me;
        if (u.i("status") == 2) return err("您已通过实名认证");
        if (q.s("user_name").isEmpty()) return err("请填写真实姓名");
        if (!q.s("identity").matches("\\d{17}[\\dXx]")) return err("身份证号码格式有误");
        for (String f : new String[]{"front", "back"}) { String v = store(q, "id_" + f); if (v != null) u.set(f, v); }
        if (u.s("front").isEmpty() || u.s("back").isEmpty()) return err("请上传身份证正反面照片");
        u.set("name", q.s("user_name")).set("sex", q.i("sex") == 1 ? 1 : 0).set("identity", q.s("identity").toUpperCase()).set("status", 0).set("msg", "");
        return env(0, "信息已提交，请等待审核", m("user_id", u.i("id"), "status", 0));
    }

    Map<String, Object> setFace(Q q) {
        String f = store(q, "face_pic");
        if (f == null) return err("请选择头像图片");
        q.me.set("face", f);
        return env(0, "头像上传成功", m("face_pic", url(q, f)));
    }

    Map<String, Object> userStatus(Q q) {
        for (R t : desc("taxi")) if (t.i("user") == uid(q) && OPEN.contains(t.i("status")))
            return ok(m("order_id", t.i("id"), "order_status", t.i("status"), "order_type", 2, "record_id", 0, "zuche_type", 0, "entity_name", ""));
        for (R o : desc("rental")) if (o.i("user") == uid(q) && o.i("status") < 2) {
            R r = running(o);
            return ok(m("order_id", o.i("id"), "order_status", o.i("status") == 0 ? 2 : r != null ? 4 : 3, "order_type", 1, "record_id", r == null ? 0 : r.i("id"),
                    "zuche_type", o.i("zuche"), "entity_name", r == null ? "" : q.me.s("phone") + r.i("id")));
        }
        return ok(m("order_id", 0, "order_status", 0, "order_type", 0, "record_id", 0, "zuche_type", 0, "entity_name", ""));
    }

    // ---------- taxi ----------
    R myTaxi(Q q) { R o = byId("taxi", q.i("order_id")); return o != null && o.i("user") == uid(q) ? o : null; }

    R fare(R o, double[] p) {
        double km = r1(hav(p[0], p[1], p[2], p[3]));
        return o.set("km", km).set("minutes", Math.max(1, (int) Math.ceil(km / set.d("speed") * 60)))
                .set("price", r1(set.d("base_price") + km * set.d("km_price") + o.d("add")));
    }

    static Map<String, Object> cost(R o) { return m("total_km", o.d("km"), "total_price", o.d("price"), "total_time", o.i("minutes")); }

    static double[] pts(Q q) {
        Double a = q.d("start_lat"), b = q.d("start_lng"), c = q.d("end_lat"), d = q.d("end_lng");
        if (a == null || b == null || c == null || d == null || Math.abs(a) > 90 || Math.abs(c) > 90 || Math.abs(b) > 180 || Math.abs(d) > 180) return null;
        return new double[]{a, b, c, d};
    }

    double comp(R o) {
        Date a = when(o.s("accept_at"));
        boolean late = a != null && System.currentTimeMillis() - a.getTime() > set.d("free_cancel_min") * 60000;
        return (o.i("status") == 1 || o.i("status") == 5) && late ? set.d("compensation") : 0;
    }

    int payType(R o) { return o.s("pay_type").isEmpty() ? -1 : o.i("pay_type"); }

    Map<String, Object> taxi(Q q, R o) {
        R dr = byId("driver", o.i("driver"));
        if (dr == null) dr = new R();
        Date ar = when(o.s("arrive_at")), st = when(o.s("start_at"));
        return m("order_id", o.i("id"), "order_status", o.i("status"), "yc_type", o.i("yc_type"), "start_place", o.s("start"), "start_lat", o.d("slat"), "start_lng", o.d("slng"), "end_place", o.s("end"), "end_lat", o.d("elat"), "end_lng", o.d("elng"),
                "total_km", o.d("km"), "total_price", o.d("price"), "total_time", o.s("minutes"), "note", o.s("note"), "comment_id", o.i("comment"),
                "passenger_wait_time", ar == null ? "" : ((st == null ? System.currentTimeMillis() : st.getTime()) - ar.getTime()) / 60000 + "分钟",
                "siji_name", dr.s("name"), "siji_phone", dr.s("phone"), "siji_pic", url(q, dr.s("pic")), "cphm", dr.s("cphm"), "color", dr.s("color"),
                "pinpai", dr.s("pinpai"), "credit_score", dr.i("score"));
    }

    Map<String, Object> callTaxi(Q q) {
        if (q.me.i("status") != 2) return err("您的身份尚未认证，不能叫车");
        double[] p = pts(q);
        if (p == null) return err("起终点坐标有误");
        for (R o : tb("taxi")) if (o.i("user") == uid(q) && BUSY.contains(o.i("status"))) return err("您有进行中的订单，请先完成");
        int yc = q.i("yc_type") == 1 ? 1 : 0;
        Date t = yc == 1 ? when(q.s("yc_time")) : new Date();
        if (t == null || yc == 1 && t.before(new Date())) return err("请选择正确的预约时间");
        String note = "";
        String[] who = {"chr_num", "成人", "ert_num", "儿童", "yer_num", "婴儿"};
        for (int k = 0; k < who.length; k += 2) if (q.i(who[k]) > 0) note += who[k + 1] + q.i(who[k]) + "人 ";
        R o = fare(new R().set("user", uid(q)).set("status", 0).set("yc_type", yc).set("yc_time", fmt(t, TS)).set("dt", now()).set("add", Math.max(0, q.i("addprice")))
                .set("start", q.s("start_place")).set("slat", p[0]).set("slng", p[1]).set("end", q.s("end_place")).set("elat", p[2]).set("elng", p[3])
                .set("note", (note + (q.i("hasyunfu") == 1 ? "有孕妇" : "")).trim()), p);
        return env(0, "叫车成功", taxi(q, add("taxi", o)));
    }

    Map<String, Object> addPrice(Q q) {
        R o = myTaxi(q);
        if (o == null) return err(NO);
        if (q.i("addprice") <= 0) return err("加价金额有误");
        if (o.i("status") != 0) return err("加价失败，订单已被接单或已结束");
        o.set("add", o.d("add") + q.i("addprice")).set("price", r1(o.d("price") + q.i("addprice")));
        return env(0, "加价成功", cost(o));
    }

    Map<String, Object> cancelTaxi(Q q) {
        R o = myTaxi(q);
        if (o == null) return err(NO);
        int s = o.i("status");
        double c = comp(o);
        if (s == 0) o.set("status", 3).set("cancel_desc", "您在司机接单前取消了订单，无需支付费用");
        else if (c > 0) o.set("status", 10).set("comp", c).set("cancel_desc", "司机接单超过" + set.s("free_cancel_min") + "分钟后取消订单，需支付违约金" + yuan(c) + "元");
        else if (s == 1 || s == 5) o.set("status", 3).set("cancel_desc", "您在免费取消时间内取消了订单，无需支付费用");
        else return err("行程已开始或已结束，不能取消");
        msg(o.set("cancel_at", now()));
        return env(0, "订单取消成功", cost(o));
    }

    Map<String, Object> cancelDetail(Q q) {
        R o = myTaxi(q);
        if (o == null) return err(NO);
        if (!Arrays.asList(2, 3, 4, 10).contains(o.i("status"))) return err("该订单未取消");
        return ok(m("order_id", o.i("id"), "order_status", o.i("status"), "pay_type", payType(o), "order_describe", o.s("cancel_desc"), "pay_money", o.d("comp")));
    }

    Map<String, Object> prepay(Q q, boolean wx) {
        R o = myTaxi(q);
        if (o == null) return err(NO);
        int s = o.i("status");
        double amt = s == 7 ? o.d("price") : s == 10 ? o.d("comp") : comp(o) > 0 ? comp(o) : -1;
        if (amt < 0) return err(s == 8 ? "该订单已支付" : "订单当前无需支付");
        // The WeChat fields have the shape of an app payment request, but prepayid is made up here
        // and sign is the uppercased MD5 of the local trade number alone. A real WeChat Pay sign
        // is computed over all the sorted request fields plus the merchant key, so no real payment
        // can be started from this answer.
        String no = "YL" + o.i("id") + "T" + System.currentTimeMillis();
        if (wx) return ok(m("order_id", o.i("id"), "total_fee", amt, "appid", set.s("wx_appid"), "partnerid", set.s("wx_partner"), "prepayid", "wx" + no,
                "package", "Sign=WXPay", "noncestr", md5(no + rnd.nextInt()).substring(0, 16), "timestamp", "" + System.currentTimeMillis() / 1000, "sign", md5(no).toUpperCase()));
        String biz = js(m("out_trade_no", no, "total_amount", "" + amt, "subject", set.s("company") + o.i("id"), "product_code", "QUICK_MSECURITY_PAY"));
        // sign_type says RSA2, but sign here is an uppercase MD5 hex digest of the trade number
        // and biz_content. A real Alipay RSA2 sign is a Base64 RSA-SHA256 signature over the
        // sorted parameters, made with the merchant's private key.
        return ok(m("app_id", set.s("ali_appid"), "method", "alipay.trade.app.pay", "charset", "utf-8", "sign_type", "RSA2", "timestamp", now(), "version", "1.0",
                "notify_url", url(q, "/alipay/notify"), "biz_content", biz, "sign", md5(no + biz).toUpperCase()));
    }

    Map<String, Object> saveComment(Q q) {
        R o = myTaxi(q);
        if (o == null) return err(NO);
        if (o.i("status") != 7 && o.i("status") != 8) return err("行程未结束，暂不能评价");
        if (o.i("comment") > 0) return err("该订单已评价");
        if (q.i("star_num") < 1 || q.i("star_num") > 5) return err("请选择评价星级");
        R c = add("comment", new R().set("order", o.i("id")).set("user", uid(q)).set("star", q.i("star_num")).set("content", q.s("content")).set("date", now()));
        o.set("comment", c.i("id"));
        return env(0, "评价成功", m("comment_id", c.i("id")));
    }

    Map<String, Object> taxiList(Q q, boolean fin) {
        List<Object> l = new ArrayList<>();
        for (R o : desc("taxi")) if (o.i("user") == uid(q) && (fin ? DONE : OPEN).contains(o.i("status")))
            l.add(m("order_id", o.i("id"), "order_status", o.i("status"), "yc_type", o.i("yc_type"), "yc_time", min(o.s("yc_time")), "order_dt", min(o.s("dt")),
                    "start_place", o.s("start"), "end_place", o.s("end")));
        return ok(m("orderList", fin ? page(l, q.i("p")) : l));
    }

    Map<String, Object> news(Q q) {
        List<R> mine = new ArrayList<>();
        for (R x : desc("msg")) if (x.i("user") == uid(q)) mine.add(x);
        mine.sort((a, b) -> b.s("date").compareTo(a.s("date")));
        Map<String, List<Object>> g = new LinkedHashMap<>();
        for (R x : page(mine, q.i("p"))) {
            String day = x.s("date").substring(0, 10);
            if (!g.containsKey(day)) g.put(day, new ArrayList<>());
            g.get(day).add(m("id", x.i("id"), "title", x.s("title"), "content", x.s("content") + (x.i("order") > 0 ? "，查看详情>" : ""), "order_id", x.i("order"), "time", x.s("date").substring(11, 16), "is_read", x.i("read")));
        }
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : g.entrySet()) l.add(m("time", e.getKey(), "list", e.getValue()));
        return ok(m("newsList", l));
    }

    // ---------- rental ----------
    R myRental(Q q) { R o = byId("rental", q.i("order_id")); return o != null && (o.i("user") == uid(q) || mgrOf(q.me, o.i("user"))) ? o : null; }

    R myRecord(Q q) { R r = byId("record", q.i("record_id")); return r != null && (r.i("user") == uid(q) || mgrOf(q.me, r.i("user"))) ? r : null; }

    boolean mgrOf(R me, int user) { R u = byId("user", user); return me.i("guanli") == 1 && u != null && u.i("dept") == me.i("dept"); }

    R running(R o) { for (R r : tb("record")) if (r.i("order") == o.i("id") && r.i("status") == 1) return r; return null; }

    R carOf(R r) { return byId("car", byId("rental", r.i("order")).i("car")); }

    static String sn(R o) { return "ZC" + fmt(when(o.s("dt")), "yyyyMMdd") + o.i("id"); }

    boolean free(int car, Date a, Date b) {
        for (R o : tb("rental")) {
            if (o.i("car") != car || o.i("status") > 1) continue;
            Date ob = when(o.s("back"));
            if (o.i("status") == 1 && ob.before(new Date())) ob = new Date();
            if (a.before(ob) && when(o.s("out")).before(b)) return false;
        }
        return true;
    }

    Map<String, Object> carBean(Q q, R c) {
        return m("id", c.i("id"), "name", c.s("name"), "pinpai", c.s("pinpai"), "xinghao", c.s("xinghao"), "chexiang", c.s("chexiang"), "dangwei", c.s("dangwei"),
                "zkrs", c.i("zkrs"), "price", c.d("price"), "pic", url(q, c.s("pic")));
    }

    Map<String, Object> freeCars(Q q) {
        Date a = when(q.s("car_out_date")), b = when(q.s("car_back_date"));
        if (a == null || b == null) return err("用车时间格式有误");
        if (!b.after(a)) return err("还车时间须晚于取车时间");
        List<Object> l = new ArrayList<>();
        for (R c : tb("car")) if ((q.i("cartype_id") == 0 || c.i("type") == q.i("cartype_id")) && free(c.i("id"), a, b)) l.add(carBean(q, c));
        return ok(m("flag", l.size() > Math.max(q.i("p"), 1) * PAGE ? 1 : 0, "carsList", page(l, q.i("p"))));
    }

    Map<String, Object> book(Q q) {
        R c = byId("car", q.i("car_id"));
        Date a = when(q.s("car_out_date")), b = when(q.s("car_back_date"));
        if (q.me.i("status") != 2) return err("您的身份尚未认证，不能预约车辆");
        if (q.me.i("external") == 1) return err("外部人员不能预约公司车辆");
        if (c == null) return err("车辆不存在");
        if (a == null || b == null) return err("用车时间格式有误");
        if (!b.after(a) || !b.after(new Date())) return err("还车时间须晚于取车时间和当前时间");
        if (!free(c.i("id"), a, b)) return err("该车辆在所选时间段已被预约，请重新选择");
        R o = add("rental", new R().set("user", uid(q)).set("car", c.i("id")).set("zuche", q.i("zuche_type") == 2 ? 2 : 1).set("status", 0)
                .set("out", fmt(a, TS)).set("back", fmt(b, TS)).set("dt", now()));
        return env(0, "预约成功", m("order_id", o.i("id"), "zuche_id", 5000 + o.i("id")));
    }

    Map<String, Object> rent(Q q, R o) {
        Map<String, Object> r = carBean(q, byId("car", o.i("car")));
        Date a = when(o.s("out")), b = when(o.s("back"));
        double fee = 0, km = 0;
        for (R x : tb("record")) if (x.i("order") == o.i("id")) { fee += x.d("fee"); km += x.d("km"); }
        r.putAll(m("id", o.i("id"), "order_id", o.i("id"), "car_id", r.get("id"), "order_sn", sn(o), "car_status", o.i("status"), "zuche_type", o.i("zuche"),
                "use_car_type", o.i("zuche"), "zuche_id", 5000 + o.i("id"), "total_time", (int) Math.ceil((b.getTime() - a.getTime()) / 3600000.0),
                "total_fee", (int) Math.round(fee), "total_mileage", r1(km), "key_out_date", min(o.s("key_out")), "key_back_date", min(o.s("key_back"))));
        for (String k : new String[]{"out", "back"}) {
            Date d = k.equals("out") ? a : b;
            r.putAll(m("car_" + k + "_date", fmt(d, "MM月dd日"), "car_" + k + "_date1", fmt(d, "yyyy-MM-dd"), "car_" + k + "_time", fmt(d, "HH:mm"), "car_" + k + "_day", dow(d)));
        }
        return r;
    }

    Map<String, Object> carInfo(Q q) {
        R o = myRental(q);
        if (o == null) return err(NO);
        Map<String, Object> r = rent(q, o);
        r.put("car_out_date", o.s("out"));
        r.put("car_back_date", o.s("back"));
        r.put("countdown", (int) ((when(o.s("back")).getTime() - System.currentTimeMillis()) / 60000));
        return ok(r);
    }

    Map<String, Object> rentList(Q q, boolean fin) {
        int ty = q.i("type") == 2 ? 2 : 1;
        List<Object> l = new ArrayList<>();
        for (R o : desc("rental"))
            if (o.i("zuche") == ty && (o.i("status") >= 2) == fin && (o.i("user") == uid(q) || ty == 2 && mgrOf(q.me, o.i("user")))) l.add(rent(q, o));
        return ok(m("flag", 0, "orderList", fin ? page(l, q.i("p")) : l));
    }

    Map<String, Object> keyList(Q q, int st) {
        if (q.me.i("guanli") != 1) return err("您没有钥匙管理权限");
        List<Object> l = new ArrayList<>();
        for (R o : tb("rental")) if (o.i("status") == st && mgrOf(q.me, o.i("user")))
            l.add(m("order_id", o.i("id"), "order_sn", sn(o), "order_status", st, "user_name", byId("user", o.i("user")).s("name"),
                    "cphm", byId("car", o.i("car")).s("name"), "car_out_date", min(o.s("out")), "car_back_date", min(o.s("back"))));
        return ok(m("orderList", page(l, q.i("p"))));
    }

    Map<String, Object> setKey(Q q, boolean out) {
        R o = myRental(q);
        if (q.me.i("guanli") != 1) return err("您没有钥匙管理权限");
        if (o == null) return err(NO);
        if (o.i("status") != (out ? 0 : 1)) return err(out ? "该订单不是待领取状态" : "该订单不是待归还状态");
        if (!out && running(o) != null) return err("行程尚未结束，不能归还钥匙");
        o.set("status", out ? 1 : 2).set(out ? "key_out" : "key_back", now());
        return env(0, out ? "钥匙领取成功" : "钥匙归还成功", null);
    }

    Map<String, Object> startTrip(Q q) {
        R o = byId("rental", q.i("order_id"));
        if (o == null) o = byId("rental", q.i("zuche_id") - 5000);
        if (o == null || o.i("user") != uid(q)) return err(NO);
        if (o.i("status") != 1) return err(o.i("status") == 0 ? "请先领取车辆钥匙" : "订单已结束");
        if (running(o) != null) return err("您有进行中的行程");
        double[] p = pts(q);
        if (p == null || q.s("start_place").isEmpty() || q.s("end_place").isEmpty()) return err("请选择始发地和目的地");
        R r = add("record", new R().set("order", o.i("id")).set("user", uid(q)).set("status", 1).set("st", now())
                .set("start", q.s("start_place")).set("slat", p[0]).set("slng", p[1]).set("end", q.s("end_place")).set("elat", p[2]).set("elng", p[3]));
        return env(0, "行程已开始", m("record_id", r.i("id")));
    }

    List<R> points(R r) { List<R> l = new ArrayList<>(); for (R p : tb("point")) if (p.i("rec") == r.i("id")) l.add(p); return l; }

    /** Ends a trip; with no track points uploaded the track is the straight line from start to end. The fee is the car's hourly price per started hour. */
    void finish(R r, Date et, boolean moveCar) {
        List<R> ps = points(r);
        int n = ps.isEmpty() ? Math.min(40, (int) (hav(r.d("slat"), r.d("slng"), r.d("elat"), r.d("elng")) * 2) + 2) : 0;
        for (int k = 0; k < n; k++) {
            double f = k / (n - 1.0);
            ps.add(add("point", new R().set("rec", r.i("id")).set("lat", Math.round((r.d("slat") + (r.d("elat") - r.d("slat")) * f) * 1e6) / 1e6)
                    .set("lng", Math.round((r.d("slng") + (r.d("elng") - r.d("slng")) * f) * 1e6) / 1e6)));
        }
        double km = 0;
        for (int k = 1; k < ps.size(); k++) km += hav(ps.get(k - 1).d("lat"), ps.get(k - 1).d("lng"), ps.get(k).d("lat"), ps.get(k).d("lng"));
        int min = Math.max(1, (int) Math.ceil((et.getTime() - when(r.s("st")).getTime()) / 60000.0));
        R c = carOf(r);
        r.set("status", 2).set("et", fmt(et, TS)).set("minutes", min).set("km", r1(km)).set("fee", r2(c.d("price") * Math.ceil(min / 60.0)));
        if (moveCar) c.set("place", r.s("end")).set("lat", r.s("elat")).set("lng", r.s("elng"));
    }

    Map<String, Object> rec(Q q, R r) {
        R o = byId("rental", r.i("order"));
        Map<String, Object> d = carBean(q, byId("car", o.i("car")));
        d.put("car_id", d.get("id"));
        d.putAll(m("id", r.s("id"), "travel_status", r.i("status"), "use_car_type", o.i("zuche"),
                "realname", byId("user", r.i("user")).s("name"), "start_time", r.s("st"), "end_time", r.s("et"), "total_time", r.i("minutes"),
                "total_mileage", r.d("km"), "total_fee", r.d("fee"), "start_place", r.s("start"), "start_lat", r.d("slat"), "start_lng", r.d("slng"),
                "end_place", r.s("end"), "end_lat", r.d("elat"), "end_lng", r.d("elng"), "real_start_place", r.s("start"), "real_end_place", r.s("end")));
        return d;
    }

    Map<String, Object> history(Q q) {
        R r = myRecord(q);
        if (r == null) return err(NOREC);
        List<R> ps = points(r);
        long st = when(r.s("st")).getTime(), et = r.s("et").isEmpty() ? System.currentTimeMillis() : when(r.s("et")).getTime();
        double speed = r.i("minutes") > 0 ? r1(r.d("km") * 60 / r.i("minutes")) : 0, mi = 0;
        List<Object> l = new ArrayList<>();
        for (int k = 0; k < ps.size(); k++) {
            R p = ps.get(k);
            if (k > 0) mi += hav(ps.get(k - 1).d("lat"), ps.get(k - 1).d("lng"), p.d("lat"), p.d("lng"));
            l.add(m("lat", p.d("lat"), "lng", p.d("lng"), "time", st + (ps.size() < 2 ? 0 : (et - st) * k / (ps.size() - 1)), "speed", speed, "mileage", r2(mi)));
        }
        return ok(m("car_name", carOf(r).s("name"), "total_fee", r.d("fee"), "total_time", r.i("minutes"), "total_km", r.d("km"), "list", l));
    }

    Map<String, Object> recordList(Q q) {
        int ty = q.i("type") == 2 ? 2 : 1;
        List<Object> l = new ArrayList<>();
        for (R r : desc("record")) {
            boolean mine = r.i("user") == uid(q);
            if (r.i("status") == 2 && (q.i("order_id") == 0 || r.i("order") == q.i("order_id"))
                    && (ty == 1 ? mine : byId("rental", r.i("order")).i("zuche") == 2 && (mine || mgrOf(q.me, r.i("user"))))) l.add(rec(q, r));
        }
        return ok(m("flag", 0, "routelist", page(l, q.i("p"))));
    }

    // ---------- pages, update, test ----------
    Object page(String name) {
        for (R p : tb("page")) if (p.s("name").equals(name)) {
            String body = p.s("body");
            for (Map.Entry<String, String> e : set.entrySet()) body = body.replace("${" + e.getKey() + "}", e.getValue());
            return raw(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.s("title") + "</title></head><body><h3>"
                    + p.s("title") + "</h3>" + body + "</body></html>").getBytes(U));
        }
        return notFound();
    }

    Map<String, Object> update(Q q) {
        if (!q.s("soft_no").equals(set.s("soft_no")) || q.i("version") >= set.i("update_version") || set.s("update_file").isEmpty()) return env(0, "no_need", null);
        return env(0, "need_update", m("version", set.i("update_version"), "download_url", "http://" + q.host + "/download/" + set.s("update_file"), "description", set.s("update_note")));
    }

    /** Test hooks: /test/order_status.json (order_id, status[, driver_id, pay_type, at = when, default now]) moves a taxi order as its driver would; /test/user_status.json (user_id|phone, status[, msg]) reviews a user; /test/release.json (version[, note]) publishes update_file as that version; /test/no_data.json (ep, e.g. get_guihuan_orderlist) answers that endpoint's next logged-in call with code 0 and no data. */
    Object test(String ep, Q q) {
        if (ep.equals("order_status.json")) {
            R o = byId("taxi", q.i("order_id")), dr = byId("driver", q.i("driver_id"));
            int s = q.i("status");
            if (o == null) return err(NO);
            if (!q.s("status").matches("\\d+") || s > 10) return err("状态有误");
            if (Arrays.asList(1, 5, 6, 7, 8).contains(s) && (o.i("driver") == 0 || dr != null)) {
                for (R d : tb("driver")) {
                    boolean busy = false;
                    for (R t : tb("taxi")) busy |= t.i("driver") == d.i("id") && Arrays.asList(1, 5, 6).contains(t.i("status"));
                    if (dr == null && !busy) dr = d;
                }
                if (dr == null) return err("暂无空闲司机");
                o.set("driver", dr.i("id"));
            }
            String at = new String[]{"", "accept_at", "", "", "", "arrive_at", "start_at", "end_at", "", "", ""}[s];
            if (!at.isEmpty()) o.set(at, q.s("at").isEmpty() ? now() : q.s("at"));
            if (s == 4) o.set("cancel_desc", "司机取消了订单，您无需支付费用");
            if (s == 8 && !q.s("pay_type").isEmpty()) o.set("pay_type", q.i("pay_type"));
            msg(o.set("status", s));
            return env(0, "状态已更新", taxi(q, o));
        }
        if (ep.equals("user_status.json")) {
            R u = q.s("phone").isEmpty() ? byId("user", q.i("user_id")) : byPhone(q.s("phone"));
            if (u == null) return err("用户不存在");
            if (!q.s("status").matches("-1|0|1|2")) return err("状态有误");
            u.set("status", q.i("status")).set("msg", q.s("msg"));
            return env(0, "状态已更新", m("user_id", u.i("id"), "status", u.i("status"), "msg", u.s("msg")));
        }
        if (ep.equals("no_data.json")) { noData = q.s("ep"); return env(0, "下一次无数据", null); }
        if (ep.equals("release.json")) {
            set.set("update_version", q.i("version")).set("update_note", q.s("note"));
            return env(0, "已发布", m("version", set.i("update_version"), "file", set.s("update_file")));
        }
        return notFound();
    }
}
