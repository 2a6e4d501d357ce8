/*
 * Renders one refund entry inside a timeline-like list. showRefund first hides every section. It
 * then fills status, time, type, reason, amount, remark, images and action buttons, depending on
 * whether the entry is the seller side (isSeller) and on the refund status. Remarks are matched
 * against the current user id: findSeller picks the newest remark by the current user, otherwise
 * the newest by anyone else. After filling, the view measures itself to size the splitHeight
 * spacer, and the reject and agree buttons report to the Delegate.
 */
package com.m1248.android.mall.activity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ImagePreviewActivity;
import com.m1248.android.mall.api.result.GetSellerRefundInfoResult;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.order.RefundRemark;
import com.m1248.android.model.order.RefundV2;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.List;

public class HandleRefundItemView extends RelativeLayout {
  @BindView(R.id.iv_dot)
  ImageView dot;
  @BindView(R.id.tv_status)
  TextView status;
  @BindView(R.id.tv_tip)
  TextView tip;
  @BindView(R.id.tv_time)
  TextView time;
  @BindView(R.id.tv_type)
  TextView type;
  @BindView(R.id.ly_reason)
  View lyReason;
  @BindView(R.id.tv_reason)
  TextView reason;
  @BindView(R.id.ly_reject_reason)
  View lyRejectReason;
  @BindView(R.id.tv_reject_reason)
  TextView rejectReason;
  @BindView(R.id.tv_price)
  TextView price;
  @BindView(R.id.ly_remark)
  View lyRemark;
  @BindView(R.id.tv_remark)
  TextView remark;
  @BindView(R.id.tv_image)
  TextView imageLb;
  @BindView(R.id.fl_image_container)
  FlexboxLayout imageContainer;
  @BindView(R.id.split)
  View split;
  @BindView(R.id.ly_opt)
  View opt;
  @BindView(R.id.btn_gray)
  TextView btnGray;
  @BindView(R.id.btn_red)
  TextView btnRed;
  @BindView(R.id.rl_split)
  View splitHeight;

  /**
   * Receives the reject and agree button clicks. It may be null, in which case those clicks do
   * nothing.
   */
  private Delegate delegate;

  public void setDelegate(Delegate delegate) {
    this.delegate = delegate;
  }

  public HandleRefundItemView(Context context) {
    super(context);
    init(context);
  }

  public HandleRefundItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public HandleRefundItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HandleRefundItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  /**
   * Inflates with this as the attached parent, so binding targets children of this view. Every
   * bound field is used by showRefund.
   */
  private void init(Context context) {
    View view = inflate(context, R.layout.view_handle_refund_item, this);
    ButterKnife.bind(this, view);
  }

