/*
 * Lists the device's images from MediaStore in a three-column grid, grouped into folders by parent
 * directory, and reports picks to the host activity through SelectionListener. onCreate reads the
 * options, onCreateView builds the grid and a hidden folder list in code, and onActivityCreated
 * reports the starting selection and starts the loader. onLoadFinished rebuilds the folders and
 * shows the all-images list. In single mode a tap reports the image at once. In multi mode a
 * checkbox toggles within maxCount, and a tap opens a preview whose returned list is merged into
 * selectedPaths, the state shared by every path.
 */
package com.m1248.android.mall.activity.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.FileProvider;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.imageselector.bean.Image;
import com.m1248.android.mall.activity.imageselector.view.SquareFrameLayout;
import com.m1248.android.mall.base.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 图片网格：列出设备上的图片（MediaStore），按目录分类，单选/多选，可拍照
 */
public class ImageGridFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * These request codes route results in onActivityResult: one comes from the camera app and one
     * from the preview screen.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PREVIEW = 101;
    /**
     * Bundle key that keeps the camera target file across recreation.
     */
    private static final String KEY_CAMERA_FILE = "camera_file";
    /**
     * Used both as the first folder key and as the starting category text.
     */
    private static final String ALL_IMAGES = "所有图片";

    /**
     * 选择的回调，由所在的 Activity 实现
     */
    public interface SelectionListener {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraImageCaptured(File file);

        void onSelectionDone(ArrayList<String> selectedImages);

        void onDefaultListLoaded(ArrayList<String> list);

        void setCategoryText(String text);

        void resetCategoryArrow();
    }

    /**
     * This is the host activity. onAttach casts it, so a host that does not implement
     * SelectionListener fails with ClassCastException.
     */
    private SelectionListener listener;
    private int maxCount;
    private int mode;
    private boolean showCamera;
    /**
     * Selected file paths in the order they were picked. This is empty when the arguments carry no
     * default list.
     */
    private ArrayList<String> selectedPaths;
    /**
     * The list the grid currently shows. It is the same list object as one entry of folders, not a
     * copy.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Insertion order keeps the all-images entry first. Because the cursor is sorted newest first,
     * the other folders follow in the order of their newest image.
     */
    private final LinkedHashMap<String, ArrayList<Image>> folders = new LinkedHashMap<>();
    /**
     * This runs parallel to folderAdapter: row i shows folderNames.get(i) plus a count, so a
     * clicked position maps back to a folders key.
     */
    private final ArrayList<String> folderNames = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private ArrayAdapter<String> folderAdapter;
    private ListView folderList;
    /**
     * The file the camera app writes into. It stays null until the camera is first opened.
     */
    private File cameraFile;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (SelectionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity may be recreated while the camera app is in front, so the pending file is
        // restored to receive the result.
        if (savedInstanceState != null) {
            String cameraPath = savedInstanceState.getString(KEY_CAMERA_FILE);
            if (cameraPath != null) {
                cameraFile = new File(cameraPath);
            }
        }
        Bundle args = getArguments();
        // The fragment must be created with arguments, because getArguments() is used without a
        // null check.
        maxCount = args.getInt(MultiImageSelectorActivity.EXTRA_MAX_COUNT);
        mode = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_MODE);
        showCamera = args.getBoolean(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA);
        selectedPaths = args.getStringArrayList(MultiImageSelectorActivity.EXTRA_DEFAULT_LIST);
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        // This is 2dp in pixels, truncated; for example, density 3.0 gives 6 px and density 1.5
        // gives 3 px.
        int spacing = (int) (2 * context.getResources().getDisplayMetrics().density);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        imageAdapter = new ImageAdapter();
        grid.setAdapter(imageAdapter);
        root.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Added after the grid, so when it is visible the folder list covers the grid.
        folderList = new ListView(context);
        folderList.setBackgroundColor(Color.WHITE);
        folderAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        folderList.setAdapter(folderAdapter);
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up because onLoadFinished fills folderNames and folderAdapter in
                // the same order.
                String name = folderNames.get(position);
                images = folders.get(name);
                imageAdapter.notifyDataSetChanged();
                listener.setCategoryText(name);
                folderList.setVisibility(View.GONE);
                listener.resetCategoryArrow();
            }
        });
        folderList.setVisibility(View.GONE);
        root.addView(folderList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The preselected paths are reported before any images load, so the host can show them
        // right away.
        listener.onDefaultListLoaded(selectedPaths);
        listener.setCategoryText(ALL_IMAGES);
        // LoaderManager runs the query in the background and delivers the cursor to
        // onLoadFinished, again after each change to the images.
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * 切换分类列表的显示，返回切换后是否显示
     */
    public boolean isCategoryListShown() {
        // Visibility is flipped on every call, and the return value tells whether the list is now
        // shown.
        boolean show = folderList.getVisibility() != View.VISIBLE;
        folderList.setVisibility(show ? View.VISIBLE : View.GONE);
        return show;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only the file path column is queried, newest first. onLoadFinished reads it as column 0,
        // so the projection and that index must change together.
        return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The folders are rebuilt from scratch on each load, with the all-images entry put in
        // first so it heads the list.
        ArrayList<Image> all = new ArrayList<>();
        folders.clear();
        folders.put(ALL_IMAGES, all);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Image image = new Image(cursor.getString(0));
                all.add(image);
                // The key is only the parent directory's name. For example, /a/Camera/x.jpg and
                // /b/Camera/y.jpg both land in a folder named Camera.
                String folder = new File(image.path).getParentFile().getName();
                if (!folders.containsKey(folder)) {
                    folders.put(folder, new ArrayList<Image>());
                }
                // The same Image object sits in both the all-images list and its folder's list.
                folders.get(folder).add(image);
            }
        }
        folderNames.clear();
        folderNames.addAll(folders.keySet());
        folderAdapter.clear();
        for (String name : folderNames) {
            // A row label reads like Camera(12): the folder name and its image count.
            folderAdapter.add(name + "(" + folders.get(name).size() + ")");
        }
        // After any reload the grid shows all images again, even if a folder had been picked.
        images = all;
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    private void openCamera() {
        try {
            // The file name is the current time in milliseconds. mkdirs creates the cache
            // directory if it does not exist yet.
            cameraFile = new File(AppConstants.CACHE_DIR, System.currentTimeMillis() + ".jpg");
            cameraFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app gets a content URI rather than a file path. The authority, the
            // package name plus .provider, must match a provider declared for the app.
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            Application.showToast(R.string.tip_take_photo_error);
        }
    }

    private void clickImage(int index, Image image) {
        // In single mode a tap ends the choice. In multi mode the preview opens at the tapped
        // index, over the currently shown folder.
        if (mode == MultiImageSelectorActivity.MODE_SINGLE) {
            listener.onSingleImageSelected(image.path);
        } else {
            // The preview gets a copy of the selection, so it never changes selectedPaths
            // directly; its result comes back through onActivityResult.
            ShowImagesActivity.start(this, images, new ArrayList<>(selectedPaths), index, maxCount, REQUEST_PREVIEW);
        }
    }

    private void toggleImage(Image image) {
        if (selectedPaths.contains(image.path)) {
            selectedPaths.remove(image.path);
            listener.onImageUnselected(image.path);
        } else {
            // Adding stops at maxCount, while removing always works. With maxCount 9 and nine
            // paths picked, a tenth tap only shows the toast.
            if (selectedPaths.size() >= maxCount) {
                Application.showToast("选择数量超出上限");
                return;
            }
            selectedPaths.add(image.path);
            listener.onImageSelected(image.path);
        }
        // Redraws the grid so the checkbox matches the new state.
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the host receives the file. On cancel the file prepared for the camera is
        // deleted.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                listener.onCameraImageCaptured(cameraFile);
            } else if (cameraFile != null) {
                cameraFile.delete();
            }
        } else if (requestCode == REQUEST_PREVIEW && resultCode == Activity.RESULT_OK && data != null) {
            // 预览页返回它的选择：与当前选择比较后逐个通知
            ArrayList<String> result = data.getStringArrayListExtra(ShowImagesActivity.KEY_RESULT_LIST);
            // This loop walks over a copy because it removes from selectedPaths. For example, with
            // [a, b] selected and a result of [b, c], a is unselected, then c is added, leaving
            // [b, c].
            for (String path : new ArrayList<>(selectedPaths)) {
                if (!result.contains(path)) {
                    selectedPaths.remove(path);
                    listener.onImageUnselected(path);
                }
            }
            for (String path : result) {
                if (!selectedPaths.contains(path)) {
                    selectedPaths.add(path);
                    listener.onImageSelected(path);
                }
            }
            imageAdapter.notifyDataSetChanged();
            // KEY_DONE means the user finished inside the preview, so the whole selection is
            // handed on.
            if (data.getBooleanExtra(ShowImagesActivity.KEY_DONE, false)) {
                listener.onSelectionDone(selectedPaths);
            }
        }
    }

    /**
     * When showCamera is set, position 0 is the camera cell and image positions shift by one.
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The camera cell adds one to the image count.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep the recycler from passing a camera cell as convertView for an
            // image row.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            if (getItemViewType(position) == 0) {
                // The camera cell is always built new; convertView is ignored for it.
                SquareFrameLayout cell = new SquareFrameLayout(context);
                TextView camera = new TextView(context);
                camera.setText("拍摄照片");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCamera();
                    }
                });
                return cell;
            }
            // For example, with the camera shown, position 5 shows image index 4.
            final int index = position - (showCamera ? 1 : 0);
            final Image image = images.get(index);
            // A recycled cell of this type was built by the branch below, with the picture at
            // child 0 and the checkbox at child 1.
            SquareFrameLayout cell = (SquareFrameLayout) convertView;
            if (cell == null) {
                cell = new SquareFrameLayout(context);
                ImageView picture = new ImageView(context);
                picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(picture, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView check = new ImageView(context);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            ImageView picture = (ImageView) cell.getChildAt(0);
            ImageView check = (ImageView) cell.getChildAt(1);
            // Glide.with(this fragment) ties the load to the fragment's lifecycle.
            Glide.with(ImageGridFragment.this).load(new File(image.path)).into(picture);
            // The click listeners are set again on every bind because a recycled cell now stands
            // for a different index and image.
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickImage(index, image);
                }
            });
            // The checkbox shows only in multi mode. In single mode the picture tap alone selects.
            if (mode == MultiImageSelectorActivity.MODE_MULTI) {
                check.setVisibility(View.VISIBLE);
                check.setImageResource(selectedPaths.contains(image.path) ? R.mipmap.ic_checkbox_on : R.mipmap.ic_checkbox_off);
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleImage(image);
                    }
                });
            } else {
                check.setVisibility(View.GONE);
            }
            return cell;
        }
    }
}
