/*
 * Renders a group-buy card in a chat session in one of two modes, chosen by the attachment's
 * preview flag. A preview card sits centred without a bubble, uses the groupbuy layout and shows a
 * send button. Tapping that button sends a non-preview copy into the same session. A sent card
 * uses the groupbuy_send layout inside a white right-side bubble. The base holder calls
 * inflateContentView to cache the views before bindContentView fills them, and it calls
 * onItemClick when the card is tapped, which opens the attachment URL.
 */
package com.m1248.android.mall.im.viewholder;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.im.session.attachment.GroupBuyAttachment;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class GroupBuyViewHolder extends MsgViewHolderBase {
    private TextView title;
    private TextView price;
    private ImageView image;
    private TextView orgPrice;
    private TextView type;
    private TextView limitText;
    private TextView sendButton;

    public GroupBuyViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Only preview cards are centred; sent cards keep normal left/right placement.
     */
    @Override
    protected boolean isMiddleItem() {
        GroupBuyAttachment groupBuy = (GroupBuyAttachment) message.getAttachment();
        return groupBuy.isPreview();
    }

    @Override
    protected boolean isShowBubble() {
        GroupBuyAttachment groupBuy = (GroupBuyAttachment) message.getAttachment();
        return !groupBuy.isPreview();
    }

    /**
     * Preview and sent cards use different layouts, so both must define every view id that
     * inflateContentView looks up.
     */
    @Override
    protected int getContentResId() {
        GroupBuyAttachment groupBuy = (GroupBuyAttachment) message.getAttachment();
        return groupBuy.isPreview()? R.layout.im_message_item_groupbuy : R.layout.im_message_item_groupbuy_send;
    }

    @Override
    protected int rightBackground() {
        GroupBuyAttachment groupBuy = (GroupBuyAttachment) message.getAttachment();
        // Preview cards keep the default right background; sent cards swap in a white selector so
        // the card is drawn on white.
        return groupBuy.isPreview()? super.rightBackground() : R.drawable.nim_message_item_white_right_selector;
    }

    @Override
    protected void inflateContentView() {
        title = (TextView) findViewById(R.id.tv_title);
        price = (TextView) findViewById(R.id.tv_price);
        image = (ImageView) findViewById(R.id.iv_image);
        orgPrice = (TextView) findViewById(R.id.tv_org_price);
        type = (TextView) findViewById(R.id.tv_type);
        limitText = (TextView) findViewById(R.id.tv_limit);
        sendButton = (TextView) findViewById(R.id.tv_send);
    }

    @Override
    protected void bindContentView() {
        GroupBuyAttachment groupBuy = (GroupBuyAttachment) message.getAttachment();
        title.setText(groupBuy.getTitle());
        price.setText(MoneyFormatter.prefixYuanSymbol(groupBuy.getPrice()));
        ImageLoader.loadGrayPlaceholder(image, ImageUrl.thumbnail150Copy(groupBuy.getImg()));
        // Original price is always hidden and the type label is shown by default; the switch below
        // may hide the label again.
        orgPrice.setVisibility(View.GONE);
        type.setVisibility(View.VISIBLE);
        // Codes 102 and 103 share one label, and any code outside 101 to 105 hides the label
        // instead of leaving stale text.
        switch (groupBuy.getType()) {
            case 101:
                type.setText("直批");
                break;
            case 102:
            case 103:
                type.setText("伙批");
                break;
            case 104:
                type.setText("拼团");
                break;
            case 105:
                type.setText("同址团");
                break;
            default:
                type.setVisibility(View.GONE);
                break;
        }
        // The limit text is always cleared here, so a reused holder never shows text left from an
        // earlier message.
        limitText.setText("");
        sendButton.setVisibility(groupBuy.isPreview() ? View.VISIBLE : View.GONE);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the attachment at click time and builds a new GroupBuyAttachment from it
                // rather than changing the preview message's own object, then sends it with
                // preview off so the receiver sees a normal card.
                GroupBuyAttachment groupBuy = new GroupBuyAttachment((GroupBuyAttachment)message.getAttachment());
                groupBuy.setPreview(false);
                IMMessage customMessage = MessageBuilder.createCustomMessage(message.getSessionId(), message.getSessionType(), groupBuy);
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

    /**
     * An empty or null URL only shows a toast. A missing handler for the URL is caught and
     * reported in a toast with the exception message instead of crashing.
     */
    @Override
    protected void onItemClick() {
        super.onItemClick();
        try {
            GroupBuyAttachment groupBuy = (GroupBuyAttachment) message.getAttachment();
            if (TextUtils.isEmpty(groupBuy.getUrl())) {
                Application.showToast("暂无法查看~");
                return;
            }
            Application.getInstance().openUrl(context, groupBuy.getUrl());
        } catch (ActivityNotFoundException e) {
            Application.showToast("无法打开该链接~:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
