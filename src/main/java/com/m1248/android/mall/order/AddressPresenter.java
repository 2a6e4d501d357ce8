/*
 * Declares the presenter for an address form: a three-level area lookup (provinces, the cities of
 * a province, the districts of a city), with load, loading, can-load, has and get queries for each
 * level, plus saving the finished address.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.address.Address;

import java.util.List;

/**
 * The load methods return nothing, so a caller learns the outcome by asking the matching has/get
 * methods afterwards.
 */
public interface AddressPresenter extends BasePresenter<AddressView> {
  boolean isDistrictsLoading(Address city);

  boolean canLoadDistricts(Address city);

  void loadDistricts(Address city);

  boolean hasDistricts(Address city);

  List<Address> getDistricts2(Address city);

  void loadProvinces();

  boolean isLoadingProvinces();

  boolean canLoadProvinces();

  boolean hasProvinces();

  List<Address> getProvinces2();

  boolean isCitiesLoading(Address province);

  boolean canLoadCities(Address province);

  boolean hasCities(Address province);

  List<Address> getCities2(Address province);

  void loadCities(Address province);

  void saveAddress(String contactName, String number,
                   Address province, Address city, Address district,
                   String addressDetails);
}
