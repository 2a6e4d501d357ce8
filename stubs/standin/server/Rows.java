package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** Small helpers over the stand-in's JSON rows, shared by the handlers of the later areas. */
class Rows {

    /** The rows of the list that pass the test. */
    static JsonArray where(ApiServer s, String list, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(list)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonArray sorted(JsonArray rows, Comparator<JsonObject> order) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : rows) {
            all.add(e.getAsJsonObject());
        }
        all.sort(order);
        JsonArray out = new JsonArray();
        all.forEach(out::add);
        return out;
    }

    /** Removes the rows of the list that pass the test; answers how many went. */
    static int remove(ApiServer s, String list, Predicate<JsonObject> test) {
        JsonArray rows = s.list(list);
        int removed = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (test.test(rows.get(i).getAsJsonObject())) {
                rows.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** The field as text; "" when absent or null. */
    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    static long num(JsonObject o, String field) {
        String v = str(o, field);
        return v.isEmpty() || v.equals("false") ? 0 : v.equals("true") ? 1 : (long) Double.parseDouble(v);
    }

    /** The request parameter as a number, or def when not sent. */
    static long num(ApiServer.Req r, String name, long def) {
        String v = r.get(name);
        return v.isEmpty() ? def : v.equals("false") ? 0 : v.equals("true") ? 1 : Long.parseLong(v);
    }

    static boolean is(JsonObject o, String field, long value) {
        return !str(o, field).isEmpty() && num(o, field) == value;
    }

    /** The row of the list with that id, or the answer that there is none. */
    static JsonObject byId(ApiServer s, String list, long id, String missing) {
        JsonObject o = s.find(list, "id", String.valueOf(id));
        if (o == null) {
            throw new ApiServer.Fail(missing);
        }
        return o;
    }

    /** A new row with the next id of the list, added to it. */
    static JsonObject add(ApiServer s, String list) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId(list));
        o.addProperty("createTime", ApiServer.now());
        s.list(list).add(o);
        return o;
    }

    static JsonArray json(String text) {
        return text.isEmpty() ? new JsonArray() : new JsonParser().parse(text).getAsJsonArray();
    }

    static long shopId(ApiServer s, ApiServer.Req r) {
        return num(s.user(r), "shopId");
    }

    static JsonObject result(String name, Object value) {
        JsonObject o = new JsonObject();
        o.add(name, new com.google.gson.Gson().toJsonTree(value));
        return o;
    }
}
