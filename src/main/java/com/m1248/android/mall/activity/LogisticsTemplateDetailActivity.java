/*
 * Shows the delivery rules of one logistics template passed in the intent as a list. The
 * template's two JSON strings, base rules and extra free-shipping rules, are parsed on a
 * background AsyncTask. Each rule's city list becomes a readable place text by matching it against
 * the province and city tree cached by AreaManager. Because that tree may not be loaded yet, work
 * starts either from requestData, when the cache already holds areas, or from onAreasLoaded, which
 * is registered in init and removed in onDestroy. The finished list reaches the adapter on the
 * main thread.
 */
package com.m1248.android.mall.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.LogisticsTemplateDetailAdapter;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.BaseLogisticsTemplate;
import com.m1248.android.mall.model.LogisticsTemplateExtra;
import com.m1248.android.mall.model.LogisticsTemplateItem;
import com.m1248.android.model.address.Address;

import java.util.ArrayList;
import java.util.List;

public class LogisticsTemplateDetailActivity extends MBaseActivity implements AreaManager.AreaCallback {

    /**
     * Intent extra key for the Parcelable logistics template; init reads it with no null check, so
     * callers must always supply it.
     */
    public static final String KEY_ITEM = "key_item";
    @BindView(R.id.list_view)
    ListView mListView;

    private LogisticsTemplateDetailAdapter adapter;

    private GetGoodsPublishPreDataResult.Logistics logistics;

