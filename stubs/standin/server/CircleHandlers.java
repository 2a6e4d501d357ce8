/*
 * Puts one lambda per request path into the server's handler map when register is called. Most
 * handlers first resolve the caller's shop, then filter the named row lists with predicates built
 * from request parameters, where an empty parameter usually drops that filter. Circle rows that
 * are sent back pass through circle(), which works on a deep copy and adds member and product
 * counts, and through sortCircles, which applies only the first orderBy parameter that is set. A
 * membership is looked up by shop and circle, and a supplied product by circle, type and product,
 * each taking the first matching row.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the circle (community) endpoints of the app's API server (see ApiServer): the
 * circle market, membership (apply, join, quit, dissolve), supply goods put into a circle, and the
 * fire sales. State: "circles", "circleMembers" (one row per shop and circle, roles 1 supply /
 * 2 distribute / 3 host, auditStatus 10/20/30), "circleProducts" (goods a shop supplies to a
 * circle, type 0 distribute / 1 batch), "fireSales"; goods are read from "goods" (the goods part's list).
 */
class CircleHandlers {

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        // getCircleMarket: filters title, canJoin (not a member yet), canSupply (approved as a
        // supplier), orderBy* (1 asc, 2 desc)
        h.put("/community/list", r -> {
            long shopId = Rows.shopId(s, r);
            JsonArray rows = Rows.where(s, "circles", c -> {
                JsonObject m = member(s, c, shopId);
                return Rows.is(c, "status", 10) && Rows.str(c, "title").contains(r.get("title"))
                        && !(r.get("canJoin").equals("1") && m != null)
                        && !(r.get("canSupply").equals("1") && (m == null || !Rows.is(m, "auditStatus", 20) || Rows.is(m, "roles", 2)));
            });
            JsonArray out = new JsonArray();
            for (JsonElement c : sortCircles(s, rows, r)) {
                out.add(circle(s, c.getAsJsonObject(), shopId));
            }
            return ApiServer.page(out, r);
        });
        // the circles my shop is an approved member of: filters title, filterMe (1 leaves out the
        // ones it hosts), nationwided, mode, supplied (1 those it supplies goods to, 0 the others)
        h.put("/community/mine", r -> {
            long shopId = Rows.shopId(s, r);
            JsonArray rows = Rows.where(s, "circles", c -> {
                JsonObject m = member(s, c, shopId);
                boolean supplies = Rows.where(s, "circleProducts", p -> Rows.is(p, "shopId", shopId) && Rows.is(p, "communityId", Rows.num(c, "id"))).size() > 0;
                return m != null && Rows.is(m, "auditStatus", 20) && Rows.is(c, "status", 10)
                        && Rows.str(c, "title").contains(r.get("title"))
                        && !(r.get("filterMe").equals("1") && Rows.is(c, "hostShopId", shopId))
                        && same(r, "nationwided", c) && same(r, "mode", c)
                        && (r.get("supplied").isEmpty() || r.get("supplied").equals(supplies ? "1" : "0"));
            });
            JsonArray out = new JsonArray();
            for (JsonElement c : sortCircles(s, rows, r)) {
                out.add(circle(s, c.getAsJsonObject(), shopId));
            }
            return ApiServer.page(out, r);
        });
        h.put("/community/detail", r -> Rows.result("community",
                circle(s, Rows.byId(s, "circles", Rows.num(r, "id", 0), "圈子不存在"), Rows.shopId(s, r))));
        h.put("/community/hoster/communityDissolveCodeGet", r -> {
            JsonObject user = s.user(r);
            hosted(s, r, Rows.num(user, "shopId"));
            return s.sendCode(Rows.str(user, "mobile"));
        });
        h.put("/community/hoster/communityDissolve", r -> {
            JsonObject user = s.user(r);
            JsonObject circle = hosted(s, r, Rows.num(user, "shopId"));
            s.checkCode(Rows.str(user, "mobile"), r.get("code"));
            circle.addProperty("status", 99);
            circle.addProperty("invalidTime", ApiServer.now());
            return null;
        });
        h.put("/community/member/edit", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject circle = Rows.byId(s, "circles", Rows.num(r, "communityId", 0), "圈子不存在");
            JsonObject result = Rows.result("community", circle(s, circle, shopId));
            result.add("model", member(s, circle, shopId));
            return result;
        });
        h.put("/community/member/save", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject circle = Rows.byId(s, "circles", Rows.num(r, "model.communityId", 0), "圈子不存在");
            if (r.get("model.contact").trim().isEmpty()) {
                throw new ApiServer.Fail("请填写联系方式");
            }
            JsonObject m = member(s, circle, shopId);
            if (m == null) {
                m = Rows.add(s, "circleMembers");
                m.addProperty("communityId", Rows.num(circle, "id"));
                m.addProperty("shopId", shopId);
                m.addProperty("shopName", Rows.str(s.shopOf(s.user(r)), "name"));
                m.addProperty("hoster", false);
                m.addProperty("status", 10);
            }
            m.addProperty("roles", Rows.num(r, "model.roles", 2));
            m.addProperty("contact", r.get("model.contact"));
            m.addProperty("remark", r.get("model.remark"));
            m.addProperty("auditStatus", 10);
            m.addProperty("commitTime", ApiServer.now());
            m.addProperty("commitCount", Rows.num(m, "commitCount") + 1);
            return Rows.result("currentMember", m);
        });
        h.put("/community/member/join", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject circle = Rows.byId(s, "circles", Rows.num(r, "communityId", 0), "圈子不存在");
            JsonObject m = member(s, circle, shopId);
            if (m == null) {
                m = Rows.add(s, "circleMembers");
                m.addProperty("communityId", Rows.num(circle, "id"));
                m.addProperty("shopId", shopId);
                m.addProperty("shopName", Rows.str(s.shopOf(s.user(r)), "name"));
                m.addProperty("hoster", false);
                m.addProperty("roles", 2);
                m.addProperty("status", 10);
                m.addProperty("auditStatus", 20);
                m.addProperty("auditTime", ApiServer.now());
            }
            return Rows.result("currentMember", m);
        });
        // getMyCircleList (form filters; roles 1: the circles it may supply, hosts included) and
        // getCircleApplyList (hoster, auditStatus): my memberships
        h.put("/community/member/communityList", r -> {
            long shopId = Rows.shopId(s, r);
            JsonArray mine = Rows.where(s, "circleMembers", m -> {
                JsonObject c = s.find("circles", "id", Rows.str(m, "communityId"));
                return c != null && Rows.is(m, "shopId", shopId)
                        && (r.get("hoster").isEmpty() || r.get("hoster").equals(Rows.str(m, "hoster")))
                        && matches(r, "auditStatus", m) && matches(r, "status", m)
                        && !(r.get("roles").equals("1") && Rows.is(m, "roles", 2))
                        && (r.get("communityStatus").isEmpty() ? !Rows.is(c, "status", 99) : r.get("communityStatus").equals(Rows.str(c, "status")))
                        && Rows.str(c, "title").contains(r.get("title"));
            });
            JsonArray circles = new JsonArray();
            for (JsonElement m : mine) {
                circles.add(s.find("circles", "id", Rows.str(m.getAsJsonObject(), "communityId")));
            }
            JsonArray out = new JsonArray();
            for (JsonElement c : sortCircles(s, circles, r)) {
                JsonObject m = member(s, c.getAsJsonObject(), shopId).deepCopy();
                m.add("community", circle(s, c.getAsJsonObject(), shopId));
                out.add(m);
            }
            return ApiServer.page(out, r);
        });
        h.put("/community/member/communityDelete", r -> {
            long shopId = Rows.shopId(s, r);
            Rows.remove(s, "circleMembers", m -> Rows.is(m, "shopId", shopId) && Rows.is(m, "communityId", Rows.num(r, "communityId", 0)));
            return null;
        });
        h.put("/community/member/communityQuit", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject circle = Rows.byId(s, "circles", Rows.num(r, "communityId", 0), "圈子不存在");
            if (Rows.is(circle, "hostShopId", shopId)) {
                throw new ApiServer.Fail("圈主不能退出圈子");
            }
            if (Rows.remove(s, "circleMembers", m -> Rows.is(m, "shopId", shopId) && Rows.is(m, "communityId", Rows.num(circle, "id"))) == 0) {
                throw new ApiServer.Fail("您不是该圈子的成员");
            }
            Rows.remove(s, "circleProducts", p -> Rows.is(p, "shopId", shopId) && Rows.is(p, "communityId", Rows.num(circle, "id")));
            return null;
        });
        h.put("/community/member/me", r -> {
            long shopId = Rows.shopId(s, r);
            int count = 0;
            long supply = 0;
            for (JsonElement e : Rows.where(s, "circleMembers", m -> Rows.is(m, "shopId", shopId) && Rows.is(m, "auditStatus", 20))) {
                count++;
                supply += Rows.num(e.getAsJsonObject(), "supplyOrderMoneyCount") + Rows.num(e.getAsJsonObject(), "supplyWholesaleOrderMoneyCount");
            }
            JsonObject result = new JsonObject();
            result.addProperty("myCommunityCount", count);
            result.addProperty("mySupplyAmount", supply);
            return result;
        });
        h.put("/community/member/detail", r -> {
            JsonObject circle = Rows.byId(s, "circles", Rows.num(r, "communityId", 0), "圈子不存在");
            JsonObject m = Rows.byId(s, "circleMembers", Rows.num(r, "id", 0), "成员不存在");
            JsonObject c = circle(s, circle, -1);
            c.add("currentMember", m);
            return Rows.result("community", c);
        });

        // ---- goods supplied to circles ----
        h.put("/community/product/pickList", r -> {
            long shopId = Rows.shopId(s, r);
            long cid = Rows.num(r, "communityId", 0);
            int type = Rows.num(r, "bizType", 60) == 61 ? 1 : 0;
            String from = r.get("createTimeFrom"), to = r.get("createTimeTo");
            return ApiServer.page(Rows.where(s, "goods", p -> Rows.is(p, "shopId", shopId) && Rows.is(p, "status", 10)
                    && Rows.str(p, "title").contains(r.get("title"))
                    && (from.isEmpty() || Rows.str(p, "createTime").compareTo(from) >= 0)
                    && (to.isEmpty() || Rows.str(p, "createTime").substring(0, 10).compareTo(to) <= 0)
                    && supplied(s, cid, type, Rows.num(p, "id")) == null), r);
        });
        h.put("/community/product/list", r -> {
            long shopId = Rows.shopId(s, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : Rows.where(s, "circleProducts", p -> Rows.is(p, "shopId", shopId)
                    && Rows.is(p, "communityId", Rows.num(r, "communityId", 0)) && same(r, "type", p) && matches(r, "status", p)
                    && matches(r, "auditStatus", p) && Rows.str(p, "productTitle").contains(r.get("title")))) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                // each SKU with the goods' stock; the distribute SKUs (type 0) are read as communitySkuList
                JsonObject product = s.find("goods", "id", Rows.str(p, "productId"));
                for (JsonElement sku : p.has("skuList") ? p.getAsJsonArray("skuList") : new JsonArray()) {
                    JsonObject held = product == null ? null : sku(product, Rows.num(sku.getAsJsonObject(), "skuId"));
                    sku.getAsJsonObject().addProperty("skuStock", Rows.num(held, "stock"));
                }
                if (Rows.is(p, "type", 0)) {
                    p.add("communitySkuList", p.get("skuList"));
                }
                out.add(p);
            }
            return ApiServer.page(out, r);
        });
        h.put("/community/product/edit", r -> {
            int type = (int) Rows.num(r, "type", 0);
            JsonObject model = r.get("id").equals("0") || r.get("id").isEmpty()
                    ? supplied(s, Rows.num(r, "communityId", 0), type, Rows.num(r, "productId", 0))
                    : Rows.byId(s, "circleProducts", Rows.num(r, "id", 0), "供货商品不存在");
            long productId = model == null ? Rows.num(r, "productId", 0) : Rows.num(model, "productId");
            JsonObject result = new JsonObject();
            result.addProperty("defaultFeeRate", 5);
            result.addProperty("defaultCommunityFeeRate", 2);
            result.add("model", model);
            result.add("product", Rows.byId(s, "goods", productId, "商品不存在"));
            // the product's distribute (type 0) and wholesale (type 1) records in this circle, 0 where there is none
            long cid = model == null ? Rows.num(r, "communityId", 0) : Rows.num(model, "communityId");
            result.addProperty("communityProductId", Rows.num(supplied(s, cid, 0, productId), "id"));
            result.addProperty("wholesaleId", Rows.num(supplied(s, cid, 1, productId), "id"));
            return result;
        });
        h.put("/community/product/save", r -> {
            long shopId = Rows.shopId(s, r);
            int type = (int) Rows.num(r, "type", 0);
            long cid = Rows.num(r, "communityId", 0);
            JsonObject product = Rows.byId(s, "goods", Rows.num(r, "productId", 0), "商品不存在");
            JsonArray skus = Rows.json(type == 0 ? r.get("distributeSkus") : r.get("batchSkus"));
            if (skus.size() == 0) {
                throw new ApiServer.Fail("请设置供货价");
            }
            JsonObject model = supplied(s, cid, type, Rows.num(product, "id"));
            if (model == null) {
                model = Rows.add(s, "circleProducts");
                model.addProperty("communityId", cid);
                model.addProperty("productId", Rows.num(product, "id"));
                model.addProperty("shopId", shopId);
                model.addProperty("type", type);
                model.addProperty("soldCount", 0);
            }
            for (JsonElement e : skus) {
                JsonObject sku = e.getAsJsonObject();
                sku.addProperty("communityProductId", Rows.num(model, "id"));
                sku.addProperty("communityId", cid);
                // a wholesale SKU's ladder prices come as a list and are read back as the string of a SupplySkuExt
                if (sku.has("ext") && sku.get("ext").isJsonArray()) {
                    JsonObject ext = new JsonObject();
                    ext.add("ladderPriceList", sku.get("ext"));
                    sku.addProperty("ext", ext.toString());
                }
            }
            model.addProperty("productTitle", Rows.str(product, "title"));
            model.addProperty("productThumbnail", Rows.str(product, "mainThumbnail"));
            model.addProperty("status", 10);
            model.addProperty("auditStatus", 20);
            model.addProperty("updateTime", ApiServer.now());
            model.add("skuList", skus);
            return Rows.result("model", model);
        });
        h.put("/community/product/delete", r -> {
            Rows.remove(s, "circleProducts", p -> Rows.is(p, "id", Rows.num(r, "id", 0)) && Rows.is(p, "shopId", Rows.shopId(s, r)));
            return null;
        });
        h.put("/community/product/stopSupply", r -> {
            JsonObject p = Rows.byId(s, "circleProducts", Rows.num(r, "id", 0), "供货商品不存在");
            if (!Rows.is(p, "shopId", Rows.shopId(s, r))) {
                throw new ApiServer.Fail("供货商品不存在");
            }
            p.addProperty("status", 99);
            return null;
        });
        // the circles I belong to that can take a copy of a supplied product
        h.put("/community/syncList", r -> {
            long shopId = Rows.shopId(s, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : Rows.where(s, "circleMembers", m -> Rows.is(m, "shopId", shopId) && Rows.is(m, "auditStatus", 20))) {
                JsonObject c = s.find("circles", "id", Rows.str(e.getAsJsonObject(), "communityId"));
                if (c != null && Rows.is(c, "status", 10) && same(r, "nationwided", c) && Rows.where(s, "circleProducts", p ->
                        Rows.is(p, "communityId", Rows.num(c, "id")) && Rows.is(p, "productId", Rows.num(r, "productId", 0))).size() == 0) {
                    out.add(circle(s, c, shopId));
                }
            }
            return ApiServer.page(out, r);
        });
        h.put("/community/product/sync", r -> {
            JsonObject source = Rows.byId(s, "circleProducts", Rows.num(r, "id", 0), "供货商品不存在");
            for (String cid : r.get("communityIds").split(",")) {
                if (cid.trim().isEmpty() || supplied(s, Long.parseLong(cid.trim()), (int) Rows.num(source, "type"), Rows.num(source, "productId")) != null) {
                    continue;
                }
                JsonObject copy = source.deepCopy();
                copy.addProperty("id", s.nextId("circleProducts"));
                copy.addProperty("communityId", Long.parseLong(cid.trim()));
                copy.addProperty("soldCount", 0);
                copy.addProperty("createTime", ApiServer.now());
                for (JsonElement sku : copy.getAsJsonArray("skuList")) {
                    sku.getAsJsonObject().addProperty("communityProductId", Rows.num(copy, "id"));
                    sku.getAsJsonObject().addProperty("communityId", Long.parseLong(cid.trim()));
                }
                s.list("circleProducts").add(copy);
            }
            return null;
        });

        // ---- fire sales (拼购) ----
        h.put("/fireSale/list", r -> {
            long shopId = Rows.shopId(s, r);
            // status 1 (已拼成): a team of the sale filled; 2 (未拼成): a team of it did not fill
            String status = r.get("status");
            JsonArray out = new JsonArray();
            for (JsonElement e : Rows.where(s, "fireSales", f -> Rows.is(f, "shopId", shopId)
                    && (status.equals("1") ? Rows.num(f, "teamCountSucc") > 0 : status.equals("2")
                    ? Rows.num(f, "teamCount") > Rows.num(f, "teamCountSucc") : matches(r, "status", f))
                    && Rows.str(f, "title").contains(r.get("keyword")))) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                // each SKU with the stock of the goods' SKU it sells
                JsonObject product = s.find("goods", "id", Rows.str(f, "productId"));
                for (JsonElement sku : f.has("skuList") ? f.getAsJsonArray("skuList") : new JsonArray()) {
                    JsonObject held = product == null ? null : sku(product, Rows.num(sku.getAsJsonObject(), "skuId"));
                    sku.getAsJsonObject().addProperty("stock", Rows.num(held, "stock"));
                }
                out.add(f);
            }
            return ApiServer.page(out, r);
        });
        h.put("/fireSale/edit", r -> {
            JsonObject product = Rows.byId(s, "goods", Rows.num(r, "productId", 0), "商品不存在");
            JsonObject result = new JsonObject();
            result.addProperty("defaultFeeRate", 5);
            result.addProperty("defaultCommunityFeeRate", 2);
            result.add("model", s.find("fireSales", "productId", Rows.str(product, "id")));
            result.add("product", product);
            return result;
        });
        h.put("/fireSale/save", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject product = Rows.byId(s, "goods", Rows.num(r, "model.productId", 0), "商品不存在");
            if (Rows.num(r, "model.groupedSoldCount", 0) < 2) {
                throw new ApiServer.Fail("成团人数至少2人");
            }
            JsonObject f = s.find("fireSales", "productId", Rows.str(product, "id"));
            if (f == null) {
                f = Rows.add(s, "fireSales");
                f.addProperty("productId", Rows.num(product, "id"));
                f.addProperty("shopId", shopId);
                f.addProperty("status", 10);
                f.addProperty("soldCount", 0);
            }
            JsonArray skus = Rows.json(r.get("skuList"));
            long price = Long.MAX_VALUE;
            for (JsonElement e : skus) {
                e.getAsJsonObject().addProperty("infoId", Rows.num(f, "id"));
                // each SKU with the stock of the goods' SKU it sells (the app sends none)
                e.getAsJsonObject().addProperty("stock", Rows.num(sku(product, Rows.num(e.getAsJsonObject(), "skuId")), "stock"));
                price = Math.min(price, Rows.num(e.getAsJsonObject(), "supplyPrice"));
            }
            f.addProperty("title", Rows.str(product, "title"));
            f.addProperty("mainThumbnail", Rows.str(product, "mainThumbnail"));
            f.addProperty("price", skus.size() == 0 ? Rows.num(product, "price") : price);
            f.addProperty("groupedSoldCount", Rows.num(r, "model.groupedSoldCount", 0));
            f.addProperty("groupingMinutes", Rows.num(r, "model.groupingMinutes", 0));
            f.addProperty("updateTime", ApiServer.now());
            f.add("skuList", skus);
            return Rows.result("model", f);
        });
        h.put("/fireSale/deleteByProduct", r -> {
            long shopId = Rows.shopId(s, r);
            Rows.remove(s, "fireSales", f -> Rows.is(f, "shopId", shopId) && Rows.is(f, "productId", Rows.num(r, "productId", 0)));
            return null;
        });
        h.put("/fireSale/delete", r -> {
            long shopId = Rows.shopId(s, r);
            Set<String> ids = new HashSet<>();
            for (String id : r.get("ids").split(",")) {
                ids.add(id.trim());
            }
            Rows.remove(s, "fireSales", f -> Rows.is(f, "shopId", shopId) && ids.contains(Rows.str(f, "id")));
            return null;
        });
        // the circles that carry the product
        h.put("/fireSale/communityList", r -> {
            JsonArray out = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement e : Rows.where(s, "circleProducts", p -> Rows.is(p, "productId", Rows.num(r, "productId", 0)))) {
                JsonObject c = s.find("circles", "id", Rows.str(e.getAsJsonObject(), "communityId"));
                if (c != null && seen.add(Rows.str(c, "id"))) {
                    JsonObject row = new JsonObject();
                    row.add("communityLogo", c.get("logo"));
                    row.add("communityTitle", c.get("title"));
                    row.add("communitySubTitle", c.get("subTitle"));
                    out.add(row);
                }
            }
            return ApiServer.page(out, r);
        });
    }

    /** True when the request leaves the filter out (or sends 0 or -1: any) or the row has the asked value. */
    private static boolean matches(ApiServer.Req r, String name, JsonObject row) {
        return r.get(name).isEmpty() || r.get(name).equals("0") || r.get(name).equals("-1") || same(r, name, row);
    }

    /** True when the request leaves the filter out or the row has exactly the asked value. */
    private static boolean same(ApiServer.Req r, String name, JsonObject row) {
        return r.get(name).isEmpty() || Rows.num(r, name, 0) == Rows.num(row, name);
    }

    /** The circle the user's shop hosts, named by the request's id. */
    private static JsonObject hosted(ApiServer s, ApiServer.Req r, long shopId) {
        JsonObject circle = Rows.byId(s, "circles", Rows.num(r, "id", 0), "圈子不存在");
        if (!Rows.is(circle, "hostShopId", shopId)) {
            throw new ApiServer.Fail("只有圈主可以解散圈子");
        }
        return circle;
    }

    private static JsonObject member(ApiServer s, JsonObject circle, long shopId) {
        for (JsonElement e : Rows.where(s, "circleMembers", m -> Rows.is(m, "shopId", shopId) && Rows.is(m, "communityId", Rows.num(circle, "id")))) {
            return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject sku(JsonObject product, long skuId) {
        for (JsonElement e : product.has("skuList") ? product.getAsJsonArray("skuList") : new JsonArray()) {
            if (Rows.num(e.getAsJsonObject(), "id") == skuId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject supplied(ApiServer s, long communityId, int type, long productId) {
        for (JsonElement e : Rows.where(s, "circleProducts", p -> Rows.is(p, "communityId", communityId)
                && Rows.is(p, "type", type) && Rows.is(p, "productId", productId))) {
            return e.getAsJsonObject();
        }
        return null;
    }

    /** A copy of the circle with its counts worked out and, for shopId >= 0, that shop's membership. */
    private static JsonObject circle(ApiServer s, JsonObject stored, long shopId) {
        JsonObject c = stored.deepCopy();
        long id = Rows.num(c, "id");
        c.addProperty("supplyShopCount", Rows.where(s, "circleMembers", m -> Rows.is(m, "communityId", id)
                && Rows.is(m, "auditStatus", 20) && !Rows.is(m, "roles", 2)).size());
        c.addProperty("distributeShopCount", Rows.where(s, "circleMembers", m -> Rows.is(m, "communityId", id)
                && Rows.is(m, "auditStatus", 20) && Rows.is(m, "roles", 2)).size());
        c.addProperty("supplyProductCount", Rows.where(s, "circleProducts", p -> Rows.is(p, "communityId", id) && Rows.is(p, "status", 10)).size());
        if (shopId >= 0) {
            c.add("currentMember", member(s, stored, shopId));
        }
        return c;
    }

    private static JsonArray sortCircles(ApiServer s, JsonArray circles, ApiServer.Req r) {
        String[][] orders = {{"orderByCreateTime", "createTime"}, {"orderByMemberCount", "members"}, {"orderByProductCount", "supplyProductCount"}};
        for (String[] o : orders) {
            if (!r.get(o[0]).isEmpty()) {
                Comparator<JsonObject> by = o[1].equals("createTime") ? Comparator.comparing(c -> Rows.str(c, "createTime"))
                        : Comparator.comparingLong(c -> {
                            JsonObject full = circle(s, c, -1);
                            return o[1].equals("members") ? Rows.num(full, "supplyShopCount") + Rows.num(full, "distributeShopCount")
                                    : Rows.num(full, "supplyProductCount");
                        });
                return Rows.sorted(circles, r.get(o[0]).equals("2") ? by.reversed() : by);
            }
        }
        return circles;
    }
}
