package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the goods endpoints of the app's API server (see ApiServer): the shop's goods list
 * with its filters, publishing and editing, putting away / selling out / deleting, goods groups,
 * SKU prices and stock, and the publish categories. Goods are kept under "goods", groups under
 * "goodsGroups"; a goods item names its groups in "groupIds".
 */
class GoodsHandlers {

    static final int ONLINE = 10;
    static final int OFFLINE = 20;

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        h.put("/shop/asyncProducts", r -> {
            long shop = shopId(s, r);
            JsonArray rows = new JsonArray();
            for (JsonObject g : reversed(s.list("goods"))) {
                if (g.get("shopId").getAsLong() != shop
                        || positive(r, "status") && g.get("status").getAsInt() != Integer.parseInt(r.get("status"))
                        || !r.get("stock").isEmpty() && g.get("stock").getAsInt() != Integer.parseInt(r.get("stock"))
                        || !g.get("title").getAsString().contains(r.get("keyword"))
                        || positive(r, "groupId") && !ids(g.get("groupIds")).contains(Long.parseLong(r.get("groupId")))) {
                    continue;
                }
                rows.add(shared(s, g));
            }
            return ApiServer.page(rows, r);
        });
        h.put("/product/ajaxOnline", r -> {
            for (JsonObject g : mine(s, r, r.get("ids"))) {
                g.addProperty("status", ONLINE);
            }
            return new JsonObject();
        });
        h.put("/product/ajaxOffline", r -> {
            for (JsonObject g : mine(s, r, r.get("ids"))) {
                g.addProperty("status", OFFLINE);
            }
            return null;
        });
        h.put("/product/ajaxDeleteBatch", r -> {
            for (JsonObject g : mine(s, r, r.get("ids"))) {
                s.list("goods").remove(g);
            }
            return null;
        });
        h.put("/product/cancelAllAction", r -> {
            for (JsonObject g : mine(s, r, r.get("id"))) {
                for (String tag : new String[]{"isProxyPartnerProduct", "isAgentPartnerProduct", "isPartnerProduct",
                        "isWholesaleInfo", "isWholesaleGoods", "isVipProduct", "isGroupbuyProduct", "isPresaleProduct"}) {
                    g.addProperty(tag, false);
                }
            }
            return null;
        });
        h.put("/product/chooseCat", r -> {
            s.user(r);
            JsonObject result = new JsonObject();
            result.add("firstCatList", subCategories(s, ""));
            return result;
        });
        h.put("/product/ajaxChooseCatByParent", r -> {
            s.user(r);
            JsonObject result = new JsonObject();
            result.add("subCatList", subCategories(s, r.get("catCode")));
            return result;
        });
        h.put("/product/edit", r -> {
            JsonObject result = new JsonObject();
            String catCode = r.get("catCode");
            if (!r.get("productId").isEmpty()) {
                JsonObject g = mine(s, r, r.get("productId")).get(0);
                result.add("product", g);
                result.add("skuList", g.get("skuList"));
                result.addProperty("groupId", join(g.get("groupIds")));
                result.addProperty("startPrice", g.has("startPrice") ? g.get("startPrice").getAsLong() : 0);
                catCode = g.get("catCode").getAsString();
            } else {
                shopId(s, r);
            }
            JsonObject cat = new JsonObject();
            String codes = "", names = "";
            for (JsonObject c = s.find("categories", "code", catCode); c != null;
                 c = c.has("parentCode") ? s.find("categories", "code", c.get("parentCode").getAsString()) : null) {
                codes = c.get("code").getAsString() + (codes.isEmpty() ? "" : "##" + codes);
                names = c.get("name").getAsString() + (names.isEmpty() ? "" : "," + names);
                if (!result.has("feeRate")) {
                    result.add("feeRate", c.get("feeRate"));
                }
            }
            cat.addProperty("codes", codes);
            cat.addProperty("names", names);
            result.add("cat", cat);
            result.add("groupList", groups(s, r));
            result.add("logisticsList", s.list("logisticsTemplates"));
            result.add("specList", s.list("specList"));
            result.add("specValueMap", s.state.get("specValueMap"));
            return result;
        });
        h.put("/product/save", r -> {
            long shop = shopId(s, r);
            if (r.get("product.title").trim().isEmpty()) {
                throw new ApiServer.Fail("请输入商品名称");
            }
            if (r.get("imgs").isEmpty()) {
                throw new ApiServer.Fail("请上传商品图片");
            }
            JsonObject g;
            if (positive(r, "product.id")) {
                g = mine(s, r, r.get("product.id")).get(0);
            } else {
                g = new JsonObject();
                g.addProperty("id", s.nextId("goods"));
                g.addProperty("shopId", shop);
                g.addProperty("status", ONLINE);
                g.addProperty("soldCount", 0);
                g.addProperty("createTime", ApiServer.now());
                s.list("goods").add(g);
            }
            for (String f : new String[]{"title", "subtitle", "specDefine", "catCode", "description", "code"}) {
                g.addProperty(f, r.get("product." + f));
            }
            for (String f : new String[]{"startType", "expiredType", "price", "settlementPrice", "marketPrice", "stock",
                    "ptype", "logisticsId", "source"}) {
                g.addProperty(f, number(r, "product." + f));
            }
            g.addProperty("overseas", number(r, "product.overseas") == 1);
            g.addProperty("startPrice", number(r, "startPrice"));
            String[] imgs = r.get("imgs").split(",", 2);
            g.addProperty("mainThumbnail", imgs[0]);
            g.addProperty("thumbnails", imgs.length > 1 ? imgs[1] : "");
            JsonArray groupIds = new JsonArray();
            for (long id : ids(r.get("groupId"))) {
                groupIds.add(id);
            }
            g.add("groupIds", groupIds);
            JsonArray skus = new JsonArray();
            JsonArray old = g.has("skuList") ? g.getAsJsonArray("skuList") : new JsonArray();
            long skuId = nextSkuId(s);
            for (JsonElement e : new JsonParser().parse(r.get("skus").isEmpty() ? "[]" : r.get("skus")).getAsJsonArray()) {
                JsonObject sku = e.getAsJsonObject();
                JsonObject same = null;
                for (JsonElement o : old) {
                    if (sku.has("specs") && o.getAsJsonObject().get("specs").equals(sku.get("specs"))) {
                        same = o.getAsJsonObject();
                    }
                }
                sku.addProperty("id", same != null ? same.get("id").getAsLong() : skuId++);
                skus.add(sku);
            }
            if (skus.size() == 0) {
                // single-price goods (skus "[]") carry one SKU of their price and stock, kept under its id across edits
                JsonObject sku = new JsonObject();
                sku.addProperty("id", old.size() == 1 && Rows.str(old.get(0).getAsJsonObject(), "specs").isEmpty()
                        ? old.get(0).getAsJsonObject().get("id").getAsLong() : skuId++);
                sku.addProperty("code", r.get("product.code"));
                sku.addProperty("specs", "");
                for (String f : new String[]{"price", "settlementPrice", "stock"}) {
                    sku.add(f, g.get(f));
                }
                skus.add(sku);
            }
            g.add("skuList", skus);
            if (skus.size() > 0) {
                totals(g);
            }
            return null;
        });
        h.put("/product/detail", r -> {
            JsonObject g = mine(s, r, r.get("id")).get(0);
            JsonObject result = new JsonObject();
            result.add("product", shared(s, g));
            result.add("skuList", g.get("skuList"));
            result.add("shop", ShopHandlers.publicShop(s.shopOf(s.user(r))));
            return result;
        });
        h.put("/product/skuList", r -> {
            JsonObject g = mine(s, r, r.get("productId")).get(0);
            JsonObject result = new JsonObject();
            result.add("product", g);
            result.add("skuList", g.get("skuList"));
            return result;
        });
        h.put("/product/saveSkus", r -> {
            long shop = shopId(s, r);
            for (JsonElement e : new JsonParser().parse(r.get("skus")).getAsJsonArray()) {
                JsonObject change = e.getAsJsonObject();
                for (JsonElement ge : s.list("goods")) {
                    JsonObject g = ge.getAsJsonObject();
                    for (JsonElement se : g.has("skuList") && g.get("shopId").getAsLong() == shop
                            ? g.getAsJsonArray("skuList") : new JsonArray()) {
                        if (se.getAsJsonObject().get("id").getAsLong() == change.get("id").getAsLong()) {
                            for (String f : new String[]{"price", "settlementPrice", "stock"}) {
                                if (change.has(f)) {
                                    se.getAsJsonObject().add(f, change.get(f));
                                }
                            }
                            totals(g);
                        }
                    }
                }
            }
            return null;
        });
        h.put("/product/ajaxListGroup", r -> {
            JsonObject result = new JsonObject();
            result.add("groupList", groups(s, r));
            return result;
        });
        h.put("/product/ajaxLoadGroup", r -> {
            JsonObject result = new JsonObject();
            result.add("group", counted(s, group(s, r, r.get("id"))));
            return result;
        });
        h.put("/product/ajaxSaveGroup", r -> {
            long shop = shopId(s, r);
            String name = r.get("name").trim();
            if (name.isEmpty()) {
                throw new ApiServer.Fail("请输入分组名称");
            }
            for (JsonElement e : s.list("goodsGroups")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("shopId").getAsLong() == shop && o.get("name").getAsString().equals(name)
                        && !o.get("id").getAsString().equals(r.get("id"))) {
                    throw new ApiServer.Fail("分组名称已存在");
                }
            }
            JsonObject g;
            if (positive(r, "id")) {
                g = group(s, r, r.get("id"));
            } else {
                g = new JsonObject();
                g.addProperty("id", s.nextId("goodsGroups"));
                g.addProperty("shopId", shop);
                s.list("goodsGroups").add(g);
            }
            g.addProperty("name", name);
            JsonObject result = new JsonObject();
            result.add("group", counted(s, g));
            return result;
        });
        h.put("/product/ajaxDeleteGroup", r -> {
            JsonObject g = group(s, r, r.get("ids"));
            s.list("goodsGroups").remove(g);
            regroup(s, r, "", "", g.get("id").getAsString());
            return null;
        });
        h.put("/product/ajaxPutIntoGroup", r -> regroup(s, r, r.get("productIds"), r.get("groupId"), ""));
        h.put("/product/ajaxRemoveFromGroup", r -> regroup(s, r, r.get("productIds"), "", r.get("groupId")));
        h.put("/product/ajaxChangeGroup", r -> regroup(s, r, r.get("productIds"), r.get("groupId"), r.get("deleteGroupId")));
    }

    /** A copy of the goods with the address of its page, which its share links carry. */
    private static JsonObject shared(ApiServer s, JsonObject g) {
        JsonObject out = g.deepCopy();
        out.addProperty("shareUrl", s.baseUrl + "product?id=" + g.get("id").getAsLong());
        for (JsonElement sku : out.has("skuList") ? out.getAsJsonArray("skuList") : new JsonArray()) {
            sku.getAsJsonObject().addProperty("specsName", MiscHandlers.specName(g, Rows.str(sku.getAsJsonObject(), "specs")));
        }
        return out;
    }

    /** The signed-in user's shop; else the "no shop" answer. */
    static JsonObject shop(ApiServer s, ApiServer.Req r) {
        JsonObject shop = s.shopOf(s.user(r));
        if (shop == null) {
            throw new ApiServer.Fail("还没有店铺");
        }
        return shop;
    }

    static long shopId(ApiServer s, ApiServer.Req r) {
        return shop(s, r).get("id").getAsLong();
    }

    static boolean positive(ApiServer.Req r, String name) {
        return !r.get(name).isEmpty() && Long.parseLong(r.get(name)) > 0;
    }

    private static long number(ApiServer.Req r, String name) {
        return r.get(name).isEmpty() ? 0 : Long.parseLong(r.get(name));
    }

    /** The ids in "1,2", "[1,2]" or a JSON array. */
    static List<Long> ids(Object value) {
        List<Long> ids = new ArrayList<>();
        for (String id : String.valueOf(value == null ? "" : value).replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(Long.parseLong(id));
            }
        }
        return ids;
    }

    private static String join(JsonElement ids) {
        StringBuilder out = new StringBuilder();
        for (long id : ids(ids)) {
            out.append(out.length() == 0 ? "" : ",").append(id);
        }
        return out.toString();
    }

    static List<JsonObject> reversed(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    /** The shop's goods named by ids; fails when one is not the shop's. */
    static List<JsonObject> mine(ApiServer s, ApiServer.Req r, String idList) {
        long shop = shopId(s, r);
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids(idList)) {
            JsonObject g = s.find("goods", "id", String.valueOf(id));
            if (g == null || g.get("shopId").getAsLong() != shop) {
                throw new ApiServer.Fail("商品不存在");
            }
            out.add(g);
        }
        if (out.isEmpty()) {
            throw new ApiServer.Fail("请选择商品");
        }
        return out;
    }

    private static JsonArray subCategories(ApiServer s, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("categories")) {
            JsonElement code = e.getAsJsonObject().get("parentCode");
            if (parent.equals(code == null ? "" : code.getAsString())) {
                out.add(ApiServer.without(e.getAsJsonObject(), "parentCode", "feeRate"));
            }
        }
        return out;
    }

    private static long nextSkuId(ApiServer s) {
        long max = 0;
        for (JsonElement g : s.list("goods")) {
            for (JsonElement sku : g.getAsJsonObject().has("skuList") ? g.getAsJsonObject().getAsJsonArray("skuList") : new JsonArray()) {
                max = Math.max(max, sku.getAsJsonObject().get("id").getAsLong());
            }
        }
        return max + 1;
    }

    /** The goods' stock is the sum of its SKUs', its price the lowest SKU price. */
    private static void totals(JsonObject g) {
        int stock = 0;
        long price = Long.MAX_VALUE, settlement = 0;
        for (JsonElement e : g.getAsJsonArray("skuList")) {
            JsonObject sku = e.getAsJsonObject();
            stock += sku.get("stock").getAsInt();
            if (sku.get("price").getAsLong() < price) {
                price = sku.get("price").getAsLong();
                settlement = sku.has("settlementPrice") ? sku.get("settlementPrice").getAsLong() : 0;
            }
        }
        g.addProperty("stock", stock);
        g.addProperty("price", price);
        g.addProperty("settlementPrice", settlement);
    }

    private static JsonObject group(ApiServer s, ApiServer.Req r, String id) {
        JsonObject g = s.find("goodsGroups", "id", id);
        if (g == null || g.get("shopId").getAsLong() != shopId(s, r)) {
            throw new ApiServer.Fail("分组不存在");
        }
        return g;
    }

    /** The group with the count of the goods in it. */
    private static JsonObject counted(ApiServer s, JsonObject group) {
        int count = 0;
        for (JsonElement e : s.list("goods")) {
            if (ids(e.getAsJsonObject().get("groupIds")).contains(group.get("id").getAsLong())) {
                count++;
            }
        }
        JsonObject out = ApiServer.without(group, "shopId");
        out.addProperty("counts", count);
        return out;
    }

    private static JsonArray groups(ApiServer s, ApiServer.Req r) {
        long shop = shopId(s, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("goodsGroups")) {
            if (e.getAsJsonObject().get("shopId").getAsLong() == shop) {
                out.add(counted(s, e.getAsJsonObject()));
            }
        }
        return out;
    }

    /**
     * Puts the goods (all the shop's when productIds is empty) into the groups add and takes them
     * out of the groups remove.
     */
    private static Object regroup(ApiServer s, ApiServer.Req r, String productIds, String add, String remove) {
        List<JsonObject> goods = new ArrayList<>();
        if (productIds.isEmpty()) {
            long shop = shopId(s, r);
            for (JsonElement e : s.list("goods")) {
                if (e.getAsJsonObject().get("shopId").getAsLong() == shop) {
                    goods.add(e.getAsJsonObject());
                }
            }
        } else {
            goods = mine(s, r, productIds);
        }
        for (long id : ids(add)) {
            group(s, r, String.valueOf(id));
        }
        for (JsonObject g : goods) {
            List<Long> now = ids(g.get("groupIds"));
            now.removeAll(ids(remove));
            for (long id : ids(add)) {
                if (!now.contains(id)) {
                    now.add(id);
                }
            }
            JsonArray groupIds = new JsonArray();
            for (long id : now) {
                groupIds.add(new JsonPrimitive(id));
            }
            g.add("groupIds", groupIds);
        }
        return null;
    }
}
