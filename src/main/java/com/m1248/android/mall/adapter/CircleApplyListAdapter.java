/*
 * Lists a user's circle memberships and applications in a RecyclerView, and replaces the whole
 * list with one status row while loading, empty or failed. The state field drives both
 * getItemCount and getItemViewType: states 1 to 3 report a single item of type VIEW_TYPE_LCE.
 * createViewHolderForType inflates that item as an LCEHolder, and bindViewHolder configures it
 * from the state and the stored messages. In the normal state, counting and type lookup fall to
 * the base adapter, and data rows are built by createApplyViewHolder and filled by bindApplyHolder
 * for each CircleMember. Each setter changes the state and calls notifyDataSetChanged so the list
 * rebuilds.
 */
package com.m1248.android.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.model.circle.CircleMember;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.kit.util.DateUtils;

public class CircleApplyListAdapter extends BaseHeaderFooterAdapter {
  private static final int VIEW_TYPE_LCE = 111;

  /**
   * 状态：正常显示列表
   */
  public static final int STATE_NONE = 0;
  /**
   * 状态：正在加载
   */
  public static final int STATE_LOADING2 = 1;
  /**
   * 状态：出错
   */
  public static final int STATE_ERROR = 2;
  /**
   * 状态：空数据
   */
  public static final int STATE_EMPTY = 3;

  /**
   * Starts as STATE_NONE. Values other than the four constants behave like STATE_NONE when items
   * are counted and typed.
   */
  private int state = 0;
  /**
   * These defaults are shown until setErrorState or setEmptyState supplies a message.
   */
  private String errorMessage = "暂无法加载数据~";
  private String emptyMessage = "暂无相关数据";

  @Override
  protected void bindItemViewHolder(BaseViewHolder holder, int position, Object data) {
    bindApplyHolder((CircleApplyBaseHolder) holder, position, (CircleMember) data);
  }

  @Override
  protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    return createApplyViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Routes RecyclerView's call into the base holder path; the bindViewHolder override below
    // handles status rows first.
    bindViewHolder((BaseViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createViewHolderForType(parent, viewType);
  }

  @Override
  public int getItemCount() {
    // In a status state the data items are hidden; for example, STATE_ERROR with ten members still
    // reports a count of 1.
    switch (state) {
      case STATE_EMPTY:
      case STATE_ERROR:
      case STATE_LOADING2:
        return 1;
      case STATE_NONE:
      default:
        return super.getItemCount();
    }
  }

  @Override
  public int getItemViewType(int position) {
    switch (state) {
      case STATE_EMPTY:
      case STATE_ERROR:
      case STATE_LOADING2:
        // Every position maps to the status type here, which in practice is only position 0
        // because the count is 1.
        return VIEW_TYPE_LCE;
      case STATE_NONE:
      default:
        return super.getItemViewType(position);
    }
  }

  @Override
  protected int getDataItemViewType(int position) {
    return super.getDataItemViewType(position);
  }

  @Override
  public BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
    // Status rows skip the base adapter's creation path; all other types are left to the base
    // adapter.
    if (viewType == VIEW_TYPE_LCE) {
      return new LCEHolder(viewType, inflateView(parent, R.layout.list_cell_circle_lce));
    } else {
      return super.createViewHolderForType(parent, viewType);
    }
  }

  protected CircleApplyBaseHolder createApplyViewHolder(ViewGroup parent, int viewType) {
    return new CViewHolder(viewType, inflateView(parent, R.layout.list_cell_circle_apply));
  }

  @Override
  public void bindViewHolder(BaseViewHolder holder, int position) {
    if (holder instanceof LCEHolder) {
      LCEHolder lceHolder = (LCEHolder) holder;
      // The empty icon is set on every bind, before the state decides what the widget shows.
      lceHolder.lce.setEmptyIcon(R.mipmap.ic_empty_circle_apply);

      switch (state) {
        case STATE_ERROR:
          lceHolder.lce.showError(errorMessage, 0);
          break;
        case STATE_NONE:
          lceHolder.lce.hide();
          break;
        case STATE_EMPTY:
          lceHolder.lce.showEmpty(emptyMessage);
          break;
        case STATE_LOADING2:
          lceHolder.lce.showLoading();
          break;
      }
    } else {
      super.bindViewHolder(holder, position);
    }
  }

