/*
 * Shows a bottom-anchored dialog with three linked wheels for picking a province, a city and a
 * district, each list fetched from the area API. init binds the views, wires change and scroll
 * listeners, and starts the province request. Each level's response picks a starting index,
 * matching a preset id when one was given, and then requests the level below. Turning a wheel
 * reloads every level beneath it. latestCityParentId and latestDistrictParentId record the newest
 * request per level, so that older responses are ignored. Done hands the current items to the
 * listener.
 */
package com.m1248.android.mall.activity.view;

import com.m1248.android.mall.base.AppConstants;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.AddressWheelAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetAreaListResultResponse;
import com.m1248.android.mall.widget.wheel.OnWheelChangedListener;
import com.m1248.android.mall.widget.wheel.OnWheelScrollListener;
import com.m1248.android.mall.widget.wheel.WheelView;
import com.m1248.android.model.address.Address;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationDialog extends Dialog implements DialogInterface.OnShowListener {
    @BindView(R.id.wv_province)
    WheelView mWheelProvince;
    @BindView(R.id.wv_city)
    WheelView mWheelCity;
    @BindView(R.id.wv_district)
    WheelView mWheelDistrict;
    @BindView(R.id.container)
    LinearLayout mContainer;

    /**
     * The lists start empty and are replaced as a whole by each response. Each wheel index points
     * into the list that matches it, so a list and its adapter must always be swapped together.
     */
    private List<Address> provinces = new ArrayList<>();
    private List<Address> cities = new ArrayList<>();
    private List<Address> districts = new ArrayList<>();

    private OnLocationSelectedListener locationListener;

    private AddressWheelAdapter provinceAdapter;
    private AddressWheelAdapter cityAdapter;
    private AddressWheelAdapter districtAdapter;

    /**
     * These are preset ids to select once data arrives. A value of 0 or below means the first item
     * is used.
     */
    private int selectedProvinceId;
    private int selectedCityId;
    private int selectedDistrictId;

    /**
     * This holds the parent id of the newest city or district request. Response handlers compare
     * their own parent id against it.
     */
    private int latestCityParentId;
    private int latestDistrictParentId;

    public void setOnLocationSelectedListener(OnLocationSelectedListener listener) {
        locationListener = listener;
    }

    public SelectLocationDialog(Context context) {
        this(context, 0);
    }

    public SelectLocationDialog(Context context, int theme) {
        // Every constructor ends up here, so all of them share the bottom dialog style and the
        // init sequence.
        super(context, R.style.Widget_Dialog_Bottom);
        init(context);
    }

    /**
     * cityOnly hides the district wheel, for callers that keep only the province and city.
     */
    public SelectLocationDialog(Context context, boolean cityOnly) {
        // Delegating first runs init, which binds mWheelDistrict, so the wheel exists before it is
        // hidden.
        this(context, 0);
        if (cityOnly) {
            mWheelDistrict.setVisibility(View.GONE);
        }
    }

    public SelectLocationDialog(Context context, int selectedProvinceId,
                                int selectedCityId,
                                int selectedDistrictId) {
        // init has already queued the province request. These ids are read only inside the
        // response handlers, where they choose the starting items.
        this(context, 0);
        this.selectedProvinceId = selectedProvinceId;
        this.selectedCityId = selectedCityId;
        this.selectedDistrictId = selectedDistrictId;
    }

    private void init(Context context) {
        // Removing the title has to happen before setContentView below, because Android rejects
        // window features once content is set.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_location, null);
        // Binding fills the wheel fields and connects the cancel and done clicks to the inflated
        // layout. The listeners added below dereference these fields.
        ButterKnife.bind(this, rootView);
        mWheelProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // When the province changes, the new row is highlighted and cities are loaded for
                // that province's id. The adapter then records the selected index.
                highlightSelected((String) provinceAdapter.getItemText(newValue), provinceAdapter);
                int proviceId = provinces.get(newValue).getId();
                loadCities(proviceId);
                provinceAdapter.setSelectedIndex(mWheelProvince.getCurrentItem());
            }
        });
        mWheelProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                highlightSelected((String) provinceAdapter.getItemText(mWheelProvince.getCurrentItem()),
                        provinceAdapter);
            }
        });
        mWheelProvince.setVisibleItems(5);
        mWheelProvince.setWheelForeground(R.mipmap.wheel_val_2);

        mWheelCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                highlightSelected((String) cityAdapter.getItemText(newValue), cityAdapter);
                int cityId = cities.get(newValue).getId();
                loadDistricts(cityId);
                cityAdapter.setSelectedIndex(mWheelCity.getCurrentItem());
            }
        });
        mWheelCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The city list can be empty after a response without data. In that case there is
                // no item text to read.
                if (cityAdapter.getItemCount() > 0) {
                    highlightSelected((String) cityAdapter.getItemText(mWheelCity.getCurrentItem()), cityAdapter);
                }
            }
        });
        mWheelCity.setVisibleItems(5);
        mWheelCity.setWheelForeground(R.mipmap.wheel_val_2);

        mWheelDistrict.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                highlightSelected((String) districtAdapter.getItemText(newValue), districtAdapter);
                districtAdapter.setSelectedIndex(mWheelDistrict.getCurrentItem());
            }
        });
        mWheelDistrict.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (districtAdapter.getItemCount() > 0) {
                    highlightSelected((String) districtAdapter.getItemText(mWheelDistrict.getCurrentItem()), districtAdapter);
                }
            }
        });
        // Only the district wheel is set to non-cyclic here. The province and city wheels keep the
        // WheelView default.
        mWheelDistrict.setCyclic(false);
        mWheelDistrict.setVisibleItems(5);
        mWheelDistrict.setWheelForeground(R.mipmap.wheel_val_2);
        setContentView(rootView);

        // provinces is initialised to an empty list, so this check passes on every construction
        // and each new dialog fetches provinces again.
        if (provinces == null || provinces.size() == 0) {
            loadProvinces();
        }

        setOnShowListener(this);
    }

    private void loadProvinces() {
        HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class)
                .getProvinces(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient resultClient) {
                        onProvincesLoaded((GetAreaListResultResponse) resultClient);
                    }

                    // An error is ignored, which leaves the province wheel empty and makes the
                    // done button only dismiss the dialog.
                    @Override
                    public void onError(int code, String error) {

                    }

                    private void onProvincesLoaded(GetAreaListResultResponse result) {
                        provinces = result.getData().getProvinceList();
                        provinceAdapter = new AddressWheelAdapter(getContext(), provinces,
                                0, R.layout.list_cell_location, R.id.tv_value);
                        provinceAdapter.setItemTextSize(14);
                        mWheelProvince.setViewAdapter(provinceAdapter);

                        // The loop counts the items before the matching id. For example, if the
                        // preset id belongs to the third province, indexPro ends at 2. With no
                        // preset it stays 0.
                        int indexPro = 0;
                        if (selectedProvinceId > 0) {
                            for (Address p1 : provinces) {
                                if (p1.getId() == selectedProvinceId) {
                                    break;
                                } else {
                                    indexPro++;
                                }
                            }
                        }
                        mWheelProvince.setCurrentItem(indexPro);
                        // Loading cities for the chosen province starts the chain that fills the
                        // city wheel and then the district wheel.
                        loadCities(provinces.get(indexPro).getId());
                    }
                });
    }

    /**
     * Each call replaces cities and rebinds the wheel. Only the response for the latest parent is
     * used, so a late answer for an earlier province cannot replace what is shown.
     */
    private void loadCities(int parentId) {
        final int requestedParentId = parentId;
        // Storing the id before sending the request marks it as the newest. Example: the user
        // scrolls from province 11 to province 12, so latestCityParentId becomes 12. A late reply
        // for 11 then fails the check below and is dropped.
        latestCityParentId = parentId;
        HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class)
                .getCities(parentId, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient resultClient) {
                        if (requestedParentId != latestCityParentId) {
                            return;
                        }
                        onCitiesLoaded((GetAreaListResultResponse) resultClient);
                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    private void onCitiesLoaded(GetAreaListResultResponse result) {
                        // A response without data becomes an empty list, so the adapter and the
                        // wheel still get a list to show.
                        if (result.getData() != null) {
                            cities = result.getData().getCityList();
                        } else {
                            cities = new ArrayList<>();
                        }
                        cityAdapter = new AddressWheelAdapter(getContext(), cities,
                                0, R.layout.list_cell_location, R.id.tv_value);
                        cityAdapter.setItemTextSize(14);
                        mWheelCity.setViewAdapter(cityAdapter);

                        // nothing to select in an empty list
                        if (cities.isEmpty()) {
                            return;
                        }

                        int indexC = 0;
                        // A preset id that matches no city leaves indexC at 0, so the first city
                        // is chosen.
                        if (selectedCityId > 0) {
                            for (int i = 0; i < cities.size(); i++) {
                                Address c1 = cities.get(i);
                                if (c1.getId() == selectedCityId) {
                                    indexC = i;
                                    break;
                                }
                            }
                        }
                        cityAdapter.setSelectedIndex(mWheelCity.getCurrentItem());
                        highlightSelected(cities.get(indexC).getName(), cityAdapter);
                        mWheelCity.setCurrentItem(indexC);
                        // Districts are requested for the city that was just selected, which keeps
                        // the third wheel in step with the second.
                        loadDistricts(cities.get(indexC).getId());
                    }
                });
    }

    private void loadDistricts(int parentId) {
        final int requestedParentId = parentId;
        // This is the same guard as for cities. Only the reply for the newest parent id is allowed
        // to fill the district wheel.
        latestDistrictParentId = parentId;
        HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class)
                .getDistricts(parentId, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient resultClient) {
                        if (requestedParentId != latestDistrictParentId) {
                            return;
                        }
                        onDistrictsLoaded((GetAreaListResultResponse) resultClient);
                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    private void onDistrictsLoaded(GetAreaListResultResponse resultClient) {
                        if (resultClient.getData() != null) {
                            // A response without data becomes an empty list, so the adapter and
                            // the wheel still get a list to show.
                            districts = resultClient.getData().getDistrictList();
                        } else {
                            districts = new ArrayList<>();
                        }
                        districtAdapter = new AddressWheelAdapter(getContext(), districts,
                                0, R.layout.list_cell_location, R.id.tv_value);
                        districtAdapter.setItemTextSize(14);
                        mWheelDistrict.setViewAdapter(districtAdapter);

                        // nothing to select in an empty list
                        if (districts.isEmpty()) {
                            return;
                        }

                        int indexD = 0;
                        if (selectedDistrictId > 0) {
                            // A matching preset id selects that district and returns early.
                            // Without a match, the code below selects index 0.
                            for (int i = 0; i < districts.size(); i++) {
                                Address c1 = districts.get(i);
                                if (c1.getId() == selectedDistrictId) {
                                    indexD = i;
                                    districtAdapter.setSelectedIndex(mWheelDistrict.getCurrentItem());
                                    highlightSelected(districts.get(indexD).getName(), districtAdapter);
                                    mWheelDistrict.setCurrentItem(indexD);
                                    return;
                                }
                            }
                        }
                        districtAdapter.setSelectedIndex(mWheelDistrict.getCurrentItem());
                        highlightSelected(districts.get(indexD).getName(), districtAdapter);
                        mWheelDistrict.setCurrentItem(indexD);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the gravity and widening the window to the display width makes the dialog span
        // the bottom edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = display.getWidth();
        getWindow().setAttributes(p);
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_done)
    void clickDone() {
        if (locationListener != null) {
            // Done needs at least one province. Empty city or district lists are still accepted
            // and are replaced below by a new Address.
            if (provinces == null || provinces.isEmpty() || cities == null || districts == null) {
                return;
            }
            // The items passed on are the ones under each wheel's current index. With no listener
            // set, the dialog is simply dismissed.
            locationListener.onLocationSelected(provinces.get(mWheelProvince.getCurrentItem()),
                    cities.size() > 0 ? cities.get(mWheelCity.getCurrentItem()) : new Address(),
                    districts.size() > 0 ? districts.get(mWheelDistrict.getCurrentItem()) : new Address());
        }
        dismiss();
    }

    /**
     * Highlights specified item
     *
     * @param item the item text to highlight
     */
    public void highlightSelected(String item, AddressWheelAdapter adapter) {
        // Matching is done by text across every item view the adapter holds. The matching row gets
        // size 17 in the dark colour and every other row gets size 14 in the lightest colour, so
        // rows with the same name are highlighted together.
        ArrayList<View> views = adapter.getItemViews();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            TextView tv = (TextView) views.get(i);
            if (item.equals(tv.getText().toString())) {
                tv.setTextSize(17);
                tv.setTextColor(getContext().getResources().getColor(R.color.text_dark));
            } else {
                tv.setTextSize(14);
                tv.setTextColor(getContext().getResources().getColor(R.color.text_lightest));
            }
        }
    }

    /**
     * Callers receive the three chosen Address objects. The city or district is an empty Address
     * when its list was empty.
     */
    public interface OnLocationSelectedListener {
        void onLocationSelected(Address province, Address city, Address district);
    }

    /**
     * Registered in init as the show listener. It takes no action when the dialog appears.
     */
    @Override
    public void onShow(DialogInterface dialog) {
    }

}
