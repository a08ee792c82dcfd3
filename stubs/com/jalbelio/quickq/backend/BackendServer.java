// Stand-in for the app's backend, which can't be had: accounts, lines, orders and real name done for real, in memory, on loopback.
package com.jalbelio.quickq.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    static final long TRIAL_MINUTES = Long.getLong("quickq.trialMinutes", 30);
    static final String REAL_APPID = "IDA0LOOPBACK01", REAL_APPKEY = "loopback-face-licence-0001";
    static final String ALLOW = "com.tencent.tmgp.sgame,com.tencent.tmgp.pubgmhd,com.miHoYo.Yuanshen,tv.danmaku.bili,com.ss.android.ugc.aweme";
    private static final long DAY = 24 * 3600_000L;
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final String[][] PLANS = {{"月卡", "30.00"}, {"季卡", "78.00"}, {"年卡", "268.00"}};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String base;
    private final JsonArray lines;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>(), voided = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> trials = new HashMap<>();
    private final Set<String> nonces = new HashSet<>(); // a signed request is taken once
    private final SecureRandom rnd = new SecureRandom();
    private int lastUid = 10000, lastOrder;

    static class Account {
        String uid, email = "", password = "", device = "", token, accessToken, signTicket, nonceTicket, faceIdNo;
        long vipEnd;
        boolean verified;
        final List<Map<String, Object>> orders = new ArrayList<>();
    }

    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("lines.json"), UTF_8)) {
            lines = JsonParser.parseReader(r).getAsJsonArray();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + port() + "/";
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        System.out.println("backend stand-in listening on " + start(Integer.getInteger("quickq.port", 8866)).base);
    }

    private void handle(HttpExchange x) throws IOException {
        try (x) {
            String path = x.getRequestURI().getPath();
            if (path.equals("/api/server/getfaceid")) {
                json(x, faceId(GSON.fromJson(new String(x.getRequestBody().readAllBytes(), UTF_8), new TypeToken<Map<String, String>>() {}.getType())));
            } else if (path.startsWith("/api/")) {
                Map<String, Object> reply;
                try {
                    reply = obj("code", 0, "msg", "ok", "data", api(path.substring(5),
                            form(new String(x.getRequestBody().readAllBytes(), UTF_8)), x.getRequestHeaders().getFirst("token")));
                } catch (Refusal e) {
                    reply = obj("code", e.code, "msg", e.getMessage(), "data", null);
                }
                json(x, reply);
            } else {
                page(x, path, form(x.getRequestURI().getRawQuery()));
            }
        }
    }

    private synchronized Object api(String name, Map<String, String> f, String token) {
        String email = f.getOrDefault("email", ""), password = f.getOrDefault("password", "");
        switch (name) {
            case "init":
                return obj("payUrl", base + "pay?t=", "h5Referer", base, "config", obj("agreementUrl", base + "page/agreement",
                        "privacyUrl", base + "page/privacy", "realAppid", REAL_APPID, "realAppkey", REAL_APPKEY, "logoff", obj("switch", 1),
                        "disallowpackage", "com.android.vending", "allowpackage", ALLOW), "lines", lines);
            case "register":
                checkNew(email, null);
                need(password, "密码不能为空");
                add(email, password, "", 0);
                return null;
            case "login":
                return login(accounts.stream().filter(a -> !email.isEmpty() && a.email.equals(email) && a.password.equals(password))
                        .findFirst().orElseThrow(() -> new Refusal(1001, "邮箱或密码错误")));
            case "trial":
                return trial(f.getOrDefault("device", ""));
            case "send_code":
                if (!EMAIL.matcher(email).matches()) throw new Refusal(1002, "邮箱格式不正确");
                codes.put(email, String.format("%06d", rnd.nextInt(1_000_000)));
                return null;
            case "reset_password":
                checkCode(f.get("code"), email);
                Account owner = accounts.stream().filter(a -> a.email.equals(email)).findFirst()
                        .orElseThrow(() -> new Refusal(1006, "该邮箱未注册"));
                need(password, "密码不能为空");
                owner.password = password;
                codes.remove(email);
                return null;
            case "check_code":
                checkCode(f.get("code"), email);
                return null;
        }
        Account a = user(token);
        switch (name) {
            case "user":
                return bean(a);
            case "bind_email":
                checkNew(email, a);
                need(password, "密码不能为空");
                a.email = email;
                a.password = password;
                return bean(a);
            case "speed_check":
                JsonObject line = null;
                for (JsonElement e : lines) {
                    if (e.getAsJsonObject().get("sn").getAsString().equals(f.get("sn"))) line = e.getAsJsonObject();
                }
                if (line == null) throw new Refusal(3, "线路不存在");
                if (!a.verified) throw new Refusal(10, "请先实名认证");
                long left = (a.vipEnd - System.currentTimeMillis()) / 1000;
                if (left <= 0) throw new Refusal(1, "会员已到期");
                return obj("serverIp", line.get("ip"), "serverPort", line.get("port"), "dns", "8.8.8.8",
                        "clientIp", "10.8.0." + (Long.parseLong(a.uid) % 250 + 2), "vipDuration", left, "closeVpn", line.get("closeVpn"));
            case "popup":
                return obj("img", a.vipEnd - System.currentTimeMillis() < DAY ? base + "page/expire.png" : "");
            case "about":
                return obj("list", List.of(obj("name", "用户协议", "url", base + "page/agreement"),
                        obj("name", "隐私政策", "url", base + "page/privacy"), obj("name", "官网", "url", "")));
            case "orders":
                return a.orders;
            case "destroy":
                accounts.remove(a);
                tokens.remove(a.token);
                voided.values().removeIf(v -> v == a);
                return null;
            case "real_token":
                return obj("accessToken", a.accessToken = hex());
            case "sign_ticket":
                return obj("ticket", a.signTicket = hex());
            case "nonce_ticket":
                return obj("ticket", a.nonceTicket = hex());
            case "real_submit":
                if (a.faceIdNo == null || !a.faceIdNo.equals(f.get("idNo"))) throw new Refusal(11, "请先完成人脸核身");
                a.verified = true;
                return null;
        }
        throw new Refusal(404, "接口不存在");
    }

    private synchronized Map<String, Object> faceId(Map<String, String> p) {
        Account a = accounts.stream().filter(c -> c.uid.equals(p.get("userId"))).findFirst().orElse(null);
        if (a == null) return obj("code", "66660011", "msg", "用户不存在");
        // The signature covers these values and the sign ticket, as with WeBank's getfaceid, but
        // this stub neither requires nor checks that service's orderNo and name fields.
        List<String> signed = new ArrayList<>(Arrays.asList(p.get("webankAppId"), p.get("userId"), p.get("nonce"), p.get("version"), a.signTicket));
        if (signed.contains(null) || !sha1(signed).equals(p.get("sign"))) return obj("code", "66660004", "msg", "签名错误");
        if (!nonces.add(p.get("nonce"))) return obj("code", "66660005", "msg", "nonce已使用");
        a.faceIdNo = p.get("idNo");
        return obj("code", "0", "msg", "ok", "result", obj("faceId", hex()));
    }

    private synchronized void page(HttpExchange x, String path, Map<String, String> q) throws IOException {
        Account a = tokens.get(q.get("t"));
        String plan = q.getOrDefault("plan", "");
        if (path.equals("/mailbox")) {
            String code = codes.get(q.get("email"));
            send(x, code == null ? 404 : 200, "text/plain; charset=utf-8", (code == null ? "没有验证码" : code).getBytes(UTF_8));
        } else if (path.startsWith("/pay") && a == null) {
            html(x, "请先登录", "<p>登录已失效，请回到应用重新登录。</p>");
        } else if (path.equals("/pay")) {
            StringBuilder b = new StringBuilder("<ul>");
            for (int i = 0; i < PLANS.length; i++) {
                b.append("<li><a href=\"").append(base).append("pay/order?t=").append(a.token).append("&plan=").append(i).append("\">")
                        .append(PLANS[i][0]).append(" ¥").append(PLANS[i][1]).append("</a></li>");
            }
            html(x, "选择套餐", b.append("</ul>").toString());
        } else if (path.equals("/pay/order") && plan.matches("\\d") && Integer.parseInt(plan) < PLANS.length) {
            String[] p = PLANS[Integer.parseInt(plan)];
            String no = "O" + System.currentTimeMillis() + ++lastOrder;
            a.orders.add(obj("orderNo", no, "name", p[0], "price", p[1], "status", "待支付",
                    "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            x.getResponseHeaders().set("Location", "alipays://platformapi/startapp?saId=10000007&qrcode="
                    + URLEncoder.encode(base + "pay/order/" + no, UTF_8));
            x.sendResponseHeaders(302, -1);
        } else if (path.equals("/page/agreement")) {
            html(x, "用户协议", "<p>使用本应用即表示您同意本协议：账号仅限本人使用；会员时长自开通之时起计算，到期后加速服务自动停止。</p>");
        } else if (path.equals("/page/privacy")) {
            html(x, "隐私政策", "<p>我们只保存登录所需的邮箱与设备标识，用于账号、试用和实名认证，不向第三方提供。</p>");
        } else if (path.equals("/page/expire.png")) {
            BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
            int[] px = new int[300 * 400];
            Arrays.fill(px, 0xE53935);
            img.setRGB(0, 0, 300, 400, px, 0, 300);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(x, 200, "image/png", out.toByteArray());
        } else {
            send(x, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
        }
    }

    private Account user(String token) {
        if (voided.containsKey(token)) throw new Refusal(2, "您已在其它设备登录");
        Account a = tokens.get(token);
        if (a == null) throw new Refusal(-1, "请先登录");
        return a;
    }

    private Map<String, Object> trial(String device) {
        need(device, "设备号为空");
        long begun = trials.computeIfAbsent(device, d -> System.currentTimeMillis());
        return login(accounts.stream().filter(a -> a.device.equals(device)).findFirst()
                .orElseGet(() -> add("", "", device, begun + TRIAL_MINUTES * 60_000)));
    }

    private Account add(String email, String password, String device, long vipEnd) {
        Account a = new Account();
        a.uid = String.valueOf(++lastUid);
        a.email = email;
        a.password = password;
        a.device = device;
        a.vipEnd = vipEnd;
        accounts.add(a);
        return a;
    }

    private Map<String, Object> login(Account a) {
        if (a.token != null) voided.put(a.token, a);
        tokens.remove(a.token);
        tokens.put(a.token = hex(), a);
        return bean(a);
    }

    private static Map<String, Object> bean(Account a) {
        return obj("token", a.token, "uid", a.uid, "email", a.email, "vipEnd", a.vipEnd);
    }

    private void checkNew(String email, Account self) {
        if (!EMAIL.matcher(email).matches()) throw new Refusal(1002, "邮箱格式不正确");
        if (accounts.stream().anyMatch(a -> a != self && a.email.equals(email))) throw new Refusal(1003, "该邮箱已被注册");
    }

    private void checkCode(String code, String email) {
        if (code == null || !code.equals(codes.get(email))) throw new Refusal(1005, "验证码错误");
    }

    private static void need(String value, String msg) {
        if (value.isEmpty()) throw new Refusal(1004, msg);
    }

    private String hex() {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String sha1(List<String> values) {
        Collections.sort(values);
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(String.join("", values).getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return m;
    }

    private static void json(HttpExchange x, Object reply) throws IOException {
        send(x, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
    }

    private static void html(HttpExchange x, String title, String body) throws IOException {
        send(x, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h2>" + title + "</h2>" + body
                + "</body></html>").getBytes(UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        x.getResponseBody().write(body);
    }
}
