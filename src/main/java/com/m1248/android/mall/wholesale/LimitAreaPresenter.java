/*
 * Marks which provinces and cities of the region tree fall under a purchase limit and hands the
 * marked list to the view. setLimitProvinces must run before loadAreas, because the marking step
 * reads the stored list on a background thread. loadAreas and selectAddress both read the shared
 * region state held by AreaManager. Each picks one view callback depending on whether areas are
 * present, still loading, or failed to load. The other methods are thin queries over that same
 * AreaManager state or over a province's own city list.
 */
package com.m1248.android.mall.wholesale;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.model.LimitCity;
import com.m1248.android.mall.model.LimitProvince;
import com.m1248.android.model.address.Address;
import com.midatia.common.kit.util.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

public class LimitAreaPresenter extends MvpBasePresenter<LimitAreaView> implements LimitAreaContract {
    /**
     * Limit entries matched against the region tree by province id; when null, no province is
     * limited and every province gets select type 0.
     */
    private List<LimitProvince> limitProvinces;

    @Override
    public void setLimitProvinces(List<LimitProvince> limitProvinces) {
        this.limitProvinces = limitProvinces;
    }


    @Override
    public void loadAreas() {
        if (!isViewAttached()) {
            return;
        }
        final LimitAreaView view = getView();
        // When this list is null or empty, the branches below report loading or failure instead,
        // and nothing is shown if neither applies.
        List<Address> result = AreaManager.getAreas();
        if (result != null && result.size() > 0) {
            // Marking runs on a new thread and the result is delivered on the Android main thread,
            // so the view captured above is only touched there.
            Observable.just(result).subscribeOn(Schedulers.newThread()).map(new Func1<List<Address>, List<Address>>() {
                @Override
                public List<Address> call(List<Address> addresses) {
                    for (Address address : addresses) {
                        // 0: province not limited, 1: whole province limited, 2: only some of its cities limited
                        int selectType = 0;
                        if (limitProvinces != null) {
                            for (LimitProvince limitProvince : limitProvinces) {
                                if (limitProvince.getProvinceId() == address.getId()) {
                                    // Fewer listed cities than the province has means a partial
                                    // limit. Example: a province of 10 cities with 3 listed gets
                                    // type 2. A null city list, or one listing 10 or more, gets
                                    // type 1. An empty list also gets type 2, since 0 < 10, and
                                    // leaves no city selected. A matched province must have a
                                    // non-null city list.
                                    if (limitProvince.getCities() != null && limitProvince.getCities().size() < address.getCities().size()) {
                                        selectType = 2;
                                    } else {
                                        selectType = 1;
                                    }
                                    // In type 1 every city of the matched province is selected; in
                                    // type 2 only cities whose id appears in the limit entry are.
                                    for (Address city : address.getCities()) {
                                        if (selectType == 1) {
                                            city.setSelected(true);
                                        } else {
                                            city.setSelected(false);
                                            if (limitProvince.getCities() != null) {
                                                for (LimitCity limitCity : limitProvince.getCities()) {
                                                    if (limitCity.getCityId() == city.getId()) {
                                                        city.setSelected(true);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Only the first limit entry whose province id matches is
                                    // applied.
                                    break;
                                }
                            }
                        }
                        // Provinces with no matching entry get type 0, and their cities' selected
                        // flags are left as they were.
                        address.setSelectType(selectType);
                    }
                    return addresses;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Address>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(List<Address> addresses) {
                    handleAreas(addresses);
                }

                public void handleAreas(List<Address> addresses) {
                    view.showAreas(addresses);
                }
            });
        } else if (AreaManager.isLoading()) {
            LogUtils.log("LimitArea", "loading area");
            view.showLoadingArea();
        } else if (AreaManager.isLoadFailed()) {
            view.showAreaError(-1, null);
        }
    }

    private void handleAddresses(List<Address> addresses) {

    }


    @Override
    public boolean isAreaLoading() {
        return AreaManager.isLoading();
    }

    @Override
    public boolean isAreaEmpty() {
        return AreaManager.isLoadFailed();
    }

    @Override
    public boolean isAreaNotReady() {
        return AreaManager.isAreasEmpty();
    }

    @Override
    public List<Address> getCachedAddresses() {
        return AreaManager.getAreas();
    }

    @Override
    public boolean canLoadArea(Address selectedAddress) {
        return AreaManager.isLoading();
    }

    @Override
    public boolean canLoadCity(Address address) {
        return AreaManager.isLoadFailed();
    }

    @Override
    public boolean hasCities(Address address) {
        return getCities(address) != null && getCities(address).size() > 0;
    }

    @Override
    public List<Address> getCities(Address selectedAddress) {
        return selectedAddress.getCities();
    }

    @Override
    public void selectAddress(Address selectedAddress) {
        if (!isViewAttached()) {
            return;
        }
        LimitAreaView view = getView();
        List<Address> areas = AreaManager.getAreas();
        // Loading is checked before failure, and both before showing cities. loadAreas uses the
        // opposite order and checks for present data first.
        if (AreaManager.isLoading()) {
            view.showLoadingArea();
        } else if (AreaManager.isLoadFailed()) {
            view.showAreaError(-1, null);
        } else if (areas != null && areas.size() > 0) {
            view.showCities(selectedAddress, selectedAddress.getCities());
        }
    }


}
