/*
 * Drives a grid of product images. Adapter position 0 is a separate header image, positions 1..n
 * map to imageUrls[0..n-1], and a trailing add slot appears while there is room. Binding decides
 * per position whether to show the add tip, an image with a delete button, or an empty add cell.
 * Taps are resolved again at click time and routed to OnImageActionListener as add-first, add or
 * image-click. Deletion goes through a confirmation dialog, while removeItem, canDelete and
 * moveItem edit only the non-header images, shifting indexes by one for the header.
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

public class AddGoodsImageAdapter extends RecyclerView.Adapter implements ItemEditable {
    private static final String TAG = AddGoodsImageAdapter.class.getSimpleName();
    private static final int MAX_COUNT = 10;
    private List<String> imageUrls = new ArrayList<>();
    private Context context;
    private OnImageActionListener listener;
    private String headerImage;
    /**
     * Square edge in pixels for each picture cell, computed once in the constructor.
     */
    private int itemSize;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImageViewHolder((AddImageViewHolder) holder, position);
    }

    // header slot, the images and an add slot while below the limit
    @Override
    public int getItemCount() {
        // For example, 3 images give 3 + 1 add slot + 1 header = 5 cells, while 9 images give 9 +
        // 1 = 10 cells with no add slot.
        int count = imageUrls.size();
        if (count < MAX_COUNT - 1) {
            count++;
        }
        count++;
        return count;
    }

    class AddImageViewHolder extends RecyclerView.ViewHolder {
        View tip,tipText;
        ImageView picView;
        View deleteView;

        public AddImageViewHolder(View itemView) {
            super(itemView);
            tip = itemView.findViewById(R.id.rl_add_tip);
            picView = (ImageView) itemView.findViewById(R.id.pic);
            deleteView = itemView.findViewById(R.id.ib_del);
            tipText = itemView.findViewById(R.id.tv_tip);
        }
    }

    public AddGoodsImageAdapter(Context context, OnImageActionListener listener) {
        this.context = context;
        this.listener = listener;
        // Four cells per row: screen width less 24dp of padding, split four ways, less 8dp of
        // spacing; on a 1080px screen where 1dp is 3px that is (1080 - 72) / 4 - 24 = 228px.
        this.itemSize = (int) ((int) ((KeyboardUtils.getScreenWidth() - KeyboardUtils.dp2px(24.0F)) / 4.0F) - KeyboardUtils.dp2px(8.0F));
    }

    public int getDataSize() {
        // Counts the header only when it is non-empty, unlike getItemCount, which always reserves
        // its slot.
        return imageUrls.size() + (TextUtils.isEmpty(headerImage)?0:1);
    }

    /**
     * Replaces the header but appends to the existing images rather than replacing them.
     */
    public void setHeaderAndAppendImages(String headerImage,List<String> imageUrls) {
        this.headerImage = headerImage;
        this.imageUrls.addAll(imageUrls);
        notifyDataSetChanged();
    }

    public void appendImages(ArrayList<String> imageUrls) {
        this.imageUrls.addAll(imageUrls);
        notifyDataSetChanged();
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
        notifyDataSetChanged();
    }

    public int getImageCount() {
        return this.imageUrls.size();
    }

    public String getHeaderImage() {
        return this.headerImage;
    }

    /**
     * Returns a new list with the header first when set, then the other images in display order.
     */
    public List<String> getAllImages() {
        List<String> all = new ArrayList<>();
        if (!TextUtils.isEmpty(headerImage)) {
            all.add(headerImage);
        }
        all.addAll(imageUrls);
        return all;
    }

    /**
     * Unlike the append methods, this keeps the caller's list object itself, so later removals and
     * swaps through the adapter change that list too.
     */
    public void setImages(String headerImage, List<String> imageUrls) {
        this.headerImage = headerImage;
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    public interface OnImageActionListener {
        void onAddFirstImage();
        void onImageClick(int position, String imageUrl);
        void onAddImage();
    }

    @Override
    public void removeItem(int position) {
        // Adapter positions are one ahead of list indexes because of the header, so position 1
        // removes imageUrls[0].
        imageUrls.remove(position - 1);
        notifyItemRemoved(position);
    }

    @Override
    public boolean canDelete(int pos) {
        // The header (position 0) and the add slot (positions past imageUrls.size()) are never
        // deletable here; with 3 images only positions 1 to 3 return true.
        if (pos<=0 || getDataSize()<=0) {
            return false;
        }
        else if (pos>=1 && pos<=imageUrls.size()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // Both ends must be real images, so the header and the add slot can neither move nor be
        // swapped into.
        if (fromPosition>0 && toPosition>0 && fromPosition<=imageUrls.size() && toPosition<=imageUrls.size()) {
            // position 0 is the header image, so list indexes are shifted by one
            Collections.swap(imageUrls,fromPosition-1,toPosition-1);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        return false;
    }


    public AddImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_goods_image,parent,false);
        AddImageViewHolder holder = new AddImageViewHolder(v);
        // Resizes only the picture view to the square itemSize; the rest of the cell keeps its
        // inflated layout.
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) holder.picView.getLayoutParams();
        params.width = this.itemSize;
        params.height = this.itemSize;
        return holder;
    }

    public void bindImageViewHolder(final AddImageViewHolder holder, final int position) {
        String imageUrl = null;
        // Resolves which URL this cell shows; the add slot, whose index is past the list, leaves
        // imageUrl null.
        if (position<=0) {
            imageUrl = headerImage;
        }
        else if (position>0) {
            int i = position-1;
            if (i<imageUrls.size()) {
                imageUrl = imageUrls.get(i);
            }
        }
        LogUtils.debug(TAG,"position:"+imageUrl+" dsize:"+getDataSize());

        // Header cell: when empty it shows the add tip on a transparent background; when filled it
        // hides the tip and offers delete.
        if (position==0) {
            holder.tip.setVisibility(View.VISIBLE);
            holder.picView.setBackgroundResource(R.color.transparent);
            if (!TextUtils.isEmpty(imageUrl)) {
                holder.tip.setVisibility(View.GONE);
                holder.picView.setBackgroundResource(R.drawable.add_image_item_bg_without_add);
                holder.deleteView.setVisibility(View.VISIBLE);
            }
            else {
                holder.deleteView.setVisibility(View.GONE);
            }
        }
        else {
            // Other cells never show the tip; an image gets the delete button, while the add slot
            // gets the add background and no delete.
            holder.tip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(imageUrl)) {
                holder.picView.setBackgroundResource(R.drawable.add_image_item_bg_without_add);
                holder.deleteView.setVisibility(View.VISIBLE);
            }
            else {
                holder.picView.setBackgroundResource(R.drawable.add_image_item_bg);
                holder.deleteView.setVisibility(View.GONE);
            }
        }

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time because the bound position goes stale after moves
                // or removals; NO_POSITION means the item is being removed.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                confirmDelete(position);
            }
        });

        holder.picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is looked up again at click time, using the holder's current adapter
                // position.
                int position = holder.getAdapterPosition();
                if (listener!=null && position!=RecyclerView.NO_POSITION) {
                    String imageUrl = null;
                    if (position<=0) {
                        imageUrl = headerImage;
                    } else if (position>0&&position<=imageUrls.size()) {
                        imageUrl = imageUrls.get(position-1);
                    }
                    // Header: empty asks for the first image, filled reports a click at position
                    // 0. List cells report their adapter position, not the list index. Anything
                    // past the list is the add slot.
                    if (position<=0) {
                        if (TextUtils.isEmpty(imageUrl)) {
                            listener.onAddFirstImage();
                        } else {
                            listener.onImageClick(position, imageUrl);
                        }
                    } else if (position<=imageUrls.size()) {
                        if (TextUtils.isEmpty(imageUrl)) {
                            listener.onAddImage();
                        } else {
                            listener.onImageClick(position,imageUrl);
                        }
                    } else {
                        listener.onAddImage();
                    }
                }
            }
        });

        // Center-cropped with 4dp corners; empty cells pass a null URL here as well.
        Glide.with(context).load(imageUrl)
                .apply(new RequestOptions().centerCrop().transform(new RoundedCorners((int) KeyboardUtils.dp2px(4.0F))))
                .into(holder.picView);
    }

    /**
     * The position is the one captured when delete was tapped and is applied after confirmation;
     * the header is cleared rather than removed, since its slot always stays.
     */
    private void confirmDelete(final int position) {
        new CustomDialog.CustomDialogBuilder(context).setMessageText("确定要删除这张图片吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (position<=0) {
                            headerImage = null;
                        }
                        else {
                            // Removes by value: with duplicate URLs, the first equal entry in the
                            // list is the one removed.
                            imageUrls.remove(imageUrls.get(position-1));
                        }
                        // A full refresh, so positions and the add slot are recomputed for every
                        // cell.
                        notifyDataSetChanged();
                    }
                }).show();
    }
}
