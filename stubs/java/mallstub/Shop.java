/*
 * Shopping endpoints of the mall stand-in server (see MallServer): home, categories, search,
 * product detail, cart and sample room, wish list, order totals, orders, payments (prepay
 * records only: orders stay unpaid) and adverts.
 */
package mallstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static mallstub.MallServer.obj;
import static mallstub.MallServer.reject;

class Shop {

    /** One row of the cart or the sample room. */
    static class Line {
        int id, productId, quantity;
        String trace;
        Map<Integer, Integer> options = new LinkedHashMap<>();
    }

    /** One priced product of a basket or an order. */
    static class Item {
        Catalog.Product p;
        int quantity;
        Map<Integer, Integer> options;
        List<Catalog.Value> values;
        double unit;
    }

    static class Basket {
        final List<Item> items = new ArrayList<>();
        double subtotal, shipping, deduction;
        String shippingTitle;
        Store.CouponInst coupon;

        double total() {
            return Math.max(0, subtotal + shipping - deduction);
        }
    }

    static class Order {
        Store.User u;
        JsonObject o;
        Basket b;

        int status() {
            return o.get("order_status_id").getAsInt();
        }
    }

    final MallServer s;
    final Store st;
    final Catalog c;
    final List<Order> orders = new ArrayList<>();

    Shop(MallServer s, Store st) {
        this.s = s;
        this.st = st;
        this.c = s.catalog;
        s.shop = this;
    }

    void register() {
        s.route("GET", "/home", r -> home());
        s.route("GET", "/home/product", r -> pageOfCards(byPopularity(0), r, "home"));
        s.route("GET", "/nav", r -> obj("images", c.images(s, c.d.home.getAsJsonArray("menus"), false)));
        s.route("GET", "/banner", r -> c.images(s, c.d.home.getAsJsonArray("sliders"), true));
        s.route("GET", "/category/home", this::categoryHome);
        s.route("GET", "/brand/home", r -> brandHome());
        s.route("GET", "/category/tags", this::tags);
        s.route("GET", "/category/banner/{id}", r -> categoryBanner(category(r.i("id", 0))));
        s.route("GET", "/category/{id}", this::subCategories);
        s.route("GET", "/products", r -> c.search(s, r));
        s.route("GET", "/products/hot", r -> c.d.hot_words);
        s.route("GET", "/product/info", this::productInfo);
        s.route("POST", "/cart/add", r -> addLine(r, false));
        s.route("POST", "/sample/add", r -> addLine(r, true));
        s.route("GET", "/cart", r -> lines(st.user(r).cart));
        s.route("GET", "/sample", r -> lines(st.user(r).sample));
        s.route("POST", "/cart/remove", r -> removeLines(st.user(r).cart, r));
        s.route("POST", "/sample/remove", r -> removeLines(st.user(r).sample, r));
        s.route("POST", "/cart/move_to_wish", this::moveToWish);
        s.route("POST", "/wish/add", this::wishAdd);
        s.route("POST", "/wish/remove", this::wishRemove);
        s.route("POST", "/wish/removeBatch", this::wishRemoveBatch);
        s.route("GET", "/wish/home", this::wishes);
        s.route("GET", "/shipping_methods", this::shippingMethods);
        s.route("POST", "/order/total", this::total);
        s.route("POST", "/coupon/with_order", this::couponsForOrder);
        s.route("POST", "/order/add", this::addOrder);
        s.route("GET", "/orders", this::orderList);
        s.route("GET", "/order/detail", r -> order(st.user(r), r.need("order_id", "订单")).o);
        s.route("GET", "/order/cancel/{order_id}", r -> change(r, "取消", 7, 0));
        s.route("GET", "/order/complete/{order_id}", r -> change(r, "确认收货", 5, 3));
        s.route("GET", "/order/refund/{order_id}", r -> change(r, "退款", 17, 2, 13, 15));
        s.route("GET", "/payment", this::payTypes);
        s.route("GET", "/payment/wechatPay", r -> prepay(r, false, false));
        s.route("GET", "/payment/alipay", r -> prepay(r, true, false));
        s.route("GET", "/payment/serviceWechatPay", r -> prepay(r, false, true));
        s.route("GET", "/payment/serviceAlipay", r -> prepay(r, true, true));
        s.route("GET", "/ad/flash", r -> flash());
        s.route("GET", "/ad/popup", r -> advert(c.d.ads.getAsJsonObject("popup").get(r.p("display_position"))));
        s.route("GET", "/ad/hangup", r -> advert(c.d.ads.get("hangup")));
        s.route("GET", "/ad/banner", r -> adBanners(r.p("position")));
        s.route("GET", "/ad/recommend/banner", r -> adBanners(r.p("position")));
        s.route("GET", "/ad/recommend/product", this::recommended);
    }