    @Override
    protected void init(Bundle savedInstanceState) {
        logistics = getIntent().getParcelableExtra(KEY_ITEM);
        setActionBarTitle(logistics.getName());
        mListView.setDividerHeight(0);
        // The adapter gets the template's price type once, at construction, so it stays fixed for
        // this screen.
        adapter = new LogisticsTemplateDetailAdapter(logistics.getPriceType());
        mListView.setAdapter(adapter);
        refresh(true);
        // Registered after the first refresh, so areas that arrive later still trigger a load
        // through onAreasLoaded.
        AreaManager.registerCallback(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AreaManager.unregisterCallback(this);
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected void requestData(int pageNum, boolean pullToRefresh, boolean forceRefresh) {
        super.requestData(pageNum, pullToRefresh, forceRefresh);
        showLoading();
        List<Address> areas = AreaManager.getAreas();
        if (areas != null && areas.size() > 0){
            loadDeliveryTemplates(areas);
        }
    }

    @Override
    public void onAreasLoaded(List<Address> areas) {
        if (areas != null && areas.size() > 0){
            loadDeliveryTemplates(areas);
        }
    }

    private void loadDeliveryTemplates(List<Address> areas) {
        showLoading();
        DeliveryTemplateLoadTask task = new DeliveryTemplateLoadTask(logistics, areas);
        task.execute();
    }

    @Override
    public void onLoadFailed() {
        showError(getString(R.string.tip_load_data_error), 0);
    }

    /**
     * Parses and formats off the main thread, keeping its own references to the template and the
     * area list it was given.
     */
    class DeliveryTemplateLoadTask extends AsyncTask<Void, Void, List<BaseLogisticsTemplate>>{

        private GetGoodsPublishPreDataResult.Logistics logistics;
        private List<Address> addresses;

        public DeliveryTemplateLoadTask(GetGoodsPublishPreDataResult.Logistics logistics, List<Address> areas) {
            this.logistics = logistics;
            this.addresses = areas;
        }

        @Override
        protected List<BaseLogisticsTemplate> doInBackground(Void... params) {
            return buildTemplates(params);
        }

        /**
         * Result order is all base rules from the delivery defines, then all extra rules from the
         * additions; an empty JSON string skips that group. Each extra with a condition gets a
         * summary chosen by which thresholds are positive: both (steps 3, amount 99 gives the "3
         * items, 99 yuan" text), only steps, only amount, or neither, which gives the plain
         * free-shipping text. Extras with a null condition get no summary.
         */
        protected List<BaseLogisticsTemplate> buildTemplates(Void... params) {
            List<BaseLogisticsTemplate> templates = new ArrayList<>();
            if (!TextUtils.isEmpty(logistics.getDeliveryDefines())) {
                List<LogisticsTemplateItem> items = new Gson().fromJson(logistics.getDeliveryDefines(), new TypeToken<List<LogisticsTemplateItem>>() {
                }.getType());
                for (LogisticsTemplateItem item : items){
                    item.setFormatLocation(formatLocation(item.getCities()));
                }
                templates.addAll(items);
            }
            if (!TextUtils.isEmpty(logistics.getDeliveryAdditions())) {
                List<LogisticsTemplateExtra> extras = new Gson().fromJson(logistics.getDeliveryAdditions(), new TypeToken<List<LogisticsTemplateExtra>>() {
                }.getType());
                for (LogisticsTemplateExtra extra : extras){
                    extra.setFormatLocation(formatLocation(extra.getCities()));
                    if (extra.getCondition() != null){
                        LogisticsTemplateExtra.Condition condition = extra.getCondition();
                        if (condition.getLeastAmount() > 0 && condition.getSteps() > 0){
                            extra.setExtraInfo(String.format("满%s件，%s元以上包邮", condition.getSteps(), condition.getLeastAmount()));
                        }else if (condition.getSteps() > 0){
                            extra.setExtraInfo(String.format("满%s件包邮", condition.getSteps()));
                        }else if (condition.getLeastAmount() > 0){
                            extra.setExtraInfo(String.format("满%s元以上包邮", condition.getLeastAmount()));
                        }else{
                            extra.setExtraInfo("包邮");
                        }
                    }
                }
                templates.addAll(extras);
            }
            return templates;
        }

        /**
         * Returns the nationwide text for an empty or "[]" list. Otherwise it walks the cached
         * provinces in order and collects each province's cities whose id is in the parsed
         * selection; matched entries are removed, so each selection counts once and the walk stops
         * once all are used. A fully covered province is named once, a partly covered one lists
         * its cities: province P with 3 cities all selected, plus q1 and q2 of a 5-city province
         * Q, gives "P、q1、q2". With no id matching, the result is an empty string.
         */
        private String formatLocation(String location){
            if (TextUtils.isEmpty(location) || "[]".equals(location)){
                return "全国";
            }
            List<Address> extraAddresses = new Gson().fromJson(location, new TypeToken<List<Address>>() {
            }.getType());
            List<Address> enableAddresses = new ArrayList<>();
            for (Address address : addresses){
                if (extraAddresses.size() <= 0){
                    break;
                }
                List<Address> enableCities = new ArrayList<>();
                for (Address city : address.getCities()){
                    Address removedCity = findAndRemoveAddress(extraAddresses, city);
                    if (removedCity != null){
                        enableCities.add(removedCity);
                    }
                }
                if (enableCities.size() > 0){
                    // A copy takes the matched subset: the provinces are AreaManager's cached list,
                    // shared by every template. It keeps the full city count, which the check further
                    // down compares against to tell a whole province from a partial one.
                    Address enableAddress = new Gson().fromJson(new Gson().toJson(address), Address.class);
                    enableAddress.setLocalChildCount(address.getCities().size());
                    enableAddress.setCities(enableCities);
                    enableAddresses.add(enableAddress);
                }
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (Address address : enableAddresses){
                if (address.getLocalChildCount() == address.getCities().size()){
                    stringBuffer.append(address.getName());
                    stringBuffer.append("、");
                }else{
                    for (Address city : address.getCities()){
                        stringBuffer.append(city.getName());
                        stringBuffer.append("、");
                    }
                }
            }
            String text = stringBuffer.toString();
            // Strips the trailing separator left by the loops; with no entries there is none and
            // the text stays empty.
            int index = text.lastIndexOf("、");
            if (index >= 0){
                text = text.substring(0, index);
            }
            return text;
        }

        /**
         * Returning right after remove ends the iteration, so changing the list inside the
         * for-each raises no ConcurrentModificationException. Returns null when no entry has the
         * same id.
         */
        private Address findAndRemoveAddress(List<Address> addressList, Address address){
            for (Address temp : addressList){
                if (address.getId() == temp.getId()){
                    addressList.remove(temp);
                    return temp;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<BaseLogisticsTemplate> baseLogisticsTemplates) {
            showTemplates(baseLogisticsTemplates);
        }

        /**
         * Called from onPostExecute on the main thread; replaces the adapter data and switches
         * from the loading view to the content.
         */
        protected void showTemplates(List<BaseLogisticsTemplate> templates){
            super.onPostExecute(templates);
            adapter.setData(templates);
            showContent();
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_logistics_template_detail;
    }
}
