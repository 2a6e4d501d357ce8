/*
 * Renders a product card that is always laid out as a preview: centred, with no bubble, no avatar
 * and no read receipt. The base holder calls inflateContentView to cache the title, price, image
 * and send views, then bindContentView fills them from the ProductAttachment. The send button
 * appears only while the attachment is marked as a preview, and it posts a non-preview copy to the
 * same session. Tapping the card opens the product URL in an in-app web activity.
 */
package com.m1248.android.mall.im.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1248.android.mall.im.session.attachment.ProductAttachment;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ProductViewHolder extends MsgViewHolderBase {
    private TextView title;
    private TextView price;
    private ImageView image;
    private TextView sendButton;

    public ProductViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Unlike the group-buy card, placement does not depend on the preview flag, so a sent product
     * message is centred and bubble-less too.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_message_item_prodcut;
    }

    @Override
    protected void inflateContentView() {
        title = (TextView) findViewById(R.id.tv_title);
        price = (TextView) findViewById(R.id.tv_price);
        image = (ImageView) findViewById(R.id.iv_image);
        sendButton = (TextView) findViewById(R.id.tv_send);
    }

    @Override
    protected void bindContentView() {
        final ProductAttachment product = (ProductAttachment) message.getAttachment();
        title.setText(product.getTitle());
        price.setText(MoneyFormatter.prefixYuanSymbol(product.getPrice()));
        ImageLoader.loadGrayPlaceholder(image, ImageUrl.thumbnail150Copy(product.getImg()));
        // The button is hidden for non-preview attachments, so a sent card cannot be re-sent from
        // itself.
        sendButton.setVisibility(product.isPreview() ? View.VISIBLE : View.GONE);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new attachment from the current message's one instead of flipping the
                // flag on it, so the preview message is left as it is.
                ProductAttachment product = new ProductAttachment((ProductAttachment) ProductViewHolder.this.message.getAttachment());
                product.setPreview(false);
                IMMessage customMessage = MessageBuilder.createCustomMessage(ProductViewHolder.this.message.getSessionId(), ProductViewHolder.this.message.getSessionType(), product);
                getMsgAdapter().sendMessage(customMessage);
            }
        });
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isShowReadReceipt() {
        return false;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        try {
            ProductAttachment product = (ProductAttachment) message.getAttachment();
            // Only a null URL is skipped; an empty string still goes on to Uri.parse and
            // startActivity.
            if (product.getUrl() == null) {
                return;
            }
            Uri uri = Uri.parse(product.getUrl());
            Intent intent = new Intent("com.m1248.android.mall.intent.action.VIEW_WEB", uri);
            // Limiting the intent to the app's own package means only its own activity for this
            // action is matched; if none matches, the ActivityNotFoundException is only printed,
            // with no toast.
            intent.setPackage("com.m1248.android.mall");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
