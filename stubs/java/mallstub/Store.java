/*
 * In-memory state of the mall stand-in server (see MallServer) and its account-side endpoints:
 * SMS codes, register/login, profile, addresses, coupons, messages, points, merchant
 * applications, version check and devices. Shopping endpoints live in Shop.
 */
package mallstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static mallstub.MallServer.obj;
import static mallstub.MallServer.reject;

/**
 * Holds the mall's account-side state in memory and serves it through handlers that register()
 * attaches to MallServer, along with Shop's routes, before it seeds one user from the catalog's
 * seed_user data. Login, registration and WeChat binding issue random hex tokens mapped to user
 * ids, and account endpoints resolve the caller through user(), which throws a 401 Fail when the
 * token is unknown. SMS codes are stored per phone together with a secret, and checkCode removes
 * the entry once it matches. The shared seq counter supplies ids for users, coupons, messages,
 * addresses, uploads and orders. now() is shifted by dayOffset, so sign-in streaks, coupon expiry
 * and timestamps follow that offset.
 */
class Store {

    static final String EXPIRED = "登录已过期，请重新登录";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class User {
        int id, credit, signDays;
        String phone, password, fullname = "", avatar = "", lisence = "", parent = "";
        LocalDate lastSign;
        boolean profileRewarded, member;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<Shop.Line> cart = new ArrayList<>();
        final List<Shop.Line> sample = new ArrayList<>();
        final Map<Integer, String> wishes = new LinkedHashMap<>();
        final List<CouponInst> coupons = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final List<JsonObject> creditHistory = new ArrayList<>();
        final List<JsonObject> creditOrders = new ArrayList<>();
        final Map<String, JsonObject> serviceApplies = new LinkedHashMap<>();
    }

    static class CouponInst {
        int id;
        Catalog.Coupon t;
        LocalDateTime activated, expires;
        boolean used;
    }

    static class Message {
        int id;
        String type, title, content, url, created;
        boolean read;
    }

    static class Blob {
        final String type;
        final byte[] data;

