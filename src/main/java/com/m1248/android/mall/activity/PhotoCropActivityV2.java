/*
 * Lets the user crop one image, or a list of images one after another, to a fixed aspect ratio and
 * return the saved crop paths to the caller. init reads the intent extras, picks single or multi
 * mode, configures the crop view, and then starts the first load. loadImage fetches a bitmap with
 * Glide into the crop view and sets the shared loading and cropReady flags. A done click runs
 * cropAndSave, which writes a cache JPEG and compresses it past 2 MB, then either shows the next
 * image or finishes with a result intent.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.util.ImageUtils;
import com.m1248.android.mall.util.MediaUtils;
import com.midatia.common.kit.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import top.zibin.luban.Luban;

public class PhotoCropActivityV2 extends MBaseActivity{

	/**
	 * Intent keys: KEY_PATH is a single source path on input and the cropped path on output,
	 * KEY_RATIO is width divided by height (default 1), and KEY_SIZE is the maximum output edge in
	 * pixels (default 600).
	 */
	public static final String KEY_PATH = "key_path";
	public static final String KEY_RATIO = "key_ratio";
	public static final String KEY_SIZE = "key_size";

	private String outputPath;
	private String imagePath;
	private int cropSize = 600;

	@BindView(R.id.cropImageView)
	CropImageView mCropView;

	@BindView(R.id.btn_done)
	TextView mTvDone;

	/**
	 * Carries the list of source paths on input and the list of cropped paths on output.
	 */
	public static final String KEY_IMAGES = "key_images";

	private ArrayList<String> imageList;
	private ArrayList<String> resultImages;
	/**
	 * True only when the KEY_IMAGES list has two or more entries; it then drives the per-image
	 * title, fresh output files and advancing through currentIndex.
	 */
	private boolean multiMode;
	private int currentIndex;
	/**
	 * True from the start of a load until Glide reports success or failure.
	 */
	private boolean loading;
	/**
	 * Gates rotation and cropping, so neither runs before a bitmap is in the crop view or after a
	 * failed load.
	 */
	private boolean cropReady;

	@Override
	@NonNull
	public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
		return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows the wait dialog again if a load is still running when the screen comes back to the
		// foreground.
		if (loading){
			showWaitDialog("正在加载图片...");
		}
	}

	@Override
	protected void onActionRightClick(View v) {
		super.onActionRightClick(v);
		if (cropReady){
			mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
		}
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setActionBarTitle("裁剪");
		setActionBarRight("旋转");
		imageList = getIntent().getStringArrayListExtra(KEY_IMAGES);
		cropSize = getIntent().getIntExtra(KEY_SIZE, 600);
		resultImages = new ArrayList<>();
		// A non-null KEY_IMAGES list takes priority; only when it is absent is the single KEY_PATH
		// extra used.
		if (imageList!=null){
			// An empty list closes the screen at once, before any crop view setup.
			if (imageList.size()<=0){
				Application.showToast("没有可用的图片");
				finish();
				return;
			}
			if (imageList.size()==1){
				imagePath = imageList.get(0);
			}else{
				multiMode = true;
			}
		}else{
			imagePath = getIntent().getStringExtra(KEY_PATH);
		}
		float ratio = getIntent().getFloatExtra(KEY_RATIO,1f);
		// The crop frame is 100 wide by 100/ratio high, truncated; a ratio of 1.5 gives 100 by 66,
		// and the default of 1 gives 100 by 100.
		int h = (int) (100f/ratio);
		mCropView.setCustomRatio(100, h);
		// A size of zero or less leaves the crop view's output size unlimited.
		if (cropSize>0){
			mCropView.setOutputMaxSize(cropSize,cropSize);
		}
		// In single mode the output file is chosen once here; multi mode picks a new file before
		// each crop instead.
		if (!multiMode){
			generateOutputPath();
			loadImage(imagePath);
		}else{
			showCurrentImage();
		}
	}

	private void generateOutputPath(){
		// A random UUID name in the cache directory keeps each crop from overwriting an earlier
		// one; mkdirs ensures the directory exists before saveBitmap writes into it.
		outputPath = AppConstants.CACHE_DIR+UUID.randomUUID().toString()+".jpg";
		File output = new File(outputPath);
		File dir = output.getParentFile();
		dir.mkdirs();
	}

	private void showCurrentImage(){
		// The title counts from one, so the first of three images reads (1/3).
		setActionBarTitle(String.format("裁剪(%d/%d)",currentIndex+1,imageList.size()));
		imagePath = imageList.get(currentIndex);
		loadImage(imageList.get(currentIndex));
		// The button reads as a crop step on every image but the last, where it reads as finish.
		mTvDone.setText(currentIndex<imageList.size()-1 ? "裁剪" : "完成");
	}

	private void loadImage(String imagePath){
		// A null path becomes an empty string, which then gets the file prefix like any other
		// local path.
		String uri = imagePath==null ? "" : imagePath;
		// Local paths need a file scheme before being handed to the image loader
		if (!MediaUtils.isHttpUri(Uri.parse(uri))){
			uri = "file://"+uri;
		}
		loading = true;
		showWaitDialog();
		// Cleared before the load starts so a rotate or done tap during loading does nothing.
		cropReady = false;
		Glide.with(this)
				.asBitmap()
				.load(uri)
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						mCropView.setImageBitmap(resource);
						hideWaitDialog();
						loading = false;
						cropReady = true;
					}

					@Override
					public void onLoadFailed(@Nullable Drawable errorDrawable) {
						super.onLoadFailed(errorDrawable);
						hideWaitDialog();
						Application.showToast("无法加载图片!");
						loading = false;
						cropReady = false;
					}
				});
	}

	@OnClick(R.id.btn_cancel)
	void clickCancel(){
		finish();
	}

	@OnClick(R.id.btn_done)
	void clickDone(){
		if (multiMode){
			// Each image in multi mode needs its own output file, otherwise the next crop would
			// overwrite the previous result already in resultImages.
			generateOutputPath();
			cropAndSave();
		}else{
			cropAndSave();
		}
	}

	private void cropAndSave(){
		// Ignores taps before the image has loaded or after a failed load.
		if (!cropReady){
			return;
		}
		showWaitDialog("正在裁剪...");
		mCropView.crop(Uri.fromFile(new File(imagePath)))
				.execute(new CropCallback() {
					@Override
					public void onSuccess(Bitmap croppedBitmap) {
						try{
							hideWaitDialog();
							// Saves at quality 100; the file size check below decides whether
							// compression is needed.
							ImageUtils.saveBitmap(outputPath, croppedBitmap, 100);
							File out = new File(outputPath);
							// Compress the result when it is larger than 2 MB
							if (out.exists() && out.length()>2*1024*1024){
								// If compression yields an existing file, its path replaces
								// outputPath, so the path returned can differ from the generated
								// one.
								File cmp = Luban.with(PhotoCropActivityV2.this).load(outputPath)
										.get(outputPath);
								if (cmp!=null && cmp.exists()){
									outputPath = cmp.getAbsolutePath();
									LogUtils.log("Crop","comp:"+outputPath);
								}
							}
							// Multi mode appends each result in source order and only finishes
							// after the last image; until then it loads the next image into the
							// same view.
							if (multiMode){
								resultImages.add(outputPath);
								currentIndex++;
								if (currentIndex<imageList.size()){
									showCurrentImage();
								}else{
									Intent intent = new Intent();
									intent.putExtra(KEY_IMAGES, resultImages);
									setResult(RESULT_OK, intent);
									finish();
								}
							}else{
								// Single mode returns both the single path and a one-element list,
								// so callers reading either key get the result.
								Intent intent = new Intent();
								intent.putExtra(KEY_PATH, outputPath);
								resultImages.add(outputPath);
								intent.putExtra(KEY_IMAGES, resultImages);
								setResult(RESULT_OK, intent);
								finish();
							}
						}catch(IOException e){
							// On a save failure the screen stays open with the image loaded, so
							// the user can tap done again.
							e.printStackTrace();
							Application.showToast("裁剪失败~:"+e.getMessage());
						}
					}

					@Override
					public void onError(Throwable e) {
						// Crop errors only dismiss the dialog and show the message; state is
						// unchanged, so the crop can be retried.
						hideWaitDialog();
						Application.showToast("裁剪失败~:"+e.getMessage());
					}
				});
	}

	@Override
	protected int getActionBarCustomView() {
		return R.layout.toolbar_simple_back_with_right_text;
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_crop_photo_v2;
	}
}
