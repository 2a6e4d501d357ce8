package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

import java.util.Map;

/**
 * Stand-in for the shop info endpoints of the app's API server (see ApiServer): the shop with its
 * address, saving the fields the app sends, and the shop verification (licence, SMS code).
 */
class ShopInfoHandlers {

    static final int VERIFY_NONE = 50;
    static final int VERIFY_AUDITING = 60;

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        h.put("/shop/manageShop", r -> {
            JsonObject result = new JsonObject();
            result.add("shop", ShopHandlers.publicShop(withQrcode(s, GoodsHandlers.shop(s, r))));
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
            if (!r.get("mobile").isEmpty() && !r.get("mobile").matches("1\\d{10}")) {
                throw new ApiServer.Fail("请输入正确的手机号");
            }
            // a field the app leaves out (null) stays as it is
            for (String f : new String[]{"logo", "name", "description", "wechatCard"}) {
                if (r.params.containsKey(f)) {
                    shop.addProperty(f, r.get(f).trim());
                }
            }
            // the contact and the customer-service accounts are kept as JSON texts, as the app reads them
            json(shop, "contact", r, "name", "userName", "qq", "qq", "mobile", "mobile");
            json(shop, "communication", r, "wechat", "commWechat", "qq", "commQQ", "mobile", "mobile");
            return null;
        });
        // the shop's address, kept as an object (the shop info answer gives it so; /user/info as a JSON text)
        h.put("/shop/saveAddress", r -> {
            JsonObject shop = GoodsHandlers.shop(s, r);
            JsonObject address = new JsonParser().parse(r.get("address")).getAsJsonObject();
            if (!address.has("districtId") || TemplateHandlers.area(s, address.get("districtId").getAsString()) == null) {
                throw new ApiServer.Fail("请选择所在地区");
            }
            if (!address.has("address") || address.get("address").getAsString().trim().isEmpty()) {
                throw new ApiServer.Fail("请输入详细地址");
            }
            // the names are the areas' own
            for (String level : new String[]{"province", "city", "district"}) {
                address.add(level, TemplateHandlers.area(s, address.get(level + "Id").getAsString()).get("name"));
            }
            shop.add("address", address);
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

    /** Sets the sent fields (pairs: key in the JSON text, name of the sent field) in the shop's JSON text. */
    private static void json(JsonObject shop, String text, ApiServer.Req r, String... keys) {
        JsonObject value = shop.has(text) ? new JsonParser().parse(shop.get(text).getAsString()).getAsJsonObject() : new JsonObject();
        for (int i = 0; i < keys.length; i += 2) {
            if (r.params.containsKey(keys[i + 1])) {
                value.addProperty(keys[i], r.get(keys[i + 1]).trim());
            }
        }
        shop.addProperty(text, value.toString());
    }

    /** Gives the shop its QR code once: a PNG of its page's address drawn with zxing, served under /files/. */
    static JsonObject withQrcode(ApiServer s, JsonObject shop) {
        if (!shop.has("qrcode")) {
            try {
                BitMatrix m = new QRCodeWriter().encode(s.baseUrl + "shop?shopId=" + shop.get("id").getAsLong(),
                        BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++) {
                    for (int y = 0; y < m.getHeight(); y++) {
                        image.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                String path = "/files/qrcode-" + shop.get("id").getAsLong() + ".png";
                s.files.put(path, png.toByteArray());
                shop.addProperty("qrcode", s.baseUrl + path.substring(1));
            } catch (WriterException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shop;
    }
}
