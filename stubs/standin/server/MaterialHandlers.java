package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the materials library endpoints of the app's API server (see ApiServer): tags
 * ("materialCategories", per shop, in sortNumber order), materials ("materials", each with its
 * joined categoryIds) and the search keywords a user has used ("materialKeywords").
 */
class MaterialHandlers {

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        h.put("/farmerDiary/ajaxListCategory", r -> Rows.result("categoryList", categories(s, Rows.shopId(s, r))));
        // a new tag ({name}) or a renamed one ({id, name, ...})
        h.put("/farmerDiary/ajaxCategorySave", r -> {
            long shopId = Rows.shopId(s, r);
            JsonObject sent = new JsonParser().parse(r.get("farmerDiaryCategory")).getAsJsonObject();
            String name = Rows.str(sent, "name").trim();
            if (name.isEmpty()) {
                throw new ApiServer.Fail("请输入标签名称");
            }
            for (JsonElement e : categories(s, shopId)) {
                if (Rows.str(e.getAsJsonObject(), "name").equals(name) && Rows.num(e.getAsJsonObject(), "id") != Rows.num(sent, "id")) {
                    throw new ApiServer.Fail("标签已存在");
                }
            }
            JsonObject c = Rows.num(sent, "id") == 0 ? null : s.find("materialCategories", "id", Rows.str(sent, "id"));
            if (c == null) {
                int count = categories(s, shopId).size();
                c = Rows.add(s, "materialCategories");
                c.addProperty("shopId", shopId);
                c.addProperty("sortNumber", count);
            }
            c.addProperty("name", name);
            return Rows.result("result", c);
        });
        h.put("/farmerDiary/ajaxDeleteCategory", r -> {
            long shopId = Rows.shopId(s, r);
            String id = r.get("id");
            Rows.remove(s, "materialCategories", c -> Rows.is(c, "shopId", shopId) && Rows.str(c, "id").equals(id));
            for (JsonElement e : s.list("materials")) {
                JsonObject m = e.getAsJsonObject();
                List<String> ids = new java.util.ArrayList<>(Arrays.asList(Rows.str(m, "categoryIds").split(",")));
                ids.remove(id);
                m.addProperty("categoryIds", String.join(",", ids));
            }
            return null;
        });
        h.put("/farmerDiary/ajaxResortCategory", r -> {
            long shopId = Rows.shopId(s, r);
            String[] ids = r.get("ids").split(",");
            for (int i = 0; i < ids.length; i++) {
                JsonObject c = s.find("materialCategories", "id", ids[i].trim());
                if (c != null && Rows.is(c, "shopId", shopId)) {
                    c.addProperty("sortNumber", i);
                }
            }
            return null;
        });
        h.put("/farmerDiary/ajaxSave", r -> {
            JsonObject user = s.user(r);
            JsonObject sent = new JsonParser().parse(r.get("farmerDiary")).getAsJsonObject();
            if (Rows.str(sent, "content").trim().isEmpty() && Rows.str(sent, "thumbnails").isEmpty()) {
                throw new ApiServer.Fail("请输入素材内容");
            }
            JsonObject m = Rows.num(sent, "id") == 0 ? null : s.find("materials", "id", Rows.str(sent, "id"));
            if (m == null) {
                m = Rows.add(s, "materials");
                m.addProperty("userId", Rows.num(user, "id"));
                m.addProperty("shopId", Rows.num(user, "shopId"));
                m.addProperty("shareCount", 0);
            }
            m.addProperty("userName", Rows.str(user, "nickname"));
            m.addProperty("userAvatar", Rows.str(user, "avatar"));
            m.addProperty("content", Rows.str(sent, "content"));
            m.addProperty("media", Rows.str(sent, "media"));
            m.addProperty("thumbnails", Rows.str(sent, "thumbnails"));
            m.addProperty("categoryIds", r.get("categoryIds"));
            m.addProperty("updateTime", ApiServer.now());
            JsonObject product = Rows.num(sent, "productId") == 0 ? null : s.find("goods", "id", Rows.str(sent, "productId"));
            m.addProperty("productId", product == null ? 0 : Rows.num(product, "id"));
            m.addProperty("productTitle", Rows.str(product, "title"));
            m.addProperty("productMainThumbnail", Rows.str(product, "mainThumbnail"));
            m.addProperty("productPrice", Rows.num(product, "price"));
            return null;
        });
        h.put("/farmerDiary/index", r -> {
            JsonObject user = s.user(r);
            String category = r.get("categoryId"), keyword = r.get("keyword").trim();
            if (!keyword.isEmpty()) {
                Rows.remove(s, "materialKeywords", k -> Rows.is(k, "userId", Rows.num(user, "id")) && Rows.str(k, "keyword").equals(keyword));
                JsonObject k = Rows.add(s, "materialKeywords");
                k.addProperty("userId", Rows.num(user, "id"));
                k.addProperty("keyword", keyword);
            }
            JsonArray rows = Rows.where(s, "materials", m -> Rows.is(m, "shopId", Rows.num(user, "shopId"))
                    && (category.isEmpty() || category.equals("0") || Arrays.asList(Rows.str(m, "categoryIds").split(",")).contains(category))
                    && Rows.str(m, "content").contains(keyword));
            JsonArray out = new JsonArray();
            for (JsonElement e : Rows.sorted(rows, Comparator.comparing((JsonObject m) -> Rows.str(m, "createTime")).reversed())) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                JsonArray thumbs = new JsonArray();
                for (String t : Rows.str(m, "thumbnails").split(",")) {
                    if (!t.isEmpty()) {
                        thumbs.add(t);
                    }
                }
                m.add("thumbs", thumbs);
                m.addProperty("shareUrl", s.baseUrl + "material/" + Rows.str(m, "id"));
                out.add(m);
            }
            return ApiServer.page(out, r);
        });
        h.put("/farmerDiary/ajaxDelete", r -> {
            long shopId = Rows.shopId(s, r);
            if (Rows.remove(s, "materials", m -> Rows.is(m, "shopId", shopId) && Rows.str(m, "id").equals(r.get("id"))) == 0) {
                throw new ApiServer.Fail("素材不存在");
            }
            return null;
        });
        // the app reports one share to both endpoints: ajaxAddShare counts it, ajaxAddShareCount only checks the material
        h.put("/farmerDiary/ajaxAddShare", r -> {
            s.user(r);
            JsonObject m = Rows.byId(s, "materials", Rows.num(r, "diaryId", 0), "素材不存在");
            m.addProperty("shareCount", Rows.num(m, "shareCount") + 1);
            return null;
        });
        h.put("/farmerDiary/ajaxAddShareCount", r -> {
            s.user(r);
            Rows.byId(s, "materials", Rows.num(r, "id", 0), "素材不存在");
            return null;
        });
        h.put("/farmerDiary/ajaxListSearchKeyword", r -> {
            long uid = Rows.num(s.user(r), "id");
            JsonArray out = new JsonArray();
            for (JsonElement e : Rows.sorted(Rows.where(s, "materialKeywords", k -> Rows.is(k, "userId", uid)),
                    Comparator.comparingLong((JsonObject k) -> Rows.num(k, "id")).reversed())) {
                out.add(Rows.result("keyword", Rows.str(e.getAsJsonObject(), "keyword")));
            }
            return Rows.result("searchKeywordList", out);
        });
        h.put("/farmerDiary/ajaxDeleteSearchKeyword", r -> {
            long uid = Rows.num(s.user(r), "id");
            Rows.remove(s, "materialKeywords", k -> Rows.is(k, "userId", uid));
            return null;
        });
    }

    private static JsonArray categories(ApiServer s, long shopId) {
        return Rows.sorted(Rows.where(s, "materialCategories", c -> Rows.is(c, "shopId", shopId)),
                Comparator.comparingLong(c -> Rows.num(c, "sortNumber")));
    }
}
