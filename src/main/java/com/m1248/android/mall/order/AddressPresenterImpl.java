/*
 * Loads the province, city and district lists for an address form and submits the finished
 * address. Each level keeps a cache and a loading flag: provinces in two fields, cities and
 * districts in maps keyed by the parent area's id. The load methods only fill these caches and
 * never call back to the view, so the view sees results by querying the is/can/has/get methods
 * later. A load is skipped while one for the same key is running or once a list is cached. A
 * failure stores null so a later load retries.
 */
package com.m1248.android.mall.order;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetAreaListResultResponse;
import com.m1248.android.mall.model.UploadAddress;
import com.m1248.android.model.address.Address;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPresenterImpl extends MvpBasePresenter<AddressView>
    implements AddressPresenter {

  /**
   * Null until a province request succeeds, and reset to null on failure so canLoadProvinces
   * becomes true again.
   */
  private List<Address> provinces;
  private boolean provincesLoading;
  // caches and loading flags keyed by the parent area's id
  private Map<Integer, List<Address>> cityCache =
      new HashMap<>();
  private Map<Integer, List<Address>> districtCache =
      new HashMap<>();
  private Map<Integer, Boolean> citiesLoading =
      new HashMap<>();
  private Map<Integer, Boolean> districtsLoading =
      new HashMap<>();

  @Override
  public void loadProvinces() {
    if (!isViewAttached()) {
      return;
    }
    // The flag is set below before the request is enqueued, so a second call made before the reply
    // arrives is dropped.
    if (provincesLoading) {
      return;
    }
    // Once a list is stored no further request is made, even when it is empty; then hasProvinces
    // and canLoadProvinces both report false.
    if (provinces != null) {
      return;
    }
    provincesLoading = true;
    getView().createApiService()
        .getProvinces(Application.getAccessToken(), Application.getCurrentUserId())
        .enqueue(new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient data) {
            handleResult((GetAreaListResultResponse) data);
          }

          public void handleResult(GetAreaListResultResponse result) {
            if (!isViewAttached()) {
              return;
            }
            provincesLoading = false;
            provinces = result.getData().getProvinceList();
          }

          @Override
          public void onError(int statusCode, String msg) {
            // Clearing both the flag and the list puts provinces back into the can-load state, so
            // the next loadProvinces call retries.
            provincesLoading = false;
            provinces = null;
          }
        });
  }

  @Override
  public boolean isLoadingProvinces() {
    return provincesLoading;
  }

  @Override
  public boolean canLoadProvinces() {
    return !provincesLoading && provinces == null;
  }

  @Override
  public boolean hasProvinces() {
    // An empty list counts as loaded but yields false here.
    return provinces != null && provinces.size() > 0;
  }

  @Override
  public List<Address> getProvinces2() {
    return provinces;
  }

  @Override
  public boolean isCitiesLoading(Address province) {
    // A province with no entry has never been requested and reads as not loading.
    Boolean b = citiesLoading.get(province.getId());
    return b != null ? b : false;
  }

  @Override
  public boolean canLoadCities(Address province) {
    // True only when no request is running and no list is cached; a failed load stored null, so
    // this becomes true again after an error.
    return !isCitiesLoading(province) && getCities2(province) == null;
  }

  @Override
  public boolean hasCities(Address province) {
    return getCities2(province) != null && getCities2(province).size() > 0;
  }

  @Override
  public List<Address> getCities2(Address province) {
    // Returns null both before the first load and after a failed one.
    return cityCache.get(province.getId());
  }

  @Override
  public void loadCities(final Address province) {
    if (!isViewAttached()) {
      return;
    }
    Boolean b = citiesLoading.get(province.getId());
    if (b != null && b) {
      return;
    }
    if (cityCache.get(province.getId()) != null) {
      return;
    }
    // The flag is kept per province id, so requests for different provinces can run at the same
    // time.
    citiesLoading.put(province.getId(), true);
    getView().createApiService()
        .getCities(province.getId(), Application.getAccessToken(), Application.getCurrentUserId())
        .enqueue(new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient data) {
            handleResult((GetAreaListResultResponse) data);
          }

          public void handleResult(GetAreaListResultResponse result) {
            if (!isViewAttached()) {
              return;
            }
            citiesLoading.put(province.getId(), false);
            cityCache.put(province.getId(), result.getData().getCityList());
          }

          @Override
          public void onError(int statusCode, String msg) {
            citiesLoading.put(province.getId(), false);
            // Storing null makes getCities2 return null, so canLoadCities allows a retry for this
            // province.
            cityCache.put(province.getId(), null);
          }
        });
  }

  @Override
  public boolean isDistrictsLoading(Address city) {
    Boolean b = districtsLoading.get(city.getId());
    return b != null ? b : false;
  }

  @Override
  public boolean canLoadDistricts(Address city) {
    // Mirrors canLoadCities: true with no running request and no cached list, including after a
    // failed load.
    return !isDistrictsLoading(city) && getDistricts2(city) == null;
  }

  @Override
  public boolean hasDistricts(Address city) {
    return getDistricts2(city) != null && getDistricts2(city).size() > 0;
  }

  @Override
  public List<Address> getDistricts2(Address city) {
    return districtCache.get(city.getId());
  }

  @Override
  public void loadDistricts(final Address city) {
    if (!isViewAttached()) {
      return;
    }
    Boolean b = districtsLoading.get(city.getId());
    if (b != null && b) {
      return;
    }
    if (districtCache.get(city.getId()) != null) {
      return;
    }
    // The flag is kept per city id, so districts of several cities can be requested independently.
    districtsLoading.put(city.getId(), true);
    getView().createApiService()
        .getDistricts(city.getId(), Application.getAccessToken(), Application.getCurrentUserId())
        .enqueue(new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient data) {
            handleResult((GetAreaListResultResponse) data);
          }

          public void handleResult(GetAreaListResultResponse result) {
            if (!isViewAttached()) {
              return;
            }
            districtsLoading.put(city.getId(), false);
            districtCache.put(city.getId(), result.getData().getDistrictList());
          }

          @Override
          public void onError(int statusCode, String msg) {
            districtsLoading.put(city.getId(), false);
            // Null stored on failure lets canLoadDistricts report true, so the next loadDistricts
            // call retries.
            districtCache.put(city.getId(), null);
          }
        });
  }

  @Override
  public void saveAddress(String contactName, String number, Address province, Address city,
                          Address district, String addressDetails) {
    if (!isViewAttached()) {
      return;
    }
    final AddressView view = getView();
    // The wait dialog is hidden in both callbacks, but only while the view is still attached.
    view.showWaitDialog();
    view.createApiService().saveDeliverAddress(
        buildAddressJson(number, contactName, province, city, district, addressDetails),
        Application.getAccessToken(),
        Application.getCurrentUserId()
    ).enqueue(new BaseCallbackClient() {
      @Override
      public void onSuccess(ResultClient data) {
        handleResult((EmptyResultClientResponse) data);
      }

      public void handleResult(EmptyResultClientResponse result) {
        if (!isViewAttached()) {
          return;
        }
        view.hideWaitDialog();
        // The dialog is hidden before the view is told the save finished.
        view.onAddressSaved();
      }

      @Override
      public void onError(int statusCode, String msg) {
        if (!isViewAttached()) {
          return;
        }
        view.hideWaitDialog();
        // The server's message goes to a toast and nothing else is reported to the view.
        Application.showToast(msg);
      }
    });
  }

  /**
   * Builds the request body from the ids of the selected areas. province must be non-null; city and
   * district are null where that level has no areas.
   */
  private String buildAddressJson(String number, String contactName, Address province,
                                  Address city, Address district, String addressDetails) {
    UploadAddress uploadAddress = new UploadAddress();
    uploadAddress.setAddress(addressDetails);
    // A missing city or district becomes id 0; for example, province id 11 with no city or
    // district sends provinceId 11, cityId 0, districtId 0.
    uploadAddress.setCityId(city != null ? city.getId() : 0);
    uploadAddress.setContactName(contactName);
    uploadAddress.setDistrictId(district != null ? district.getId() : 0);
    // A null province throws NullPointerException here, before any request is sent.
    uploadAddress.setProvinceId(province.getId());
    uploadAddress.setMobile(number);
    // A new Gson serializes the object into the JSON string that saveAddress passes as the first
    // argument of saveDeliverAddress.
    return new Gson().toJson(uploadAddress);
  }
}
