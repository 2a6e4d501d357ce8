// Stand-in for the obfuscated name org.a.i: org.json.JSONObject (from the Android platform);
// the short members hand on to the real ones, and JSON errors are thrown as org.a.g.
package org.a;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class i extends JSONObject {

    public i(String json) throws g {
        super(parse(json));
    }

    private static Map<String, Object> parse(String json) throws g {
        try {
            JSONObject parsed = new JSONObject(json);
            Map<String, Object> values = new LinkedHashMap<>();
            Iterator<String> keys = parsed.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, parsed.get(key));
            }
            return values;
        } catch (JSONException e) {
            throw new g(e.getMessage());
        }
    }

    @Override
    public String getString(String name) throws g {
        try {
            return super.getString(name);
        } catch (JSONException e) {
            throw new g(e.getMessage());
        }
    }

    /** optString(name) */
    public String gw(String name) {
        return optString(name);
    }

    /** keys() */
    public Iterator<String> Nh() {
        return keys();
    }
}
