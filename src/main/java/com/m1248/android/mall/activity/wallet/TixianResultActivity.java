/*
 * Displays a TixianInfo passed as the "data" extra: the price with a coloured part, plus the user,
 * type, number and time. The presenter is a bare MvpBasePresenter with no logic of its own. The
 * confirm button returns RESULT_OK to the opener and closes the screen.
 */
package com.m1248.android.mall.activity.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.model.TixianInfo;
import com.midatia.common.kit.util.DateUtils;

public class TixianResultActivity extends MBaseActivity {

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_datetime)
    TextView mTvDateTime;

    public static final String KEY_DATA = "data";

    private TixianInfo tixianInfo;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The opener must put a Parcelable TixianInfo under KEY_DATA; every line below reads from
        // it.
        tixianInfo = getIntent().getParcelableExtra(KEY_DATA);
        SpannableStringBuilder builder = new SpannableStringBuilder(
                getString(R.string.tixian_result_price_format, tixianInfo.getPrice()));
        // Colours the text from offset 5 for the length of the price string. This marks the price
        // only if the format string places it at offset 5.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_orange)), 5, 5 + tixianInfo.getPrice().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvPrice.setText(builder);
        mTvUser.setText(tixianInfo.getUser());
        mTvType.setText(tixianInfo.getType());
        mTvNumber.setText(tixianInfo.getNumber());
        // Falls back to the current time, formatted by DateUtils, when the info carries no date.
        mTvDateTime.setText(tixianInfo.getDateTime() == null ? DateUtils.formatDateTime(System.currentTimeMillis(), null) : tixianInfo.getDateTime());
    }

    @OnClick(R.id.btn_sure)
    void clickOk(){
        // RESULT_OK is set before finishing so the opener receives it in onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tixian_result;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }
}
