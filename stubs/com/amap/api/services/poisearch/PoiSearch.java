package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * Stand-in for the AMap search SDK's PoiSearch (served, but its searches go to the maker's cloud).
 * It searches the places the run gives in the JSON file named by the system property "amap.places"
 * ([{"id", "title", "snippet", "city", "lat", "lng"}]; none given, nothing is found): a place matches
 * when its title or snippet holds the keyword, it lies in the query's city when one is named and
 * within the bound when one is set. The query's page goes to the listener on the main thread with
 * code 1000, as the SDK answers a search that went through.
 */
public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<PoiItem> found = new ArrayList<>();
            int code = 1000;
            try {
                found = search();
            } catch (Exception e) {
                code = 1900;
            }
            int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
            ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
            PoiResult result = PoiResult.createPagedResult(query, bound, null, null, query.pageSize,
                    (found.size() + query.pageSize - 1) / query.pageSize, page);
            final int answer = code;
            main.post(() -> listener.onPoiSearched(result, answer));
        }).start();
    }

    private ArrayList<PoiItem> search() throws Exception {
        ArrayList<PoiItem> found = new ArrayList<>();
        String file = System.getProperty("amap.places");
        if (file == null) {
            return found;
        }
        JSONArray places = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            String title = place.optString("title"), snippet = place.optString("snippet");
            LatLonPoint point = new LatLonPoint(place.getDouble("lat"), place.getDouble("lng"));
            if (!title.contains(query.keyword) && !snippet.contains(query.keyword)
                    || !query.city.isEmpty() && !query.city.equals(place.optString("city"))
                    || bound != null && distance(bound.center, point) > bound.radius) {
                continue;
            }
            found.add(new PoiItem(place.optString("id"), point, title, snippet));
        }
        return found;
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] metres = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), metres);
        return metres[0];
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
