/*
 * Creates a new material tag or renames an existing one passed under keyCategory. The right
 * toolbar action validates the name and gives a JSON form of the tag to the presenter.
 * onAddSuccess returns the saved Category to the caller as "key_data" with RESULT_OK and closes. A
 * text watcher shows the clear view only while the field has text.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.material.Category;
import com.m1248.android.mall.model.material.LightCategory;
import com.m1248.android.mall.material2.CategoryAddPresenter;
import com.m1248.android.mall.material2.CategoryAddPresenterImpl;
import com.m1248.android.mall.material2.CategoryAddView;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.KeyboardUtils;

public class MaterialCategoryAddActivity
    extends MBaseActivity
    implements CategoryAddView {

  @NonNull @Override public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
    return newPresenter();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Removes the watcher added in init.
    mEtName.removeTextChangedListener(textWatcher);
  }

  @NonNull public CategoryAddPresenter newPresenter() {
    return new CategoryAddPresenterImpl();
  }

  @Override protected int getLayoutRes() {
    return R.layout.activity_material_category_add;
  }

  @Override protected boolean hasBackButton() {
    return true;
  }

  @BindView(R.id.tv_name) EditText mEtName;
  @BindView(R.id.iv_clear) View clear;

  private Category category;

  @Override protected void init(Bundle savedInstanceState) {
    setActionBarRight("完成");
    category = getIntent().getParcelableExtra(keyCategory);
    // A passed category means edit mode: its name is filled in and the cursor placed at the end.
    setActionBarTitle(category != null ? "编辑标签" : "新建标签");
    if (category != null) {
      mEtName.setText(category.getName());
      mEtName.setSelection(mEtName.getText().length());
    }
    mEtName.addTextChangedListener(textWatcher);
  }

  private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      super.onTextChanged(s, start, before, count);
      clear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
  };

  public static final String keyCategory = "key_ctg";

  @Override protected void onActionRightClick(View rightButton) {
    super.onActionRightClick(rightButton);
    // The trimmed name must be 1 to 4 characters: "  abcde " trims to 5 and is rejected, while
    // "abcd" passes. Empty input also refocuses the field and opens the keyboard.
    String name = mEtName.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      Application.showToast("请输入标签名称~");
      mEtName.requestFocus();
      KeyboardUtils.showKeyboard(mEtName);
      return;
    } else if (name.length() > 4) {
      Application.showToast("标签长度不能超过4个字符~");
      return;
    }
    // Editing sends the whole passed Category with only its name changed, so its other fields go
    // along; creating sends a new LightCategory holding just the name.
    if (category != null) {
      category.setName(name);
      ((CategoryAddPresenter) presenter).addCategory(new Gson().toJson(category));
    } else {
      LightCategory category = new LightCategory();
      category.setName(name);
      ((CategoryAddPresenter) presenter).addCategory(new Gson().toJson(category));
    }
  }

  @Override public void onAddSuccess(Category category) {
    Intent data = new Intent();
    data.putExtra("key_data", category);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  @Override protected int getActionBarCustomView() {
    return R.layout.toolbar_simple_back_with_right_text;
  }
}
