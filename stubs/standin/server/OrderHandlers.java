package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the order endpoints of the app's API server (see ApiServer): the sold orders with
 * their filters (the shop's own under /order, the ones it supplies under /porder), detail, close,
 * delete, delivery with the logistics kept on the order, refund handling, group-buy (presale)
 * teams and the ship-from addresses. An order's goods are kept under "orderProducts"; a goods row
 * under refund holds its "refund".
 */
class OrderHandlers {

    static final int DELIVERED = 30;
    static final int DONE = 40;
    static final int REFUND_APPLIED = 10;
    static final int REFUND_REJECTED = 20;
    static final int REFUND_AGREED = 30;
    static final int TEAM_DELIVERED = 60;

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        for (final String kind : new String[]{"order", "porder"}) {
            final String owner = kind.equals("order") ? "shopId" : "supplyShopId";
            h.put("/" + kind + "/soldList", r -> {
                JsonArray rows = new JsonArray();
                for (JsonObject o : orders(s, r, owner)) {
                    int refund = refundState(o);
                    if (GoodsHandlers.positive(r, "channel") && !r.get("channel").equals(o.get("channel").getAsString())
                            || GoodsHandlers.positive(r, "status") && o.get("status").getAsInt() != Integer.parseInt(r.get("status"))
                            || r.get("refundStatus").equals("60") && refund != REFUND_APPLIED
                            || r.get("refundStatus").equals("70") && refund != REFUND_AGREED
                            || r.get("refundStatus").equals("99") && refund == 0
                            || GoodsHandlers.positive(r, "showCommunityOrder") && Rows.num(o, "communityId") == 0
                            || !matches(o, r.get("keyword"))) {
                        continue;
                    }
                    rows.add(view(s, o));
                }
                return ApiServer.page(rows, r);
            });
            h.put("/" + kind + "/detail", r -> detail(s, order(s, r, owner, r.get("serialNumber"))));
            h.put("/" + kind + "/logisDetail", r -> {
                JsonObject result = detail(s, order(s, r, owner, r.get("serialNumber")));
                result.remove("productList");
                return result;
            });
            h.put("/" + kind + "/deliver", r -> {
                // the orders to deliver, one entry per consignee
                Map<String, JsonObject> buyers = new java.util.LinkedHashMap<>();
                for (String serial : serials(r.get("serialNumbers"))) {
                    JsonObject o = order(s, r, owner, serial);
                    String consignee = o.get("consignee").getAsString();
                    if (!buyers.containsKey(consignee)) {
                        // the buyer's consignee holds the orders sent to it
                        JsonObject buyer = new JsonObject();
                        buyer.add("consignee", new JsonParser().parse(consignee));
                        buyer.getAsJsonObject("consignee").add("orderList", new JsonArray());
                        buyers.put(consignee, buyer);
                    }
                    buyers.get(consignee).getAsJsonObject("consignee").getAsJsonArray("orderList").add(view(s, o));
                }
                JsonObject result = prepareDeliver(s, r);
                JsonArray list = new JsonArray();
                for (JsonObject b : buyers.values()) {
                    list.add(b);
                }
                result.add("buyerList", list);
                return result;
            });
            h.put("/" + kind + "/deliverCommit", r -> {
                // every order is checked before any is delivered
                JsonArray infos = deliverInfos(s, r);
                List<JsonObject> orders = new ArrayList<>();
                for (JsonElement e : infos) {
                    JsonObject o = order(s, r, owner, e.getAsJsonObject().get("serialNumber").getAsString());
                    if (o.get("status").getAsInt() != ShopHandlers.STATUS_PAID) {
                        throw new ApiServer.Fail("订单" + o.get("serialNumber").getAsString() + "不是待发货状态");
                    }
                    orders.add(o);
                }
                for (int i = 0; i < orders.size(); i++) {
                    deliver(s, r, orders.get(i), infos.get(i).getAsJsonObject(), DELIVERED);
                }
                return null;
            });
        }
        // the orders waiting for delivery, by kind; market true counts those from the circle market
        h.put("/order/soldCount", r -> {
            long shop = GoodsHandlers.shopId(s, r);
            boolean market = Boolean.parseBoolean(r.get("market"));
            JsonObject counts = new JsonObject();
            for (String kind : new String[]{"orderCount", "shopOrderCount", "teamOrderCount", "wholesaleOrderCount", "storeOrderCount", "purchasingOrderCount", "refundOrderCount"}) {
                counts.addProperty(kind, 0);
            }
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("status").getAsInt() != ShopHandlers.STATUS_PAID || market != (Rows.num(o, "communityId") > 0)) {
                    continue;
                }
                long channel = Rows.num(o, "channel");
                String kind = Rows.is(o, "supplyShopId", shop) ? "purchasingOrderCount"
                        : s.find("stores", "shopId", Rows.str(o, "shopId")) != null && Rows.is(s.find("stores", "shopId", Rows.str(o, "shopId")), "parentShopId", shop) ? "storeOrderCount"
                        : !Rows.is(o, "shopId", shop) ? null
                        : channel == 30 || channel == 40 ? "teamOrderCount"
                        : channel == 60 || channel == 61 || channel == 70 ? "wholesaleOrderCount" : "shopOrderCount";
                if (kind != null) {
                    counts.addProperty(kind, counts.get(kind).getAsInt() + 1);
                    if (Rows.is(o, "shopId", shop)) {
                        counts.addProperty("orderCount", counts.get("orderCount").getAsInt() + 1);
                        counts.addProperty("refundOrderCount", counts.get("refundOrderCount").getAsInt() + (refundState(o) == REFUND_APPLIED ? 1 : 0));
                    }
                }
            }
            return Rows.result("counts", counts);
        });
        h.put("/order/close", r -> {
            JsonObject o = order(s, r, "shopId", r.get("serialNumber"));
            if (o.get("status").getAsInt() != ShopHandlers.STATUS_UNPAID) {
                throw new ApiServer.Fail("只能关闭未付款的订单");
            }
            o.addProperty("status", ShopHandlers.STATUS_CLOSED);
            o.addProperty("closeReason", Integer.parseInt(r.get("reason")));
            return null;
        });
        h.put("/order/delete", r -> {
            JsonObject o = order(s, r, "shopId", r.get("serialNumber"));
            int status = o.get("status").getAsInt();
            if (status != DONE && status != ShopHandlers.STATUS_CLOSED) {
                throw new ApiServer.Fail("只能删除已完成或已关闭的订单");
            }
            s.list("orders").remove(o);
            return null;
        });
        h.put("/pay/confirmDelivery", r -> {
            JsonObject o = order(s, r, "shopId", r.get("serialNumber"));
            checkPayPassword(s, r);
            if (o.get("status").getAsInt() != DELIVERED) {
                throw new ApiServer.Fail("订单还未发货");
            }
            o.addProperty("status", DONE);
            o.addProperty("confirmTime", ApiServer.now());
            return null;
        });
        h.put("/order/refundDetail", r -> {
            JsonObject[] found = refund(s, r);
            JsonObject result = new JsonObject();
            result.add("order", view(s, found[0]));
            result.add("refund", found[1].get("refund"));
            return result;
        });
        h.put("/order/refundHandle", r -> {
            JsonObject[] found = refund(s, r);
            JsonObject order = found[0], row = found[1], refund = row.getAsJsonObject("refund");
            if (refund.get("status").getAsInt() != REFUND_APPLIED) {
                throw new ApiServer.Fail("该退款申请已处理");
            }
            boolean agreed = Boolean.parseBoolean(r.get("agreed"));
            JsonObject remark = new JsonObject();
            remark.addProperty("userId", s.user(r).get("id").getAsLong());
            remark.addProperty("createTime", ApiServer.now());
            if (agreed) {
                checkPayPassword(s, r);
                remark.addProperty("comment", "同意退款");
            } else {
                if (r.get("rejectReason").trim().isEmpty()) {
                    throw new ApiServer.Fail("请输入拒绝理由");
                }
                remark.addProperty("comment", r.get("rejectReason"));
            }
            int status = agreed ? REFUND_AGREED : REFUND_REJECTED;
            refund.addProperty("status", status);
            refund.getAsJsonArray("remarks").add(remark);
            row.addProperty("refundStatus", status);
            if (refundState(order) != REFUND_APPLIED) {
                order.addProperty("refunding", false);
                boolean allRefunded = true;
                for (JsonElement p : order.getAsJsonArray("orderProducts")) {
                    allRefunded &= p.getAsJsonObject().has("refund") && p.getAsJsonObject().get("refundStatus").getAsInt() == REFUND_AGREED;
                }
                order.addProperty("status", allRefunded ? ShopHandlers.STATUS_CLOSED : order.has("statusBeforeRefund")
                        ? order.get("statusBeforeRefund").getAsInt() : order.get("status").getAsInt());
            }
            return null;
        });
        h.put("/shipAddr/ajaxSave", r -> {
            long shop = GoodsHandlers.shopId(s, r);
            JsonObject address = new JsonParser().parse(r.get("address")).getAsJsonObject();
            if (!address.has("address") || address.get("address").getAsString().trim().isEmpty()) {
                throw new ApiServer.Fail("请输入详细地址");
            }
            // the app sends the area ids; the names are the areas' own
            for (String level : new String[]{"province", "city", "district"}) {
                JsonObject area = address.has(level + "Id") ? TemplateHandlers.area(s, address.get(level + "Id").getAsString()) : null;
                if (area != null) {
                    address.add(level, area.get("name"));
                }
            }
            JsonObject stored = address.has("id") ? s.find("shipAddresses", "id", address.get("id").getAsString()) : null;
            if (stored == null || stored.get("shopId").getAsLong() != shop) {
                address.addProperty("id", s.nextId("shipAddresses"));
                s.list("shipAddresses").add(address);
            } else {
                for (Map.Entry<String, JsonElement> f : address.entrySet()) {
                    stored.add(f.getKey(), f.getValue());
                }
            }
            address.addProperty("shopId", shop);
            return null;
        });
        h.put("/presale/teamList", r -> {
            long shop = GoodsHandlers.shopId(s, r);
            JsonArray rows = new JsonArray();
            for (JsonObject t : GoodsHandlers.reversed(s.list("grouponOrders"))) {
                if (t.get("shopId").getAsLong() != shop
                        || GoodsHandlers.positive(r, "channel") && !r.get("channel").equals(t.get("channel").getAsString())
                        || GoodsHandlers.positive(r, "status") && !r.get("status").equals(t.get("status").getAsString())
                        || !(t.get("teamNumber").getAsString() + t.get("productTitle").getAsString()).contains(r.get("keyword"))) {
                    continue;
                }
                rows.add(withOrders(s, t));
            }
            return ApiServer.page(rows, r);
        });
        h.put("/presale/teamDetail", r -> {
            JsonObject result = new JsonObject();
            result.add("team", withOrders(s, team(s, r, "id", r.get("id"))));
            return result;
        });
        h.put("/presale/logisDetail", r -> {
            JsonObject t = team(s, r, "teamNumber", r.get("teamNumber"));
            JsonObject result = new JsonObject();
            result.add("team", t);
            result.add("logistics", t.get("logistics"));
            return result;
        });
        h.put("/presale/deliver", r -> {
            JsonArray list = new JsonArray();
            for (String id : serials(r.get("teamIds"))) {
                JsonObject buyer = team(s, r, "id", id).deepCopy();
                JsonArray orders = new JsonArray();
                for (JsonElement rec : buyer.getAsJsonArray("recordList")) {
                    JsonObject o = s.find("orders", "serialNumber", rec.getAsJsonObject().get("orderNumber").getAsString());
                    if (o != null) {
                        orders.add(view(s, o));
                    }
                }
                buyer.add("orderList", orders);
                list.add(buyer);
            }
            JsonObject result = prepareDeliver(s, r);
            result.add("buyerList", list);
            return result;
        });
        h.put("/presale/deliverCommit", r -> {
            for (JsonElement e : deliverInfos(s, r)) {
                JsonObject info = e.getAsJsonObject();
                JsonObject t = team(s, r, "teamNumber", info.get("teamNumber").getAsString());
                if (t.get("status").getAsInt() != 40) {
                    throw new ApiServer.Fail("该团不是待发货状态");
                }
                for (JsonElement rec : t.getAsJsonArray("recordList")) {
                    JsonObject o = s.find("orders", "serialNumber", rec.getAsJsonObject().get("orderNumber").getAsString());
                    if (o != null && o.get("status").getAsInt() == ShopHandlers.STATUS_PAID) {
                        deliver(s, r, o, info, DELIVERED);
                    }
                }
                deliver(s, r, t, info, TEAM_DELIVERED);
            }
            return null;
        });
    }

    private static List<JsonObject> orders(ApiServer s, ApiServer.Req r, String owner) {
        long shop = GoodsHandlers.shopId(s, r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : GoodsHandlers.reversed(s.list("orders"))) {
            if (o.has(owner) && o.get(owner).getAsLong() == shop) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject order(ApiServer s, ApiServer.Req r, String owner, String serial) {
        for (JsonObject o : orders(s, r, owner)) {
            if (o.get("serialNumber").getAsString().equals(serial)) {
                return o;
            }
        }
        throw new ApiServer.Fail("订单不存在");
    }

    private static JsonObject team(ApiServer s, ApiServer.Req r, String field, String value) {
        JsonObject t = s.find("grouponOrders", field, value);
        if (t == null || t.get("shopId").getAsLong() != GoodsHandlers.shopId(s, r)) {
            throw new ApiServer.Fail("团购订单不存在");
        }
        return t;
    }

    /** The team with each member record holding its order. */
    private static JsonObject withOrders(ApiServer s, JsonObject t) {
        JsonObject out = t.deepCopy();
        for (JsonElement rec : out.getAsJsonArray("recordList")) {
            JsonObject o = s.find("orders", "serialNumber", rec.getAsJsonObject().get("orderNumber").getAsString());
            if (o != null) {
                rec.getAsJsonObject().add("order", view(s, o));
            }
        }
        return out;
    }

    /** "[a,b]", "a,b" or a JSON array of serial numbers. */
    private static List<String> serials(String text) {
        List<String> out = new ArrayList<>();
        for (String serial : text.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!serial.isEmpty()) {
                out.add(serial);
            }
        }
        return out;
    }

    private static boolean matches(JsonObject o, String keyword) {
        StringBuilder text = new StringBuilder(o.get("serialNumber").getAsString() + o.get("buyerNickName").getAsString());
        for (JsonElement p : o.getAsJsonArray("orderProducts")) {
            text.append(p.getAsJsonObject().get("title").getAsString());
        }
        return text.toString().contains(keyword);
    }

    /** 10 while a goods row waits for a refund answer, else the last refund answer, else 0. */
    private static int refundState(JsonObject o) {
        int state = 0;
        for (JsonElement p : o.getAsJsonArray("orderProducts")) {
            int status = p.getAsJsonObject().has("refundStatus") ? p.getAsJsonObject().get("refundStatus").getAsInt() : 0;
            if (status == REFUND_APPLIED) {
                return status;
            }
            state = Math.max(state, status);
        }
        return state;
    }

    /** The order as the screens read it: its goods under the three names they use. */
    private static JsonObject view(ApiServer s, JsonObject o) {
        JsonObject out = ApiServer.without(o, "statusBeforeRefund");
        out.add("productList", o.get("orderProducts"));
        out.add("orderProductList", o.get("orderProducts"));
        out.addProperty("goodsSize", o.getAsJsonArray("orderProducts").size());
        // what the buyer paid for the goods: their prices less the discount
        long buyerFee = -Rows.num(o, "discountAmount");
        for (JsonElement p : o.getAsJsonArray("orderProducts")) {
            buyerFee += Rows.num(p.getAsJsonObject(), "price") * Rows.num(p.getAsJsonObject(), "quantity");
        }
        out.addProperty("buyerFee", buyerFee);
        // the seller is the owner of the shop that sold it
        JsonObject shop = s.find("shops", "id", Rows.str(o, "shopId"));
        out.addProperty("sellerId", Rows.num(shop, "userId"));
        return out;
    }

    private static JsonObject detail(ApiServer s, JsonObject o) {
        JsonObject result = new JsonObject();
        result.add("order", view(s, o));
        result.add("productList", o.get("orderProducts"));
        result.add("logistics", o.get("logistics"));
        return result;
    }

    private static JsonObject prepareDeliver(ApiServer s, ApiServer.Req r) {
        long shop = GoodsHandlers.shopId(s, r);
        JsonArray addresses = new JsonArray();
        for (JsonElement e : s.list("shipAddresses")) {
            if (e.getAsJsonObject().get("shopId").getAsLong() == shop) {
                addresses.add(ApiServer.without(e.getAsJsonObject(), "shopId"));
            }
        }
        JsonObject result = new JsonObject();
        result.add("expressList", s.list("expresses"));
        result.add("shippingAddressList", addresses);
        JsonObject last = s.shopOf(s.user(r));
        result.addProperty("expressId", last.has("lastExpressId") ? last.get("lastExpressId").getAsLong() : 0);
        return result;
    }

    /** The deliver infos, checked: a ship-from address of the shop and an express number each. */
    private static JsonArray deliverInfos(ApiServer s, ApiServer.Req r) {
        JsonObject address = s.find("shipAddresses", "id", r.get("shippingAddressId"));
        if (address == null || address.get("shopId").getAsLong() != GoodsHandlers.shopId(s, r)) {
            throw new ApiServer.Fail("请选择发货地址");
        }
        JsonArray infos = new JsonParser().parse(r.get("deliverInfos")).getAsJsonArray();
        for (JsonElement e : infos) {
            JsonElement number = e.getAsJsonObject().get("expressNumber");
            if (!r.get("expressName").isEmpty() && (number == null || number.getAsString().trim().isEmpty())) {
                throw new ApiServer.Fail("请输入快递单号");
            }
        }
        if (!r.get("expressId").isEmpty()) {
            s.shopOf(s.user(r)).addProperty("lastExpressId", Long.parseLong(r.get("expressId")));
        }
        return infos;
    }

    /** Marks the order (or team) delivered and keeps its logistics with the first track. */
    private static void deliver(ApiServer s, ApiServer.Req r, JsonObject o, JsonObject info, int status) {
        String number = info.has("expressNumber") && !info.get("expressNumber").isJsonNull() ? info.get("expressNumber").getAsString() : "";
        JsonObject track = new JsonObject();
        track.addProperty("time", ApiServer.now());
        JsonObject from = s.find("shipAddresses", "id", r.get("shippingAddressId"));
        track.addProperty("context", "卖家已发货，发货地：" + Rows.str(from, "city") + Rows.str(from, "address"));
        JsonObject logistics = new JsonObject();
        logistics.addProperty("expressName", r.get("expressName").isEmpty() ? "无需物流" : r.get("expressName"));
        logistics.addProperty("expressNumber", number);
        logistics.add("trackList", new JsonArray());
        logistics.getAsJsonArray("trackList").add(track);
        // the order changes once its delivery is made
        o.addProperty("status", status);
        o.addProperty("deliverTime", ApiServer.now());
        o.addProperty("logisticsOrderNumber", number);
        o.add("logistics", logistics);
    }

    /** The shop's order and goods row under the request's refund number. */
    private static JsonObject[] refund(ApiServer s, ApiServer.Req r) {
        for (JsonObject o : orders(s, r, "shopId")) {
            for (JsonElement p : o.getAsJsonArray("orderProducts")) {
                JsonObject row = p.getAsJsonObject();
                if (row.has("refund") && row.getAsJsonObject("refund").get("refundNumber").getAsString().equals(r.get("refundNumber"))) {
                    return new JsonObject[]{o, row};
                }
            }
        }
        throw new ApiServer.Fail("退款申请不存在");
    }

    static void checkPayPassword(ApiServer s, ApiServer.Req r) {
        JsonObject user = s.user(r);
        if (!user.has("payPassword")) {
            throw new ApiServer.Fail("请先设置支付密码");
        }
        if (!user.get("payPassword").getAsString().equals(r.get("password"))) {
            throw new ApiServer.Fail("支付密码错误");
        }
    }
}
