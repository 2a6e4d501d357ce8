/*
 * Drives the goods publish screen. loadCategories fetches pre-data, in add or edit mode depending
 * on goodsId, and stores it in preData; when that pre-data carries a group id string, it chains a
 * group-list fetch that resolves the group names before showing content. Category pickers load
 * lazily: showSpecDialog fetches level-one categories, while setCategory and selectCategory fetch
 * level-two and level-three children for a parent code, keeping results and in-flight flags in
 * per-code maps. previewGoods runs an RxJava chain that compresses local images, uploads them,
 * joins the URLs and saves the goods form. Most getters dereference preData, so they need a
 * successful loadCategories first.
 */
package com.m1248.android.mall.goods;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetGoodsGroupListResultResponse;
import com.m1248.android.mall.api.response.GetGoodsPublishPreDataResultResponse;
import com.m1248.android.mall.api.response.GetGoodsSubCategoryResultResponse;
import com.m1248.android.mall.api.response.GetGoodsTopCategoryResultResponse;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.api.result.UploadImageResultClient;
import com.m1248.android.mall.model.GoodsCategory;
import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.mall.model.PublishGoodsItem;
import com.m1248.android.mall.util.MediaUtils;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.model.CommunitySku;
import com.m1248.android.model.Goods;
import com.m1248.android.model.LightSKU;
import com.m1248.android.model.LightSpec;
import com.m1248.android.model.SKU;
import com.m1248.android.model.Spec;
import com.m1248.android.model.SpecItem;
import com.midatia.common.kit.util.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import top.zibin.luban.Luban;

public class GoodsPublishPresenterImpl extends MvpBasePresenter<GoodsPublishPreDataView> implements GoodsPublishView {

    static final String TAG = "GoodsPublish";

    /**
     * Pre-data from the last successful loadCategories; null until then. Many getters below use it
     * without a null check.
     */
    private GetGoodsPublishPreDataResult preData;

    /**
     * Level-one categories set by showSpecDialog. Null both before any load and after a failed
     * load, which is what isPublished reports.
     */
    private List<GoodsCategory> topCategories;

    /**
     * Filled once by ensureSpecValues from the first entry of the spec value map. loadCategories
     * does not reset it, so it keeps the values from the first pre-data that had a map.
     */
    private List<Spec> specValues;

    /**
     * Set while the level-one request is in flight; showSpecDialog uses it to drop repeat calls
     * and hasSpecs exposes it.
     */
    private boolean topCategoryLoading;
    /**
     * Child lists keyed by parent code. Both an empty result and a failure are stored as null,
     * which map.get cannot tell apart from "never loaded", so loadSubCategory requests those codes
     * again.
     */
    private Map<String,List<GoodsCategory>> secondCategoryMap=new HashMap<>();
    private Map<String,List<GoodsCategory>> thirdCategoryMap=new HashMap<>();
    /**
     * In-flight flags per parent code. An absent entry counts as false everywhere they are read.
     */
    private Map<String,Boolean> secondCategoryLoading=new HashMap<>();
    private Map<String,Boolean> thirdCategoryLoading=new HashMap<>();
    private Map<String,Boolean> secondCategoryFlags=new HashMap<>();
    private Map<String,Boolean> thirdCategoryFlags=new HashMap<>();
    /**
     * Zero or less selects the add request in loadCategories and makes isSkuEnabled false; a
     * positive id selects the edit request.
     */
    private long goodsId;

    /**
     * Logistics id chosen by the user; zero or less makes getLogisticsId fall back to the first
     * logistics entry.
     */
    private int logisticsId;

