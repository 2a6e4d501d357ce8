/*
 * Registers the account endpoints as lambdas in the ApiServer's path-to-handler map, and each
 * reads its fields from the request and changes the in-memory "users" list. The smsGet endpoints
 * first check whether the mobile is taken, then call sendCode. The matching commit endpoints call
 * checkCode, which uses the code up, so a second commit with the same code fails. Sign-up and
 * login both end in signedIn, which issues a token and fresh IM credentials. The endpoints that
 * need a signed-in user call s.user first, which throws the logged-out Fail when the token or uid
 * does not match. Thrown Fail messages become success-false answers.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Stand-in for the account endpoints of the app's API server (see ApiServer): SMS codes, sign-up,
 * sign-in, password reset, the current user, profile, mobile binding, pay password and image
 * upload.
 */
class AccountHandlers {

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        h.put("/register/smsGet", r -> {
            if (s.find("users", "mobile", r.get("mobile")) != null) {
                throw new ApiServer.Fail("该手机号已注册");
            }
            return s.sendCode(r.get("mobile"));
        });
        h.put("/register/commit", r -> {
            if (s.find("users", "mobile", r.get("mobile")) != null) {
                throw new ApiServer.Fail("该手机号已注册");
            }
            s.checkCode(r.get("mobile"), r.get("code"));
            JsonObject user = new JsonObject();
            user.addProperty("id", s.nextId("users"));
            user.addProperty("mobile", r.get("mobile"));
            user.addProperty("password", r.get("password"));
            user.addProperty("nickname", r.get("mobile"));
            user.addProperty("shopId", 0);
            user.addProperty("gender", 0);
            s.list("users").add(user);
            return signedIn(s, user);
        });
        h.put("/user/login", r -> {
            JsonObject user = s.find("users", "mobile", r.get("loginName"));
            if (user == null) {
                user = s.find("users", "userName", r.get("loginName"));
            }
            if (user == null) {
                throw new ApiServer.Fail("账号不存在");
            }
            if (!user.get("password").getAsString().equals(r.get("password"))) {
                throw new ApiServer.Fail("密码错误");
            }
            return signedIn(s, user);
        });
        h.put("/findPwd/smsGet", r -> {
            if (s.find("users", "mobile", r.get("mobile")) == null) {
                throw new ApiServer.Fail("该手机号未注册");
            }
            return s.sendCode(r.get("mobile"));
        });
        h.put("/findPwd/commit", r -> {
            JsonObject user = s.find("users", "mobile", r.get("mobile"));
            if (user == null) {
                throw new ApiServer.Fail("该手机号未注册");
            }
            s.checkCode(r.get("mobile"), r.get("code"));
            user.addProperty("password", r.get("password"));
            return null;
        });
        h.put("/im/refreshToken", r -> {
            JsonObject user = s.user(r);
            imAccount(s, user);
            JsonObject account = new JsonObject();
            account.add("accid", user.get("netsea_from_accid"));
            account.add("token", user.get("netsea_token"));
            JsonObject result = new JsonObject();
            result.add("imUserAccount", account);
            return result;
        });
        h.put("/user/info", r -> {
            JsonObject user = s.user(r);
            JsonObject shop = s.shopOf(user);
            JsonObject result = new JsonObject();
            result.add("currentUser", ApiServer.publicUser(user));
            result.add("profile", ApiServer.publicUser(user));
            result.add("currentShop", withAddressText(ShopHandlers.publicShop(shop)));
            JsonObject shown = withAddressText(ShopHandlers.publicShop(shop));
            if (shown != null) {
                // the server's clock, which the service's remaining time counts from
                shown.addProperty("systemTime", ApiServer.now());
            }
            result.add("shop", shown);
            result.add("verify", shop == null ? null : shop.get("verify"));
            return result;
        });
        // the users named by userIds (joined with commas), without their passwords
        h.put("/user/get", r -> {
            s.user(r);
            com.google.gson.JsonArray users = new com.google.gson.JsonArray();
            for (String id : r.get("userIds").split(",")) {
                JsonObject u = s.find("users", "id", id.trim());
                if (u != null) {
                    users.add(ApiServer.publicUser(u));
                }
            }
            JsonObject result = new JsonObject();
            result.add("users", users);
            return result;
        });
        h.put("/user/saveProfile", r -> {
            JsonObject user = s.user(r);
            for (Map.Entry<String, String> p : r.params.entrySet()) {
                if (p.getKey().startsWith("profile.")) {
                    String field = p.getKey().substring("profile.".length());
                    boolean number = user.has(field) && user.get(field).isJsonPrimitive()
                            && user.get(field).getAsJsonPrimitive().isNumber() || field.equals("gender");
                    user.add(field, number ? new JsonPrimitive(Long.parseLong(p.getValue())) : new JsonPrimitive(p.getValue()));
                }
            }
            JsonObject result = new JsonObject();
            result.add("profile", ApiServer.publicUser(user));
            return result;
        });
        h.put("/bind/mobile/smsGet", r -> {
            s.user(r);
            if (s.find("users", "mobile", r.get("mobile")) != null) {
                throw new ApiServer.Fail("该手机号已被绑定");
            }
            return s.sendCode(r.get("mobile"));
        });
        h.put("/bind/mobile/commit", r -> {
            JsonObject user = s.user(r);
            if (!user.get("password").getAsString().equals(r.get("password"))) {
                throw new ApiServer.Fail("密码错误");
            }
            if (s.find("users", "mobile", r.get("mobile")) != null) {
                throw new ApiServer.Fail("该手机号已被绑定");
            }
            s.checkCode(r.get("mobile"), r.get("code"));
            user.addProperty("mobile", r.get("mobile"));
            return null;
        });
        h.put("/user/modifyPayPwdSmsGet", r -> s.sendCode(s.user(r).get("mobile").getAsString()));
        h.put("/user/modifyPayPwdCommit", r -> {
            JsonObject user = s.user(r);
            s.checkCode(user.get("mobile").getAsString(), r.get("code"));
            user.addProperty("payPassword", r.get("password"));
            return null;
        });
        h.put("/image/upload", r -> {
            s.user(r);
            byte[] image = r.files.get("imageFile");
            if (image == null || image.length == 0) {
                throw new ApiServer.Fail("没有图片");
            }
            String path = "/files/" + (s.files.size() + 1) + ".png";
            s.files.put(path, image);
            JsonObject result = new JsonObject();
            result.addProperty("url", s.baseUrl + path.substring(1));
            return result;
        });
    }

    /** Issues the sign-in token and the IM credentials: SignUpResult {token, currentUser}. */
    private static JsonObject signedIn(ApiServer s, JsonObject user) {
        String token = s.issueToken(user);
        imAccount(s, user);
        JsonObject current = ApiServer.publicUser(user);
        current.addProperty("token", token);
        current.addProperty("loginTime", ApiServer.now());
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("currentUser", current);
        return result;
    }

    /** Gives the user an IM account (kept) and a fresh IM token. */
    private static void imAccount(ApiServer s, JsonObject user) {
        if (!user.has("netsea_from_accid")) {
            user.addProperty("netsea_from_accid", "u" + user.get("id").getAsString());
        }
        user.addProperty("netsea_token", Long.toHexString(s.random.nextLong()));
    }

    /** The shop (a copy) with its address as the JSON text the user answer carries. */
    private static JsonObject withAddressText(JsonObject shop) {
        if (shop != null && shop.has("address")) {
            shop.addProperty("address", shop.get("address").toString());
        }
        return shop;
    }
}
