/*
 * Contract for editing a shop profile: browsing hierarchical address and category trees,
 * selecting, adding, removing and clearing entries, asking about level, selection and disabled
 * state, and saving the result. A save takes the name, up to three category levels, a province,
 * city and district address, a street address and a description.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.Category;
import com.m1248.android.model.address.Address;

import java.util.List;

public interface ShopProfilePresenter extends BasePresenter<ShopInfoView> {

    /**
     * Load requests for the two trees; getRootAddresses and getRootCategories return their top
     * levels, and child lists are fetched per node.
     */
    void loadAddresses();

    List<Address> getRootAddresses();

    void reloadCategories();

    List<Category> getRootCategories();

    /**
     * Takes one Category per level and one Address per level, plus free-text fields, so callers
     * pass each level as a separate argument rather than as a list or path.
     */
    void saveShopProfile(String shopName, Category level1Category, Category level2Category, Category level3Category, Address province, Address city, Address district, String address, String description);

    boolean isAddressValid(Address address);

    void selectAddress(Address address);

    boolean isAddressSelected(Address address);

    void removeCategory(Category cat);

    void clearCategory(Category cat);

    boolean isSaveEnabled();

    boolean hasPendingChanges();

    void clearAddress(Address address);

    boolean isAddressEditable();

    boolean isCategorySelectable(Category category);

    boolean isCategoryChecked(Category category);

    List<Category> getSubCategories(Category category);

    boolean isCategoryLoaded();

    void addCategory(Category category);

    boolean isUploading();

    boolean hasSubAddresses(Address address);

    List<Address> getSubAddresses(Address address);

    List<Category> getCategoryChildren(Category category);

    List<Address> getAddressChildren(Address address);

    boolean isCategoryDisabled(Category category);

    boolean isAddressDisabled(Address address);

    boolean isProvinceAddress(Address address);

    boolean isCityAddress(Address address);

    boolean isTopLevelCategory(Category category);

    boolean isSecondLevelCategory(Category category);

    boolean isThirdLevelCategory(Category category);

    boolean isEditing();
}
