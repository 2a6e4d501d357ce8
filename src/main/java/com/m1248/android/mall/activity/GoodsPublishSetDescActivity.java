/*
 * Rich-text description editor. init loads the HTML passed in EXTRA_HTML into a RichEditor and
 * wires toolbar buttons for undo, redo, bold, text colour and image insertion. Inserting an image
 * opens a single-image selector, sends the chosen path to the presenter for upload, and
 * showUploadedImage puts the returned URL into the editor. showUploadProgress only raises
 * waitDialogPending, so the wait dialog appears at the next onResume. Done returns the editor's
 * HTML under "key_data" with result -1 and refuses empty content.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.imageselector.ImageSelectorBuilder;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.goods.GoodsPublishDetailView;
import com.m1248.android.mall.goods.ImageUploadPresenterImpl;
import com.m1248.android.mall.goods.ImageUploadView;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

public class GoodsPublishSetDescActivity extends MBaseActivity implements ImageUploadView {
    /**
     * Request code matched in onActivityResult for the image selector.
     */
    private static final int REQUEST_SELECT_IMAGE = 1;
    /**
     * Intent key for the starting HTML.
     */
    public static final String EXTRA_HTML = "kih";
    private static final String TAG = "DESC";
    @BindView(R.id.rich_editor)
    RichEditor mEditor;
    /**
     * Set by showUploadProgress and consumed once by onResume.
     */
    private boolean waitDialogPending;

    @NonNull
    public GoodsPublishDetailView createDescPresenter() {
        return new ImageUploadPresenterImpl();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createDescPresenter();
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        String html = mEditor.getHtml();
        // Null or empty HTML keeps the screen open and shows a toast instead.
        if (TextUtils.isEmpty(html)) {
            Application.showToast("请输入描述内容");
        } else {
            KeyboardUtils.hideSoftInput(getCurrentFocus());
            // Closes any wait dialog still shown from an upload before leaving.
            hideWaitDialog();
            LogUtils.debug(TAG, "result after:" + html);
            Intent result = new Intent();
            result.putExtra("key_data", html);
            setResult(-1, result);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitDialogPending) {
            // Cleared first so each pending request shows the dialog only once.
            waitDialogPending = false;
            showWaitDialog();
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_publish_set_desc;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("设置描述");
        setActionBarRight("完成");
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                LogUtils.debug(TAG, "Preview " + text);
            }
        });
        String html = getIntent().getStringExtra(EXTRA_HTML);
        LogUtils.debug(TAG, "html:" + html);
        // Missing or empty HTML leaves the editor at its default content.
        if (!TextUtils.isEmpty(html)) {
            mEditor.setHtml(html);
        }
        mEditor.focusEditor();
        findViewById(R.id.action_undo).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.undo();
            }
        });
        findViewById(R.id.action_redo).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.redo();
            }
        });
        findViewById(R.id.action_bold).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBold();
            }
        });
        final View btnChangeTextColor = findViewById(R.id.action_txt_color);
        btnChangeTextColor.setOnClickListener(new View.OnClickListener() {
            // State kept per button: the first tap sets red, the next black, and so on
            // alternately.
            private boolean colorToggled;

            @Override
            public void onClick(View v) {
                mEditor.setTextColor(colorToggled ? Color.BLACK : Color
                        .RED);
                colorToggled = !colorToggled;
            }
        });
        findViewById(R.id.action_insert_image).setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Camera allowed, one image, single-select mode.
                        ImageSelectorBuilder
                                .create(GoodsPublishSetDescActivity.this)
                                .showCamera(true)
                                .count(1)
                                .single()
                                .start(GoodsPublishSetDescActivity.this, REQUEST_SELECT_IMAGE);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection is ignored; only the first returned path is uploaded, and a
        // missing or empty list does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_IMAGE:
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    if (images != null && images.size() > 0) {
                        uploadImage(images.get(0));
                    }
                    break;
            }
        }
    }

    private void uploadImage(String imagePath) {
        ((GoodsPublishDetailView) presenter).uploadImage(imagePath);
    }

    @Override
    public void showUploadedImage(String imageUrl) {
        mEditor.insertImage(imageUrl, "desc image");
        // Clears and then restores editor focus after the insert.
        mEditor.clearFocusEditor();
        mEditor.focusEditor();
    }

    @Override
    public void showUploadProgress() {
        waitDialogPending = true;
    }
}
