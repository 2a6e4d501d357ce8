/*
 * Shows up to nine image URLs in a RecyclerView grid, with one extra cell while fewer than nine
 * are held, and reports taps to an OnImageActionListener. The images list is the only data: item
 * count, binding, the delete dialog and the ItemEditable methods all index into it. Cell position
 * therefore equals list index, and the extra cell sits at index size. Through ItemEditable, index
 * 0 can be neither deleted nor moved, and the extra cell is outside both checks.
 */
package com.m1248.android.mall.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.CustomDialog;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter implements ItemEditable{

    private static final String TAG = "h";
    private int itemSize;
    private Context context;
    private OnImageActionListener listener;

    private static final int MAX_COUNT = 9;

    private List<String> images = new ArrayList<>();

    public ImagePickerAdapter(Context context, OnImageActionListener listener) {
        this.context = context;
        this.listener = listener;
        // Four columns across the screen width less 24dp, then 8dp taken off each. For example, a
        // 1080px-wide screen at 3px per dp gives (1080 - 72) / 4 = 252, and 252 - 24 = 228px per
        // image.
        int size = (int) ((KeyboardUtils.getScreenWidth() - KeyboardUtils.dp2px(24)) / 4);
        itemSize = (int) (size - KeyboardUtils.dp2px(8));
    }


    public int getDataSize() {
        return images.size();
    }

    /**
     * Appends to whatever list is current, which after setImages is the caller's own list.
     */
    public void addImages(ArrayList<String> imgs) {
        images.addAll(imgs);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list, so the caller can change it without touching the adapter's data.
     */
    public List<String> getImages() {
        List<String> result = new ArrayList<>();
        result.addAll(images);
        return result;
    }

    /**
     * Keeps the given list itself, not a copy, so later outside changes to it show up at the next
     * bind.
     */
    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        images.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Reduces to 1 <= position < size. With three images, positions 1 and 2 are deletable, while 0
     * and the extra cell at 3 are not.
     */
    @Override
    public boolean canDelete(int position) {
        //第一张是添加图片 不能删除
        if (position>0&&getDataSize()>0)
         return   position>= 1&&position<getDataSize();
        else
        return false;
    }

    /**
     * Both positions must lie in 1..size-1. Example: from 2, to 1 swaps images[2] and images[1],
     * while the views at 2 and 1 are moved.
     */
    @Override
    public boolean moveItem(int from, int to) {
        //位置与数据下标一致
        if(from>0&&to>0&&from <getDataSize()&&to<getDataSize())
        {
            Collections.swap(images, from, to);
            notifyItemMoved(from, to);
            return true;
        }
        return false;
    }

    public interface OnImageActionListener {
        void onAddClick();

        void onItemClick(int pos,String url);
    }

    @Override
    public int getItemCount() {
        // Example: four images give five cells, the fifth being the add cell; nine images give
        // nine cells and no add cell.
        int size = images.size();
        // 未满时多出一格用于添加图片
        if (size < MAX_COUNT) {
            return size + 1;
        }
        return size;

    }

    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_goods_image, parent, false);
        final ImageViewHolder holder = new ImageViewHolder(view);

        // The cast needs the pic view's parent in item_add_goods_image to be a RelativeLayout.
        // Width and height both take itemSize, so every cell is square.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createImageViewHolder, so this cast always holds.
        onBindViewHolder((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }


    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        //添加按钮的情况
        String url = null;
        // url stays null for the extra cell at index size, which the branches below treat as the
        // add cell.
        if (position >= 0 && position < images.size()) {
            url = images.get(position);
        }
        LogUtils.d(TAG, "position:" + url + " dsize:" + getDataSize());
        // Position 0 without a URL occurs only when the list is empty or holds an empty string
        // there. It then shows the tip on a transparent background, instead of the add background
        // used at later positions.
        if (position == 0) {
            holder.tipView.setVisibility(View.VISIBLE);
            holder.image.setBackgroundResource(R.color.transparent);

            if (!TextUtils.isEmpty(url)) {
                holder.tipView.setVisibility(View.GONE);
                holder.image.setBackgroundResource(R.drawable.add_image_item_bg_without_add);
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
        } else {
            holder.tipView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(url)) {
                holder.image.setBackgroundResource(R.drawable.add_image_item_bg_without_add);
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.image.setBackgroundResource(R.drawable.add_image_item_bg);
                holder.deleteButton.setVisibility(View.GONE);
            }
        }

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped. The dialog removes the image at that
                // index.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && pos < images.size())
                    showDeleteDialog(pos);
            }
        });


        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the delete button, this uses the position captured at bind time. An
                // in-range, non-empty URL goes to onItemClick; anything else goes to onAddClick.
                if (listener != null)
                {String url = null;
                    if(position>=0&&position<getDataSize())
                    {
                         int location = position;
                         url = images.get(location);
                    }
                    if (position < images.size()) {
                    if(TextUtils.isEmpty(url))
                        listener.onAddClick();
                        else listener.onItemClick(position,url);
                    }
                    else
                        listener.onAddClick();
                }

            }
        });


        // Loads the URL centre-cropped with 4dp rounded corners into the fixed-size image view.
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop().transform(new RoundedCorners((int) KeyboardUtils.dp2px(4)))).into(holder.image);
    }

    private void showDeleteDialog(final int position) {
        new CustomDialog.CustomDialogBuilder(context).setMessageText("确定要删除这张图片吗？").setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Removal goes by value, so if the same URL is held twice, the first copy
                        // is removed, which may not be the tapped one. The whole grid is then
                        // rebound.
                        images.remove(images.get(position));
                        notifyDataSetChanged();
                    }
                }).show();

    }


    /**
     * name is always labelled 素材 (material), while tipView and deleteButton are toggled during
     * binding.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        View deleteButton;
        View tipView;
        TextView name;
        View tipLabel;

        public ImageViewHolder(View itemView) {
            super(itemView);
            tipView = itemView.findViewById(R.id.rl_add_tip);
            image = (ImageView) itemView.findViewById(R.id.pic);
            deleteButton = itemView.findViewById(R.id.ib_del);
            tipLabel= itemView.findViewById(R.id.tv_tip);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            name.setText("素材");
        }
    }

}
