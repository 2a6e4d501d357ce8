package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * Stand-in for the template endpoints of the app's API server (see ApiServer): the business
 * template application with its industries, brands, manage types and areas; the shop decoration
 * template (system templates, header backgrounds, saving); the group-buy / presale / seckill
 * pickers for banner links; and the template service (trial, purchase through a pay order).
 */
class TemplateHandlers {

    static final int AUDITING = 10;
    static final int SERVICE_NEW = 10;
    static final int SERVICE_TRIAL = 20;
    static final int SERVICE_BOUGHT = 30;

    static void register(final ApiServer s) {
        Map<String, ApiServer.Handler> h = s.handlers;

        h.put("/shop/template/apply", r -> {
            JsonObject shop = GoodsHandlers.shop(s, r);
            JsonObject apply = new JsonObject();
            apply.addProperty("template", Integer.parseInt(r.get("template")));
            apply.add("info", new JsonParser().parse(r.get("info")));
            apply.addProperty("createTime", ApiServer.now());
            shop.add("templateApply", apply);
            shop.addProperty("businessType", apply.get("template").getAsInt());
            verify(shop).addProperty("businessTypeAuditStatus", AUDITING);
            return null;
        });
        h.put("/shop/template/cancelApply", r -> {
            JsonObject shop = GoodsHandlers.shop(s, r);
            if (!shop.has("templateApply")) {
                throw new ApiServer.Fail("没有待审核的申请");
            }
            shop.remove("templateApply");
            verify(shop).addProperty("businessTypeAuditStatus", 0);
            return null;
        });
        h.put("/shop/industryList", r -> listed(s, r, "shopIndustrys", s.list("industries")));
        h.put("/shop/manageTypes", r -> listed(s, r, "manageTypes", s.list("manageTypes")));
        // the brands the shop picked on its template form (info.brand: ids joined with commas)
        h.put("/shop/brandList", r -> {
            JsonObject shop = GoodsHandlers.shop(s, r);
            JsonElement info = shop.has("templateApply") ? shop.getAsJsonObject("templateApply").get("info") : null;
            java.util.List<Long> picked = GoodsHandlers.ids(info != null && info.isJsonObject() ? Rows.str(info.getAsJsonObject(), "brand") : "");
            JsonArray brands = new JsonArray();
            for (JsonElement e : s.list("brands")) {
                if (picked.contains(e.getAsJsonObject().get("id").getAsLong())) {
                    brands.add(e);
                }
            }
            return listed(s, r, "brands", brands);
        });
        // the brands of one kind (type) to pick from, the shared ones and the shop's own, by name
        h.put("/shop/brand/search", r -> {
            long shop = GoodsHandlers.shopId(s, r);
            JsonArray brands = new JsonArray();
            for (JsonElement e : s.list("brands")) {
                JsonObject b = e.getAsJsonObject();
                if ((b.get("shopId") == null || b.get("shopId").getAsLong() == shop) && b.get("type").getAsString().equals(r.get("type"))
                        && b.get("cnName").getAsString().contains(r.get("keyword"))) {
                    brands.add(b);
                }
            }
            return ApiServer.page(brands, r);
        });
        h.put("/shop/brand/create", r -> {
            long shop = GoodsHandlers.shopId(s, r);
            if (r.get("name").trim().isEmpty()) {
                throw new ApiServer.Fail("请输入品牌名称");
            }
            if (s.find("brands", "cnName", r.get("name").trim()) != null) {
                throw new ApiServer.Fail("品牌已存在");
            }
            JsonObject brand = new JsonObject();
            brand.addProperty("id", s.nextId("brands"));
            brand.addProperty("shopId", shop);
            brand.addProperty("cnName", r.get("name").trim());
            brand.addProperty("icon", r.get("logo"));
            brand.addProperty("type", Integer.parseInt(r.get("type")));
            for (String level : new String[]{"province", "city"}) {
                if (!r.get(level + "Id").isEmpty()) {
                    brand.addProperty(level + "Id", Integer.parseInt(r.get(level + "Id")));
                    brand.add(level, area(s, r.get(level + "Id")).get("name"));
                }
            }
            brand.addProperty("createTime", ApiServer.now());
            s.list("brands").add(brand);
            JsonObject result = new JsonObject();
            result.add("brand", brand);
            return result;
        });
        h.put("/shop/selectedAreas", r -> {
            JsonObject shop = GoodsHandlers.shop(s, r);
            JsonArray ids = new JsonArray();
            JsonObject city = area(s, r.get("cityId"));
            JsonElement info = shop.has("templateApply") ? shop.getAsJsonObject("templateApply").get("info") : null;
            if (city != null && info != null && info.getAsJsonObject().has("areaIds")) {
                for (long id : GoodsHandlers.ids(info.getAsJsonObject().get("areaIds").getAsString())) {
                    for (JsonElement d : city.getAsJsonArray("districts")) {
                        if (d.getAsJsonObject().get("id").getAsLong() == id) {
                            ids.add(String.valueOf(id));
                        }
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("districtIds", ids);
            return result;
        });
        h.put("/shop/template/currentTemplate", r -> {
            JsonObject result = new JsonObject();
            result.add("currentTemplate", current(s, GoodsHandlers.shop(s, r)));
            return result;
        });
        h.put("/shop/template/systemList", r -> {
            JsonObject result = new JsonObject();
            result.add("currentTemplate", current(s, GoodsHandlers.shop(s, r)));
            result.add("systemTemplates", s.list("shopTemplates"));
            return result;
        });
        h.put("/shop/template/systemBgTopList", r -> listed(s, r, "bgTops", s.list("templateBgTops")));
        h.put("/shop/template/saveTemplate", r -> {
            JsonObject shop = GoodsHandlers.shop(s, r);
            JsonObject system = s.find("shopTemplates", "templateCode", r.get("templateCode"));
            if (system == null) {
                throw new ApiServer.Fail("模板不存在");
            }
            JsonObject template = system.deepCopy();
            if (!r.get("bgTop").isEmpty()) {
                template.addProperty("bgTop", r.get("bgTop"));
            }
            template.addProperty("productListStyle", Integer.parseInt(r.get("productListStyle")));
            template.add("components", new JsonParser().parse(r.get("components").isEmpty() ? "[]" : r.get("components")));
            shop.add("template", template);
            JsonObject result = new JsonObject();
            result.add("currentTemplate", template);
            return result;
        });
        h.put("/groupbuy/list", r -> ApiServer.page(activities(s, r, "groupBuys"), r));
        h.put("/presale/list", r -> ApiServer.page(activities(s, r, "presales"), r));
        h.put("/seckill/adPickerInfoList", r -> ApiServer.page(activities(s, r, "adSeckills"), r));
        h.put("/seckill/list", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : activities(s, r, "adSeckills")) {
                JsonObject info = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", info.get("id"));
                for (String f : new String[]{"productTitle", "productMainThumbnail", "seckillPrice", "skuPrice",
                        "seckillLimitAllQuantity", "agentRewardMin", "agentRewardMax"}) {
                    row.add(f, info.get(f));
                }
                row.addProperty("currentTime", ApiServer.now());
                row.add("info", info);
                rows.add(row);
            }
            return ApiServer.page(rows, r);
        });
        h.put("/shop/template/serviceInfo", r -> {
            GoodsHandlers.shop(s, r);
            JsonObject result = new JsonObject();
            result.add("productServiceInfo", s.state.get("templateService"));
            return result;
        });
        h.put("/shop/template/tryOrBuy", r -> {
            JsonObject shop = GoodsHandlers.shop(s, r);
            JsonObject service = s.state.getAsJsonObject("templateService");
            JsonObject result = new JsonObject();
            if (!Boolean.parseBoolean(r.get("buy"))) {
                if (useStatus(shop) != SERVICE_NEW) {
                    throw new ApiServer.Fail("已试用过");
                }
                shop.addProperty("useStatus", SERVICE_TRIAL);
                shop.addProperty("useEnd", monthsFrom(ApiServer.now(), service.get("tryTime").getAsInt()));
                return result;
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", s.nextId("payOrders"));
            order.addProperty("orderNumber", "T" + System.currentTimeMillis());
            order.addProperty("shopId", shop.get("id").getAsLong());
            order.addProperty("title", "店铺模板服务(" + service.get("months").getAsInt() + "个月)");
            order.addProperty("targetUserName", "平台");
            order.add("totalFee", service.get("price"));
            order.add("payFee", service.get("price"));
            order.add("serviceMonths", service.get("months"));
            order.addProperty("status", WalletHandlers.PAY_UNPAID);
            order.addProperty("createTime", ApiServer.now());
            s.list("payOrders").add(order);
            result.add("payOrderNumber", order.get("orderNumber"));
            result.add("customOrderNumber", order.get("orderNumber"));
            result.add("price", order.get("payFee"));
            return result;
        });
    }

    /** The province, city or district with the id in the seed's "areas" tree, or null. */
    static JsonObject area(ApiServer s, String id) {
        for (JsonElement p : s.list("areas")) {
            for (JsonElement c : p.getAsJsonObject().has("cities") ? p.getAsJsonObject().getAsJsonArray("cities") : new JsonArray()) {
                for (JsonElement d : c.getAsJsonObject().has("districts") ? c.getAsJsonObject().getAsJsonArray("districts") : new JsonArray()) {
                    if (d.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return d.getAsJsonObject();
                    }
                }
                if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return c.getAsJsonObject();
                }
            }
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** A paid template service: bought, its end moved on by the months. */
    static void serviceBought(JsonObject shop, int months) {
        String from = useStatus(shop) == SERVICE_BOUGHT && shop.get("useEnd").getAsString().compareTo(ApiServer.now()) > 0
                ? shop.get("useEnd").getAsString() : ApiServer.now();
        shop.addProperty("useStatus", SERVICE_BOUGHT);
        shop.addProperty("useEnd", monthsFrom(from, months));
    }

    private static int useStatus(JsonObject shop) {
        return shop.has("useStatus") ? shop.get("useStatus").getAsInt() : SERVICE_NEW;
    }

    private static String monthsFrom(String time, int months) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(time));
            c.add(Calendar.MONTH, months);
            return format.format(c.getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject verify(JsonObject shop) {
        if (!shop.has("verify")) {
            shop.add("verify", new JsonObject());
        }
        return shop.getAsJsonObject("verify");
    }

    private static JsonObject listed(ApiServer s, ApiServer.Req r, String name, JsonArray list) {
        s.user(r);
        JsonObject result = new JsonObject();
        result.add(name, list);
        return result;
    }

    /** The shop's template, else the first system one. */
    private static JsonElement current(ApiServer s, JsonObject shop) {
        return shop.has("template") ? shop.get("template") : s.list("shopTemplates").get(0);
    }

    /** The shop's activities of the list whose status is one of statusIn (all when empty). */
    private static JsonArray activities(ApiServer s, ApiServer.Req r, String list) {
        long shop = GoodsHandlers.shopId(s, r);
        JsonArray rows = new JsonArray();
        for (JsonObject a : GoodsHandlers.reversed(s.list(list))) {
            if (a.get("shopId").getAsLong() == shop && (r.get("statusIn").isEmpty()
                    || GoodsHandlers.ids(r.get("statusIn")).contains(a.get("status").getAsLong()))) {
                rows.add(a);
            }
        }
        return rows;
    }
}
