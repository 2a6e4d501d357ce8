/*
 * Lets the user pick local images for the calling activity and returns their absolute paths as a
 * string list under RESULT_EXTRA. init reads the cap, mode, camera flag and any preselected paths
 * from the launching intent and passes them to an ImageGridFragment. The fragment reports picks,
 * unpicks, camera captures and folder changes back through the SelectionListener callbacks.
 * selectedPaths is the shared state: the callbacks edit it, updateDoneButton shows its size on the
 * toolbar, and the done button, a single pick and a camera shot each pack it into the result
 * before finishing.
 */
package com.m1248.android.mall.activity.imageselector;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import top.zibin.luban.Luban;

/**
 * 多图选择
 */
public class MultiImageSelectorActivity extends MBaseActivity implements ImageGridFragment.SelectionListener {
    /**
     * Key for the list of absolute image paths placed in the result intent.
     */
    public static final String RESULT_EXTRA = "select_result";
    /**
     * Values for EXTRA_SELECT_MODE; only MODE_MULTI lets EXTRA_DEFAULT_LIST preselect paths in
     * init.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    public static final String EXTRA_MAX_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_LIST = "default_list";
    /**
     * Used when the intent carries no EXTRA_MAX_COUNT.
     */
    private static final int DEFAULT_MAX_COUNT = 9;
    private TextView doneText;
    private TextView categoryText;
    private ImageGridFragment imageGridFragment;
    /**
     * Current selection; it is reassigned to another list (not copied into) by init,
     * onDefaultListLoaded and onSelectionDone, so it can be the same instance the intent or
     * fragment handed over.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private int maxCount = DEFAULT_MAX_COUNT;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_multi_photo_selector;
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
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // Cancel reuses the back-press handling instead of setting a result here.
        toolbar.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        doneText = (TextView) toolbar.findViewById(R.id.tv_right);
        // Starts disabled; updateDoneButton enables it once at least one path is selected.
        doneText.setEnabled(false);
        doneText.setText("完成");
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the activity's own list, so onSelectionDone keeps selectedPaths
                // unchanged.
                onSelectionDone(selectedPaths);
            }
        });
        categoryText = (TextView) toolbar.findViewById(R.id.tv_category);
        categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the arrow from the fragment's folder-list state at click time: up while
                // the list is reported as shown, down otherwise; resetCategoryArrow later restores
                // the down arrow.
                if (imageGridFragment.isCategoryListShown()) {
                    categoryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_tip_dark_up, 0);
                } else {
                    categoryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_tip_dark_down, 0);
                }
            }
        });

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        int theme = Build.VERSION.SDK_INT;

        // 初始化UI
        Intent intent = getIntent();

        // 是否显示拍摄图片
        maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT);
        // Defaults are multi mode with the camera entry shown.
        int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        boolean isShow = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        // In single mode any default list is ignored, so selectedPaths stays the empty list from
        // the field initializer.
        if (mode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_LIST)) {
            selectedPaths = intent.getStringArrayListExtra(EXTRA_DEFAULT_LIST);
        }

        // On first creation the fragment receives the settings through its arguments bundle; after
        // recreation the fragment manager has already restored it, so it is only looked up by
        // container id, which avoids adding a second grid.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_MAX_COUNT, maxCount);
            bundle.putInt(EXTRA_SELECT_MODE, mode);
            bundle.putBoolean(EXTRA_SHOW_CAMERA, isShow);
            bundle.putStringArrayList(EXTRA_DEFAULT_LIST, selectedPaths);

            imageGridFragment = (ImageGridFragment) Fragment.instantiate(this, ImageGridFragment.class.getName(), bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.image_grid, imageGridFragment)
                    .commit();
        } else {
            imageGridFragment = (ImageGridFragment) getSupportFragmentManager().findFragmentById(R.id.image_grid);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_multi_photo_selector;
    }

    /**
     * A null or empty list disables the button with the plain label; otherwise the count is
     * appended, e.g. three paths give the label followed by "(3)", and the button is enabled.
     */
    private void updateDoneButton(ArrayList<String> selectedImages) {
        if (selectedImages == null || selectedImages.size() <= 0) {
            doneText.setEnabled(false);
            doneText.setText("完成");
        } else {
            int selected = selectedImages.size();
            if (selected > 0) {
                doneText.setText("完成" + "(" + selected + ")");
            } else {
                doneText.setText("完成");
            }
            doneText.setEnabled(true);
        }
    }

    /**
     * Appends the tapped path to whatever selectedPaths already holds and returns at once with
     * RESULT_OK.
     */
    @Override
    public void onSingleImageSelected(String path) {
        Intent data = new Intent();
        selectedPaths.add(path);
        data.putStringArrayListExtra(RESULT_EXTRA, selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onImageSelected(String path) {
        // The contains check keeps duplicates out, so selecting the same path twice leaves the
        // count unchanged.
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
        }
        updateDoneButton(selectedPaths);
    }

    @Override
    public void onImageUnselected(String path) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        }
        // The button is refreshed even when the path was not in the list.
        updateDoneButton(selectedPaths);
    }

    @Override
    public void onCameraImageCaptured(File file) {
        // A missing or null capture file returns nothing and keeps the activity open.
        boolean isCameraImageExists = file != null && file.exists();
        if (!isCameraImageExists) {
            return;
        }
        /**
         * 图片超过2M，压缩图片
         */
        if (file.exists() && file.length() > 1024 * 1024 * 2) {
            // Only files above 1024 * 1024 * 2 = 2,097,152 bytes are compressed; the result
            // replaces file only if Luban returns a file that exists, and on IOException the
            // original capture is used.
            File file1 = null;
            try {
                file1 = Luban.with(this)
                        .load(file.getAbsolutePath())
                        .get(file.getAbsolutePath());
                if (file1 != null && file1.exists()) {
                    file = file1;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Asks the media scanner to index the file so it appears in the device's media store.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Intent data = new Intent();
        // As with a single pick, the capture is appended to the existing selection and returned
        // immediately.
        selectedPaths.add(file.getAbsolutePath());
        data.putStringArrayListExtra(RESULT_EXTRA, selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onSelectionDone(ArrayList<String> selectedImages) {
        if (selectedImages != null) {
            // A null argument keeps the current selection instead of clearing it.
            this.selectedPaths = selectedImages;
        }
        // An empty selection finishes with RESULT_CANCELED and no data.
        if (this.selectedPaths == null || this.selectedPaths.size() <= 0) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(RESULT_EXTRA, this.selectedPaths);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void onDefaultListLoaded(ArrayList<String> list) {
        // The fragment's loaded default list becomes the selection itself.
        selectedPaths = list;
        updateDoneButton(list);
    }

    @Override
    public void setCategoryText(String text) {
        categoryText.setText(text);
    }

    @Override
    public void resetCategoryArrow() {
        // Sets the down arrow, the same icon the category click handler uses when the folder list
        // is not shown.
        categoryText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_tip_dark_down, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

}