    /**
     * Shows loading, picks the add or edit pre-data request, and on success stores preData and
     * hands it to the view. content is shown either here or, when groups must be resolved, by
     * loadGroupList.
     */
    @Override
    public void loadCategories() {
        if (!isViewAttached()) {
            return;
        }

        final GoodsPublishPreDataView view = getView();
        Call<GetGoodsPublishPreDataResultResponse> call;
        ApiService client = view.createApiService();
        view.showLoading();
        // The add request passes the shop's main category code; the edit request only needs the
        // goods id.
        if (goodsId <= 0) {
            call = client.getGoodsPublishPreDataAdd(
                    10,
                    Application.getShop().getMainCategoryCode(),
                    Application.getAccessToken(),
                    Application.getCurrentUserId());
        } else {
            call = client.getGoodsPublishPreDataEdit(
                    goodsId,
                    Application.getAccessToken(),
                    Application.getCurrentUserId());
        }

        call.enqueue(new BaseCallbackClient<GetGoodsPublishPreDataResultResponse>() {
            @Override
            public void onSuccess(GetGoodsPublishPreDataResultResponse result) {
                onPreDataLoaded(result);
            }

            public void onPreDataLoaded(GetGoodsPublishPreDataResultResponse result) {
                if (!isViewAttached()) {
                    return;
                }
                // preData is assigned before the view is called, so getters invoked from
                // showPublishPreData already see the new data.
                GoodsPublishPresenterImpl.this.preData = result.getData();
                view.showPublishPreData(preData);
                // With a group id string the loading state stays up until the group names are
                // resolved, so showContent runs only once, after the update.
                if (!TextUtils.isEmpty(GoodsPublishPresenterImpl.this.preData.getGroupId())) {
                    loadGroupList();
                }else {
                    view.showContent();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(msg, code);
            }
        });
    }

    /**
     * Fetches every group of the current user and keeps the ones whose ids appear in preData's
     * comma-separated group id string, writing the matched groups and their joined names back into
     * preData.
     */
    private void loadGroupList() {
        if (!isViewAttached()) {
            return;
        }
        final GoodsPublishPreDataView view = getView();
        ApiService client = view.createApiService();
        client.getGoodsGroupList(
                Application.getAccessToken(),
                Application.getCurrentUserId()
        ).enqueue(new BaseCallbackClient<GetGoodsGroupListResultResponse>() {
            @Override
            public void onSuccess(GetGoodsGroupListResultResponse result) {
                onGroupListLoaded(result);
            }

            public void onGroupListLoaded(GetGoodsGroupListResultResponse result) {
                if (!isViewAttached()) {
                    return;
                }
                List<GoodsGroup> groupList = result.getData().getGroupList();
                // With no groups, no pre-data or no group ids, preData is left unchanged but the
                // view is still updated and shown.
                if (groupList != null && groupList.size() > 0 && preData != null && !TextUtils.isEmpty(preData.getGroupId())) {
                    String groupIdStr = preData.getGroupId();
                    // The ids are compared as strings: "12,34" becomes ["12","34"], and a group
                    // with id 34 matches because its id is formatted as "34".
                    List<String> idList = Arrays.asList(groupIdStr.split(","));
                    StringBuffer nameBuffer = new StringBuffer();
                    int i = 0;
                    ArrayList<GoodsGroup> goodsGroups = new ArrayList<>();
                    // Names follow the order of the server's group list, not the order of the ids.
                    // For example, ids "2,1" with groups [1:A, 2:B] give "A,B".
                    for (GoodsGroup group : groupList) {
                        if (idList.contains(group.getId() + "")) {
                            nameBuffer.append(group.getName());
                            // Whether a comma is appended depends on how many matches came before
                            // and on the size of the id list, not on how many groups end up
                            // matching.
                            if (i < idList.size() - 1) {
                                nameBuffer.append(",");
                            }
                            i++;
                            goodsGroups.add(group);
                        }
                    }
                    GoodsPublishPresenterImpl.this.preData.setGroupList(goodsGroups);
                    GoodsPublishPresenterImpl.this.preData.setGroupNames(nameBuffer.toString());
                }
                view.showPublishPreDataUpdate(preData);
                view.showContent();
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(msg, code);
            }
        });
    }

    /**
     * Only requests level-one categories into topCategories; nothing is shown here. The view reads
     * the result later through getCategoryPath and the hasSpecs, isPublished and isDraftSaved
     * state checks.
     */
    @Override
    public void showSpecDialog() {

        if (!isViewAttached()) {
            return;
        }

        if (topCategoryLoading) {
            return;
        }
        topCategoryLoading = true;

        ApiService client = getView().createApiService();
        client.getGoodsPublishTopCategory(
                Application.getAccessToken(),
                Application.getCurrentUserId()
        ).enqueue(new BaseCallbackClient<GetGoodsTopCategoryResultResponse>() {
            @Override
            public void onSuccess(GetGoodsTopCategoryResultResponse result) {
                onTopCategoriesLoaded(result);
            }

            public void onTopCategoriesLoaded(GetGoodsTopCategoryResultResponse result) {
                // The flag is cleared before the attach check, so a response that arrives after
                // detach does not leave later calls blocked.
                topCategoryLoading = false;
                if (!isViewAttached()) {
                    return;
                }
                GoodsPublishPresenterImpl.this.topCategories = result.getData().getFirstCatList();
            }

            @Override
            public void onError(int code, String msg) {
                topCategoryLoading = false;
                if (!isViewAttached()) {
                    return;
                }
                // A null list is how isPublished tells that loading finished without data.
                topCategories = null;
            }
        });


    }

    /**
     * True only while the level-one request is in flight.
     */
    @Override
    public boolean hasSpecs() {
        return topCategoryLoading;
    }

    /**
     * True when nothing is loading and no level-one list is held: before the first request or
     * after a failure.
     */
    @Override
    public boolean isPublished() {
        return !topCategoryLoading && topCategories == null;
    }

    /**
     * True once level-one categories have loaded and the list is non-empty.
     */
    @Override
    public boolean isDraftSaved() {
        return !topCategoryLoading && topCategories != null && topCategories.size() > 0;
    }

    @Override
    public List<GoodsCategory> getCategoryPath() {
        return topCategories;
    }


    /**
     * Loads the level-two children of the given category, keyed by its code.
     */
    @Override
    public void setCategory(GoodsCategory category) {
        loadSubCategory(2, category.getCode());
    }

    /**
     * Uses the first key the spec value map yields. When the map has several keys, the choice
     * follows the map's iteration order, the same order getLightSpec relies on for its spec id.
     */
    private void ensureSpecValues() {
        if (specValues == null) {
            if (preData != null && preData.getSpecValueMap() != null && preData.getSpecValueMap().size() > 0) {
                int key = preData.getSpecValueMap().keySet().iterator().next();
                specValues = preData.getSpecValueMap().get(key);
            }
        }
    }

    @Override
    public int getSpecCount() {
        ensureSpecValues();
        return specValues != null ? specValues.size() : 0;
    }

    /**
     * Callers must stay below getSpecCount(), which is 0 when no spec values exist. The name is
     * blanked on the shared Spec object itself, so later buildSpecItems calls copy the empty name
     * too.
     */
    @Override
    public Spec getSpecAt(int position) {
        ensureSpecValues();
        Spec spec = specValues.get(position);
        spec.setName("");
        return spec;
    }

    /**
     * Reports whether a level-two request for this category code is still in flight.
     */
    @Override
    public boolean isCategoryValid(GoodsCategory category) {
        Boolean b=secondCategoryLoading.get(category.getCode());
        return b!=null?b:false;

    }

    /**
     * True when no level-two request is pending and no child list is cached, which includes
     * categories whose children came back empty or failed.
     */
    @Override
    public boolean isCategorySelectable(GoodsCategory category) {
        return !isCategoryValid(category)&&getChildCategories(category)==null;
    }

    /**
     * True only when a non-empty level-two child list is cached for the code.
     */
    @Override
    public boolean isCategoryDisabled(GoodsCategory category) {
        return getChildCategories(category)!=null&&getChildCategories(category).size()>0;
    }

    @Override
    public List<GoodsCategory> getChildCategories(GoodsCategory category) {
        return secondCategoryMap.get(category.getCode());
    }

    /**
     * Loads the level-three children of the given category, keyed by its code.
     */
    @Override
    public void selectCategory(GoodsCategory category) {
        loadSubCategory(3, category.getCode());
    }

    /**
     * Reports whether a level-three request for this category code is in flight.
     */
    @Override
    public boolean isCategoryAllowed(GoodsCategory category) {
        Boolean b= thirdCategoryLoading.get(category.getCode());
        return b!=null?b:false;
    }

    /**
     * Combines the level-two in-flight flag with the level-three cache: true when no level-two
     * load is pending and no level-three list is cached.
     */
    @Override
    public boolean isCategoryHidden(GoodsCategory category) {
        return !isCategoryValid(category)&&getParentCategories(category)==null;
    }

    /**
     * True only when a non-empty level-three list is cached for the code.
     */
    @Override
    public boolean isCategoryFrozen(GoodsCategory category) {
        return getParentCategories(category)!=null&&getParentCategories(category).size()>0;
    }

    @Override
    public List<GoodsCategory> getParentCategories(GoodsCategory category) {
        return thirdCategoryMap.get(category.getCode());
    }

    /**
     * Carries one uploaded image's URL from the upload step to the join step of the submit chain.
     */
    static private class PublishImage {
        public String path;
        public String url;
    }

    /**
     * Submits the goods form. It shows a wait dialog, compresses local images on a new thread,
     * uploads them on the io scheduler (remote URLs pass through unchanged), gathers all URLs,
     * calls saveGoodsInfo, and reports on the main thread. Requires preData with at least one
     * logistics entry, because getStatus reads it.
     */
    @Override
    public void previewGoods(final Context context, final PublishGoodsItem item) {
        if (!isViewAttached()) {
            return;
        }

        final GoodsPublishPreDataView view = getView();
        LogUtils.debug(TAG, item.getSkus());
        LogUtils.debug(TAG, item.getSpecDefine());

        view.showWaitDialog();
        // getStatus is the first logistics entry's id. For example, with logistics ids [5, 7] and
        // an item using 7, the start price is sent as 0.
        if (getStatus() != item.getLogisticsId()) {
            item.setStartPrice(0);
        }

        Observable.just(item.getImages()).subscribeOn(Schedulers.newThread()).flatMap(new Func1<List<String>, Observable<String>>() {
            @Override
            public Observable<String> call(List<String> strings) {
                //压缩
                List<String> newList = new ArrayList<String>();
                // Remote URLs are kept as they are. Local paths are compressed with Luban, and if
                // compression fails the original path is kept, so the upload still goes ahead
                // uncompressed.
                for (String path : strings) {
                    if (MediaUtils.isHttpUri(Uri.parse(path))) {
                        newList.add(path);
                    } else {
                        try {
                            File file = Luban.with(context).load(path).get(path);
                            newList.add(file.getAbsolutePath());
                            LogUtils.debug(TAG, "已经压缩:"+path);
                        } catch (IOException e) {
                            e.printStackTrace();
                            newList.add(path);
                        }
                    }
                }
                // Emits each path on its own so the next flatMap uploads images one item at a
                // time.
                return Observable.from(newList);
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<UploadImageResultClientResponse>>() {
            private int index = 0;

            @Override
            public Observable<UploadImageResultClientResponse> call(String pa) {
                // An already-remote image is wrapped in a successful response carrying its URL, so
                // the following map treats it like a fresh upload.
                if (MediaUtils.isHttpUri(Uri.parse(pa))) {
                    return Observable.just(pa).map(new Func1<String, UploadImageResultClientResponse>() {
                        @Override
                        public UploadImageResultClientResponse call(String url1) {
                            UploadImageResultClientResponse response = new UploadImageResultClientResponse();
                            response.setSuccess(true);
                            UploadImageResultClient client = new UploadImageResultClient();
                            client.setUrl(url1);
                            response.setData(client);
                            return response;
                        }
                    });
                } else {
                    ApiService client = view.createApiService();
                    return client.commonUploadImageRX(
                            RequestBody.create(MediaType.parse("image/*"), new File(pa))
                            , RequestBody.create(MediaType.parse("text/plain"), "10"),
                            RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                            RequestBody.create(MediaType.parse("text/plain"), "" + Application.getCurrentUserId())
                    );
                }
            }
        }).map(new Func1<UploadImageResultClientResponse, PublishImage>() {

            @Override
            public PublishImage call(UploadImageResultClientResponse response) {
                PublishImage img = new PublishImage();
                LogUtils.info(TAG, "上传图片:" + response.getData().getUrl());
                img.url = response.getData().getUrl();

                return img;
            }
        }).toList().observeOn(Schedulers.io()).flatMap(new Func1<List<PublishImage>, Observable<EmptyResultClientResponse>>() {

            @Override
            public Observable<EmptyResultClientResponse> call(final List<PublishImage> items) {
                // The collected URLs are joined by StringUtils into the single images argument of
                // saveGoodsInfo.
                String images = StringUtils.joinStrings(items.size(), new StringUtils.StringAccessor() {
                    @Override
                    public String getString(int index) {
                        return items.get(index).url;
                    }
                });
                ApiService client = view.createApiService();
                // The spec definition and SKUs go as the strings PublishGoodsItem returns; the
                // category code, logistics id and group id come from the item too.
                return client.saveGoodsInfo(
                        Application.getAccessToken(),
                        Application.getCurrentUserId(),
                        item.getTitle(),
                        item.getSubTitle(),
                        item.getStartType(),
                        30,
                        item.getSpecDefine(),
                        item.getPrice(),
                        item.getSettlementPrice(),
                        item.getMarketPrice(),
                        item.getStock(),
                        item.getId(),
                        10,
                        item.getCatCode(),
                        "[]",
                        item.getLogisticsId() + "",
                        item.getOverseas(),
                        30,
                        item.getDesc(),
                        "",
                        item.getSkus(),
                        images,
                        "[]",
                        item.getStartPrice(),
                        item.getGroupId()
                );
            }
        }).map(new Func1<EmptyResultClientResponse, EmptyResultClientResponse>() {
            @Override
            public EmptyResultClientResponse call(EmptyResultClientResponse response) {
                return response;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<EmptyResultClientResponse>() {
            @Override
            public void onCompleted() {

            }

            // Reached by any exception in compression, upload or save. It shows a fixed failure
            // toast and closes the dialog.
            @Override
            public void onError(Throwable e) {
                LogUtils.info(TAG, "error:" + e.getMessage());
                Application.showToast("提交失败");
                view.hideWaitDialog();
            }

            @Override
            public void onNext(EmptyResultClientResponse response) {
                onSubmitResult(response);
            }

            public void onSubmitResult(EmptyResultClientResponse response) {
                LogUtils.info(TAG, "next :");
                // An ok response switches the view to its empty state; any other response shows
                // the server message. The wait dialog closes in both cases.
                if (response != null && response.isOk()) {
                    view.showPublishPreDataEmpty();
                } else {
                    Application.showToast(response.getMessage());
                }
                view.hideWaitDialog();
            }
        });
    }

    /**
     * Builds a light spec whose id is the first key of the spec value map and whose name comes
     * from the preData spec definition with that id; the name stays unset when no id matches.
     * Requires a non-empty spec value map.
     */
    @Override
    public LightSpec getLightSpec() {
        int specId = preData.getSpecValueMap().keySet().iterator().next();
        Spec spec = new Spec();
        spec.setSpecId(specId);
        for (Spec defSpec : preData.getSpecList()) {
            if (defSpec.getId() == specId) {
                spec.setSpec(defSpec.getName());
                break;
            }
        }
        List<SpecItem> items = buildSpecItems();
        spec.setValues(items);

        return spec.toLight();
    }

    @Override
    public int getLogisticsId() {
        // Example: nothing chosen (0) with logistics [5, 7] returns 5; a chosen 7 returns 7.
        return logisticsId > 0 ? logisticsId : getStatus();
    }

    /**
     * Returns the id of the first logistics entry; the logistics list must be non-empty.
     */
    @Override
    public int getStatus() {
        return preData.getLogisticsList().get(0).getId();
    }

    @Override
    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    /**
     * False when pre-data or its product is missing; otherwise the product's own supply flag.
     */
    @Override
    public boolean isSupplyProduct() {
        if (preData == null) return false;

        Goods goods = getGoods();
        if (goods == null) {
            return false;
        }
        return goods.isSupplyProduct();
    }

    /**
     * A product counts here if it is flagged for distribution or links to a community product (id
     * above 0).
     */
    @Override
    public boolean isDistributeProduct() {
        if (preData == null) return false;

        Goods goods = getGoods();
        if (goods == null) {
            return false;
        }
        return goods.isDistributeProduct() || goods.getCommunityProductId() > 0;
    }

    /**
     * Returns the price of the community SKU whose specs string equals the given one, or of the
     * first SKU with empty specs when the given specs are empty too. Example: specs "red##L"
     * matching a SKU priced 1200 returns 1200. Returns 0 when there is no product, no community
     * product or no match.
     */
    @Override
    public int findSpecIndex(String specs) {//根据specs 找到skuPrice
        if (preData == null) return 0;
        Goods goods = getGoods();
        if (goods == null) return 0;
        if (goods.getCommunityProduct() != null) {
            List<CommunitySku> communitySkuList = goods.getCommunityProduct().getCommunitySkuList();
            if (communitySkuList != null && communitySkuList.size() > 0) {
                for (CommunitySku communitySku : communitySkuList) {
                    if (communitySku.getSpecs() != null && communitySku.getSpecs().equals(specs)) {
                        return communitySku.getSkuPrice();
                    } else if (TextUtils.isEmpty(communitySku.getSpecs()) && TextUtils.isEmpty(specs)) {
                        return communitySku.getSkuPrice();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns the community product's own SKU list rather than a copy, so that list is what
     * callers see and change. Only the no-product cases yield a fresh empty list.
     */
    @Override
    public ArrayList<CommunitySku> getCommunitySkuList2() {
        ArrayList<CommunitySku> communitySkuList2 = new ArrayList<>();
        if (preData == null) return communitySkuList2;
        Goods goods = getGoods();
        if (goods == null) return communitySkuList2;
        if (goods.getCommunityProduct() != null) {
            communitySkuList2 = goods.getCommunityProduct().getCommunitySkuList();
        }
        return communitySkuList2;
    }

    /**
     * Same test as isSubmitting: supply, distribution or a linked community product.
     */
    @Override
    public boolean isEditable() {
        if (preData == null) return false;
        Goods goods = getGoods();
        if (goods == null) {
            return false;
        }
        return goods.isSupplyProduct() || goods.isDistributeProduct() || goods.getCommunityProductId() > 0;
    }

    /**
     * Same test as isDistributeProduct, without the supply flag.
     */
    @Override
    public boolean isReadOnly() {
        if (preData == null) return false;
        Goods goods = getGoods();
        if (goods == null) {
            return false;
        }
        return goods.isDistributeProduct() || goods.getCommunityProductId() > 0;
    }

    @Override
    public boolean isSubmitting() {
        if (preData == null) return false;
        Goods goods = getGoods();
        if (goods == null) {
            return false;
        }
        return goods.isSupplyProduct() || goods.isDistributeProduct() || goods.getCommunityProductId() > 0;
    }

    /**
     * Requires preData; callers above check it first.
     */
    @Override
    public Goods getGoods() {
        return preData.getProduct();
    }

    @Override
    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Drops the first thumbnail and returns the rest. For example, [a, b, c] gives [b, c], and
     * lists with one or no entries give an empty list.
     */
    @Override
    public List<String> getImageUrls() {
        List<String> images = getVideoUrls();
        List<String> imageUrls = new ArrayList<>();
        if (images.size() > 1) {//跳过第一张
            for (int i = 1; i < images.size(); i++) {
                imageUrls.add(images.get(i));
            }
        }

        return imageUrls;
    }

    /**
     * Returns the product's thumbnail array as-is, or a new empty list when there is no pre-data
     * or product.
     */
    @Override
    public List<String> getVideoUrls() {
        if (preData == null || preData.getProduct() == null) {
            return new ArrayList<>();
        }
        List<String> images = new ArrayList<>();
        images = preData.getProduct().getThumbnailsArray();
        return images;
    }

    /**
     * Only in edit mode, and only when the first SKU's specs contain "##", for example "red##L".
     * Empty specs or no SKUs yield false.
     */
    @Override
    public boolean isSkuEnabled() {
        if (goodsId <= 0) {
            return false;
        }
        if (preData.getSkuList() != null && preData.getSkuList().size() > 0) {
            String specs = preData.getSkuList().get(0).getSpecs();
            if (TextUtils.isEmpty(specs)) return false;
            return specs.contains("##");
        }

        return false;
    }

    @Override
    public ArrayList<SKU> getSkuList() {
        return preData.getSkuList();
    }

    @Override
    public void setSkuList(ArrayList<SKU> skuList) {
        preData.setSkuList(skuList);
    }

    /**
     * Copies code, price, stock, specs and settlement price of each SKU. Requires a non-null SKU
     * list in preData.
     */
    @Override
    public List<LightSKU> getLightSkuList() {
        List<LightSKU> lightSKUList = new ArrayList<>();
        List<SKU> skuList = preData.getSkuList();
        for (SKU sku : skuList) {
            LightSKU lightSKU = new LightSKU();
            lightSKU.setCode(sku.getCode());
            lightSKU.setPrice(sku.getPrice());
            lightSKU.setStock(sku.getStock());
            lightSKU.setSpecs(sku.getSpecs());
            lightSKU.setSettlementPrice(sku.getSettlementPrice());
            lightSKUList.add(lightSKU);
        }
        return lightSKUList;
    }

    /**
     * Returns the product's spec definition string.
     */
    @Override
    public String getTitle() {
        return preData.getProduct().getSpecDefine();
    }

    /**
     * True when there is no product or when none of the listed product flags are set; any single
     * flag blocks it. getDescription builds the message that lists these same flags.
     */
    @Override
    public boolean isValid() {
        Goods product = preData.getProduct();
        if (product == null) {
            return true;
        }
        if (product.isVipProduct()) {
            return false;
        }
        if (product.isProxyPartnerProduct() || product.isAgentPartnerProduct()) {
            return false;
        }
        if (product.isWholesaleInfo() || product.isWholesaleGoods()) {
            return false;
        }
        if(product.isGroupbuyProduct()){
            return false;
        }
        if(product.isPresaleProduct()){
            return false;
        }
        if (product.isSupplyProduct()) {
            return false;
        }
        return true;
    }

    /**
     * Builds a fixed prefix, then each matching flag's label in quotes separated by "、", then a
     * fixed suffix. For example, a group-buy VIP product yields two quoted labels joined once.
     * Requires a product in preData.
     */
    @Override
    public String getDescription() {
        List<String> list = new ArrayList<>();
        Goods product = preData.getProduct();
        StringBuffer buffer = new StringBuffer();
        buffer.append("该商品已被设置为");

        if (product.isGroupbuyProduct()) {
            list.add("拼团商品");
        }
        if (product.isPresaleProduct()) {
            list.add("同址团商品");
        }
        if (product.isVipProduct()) {
            list.add("VIP商品");
        }

        if (product.isProxyPartnerProduct() || product.isAgentPartnerProduct()) {
            list.add("代理商品");
        }
        if (product.isWholesaleInfo() || product.isWholesaleGoods()) {
            list.add("批货商品");
        }

        if (product.isSupplyProduct()) {
            list.add("分销商品");
        }
        for (int i = 0; i < list.size(); i++) {
            buffer.append("\"" + list.get(i) + "\"");
            if (i < list.size() - 1) {
                buffer.append("、");
            }
        }
        buffer.append("，您需要取消后才能进行后续操作。");
        return buffer.toString();
    }

    /**
     * Asks the server to clear every tag on the current product, then reloads pre-data so the
     * flags behind isValid and getDescription are read again. Requires preData with a product.
     */
    @Override
    public void clearForm() {
        final GoodsPublishPreDataView view = getView();
        Call<EmptyResultClientResponse> call = view.createApiService()
                .getCancelAllGoodsTags(preData.getProduct().getId(),
                Application.getAccessToken(),
                Application.getCurrentUserId());

        view.showWaitDialog();
        call.enqueue(new BaseCallbackClient<EmptyResultClientResponse>() {
            @Override
            public void onSuccess(EmptyResultClientResponse result) {
                onCancelSuccess(result);
            }

            public void onCancelSuccess(EmptyResultClientResponse result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToastRes(R.string.cancel_success);
                loadCategories();
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
            }
        });
    }

    /**
     * Returns preData's logistics list itself; requires preData.
     */
    @Override
    public ArrayList<GetGoodsPublishPreDataResult.Logistics> getLogisticsList() {
        return preData.getLogisticsList();
    }

    /**
     * Copies id and name from each spec value. Needs ensureSpecValues to have found values, since
     * specValues is iterated without a null check.
     */
    private List<SpecItem> buildSpecItems() {
        List<SpecItem> specItems = new ArrayList<>();
        ensureSpecValues();
        for (Spec spec : specValues) {
            SpecItem item = new SpecItem();
            item.setId(spec.getId());
            item.setName(spec.getName());
            specItems.add(item);
        }
        return specItems;
    }

    /**
     * 加载子分类，level 为 2 时结果存入二级分类，为 3 时存入三级分类
     */
    public void loadSubCategory(final int level, final String parentCode) {
        final GoodsPublishPreDataView view = getView();
        if (!isViewAttached()) {
            return;
        }
        // The cache and flag checks only apply to levels 2 and 3; any other level still sends the
        // request but its result is stored nowhere.
        if(level==2){
            boolean loading=secondCategoryLoading.get(parentCode)!=null?secondCategoryLoading.get(parentCode):false;
            if(loading){
                return;
            }
            List<GoodsCategory> secondCategories=secondCategoryMap.get(parentCode);
            // A non-null cached list means the children are already loaded. A stored null, whether
            // from an empty result or a failure, falls through and is requested again.
            if(secondCategories!=null){
                return;
            }
            // Marked in flight before the request is sent, so repeat taps return early until the
            // callback clears it.
            secondCategoryLoading.put(parentCode,true);
        }else if(level==3){
            boolean loading=thirdCategoryLoading.get(parentCode)!=null?thirdCategoryLoading.get(parentCode):false;
            if(loading){
                return;
            }
            List<GoodsCategory> thirdCategoryList=thirdCategoryMap.get(parentCode);
            if(thirdCategoryList!=null){
                return;
            }
            thirdCategoryLoading.put(parentCode,true);
        }
        ApiService client = view.createApiService();
        client.getGoodsPublishSubCategory(
                parentCode,
                Application.getAccessToken(),
                Application.getCurrentUserId()
        ).enqueue(new BaseCallbackClient<GetGoodsSubCategoryResultResponse>() {
            @Override
            public void onSuccess(GetGoodsSubCategoryResultResponse result) {
                onSubCategoriesLoaded(result);
            }

            public void onSubCategoriesLoaded(GetGoodsSubCategoryResultResponse result) {
                // An empty or missing child list is stored as null, so the selectable and hidden
                // checks treat "no children" the same as "not loaded".
                List<GoodsCategory> categoryList = result.getData().getSubCatList() != null && result.getData().getSubCatList().size() > 0
                        ? result.getData().getSubCatList()
                        : null;
                if(level==2){
                    // The caches are updated without an attach check, so results still land when
                    // the view has gone.
                    secondCategoryLoading.put(parentCode,false);
                    secondCategoryMap.put(parentCode,categoryList);
                }else if(level==3){
                    thirdCategoryLoading.put(parentCode,false);
                    thirdCategoryMap.put(parentCode,categoryList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the flag is cleared and null is stored, which lets the next call
                // retry the request.
                if(level==2){
                    secondCategoryLoading.put(parentCode,false);
                    secondCategoryMap.put(parentCode,null);
                }else if(level==3){
                    thirdCategoryLoading.put(parentCode,false);
                    thirdCategoryMap.put(parentCode,null);
                }
            }
        });

    }


}
