/*
 * Shows images full-screen in a pager and lets the user toggle each into or out of a selection
 * capped at maxSelected, then returns that selection. start packs the images, start position,
 * current selection and cap into an intent; loadIntent, called from init and onNewIntent, unpacks
 * them, builds an ImagePagerAdapter and syncs the toolbar and checkbox. Page changes and checkbox
 * clicks keep the "current/total" title, checkbox icon and confirm label in step through
 * updateSelectionState. Results go back under KEY_RESULT_LIST, with KEY_DONE telling whether the
 * confirm button (true) or back (false) ended the screen.
 */
package com.m1248.android.mall.activity.imageselector;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.imageselector.bean.Image;
import com.m1248.android.mall.base.MBaseActivity;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ShowImagesActivity extends MBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public static final String KEY_PHOTOS = "bundle_key_photos";
    public static final String KEY_INIT_POS = "bundle_key_init_pos";
    /**
     * Private keys: only start and loadIntent read or write them.
     */
    private static final String KEY_SELECTED = "bunlde_key_selected";
    private static final String KEY_MAX_SELECTED = "bundle_key_max_selected";
    public static final String KEY_DONE = "key_done";
    public static final String KEY_RESULT_LIST = "key_result_list";
    private ViewPager mViewPager;
    private TextView mTvTitle;
    /**
     * Images shown by the pager; the adapter holds this same list instance.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Paths toggled by the checkbox; taken by reference from the intent in loadIntent.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Selection cap; it is 0 when the intent lacks the key, and then onClick refuses every
     * addition.
     */
    private int maxSelected;
    private TextView saveCheckbox;                      // 保存、选中
    private TextView doneText;                      // 完成选中
    private ImagePagerAdapter pagerAdapter;

    /**
     * The result arrives in the given fragment's onActivityResult under requestCode; images travel
     * as parcelables, matching getParcelableArrayListExtra in loadIntent.
     */
    public static void start(Fragment fragment, ArrayList<Image> images, ArrayList<String> selectedPaths, int position, int maxSelected, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ShowImagesActivity.class);
        // Lists of more than 100 images are handed over through a static field instead of the intent
        if (images.size() > 100) {
            // With KEY_PHOTOS left out of the intent, loadIntent falls back to pendingImages,
            // takes this list and sets the field to null.
            pendingImages = images;
        } else {
            intent.putExtra(KEY_PHOTOS, images);
        }
        intent.putExtra(KEY_INIT_POS, position);
        intent.putExtra(KEY_SELECTED, selectedPaths);
        intent.putExtra(KEY_MAX_SELECTED, maxSelected);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    public void onBackPressed() {
        // Back still sets RESULT_OK with the current selection, but with KEY_DONE false so the
        // caller can tell it from a confirm.
        setResultData(false);
        super.onBackPressed();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }


    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mTvTitle = (TextView) toolbar.findViewById(R.id.tv_title);
        mTvTitle.setText("0/0");
        doneText = (TextView) toolbar.findViewById(R.id.tv_right);
        doneText.setOnClickListener(this);
    }

    @Override
    protected boolean isNeedLightStatusBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        int theme = Build.VERSION.SDK_INT;
        // Window.setStatusBarColor exists only from Lollipop on.
        if (theme >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        Intent intent = getIntent();
        saveCheckbox = (TextView) findViewById(R.id.tv_save);
        saveCheckbox.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.addOnPageChangeListener(this);
        // saveCheckbox and mViewPager are looked up first because loadIntent writes to both.
        loadIntent(intent);

    }


    @Override
    public void onDestroy() {
        // Detaches the page listener added in init.
        mViewPager.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    /**
     * Static handoff slot for large lists; it starts as an empty list and becomes null once
     * loadIntent consumes it, so a first launch without KEY_PHOTOS shows that empty initial list.
     */
    public static ArrayList<Image> pendingImages = new ArrayList<>();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads everything from the new intent, replacing the adapter, selection and cap.
        loadIntent(intent);
    }

    private void loadIntent(Intent intent) {
        // Absent when start used the static handoff, which makes this null and triggers the
        // fallback below.
        images = intent.getParcelableArrayListExtra(KEY_PHOTOS);
        if (images == null && pendingImages != null) {
            images = pendingImages;
            pendingImages = null;
        }
        // Keeps images non-null for the title and adapter, which call size().
        if (images == null) {
            images = new ArrayList<>();
        }
        // The title is 1-based, e.g. five images start as "1/5".
        mTvTitle.setText(1 + "/" + images.size());
        selectedPaths = intent.getStringArrayListExtra(KEY_SELECTED);
        maxSelected = intent.getIntExtra(KEY_MAX_SELECTED, 0);
        pagerAdapter = new ImagePagerAdapter(images);
        mViewPager.setAdapter(pagerAdapter);
        int position = intent.getIntExtra(KEY_INIT_POS, 0);
        // A position greater than the count is moved to the last index, e.g. 12 with 10 images
        // becomes 9.
        if (position > pagerAdapter.getCount()) {
            position = pagerAdapter.getCount() - 1;
        }
        mViewPager.setCurrentItem(position);
        saveCheckbox.setText("选择");
        saveCheckbox.setCompoundDrawablePadding((int) KeyboardUtils.dpToPx(8F));
        updateSelectionState();
    }

    /**
     * The checkbox icon reflects whether the current image's path is selected; the confirm label
     * shows selected/cap, e.g. 2 of 9 gives "(2/9)", and is enabled only with at least one path.
     */
    private void updateSelectionState() {
        Image image = getCurrentImage();
        if (selectedPaths != null && image != null && selectedPaths.contains(image.path)) {
            saveCheckbox.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_on, 0, 0, 0);
        } else {
            saveCheckbox.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_off, 0, 0, 0);
        }
        doneText.setText("确定(" + selectedPaths.size() + "/" + maxSelected + ")");
        doneText.setEnabled(selectedPaths != null && selectedPaths.size() > 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based, hence the +1 in the title.
        mTvTitle.setText((position + 1) + "/" + images.size());
        updateSelectionState();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            Image image = getCurrentImage();
            if (image != null) {
                if (selectedPaths.contains(image.path)) {
                    selectedPaths.remove(image.path);
                } else {
                    // Adding is refused with a toast once the selection reaches maxSelected;
                    // removing is always allowed.
                    if (selectedPaths.size() >= maxSelected) {
                        Application.showToast("选择数量超出上限");
                        return;
                    }
                    selectedPaths.add(image.path);
                }
                updateSelectionState();
            }
        } else if (v.getId() == R.id.tv_right) {
            // The confirm button does nothing while the selection is null or empty.
            if (selectedPaths == null || selectedPaths.size() <= 0) {
                return;
            }
            setResultData(true);
            finish();
        }
    }

    /**
     * A null selection becomes an empty list so the result always carries a list.
     */
    private void setResultData(boolean done) {
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        Intent data = new Intent();
        data.putExtra(KEY_RESULT_LIST, selectedPaths);
        data.putExtra(KEY_DONE, done);
        // -1 is Activity.RESULT_OK, used for both confirm and back.
        setResult(-1, data);
    }

    /**
     * Returns null when the list is empty or the pager index lies past its end.
     */
    private Image getCurrentImage() {
        if (images != null) {
            if (images.size() > 0 && mViewPager.getCurrentItem() < images.size()) {
                Image image = images.get(mViewPager.getCurrentItem());
                return image;
            }
        }
        return null;
    }

    /**
     * Inner class so Glide can be bound to the activity; each page is a new PhotoView with no view
     * recycling.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        private static final String TAG = "ImagePreview";
        private ArrayList<Image> images = new ArrayList<>();

        public ImagePagerAdapter(ArrayList<Image> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the PhotoView returned by instantiateItem, so it can be removed from the
            // container directly.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LogUtils.debug(TAG, "display :" + images.get(position).path);
            PhotoView photoView = new PhotoView(container.getContext());
            // Loads from the local file path; Glide.with(activity) ties the request to the
            // activity's lifecycle.
            Glide.with(ShowImagesActivity.this).load(new File(images.get(position).path)).into(photoView);
            try {
                // Failures from addView are printed and the page view is still returned to the
                // pager.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by their view, since instantiateItem returns the PhotoView itself.
            return view == o;
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_image_preview;
    }
}
