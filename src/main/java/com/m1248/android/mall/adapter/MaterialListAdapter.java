/*
 * Fills material list rows and reports the user's row actions to a caller-supplied listener. For
 * each Material, bindItem writes the author avatar, name, timestamp, text and thumbnail grid. It
 * also fills the linked product block and the video link, and re-attaches click handlers that
 * capture that row's material. createViewHolder inflates the row layout, and OnActionListener
 * receives share, delete, edit and product taps.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ImagePreviewActivity;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.util.ValidateUtils;
import com.m1248.android.mall.widget.MultiImageView;
import com.m1248.android.model.Material;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.DateUtils;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.List;

public class MaterialListAdapter extends BaseListAdapter<Material, MaterialListAdapter.ViewHolder> {
    public static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.iv_avatar)
        ImageView avatar;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_content)
        TextView content;
        @BindView(R.id.tv_video)
        TextView video;
        @BindView(R.id.tv_video_link)
        TextView videoLink;
        @BindView(R.id.multi_image)
        MultiImageView multiImageView;
        @BindView(R.id.tv_product_price)
        TextView productPrice;
        @BindView(R.id.tv_product_title)
        TextView productTitle;
        @BindView(R.id.iv_product)
        ImageView productImage;
        @BindView(R.id.iv_share)
        View share;
        @BindView(R.id.iv_delete)
        View delete;
        @BindView(R.id.iv_edit)
        View edit;
        @BindView(R.id.ly_product)
        View product;

        public ViewHolder(View itemView, int position) {
            super(itemView, position);
        }
    }

    /**
     * Number of equal slots across the screen width used to derive itemWidth.
     */
    private final int MAX_COUNT = 5;
    private OnActionListener listener;
    private int itemWidth;

    public MaterialListAdapter(OnActionListener listener){
        this.listener = listener;
        // Worked example: with a 1080 px screen, dpToPx(12) = 36 and dpToPx(8) = 24, the slot is
        // (1080 - 36) / 5 = 208.8, truncated to 208, and minus 24 gives 184 px.
        itemWidth = (int)((int)((KeyboardUtils.getScreenWidth()
                -KeyboardUtils.dpToPx(12))/MAX_COUNT)- KeyboardUtils.dpToPx(8));
    }

    @Override
    public void bindItem(int position, ViewHolder holder, int cat, final Material material) {
        ImageLoader.loadHeadDefault(holder.avatar, ImageUrl.headImageUrl(material.getUserAvatar()));
        holder.name.setText(material.getUserName());
        holder.content.setText(material.getContent());
        // The update time is shown when present. An empty or null value falls back to the creation
        // time.
        String sendTime = material.getUpdateTime();
        if(TextUtils.isEmpty(sendTime)){
            sendTime = material.getCreateTime();
        }
        // The time string is parsed and re-formatted, so a value like "2019-05-03 14:07:00" (if
        // parseDate accepts that form) displays as "2019/05/03 14:07".
        holder.time.setText(DateUtils.formatDate(DateUtils.parseDate(sendTime).getTime(),"yyyy/MM/dd HH:mm"));
        holder.multiImageView.setList(material.getThumbs());
        // Handlers are re-set on every bind because rows are recycled, so each click must refer to
        // the material currently shown rather than an earlier one.
        holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped index is passed on, so the preview opens at that thumbnail within the
                // full list.
                ImagePreviewActivity.launchUrls(view.getContext(),(List) material.getThumbs(),position);
            }
        });
        ImageLoader.loadGrayPlaceholder(holder.productImage, ImageUrl.thumbnail150Plain(material.getProductMainThumbnail()));
        holder.productPrice.setText(MoneyFormatter.formatYuanPrice(material.getProductPrice()));
        holder.productTitle.setText(material.getProductTitle());
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed. In that case the share, product, delete and edit
                // taps do nothing.
                if(listener != null){
                    listener.onShareClick(material);
                }
            }
        });
        holder.product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onProductClick(material);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDeleteClick(material);
                }
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onEditClick(material);
                }
            }
        });
        // The edit button stays hidden on every row, whatever the material.
        holder.edit.setVisibility(View.GONE);
        // The video button and link are visible only when the material has a non-empty media
        // value, and both use the same test, so they appear and disappear together.
        holder.video.setVisibility(TextUtils.isEmpty(material.getMedia()) ? View.GONE : View.VISIBLE);
        holder.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.openVideo(v.getContext(),material.getMedia());
            }
        });
        holder.videoLink.setText(material.getMedia());
        holder.videoLink.setVisibility(TextUtils.isEmpty(material.getMedia()) ? View.GONE : View.VISIBLE);
        holder.videoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When tryPlayVideo returns false, the link could not be played, and a toast tells
                // the user instead.
                if(!ValidateUtils.tryPlayVideo(v.getContext(),material.getMedia())){
                    Application.showToast("不支持的视频链接~");
                }
            }
        });
        // The product block is shown only for a positive product id. With an id of 0 or less, the
        // product fields are still filled but stay hidden.
        holder.product.setVisibility(material.getProductId()>0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder createViewHolder(int position, int cat, ViewGroup parent) {
        // Every row uses the same layout, and the holder's position is always 0.
        return new ViewHolder(inflate(parent, R.layout.list_cell_material), 0);
    }

    /**
     * Callbacks for the row actions. Each receives the material bound to the tapped row.
     */
    public interface OnActionListener{
        void onShareClick(Material material);
        void onDeleteClick(Material material);
        void onEditClick(Material material);
        void onProductClick(Material material);
    }
}
