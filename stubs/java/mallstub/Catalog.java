/*
 * Catalogue of the mall stand-in server (see MallServer): categories, brands, products, home and
 * ad content, read once from mallstub/catalog.json, plus the product search behind /products.
 */
package mallstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static mallstub.MallServer.obj;
import static mallstub.MallServer.reject;

class Catalog {

    static class Category {
        int id;
        String name, image;
        List<Category> children = new ArrayList<>();
        List<TagGroup> tag_groups = new ArrayList<>();
        transient Category parent;
    }

    static class TagGroup {
        String title;
        boolean multi_select;
        List<String> names;
    }

    static class Brand {
        int manufacturer_id;
        String name, image;
    }

    static class Product {
        int id, category_id, manufacturer_id, sales, quantity, minimum, sample;
        double price, special, suggested_price;
        String name, unit, model, description;
        List<String> attrs, labels, images;
        List<Option> options;

        double finalPrice() {
            return special > 0 ? special : price;
        }
    }

    static class Option {
        int id;
        String name;
        List<Value> values;
    }

    static class Value {
        int id, option_value_id;
        String name;
        double price;
    }

    static class Coupon {
        int id, days, category_id;
        double min;
        String name, off, tag_names, link, state;
    }

    static class Gift {
        int id, price, quantity;
        float freight;
        String title, cover;
        List<String> images, description;
    }

    static class Service {
        String service_type, name, description, deposit, deposit_desc, banner_image, check_desc;
    }

    static class Region {
        String id, name, code;
        List<Region> city, region;
    }

    static class Shipping {
        String code, title;
        double cost;
    }

    static class Data {
        JsonObject app, home, ads, credit, seed_user, share;
        List<Category> categories;
        List<Brand> brands;
        List<Product> products;
        List<String> hot_words, product_labels;
        List<Shipping> shipping;
        List<Coupon> coupons;
        List<Gift> gifts;
        List<Service> services;
        List<Region> regions;
        JsonArray guarantee;
    }

    final Data d;
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, Category> categories = new HashMap<>();
    final Map<Integer, Brand> brands = new LinkedHashMap<>();
    final Map<String, String> regionNames = new HashMap<>();

    private Catalog(Data d) {
        this.d = d;
        for (Product p : d.products) {
            products.put(p.id, p);
        }
        for (Category c : d.categories) {
            categories.put(c.id, c);
            for (Category s : c.children) {
                s.parent = c;
                categories.put(s.id, s);
            }
        }
        for (Brand b : d.brands) {
            brands.put(b.manufacturer_id, b);
        }
        for (Region zone : d.regions) {
            regionNames.put(zone.code, zone.name);
            for (Region city : zone.city) {
                regionNames.put(city.code, city.name);
                for (Region county : city.region) {
                    regionNames.put(county.code, county.name);
                }
            }
        }
    }

    static Catalog load() throws IOException {
        InputStream in = Catalog.class.getClassLoader().getResourceAsStream("mallstub/catalog.json");
        if (in == null) {
            throw new IOException("mallstub/catalog.json is not on the class path");
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Data d = MallServer.GSON.fromJson(r, Data.class);
            d.gifts = Arrays.asList(MallServer.GSON.fromJson(d.credit.get("goods"), Gift[].class));
            return new Catalog(d);
        }
    }

    Product product(int id) {
        Product p = products.get(id);
        reject(p == null, "商品不存在");
        return p;
    }

    /** True when the product sits in category id or in one of its sub-categories. */
    boolean inCategory(Product p, int id) {
        Category c = categories.get(p.category_id);
        return c != null && (c.id == id || (c.parent != null && c.parent.id == id));
    }