  /**
   * The result and its refund must be non-null, since both are dereferenced. Any status not
   * handled by the chosen branch leaves the view GONE after reset.
   */
  public void showRefund(boolean isSeller, GetSellerRefundInfoResult getSellerRefundInfoResult) {
    reset();
    RefundV2 refund = getSellerRefundInfoResult.getRefund();
    // On the seller side only statuses 20 and 30 make the view visible; 10 and 40 leave it hidden.
    if (isSeller) {
      dot.setImageResource(R.drawable.logistics_item_small_dark_dot);
      switch (refund.getStatus()) {
        case 10:
          break;
        case 20:
          status.setText("商家拒绝退款申请，待买家处理");
          // The newest remark by the current user supplies the rejection comment and its time.
          RefundRemark sellerRemark = findRemark(refund.getRemarks(), true);
          if (sellerRemark != null) {
            if (!TextUtils.isEmpty(sellerRemark.getComment())) {
              rejectReason.setText(sellerRemark.getComment());
              lyRejectReason.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(sellerRemark.getCreateTime())) {
              time.setText(sellerRemark.getCreateTime());
              time.setVisibility(View.VISIBLE);
            }
          }
          setVisibility(View.VISIBLE);
          break;
        case 30:
          status.setText("商家同意退款");
          tip.setText("将原路退回至买家付款账户");
          tip.setVisibility(View.VISIBLE);
          // Returns null when no remark matches, and TextUtils.isEmpty treats that as empty, so
          // time stays hidden.
          String agreeTime = getLatestCreateTime(refund.getRemarks(), true);
          if (!TextUtils.isEmpty(agreeTime)) {
            time.setText(agreeTime);
            time.setVisibility(View.VISIBLE);
          }
          setVisibility(View.VISIBLE);
          break;
        case 40:
          break;
      }
    } else {
      dot.setImageResource(R.mipmap.logistics_item_dot);
      // Statuses 10, 20 and 30 share one rendering of the application; only status 10 adds the
      // action buttons.
      switch (refund.getStatus()) {
        case 10:
        case 20:
        case 30:
          status.setText("买家申请退款，待商家处理");
          // A type other than 10 or 20 leaves type's text unchanged but still shows it.
          if (refund.getType() == 10) {
            type.setText(getResources().getString(R.string.refund_type_format, "仅退款"));
          } else if (refund.getType() == 20) {
            type.setText(getResources().getString(R.string.refund_type_format, "退款退货"));
          }
          type.setVisibility(View.VISIBLE);
          if (!TextUtils.isEmpty(refund.getReason())) {
            reason.setText(refund.getReason());
            lyReason.setVisibility(View.VISIBLE);
          }
          price.setText(getResources().getString(R.string.refund_price_format, MoneyFormatter.formatYuanPrice(refund.getFee())));
          price.setVisibility(View.VISIBLE);

          // The buyer's remark is the newest one not written by the current user.
          RefundRemark buyerRemark = findRemark(refund.getRemarks(), false);
          if (buyerRemark != null) {
            if (!TextUtils.isEmpty(buyerRemark.getCreateTime())) {
              time.setText(buyerRemark.getCreateTime());
              time.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(buyerRemark.getComment())) {
              remark.setText(buyerRemark.getComment());
              lyRemark.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(buyerRemark.getImages())) {
              // The images string is a comma-separated list. For example, "a.jpg,b.jpg" yields two
              // thumbnails with click positions 0 and 1.
              String images[] = buyerRemark.getImages().split(",");
              if (images != null && images.length > 0) {
                showImages(images);
                imageLb.setVisibility(View.VISIBLE);
                imageContainer.setVisibility(View.VISIBLE);
              }
            }
          }

          if (refund.getStatus() == 10) {
            split.setVisibility(View.VISIBLE);
            opt.setVisibility(View.VISIBLE);
            btnGray.setText("拒绝退款");
            btnGray.setVisibility(View.VISIBLE);
            btnGray.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (delegate != null) {
                  delegate.onRejectRefund();
                }
              }
            });
            // For type 10, when the order has a positive communityId and order status 20, the
            // reject button is hidden and only agree remains.
            if (refund.getType() == 10 && getSellerRefundInfoResult.getOrder().getCommunityId() > 0 && getSellerRefundInfoResult.getOrder().getStatus() == 20) {
              btnGray.setVisibility(View.GONE);
            }
            btnRed.setText("同意退款");
            btnRed.setVisibility(View.VISIBLE);
            btnRed.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (delegate != null) {
                  delegate.onAgreeRefund();
                }
              }
            });
          }
          setVisibility(View.VISIBLE);
          break;
        // Shows only the status line and dot; status text is not set for this case and keeps
        // whatever it last held.
        case 40:
          setVisibility(View.VISIBLE);
          break;
      }
    }
    // Unconstrained specs give this view's natural height. The spacer gets that height plus 12 dp;
    // for example, 200 px at density 2 gives 224 px.
    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    measure(w, h);
    int top = (int) (getMeasuredHeight() + KeyboardUtils.dp2px(12.0F));
    RelativeLayout.LayoutParams layoutParams = (LayoutParams) splitHeight.getLayoutParams();
    layoutParams.height = top;
    splitHeight.setLayoutParams(layoutParams);
  }

  /**
   * Walks the list from its end, so the last matching entry in list order wins. A null list
   * returns an empty string, and no match returns null.
   */
  private String getLatestCreateTime(List<RefundRemark> remarks, boolean findSeller) {
    if (remarks == null) {
      return "";
    }
    String createTime = null;
    long userId = Application.getCurrentUserId();
    for (int i = remarks.size() - 1; i >= 0; i--) {
      RefundRemark remark = remarks.get(i);
      if (findSeller && remark.getUserId() == userId) {
        createTime = remark.getCreateTime();
        break;
      } else if (!findSeller && remark.getUserId() != userId) {
        createTime = remark.getCreateTime();
        break;
      }
    }
    return createTime;
  }

  /**
   * Uses the same matching as getLatestCreateTime but returns the remark itself. It returns null
   * for a null list or when nothing matches.
   */
  private RefundRemark findRemark(List<RefundRemark> remarks, boolean findSeller) {
    if (remarks == null) {
      return null;
    }
    RefundRemark remark;
    long userId = Application.getCurrentUserId();
    for (int i = remarks.size() - 1; i >= 0; i--) {
      remark = remarks.get(i);
      if (findSeller && remark.getUserId() == userId) {
        return remark;
      } else if (!findSeller && remark.getUserId() != userId) {
        return remark;
      }
    }
    return null;
  }

  /**
   * Earlier thumbnails are removed first so repeated showRefund calls do not stack images.
   */
  private void showImages(String[] images) {
    imageContainer.removeAllViews();
    int i = 0;
    View imageItem;
    ImageView imageView;
    for (String url : images) {
      imageItem = LayoutInflater.from(getContext()).inflate(R.layout.item_refund_image, null);
      imageView = (ImageView) imageItem.findViewById(R.id.iv_image);
      // Each cell shows the thumbnail150 form of the URL with rounding 6. A click opens
      // ImagePreviewActivity with the raw URL array at that cell's index.
      ImageLoader.loadRounded(imageView, ImageUrl.thumbnail150(url), 6);
      // Copied on each iteration so every click listener keeps its own index.
      final int position = i;
      imageItem.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          ImagePreviewActivity.launchUrlArray(v.getContext(), images, position);
        }
      });
      imageContainer.addView(imageItem);
      i++;
    }
  }

  /**
   * Hides the whole view and every optional section, leaving only status visible, so each
   * showRefund starts from the same state.
   */
  private void reset() {
    setVisibility(GONE);
    status.setVisibility(VISIBLE);
    tip.setVisibility(GONE);
    time.setVisibility(GONE);
    type.setVisibility(GONE);
    lyReason.setVisibility(GONE);
    lyRejectReason.setVisibility(GONE);
    price.setVisibility(GONE);
    lyRemark.setVisibility(GONE);
    imageLb.setVisibility(GONE);
    imageContainer.setVisibility(GONE);
    split.setVisibility(GONE);
    opt.setVisibility(GONE);
    btnGray.setVisibility(GONE);
    btnRed.setVisibility(GONE);
  }

  /**
   * onRejectRefund comes from the gray button and onAgreeRefund from the red one.
   */
  public interface Delegate {

    void onHandleRefund();

    void onAgreeRefund();

    void onRejectRefund();
  }
}
