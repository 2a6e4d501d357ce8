package standin.server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the shop info endpoints of the app's API server (see ApiServer): the shop with its
 * address, saving the fields the app sends, and the shop verification (licence, SMS code).
 */
class ShopInfoHandlers {

    static final int VERIFY_AUDITING = 10;

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        h.put("/shop/manageShop", r -> {
            JsonObject result = new JsonObject();
            result.add("shop", ShopHandlers.publicShop(GoodsHandlers.shop(s, r)));
            return result;
        });
        h.put("/shop/saveAttr", r -> {
            JsonObject shop = GoodsHandlers.shop(s, r);
            if (r.params.containsKey("name")) {
                JsonObject same = s.find("shops", "name", r.get("name").trim());
                if (r.get("name").trim().isEmpty()) {
                    throw new ApiServer.Fail("请输入店铺名称");
                }
                if (same != null && same != shop) {
                    throw new ApiServer.Fail("店铺名称已被使用");
                }
            }
            if (r.params.containsKey("mobile") && !r.get("mobile").matches("1\\d{10}")) {
                throw new ApiServer.Fail("请输入正确的手机号");
            }
            // a field the app leaves out (null) stays as it is
            for (String f : new String[]{"logo", "name", "description", "wechatCard", "userName", "qq", "mobile",
                    "commWechat", "commQQ"}) {
                if (r.params.containsKey(f)) {
                    shop.addProperty(f, r.get(f).trim());
                }
            }
            return null;
        });
        h.put("/shop/credentialsSmsGet", r -> s.sendCode(s.user(r).get("mobile").getAsString()));
        h.put("/shop/saveCredentials", r -> {
            JsonObject shop = GoodsHandlers.shop(s, r);
            if (r.get("businessLicence").isEmpty()) {
                throw new ApiServer.Fail("请上传证件照片");
            }
            s.checkCode(s.user(r).get("mobile").getAsString(), r.get("code"));
            shop.addProperty("businessLicence", r.get("businessLicence"));
            if (!r.get("type").isEmpty()) {
                shop.addProperty("businessLicenceType", Integer.parseInt(r.get("type")));
            }
            JsonObject verify = shop.has("verify") ? shop.getAsJsonObject("verify") : new JsonObject();
            verify.addProperty("status", VERIFY_AUDITING);
            verify.addProperty("opinion", "");
            shop.add("verify", verify);
            return null;
        });
    }
}
