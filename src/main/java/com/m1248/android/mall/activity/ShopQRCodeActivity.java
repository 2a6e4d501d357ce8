/*
 * Shows a shop's QR code image and saves it to the device when asked. init reads the Shop from
 * EXTRA_SHOP, sizes mIvCode2 to 70% of the screen width, and loads shop.getQrcode() with Glide as
 * a bitmap. Once the bitmap is ready, its height is set so the image keeps its proportions. A long
 * press on mIvCode and a tap on the submit view both pass the same QR value to the
 * ImageSavePresenter that createPresenter builds.
 */
package com.m1248.android.mall.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.shop.ImageSavePresenter;
import com.m1248.android.mall.shop.ImageSavePresenterImpl;
import com.m1248.android.mall.shop.ImageSaveView;
import com.m1248.android.model.shop.Shop;
import com.midatia.common.kit.util.KeyboardUtils;

public class ShopQRCodeActivity extends MBaseActivity implements ImageSaveView {
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.iv_code_2)
    ImageView mIvCode2;
    private Shop shop;
    /**
     * The Shop must be passed under this key, because init and both save handlers read it.
     */
    public static final String EXTRA_SHOP = "key_shop";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_qrcode;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商城二维码");
        shop = getIntent().getParcelableExtra(EXTRA_SHOP);
        ViewGroup.LayoutParams params = mIvCode2.getLayoutParams();
        // On a screen 1080 px wide this gives 756 px.
        params.width = (int) (KeyboardUtils.getScreenWidth() * 0.7f);
        // WRAP_CONTENT is only temporary; onResourceReady replaces it with a height computed from
        // the bitmap.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The minimum height equals the width, so the view stays square until the bitmap arrives.
        mIvCode2.setMinimumHeight((int) (KeyboardUtils.getScreenWidth() * 0.7f));
        mIvCode2.setLayoutParams(params);
        // keep the QR image's aspect ratio at the fixed width
        Glide.with(this)
                .asBitmap()
                .load(shop.getQrcode())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ViewGroup.LayoutParams params = mIvCode2.getLayoutParams();
                        // Multiplies before dividing to keep precision in integer math. For
                        // example, a width of 756 and a 400 x 600 bitmap give 756 * 600 / 400 =
                        // 1134.
                        params.height = params.width * resource.getHeight() / resource.getWidth();
                        mIvCode2.setImageBitmap(resource);
                    }
                });
    }

    @NonNull
    public ImageSavePresenter createQrPresenter() {
        return new ImageSavePresenterImpl();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to createQrPresenter, which is why both save handlers can cast presenter to
        // ImageSavePresenter.
        return createQrPresenter();
    }

    @OnLongClick(R.id.iv_code)
    boolean longClickSave() {
        ((ImageSavePresenter) presenter).saveImage(this, shop.getQrcode());
        // Returning true consumes the long press, so no ordinary click is also delivered to the
        // view.
        return true;
    }

    @OnClick(R.id.tv_submit)
    void clickSave() {
        ((ImageSavePresenter) presenter).saveImage(this, shop.getQrcode());
    }
}
