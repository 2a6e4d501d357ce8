/*
 * Drives a create-shop form: shop name, company name, detail address, a three-level category
 * cascade and a three-level province/city/area cascade built from MaterialSpinners. The spinner
 * data all comes from the presenter, which is always used through a cast to ShopProfilePresenter.
 * Before a spinner opens, its interrupt listener either blocks it with a toast or fills it from a
 * presenter list. Its selection listener reads that same list by position and then shows, hides or
 * empties the next level. On submit the fields are validated and the chosen Address objects go to
 * saveShopProfile, and the presenter then reports success through showShop.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.Category;
import com.m1248.android.mall.shop.ShopCreatePresenterImpl;
import com.m1248.android.mall.shop.ShopInfoView;
import com.m1248.android.mall.shop.ShopProfilePresenter;
import com.m1248.android.model.User;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.shop.Shop;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;

/**
 * Implements ShopInfoView so the presenter can hand back the created shop through showShop.
 */
public class CreateShopActivity extends MBaseActivity implements ShopInfoView {

    /**
     * The view fields are assigned by CreateShopActivity_ViewBinding from the activity_create_shop
     * layout and are set to null again by its unbind.
     */
    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.et_address)
    EditText mEtAddress;

    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;

    /**
     * The address cascade. clickSubmit requires a selection only at the levels that are currently
     * VISIBLE.
     */
    @BindView(R.id.spinner_province)
    MaterialSpinner spinnerProvince;

    @BindView(R.id.spinner_city)
    MaterialSpinner spinnerCity;

    @BindView(R.id.spinner_area)
    MaterialSpinner spinnerArea;

    /**
     * The category cascade. Its selections go to the presenter as they are made and are not read
     * by clickSubmit.
     */
    @BindView(R.id.spinner_ctg_1)
    MaterialSpinner spinnerCtg1;

    @BindView(R.id.spinner_ctg_2)
    MaterialSpinner spinnerCtg2;

    @BindView(R.id.spinner_ctg_3)
    MaterialSpinner spinnerCtg3;

    /**
     * This toolbar layout carries right-hand text, and taps on it reach onActionRightClick.
     */
    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_title_with_right_text;
    }

    /**
     * The category spinners are set up first, then the address spinners. Each setup method starts
     * its presenter load before it attaches any listeners.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("创建商城");
        // Tapping this text logs out and goes to sign-in, as handled in onActionRightClick.
        setActionBarRight("切换账号");

        setupCategorySpinners();
        setupAddressSpinners();
    }

    // An interrupt listener returning true keeps the spinner from opening.
    private void setupCategorySpinners() {
        ((ShopProfilePresenter) presenter).reloadCategories();
        // The checks run in order and the first match wins. The isUploading case also calls
        // reloadCategories again before it blocks. The items are set from getRootCategories just
        // before the spinner opens, so the positions the user sees match the list that
        // onItemSelected indexes into.
        spinnerCtg1.setInterruptListener(new MaterialSpinner.InterruptListener() {

            @Override
            public boolean interrupt() {
                KeyboardUtils.hideKeyboard(CreateShopActivity.this.getCurrentFocus());
                if (((ShopProfilePresenter) presenter).hasPendingChanges()) {
                    Application.showToast("正在获取类别,请稍候");
                    return true;
                }
                if (((ShopProfilePresenter) presenter).isUploading()) {
                    Application.showToast("正在获取类别,请稍候");
                    ((ShopProfilePresenter) presenter).reloadCategories();
                    return true;
                }

                if (!((ShopProfilePresenter) presenter).isEditing()) {
                    Application.showToast("没有类别");
                    return true;
                }

                spinnerCtg1.setItems(((ShopProfilePresenter) presenter).getRootCategories());
                return false;
            }
        });
        // The position indexes getRootCategories, the list set by the interrupt above. If the
        // chosen category has children, level 2 becomes visible with an empty list, which its own
        // interrupt fills on open, and level 3 is hidden. For example, a choice with getHasChild()
        // == 0 hides both lower levels, and no addCategory call is made.
        spinnerCtg1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Category>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Category item) {
                Category selectedCategory = ((ShopProfilePresenter) presenter).getRootCategories().get(position);
                if(selectedCategory.getHasChild()>0){
                    ((ShopProfilePresenter) presenter).addCategory(selectedCategory);
                    spinnerCtg2.setVisibility(View.VISIBLE);
                    spinnerCtg3.setVisibility(View.INVISIBLE);
                    spinnerCtg2.setItems(new ArrayList<Category>());
                }else{
                    spinnerCtg2.setVisibility(View.INVISIBLE);
                    spinnerCtg3.setVisibility(View.INVISIBLE);
                }
            }
        });
        // This spinner is blocked until isEditing is true and level 1 has a selection (index >=
        // 0). The parent is resolved again from the level-1 index on each open.
        spinnerCtg2.setInterruptListener(new MaterialSpinner.InterruptListener() {
            @Override
            public boolean interrupt() {
                KeyboardUtils.hideKeyboard(CreateShopActivity.this.getCurrentFocus());
                if (!((ShopProfilePresenter) presenter).isEditing() || spinnerCtg1.getSelectedIndex() < 0)
                    return true;
                Category category = ((ShopProfilePresenter) presenter).getRootCategories().get(spinnerCtg1.getSelectedIndex());
                if (((ShopProfilePresenter) presenter).isTopLevelCategory(category)) {
                    Application.showToast("正在获取类别,请稍候");
                    return true;
                }
                if (((ShopProfilePresenter) presenter).isSecondLevelCategory(category)) {
                    Application.showToast("正在获取类别,请稍候");
                    ((ShopProfilePresenter) presenter).addCategory(category);
                    return true;
                }
                if (!((ShopProfilePresenter) presenter).isThirdLevelCategory(category)) {
                    Application.showToast("没有类别");
                    return true;
                }

                spinnerCtg2.setItems(((ShopProfilePresenter) presenter).getSubCategories(category));
                return false;
            }
        });
        // The parent is resolved from level 1's current index, and the child is taken by position
        // from getSubCategories(parent). This must be the same list the interrupt passed to
        // setItems, or the wrong category is picked.
        spinnerCtg2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Category>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Category item) {
                Category selectedCategory = ((ShopProfilePresenter) presenter).getRootCategories().get(spinnerCtg1.getSelectedIndex());
                Category selectedSubCategory = ((ShopProfilePresenter) presenter).getSubCategories(selectedCategory).get(position);
                 if(selectedSubCategory.getHasChild()>0){
                    ((ShopProfilePresenter) presenter).removeCategory(selectedSubCategory);
                     spinnerCtg3.setVisibility(View.VISIBLE);
                     spinnerCtg3.setItems(new ArrayList<Category>());
                }else{
                     spinnerCtg3.setVisibility(View.INVISIBLE);
                }
            }
        });
        // This level opens only after a level-2 selection. Both ancestors are resolved from the
        // current indexes of the two upper spinners.
        spinnerCtg3.setInterruptListener(new MaterialSpinner.InterruptListener() {
            @Override
            public boolean interrupt() {
                KeyboardUtils.hideKeyboard(CreateShopActivity.this.getCurrentFocus());
                if (spinnerCtg2.getSelectedIndex() < 0) {
                    return true;
                }
                Category category = ((ShopProfilePresenter) presenter).getRootCategories().get(spinnerCtg1.getSelectedIndex());
                Category subCategory = ((ShopProfilePresenter) presenter).getSubCategories(category).get(spinnerCtg2.getSelectedIndex());
                if (((ShopProfilePresenter) presenter).isCategorySelectable(subCategory)) {
                    Application.showToast("正在获取类别,请稍候");
                    return true;
                }
                if (((ShopProfilePresenter) presenter).isCategoryChecked(subCategory)) {
                    Application.showToast("正在获取类别,请稍候");
                    ((ShopProfilePresenter) presenter).removeCategory(subCategory);
                    return true;
                }
                if (!((ShopProfilePresenter) presenter).isCategoryDisabled(subCategory)) {
                    Application.showToast("没有类别");
                    return true;
                }

                spinnerCtg3.setItems(((ShopProfilePresenter) presenter).getCategoryChildren(subCategory));
                return false;

            }
        });

        // Selecting at the last level changes no visibility. It only passes the third-level
        // category, resolved through both ancestor indexes, to clearCategory.
        spinnerCtg3.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Category>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Category item) {
                Category selectedCategory = ((ShopProfilePresenter) presenter).getRootCategories().get(spinnerCtg1.getSelectedIndex());
                Category selectedSubCategory = ((ShopProfilePresenter) presenter).getSubCategories(selectedCategory).get(spinnerCtg2.getSelectedIndex());
                Category selectedThirdCategory = ((ShopProfilePresenter) presenter).getCategoryChildren(selectedSubCategory).get(position);
                ((ShopProfilePresenter) presenter).clearCategory(selectedThirdCategory);
            }
        });
    }
    /**
     * This mirrors the category setup for the address cascade: loadAddresses first, then interrupt
     * and selection listeners on each of the three levels.
     */
    private void setupAddressSpinners() {
        ((ShopProfilePresenter) presenter).loadAddresses();
        // The checks run in order. When isAddressEditable is true, loadAddresses is also triggered
        // before the spinner is blocked. Only when all three checks pass are the province items
        // refreshed and the spinner allowed to open.
        spinnerProvince.setInterruptListener(new MaterialSpinner.InterruptListener() {

            @Override
            public boolean interrupt() {
                KeyboardUtils.hideKeyboard(CreateShopActivity.this.getCurrentFocus());
                if (((ShopProfilePresenter) presenter).isCategoryLoaded()) {
                    Application.showToast("正在获取数据,请稍候");
                    return true;
                }
                if (((ShopProfilePresenter) presenter).isAddressEditable()) {
                    Application.showToast("正在获取数据,请稍候");
                    ((ShopProfilePresenter) presenter).loadAddresses();
                    return true;
                }

                if (!((ShopProfilePresenter) presenter).isSaveEnabled()) {
                    Application.showToast("没有省份信息");
                    return true;
                }

                spinnerProvince.setItems(((ShopProfilePresenter) presenter).getRootAddresses());
                return false;
            }
        });
        // If the chosen province has children, it goes to selectAddress, and the city spinner is
        // shown with an empty list. Otherwise both city and area are hidden, so submit will send a
        // null city and a null area.
        spinnerProvince.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Address>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Address item) {
                Address selectedProvince = ((ShopProfilePresenter) presenter).getRootAddresses().get(position);
                if(selectedProvince.getHasChild()>0){
                    ((ShopProfilePresenter) presenter).selectAddress(selectedProvince);
                    spinnerCity.setVisibility(View.VISIBLE);
                    spinnerArea.setVisibility(View.INVISIBLE);
                    spinnerCity.setItems(new ArrayList<Address>());
                }else{
                    spinnerCity.setVisibility(View.INVISIBLE);
                    spinnerArea.setVisibility(View.INVISIBLE);
                }

            }
        });
        // This level requires a province selection, and the province is looked up again by its
        // index.
        spinnerCity.setInterruptListener(new MaterialSpinner.InterruptListener() {
            @Override
            public boolean interrupt() {
                KeyboardUtils.hideKeyboard(CreateShopActivity.this.getCurrentFocus());
                if (spinnerProvince.getSelectedIndex()<0)
                    return true;
                Address province = ((ShopProfilePresenter) presenter).getRootAddresses().get(spinnerProvince.getSelectedIndex());
                if (((ShopProfilePresenter) presenter).hasSubAddresses(province)) {
                    Application.showToast("正在获取数据,请稍候");
                    return true;
                }
                if (((ShopProfilePresenter) presenter).isAddressSelected(province)) {
                    Application.showToast("正在获取数据,请稍候");
                    ((ShopProfilePresenter) presenter).selectAddress(province);
                    return true;
                }
                if (!((ShopProfilePresenter) presenter).isAddressValid(province)) {
                    Application.showToast("没有数据");
                    return true;
                }

                spinnerCity.setItems(((ShopProfilePresenter) presenter).getSubAddresses(province));
                return false;
            }
        });
        // The city is taken by position from getSubAddresses(province), the list the interrupt
        // supplied. A city with children reveals an emptied area spinner, and any other city hides
        // it.
        spinnerCity.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Address>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Address item) {
                Address selectedProvince = ((ShopProfilePresenter) presenter).getRootAddresses().get(spinnerProvince.getSelectedIndex());
                Address selectedCity = ((ShopProfilePresenter) presenter).getSubAddresses(selectedProvince).get(position);
                if(selectedCity.getHasChild()>0){
                    ((ShopProfilePresenter) presenter).clearAddress(selectedCity);
                    spinnerArea.setVisibility(View.VISIBLE);
                    spinnerArea.setItems(new ArrayList<Address>());
                }else{
                    spinnerArea.setVisibility(View.INVISIBLE);
                }
            }
        });

        // This level requires a city selection. Both the province and the city are resolved from
        // the current spinner indexes before the presenter checks run.
        spinnerArea.setInterruptListener(new MaterialSpinner.InterruptListener() {
            @Override
            public boolean interrupt() {
                KeyboardUtils.hideKeyboard(CreateShopActivity.this.getCurrentFocus());
                if (spinnerCity.getSelectedIndex() < 0) {
                    return true;
                }
                Address province = ((ShopProfilePresenter) presenter).getRootAddresses().get(spinnerProvince.getSelectedIndex());
                Address city = ((ShopProfilePresenter) presenter).getSubAddresses(province).get(spinnerCity.getSelectedIndex());
                if (((ShopProfilePresenter) presenter).isAddressDisabled(city)) {
                    Application.showToast("正在获取数据,请稍候");
                    return true;
                }
                if (((ShopProfilePresenter) presenter).isProvinceAddress(city)) {
                    Application.showToast("正在获取数据,请稍候");
                    ((ShopProfilePresenter) presenter).clearAddress(city);
                    return true;
                }
                if (!((ShopProfilePresenter) presenter).isCityAddress(city)) {
                    Application.showToast("没有数据");
                    return true;
                }

                spinnerArea.setItems(((ShopProfilePresenter) presenter).getAddressChildren(city));
                return false;

            }
        });
    }
    /**
     * The layout must contain every view id that CreateShopActivity_ViewBinding looks up, or
     * binding fails.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_create_shop;
    }

    /**
     * This screen has no back button. The user leaves through the right-hand action or a
     * successful submit.
     */
    @Override
    protected boolean hasBackButton() {
        return false;
    }

    /**
     * Validation runs in a fixed order and stops at the first failure: name, company name, visible
     * address levels, then detail address. A failing text field gets focus and the keyboard along
     * with its toast. Only after every check passes are the Address objects resolved and sent.
     */
    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            mEtName.requestFocus();
            KeyboardUtils.showKeyboard(mEtName);
            Application.showToast("请输入商城名称");
            return;
        }
        String companyName = mEtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            mEtCompanyName.requestFocus();
            KeyboardUtils.showKeyboard(mEtCompanyName);
            Application.showToast("请输入公司名称");
            return;
        }
        // A hidden level is skipped, so a cascade that stops at the province passes with no city
        // or area selected.
        if (spinnerProvince.getVisibility() == View.VISIBLE && spinnerProvince.getSelectedIndex() < 0) {
            Application.showToast("请选择所在省份");
            return;
        }
        if (spinnerCity.getVisibility() == View.VISIBLE && spinnerCity.getSelectedIndex() < 0) {
            Application.showToast("请选择所在市");
            return;
        }
        if (spinnerArea.getVisibility() == View.VISIBLE && spinnerArea.getSelectedIndex() < 0) {
            Application.showToast("请选择所在区县");
            return;
        }
        String detailAddress = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            mEtAddress.requestFocus();
            KeyboardUtils.showKeyboard(mEtAddress);
            Application.showToast("请输入详细地址");
            return;
        }
        // This lookup depends on the province check above having found a selected index. The city
        // is null when its spinner is hidden, and the area is null when the city is null or the
        // area spinner is hidden. For example, with the area hidden the presenter receives
        // (province, city, null).
        Address province = ((ShopProfilePresenter) presenter).getRootAddresses().get(spinnerProvince.getSelectedIndex());
        Address city = spinnerCity.getVisibility() == View.VISIBLE ? ((ShopProfilePresenter) presenter).getSubAddresses(province).get(spinnerCity.getSelectedIndex()) : null;
        Address area = city != null && spinnerArea.getVisibility() == View.VISIBLE ? ((ShopProfilePresenter) presenter).getAddressChildren(city).get(spinnerArea.getSelectedIndex()) : null;
        ((ShopProfilePresenter) presenter).saveShopProfile(name, null, null, null, province, city, area, detailAddress, companyName);
    }

    /**
     * The account is logged out before sign-in opens, and finish() removes this screen from the
     * back stack.
     */
    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        Application.getApplicationInstance().logout();
        ActivityNavigator.openSignIn(this, 0);
        finish();
    }

    /**
     * Every (ShopProfilePresenter) cast in this class relies on this return type.
     */
    @NonNull
    @Override
    public ShopProfilePresenter createPresenter() {
        return new ShopCreatePresenterImpl();
    }

    /**
     * The new shop id is written onto the current user, which is stored back, before the result is
     * set. finish() then closes this screen after the main screen is opened, and the slide
     * transition is applied last.
     */
    @Override
    public void showShop(Shop shop) {
        User currentUser = Application.getCurrentUser();
        currentUser.setShopId(shop.getId());
        Application.setCurrentUser(currentUser);

        setResult(RESULT_OK);
        ActivityNavigator.openMain(this);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

    }
}
