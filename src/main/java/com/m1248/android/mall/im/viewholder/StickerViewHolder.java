/*
 * Shows a sticker message as a bare image without bubble drawables. When the content view is
 * inflated, the image's maximum width is capped by the same edge used for thumbnails. On each
 * bind, StickerManager resolves the attachment's catalog and name to a URI, and Glide loads it
 * into the view.
 */
package com.m1248.android.mall.im.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.m1248.android.mall.im.session.attachment.StickerAttachment;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.emoji.StickerManager;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;

public class StickerViewHolder extends MsgViewHolderBase {
    private ImageView stickerImage;

    public StickerViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_sticker;
    }

    @Override
    protected void inflateContentView() {
        stickerImage = (ImageView) findViewById(R.id.message_item_sticker_image);
        stickerImage.setMaxWidth(MsgViewHolderThumbBase.getImageMaxEdge());
    }

    @Override
    protected void bindContentView() {
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        // A null attachment returns early without starting a load, so the view keeps whatever it
        // was showing before.
        if (attachment == null) {
            return;
        }

        String uri = StickerManager.getInstance().getStickerUri(attachment.getCatalog(), attachment.getStickerName());
        // On a failed load Glide shows the failed-image drawable, and DiskCacheStrategy.DATA keeps
        // only the original fetched data on disk, not transformed copies.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().error(R.drawable.nim_default_img_failed)
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(stickerImage);
    }

    /**
     * Both background ids are 0, so sticker messages on either side get no bubble resource.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
