/*
 * Grid adapter that renders Address items as selectable area chips. The type passed to the
 * constructor chooses between two highlighting schemes: type 1 uses each item's boolean selected
 * flag, and any other type uses its select type with three looks. A separate selected address, set
 * through setSelectedAddress, shows a marker only when type is 0.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.model.address.Address;
import com.midatia.common.base.BaseListAdapter;

public class AreaGridAdapter extends BaseListAdapter {
  private Address selectedAddress;
  private int type;

  public AreaGridAdapter(int type) {
    this.type = type;
  }

  @Override
  public void bindItemViewHolder(int position, BaseViewHolder baseViewHolder, int viewType,
      Object data) {
    // The casts assume every item is an Address and every holder came from createAddressHolder.
    bindAddressHolder(position, (ViewHolder) baseViewHolder, viewType, (Address) data);
  }

  @Override
  public BaseViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
    return createAddressHolder(position, viewType, parent);
  }

  public void bindAddressHolder(int position, ViewHolder holder, int viewType, Address data) {
    holder.area.setText(data.getName());

    if (type == 1) {
      if (data.isSelected()) {
        holder.area.setTextColor(holder.area.getResources().getColor(R.color.white));
        holder.area.setBackgroundResource(R.drawable.btn_orange_round_selector);
      } else {
        holder.area.setTextColor(holder.area.getResources().getColor(R.color.text_dark));
        holder.area.setBackgroundResource(R.drawable.btn_gray_round_selector);
      }
    } else {
      // Select type 1 gives the orange chip, 2 gives a light orange chip, and anything else gives
      // the gray chip with dark text.
      if (data.getSelectType() == 1) {
        holder.area.setTextColor(holder.area.getResources().getColor(R.color.white));
        holder.area.setBackgroundResource(R.drawable.btn_orange_round_selector);
      } else if (data.getSelectType() == 2) {
        holder.area.setTextColor(holder.area.getResources().getColor(R.color.white));
        holder.area.setBackgroundResource(R.drawable.btn_light_orange_round_selector);
      } else {
        holder.area.setTextColor(holder.area.getResources().getColor(R.color.text_dark));
        holder.area.setBackgroundResource(R.drawable.btn_gray_round_selector);
      }
    }

    // Matches by id, so a different Address object with the same id still gets the marker. With no
    // selected address, every marker is hidden.
    holder.current.setVisibility(
        type == 0 && selectedAddress != null && data.getId() == selectedAddress.getId() ?
            View.VISIBLE : View.GONE
    );
  }

  public ViewHolder createAddressHolder(int position, int viewType, ViewGroup parent) {
    ViewHolder viewHolder = new ViewHolder(inflateView(parent, R.layout.list_cell_area), position);
    return viewHolder;
  }

  static class ViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_area)
    TextView area;
    @BindView(R.id.current)
    View current;

    public ViewHolder(View itemView, int viewType) {
      super(itemView, viewType);
    }
  }

  public void setSelectedAddress(Address selectedAddress) {
    this.selectedAddress = selectedAddress;
    // Rebinds all rows so that both the old and the new marker positions update.
    notifyDataSetChanged();
  }
}
