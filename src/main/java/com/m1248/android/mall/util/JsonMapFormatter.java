/*
 * Turns a JSON object string into flat comma-separated text of its entries, either "key:value"
 * pairs or values only. Empty input or any parse failure yields an empty string instead of an
 * exception.
 */
package com.m1248.android.mall.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsonMapFormatter {

    /**
     * Gson parses value as a string-to-string map, and its keys are walked in the map's iteration
     * order. For {"color":"red","size":"L"} the result is "color:red,size:L", or "red,L" with
     * valueOnly true.
     */
    public static String formatJsonMap(String value,boolean valueOnly){
        StringBuffer buffer  = new StringBuffer();
        if(!TextUtils.isEmpty(value)) {
            try {
                Gson gson = new Gson();
                Map<String,String> specs =  gson.fromJson(value,new TypeToken<Map<String,String>>(){}.getType());
                if(specs!=null && specs.size()>0){
                    Set<String> keys = specs.keySet();
                    Iterator<String> iterator = keys.iterator();
                    final int size = specs.size();
                    int index = 0;
                    while(iterator.hasNext()){
                        String key = iterator.next();
                        if(!valueOnly){
                            buffer.append(key).append(":");
                        }
                        buffer.append(specs.get(key));
                        // Comparing the running index with the size puts commas only between
                        // entries, so none trails the last one.
                        if(index<size-1){
                            buffer.append(",");
                        }
                        index++;
                    }
                }
            } catch (Exception e) {
                // Parsing happens before any append, so a malformed string ends here with the
                // buffer still empty.
                e.printStackTrace();
            }
        }
        return buffer.toString();
    }
}
