package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the shop-side endpoints of the app's API server (see ApiServer): shop management
 * with the day's figures computed from the stored orders, shop creation, categories, banks, the
 * message centre, order close reasons and the update check.
 */
class ShopHandlers {

    static final int STATUS_UNPAID = 10;
    static final int STATUS_PAID = 20;
    static final int STATUS_CLOSED = 50;
    static final int STATUS_REFUNDING = 60;
    static final int MESSAGE_UNREAD = 10;
    static final int MESSAGE_READ = 20;

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        h.put("/shop/mgr", r -> {
            JsonObject shop = s.shopOf(s.user(r));
            if (shop == null) {
                throw new ApiServer.Fail("还没有店铺");
            }
            JsonObject result = new JsonObject();
            result.add("shop", publicShop(ShopInfoHandlers.withQrcode(s, shop)));
            result.add("verify", shop.get("verify"));
            result.add("shopStatistics", statistics(s, shop));
            return result;
        });
        h.put("/shop/create", r -> {
            JsonObject user = s.user(r);
            if (s.shopOf(user) != null) {
                throw new ApiServer.Fail("您已经有店铺了");
            }
            if (r.get("name").trim().isEmpty()) {
                throw new ApiServer.Fail("请输入店铺名称");
            }
            if (s.find("shops", "name", r.get("name")) != null) {
                throw new ApiServer.Fail("店铺名称已被使用");
            }
            JsonObject shop = new JsonObject();
            long id = s.nextId("shops");
            shop.addProperty("id", id);
            shop.addProperty("tenantId", id);
            shop.addProperty("userId", user.get("id").getAsLong());
            shop.addProperty("name", r.get("name"));
            shop.addProperty("company", r.get("company"));
            shop.addProperty("createTime", ApiServer.now());
            shop.addProperty("inviteCode", inviteCode(shop));
            JsonObject verify = new JsonObject();
            verify.addProperty("status", ShopInfoHandlers.VERIFY_NONE);
            shop.add("verify", verify);
            s.list("shops").add(shop);
            user.addProperty("shopId", id);
            JsonObject result = new JsonObject();
            result.add("shopJoin", publicShop(shop));
            return result;
        });
        h.put("/product/ajaxSubCats", r -> {
            s.user(r);
            JsonArray catLists = new JsonArray();
            for (String parent : r.get("parentCodes").split(",", -1)) {
                JsonArray catList = new JsonArray();
                for (JsonElement e : s.list("categories")) {
                    JsonElement code = e.getAsJsonObject().get("parentCode");
                    if (parent.equals(code == null ? "" : code.getAsString())) {
                        catList.add(ApiServer.without(e.getAsJsonObject(), "parentCode"));
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("parentCode", parent);
                item.add("catList", catList);
                catLists.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("catLists", catLists);
            return result;
        });
        h.put("/purse/withdrawBankList", r -> {
            s.user(r);
            JsonObject result = new JsonObject();
            result.add("list", s.list("banks"));
            return result;
        });
        h.put("/order/closeReasons", r -> {
            s.user(r);
            JsonObject result = new JsonObject();
            result.add("reasons", s.state.getAsJsonObject("closeReasons").get(r.get("operator")));
            return result;
        });
        h.put("/app/message", r -> {
            long uid = s.user(r).get("id").getAsLong();
            // category (first four digits of the template code) -> item
            Map<Integer, JsonObject> items = new TreeMap<>();
            for (JsonElement c : s.list("messageCategories")) {
                items.put(c.getAsInt(), centreItem(c.getAsInt()));
            }
            for (JsonElement e : s.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("userId").getAsLong() != uid) {
                    continue;
                }
                int category = Integer.parseInt(m.get("templateCode").getAsString().substring(0, 4));
                JsonObject item = items.get(category);
                if (item == null) {
                    items.put(category, item = centreItem(category));
                }
                if (m.get("status").getAsInt() == MESSAGE_UNREAD) {
                    item.addProperty("unreadCount", item.get("unreadCount").getAsInt() + 1);
                }
                if (!item.has("message") || item.getAsJsonObject("message").get("sendTime").getAsString()
                        .compareTo(m.get("sendTime").getAsString()) < 0) {
                    item.add("message", ApiServer.without(m, "userId"));
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject item : items.values()) {
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        });
        h.put("/app/message/list", r -> {
            long uid = s.user(r).get("id").getAsLong();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("userId").getAsLong() == uid && m.get("templateCode").getAsString().startsWith(r.get("category"))) {
                    mine.add(ApiServer.without(m, "userId"));
                }
            }
            mine.sort((a, b) -> b.get("sendTime").getAsString().compareTo(a.get("sendTime").getAsString()));
            JsonArray rows = new JsonArray();
            for (JsonObject m : mine) {
                rows.add(m);
            }
            return ApiServer.page(rows, r);
        });
        h.put("/app/message/read", r -> {
            long uid = s.user(r).get("id").getAsLong();
            for (JsonElement e : s.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                boolean named = r.params.containsKey("messageId") ? r.get("messageId").equals(m.get("id").getAsString())
                        : m.get("templateCode").getAsString().startsWith(r.get("category"));
                if (m.get("userId").getAsLong() == uid && named) {
                    m.addProperty("status", MESSAGE_READ);
                }
            }
            return null;
        });
        h.put("/appUpgrade/getLastVersion", r -> {
            JsonObject last = null;
            int newest = Integer.parseInt(r.get("versionCode").isEmpty() ? "0" : r.get("versionCode"));
            for (JsonElement e : s.list("versions")) {
                JsonObject v = e.getAsJsonObject();
                boolean sameApp = r.get("packageName").equals(v.get("packageName").getAsString())
                        && (!v.has("os") || r.get("os").equals(v.get("os").getAsString()));
                if (sameApp && v.get("versionCode").getAsInt() > newest) {
                    newest = v.get("versionCode").getAsInt();
                    last = v;
                }
            }
            JsonObject result = new JsonObject();
            result.add("lastVersion", last);
            return result;
        });
    }

    private static JsonObject centreItem(int category) {
        JsonObject item = new JsonObject();
        item.addProperty("category", category);
        item.addProperty("unreadCount", 0);
        return item;
    }

    /** The shop's invite code (大优码), made from its id: six digits. */
    static String inviteCode(JsonObject shop) {
        return String.format("%06d", (shop.get("id").getAsLong() * 7919 + 100000) % 1000000);
    }

    static JsonObject publicShop(JsonObject shop) {
        return ApiServer.without(shop, "statistics", "verify");
    }

    /**
     * The shop's figures: visits and balance as the seed gives them ("statistics"), order figures
     * counted from the shop's orders of today and yesterday.
     */
    private static JsonObject statistics(ApiServer s, JsonObject shop) {
        JsonObject st = shop.has("statistics") ? shop.getAsJsonObject("statistics").deepCopy() : new JsonObject();
        int todayOrders = 0, todayFee = 0, todayProducts = 0, yesterdayOrders = 0, yesterdayFee = 0;
        int delivery = 0, refund = 0;
        String today = ApiServer.day(0), yesterday = ApiServer.day(-1);
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("shopId").getAsLong() != shop.get("id").getAsLong()) {
                continue;
            }
            int status = o.get("status").getAsInt();
            boolean refunding = status == STATUS_REFUNDING || o.has("refunding") && o.get("refunding").getAsBoolean();
            boolean paid = status != STATUS_UNPAID && status != STATUS_CLOSED;
            String created = o.get("createTime").getAsString();
            if (status == STATUS_PAID && !refunding) {
                delivery++;
            }
            if (refunding) {
                refund++;
            }
            if (paid && created.startsWith(today)) {
                todayOrders++;
                todayFee += o.get("amount").getAsInt();
                for (JsonElement p : o.has("orderProducts") ? o.getAsJsonArray("orderProducts") : new JsonArray()) {
                    todayProducts += p.getAsJsonObject().get("quantity").getAsInt();
                }
            } else if (paid && created.startsWith(yesterday)) {
                yesterdayOrders++;
                yesterdayFee += o.get("amount").getAsInt();
            }
        }
        st.addProperty("todayOrders", todayOrders);
        st.addProperty("todayOrderFee", todayFee);
        st.addProperty("todayOrderProducts", todayProducts);
        st.addProperty("yesterdayOrders", yesterdayOrders);
        st.addProperty("yesterdayOrderFee", yesterdayFee);
        st.addProperty("deliveryOrders", delivery);
        st.addProperty("refundOrders", refund);
        return st;
    }
}
