/*
 * Presenter for creating a shop. It lazily loads and caches a product-category tree with four
 * levels keyed by parent code, and an address tree of provinces, cities and districts keyed by
 * parent id, then submits the new shop. Every loader pairs an in-flight flag with a cache. A
 * request is skipped while one is in flight or once a result is cached. A failure stores null so
 * that the next call retries. The many boolean queries only read these flags and caches. The
 * network callbacks write the same fields that the queries read.
 */
package com.m1248.android.mall.shop;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.CreateShopResultResponse;
import com.m1248.android.mall.api.response.GetAreaListResultResponse;
import com.m1248.android.mall.api.response.GetCategoryListResultResponse;
import com.m1248.android.mall.model.Category;
import com.m1248.android.mall.model.ShopCompany;
import com.m1248.android.mall.model.SubmitCategory;
import com.m1248.android.model.address.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCreatePresenterImpl extends MvpBasePresenter<ShopInfoView> implements ShopProfilePresenter {
    /**
     * Null means the root list has not loaded yet or the last load failed.
     */
    private List<Category> rootCategories;
    private boolean loadingRootCategories;
    /**
     * Category lists per level, keyed by parent code. A key mapped to null means the last load
     * failed or returned no list, so the next request for it goes out again.
     */
    private Map<String, List<Category>> childCategories=new HashMap<>();
    private Map<String, List<Category>> grandChildCategories=new HashMap<>();
    private Map<String, List<Category>> level4Categories=new HashMap<>();
    /**
     * In-flight flags per parent code for each level. A true value blocks a duplicate request for
     * that code.
     */
    private Map<String, Boolean> loadingChildren=new HashMap<>();
    private Map<String, Boolean> loadingGrandChildren=new HashMap<>();
    private Map<String, Boolean> loadingLevel4=new HashMap<>();
    private List<Address> provinces;
    /**
     * City and district caches keyed by parent address id, with matching in-flight flags. Null
     * entries are retried the same way as the category caches.
     */
    private Map<Integer, List<Address>> citiesByProvince=new HashMap<>();
    private Map<Integer, List<Address>> districtsByCity=new HashMap<>();
    private Map<Integer, Boolean> loadingCities=new HashMap<>();
    private Map<Integer, Boolean> loadingDistricts=new HashMap<>();
    private boolean loadingProvinces;

    @Override
    public void reloadCategories() {
        if(!isViewAttached()){
            return;
        }
        // Level 1 uses an empty code as the parent of the root list.
        loadCategories(1,"");
    }

    @Override
    public boolean hasPendingChanges() {
        // True only while the root category request is in flight.
        return loadingRootCategories;
    }

    @Override
    public boolean isEditing() {
        // True once the roots have loaded and the list is non-empty; an empty list gives false.
        return rootCategories!=null&&rootCategories.size()>0;
    }

    @Override
    public boolean isUploading() {
        // True when the roots are neither loaded nor loading, for example before the first request
        // or after a failed one.
        return rootCategories==null&&!loadingRootCategories;
    }

    @Override
    public List<Category> getRootCategories() {
        return rootCategories;
    }

    @Override
    public void addCategory(Category category) {
        // Requests the level-2 list under this category's code.
        loadCategories(2,category.getCode());
    }

    @Override
    public boolean isTopLevelCategory(Category category) {
        // Reports whether this code's level-2 list is loading; a missing entry counts as false.
        Boolean loading=loadingChildren.get(category.getCode());
        return loading!=null?loading.booleanValue():false;
    }

    @Override
    public boolean isSecondLevelCategory(Category category) {
        // True when the level-2 list is neither loading nor cached. A cached empty list makes both
        // this and isThirdLevelCategory return false.
        return !isTopLevelCategory(category)&&getSubCategories(category)==null;
    }

    @Override
    public boolean isThirdLevelCategory(Category category) {
        // True only when a non-empty level-2 list is cached.
        return getSubCategories(category)!=null&&getSubCategories(category).size()>0;
    }

    @Override
    public List<Category> getSubCategories(Category category) {
        return childCategories.get(category.getCode());
    }

    @Override
    public void removeCategory(Category category) {
        // Requests the level-3 list under this code, which is cached apart from level 2.
        loadCategories(3,category.getCode());
    }

    @Override
    public boolean isCategorySelectable(Category category) {
        Boolean loading=loadingGrandChildren.get(category.getCode());
        return loading!=null?loading.booleanValue():false;
    }

    @Override
    public boolean isCategoryChecked(Category category) {
        // Follows the same rule as isSecondLevelCategory, but against the level-3 flag and cache.
        return !isCategorySelectable(category)&&getCategoryChildren(category)==null;
    }

    @Override
    public boolean isCategoryDisabled(Category category) {
        return getCategoryChildren(category)!=null&&getCategoryChildren(category).size()>0;
    }

    @Override
    public List<Category> getCategoryChildren(Category category) {
        return grandChildCategories.get(category.getCode());
    }

    @Override
    public void clearCategory(Category category) {
        // Requests the level-4 list under this code.
        loadCategories(4,category.getCode());
    }

    /**
     * 加载指定等级的目录
     * @param level 要加载的目录等级
     */
    public void loadCategories(final int level, final String code){
        final ShopInfoView view=getView();
        if(!isViewAttached()){
            return;
        }
        // Each level returns early when its request for this code is in flight or already cached.
        // For example, a second addCategory with the same code before the reply arrives sends
        // nothing. Levels other than 1 to 4 skip these guards: the request is sent, but the reply
        // is stored nowhere.
        if(level==1){
            if(loadingRootCategories){
                return;
            }else if(rootCategories!=null){
                return;
            }
            loadingRootCategories=true;
        }else if(level==2){
            // The null check comes first because unboxing a missing Boolean would throw.
            if(loadingChildren.get(code)!=null&&loadingChildren.get(code)){
                return;
            }else if(childCategories.get(code)!=null){
                return;
            }
            loadingChildren.put(code,true);
        }else if(level==3){
            if(loadingGrandChildren.get(code)!=null&&loadingGrandChildren.get(code)){
                return;
            }else if(grandChildCategories.get(code)!=null){
                return;
            }
            loadingGrandChildren.put(code,true);
        }else if(level==4){
            if(loadingLevel4.get(code)!=null&&loadingLevel4.get(code)){
                return;
            }else if(level4Categories.get(code)!=null){
                return;
            }
            loadingLevel4.put(code,true);
        }
        // Every level calls the same endpoint. Only the code sent and the cache that receives the
        // reply differ by level.
        view.createApiService().getProductCategory(code,Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient t) {
                handleCategories((GetCategoryListResultResponse)t);
            }

            // No attachment check here, so caches still fill after the view goes away. Only the
            // first entry of catLists is read. A missing or empty catLists stores null, which lets
            // the next call retry.
            public void handleCategories(GetCategoryListResultResponse response) {
                List<Category> catList=null;
                if(response.getData().getCatLists()!=null&&response.getData().getCatLists().size()>0) {
                    catList = response.getData().getCatLists().get(0).getCatList();
                }
                if(level==1) {
                    loadingRootCategories=false;
                    rootCategories=catList;
                }else if(level==2){
                    loadingChildren.put(code,false);
                    childCategories.put(code,catList);
                }else if(level==3){
                    loadingGrandChildren.put(code,false);
                    grandChildCategories.put(code,catList);
                }else if(level==4){
                    loadingLevel4.put(code,false);
                    level4Categories.put(code,catList);
                }
            }

            @Override
            public void onError(int errorCode,String errorMsg) {
                // A failure clears the flag and stores null, so the same load can be requested
                // again.
                if(level==1) {
                    loadingRootCategories=false;
                    rootCategories=null;
                }else if(level==2){
                    loadingChildren.put(code,false);
                    childCategories.put(code,null);
                }else if(level==3){
                    loadingGrandChildren.put(code,false);
                    grandChildCategories.put(code,null);
                }else if(level==4){
                    loadingLevel4.put(code,false);
                    level4Categories.put(code,null);
                }
            }
        });
    }

    @Override
    public void loadAddresses() {
        if(!isViewAttached()){
            return;
        }
        // Uses the same guard as the category loader: skip while a load is in flight or once
        // provinces are cached.
        if(loadingProvinces){
            return;
        }else if(provinces!=null){
            return;
        }
        loadingProvinces=true;
        ShopInfoView view=getView();
        view.createApiService().getProvinces(Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient t) {
                handleProvinces((GetAreaListResultResponse)t);
            }

            public void handleProvinces(GetAreaListResultResponse response) {
                if(!isViewAttached()){
                    return;
                }
                loadingProvinces=false;
                provinces=response.getData().getProvinceList();
            }

            @Override
            public void onError(int code,String errorMsg) {
                // Resetting both fields lets the next loadAddresses call request again.
                loadingProvinces=false;
                provinces=null;
            }
        });

    }

    @Override
    public boolean isCategoryLoaded() {
        // Returns whether the province request is in flight.
        return loadingProvinces;
    }

    @Override
    public boolean isAddressEditable() {
        // True when provinces are neither loaded nor loading, meaning not yet requested or the
        // last load failed.
        return !loadingProvinces&&provinces==null;
    }

    @Override
    public boolean isSaveEnabled() {
        // True only when a non-empty province list is cached.
        return provinces!=null&&provinces.size()>0;
    }

    @Override
    public List<Address> getRootAddresses() {
        return provinces;
    }

    @Override
    public boolean hasSubAddresses(Address address) {
        // Reports whether the cities under this id are loading; a missing entry counts as false.
        Boolean loading=loadingCities.get(address.getId());
        return loading!=null?loading.booleanValue():false;
    }

    @Override
    public boolean isAddressSelected(Address address) {
        // True when the cities for this id are neither loading nor cached. A cached empty list
        // makes both this and isAddressValid return false.
        return !hasSubAddresses(address)&&getSubAddresses(address)==null;
    }

    @Override
    public boolean isAddressValid(Address address) {
        // True only when a non-empty city list is cached for this id.
        return getSubAddresses(address)!=null&&getSubAddresses(address).size()>0;
    }

    @Override
    public List<Address> getSubAddresses(Address address) {
        return citiesByProvince.get(address.getId());
    }

    @Override
    public void selectAddress(final Address address) {
        if(!isViewAttached()){
            return;
        }
        // Loads the cities under this province id at most once at a time. The load is skipped once
        // a list is cached and retried after a failure.
        Boolean loading=loadingCities.get(address.getId());
        if(loading!=null&&loading.booleanValue()){
            return;
        }else if(citiesByProvince.get(address.getId())!=null){
            return;
        }
        loadingCities.put(address.getId(),true);
        ShopInfoView view=getView();
        view.createApiService().getCities(address.getId(),Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient t) {
                handleCities((GetAreaListResultResponse)t);
            }

            public void handleCities(GetAreaListResultResponse t) {
                if(!isViewAttached()){
                    return;
                }
                loadingCities.put(address.getId(),false);
                citiesByProvince.put(address.getId(),t.getData().getCityList());
            }

            @Override
            public void onError(int code,String errorMsg) {
                loadingCities.put(address.getId(),false);
                citiesByProvince.put(address.getId(),null);
            }
        });
    }

    @Override
    public boolean isAddressDisabled(Address address) {
        // Same pattern one level down: the district in-flight flag for this city id.
        Boolean loading=loadingDistricts.get(address.getId());
        return loading!=null?loading.booleanValue():false;
    }

    @Override
    public boolean isProvinceAddress(Address address) {
        // Follows the same rule as isAddressSelected, but against the district flag and cache.
        return !isAddressDisabled(address)&&getAddressChildren(address)==null;
    }

    @Override
    public boolean isCityAddress(Address address) {
        return getAddressChildren(address)!=null&&getAddressChildren(address).size()>0;
    }

    @Override
    public List<Address> getAddressChildren(Address address) {
        return districtsByCity.get(address.getId());
    }

    @Override
    public void clearAddress(final Address address) {
        if(!isViewAttached()){
            return;
        }
        // Loads the districts under this city id, using the same guard as selectAddress.
        Boolean loading=loadingDistricts.get(address.getId());
        if(loading!=null&&loading.booleanValue()){
            return;
        }else if(districtsByCity.get(address.getId())!=null){
            return;
        }
        loadingDistricts.put(address.getId(),true);
        ShopInfoView view=getView();
        view.createApiService().getDistricts(address.getId(),Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient t) {
                handleDistricts((GetAreaListResultResponse)t);
            }

            public void handleDistricts(GetAreaListResultResponse t) {
                if(!isViewAttached()){
                    return;
                }
                loadingDistricts.put(address.getId(),false);
                districtsByCity.put(address.getId(),t.getData().getDistrictList());
            }

            @Override
            public void onError(int code,String errorMsg) {
                loadingDistricts.put(address.getId(),false);
                districtsByCity.put(address.getId(),null);
            }
        });
    }

    @Override
    public void saveShopProfile(String shopName, Category categoryLevel1, Category categoryLevel2, Category categoryLevel3, Address province, Address city, Address district, String address, String shopAddress2) {
        if(!isViewAttached()){
            return;
        }
        // province must be non-null because its id is read directly. A null city or district is
        // sent as id 0.
        String shopCompany=new Gson().toJson(new ShopCompany(shopAddress2,province.getId(),city!=null?city.getId():0,district!=null?district.getId():0,address));
        final ShopInfoView view=getView();
        view.showWaitDialog();
        view.createApiService().createShop(shopName,null,shopCompany,Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient t) {
                handleShopCreated((CreateShopResultResponse)t);
            }

            // On success the view gets the reply's shop join data. On error the server's message
            // is toasted and the dialog is closed.
            public void handleShopCreated(CreateShopResultResponse t) {
                if(!isViewAttached()){
                    return;
                }
                view.hideWaitDialog();
                view.showShop(t.getData().getShopJoin());
            }

            @Override
            public void onError(int code,String errorMsg) {
                if(!isViewAttached()){
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(errorMsg);
            }
        });
    }

    /**
     * Creates one SubmitCategory per child, each tagged with the parent's name, and serializes the
     * list with Gson. An empty list gives "[]", and a null list throws in the loop.
     */
    private String toSubmitCategoriesJson(List<Category> categories,Category parent){
        List<SubmitCategory> submitCategories=new ArrayList<>();
        for (Category category : categories) {
            submitCategories.add(new SubmitCategory(parent.getName(),category.getName(),category.getCode(),category.getFeeRate()));
        }
        return new Gson().toJson(submitCategories);
    }
}
