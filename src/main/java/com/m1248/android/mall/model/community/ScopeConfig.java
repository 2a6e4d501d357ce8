/*
 * Holds a shape setting whose options are stored as JSON text, along with a typed object parsed
 * from that text. getOptionObj() picks the class from shapeType: 20 gives Option, 10 or unset
 * gives OptionV2, and anything else gives BaseOption. update() writes the typed object back into
 * the text. setShapeType() rewrites the text into the new type's layout and carries the center
 * across. Callers that edit the returned object must call update() before anything reads options
 * again, because setOptions, setShapeType and getOptionObj itself all discard the cached object.
 */
package com.m1248.android.mall.model.community;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class ScopeConfig {

    private int shapeType;
    /**
     * JSON text that is the stored form of the options; optionObj is only a parsed copy of it.
     */
    private String options;
    private BaseOption optionObj = null;
    private List<MarkerListOption> markerListOptions;
    private PolygonOptions polygonOptions;

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
        // Drop the parsed copy so the next getOptionObj() reflects the new text.
        optionObj = null;
    }

    public void update() {
        if (optionObj != null) {
            // Serialize the edited object back into options, then drop the cache so a later read
            // parses the saved text.
            options = new Gson().toJson(optionObj);
            optionObj = null;
        }
    }

    public void clearOptionObj() {
        optionObj = null;
    }

    public BaseOption getOptionObj() {
        // The test holds for null and for any stored value, so each call parses options again and
        // replaces optionObj.
        if (optionObj == null || optionObj instanceof BaseOption) {

            if (shapeType == 0) {
                // An unset type is treated as 10 and saved, so later calls and setShapeType see
                // 10.
                shapeType = 10;
            }

            if (!TextUtils.isEmpty(options)) {
                if (shapeType == 20) {
                    optionObj = new Gson().fromJson(options, Option.class);
                } else {
                    if (shapeType == 10) {
                        optionObj = new Gson().fromJson(options, OptionV2.class);
                    } else {
                        optionObj = new Gson().fromJson(options, BaseOption.class);
                    }
                }
            } else {
                if (shapeType == 20) {
                    optionObj = new Option();
                } else {
                    if (shapeType == 10) {
                        optionObj = new OptionV2();
                    } else {
                        optionObj = new BaseOption();
                    }
                }
                // Save the defaults as JSON so options is not empty after the first read.
                options = new Gson().toJson(optionObj);
            }
        }
        return optionObj;
    }


    public void setShapeType(int targetType) {
        if (shapeType == targetType) {
            return;
        }
        // Fields common to every option type are read from the current text before the conversion.
        BaseOption baseOption = new Gson().fromJson(options, BaseOption.class);
        Center center = getOptionObj().getCenterObj();
        if (targetType == 20) {
            Option option = new Option(baseOption);
            if (center != null) {
                // Option stores the center both as an object and as an array in lng, lat order;
                // for example lng 120.1 and lat 30.2 give {120.1, 30.2}.
                option.setCenter(new double[] {center.getLng(), center.getLat()});
                option.setCenterObj(center);
            }
            options = new Gson().toJson(option);
        } else if (targetType == 10) {
            OptionV2 optionV2 = new OptionV2(baseOption);
            if (center != null) {
                optionV2.setCenter(center);
            }
            options = new Gson().toJson(optionV2);
        }
        // For a target other than 10 or 20 the text is left unchanged and only the type changes.
        shapeType = targetType;
        clearOptionObj();
    }

    public int getShapeType() {
        return shapeType;
    }

    public List<MarkerListOption> getMarkerListOptions() {
        return markerListOptions;
    }

    public void setMarkerListOptions(List<MarkerListOption> markerListOptions) {
        this.markerListOptions = markerListOptions;
    }

    public PolygonOptions getPolygonOptions() {
        return polygonOptions;
    }

    public void setPolygonOptions(PolygonOptions polygonOptions) {
        this.polygonOptions = polygonOptions;
    }

    public static class MarkerListOption {

        private boolean location;
        private List<Double> position;

        public boolean isLocation() {
            return location;
        }

        public void setLocation(boolean location) {
            this.location = location;
        }

        public List<Double> getPosition() {
            return position;
        }

        public void setPosition(List<Double> position) {
            this.position = position;
        }
    }

}