        Blob(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    final MallServer s;
    final Catalog c;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, String> bindTokens = new HashMap<>();
    final Map<String, Integer> wechat = new HashMap<>();
    final List<JsonObject> devices = new ArrayList<>();
    final Map<String, JsonObject> payments = new LinkedHashMap<>();
    private final Map<String, Blob> blobs = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    int seq = 1000;
    long dayOffset;

    Store(MallServer s) {
        this.s = s;
        this.c = s.catalog;
    }

    void register() {
        new Shop(s, this).register();
        s.route("GET", "/captcha/send", r -> sendCode(phone(r), false));
        s.route("GET", "/captcha/send/registered", r -> sendCode(phone(r), true));
        s.route("POST", "/register", this::signUp);
        s.route("POST", "/login", this::login);
        s.route("POST", "/login/captcha", this::loginCaptcha);
        s.route("POST", "/login/flash/android", this::flashLogin);
        s.route("GET", "/wechat/login", this::wechatLogin);
        s.route("GET", "/user", r -> profile(user(r)));
        s.route("POST", "/user/reset", this::changePassword);
        s.route("POST", "/user/retrieve", this::resetPassword);
        s.route("POST", "/user/save", this::saveProfile);
        s.route("POST", "/user/avatar", this::saveAvatar);
        s.route("POST", "/user/erase", this::erase);
        s.route("POST", "/user/getui", r -> {
            user(r);
            return new JsonObject();
        });
        s.route("GET", "/address", this::addresses);
        s.route("POST", "/address/save", this::saveAddress);
        s.route("GET", "/address/delete", this::deleteAddress);
        s.route("GET", "/coupon/mine", this::myCoupons);
        s.route("GET", "/message", this::messageKinds);
        s.route("GET", "/message/show", this::messages);
        s.route("GET", "/credit/home", this::creditHome);
        s.route("POST", "/credit/sign", this::sign);
        s.route("GET", "/credit", r -> obj("credit", String.valueOf(user(r).credit)));
        s.route("GET", "/credit/history", this::creditHistory);
        s.route("GET", "/credit/goods", this::gifts);
        s.route("GET", "/credit/goods/detail", this::gift);
        s.route("POST", "/credit/order/add", this::exchange);
        s.route("GET", "/credit/order", this::exchanges);
        s.route("GET", "/credit/order/detail", this::exchangeDetail);
        s.route("GET", "/service/index", this::services);
        s.route("POST", "/service/apply", this::applyService);
        s.route("GET", "/app", this::appVersion);
        s.route("POST", "/devices/save", this::saveDevice);
        seed();
    }

    // ------------------------------------------------------------------ helpers

    LocalDateTime now() {
        return LocalDateTime.now().plusDays(dayOffset);
    }

    String time() {
        return now().format(TIME);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String md5(String text) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The logged-in user of the request's token, or 401. */
    User user(MallServer.Req r) {
        User u = optUser(r);
        if (u == null) {
            throw new MallServer.Fail(401, EXPIRED);
        }
        return u;
    }

    User optUser(MallServer.Req r) {
        Integer id = tokens.get(r.p("token"));
        return id == null ? null : users.get(id);
    }

    Blob blob(String path) {
        synchronized (this) {
            if (path.startsWith("/apk/")) {
                byte[] b = new byte[c.d.app.get("apk_size").getAsInt()];
                b[0] = 'P';
                b[1] = 'K';
                return new Blob("application/vnd.android.package-archive", b);
            }
            return blobs.get(path);
        }
    }

    private static String phone(MallServer.Req r) {
        String p = r.need("telephone", "手机号");
        reject(!p.matches("1\\d{10}"), "手机号格式不正确");
        return p;
    }

    /** Test hook: the member fee (payment super=1) paid; members are customer group 2. */
    boolean setMember(String phone) {
        User u = byPhone(phone);
        if (u != null) {
            u.member = true;
        }
        return u != null;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private String token(User u) {
        String t = hex(16);
        tokens.put(t, u.id);
        return t;
    }

    private JsonObject loggedIn(User u) {
        String t = token(u);
        return obj("accessToken", t, "access_token", t);
    }

    void message(User u, String type, String title, String content, String url) {
        Message m = new Message();
        m.id = ++seq;
        m.type = type;
        m.title = title;
        m.content = content;
        m.url = url;
        m.created = time();
        u.messages.add(0, m);
    }

    void addCredit(User u, int amount, String method) {
        u.credit += amount;
        u.creditHistory.add(0, obj("add_time", time(), "credit", String.valueOf(Math.abs(amount)), "method", method,
                "type", amount >= 0 ? "1" : "2"));
    }

    private static void checkPassword(String pw, String confirm) {
        reject(pw.length() < 6, "密码不能少于6位");
        reject(confirm != null && !pw.equals(confirm), "两次输入的密码不一致");
    }

    private void checkCode(MallServer.Req r, String phone) {
        String code = r.need("captcha", "验证码");
        String[] m = sms.get(phone);
        reject(m == null || !m[0].equals(code) || !m[1].equals(r.p("secret")), "验证码错误");
        sms.remove(phone);
    }

    // ------------------------------------------------------------------ accounts

    private User newUser(String phone, String password) {
        User u = new User();
        u.id = ++seq;
        u.phone = phone;
        u.password = password;
        users.put(u.id, u);
        LocalDateTime now = now();
        for (Catalog.Coupon t : c.d.coupons) {
            CouponInst ci = new CouponInst();
            ci.id = ++seq;
            ci.t = t;
            ci.activated = now.minusDays(t.days < 0 ? 30 : 0);
            ci.expires = now.plusDays(t.days);
            ci.used = "used".equals(t.state);
            u.coupons.add(ci);
        }
        addCredit(u, c.d.credit.get("register_credit").getAsInt(), "注册奖励");
        message(u, "system", "欢迎加入", "注册成功，新人优惠券已发放到你的账户。", "jcmh5://app/integral");
        return u;
    }

    private void seed() {
        JsonObject seed = c.d.seed_user;
        User u = newUser(seed.get("telephone").getAsString(), seed.get("password").getAsString());
        u.fullname = seed.get("fullname").getAsString();
        wechat.put(seed.get("wechat_code").getAsString(), u.id);
        JsonObject a = seed.getAsJsonObject("address");
        MallServer.Req r = new MallServer.Req();
        for (String k : a.keySet()) {
            r.params.put(k, a.get(k).getAsString());
        }
        r.params.put("is_default", "1");
        putAddress(u, r);
    }

    private Object sendCode(String phone, boolean registered) {
        reject(registered && byPhone(phone) == null, "该手机号未注册");
        String[] m = {String.format("%06d", random.nextInt(1000000)), hex(8)};
        sms.put(phone, m);
        MallServer.sentSms(phone, m[0]);
        return obj("secret", m[1]);
    }

    private Object signUp(MallServer.Req r) {
        String phone = phone(r);
        String pw = r.need("password", "密码");
        checkPassword(pw, r.p("password_confirmation"));
        reject(byPhone(phone) != null, "该手机号已注册");
        checkCode(r, phone);
        return loggedIn(newUser(phone, pw));
    }

    private Object login(MallServer.Req r) {
        String phone = phone(r);
        String pw = r.need("password", "密码");
        User u = byPhone(phone);
        reject(u == null, "该手机号未注册");
        reject(!u.password.equals(pw), "密码错误");
        return loggedIn(u);
    }

    private Object loginCaptcha(MallServer.Req r) {
        String phone = phone(r);
        String bind = r.p("wechat_bind_token");
        String openId = bind.isEmpty() ? null : bindTokens.get(bind);
        reject(!bind.isEmpty() && openId == null, "微信授权已失效，请重新登录");
        User u = byPhone(phone);
        reject(u == null && openId == null, "该手机号未注册");
        checkCode(r, phone);
        if (u == null) {
            u = newUser(phone, hex(8));
        }
        if (openId != null) {
            wechat.put(openId, u.id);
            bindTokens.remove(bind);
        }
        return loggedIn(u);
    }

    /** One-tap login: the carrier token of the stand-in SDK carries the phone number. */
    private Object flashLogin(MallServer.Req r) {
        String t = r.need("flash_login_token", "授权信息");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("1\\d{10}").matcher(t);
        User u = m.find() ? byPhone(m.group()) : null;
        reject(u == null, "一键登录失败，请使用验证码登录");
        return loggedIn(u);
    }

    private Object wechatLogin(MallServer.Req r) {
        String code = r.need("code", "授权码");
        Integer id = wechat.get(code);
        if (id != null && users.containsKey(id)) {
            JsonObject p = profile(users.get(id));
            p.addProperty("access_token", token(users.get(id)));
            return p;
        }
        String bind = hex(16);
        bindTokens.put(bind, code);
        return obj("wechat_bind_token", bind, "customer_group_id", "1");
    }

    JsonObject profile(User u) {
        // payings, processings, shippeds, refundings, refunded (same groups as the /orders tabs)
        String[] tabs = {"0", "2", "3", "17", "11"};
        int[] n = new int[tabs.length];
        for (Shop.Order o : s.shop.orders) {
            for (int k = 0; k < tabs.length; k++) {
                n[k] += o.u == u && (k == 4 ? o.status() == 11 : Shop.inTab(tabs[k], o.status())) ? 1 : 0;
            }
        }
        boolean applied = !u.serviceApplies.isEmpty();
        JsonObject share = c.d.share;
        String deposit = applied ? u.serviceApplies.values().iterator().next().get("total").getAsString() : null;
        return obj("customer_id", String.valueOf(u.id), "customer_group_id", u.member ? "2" : "1", "fullname", u.fullname,
                "telephone", u.phone, "telephone_province", "", "telephone_city", "", "avatar", u.avatar,
                "lisence", u.lisence, "parent", u.parent, "meta", Shop.encode("uid=" + u.id + "&tel=" + u.phone), "super_status", "0",
                "order", obj("payings", n[0], "processings", n[1], "shippeds", n[2], "refundings", n[3], "refunded", n[4]),
                "share", share,
                "group_center", applied ? obj("deposit", deposit, "url", "https://h5.webapp.example/deposit.html?token=") : null,
                "leader_apply", obj("icon", s.img("icon_leader"), "title", "团长申请", "desc", "团长招募暂未开放",
                        "url", "https://h5.webapp.example/leader.html?token=", "type", 1),
                "service_center", obj("icon", s.img("icon_service"), "title", "服务商入驻",
                        "desc", "入驻申请已提交，请等待审核", "url", "https://h5.webapp.example/service.html?token=",
                        "type", applied ? 1 : 0));
    }

    private Object changePassword(MallServer.Req r) {
        User u = user(r);
        String old = r.need("password", "原密码");
        String pw = r.need("new_password", "新密码");
        checkPassword(pw, r.p("new_password_confirmation"));
        reject(!u.password.equals(old), "原密码错误");
        u.password = pw;
        return new JsonObject();
    }

    private Object resetPassword(MallServer.Req r) {
        String phone = phone(r);
        String pw = r.need("password", "密码");
        checkPassword(pw, null);
        User u = byPhone(phone);
        reject(u == null, "该手机号未注册");
        checkCode(r, phone);
        u.password = pw;
        return new JsonObject();
    }

    private String store(User u, MallServer.Part part, String kind) {
        String name = part.filename == null ? "" : part.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "/upload/" + kind + "-" + u.id + "-" + (++seq) + ext;
        String type = part.contentType == null || part.contentType.contains("*") ? "image/jpeg" : part.contentType;
        blobs.put(path, new Blob(type, part.data));
        return s.baseUrl() + path.substring(1);
    }

    private Object saveProfile(MallServer.Req r) {
        User u = user(r);
        String name = r.need("fullname", "姓名");
        u.fullname = name;
        u.parent = r.p("parent");
        MallServer.Part lisence = r.parts.get("lisence");
        if (lisence != null) {
            u.lisence = store(u, lisence, "lisence");
        }
        if (!u.profileRewarded) {
            u.profileRewarded = true;
            addCredit(u, 30, "完善资料");
        }
        return new JsonObject();
    }

    private Object saveAvatar(MallServer.Req r) {
        User u = user(r);
        MallServer.Part p = r.parts.get("avatar");
        reject(p == null || p.data.length == 0, "头像不能为空");
        u.avatar = store(u, p, "avatar");
        return obj("avatar", u.avatar);
    }

    private Object erase(MallServer.Req r) {
        User u = user(r);
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        wechat.values().removeIf(id -> id == u.id);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ addresses

    private static int pageOf(MallServer.Req r) {
        return Math.max(1, r.i("page", 1));
    }

    static int lastPage(int size, int per) {
        return Math.max(1, (size + per - 1) / per);
    }

    static <T> List<T> page(List<T> all, int page, int per) {
        int from = Math.min(all.size(), (page - 1) * per);
        return all.subList(from, Math.min(all.size(), from + per));
    }

    private Object addresses(MallServer.Req r) {
        User u = user(r);
        JsonArray a = new JsonArray();
        if (r.p("page").isEmpty()) {
            u.addresses.forEach(a::add);
            return obj("data", a);
        }
        int page = pageOf(r);
        page(u.addresses, page, 10).forEach(a::add);
        return obj("data", a, "current_page", String.valueOf(page), "last_page", String.valueOf(lastPage(u.addresses.size(), 10)));
    }

    JsonObject address(User u, String id) {
        for (JsonObject a : u.addresses) {
            if (a.get("address_id").getAsString().equals(id)) {
                return a;
            }
        }
        throw new MallServer.Fail(400, "收货地址不存在");
    }

    private Object saveAddress(MallServer.Req r) {
        return putAddress(user(r), r);
    }

    private JsonObject putAddress(User u, MallServer.Req r) {
        String id = r.p("id");
        JsonObject a = id.isEmpty() ? null : address(u, id);
        String name = r.need("fullname", "收货人");
        String phone = r.need("telephone", "手机号");
        reject(!phone.matches("1\\d{10}"), "手机号格式不正确");
        String[] codes = {r.need("zone_code", "所在地区"), r.need("city_code", "所在地区"), r.need("county_code", "所在地区")};
        for (String code : codes) {
            reject(!c.regionNames.containsKey(code), "所在地区不正确");
        }
        String line = r.need("address_1", "详细地址");
        if (a == null) {
            a = new JsonObject();
            a.addProperty("address_id", String.valueOf(++seq));
            u.addresses.add(a);
        }
        a.addProperty("fullname", name);
        a.addProperty("telephone", phone);
        a.addProperty("zone_name", c.regionNames.get(codes[0]));
        a.addProperty("city_name", c.regionNames.get(codes[1]));
        a.addProperty("county_name", c.regionNames.get(codes[2]));
        a.addProperty("address_1", line);
        a.addProperty("zone_code", codes[0]);
        a.addProperty("city_code", codes[1]);
        a.addProperty("county_code", codes[2]);
        boolean def = "1".equals(r.p("is_default")) || "true".equals(r.p("is_default"));
        for (JsonObject o : u.addresses) {
            if (def || o == a) {
                o.addProperty("is_default", def && o == a);
            }
        }
        keepOneDefault(u);
        return a;
    }

    private static void keepOneDefault(User u) {
        boolean any = false;
        for (JsonObject o : u.addresses) {
            any |= o.get("is_default").getAsBoolean();
        }
        if (!any && !u.addresses.isEmpty()) {
            u.addresses.get(0).addProperty("is_default", true);
        }
    }

    private Object deleteAddress(MallServer.Req r) {
        User u = user(r);
        u.addresses.remove(address(u, r.need("id", "地址")));
        keepOneDefault(u);
        return new JsonObject();
    }

    // ------------------------------------------------------------------ coupons and messages

    JsonObject coupon(CouponInst ci) {
        Catalog.Coupon t = ci.t;
        return obj("id", String.valueOf(ci.id), "is_used", ci.used ? "1" : "0", "expired_at", ci.expires.format(TIME),
                "activated_at", ci.activated.format(TIME),
                "coupon", obj("name", t.name, "off", t.off, "tag_names", t.tag_names, "link", t.link));
    }

    boolean usable(CouponInst ci) {
        return !ci.used && ci.expires.isAfter(now());
    }

    private Object myCoupons(MallServer.Req r) {
        User u = user(r);
        String used = r.p("used");
        JsonArray a = new JsonArray();
        for (CouponInst ci : u.coupons) {
            boolean expired = !ci.used && !ci.expires.isAfter(now());
            if ("1".equals(used) ? ci.used : "2".equals(used) ? expired : usable(ci)) {
                a.add(coupon(ci));
            }
        }
        return a;
    }

    private Object messageKinds(MallServer.Req r) {
        User u = user(r);
        JsonArray a = new JsonArray();
        for (String type : new String[]{"order", "system"}) {
            int unread = 0;
            Message last = null;
            for (Message m : u.messages) {
                if (m.type.equals(type)) {
                    last = last == null ? m : last;
                    unread += m.read ? 0 : 1;
                }
            }
            a.add(obj("message_type", type, "title", "order".equals(type) ? "订单消息" : "系统消息",
                    "unread_count", unread, "last_message", last == null ? "暂无消息" : last.content,
                    "created_at", last == null ? "" : last.created));
        }
        return a;
    }

    private Object messages(MallServer.Req r) {
        User u = user(r);
        String type = r.need("type", "消息类型");
        JsonArray a = new JsonArray();
        for (Message m : u.messages) {
            if (m.type.equals(type)) {
                m.read = true;
                a.add(obj("id", String.valueOf(m.id), "title", m.title, "content", m.content, "created_at", m.created,
                        "url", m.url, "message_type", m.type, "unread_count", 0));
            }
        }
        return a;
    }

    // ------------------------------------------------------------------ points

    private Object creditHome(MallServer.Req r) {
        User u = user(r);
        boolean signed = now().toLocalDate().equals(u.lastSign);
        int ordered = 0;
        String today = now().toLocalDate().toString();
        for (Shop.Order o : s.shop.orders) {
            ordered += o.u == u && o.o.get("date_added").getAsString().startsWith(today) ? 1 : 0;
        }
        JsonObject cr = c.d.credit;
        int[][] done = {{signed ? 1 : 0, 1}, {Math.min(1, ordered), 1}, {u.fullname.isEmpty() ? 0 : 1, 1}};
        String[][] task = {{"每日签到", cr.get("sign_credit").getAsString(), "jcmh5://h5.webapp.example/integral"},
                {"下单购物", cr.get("order_credit").getAsString(), "jcmh5://h5.webapp.example/index"},
                {"完善资料", "30", "jcmh5://h5.webapp.example/userEdit"}};
        JsonArray list = new JsonArray();
        int received = 0;
        for (int k = 0; k < task.length; k++) {
            boolean finished = done[k][0] >= done[k][1];
            received += finished ? 1 : 0;
            list.add(obj("name", task[k][0], "credit", task[k][1], "need", String.valueOf(done[k][1]),
                    "completed", String.valueOf(done[k][0]), "btnName", finished ? "已完成" : "去完成", "link", task[k][2]));
        }
        int days = signed || (u.lastSign != null && u.lastSign.plusDays(1).equals(now().toLocalDate())) ? u.signDays : 0;
        return obj("credit", String.valueOf(u.credit), "avatar", u.avatar,
                "sign", obj("day", String.valueOf(days), "has_today_signed", signed ? "已签到" : "未签到",
                        "today_credit", cr.get("sign_credit").getAsString()),
                "task", obj("received", String.valueOf(received), "uncollected", String.valueOf(task.length - received),
                        "list", list));
    }

    private Object sign(MallServer.Req r) {
        User u = user(r);
        LocalDate today = now().toLocalDate();
        if (today.equals(u.lastSign)) {
            return new JsonObject();
        }
        boolean streak = u.lastSign != null && u.lastSign.plusDays(1).equals(today);
        u.signDays = streak && u.signDays < 7 ? u.signDays + 1 : 1;
        u.lastSign = today;
        int gain = c.d.credit.get("sign_credit").getAsInt();
        addCredit(u, gain, "每日签到");
        return obj("credit", String.valueOf(gain));
    }

    private Object creditHistory(MallServer.Req r) {
        User u = user(r);
        JsonArray a = new JsonArray();
        page(u.creditHistory, pageOf(r), 10).forEach(a::add);
        return obj("last_page", lastPage(u.creditHistory.size(), 10), "list", obj("data", a));
    }

    private Catalog.Gift giftOf(String id) {
        for (Catalog.Gift g : c.d.gifts) {
            if (String.valueOf(g.id).equals(id)) {
                return g;
            }
        }
        throw new MallServer.Fail(400, "商品不存在");
    }

    private Object gifts(MallServer.Req r) {
        user(r);
        JsonArray a = new JsonArray();
        for (Catalog.Gift g : c.d.gifts) {
            a.add(obj("id", String.valueOf(g.id), "title", g.title, "price", String.valueOf(g.price), "cover", s.img(g.cover)));
        }
        return obj("data", a);
    }

    private Object gift(MallServer.Req r) {
        User u = user(r);
        Catalog.Gift g = giftOf(r.need("id", "商品"));
        JsonArray images = new JsonArray();
        g.images.forEach(i -> images.add(s.img(i)));
        // status: 1 can be exchanged, 2 sold out, 3 too few points
        return obj("id", String.valueOf(g.id), "title", g.title, "price", String.valueOf(g.price), "cover", s.img(g.cover),
                "images", images, "description", g.description, "freight", g.freight, "quantity", g.quantity,
                "status", g.quantity <= 0 ? "2" : u.credit < g.price ? "3" : "1");
    }

    private Object exchange(MallServer.Req r) {
        User u = user(r);
        Catalog.Gift g = giftOf(r.need("product_id", "商品"));
        JsonObject a = address(u, r.need("address_id", "收货地址"));
        int qty = Math.max(1, r.i("quantity", 1));
        reject(g.quantity < qty, "库存不足");
        reject(u.credit < g.price * qty, "积分不足");
        g.quantity -= qty;
        addCredit(u, -g.price * qty, "兑换" + g.title);
        String id = String.valueOf(++seq);
        JsonArray products = new JsonArray();
        products.add(obj("title", g.title, "price", String.valueOf(g.price), "cover", s.img(g.cover)));
        u.creditOrders.add(0, obj("id", id, "order_no", "C" + now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id,
                "created_at", time(), "status", "1", "shipping_no", "", "freight", g.freight, "title", g.title,
                "price", String.valueOf(g.price), "cover", s.img(g.cover), "quantity", qty,
                "address", obj("fullname", a.get("fullname"), "telephone", a.get("telephone"), "zone_name", a.get("zone_name"),
                        "city_name", a.get("city_name"), "county_name", a.get("county_name"), "address_1", a.get("address_1")),
                "products", products));
        return obj("id", id, "orderNo", u.creditOrders.get(0).get("order_no").getAsString());
    }

    private Object exchanges(MallServer.Req r) {
        JsonArray a = new JsonArray();
        user(r).creditOrders.forEach(a::add);
        return a;
    }

    private Object exchangeDetail(MallServer.Req r) {
        User u = user(r);
        String id = r.need("id", "订单");
        for (JsonObject o : u.creditOrders) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        throw new MallServer.Fail(400, "订单不存在");
    }

    // ------------------------------------------------------------------ merchant, app, devices

    private Object services(MallServer.Req r) {
        User u = user(r);
        JsonArray a = new JsonArray();
        for (Catalog.Service sv : c.d.services) {
            a.add(obj("banner_image", s.img(sv.banner_image), "name", sv.name, "description", sv.description,
                    "deposit", sv.deposit, "deposit_desc", sv.deposit_desc,
                    "user_agreement", "http://h5.service.example/serviceAgreement/fw.html", "user_agreement_title", "服务协议",
                    "deposit_agreement", "http://h5.service.example/serviceAgreement/ys.html", "deposit_agreement_title", "保证金协议",
                    "example_image", s.img("example_" + sv.service_type), "example_desc", "请上传营业执照",
                    "service_type", sv.service_type, "authentication_name", u.fullname, "identify_number", "",
                    "check", u.serviceApplies.containsKey(sv.service_type), "check_desc", sv.check_desc));
        }
        return a;
    }

    private Object applyService(MallServer.Req r) {
        User u = user(r);
        String type = r.need("service_type", "服务类型");
        for (Catalog.Service sv : c.d.services) {
            if (sv.service_type.equals(type)) {
                reject(Double.parseDouble(sv.deposit) != parseMoney(r.need("total", "保证金")), "保证金金额不正确");
                JsonObject o = obj("order_no", "S" + now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq),
                        "total", sv.deposit);
                u.serviceApplies.put(type, o);
                return o;
            }
        }
        throw new MallServer.Fail(400, "服务类型不存在");
    }

    static double parseMoney(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Compares dotted versions numerically: 4.10 is newer than 4.9. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? (int) parseMoney(x[k].replaceAll("\\D", "")) : 0;
            int q = k < y.length ? (int) parseMoney(y[k].replaceAll("\\D", "")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private Object appVersion(MallServer.Req r) {
        String latest = c.d.app.get("version").getAsString();
        String mine = r.need("version", "版本号");
        boolean newer = compareVersions(latest, mine) > 0;
        return obj("version", latest, "upgrade", newer, "forced", newer && c.d.app.get("forced").getAsBoolean(),
                "updateContent", c.d.app.get("content").getAsString(), "apkUrl", s.baseUrl() + "apk/mall-" + latest + ".apk",
                "apkLength", c.d.app.get("apk_size").getAsLong());
    }

    private Object saveDevice(MallServer.Req r) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"brand", "deviceModel", "releaseVersion", "platform", "version", "source", "imei", "oaid"}) {
            d.addProperty(k, r.p(k));
        }
        devices.removeIf(o -> o.get("imei").equals(d.get("imei")));
        d.addProperty("saved_at", time());
        devices.add(d);
        return new JsonObject();
    }
}
