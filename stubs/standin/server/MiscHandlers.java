package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the remaining endpoints of the app's API server (see ApiServer): agents ("agents",
 * the shops that sell for a shop, with their figures) and invitations, consignment and proxy
 * prices ("consignments"), wholesale entries ("wholesaleProducts", status 10 on offer / 30
 * stopped), IM quick replies ("quickReplies"), and the branch stores ("stores") with their
 * figures counted from the stored orders.
 */
class MiscHandlers {

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        // ---- agents ----
        h.put("/stats/statsAppAgentIncrease", r -> {
            long shopId = Rows.shopId(s, r);
            JsonArray agents = Rows.where(s, "agents", a -> Rows.is(a, "shopId", shopId));
            JsonObject paid = new JsonObject();
            long orders = 0, money = 0, products = 0, users = 0, next = 0;
            for (JsonElement e : agents) {
                JsonObject a = e.getAsJsonObject();
                orders += Rows.num(a, "agentOrderCount");
                money += Rows.num(a, "agentOrderMoneyCount");
                products += Rows.num(a, "agentOrderProductCount");
                users += Rows.num(a, "agentOrderCount") > 0 ? 1 : 0;
                next += Rows.str(a, "agentLevel").equals("1") ? 1 : 0;
            }
            paid.addProperty("orderCount", orders);
            paid.addProperty("moneyCount", money);
            paid.addProperty("userCount", users);
            paid.addProperty("orderProductCount", products);
            JsonObject result = Rows.result("agentPaidOrder", paid);
            result.addProperty("allUserAgentCount", agents.size());
            result.addProperty("nextUserAgentCount", next);
            return result;
        });
        h.put("/stats/statsAppAgentSaleList", r -> {
            long shopId = Rows.shopId(s, r);
            String field = r.get("field");
            Comparator<JsonObject> by = field.endsWith("Time") || field.isEmpty() ? Comparator.comparing((JsonObject a) -> Rows.str(a, field))
                    : Comparator.comparingLong((JsonObject a) -> Rows.num(a, field));
            return ApiServer.page(Rows.sorted(Rows.where(s, "agents", a -> Rows.is(a, "shopId", shopId)),
                    r.get("sort").equals("asc") ? by : by.reversed()), r);
        });
        h.put("/stats/statsAppAgentDetail", r -> {
            long shopId = Rows.shopId(s, r);
            for (JsonElement e : Rows.where(s, "agents", a -> Rows.is(a, "shopId", shopId) && Rows.str(a, "agentPartnerShopId").equals(r.get("partnerShopId")))) {
                return e;
            }
            throw new ApiServer.Fail("代理不存在");
        });
        h.put("/shop/genCode", r -> {
            JsonObject shop = s.shopOf(s.user(r));
            if (!shop.has("inviteCode")) {
                shop.addProperty("inviteCode", ShopHandlers.inviteCode(shop));
            }
            return Rows.result("inviteCode", Rows.str(shop, "inviteCode"));
        });
        h.put("/user/partner/inviteMember", r -> {
            JsonObject shop = s.shopOf(s.user(r));
            return Rows.result("shareUrl", s.baseUrl + "invite?shopId=" + Rows.str(shop, "id"));
        });