    // ------------------------------------------------------------------ home and categories

    private JsonObject home() {
        JsonObject h = c.d.home;
        JsonArray banners = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("zones")) {
            JsonObject z = e.getAsJsonObject();
            JsonArray products = new JsonArray();
            if (z.has("products")) {
                for (JsonElement id : z.getAsJsonArray("products")) {
                    products.add(c.navProduct(s, c.product(id.getAsInt())));
                }
            }
            banners.add(obj("type", z.get("type"), "category", z.get("category"),
                    "images", c.images(s, z.getAsJsonArray("images"), false), "products", products));
        }
        return obj("sliders", c.images(s, h.getAsJsonArray("sliders"), true),
                "menus", obj("images", c.images(s, h.getAsJsonArray("menus"), false)), "banners", banners);
    }

    /** Products of a category (0 = all), best sellers first. */
    private List<Catalog.Product> byPopularity(int category) {
        List<Catalog.Product> list = new ArrayList<>();
        for (Catalog.Product p : c.products.values()) {
            if (category <= 0 || c.inCategory(p, category)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingInt((Catalog.Product p) -> -p.sales));
        return list;
    }

    /** HomeFootBean / HomeDynamicItemBean page: data, lastPage, currentPage. */
    private JsonObject pageOfCards(List<Catalog.Product> all, MallServer.Req r, String trace) {
        int page = Math.max(1, r.i("page", 1));
        return obj("data", c.cards(s, Store.page(all, page, 6), trace), "lastPage", Store.lastPage(all.size(), 6),
                "currentPage", String.valueOf(page));
    }

    private Catalog.Category category(int id) {
        Catalog.Category cat = c.categories.get(id);
        reject(cat == null, "分类不存在");
        return cat;
    }

    private JsonObject leftItem(int id, String name, String image) {
        return obj("categoryId", id, "manufacturer_id", 0, "name", name, "thumbImage", s.img(image));
    }

    private JsonArray categoryBanner(Catalog.Category cat) {
        JsonArray a = new JsonArray();
        a.add(obj("image", s.img("banner_" + cat.image), "url", "jcmh5://app/search?parent_id="
                + (cat.parent == null ? cat.id : cat.parent.id) + "&category_id=" + cat.id));
        return a;
    }

    private JsonArray brandsIn(Catalog.Category cat) {
        JsonArray a = new JsonArray();
        for (Catalog.Brand b : c.brands.values()) {
            boolean has = false;
            for (Catalog.Product p : c.products.values()) {
                has |= p.manufacturer_id == b.manufacturer_id && c.inCategory(p, cat.id);
            }
            if (has) {
                a.add(obj("manufacturer_id", b.manufacturer_id, "categoryId", cat.id, "name", b.name,
                        "image", s.img(b.image), "thumbImage", s.img(b.image)));
            }
        }
        return a;
    }

    /** Without parent_id the left column (entry 0 = "全部"), with it the right panel of that category. */
    private Object categoryHome(MallServer.Req r) {
        if (r.p("parent_id").isEmpty()) {
            JsonArray left = new JsonArray();
            left.add(leftItem(0, "全部", "cat_all"));
            for (Catalog.Category cat : c.d.categories) {
                left.add(leftItem(cat.id, cat.name, cat.image));
            }
            return obj("category", left);
        }
        Catalog.Category cat = category(r.i("parent_id", 0));
        JsonArray subs = new JsonArray();
        for (Catalog.Category k : cat.children) {
            subs.add(leftItem(k.id, k.name, k.image));
        }
        return obj("banner", categoryBanner(cat), "brands", brandsIn(cat), "category", subs);
    }

    private Object brandHome() {
        JsonArray groups = new JsonArray();
        for (Catalog.Category cat : c.d.categories) {
            groups.add(obj("title", cat.name, "data", brandsIn(cat)));
        }
        JsonArray banner = new JsonArray();
        for (JsonElement e : c.images(s, c.d.ads.getAsJsonObject("banner").getAsJsonArray("brand"), false)) {
            banner.add(obj("image", e.getAsJsonObject().get("image"), "url", e.getAsJsonObject().get("link")));
        }
        return obj("banner", banner, "brand", groups);
    }

    private Object subCategories(MallServer.Req r) {
        int id = r.i("id", -1);
        List<Catalog.Category> list = id == 0 ? c.d.categories : category(id).children;
        JsonArray a = new JsonArray();
        for (Catalog.Category k : list) {
            a.add(obj("category_id", k.id, "name", k.name));
        }
        return a;
    }

    private Object tags(MallServer.Req r) {
        Catalog.Category top = c.top(r.i("category_id", 0));
        JsonArray a = new JsonArray();
        for (Catalog.TagGroup g : top == null ? new ArrayList<Catalog.TagGroup>() : top.tag_groups) {
            JsonArray names = new JsonArray();
            for (String n : g.names) {
                names.add(obj("name", n, "select", false));
            }
            a.add(obj("title", g.title, "multi_select", g.multi_select, "data", names));
        }
        return a;
    }

    private Object productInfo(MallServer.Req r) {
        Catalog.Product p = c.product(r.i("product_id", -1));
        Store.User u = st.optUser(r);
        return c.detail(s, p, u != null && u.wishes.containsKey(p.id));
    }

    // ------------------------------------------------------------------ cart, sample room, wish list

    private static Map<Integer, Integer> options(JsonElement e) {
        Map<Integer, Integer> m = new LinkedHashMap<>();
        if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) {
            e = JsonParser.parseString(e.getAsString());
        }
        if (e != null && e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                try {
                    m.put(Integer.parseInt(kv.getKey().trim()), kv.getValue().getAsInt());
                } catch (RuntimeException ex) {
                    throw new MallServer.Fail(400, "商品规格不正确");
                }
            }
        }
        return m;
    }

    private Object addLine(MallServer.Req r, boolean sample) {
        Store.User u = st.user(r);
        Catalog.Product p = c.product(r.i("product_id", -1));
        Map<Integer, Integer> opts = options(r.json.get("options"));
        List<Catalog.Value> values = c.chosenValues(p, opts);
        int qty = sample ? 1 : r.i("quantity", 0);
        reject(sample && p.sample == 0, "该商品不支持样品");
        reject(qty < 1, "购买数量不能小于1");
        opts.keySet().removeIf(k -> p.options.stream().noneMatch(o -> o.id == k));
        List<Line> list = sample ? u.sample : u.cart;
        Line line = null;
        for (Line l : list) {
            line = l.productId == p.id && l.options.equals(opts) ? l : line;
        }
        qty += line != null && !sample ? line.quantity : 0;
        reject(qty > p.quantity, "库存不足");
        if (line == null) {
            line = new Line();
            line.id = ++st.seq;
            line.productId = p.id;
            line.options = opts;
            list.add(0, line);
        }
        line.quantity = qty;
        line.trace = r.p("trace_id");
        JsonArray info = new JsonArray();
        for (Catalog.Value v : values) {
            info.add(obj("name", c.optionText(p, v), "option_info", new JsonArray()));
        }
        return obj("cart_id", line.id, "option_info", info);
    }

    private JsonArray lines(List<Line> list) {
        JsonArray a = new JsonArray();
        for (Line l : list) {
            Catalog.Product p = c.products.get(l.productId);
            JsonObject option = new JsonObject();
            JsonArray opts = new JsonArray();
            for (Catalog.Option o : p.options) {
                for (Catalog.Value v : o.values) {
                    if (l.options.get(o.id) != null && v.id == l.options.get(o.id)) {
                        option.addProperty(String.valueOf(o.id), String.valueOf(v.id));
                        opts.add(obj("product_option_id", o.id, "name", o.name, "value", v.name));
                    }
                }
            }
            a.add(obj("cart_id", l.id, "product_id", String.valueOf(p.id), "trace_id", l.trace, "quantity", l.quantity,
                    "isValid", p.quantity >= Math.max(1, l.quantity) ? 1 : 0, "option", option, "options", opts,
                    "product", obj("productId", p.id, "name", p.name, "final_price", c.unitPrice(p, l.options),
                            "is_special", p.special > 0, "cover", c.cover(s, p.images.get(0)), "quantity", p.quantity,
                            "minimum", Math.max(1, p.minimum), "unit", p.unit, "model", p.model),
                    "show", false));
        }
        return a;
    }

    private static List<Integer> ids(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsInt());
            }
        }
        return out;
    }

    private Object removeLines(List<Line> list, MallServer.Req r) {
        List<Integer> ids = ids(r.json.get("cart_ids"));
        reject(ids.isEmpty(), "请选择商品");
        list.removeIf(l -> ids.contains(l.id));
        return new JsonObject();
    }

    /** Moves cart or sample-room rows (cart_ids) to the wish list with their trace ids. */
    private Object moveToWish(MallServer.Req r) {
        Store.User u = st.user(r);
        List<Integer> ids = ids(r.json.get("cart_ids"));
        reject(ids.isEmpty(), "请选择商品");
        for (List<Line> list : java.util.Arrays.asList(u.cart, u.sample)) {
            for (Line l : list) {
                if (ids.contains(l.id)) {
                    u.wishes.put(l.productId, l.trace == null ? "" : l.trace.trim());
                }
            }
            list.removeIf(l -> ids.contains(l.id));
        }
        return new JsonObject();
    }

    private Object wishAdd(MallServer.Req r) {
        Store.User u = st.user(r);
        Catalog.Product p = c.product(r.i("product_id", -1));
        u.wishes.put(p.id, r.p("trace_id"));
        return new JsonObject();
    }

    private Object wishRemove(MallServer.Req r) {
        Store.User u = st.user(r);
        u.wishes.remove(c.product(r.i("product_id", -1)).id);
        return new JsonObject();
    }

    private Object wishRemoveBatch(MallServer.Req r) {
        Store.User u = st.user(r);
        int n = 0;
        for (String id : r.need("product_id_string", "商品").split("[,\\s]+")) {
            if (!id.isEmpty() && !"0".equals(id) && u.wishes.remove(Integer.parseInt(id)) != null) {
                n++;
            }
        }
        reject(n == 0, "请选择商品");
        return new JsonObject();
    }

    private Object wishes(MallServer.Req r) {
        Store.User u = st.user(r);
        List<Integer> ids = new ArrayList<>(u.wishes.keySet());
        java.util.Collections.reverse(ids);
        JsonArray a = new JsonArray();
        for (int id : Store.page(ids, Math.max(1, r.i("page", 1)), 10)) {
            Catalog.Product p = c.products.get(id);
            a.add(obj("product_id", p.id, "trace_id", u.wishes.get(id), "name", p.name, "price", Catalog.money(p.price),
                    "final_price", Catalog.money(p.finalPrice()), "cover", c.cover(s, p.images.get(0)),
                    "is_special", p.special > 0, "tags", p.labels, "tags_arr", p.labels, "show", false));
        }
        return obj("total", String.valueOf(ids.size()), "data", a);
    }

    // ------------------------------------------------------------------ totals and orders

    private Object shippingMethods(MallServer.Req r) {
        st.user(r);
        JsonArray a = new JsonArray();
        for (Catalog.Shipping m : c.d.shipping) {
            String title = m.cost > 0 ? m.title + " ¥" + Catalog.money(m.cost) : m.title;
            a.add(obj("code", m.code, "quote", obj(m.code, obj("code", m.code + "." + m.code, "title", title))));
        }
        return a;
    }

    /** Prices the basket of a JSON body: lines, shipping code and an optional coupon. */
    private Basket basket(Store.User u, MallServer.Req r, boolean withCoupon) {
        Basket b = new Basket();
        JsonElement products = r.json.get("products");
        reject(products == null || !products.isJsonArray() || products.getAsJsonArray().size() == 0, "商品不能为空");
        for (JsonElement e : products.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Item it = new Item();
            it.p = c.product(o.has("product_id") ? o.get("product_id").getAsInt() : -1);
            it.quantity = o.has("quantity") ? o.get("quantity").getAsInt() : 0;
            reject(it.quantity < 1, "商品数量不正确");
            it.options = options(o.get("options"));
            it.values = c.chosenValues(it.p, it.options);
            it.unit = c.unitPrice(it.p, it.options);
            b.subtotal += it.unit * it.quantity;
            b.items.add(it);
        }
        String code = r.p("shipping").isEmpty() ? "free.free" : r.p("shipping");
        for (Catalog.Shipping m : c.d.shipping) {
            if ((m.code + "." + m.code).equals(code)) {
                b.shipping = m.cost;
                b.shippingTitle = m.title;
            }
        }
        reject(b.shippingTitle == null, "配送方式不存在");
        String coupon = r.p("coupon_id");
        if (withCoupon && !coupon.isEmpty() && !"0".equals(coupon)) {
            for (Store.CouponInst ci : u.coupons) {
                if (String.valueOf(ci.id).equals(coupon) && st.usable(ci) && reaches(b, ci)) {
                    b.coupon = ci;
                    b.deduction = Math.min(b.subtotal, Store.parseMoney(ci.t.off));
                }
            }
            reject(b.coupon == null, "优惠券不可用");
        }
        return b;
    }

    /** The coupon's threshold counts the lines of its category only, when it names one. */
    private boolean reaches(Basket b, Store.CouponInst ci) {
        double sum = 0;
        for (Item it : b.items) {
            sum += ci.t.category_id <= 0 || c.inCategory(it.p, ci.t.category_id) ? it.unit * it.quantity : 0;
        }
        return sum > 0 && sum >= ci.t.min;
    }

    private JsonArray preview(Basket b) {
        JsonArray a = new JsonArray();
        a.add(obj("code", "sub_total", "title", "商品金额", "value", round(b.subtotal)));
        a.add(obj("code", "shipping", "title", "运费", "value", round(b.shipping)));
        if (b.coupon != null) {
            a.add(obj("code", "coupon", "title", "优惠券", "value", round(-b.deduction)));
        }
        a.add(obj("code", "total", "title", "实付款", "value", round(b.total())));
        return a;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private Object total(MallServer.Req r) {
        Basket b = basket(st.user(r), r, true);
        return obj("tip", b.shipping > 0 ? "物流配送运费 ¥" + Catalog.money(b.shipping) : "", "preview", preview(b));
    }

    private Object couponsForOrder(MallServer.Req r) {
        Store.User u = st.user(r);
        Basket b = basket(u, r, false);
        JsonArray usable = new JsonArray(), unusable = new JsonArray();
        for (Store.CouponInst ci : u.coupons) {
            if (st.usable(ci)) {
                (reaches(b, ci) ? usable : unusable).add(st.coupon(ci));
            }
        }
        return obj("order_total", Catalog.money(b.subtotal), "usable", usable, "unusable", unusable);
    }

    private Object addOrder(MallServer.Req r) {
        Store.User u = st.user(r);
        String addressId = r.p("address_id");
        reject(addressId.isEmpty() || "0".equals(addressId), "收货地址不能为空");
        JsonObject a = st.address(u, addressId);
        Basket b = basket(u, r, true);
        for (Item it : b.items) {
            reject(it.quantity > it.p.quantity, it.p.name + " 库存不足");
        }
        String today = st.now().toLocalDate().toString();
        boolean firstToday = true;
        for (Order o : orders) {
            firstToday &= !(o.u == u && o.o.get("date_added").getAsString().startsWith(today));
        }
        JsonArray products = new JsonArray();
        for (Item it : b.items) {
            it.p.quantity -= it.quantity;
            it.p.sales += it.quantity;
            JsonArray opts = new JsonArray();
            for (Catalog.Value v : it.values) {
                opts.add(obj("value", c.optionText(it.p, v)));
            }
            String img = s.img(it.p.images.get(0));
            products.add(obj("product_id", it.p.id, "name", it.p.name, "price", Catalog.money(it.unit),
                    "quantity", it.quantity, "image", obj("ori", img, "median", img), "options", opts));
            List<Line> from = "1".equals(r.p("type")) ? u.sample : u.cart;
            from.removeIf(l -> l.productId == it.p.id && l.options.equals(it.options));
        }
        if (b.coupon != null) {
            b.coupon.used = true;
        }
        JsonArray totals = new JsonArray();
        for (JsonElement e : preview(b)) {
            JsonObject p = e.getAsJsonObject();
            totals.add(obj("title", p.get("title"), "value", Catalog.money(p.get("value").getAsDouble())));
        }
        String id = String.valueOf(++st.seq);
        String no = "M" + st.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id;
        String addr = a.get("zone_name").getAsString() + a.get("city_name").getAsString()
                + a.get("county_name").getAsString() + a.get("address_1").getAsString();
        Order o = new Order();
        o.u = u;
        o.b = b;
        o.o = obj("order_id", id, "orderNo", no, "total", Catalog.money(b.total()), "date_added", st.time(),
                "order_status_id", 0, "tip", "请在24小时内完成付款", "shipping_fullname", a.get("fullname"),
                "shipping_telephone", a.get("telephone"), "shipping_zone", a.get("zone_name"),
                "shipping_city", a.get("city_name"), "shipping_county", a.get("county_name"),
                "shipping_address_1", a.get("address_1"), "shipping_address_format", addr,
                "shipping_method", b.shippingTitle, "shipping_no", "", "comment", r.p("comment"),
                "totals", totals, "products", products);
        orders.add(0, o);
        st.message(u, "order", "订单已提交", "订单 " + no + " 已提交，请尽快付款。", "jcmh5://app/orderDetail?order_id=" + id);
        if (firstToday) {
            st.addCredit(u, c.d.credit.get("order_credit").getAsInt(), "下单奖励");
        }
        return obj("id", id, "orderNo", no);
    }

    /**
     * status of /orders: empty or "all" = every order, "0" unpaid, "2" paid and waiting for
     * shipment (2, 13, 15), "3" shipped, "5" done, "7" cancelled, "11" refund (11, 17).
     */
    static boolean inTab(String tab, int status) {
        switch (tab) {
            case "":
            case "all":
                return true;
            case "2":
                return status == 2 || status == 13 || status == 15;
            case "11":
                return status == 11 || status == 17;
            default:
                return tab.equals(String.valueOf(status));
        }
    }

    private Object orderList(MallServer.Req r) {
        Store.User u = st.user(r);
        String tab = r.p("status");
        List<JsonObject> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.u == u && inTab(tab, o.status())) {
                mine.add(o.o);
            }
        }
        JsonArray a = new JsonArray();
        Store.page(mine, Math.max(1, r.i("page", 1)), 10).forEach(a::add);
        return obj("data", a, "last_page", Store.lastPage(mine.size(), 10));
    }

    Order order(Store.User u, String idOrNo) {
        for (Order o : orders) {
            if ((u == null || o.u == u) && (o.o.get("order_id").getAsString().equals(idOrNo)
                    || o.o.get("orderNo").getAsString().equals(idOrNo))) {
                return o;
            }
        }
        throw new MallServer.Fail(400, "订单不存在");
    }

    private Object change(MallServer.Req r, String action, int to, int... from) {
        Store.User u = st.user(r);
        Order o = order(u, r.p("order_id"));
        boolean allowed = false;
        for (int f : from) {
            allowed |= o.status() == f;
        }
        reject(!allowed, "当前订单不能" + action);
        o.o.addProperty("order_status_id", to);
        o.o.addProperty("tip", "");
        if (to == 7) {
            for (Item it : o.b.items) {
                it.p.quantity += it.quantity;
                it.p.sales -= it.quantity;
            }
            if (o.b.coupon != null) {
                o.b.coupon.used = false;
            }
        }
        String no = o.o.get("orderNo").getAsString();
        st.message(u, "order", "订单" + action, "订单 " + no + (to == 17 ? " 已申请退款。" : " 已" + action + "。"),
                "jcmh5://app/orderDetail?order_id=" + o.o.get("order_id").getAsString());
        return new JsonObject();
    }

    /** Test hook: the status a payment or shipment would set. */
    boolean setStatus(String idOrNo, int status) {
        try {
            JsonObject o = order(null, idOrNo).o;
            o.addProperty("order_status_id", status);
            o.addProperty("tip", "");
            if (status == 3) {
                o.addProperty("shipping_no", "SF" + o.get("orderNo").getAsString().substring(1));
            }
            return true;
        } catch (MallServer.Fail f) {
            return false;
        }
    }

    // ------------------------------------------------------------------ payments

    private Object payTypes(MallServer.Req r) {
        st.user(r);
        JsonArray a = new JsonArray();
        a.add(obj("code", "wechat", "title", "微信支付"));
        a.add(obj("code", "alipay", "title", "支付宝"));
        return a;
    }

    /** Records a prepay for an unpaid order, member fee (super=1) or merchant deposit. */
    private Object prepay(MallServer.Req r, boolean alipay, boolean service) {
        Store.User u = st.user(r);
        String no = r.need("out_trade_no", "订单号");
        String amount;
        if (service) {
            amount = null;
            for (JsonObject o : u.serviceApplies.values()) {
                amount = o.get("order_no").getAsString().equals(no) ? o.get("total").getAsString() : amount;
            }
            reject(amount == null, "订单不存在");
        } else if ("1".equals(r.p("super"))) {
            amount = "";
        } else {
            Order o = order(u, no);
            reject(o.status() != 0, "订单状态不正确");
            amount = o.o.get("total").getAsString();
        }
        String nonce = st.hex(8);
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepayId = "wx" + st.hex(12);
        JsonObject pay = obj("out_trade_no", no, "channel", alipay ? "alipay" : "wechat", "amount", amount,
                "state", "unpaid", "created_at", st.time());
        st.payments.put(prepayId, pay);
        if (alipay) {
            String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"建材商城订单\"}";
            String body = "app_id=mallstub&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + stamp
                    + "&biz_content=" + encode(biz);
            // The orderString is signed with an MD5 of the body followed by the prepay id and
            // carries no sign_type field, unlike Alipay, whose app-payment order strings carry an
            // RSA or RSA2 signature made with the merchant's private key, so the Alipay SDK would
            // not accept this string as a real payment request.
            return obj("orderString", body + "&sign=" + Store.md5(body + prepayId));
        }
        // The sign is the upper-cased MD5 of these fields alone, unlike WeChat Pay, which appends
        // the merchant API key as a final key parameter before hashing; the prepay id is also
        // random hex made here rather than one issued by WeChat Pay's unified order call.
        String sign = Store.md5("appid=mallstub&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1000000001&prepayid="
                + prepayId + "&timestamp=" + stamp).toUpperCase();
        return obj("appId", "wxmallstub", "merchantId", "1000000001", "prepayId", prepayId, "packageValue", "Sign=WXPay",
                "noncestr", nonce, "timestamp", stamp, "sign", sign);
    }

    static String encode(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ adverts

    private Object flash() {
        JsonObject f = c.d.ads.getAsJsonObject("flash");
        JsonArray images = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("images")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            i.addProperty("image", s.img(i.get("image").getAsString()));
            images.add(i);
        }
        return obj("images", images, "link", f.get("link"));
    }

    /** AdvertisingBean; an empty image means "no advert here". */
    private Object advert(JsonElement e) {
        if (e == null) {
            return obj("image", "", "image_width", 0, "image_height", 0, "link", "", "left", -1, "top", -1, "right", -1, "bottom", -1);
        }
        JsonObject a = e.getAsJsonObject().deepCopy();
        a.addProperty("image", s.img(a.get("image").getAsString()));
        for (String k : new String[]{"left", "top", "right", "bottom"}) {
            if (!a.has(k)) {
                a.addProperty(k, -1);
            }
        }
        return a;
    }

    private Object adBanners(String position) {
        JsonArray slot = c.d.ads.getAsJsonObject("banner").getAsJsonArray(position);
        JsonArray banners = new JsonArray();
        if (slot != null) {
            banners.add(obj("type", 1, "category", 1, "images", c.images(s, slot, false), "products", new JsonArray()));
        }
        return obj("banners", banners);
    }

    private Object recommended(MallServer.Req r) {
        String position = r.p("position");
        int category = r.i("category_id", 0);
        List<Catalog.Product> list = new ArrayList<>();
        JsonArray ids = c.d.ads.getAsJsonObject("recommend").getAsJsonArray(position);
        if (category > 0 && ("category".equals(position) || "brand".equals(position))) {
            list = byPopularity(category);
        } else if (ids != null) {
            for (JsonElement id : ids) {
                list.add(c.product(id.getAsInt()));
            }
        }
        if (list.isEmpty()) {
            list = byPopularity(0);
        }
        return pageOfCards(list, r, position.isEmpty() ? "rec" : position);
    }
}
