package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Stand-in for the wallet endpoints of the app's API server (see ApiServer): the shop's balance
 * (the "balance" of its statistics) and the amounts not yet settled (computed from its paid,
 * uncompleted orders), income/expense records, withdrawing with an SMS code, withdraw records,
 * the bank card, WeChat binding, and paying the pay orders ("payOrders": template service,
 * settlements) from the balance or the credit: purchases, answered unpaid unless a test sets
 * ApiServer.payOrdersPaid. Pay by Alipay / WeChat only hands out the order string: the pay
 * stand-in answers unpaid.
 */
class WalletHandlers {

    static final int WITHDRAW_APPLIED = 10;
    static final int CHANGE_PAY = 20;
    static final int CHANGE_WITHDRAW = 30;
    static final int PAY_UNPAID = 10;
    static final int PAY_PAID = 20;
    static final int LOWER_LIMIT = 100;

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        h.put("/purse/index", r -> {
            JsonObject shop = shop(s, r);
            JsonObject result = new JsonObject();
            result.addProperty("balance", balance(shop));
            long unsettled = 0;
            for (JsonElement e : unsettled(s, shop, false)) {
                unsettled += e.getAsJsonObject().get("price").getAsLong();
            }
            result.addProperty("fixedAmount", unsettled);
            result.addProperty("notStatedRewardAmount", unsettled);
            long withdrawing = 0;
            for (JsonObject w : mine(s, shop, "withdraws")) {
                withdrawing += w.get("status").getAsInt() == WITHDRAW_APPLIED ? w.get("amount").getAsLong() : 0;
            }
            result.addProperty("withdrewingAmount", withdrawing);
            return result;
        });
        h.put("/app/api/checkWithdraw", r -> {
            boolean pending = false;
            for (JsonObject w : mine(s, shop(s, r), "withdraws")) {
                pending |= w.get("status").getAsInt() == WITHDRAW_APPLIED;
            }
            JsonObject result = new JsonObject();
            // the withdraw entry is open while no withdrawal of the shop is being processed
            result.addProperty("hasWithdraw", !pending);
            return result;
        });
        h.put("/purse/tradeRecords", r -> ApiServer.page(rows(mine(s, shop(s, r), "purseRecords")), r));
        h.put("/purse/recordList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject o : mine(s, shop(s, r), "purseRecords")) {
                JsonObject v2 = new JsonObject();
                long amount = o.get("cashAmount").getAsLong();
                int change = o.get("changeType").getAsInt();
                // the record's business: 10 order takings, 40 withdraw, 60 refund; direction 1 out, 2 in
                int business = change == 50 ? 10 : change == CHANGE_WITHDRAW ? 40 : change == 40 ? 60 : change;
                v2.add("type", o.get("changeType"));
                v2.addProperty("businessType", business);
                v2.add("businessTypeName", o.get("title"));
                v2.addProperty("direction", amount >= 0 ? 2 : 1);
                v2.addProperty("amount", Math.abs(amount));
                v2.add("serialNumber", o.get("serialNumber"));
                v2.add("payOrderNumber", o.get("serialNumber"));
                JsonObject w = business == 40 ? s.find("withdraws", "serialNumber", o.get("serialNumber").getAsString()) : null;
                if (w != null) {
                    v2.add("balancingType", w.get("balancingType"));
                    v2.add("status", w.get("status"));
                    v2.addProperty("displayStatus", w.get("status").getAsInt() == WITHDRAW_APPLIED ? "处理中" : w.get("status").getAsInt() == 30 ? "提现失败" : "提现成功");
                    v2.add("adminRemark", w.get("remark"));
                }
                v2.add("createTime", o.get("createTime"));
                rows.add(v2);
            }
            return ApiServer.page(rows, r);
        });
        h.put("/purse/withdrawList", r -> ApiServer.page(rows(mine(s, shop(s, r), "withdraws")), r));
        h.put("/shop/settledAmount", r -> ApiServer.page(unsettled(s, shop(s, r), false), r));
        // status 20 the goods not settled yet, 30 the settled ones
        h.put("/shop/settleGoodsList", r -> ApiServer.page(unsettled(s, shop(s, r), r.get("status").equals("30")), r));
        h.put("/purse/withdraw", r -> {
            JsonObject shop = shop(s, r);
            boolean today = false;
            for (JsonObject w : mine(s, shop, "withdraws")) {
                today |= w.get("createTime").getAsString().startsWith(ApiServer.day(0));
            }
            JsonObject result = new JsonObject();
            result.addProperty("balance", balance(shop));
            result.addProperty("amountLowerLimit", LOWER_LIMIT);
            result.addProperty("fixedAmount", 0);
            result.addProperty("isWithdrawedToday", today);
            result.add("balancingBank", shop.get("balancingBank"));
            return result;
        });
        h.put("/purse/withdrawCodeGet", r -> s.sendCode(s.user(r).get("mobile").getAsString()));
        h.put("/purse/balancingBankCodeGet", r -> s.sendCode(s.user(r).get("mobile").getAsString()));
        h.put("/purse/withdrawCommit", r -> {
            JsonObject shop = shop(s, r);
            long amount = Long.parseLong(r.get("amount"));
            // balancingType 10 bank card, 20 / 21 WeChat wallet
            boolean toBank = !r.get("balancingType").matches("2[01]");
            if (toBank && !shop.has("balancingBank")) {
                throw new ApiServer.Fail("请先设置提现银行卡");
            }
            if (!toBank && !s.user(r).has("wechatUser")) {
                throw new ApiServer.Fail("请先绑定微信");
            }
            if (amount < LOWER_LIMIT) {
                throw new ApiServer.Fail("提现金额不能低于" + LOWER_LIMIT / 100 + "元");
            }
            if (amount > balance(shop)) {
                throw new ApiServer.Fail("余额不足");
            }
            s.checkCode(s.user(r).get("mobile").getAsString(), r.get("code"));
            shop.getAsJsonObject("statistics").addProperty("balance", balance(shop) - amount);
            JsonObject w = new JsonObject();
            w.addProperty("id", s.nextId("withdraws"));
            w.addProperty("shopId", shop.get("id").getAsLong());
            w.addProperty("serialNumber", "W" + System.currentTimeMillis());
            w.addProperty("amount", amount);
            w.addProperty("balance", balance(shop));
            w.addProperty("status", WITHDRAW_APPLIED);
            w.addProperty("balancingType", Integer.parseInt(r.get("balancingType").isEmpty() ? "10" : r.get("balancingType")));
            w.addProperty("remark", r.get("remark"));
            w.addProperty("expectedArrivalHours", 24);
            w.addProperty("createTime", ApiServer.now());
            if (toBank) {
                w.add("balancingBank", shop.get("balancingBank"));
            }
            s.list("withdraws").add(w);
            record(s, shop, CHANGE_WITHDRAW, -amount, w.get("serialNumber").getAsString(), "提现");
            JsonObject result = new JsonObject();
            result.add("serialNumber", w.get("serialNumber"));
            result.add("createTime", w.get("createTime"));
            return result;
        });
        h.put("/purse/balancingBankSave", r -> {
            JsonObject shop = shop(s, r);
            JsonObject bank = s.find("banks", "id", r.get("balancingBank.bankId"));
            if (bank == null) {
                throw new ApiServer.Fail("请选择开户银行");
            }
            if (r.get("balancingBank.name").trim().isEmpty() || !r.get("balancingBank.account").matches("\\d{12,19}")) {
                throw new ApiServer.Fail("请输入正确的户名和卡号");
            }
            if (shop.has("balancingBank") && !r.params.containsKey("code") ) {
                if (!r.get("balancingBank.id").equals(shop.getAsJsonObject("balancingBank").get("id").getAsString())) {
                    throw new ApiServer.Fail("已绑定银行卡");
                }
            }
            if (r.params.containsKey("code")) {
                s.checkCode(s.user(r).get("mobile").getAsString(), r.get("code"));
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", shop.has("balancingBank") ? shop.getAsJsonObject("balancingBank").get("id").getAsLong() : shop.get("id").getAsLong());
            card.addProperty("bankId", bank.get("id").getAsLong());
            card.add("bankName", bank.get("abbr"));
            card.add("bankAbbr", bank.get("abbr"));
            card.addProperty("name", r.get("balancingBank.name"));
            card.addProperty("account", r.get("balancingBank.account"));
            card.addProperty("branchName", r.get("balancingBank.branchName"));
            for (String level : new String[]{"province", "city", "district"}) {
                card.addProperty(level + "Id", Integer.parseInt(r.get("balancingBank." + level + "Id")));
                JsonObject area = TemplateHandlers.area(s, r.get("balancingBank." + level + "Id"));
                card.addProperty(level + "Name", area == null ? "" : area.get("name").getAsString());
            }
            shop.add("balancingBank", card);
            JsonObject result = new JsonObject();
            result.add("balancingBank", card);
            return result;
        });
        h.put("/wechat/userInfo", r -> {
            JsonObject user = s.user(r);
            JsonObject result = new JsonObject();
            // the bound WeChat user follows the official account unless WeChat says not ("subscribe": 0)
            JsonObject wechat = user.getAsJsonObject("wechatUser");
            result.addProperty("subscribe", wechat != null && (!wechat.has("subscribe") || wechat.get("subscribe").getAsInt() == 1) ? 1 : 0);
            result.add("wechatUser", user.get("wechatUser"));
            return result;
        });
        h.put("/wechat/bindUser", r -> {
            JsonObject user = s.user(r);
            if (r.get("code").isEmpty()) {
                throw new ApiServer.Fail("微信授权失败");
            }
            JsonObject wechat = new JsonObject();
            wechat.add("nickName", user.get("nickname"));
            wechat.addProperty("code", r.get("code"));
            user.add("wechatUser", wechat);
            return null;
        });
        h.put("/pay/check", r -> {
            JsonObject shop = shop(s, r);
            JsonObject result = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject o : payOrders(s, r)) {
                list.add(o);
            }
            result.add("orderList", list);
            result.addProperty("serialNumbers", r.get("serialNumbers"));
            result.addProperty("balance", balance(shop));
            // 10 balance, 20 Alipay, 30 WeChat; 40 the shop's credit, when it has one; nothing to pay: a free order
            result.addProperty("credit", credit(shop));
            result.addProperty("supportPayMethod", credit(shop) > 0 ? "10,20,30,40" : "10,20,30");
            result.addProperty("freeOrder", fee(s, r) == 0);
            return result;
        });
        h.put("/pay/payInfo", r -> {
            String numbers = r.get("serialNumbers").replaceAll("[\\[\\]\"\\s]", "");
            String amount = String.format(java.util.Locale.ROOT, "%.2f", fee(s, r) / 100.0);
            JsonObject result = new JsonObject();
            if (r.get("payMethod").equals("30")) {
                // WeChat: the PayReq fields as JSON; the stand-in holds no merchant key, its sign is a hash of the fields
                JsonObject req = new JsonObject();
                req.addProperty("appid", "YOUR_WECHAT_APP_ID");
                req.addProperty("partnerid", "standin");
                req.addProperty("prepayid", "wx" + numbers.replace(",", ""));
                req.addProperty("noncestr", Long.toHexString(s.random.nextLong()));
                req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                req.addProperty("package", "Sign=WXPay");
                req.addProperty("sign", Integer.toHexString((req + amount).hashCode()).toUpperCase());
                result.addProperty("payInfo", req.toString());
            } else {
                // Alipay: the app pay order string
                JsonObject biz = new JsonObject();
                biz.addProperty("out_trade_no", numbers);
                biz.addProperty("total_amount", amount);
                biz.addProperty("subject", payOrders(s, r).get(0).get("title").getAsString());
                biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
                String order = "app_id=standin&biz_content=" + java.net.URLEncoder.encode(biz.toString(), java.nio.charset.StandardCharsets.UTF_8)
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                        + java.net.URLEncoder.encode(ApiServer.now(), java.nio.charset.StandardCharsets.UTF_8) + "&version=1.0";
                // The sign is the hex of the order string's Java hashCode, unlike Alipay, which
                // expects an RSA2 signature made with the merchant's private key, as the sign_type
                // field declares.
                result.addProperty("payInfo", order + "&sign=" + Integer.toHexString(order.hashCode()));
            }
            return result;
        });
        h.put("/pay/payByPassword", r -> {
            JsonObject shop = shop(s, r);
            OrderHandlers.checkPayPassword(s, r);
            boolean byCredit = r.get("payMethod").equals("40");
            long fee = fee(s, r);
            if (byCredit ? fee > credit(shop) : fee > balance(shop)) {
                throw new ApiServer.Fail(byCredit ? "额度不足" : "余额不足");
            }
            if (!ApiServer.payOrdersPaid) {
                // payments to the platform are purchases: the stand-in answers them unpaid (see ApiServer.payOrdersPaid)
                throw new ApiServer.Fail("支付失败，订单未支付");
            }
            shop.getAsJsonObject("statistics").addProperty(byCredit ? "credit" : "balance", (byCredit ? credit(shop) : balance(shop)) - fee);
            for (JsonObject o : payOrders(s, r)) {
                o.addProperty("status", PAY_PAID);
                o.addProperty("payTime", ApiServer.now());
                record(s, shop, CHANGE_PAY, -o.get("payFee").getAsLong(), o.get("orderNumber").getAsString(), o.get("title").getAsString());
                if (o.has("serviceMonths")) {
                    TemplateHandlers.serviceBought(shop, o.get("serviceMonths").getAsInt());
                }
            }
            return null;
        });
        h.put("/invoice/apply", r -> {
            JsonObject shop = shop(s, r);
            JsonObject order = s.find("payOrders", "orderNumber", r.get("orderNumber"));
            if (order == null || order.get("shopId").getAsLong() != shop.get("id").getAsLong()) {
                throw new ApiServer.Fail("订单不存在");
            }
            if (order.get("status").getAsInt() != PAY_PAID) {
                throw new ApiServer.Fail("订单未支付");
            }
            if (order.has("invoice")) {
                throw new ApiServer.Fail("该订单已申请发票");
            }
            JsonObject invoice = new JsonParser().parse(r.get("invoice")).getAsJsonObject();
            invoice.addProperty("type", Integer.parseInt(r.get("type")));
            invoice.addProperty("createTime", ApiServer.now());
            order.add("invoice", invoice);
            return null;
        });
    }

    private static JsonObject shop(ApiServer s, ApiServer.Req r) {
        JsonObject shop = GoodsHandlers.shop(s, r);
        if (!shop.has("statistics")) {
            shop.add("statistics", new JsonObject());
        }
        return shop;
    }

    private static long balance(JsonObject shop) {
        JsonElement balance = shop.getAsJsonObject("statistics").get("balance");
        return balance == null ? 0 : balance.getAsLong();
    }

    /** The credit the shop may pay the platform with (the "credit" of its statistics). */
    private static long credit(JsonObject shop) {
        JsonElement credit = shop.getAsJsonObject("statistics").get("credit");
        return credit == null ? 0 : credit.getAsLong();
    }

    private static long fee(ApiServer s, ApiServer.Req r) {
        long fee = 0;
        for (JsonObject o : payOrders(s, r)) {
            fee += o.get("payFee").getAsLong();
        }
        return fee;
    }

    /** The shop's rows of the list, newest first. */
    private static java.util.List<JsonObject> mine(ApiServer s, JsonObject shop, String list) {
        java.util.List<JsonObject> out = GoodsHandlers.reversed(s.list(list));
        out.removeIf(o -> o.get("shopId").getAsLong() != shop.get("id").getAsLong());
        return out;
    }

    private static JsonArray rows(java.util.List<JsonObject> list) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            rows.add(ApiServer.without(o, "shopId"));
        }
        return rows;
    }

    /** One row per goods of the shop's paid orders that are not completed yet (nor closed); with settled, of the completed ones. */
    private static JsonArray unsettled(ApiServer s, JsonObject shop, boolean settled) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("status").getAsInt();
            if (o.get("shopId").getAsLong() != shop.get("id").getAsLong()
                    || status == ShopHandlers.STATUS_UNPAID || status == ShopHandlers.STATUS_CLOSED || (status == OrderHandlers.DONE) != settled) {
                continue;
            }
            for (JsonElement p : o.getAsJsonArray("orderProducts")) {
                JsonObject row = new JsonObject();
                JsonObject product = p.getAsJsonObject();
                row.add("serialNumber", o.get("serialNumber"));
                row.add("title", product.get("title"));
                row.add("thumbnail", product.get("thumbnail"));
                row.add("quantity", product.get("quantity"));
                row.addProperty("price", product.get("price").getAsLong() * product.get("quantity").getAsInt());
                // what the shop takes for the row once the order completes
                row.add("reward", row.get("price"));
                row.addProperty("orderStatus", status);
                row.addProperty("status", settled ? 30 : 20);
                row.add("createTime", o.get("createTime"));
                rows.add(row);
            }
        }
        return rows;
    }

    private static java.util.List<JsonObject> payOrders(ApiServer s, ApiServer.Req r) {
        long shop = shop(s, r).get("id").getAsLong();
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (String number : r.get("serialNumbers").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            JsonObject o = s.find("payOrders", "orderNumber", number);
            if (o == null || o.get("shopId").getAsLong() != shop) {
                throw new ApiServer.Fail("订单不存在");
            }
            if (o.get("status").getAsInt() != PAY_UNPAID) {
                throw new ApiServer.Fail("订单已支付");
            }
            out.add(o);
        }
        return out;
    }

    /** Keeps an income (amount > 0) or expense record of the shop. */
    static void record(ApiServer s, JsonObject shop, int changeType, long amount, String serialNumber, String title) {
        JsonObject record = new JsonObject();
        record.addProperty("shopId", shop.get("id").getAsLong());
        record.addProperty("changeType", changeType);
        record.addProperty("cashAmount", amount);
        // the records are the changes of the shop's balance (its 零钱 wallet)
        record.addProperty("payMethod", "wallet");
        record.addProperty("serialNumber", serialNumber);
        record.addProperty("title", title);
        record.addProperty("createTime", ApiServer.now());
        s.list("purseRecords").add(record);
    }
}