        // ---- consignment and proxy prices ----
        h.put("/product/ajaxListOnlineProxy", r -> {
            long shopId = Rows.shopId(s, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : Rows.where(s, "consignments", c -> Rows.is(c, "shopId", shopId) && Rows.is(c, "channel", Rows.num(r, "channel", 0)))) {
                JsonObject p = s.find("goods", "id", Rows.str(e.getAsJsonObject(), "productId"));
                if (p != null && (Rows.num(r, "ptype", 0) == 0 || Rows.is(p, "ptype", Rows.num(r, "ptype", 0)))) {
                    JsonObject row = p.deepCopy();
                    row.addProperty("isProxyPartnerProduct", true);
                    row.add("skuList", e.getAsJsonObject().get("skuSettings"));
                    out.add(row);
                }
            }
            // the link the shop's recruiting slogan is shared with
            JsonObject result = ApiServer.page(out, r);
            result.addProperty("shareInviteUrl", s.baseUrl + "invite?shopId=" + shopId);
            return result;
        });
        h.put("/partner/ajaxRewardSave", r -> {
            JsonObject c = consignment(s, Rows.shopId(s, r), Rows.num(r, "id", 0), Rows.num(r, "channel", 50));
            c.add("skuSettings", Rows.json(r.get("skuSettings")));
            return null;
        });
        h.put("/partner/ajaxDelete", r -> {
            long shopId = Rows.shopId(s, r);
            if (Rows.remove(s, "consignments", c -> Rows.is(c, "shopId", shopId) && Rows.is(c, "productId", Rows.num(r, "id", 0))
                    && Rows.is(c, "channel", Rows.num(r, "channel", 50))) == 0) {
                throw new ApiServer.Fail("该商品没有代销");
            }
            return null;
        });
        // agent prices: the goods of the shop with their agent setting ("consignments", channel 60)
        h.put("/agent/productList", r -> {
            long shopId = Rows.shopId(s, r);
            long status = Rows.num(r, "status", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : Rows.where(s, "goods", g -> Rows.is(g, "shopId", shopId) && Rows.str(g, "title").contains(r.get("keyword")))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                boolean agent = agentSetting(s, shopId, Rows.num(row, "id")) != null;
                if (status == -1 || status == (agent ? 1 : 0)) {
                    row.addProperty("isAgent", agent);
                    out.add(row);
                }
            }
            return ApiServer.page(out, r);
        });
        h.put("/agent/productSetting", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject product = Rows.byId(s, "goods", Rows.num(r, "productId", 0), "商品不存在").deepCopy();
            JsonObject c = agentSetting(s, shopId, Rows.num(product, "id"));
            product.addProperty("isAgent", c != null);
            // one row per SKU: its prices, with the saved setting of that SKU on top
            JsonArray rows = new JsonArray();
            for (JsonElement e : product.has("skuList") ? product.getAsJsonArray("skuList") : new JsonArray()) {
                JsonObject sku = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("shopId", shopId);
                row.add("productId", product.get("id"));
                row.add("skuId", sku.get("id"));
                row.add("skuSpecs", sku.get("specs"));
                row.add("skuSpecsName", sku.has("specsName") ? sku.get("specsName") : sku.get("specs"));
                row.add("price", sku.get("price"));
                row.add("settlementPrice", sku.get("settlementPrice"));
                for (JsonElement saved : c == null ? new JsonArray() : c.getAsJsonArray("skuSettings")) {
                    if (Rows.num(saved.getAsJsonObject(), "skuId") == Rows.num(sku, "id")) {
                        saved.getAsJsonObject().entrySet().forEach(f -> row.add(f.getKey(), f.getValue()));
                    }
                }
                rows.add(row);
            }
            product.add("agentProduct", rows);
            JsonObject proportion = new JsonObject();
            proportion.addProperty("firstAgentProportion", 40);
            proportion.addProperty("secondAgentProportion", 30);
            proportion.addProperty("firstLevelProportion", 20);
            proportion.addProperty("secondLevelProportion", 10);
            JsonObject result = Rows.result("product", product);
            result.addProperty("feeRate", 5);
            result.add("agentAutomaticProportion", proportion);
            return result;
        });
        h.put("/agent/saveProductSetting", r -> {
            JsonArray skus = Rows.json(r.get("skus"));
            for (JsonElement e : skus) {
                if (Rows.num(e.getAsJsonObject(), "price") <= 0) {
                    throw new ApiServer.Fail("请设置代理价");
                }
            }
            consignment(s, Rows.shopId(s, r), Rows.num(r, "id", 0), 60).add("skuSettings", skus);
            s.find("goods", "id", r.get("id")).addProperty("isAgentPartnerProduct", true);
            return null;
        });
        h.put("/agent/cancelProductSetting", r -> {
            long shopId = Rows.shopId(s, r);
            if (Rows.remove(s, "consignments", c -> Rows.is(c, "shopId", shopId) && Rows.is(c, "productId", Rows.num(r, "id", 0)) && Rows.is(c, "channel", 60)) == 0) {
                throw new ApiServer.Fail("该商品没有设置代理价");
            }
            s.find("goods", "id", r.get("id")).addProperty("isAgentPartnerProduct", false);
            return null;
        });
        h.put("/vipProduct/deleteByProduct", r -> {
            JsonObject g = Rows.byId(s, "goods", Rows.num(r, "productId", 0), "商品不存在");
            if (!Rows.is(g, "shopId", Rows.shopId(s, r))) {
                throw new ApiServer.Fail("商品不存在");
            }
            g.addProperty("isVipProduct", false);
            return null;
        });

        // ---- wholesale ----
        h.put("/wholesale/listGoods", r -> {
            long shopId = Rows.shopId(s, r);
            return ApiServer.page(Rows.where(s, "wholesaleProducts", w -> Rows.is(w, "shopId", shopId)), r);
        });
        h.put("/wholesale/editGoods", r -> {
            JsonObject result = Rows.result("model", Rows.byId(s, "wholesaleProducts", Rows.num(r, "id", 0), "批货信息不存在"));
            result.addProperty("feeRate", 5);
            return result;
        });
        h.put("/wholesale/saveGoods", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject w = Rows.num(r, "model.id", 0) == 0 ? null : Rows.byId(s, "wholesaleProducts", Rows.num(r, "model.id", 0), "批货信息不存在");
            if (w == null) {
                JsonObject p = Rows.byId(s, "goods", Rows.num(r, "model.productId", 0), "商品不存在");
                w = Rows.add(s, "wholesaleProducts");
                w.addProperty("shopId", shopId);
                w.addProperty("productId", Rows.num(p, "id"));
                w.addProperty("productTitle", Rows.str(p, "title"));
                w.addProperty("productMainThumbnail", Rows.str(p, "mainThumbnail"));
                w.addProperty("status", 10);
                JsonArray skus = new JsonArray();
                for (JsonElement e : p.has("skuList") ? p.getAsJsonArray("skuList") : new JsonArray()) {
                    JsonObject sku = new JsonObject();
                    sku.add("sku", e);
                    sku.addProperty("specName", specName(p, Rows.str(e.getAsJsonObject(), "specs")));
                    skus.add(sku);
                }
                w.add("goodsSkuList", skus);
            }
            // goodsSkus: [{skuId, price, limitBuyQuantity, limitBuyQuantityMultiple}] onto the entry's SKUs
            for (JsonElement e : Rows.json(r.get("goodsSkus"))) {
                JsonObject sent = e.getAsJsonObject();
                for (JsonElement g : w.getAsJsonArray("goodsSkuList")) {
                    JsonObject sku = g.getAsJsonObject();
                    if (Rows.num(sku.getAsJsonObject("sku"), "id") == Rows.num(sent, "skuId")) {
                        sent.entrySet().forEach(f -> sku.add(f.getKey(), f.getValue()));
                    }
                }
            }
            w.addProperty("title", r.get("model.title").isEmpty() ? Rows.str(w, "productTitle") : r.get("model.title"));
            w.addProperty("limitExcludeDistricts", r.get("model.limitExcludeDistricts"));
            w.addProperty("updateTime", ApiServer.now());
            return null;
        });
        // the product's retail (zhipi) entry with its SKUs and its group (tuanpi) entries, one per SKU
        h.put("/wholesale/editInfo", r -> {
            long shopId = Rows.shopId(s, r);
            long productId = Rows.num(Rows.byId(s, "goods", Rows.num(r, "productId", 0), "商品不存在"), "id");
            JsonObject result = new JsonObject();
            result.addProperty("goodsFeeRate", 5);
            result.addProperty("goodsLimitSupplyPriceLessThenSkuPriceRate", 90);
            result.addProperty("infoFeeRate", 5);
            result.addProperty("infoLimitSupplyPriceLessThenSkuPriceRate", 80);
            for (JsonElement e : Rows.where(s, "wholesaleGoods", w -> Rows.is(w, "shopId", shopId) && Rows.is(w, "productId", productId))) {
                result.add("goods", e);
            }
            result.add("infoList", Rows.where(s, "wholesaleInfos", w -> Rows.is(w, "shopId", shopId) && Rows.is(w, "productId", productId)));
            return result;
        });
        // type 0: skus are the retail entry's, secondSkus the group entries; type 1 the other way round
        h.put("/wholesale/saveInfo", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject product = Rows.byId(s, "goods", Rows.num(r, "productId", 0), "商品不存在");
            boolean retailFirst = Rows.num(r, "type", 0) == 0;
            JsonArray retail = wholesaleSkus(product, Rows.json(retailFirst ? r.get("skus") : r.get("secondSkus")));
            JsonArray group = wholesaleSkus(product, Rows.json(retailFirst ? r.get("secondSkus") : r.get("skus")));
            long productId = Rows.num(product, "id");
            Rows.remove(s, "wholesaleGoods", w -> Rows.is(w, "shopId", shopId) && Rows.is(w, "productId", productId));
            Rows.remove(s, "wholesaleInfos", w -> Rows.is(w, "shopId", shopId) && Rows.is(w, "productId", productId));
            if (retail.size() > 0) {
                JsonObject w = Rows.add(s, "wholesaleGoods");
                w.addProperty("shopId", shopId);
                w.addProperty("productId", productId);
                w.add("title", product.get("title"));
                w.add("image", product.get("mainThumbnail"));
                w.addProperty("status", 10);
                w.add("skuList", retail);
            }
            for (JsonElement e : group) {
                JsonObject w = Rows.add(s, "wholesaleInfos");
                e.getAsJsonObject().entrySet().forEach(f -> w.add(f.getKey(), f.getValue()));
                w.addProperty("shopId", shopId);
                w.add("title", product.get("title"));
                w.add("image", product.get("mainThumbnail"));
                w.addProperty("status", 10);
            }
            product.addProperty("isWholesaleGoods", retail.size() > 0);
            product.addProperty("isWholesaleInfo", group.size() > 0);
            return null;
        });
        ApiServer.Handler stop = r -> wholesaleStatus(s, r, 30);
        h.put("/wholesale/stopGoods", stop);
        h.put("/wholesale/stopInfo", stop);
        h.put("/wholesale/startGoods", r -> wholesaleStatus(s, r, 10));
        h.put("/wholesale/deleteGoods", r -> {
            long shopId = Rows.shopId(s, r);
            // the app sends the ids as a JSON array (["2"])
            java.util.List<Long> ids = GoodsHandlers.ids(r.get("ids"));
            Rows.remove(s, "wholesaleProducts", w -> Rows.is(w, "shopId", shopId) && ids.contains(Rows.num(w, "id")));
            return null;
        });

        // ---- IM quick replies and user infos ----
        h.put("/im/quickReplays", r -> {
            long uid = Rows.num(s.user(r), "id");
            JsonArray out = new JsonArray();
            for (JsonElement e : Rows.where(s, "quickReplies", q -> Rows.is(q, "userId", uid))) {
                out.add(ApiServer.without(e.getAsJsonObject(), "userId", "createTime"));
            }
            return Rows.result("userReplays", out);
        });
        h.put("/im/addNewReplay", r -> {
            long uid = Rows.num(s.user(r), "id");
            if (r.get("content").trim().isEmpty()) {
                throw new ApiServer.Fail("请输入回复内容");
            }
            JsonObject q = Rows.add(s, "quickReplies");
            q.addProperty("userId", uid);
            q.addProperty("content", r.get("content"));
            return null;
        });
        // status 99 deletes the reply, any other status keeps it with the new content
        h.put("/im/updateReplay", r -> {
            long uid = Rows.num(s.user(r), "id");
            JsonObject q = Rows.byId(s, "quickReplies", Rows.num(r, "id", 0), "回复不存在");
            if (!Rows.is(q, "userId", uid)) {
                throw new ApiServer.Fail("回复不存在");
            }
            if (Rows.num(r, "status", 10) == 99) {
                Rows.remove(s, "quickReplies", o -> o == q);
            } else {
                q.addProperty("content", r.get("content"));
            }
            return null;
        });
        h.put("/im/getUserInfos", r -> {
            s.user(r);
            JsonArray users = new JsonArray();
            for (String accid : r.get("accids").split(",")) {
                JsonObject u = s.find("users", "netsea_from_accid", accid.trim());
                if (u != null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("accid", accid.trim());
                    info.add("nickname", u.get("nickname"));
                    info.add("avatar", u.get("avatar"));
                    users.add(info);
                }
            }
            return Rows.result("users", users);
        });

        // ---- branch stores and their figures ----
        h.put("/store/list", r -> {
            long shopId = Rows.shopId(s, r);
            return ApiServer.page(Rows.where(s, "stores", st -> Rows.is(st, "parentShopId", shopId) && Rows.str(st, "shopName").contains(r.get("shopName"))), r);
        });
        h.put("/stats/storeSummaryList", r -> {
            long shopId = Rows.shopId(s, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : Rows.where(s, "stores", st -> Rows.is(st, "parentShopId", shopId))) {
                JsonObject st = e.getAsJsonObject();
                JsonObject row = figures(s, Rows.num(st, "shopId"));
                for (String f : new String[]{"shopId", "shopName", "address", "communityId"}) {
                    row.add(f, st.get(f));
                }
                out.add(row);
            }
            return ApiServer.page(out, r);
        });
        h.put("/stats/storeTotalSummary", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject total = new JsonObject();
            Set<String> customers = new HashSet<>(), today = new HashSet<>();
            for (JsonElement e : Rows.where(s, "stores", st -> Rows.is(st, "parentShopId", shopId))) {
                long store = Rows.num(e.getAsJsonObject(), "shopId");
                add(total, figures(s, store));
                customers.addAll(buyers(s, store, ""));
                today.addAll(buyers(s, store, ApiServer.day(0)));
            }
            JsonObject head = figures(s, shopId);
            for (String f : new String[]{"OrderCount", "OrderMoneyCount", "CustomerCount"}) {
                total.add("headOffice" + f, head.get(Character.toLowerCase(f.charAt(0)) + f.substring(1)));
                total.add("todayHeadOffice" + f, head.get("today" + f));
            }
            total.addProperty("customerCount", customers.size());
            total.addProperty("todayCustomerCount", today.size());
            return total;
        });
    }

    private static JsonObject agentSetting(ApiServer s, long shopId, long productId) {
        for (JsonElement e : Rows.where(s, "consignments", c -> Rows.is(c, "shopId", shopId) && Rows.is(c, "productId", productId) && Rows.is(c, "channel", 60))) {
            return e.getAsJsonObject();
        }
        return null;
    }

    /** The sent wholesale SKUs, each with its product SKU's price and specs; the supply price in cents, below the SKU's price. */
    private static JsonArray wholesaleSkus(JsonObject product, JsonArray sent) {
        for (JsonElement e : sent) {
            JsonObject w = e.getAsJsonObject();
            JsonObject sku = null;
            for (JsonElement k : product.has("skuList") ? product.getAsJsonArray("skuList") : new JsonArray()) {
                sku = Rows.num(k.getAsJsonObject(), "id") == Rows.num(w, "skuId") ? k.getAsJsonObject() : sku;
            }
            if (sku == null) {
                throw new ApiServer.Fail("商品规格不存在");
            }
            if (Rows.num(w, "supplyPrice") <= 0 || Rows.num(w, "supplyPrice") > Rows.num(sku, "price")) {
                throw new ApiServer.Fail("批发价须大于0且不高于售价");
            }
            w.addProperty("supplyPrice", Rows.num(w, "supplyPrice"));
            w.add("productId", product.get("id"));
            w.add("skuPrice", sku.get("price"));
            w.add("price", sku.get("price"));
            w.add("specs", sku.get("specs"));
        }
        return sent;
    }

    private static JsonObject consignment(ApiServer s, long shopId, long productId, long channel) {
        Rows.byId(s, "goods", productId, "商品不存在");
        for (JsonElement e : Rows.where(s, "consignments", c -> Rows.is(c, "shopId", shopId) && Rows.is(c, "productId", productId) && Rows.is(c, "channel", channel))) {
            return e.getAsJsonObject();
        }
        JsonObject c = Rows.add(s, "consignments");
        c.addProperty("shopId", shopId);
        c.addProperty("productId", productId);
        c.addProperty("channel", channel);
        return c;
    }

    /** Sets the status of the entry named by id, or of the entries of the product named by productId. */
    private static Object wholesaleStatus(ApiServer s, ApiServer.Req r, int status) {
        long shopId = Rows.shopId(s, r);
        JsonArray rows = Rows.where(s, "wholesaleProducts", w -> Rows.is(w, "shopId", shopId)
                && (r.params.containsKey("id") ? Rows.str(w, "id").equals(r.get("id")) : Rows.str(w, "productId").equals(r.get("productId"))));
        if (rows.size() == 0) {
            throw new ApiServer.Fail("批货信息不存在");
        }
        rows.forEach(w -> w.getAsJsonObject().addProperty("status", status));
        return null;
    }

    /** The paid-order figures of one shop (money in yuan): all, and today's. */
    private static JsonObject figures(ApiServer s, long shopId) {
        JsonObject f = new JsonObject();
        String today = ApiServer.day(0);
        long orders = 0, todayOrders = 0, refunds = 0, todayRefunds = 0;
        double money = 0, todayMoney = 0, refundMoney = 0, todayRefundMoney = 0;
        for (JsonElement e : Rows.where(s, "orders", o -> Rows.is(o, "shopId", shopId) && !Rows.is(o, "status", 10) && !Rows.is(o, "status", 50))) {
            JsonObject o = e.getAsJsonObject();
            boolean isToday = Rows.str(o, "createTime").startsWith(today);
            double yuan = Rows.num(o, "amount") / 100.0;
            orders++;
            money += yuan;
            todayOrders += isToday ? 1 : 0;
            todayMoney += isToday ? yuan : 0;
            if (Rows.is(o, "status", 60) || Rows.str(o, "refunding").equals("true")) {
                refunds++;
                refundMoney += yuan;
                todayRefunds += isToday ? 1 : 0;
                todayRefundMoney += isToday ? yuan : 0;
            }
        }
        f.addProperty("orderCount", orders);
        f.addProperty("orderMoneyCount", money);
        f.addProperty("todayOrderCount", todayOrders);
        f.addProperty("todayOrderMoneyCount", todayMoney);
        f.addProperty("refundOrderCount", refunds);
        f.addProperty("refundOrderMoneyCount", refundMoney);
        f.addProperty("todayRefundOrderCount", todayRefunds);
        f.addProperty("todayRefundOrderMoneyCount", todayRefundMoney);
        f.addProperty("customerCount", buyers(s, shopId, "").size());
        f.addProperty("todayCustomerCount", buyers(s, shopId, today).size());
        return f;
    }

    private static Set<String> buyers(ApiServer s, long shopId, String day) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : Rows.where(s, "orders", o -> Rows.is(o, "shopId", shopId) && !Rows.is(o, "status", 10)
                && !Rows.is(o, "status", 50) && Rows.str(o, "createTime").startsWith(day))) {
            ids.add(Rows.str(e.getAsJsonObject(), "buyerId"));
        }
        return ids;
    }

    /** Adds the order figures of one store onto the running total. */
    private static void add(JsonObject total, JsonObject f) {
        for (String k : new String[]{"orderCount", "orderMoneyCount", "todayOrderCount", "todayOrderMoneyCount"}) {
            double sum = (total.has(k) ? total.get(k).getAsDouble() : 0) + f.get(k).getAsDouble();
            if (k.endsWith("MoneyCount")) {
                total.addProperty(k, sum);
            } else {
                total.addProperty(k, (long) sum);
            }
        }
    }

    /** A goods SKU's specs ("specId:valueId##...") as the JSON map of spec name to value name the app shows. */
    static String specName(JsonObject goods, String specs) {
        JsonObject names = new JsonObject();
        JsonArray define = Rows.str(goods, "specDefine").isEmpty() ? new JsonArray()
                : com.google.gson.JsonParser.parseString(Rows.str(goods, "specDefine")).getAsJsonArray();
        for (String pair : specs.split("##")) {
            String[] ids = pair.split(":");
            for (JsonElement d : define) {
                for (JsonElement v : ids.length == 2 && Rows.num(d.getAsJsonObject(), "specId") == Long.parseLong(ids[0])
                        ? d.getAsJsonObject().getAsJsonArray("values") : new JsonArray()) {
                    if (Rows.num(v.getAsJsonObject(), "id") == Long.parseLong(ids[1])) {
                        names.add(Rows.str(d.getAsJsonObject(), "spec"), v.getAsJsonObject().get("name"));
                    }
                }
            }
        }
        return names.toString();
    }
}
