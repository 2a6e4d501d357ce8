// Stand-in for the obfuscated name org.a.g: org.json.JSONException (from the Android platform).
package org.a;

import org.json.JSONException;

public class g extends JSONException {

    public g(String message) {
        super(message);
    }
}
