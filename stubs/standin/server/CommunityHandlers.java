package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.Map;

/**
 * Stand-in for the community shop endpoints of the app's API server (see ApiServer): the coupon
 * centre, group buys and seckills with their notices, banners, the community shop's settings
 * (delivery, range, markers), the promotion place, and the area pickers. State: "coupons",
 * "shopCoupons", "communityProducts", "groupons", "seckills", "communityBanners",
 * "couponCategories", "communityConfigs" and "promotionSettings" (one per shop), "areas"
 * (provinces holding cities holding districts).
 */
class CommunityHandlers {

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        // filters catCode, keyword, shopName; sortKey with sortOrder 1 asc / 2 desc
        h.put("/community/couponCenter", r -> {
            s.user(r);
            JsonArray rows = Rows.where(s, "coupons", c -> (r.get("catCode").isEmpty() || r.get("catCode").equals(Rows.str(c, "catCode")))
                    && Rows.str(c, "title").contains(r.get("keyword")) && Rows.str(c, "shopName").contains(r.get("shopName")));
            if (!r.get("sortKey").isEmpty()) {
                Comparator<JsonObject> by = r.get("sortKey").equals("createTime") ? Comparator.comparing(c -> Rows.str(c, "createTime"))
                        : Comparator.comparingLong(c -> Rows.num(c, r.get("sortKey")));
                rows = Rows.sorted(rows, r.get("sortOrder").equals("2") ? by.reversed() : by);
            }
            return ApiServer.page(rows, r);
        });
        h.put("/community/groupon/list", r -> activities(s, r, "groupons", "title"));
        h.put("/community/seckill/list", r -> activities(s, r, "seckills", "productTitle"));
        h.put("/community/product/detail", r -> {
            s.user(r);
            return Rows.byId(s, "communityProducts", Rows.num(r, "id", 0), "商品不存在");
        });
        h.put("/community/shopCoupons", r -> {
            s.user(r);
            return ApiServer.page(Rows.where(s, "shopCoupons", c -> Rows.is(c, "shopId", Rows.num(r, "shopId", 0))
                    && Rows.num(c, "remainedQuantity") > 0), r);
        });
        h.put("/community/banners", r -> {
            s.user(r);
            return Rows.result("banners", s.list("communityBanners"));
        });
        h.put("/community/couponCategories", r -> {
            s.user(r);
            return Rows.result("catCodeArr", s.list("couponCategories"));
        });
        h.put("/community/groupon/notifyDetail", r -> {
            s.user(r);
            JsonObject g = Rows.byId(s, "groupons", Rows.num(r, "id", 0), "活动不存在");
            JsonObject result = new JsonObject();
            result.add("distributeName", g.get("distributeName"));
            result.add("distributeMobile", g.get("distributeMobile"));
            result.add("promotionList", g.get("promotionList"));
            JsonObject model = new JsonObject();
            model.add("name", g.get("title"));
            for (String f : new String[]{"price", "settlementPrice", "stock", "nextStartTime", "nextEndTime"}) {
                model.add(f, g.get(f));
            }
            result.add("model", model);
            return result;
        });
        h.put("/community/seckill/notifyDetail", r -> {
            s.user(r);
            JsonObject k = Rows.byId(s, "seckills", Rows.num(r, "id", 0), "活动不存在");
            JsonObject product = new JsonObject();
            for (String f : new String[]{"name", "distributeName", "distributeMobile", "startTime", "endTime", "stock", "price",
                    "subsidyPrice", "storeNames", "seckillPromotionList"}) {
                product.add(f, k.get(f));
            }
            return Rows.result("seckillProduct", product);
        });
        h.put("/community/wechatInfo", r -> {
            JsonObject shop = s.shopOf(s.user(r));
            JsonObject wechat = new JsonObject();
            wechat.add("tenantId", shop.get("tenantId"));
            wechat.add("name", shop.get("name"));
            JsonObject result = Rows.result("wechat", wechat);
            result.add("tenantId", shop.get("tenantId"));
            result.add("name", shop.get("name"));
            return result;
        });
        h.put("/community/shop/config", r -> {
            JsonObject c = config(s, Rows.shopId(s, r));
            return ApiServer.without(c, "shopId");
        });
        h.put("/community/shop/saveConfig", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject config = new JsonParser().parse(r.get("config")).getAsJsonObject();
            config.addProperty("shopId", shopId);
            config.addProperty("updateTime", ApiServer.now());
            config(s, shopId).add("config", config);
            if (!r.get("deliveryTimeList").isEmpty()) {
                config(s, shopId).add("deliveryTimeList", Rows.json(r.get("deliveryTimeList")));
            }
            return null;
        });
        // the places other shops have already marked near the marker's position [lng, lat]
        h.put("/community/shop/checkMarker", r -> {
            long shopId = Rows.shopId(s, r);
            double[] at = position(new JsonParser().parse(r.get("marker")).getAsJsonObject());
            JsonArray near = new JsonArray();
            for (JsonElement e : Rows.where(s, "communityConfigs", c -> !Rows.is(c, "shopId", shopId))) {
                collectNear(e.getAsJsonObject().get("config"), at, near);
            }
            return Rows.result("markers", near);
        });
        h.put("/community/promotion/setting", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject p = s.find("promotionSettings", "shopId", String.valueOf(shopId));
            return p == null ? Rows.result("promotionList", new JsonArray()) : ApiServer.without(p, "shopId");
        });
        h.put("/community/promotion/save", r -> {
            long shopId = Rows.shopId(s, r);
            if (Rows.num(r, "districtId", 0) == 0) {
                throw new ApiServer.Fail("请选择推广区域");
            }
            Rows.remove(s, "promotionSettings", p -> Rows.is(p, "shopId", shopId));
            JsonObject p = new JsonObject();
            p.addProperty("shopId", shopId);
            for (String f : new String[]{"provinceId", "cityId", "districtId"}) {
                p.addProperty(f, Rows.num(r, f, 0));
            }
            p.add("promotionList", Rows.json(r.get("promotionList")));
            s.list("promotionSettings").add(p);
            return null;
        });

        // ---- area pickers ----
        h.put("/area/getAreas", r -> Rows.result("provinces", s.list("areas")));
        h.put("/area/getProvinces", r -> Rows.result("provinceList", level(s.list("areas"), "cities")));
        h.put("/area/getCities", r -> {
            JsonObject p = s.find("areas", "id", r.get("provinceId"));
            return Rows.result("cityList", level(p == null ? new JsonArray() : p.getAsJsonArray("cities"), "districts"));
        });
        h.put("/area/getDistricts", r -> {
            for (JsonElement p : s.list("areas")) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                    if (Rows.str(c.getAsJsonObject(), "id").equals(r.get("cityId"))) {
                        return Rows.result("districtList", level(c.getAsJsonObject().getAsJsonArray("districts"), null));
                    }
                }
            }
            return Rows.result("districtList", new JsonArray());
        });
    }

    /** Group buys / seckills of a status (20 running, 10 not started), matched on the keyword. */
    private static Object activities(ApiServer s, ApiServer.Req r, String list, String title) {
        s.user(r);
        return ApiServer.page(Rows.where(s, list, a -> (Rows.num(r, "status", 0) == 0 || Rows.is(a, "status", Rows.num(r, "status", 0)))
                && Rows.str(a, title).contains(r.get("keyword"))), r);
    }

    /** The shop's stored settings, made empty on first use. */
    private static JsonObject config(ApiServer s, long shopId) {
        JsonObject c = s.find("communityConfigs", "shopId", String.valueOf(shopId));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("shopId", shopId);
            c.addProperty("memberChannel", 0);
            c.add("deliveryTimeList", new JsonArray());
            s.list("communityConfigs").add(c);
        }
        return c;
    }

    /** The areas of one level, each without the next level's list (hasChild tells whether it has one). */
    private static JsonArray level(JsonArray areas, String children) {
        JsonArray out = new JsonArray();
        for (JsonElement e : areas) {
            JsonObject a = ApiServer.without(e.getAsJsonObject(), "cities", "districts");
            a.addProperty("hasChild", children != null && e.getAsJsonObject().has(children) ? 1 : 0);
            out.add(a);
        }
        return out;
    }

    private static double[] position(JsonObject marker) {
        JsonArray p = marker.getAsJsonArray("position");
        return p == null || p.size() < 2 ? null : new double[]{p.get(0).getAsDouble(), p.get(1).getAsDouble()};
    }

    /** Adds every marker (an object with a position) in the tree that lies within about 1 km. */
    private static void collectNear(JsonElement tree, double[] at, JsonArray into) {
        if (tree == null || at == null) {
            return;
        }
        if (tree.isJsonPrimitive() && tree.getAsString().startsWith("{")) {
            collectNear(new JsonParser().parse(tree.getAsString()), at, into);
        } else if (tree.isJsonArray()) {
            tree.getAsJsonArray().forEach(e -> collectNear(e, at, into));
        } else if (tree.isJsonObject()) {
            double[] p = tree.getAsJsonObject().has("position") && tree.getAsJsonObject().get("position").isJsonArray()
                    ? position(tree.getAsJsonObject()) : null;
            if (p != null && Math.abs(p[0] - at[0]) < 0.01 && Math.abs(p[1] - at[1]) < 0.01) {
                into.add(tree);
            }
            tree.getAsJsonObject().entrySet().forEach(e -> collectNear(e.getValue(), at, into));
        }
    }
}