  /**
   * 绑定生意圈申请或列表
   */
  protected void bindApplyHolder(CircleApplyBaseHolder holder, int position, CircleMember data) {
    if (holder instanceof CViewHolder) {
      CViewHolder circleViewHolder = (CViewHolder) holder;

      // getCommunity() is used without a null check, so each member must carry a community.
      com.m1248.android.mall.util.ImageLoader.loadGrayPlaceholder(circleViewHolder.image, data.getCommunity().getLogo());
      circleViewHolder.name.setText(data.getCommunity().getTitle());
      circleViewHolder.desc.setText(data.getCommunity().getSubTitle());

      // roles:1,供货商;2,渠道商;3,发起人
      switch (data.getRoles()) {
        case 3:
          circleViewHolder.ownType.setText("我是发起人");
          break;
        case 2:
          circleViewHolder.ownType.setText("我是渠道商");
          break;
        case 1:
          circleViewHolder.ownType.setText("我是供货商");
          break;
      }

      // 审核通过时显示身份
      if (data.getAuditStatus() == 20) { // 10,审核中;20,审核通过;30,审核失败
        circleViewHolder.ownType.setVisibility(View.VISIBLE);
      } else {
        circleViewHolder.ownType.setVisibility(View.GONE);
      }

      // 显示审核时间和提交次数
      if (!TextUtils.isEmpty(data.getAuditTime()) && data.getCommitCount() > 0) {
        circleViewHolder.info.setText(DateUtils.formatDate(DateUtils.parseDate(data.getAuditTime()), "yyyy-MM-dd") + " | 第" + data.getCommitCount() + "次");
      } else {
        circleViewHolder.info.setText("");
      }

      // 显示审核状态
      switch (data.getAuditStatus()) {
        case 10:
          circleViewHolder.status.setText("审核中");
          break;
        case 20:
          circleViewHolder.status.setText("审核通过");
          break;
        case 30:
          circleViewHolder.status.setText("审核失败");
          break;
      }

      // 如果可以踢出，那么显示踢出按钮
      circleViewHolder.kickOut.setVisibility(canKickOut(data) ? View.VISIBLE : View.GONE);

      // Click handling is attached only to member rows, on the whole item view.
      bindItemClick(holder.itemView, position);
    } else if (holder instanceof LCEHolder) {
      LCEHolder lceHolder = (LCEHolder) holder;
      switch (state) {
        case STATE_ERROR:
          lceHolder.lce.showError(errorMessage, 0);
          break;
        case STATE_NONE:
          lceHolder.lce.hide();
          break;
        case STATE_EMPTY:
          lceHolder.lce.showEmpty(emptyMessage);
          break;
        case STATE_LOADING2:
          lceHolder.lce.showLoading();
          break;
      }
    }
  }

  private boolean canKickOut(CircleMember data) {
    // Kick-out needs an approved audit (20) and a member status of 99; either condition alone
    // leaves the button hidden.
    return data.getAuditStatus() == 20 && data.getStatus() == 99;
  }

  /**
   * 设置界面状态
   */
  public void setState2(int state) {
    // Changes neither message, so a later error or empty state reuses the last text given.
    this.state = state;
    notifyDataSetChanged();
  }

  /**
   * 设置界面状态及出错提示
   */
  public void setErrorState(int state, String message) {
    // The state argument is stored as given, so passing anything but STATE_ERROR still keeps the
    // message for later use.
    this.state = state;
    this.errorMessage = message;
    notifyDataSetChanged();
  }

  /**
   * 设置界面状态及空数据提示
   */
  public void setEmptyState(int state, String message) {
    this.state = state;
    this.emptyMessage = message;
    notifyDataSetChanged();
  }

  /**
   * A common base lets bindApplyHolder accept both row kinds and branch on them with instanceof.
   */
  static class CircleApplyBaseHolder extends BaseViewHolder {
    public CircleApplyBaseHolder(int viewType, View itemView) {
      super(viewType, itemView);
    }
  }

  static class LCEHolder extends CircleApplyBaseHolder {
    @BindView(R.id.lce_view)
    LCEView lce;

    public LCEHolder(int viewType, View itemView) {
      super(viewType, itemView);
    }
  }

  static class CViewHolder extends CircleApplyBaseHolder {
    @BindView(R.id.iv_image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_desc)
    TextView desc;
    @BindView(R.id.tv_info)
    TextView info;
    @BindView(R.id.tv_own_type)
    TextView ownType;
    @BindView(R.id.tv_status)
    TextView status;
    @BindView(R.id.tv_kick_out)
    TextView kickOut;

    public CViewHolder(int viewType, View itemView) {
      super(viewType, itemView);
    }
  }
}
