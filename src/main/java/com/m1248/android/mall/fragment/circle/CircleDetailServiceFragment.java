/*
 * Shows a circle's service image, sized to the screen width while keeping the bitmap's aspect
 * ratio, or an empty-state message when the circle has no image. The Circle is read from the
 * arguments in onCreate or replaced through updateCircle. loadService runs from onViewReady and
 * does the work through ImageLoader and the LCE view.
 */
package com.m1248.android.mall.fragment.circle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.model.circle.Circle;
import com.midatia.common.kit.util.KeyboardUtils;

public class CircleDetailServiceFragment extends BaseFragment{
    private static final String KEY_DATA = "key_data";
    @BindView(R.id.lce_view)
    LCEView mLCEView;

    private Circle circle;
    @BindView(R.id.iv_image)
    ImageView mIvImage;

    public static CircleDetailServiceFragment newInstance(Circle circle) {

        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA,circle);
        CircleDetailServiceFragment fragment = new CircleDetailServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            circle = bundle.getParcelable(KEY_DATA);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle_detail_service;
    }

    @Override
    protected void onViewReady(View root) {
        loadService();
    }

    private void loadService() {
        if(circle != null) {
            if (!TextUtils.isEmpty(circle.getServiceImage())) {
                ImageLoader.loadBitmap(getContext(), circle.getServiceImage(), new ImageLoader.BitmapCallback() {
                    @Override
                    public void onResult(boolean isSuccess, Bitmap bitmap) {
                        // On success the ImageView height is the screen width divided by the
                        // bitmap's width/height ratio. A 750x1500 bitmap on a 1080-pixel screen
                        // gives a ratio of 0.5 and a height of 2160. The image is then loaded into
                        // the resized view, and a failed load changes nothing.
                        if (isSuccess) {
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    (int) (KeyboardUtils.getScreenWidth() / ((bitmap.getWidth() * 1.0f) / bitmap.getHeight())));
                            mIvImage.setLayoutParams(layoutParams);
                            ImageLoader.loadGrayPlaceholder(mIvImage,circle.getServiceImage());
                        }
                    }
                });
                // The LCE view is hidden once loadBitmap returns, whatever result the callback
                // reports.
                mLCEView.hide();
            } else {
                mLCEView.showEmpty("暂无相关数据！");
            }
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    public void updateCircle(Circle circle) {
        if(circle != null){
            this.circle = circle;
            // Before the fragment is added, the circle is only stored for onViewReady to load;
            // null is ignored.
            if(isAdded()){
                loadService();
            }
        }
    }


}