    Category top(int categoryId) {
        Category c = categories.get(categoryId);
        return c == null || c.parent == null ? c : c.parent;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    // ------------------------------------------------------------------ reply shapes

    JsonObject cover(MallServer s, String image) {
        String url = s.img(image);
        return obj("ori", url, "large", url, "median", url);
    }

    /** HomeFootDataBean: the product card of lists and searches. */
    JsonObject card(MallServer s, Product p, String trace) {
        return obj("productId", p.id, "name", p.name, "price", money(p.price), "final_price", money(p.finalPrice()),
                "suggested_price", money(p.suggested_price), "is_special", p.special > 0,
                "cover", cover(s, p.images.get(0)), "tags", p.labels, "tags_arr", p.labels,
                "trace_id", trace + "-" + p.id, "user_group", "");
    }

    JsonArray cards(MallServer s, List<Product> list, String trace) {
        JsonArray a = new JsonArray();
        for (Product p : list) {
            a.add(card(s, p, trace));
        }
        return a;
    }

    /** The price of one unit with the chosen option values; a value with its own price wins. */
    double unitPrice(Product p, Map<Integer, Integer> chosen) {
        double price = p.finalPrice();
        for (Value v : chosenValues(p, chosen)) {
            if (v.price > 0) {
                price = v.price;
            }
        }
        return price;
    }

    /** Checks that every option of p has one of its values chosen (option id -> value id). */
    List<Value> chosenValues(Product p, Map<Integer, Integer> chosen) {
        List<Value> out = new ArrayList<>();
        for (Option o : p.options) {
            Integer vid = chosen.get(o.id);
            Value found = null;
            for (Value v : o.values) {
                if (vid != null && v.id == vid) {
                    found = v;
                }
            }
            reject(found == null, "请选择" + o.name);
            out.add(found);
        }
        return out;
    }

    String optionText(Product p, Value v) {
        for (Option o : p.options) {
            if (o.values.contains(v)) {
                return o.name + ":" + v.name;
            }
        }
        return v.name;
    }

    /** CommodityPageBean for /product/info. */
    JsonObject detail(MallServer s, Product p, boolean wish) {
        Brand b = brands.get(p.manufacturer_id);
        JsonArray options = new JsonArray();
        for (Option o : p.options) {
            JsonArray values = new JsonArray();
            for (Value v : o.values) {
                values.add(obj("productOptionValueId", v.id, "optionValueId", v.option_value_id, "name", v.name,
                        "finalPrice", v.price > 0 ? v.price : p.finalPrice(), "option_image", s.img(p.images.get(0))));
            }
            options.add(obj("product_option_id", o.id, "name", o.name, "values", values));
        }
        JsonArray img = new JsonArray();
        for (int k = 0; k < d.guarantee.size(); k++) {
            JsonObject g = d.guarantee.get(k).getAsJsonObject();
            img.add(obj("img", s.img(g.get("img").getAsString()), "url", g.get("url").getAsString()));
        }
        JsonObject detail = obj("metaTitle", p.name, "model", p.model, "manufacturer", b == null ? "" : b.name,
                "unit", p.unit, "user_group", "", "share_url", "https://h5.webapp.example/product.html?product_id=" + p.id,
                "share_content", p.name, "share_commission", null, "final_price", money(p.finalPrice()),
                "price", p.price, "is_special", p.special > 0, "cover", cover(s, p.images.get(0)), "tags_arr", p.labels,
                "minimum", Math.max(1, p.minimum), "quantity", p.quantity, "stockstatusid", p.quantity > 0 ? 7 : 5,
                "stockStatus", p.quantity > 0 ? "有货" : "缺货", "sampleSupport", p.sample,
                "length", "0", "width", "0", "height", "0", "lengthClass", "cm", "weight", "0", "weightClass", "kg",
                "img", img, "description", p.description, "wish", wish, "options", options);
        JsonArray labels = new JsonArray();
        for (String l : d.product_labels) {
            labels.add(obj("img", s.img(l)));
        }
        JsonArray images = new JsonArray();
        for (String i : p.images) {
            images.add(obj("image", cover(s, i)));
        }
        return obj("labels", labels, "detail", detail, "images", images);
    }

    /** HomeNavigationProductsBean of the horizontal home rows. */
    JsonObject navProduct(MallServer s, Product p) {
        return obj("productID", p.id, "name", p.name, "price", money(p.price), "final_price", money(p.finalPrice()),
                "is_special", p.special > 0, "cocer", cover(s, p.images.get(0)));
    }

    /** The title of the home menu entry whose image this is, or null. */
    String menuTitle(String image) {
        for (int k = 0; k < d.home.getAsJsonArray("menus").size(); k++) {
            JsonObject m = d.home.getAsJsonArray("menus").get(k).getAsJsonObject();
            if (m.get("image").getAsString().equals(image)) {
                return m.get("title").getAsString();
            }
        }
        return null;
    }

    /** HomeNavigationBeanList / HomeBannerItem rows from catalogue entries, image names made URLs. */
    JsonArray images(MallServer s, JsonArray src, boolean sizesAsText) {
        JsonArray out = new JsonArray();
        for (int k = 0; src != null && k < src.size(); k++) {
            JsonObject e = src.get(k).getAsJsonObject().deepCopy();
            e.addProperty("image", s.img(e.get("image").getAsString()));
            if (!e.has("user_group")) {
                e.addProperty("user_group", "");
            }
            for (String key : new String[]{"width", "height"}) {
                int v = e.has(key) ? e.get(key).getAsInt() : 750;
                if (sizesAsText) {
                    e.addProperty(key, String.valueOf(v));
                } else {
                    e.addProperty(key, v);
                }
            }
            out.add(e);
        }
        return out;
    }

    // ------------------------------------------------------------------ search

    /** SearchResultDate for /products: filters, sort, cursor paging and the facets. */
    JsonObject search(MallServer s, MallServer.Req r) {
        String[] words = r.p("keyword").toLowerCase(Locale.ROOT).split("\\s+");
        int category = r.i("category_id", 0);
        int brand = r.i("manufacturer_id", 0);
        String[] price = (r.p("price") + ",").split(",");
        double min = parse(price[0]);
        double max = price.length > 1 ? parse(price[1]) : 0;
        String tags = r.p("tags");
        List<Product> byWord = new ArrayList<>();
        for (Product p : products.values()) {
            boolean ok = true;
            for (String w : words) {
                ok &= p.name.toLowerCase(Locale.ROOT).contains(w);
            }
            if (ok) {
                byWord.add(p);
            }
        }
        List<Product> hits = new ArrayList<>();
        for (Product p : byWord) {
            double fp = p.finalPrice();
            if ((category <= 0 || inCategory(p, category)) && (brand <= 0 || p.manufacturer_id == brand)
                    && (min <= 0 || fp >= min) && (max <= 0 || fp <= max) && matchesTags(p, tags)) {
                hits.add(p);
            }
        }
        switch (r.i("sort", 1)) {
            case 2:
                hits.sort(Comparator.comparingInt((Product p) -> -p.sales));
                break;
            case 3:
                hits.sort(Comparator.comparingDouble(Product::finalPrice));
                break;
            case 4:
                hits.sort(Comparator.comparingDouble((Product p) -> -p.finalPrice()));
                break;
            default:
                break;
        }
        int from = Math.max(0, Math.min(r.i("cursor", 0), hits.size()));
        int to = Math.min(hits.size(), from + 10);
        JsonArray cats = new JsonArray();
        for (Category c : d.categories) {
            JsonArray kids = new JsonArray();
            boolean any = false;
            for (Category k : c.children) {
                boolean has = false;
                for (Product p : byWord) {
                    has |= p.category_id == k.id && (brand <= 0 || p.manufacturer_id == brand);
                }
                if (has) {
                    any = true;
                    kids.add(obj("category_id", String.valueOf(k.id), "name", k.name, "is_selected", k.id == category));
                }
            }
            if (any) {
                cats.add(obj("category_id", String.valueOf(c.id), "name", c.name, "title", c.name,
                        "is_selected", c == top(category), "data", kids));
            }
        }
        JsonArray brandFacet = new JsonArray();
        for (Brand b : brands.values()) {
            boolean has = false;
            for (Product p : byWord) {
                has |= p.manufacturer_id == b.manufacturer_id && (category <= 0 || inCategory(p, category));
            }
            if (has) {
                brandFacet.add(obj("manufacturer_id", String.valueOf(b.manufacturer_id), "name", b.name, "title", b.name,
                        "image", s.img(b.image), "is_selected", b.manufacturer_id == brand));
            }
        }
        return obj("categories", obj("title", "分类", "data", cats), "brands", obj("title", "品牌", "data", brandFacet),
                "cursor", to < hits.size() ? String.valueOf(to) : "", "products", cards(s, hits.subList(from, to), "search"));
    }

    /** tags: groups split by ";", names in a group by ","; a product needs one name of every group. */
    private static boolean matchesTags(Product p, String tags) {
        if (tags.isEmpty() || "null".equals(tags)) {
            return true;
        }
        for (String group : tags.split(";")) {
            boolean any = false;
            for (String name : group.split(",")) {
                any |= name.trim().isEmpty() || p.attrs.contains(name.trim());
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
