/*
 * Adapts a data list for a RecyclerView, laying out rows in order: header views, data items,
 * footer views and, in some load states, one trailing status row. Row positions and view types are
 * derived on the fly from the header and footer maps, the data size and the state field, so
 * getItemCount, getItemViewType and bindViewHolder must agree on this layout. Subclasses create
 * and bind data rows through createItemViewHolder and bindItemViewHolder, and may give data rows
 * their own types through getDataItemViewType. When attached, it widens header and footer rows to
 * full span in grid and staggered layouts.
 */
package com.midatia.common.base;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midatia.common.R;
import com.midatia.common.kit.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHeaderFooterAdapter<VH extends BaseHeaderFooterAdapter.BaseViewHolder, D> extends
        RecyclerView.Adapter {

    /**
     * Load states that drive the trailing status row: HIDDEN, LOADING, NO_MORE and ERROR each add
     * one row at the end, while IDLE and INITIAL add none.
     */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_IDLE = 3;
    public static final int STATE_INITIAL = 4;
    public static final int STATE_ERROR = 5;

    /**
     * Reserved view-type values: header keys count up from 100000, footer keys count up from
     * 200000, and 300000 marks the status row. Types returned by getDataItemViewType must stay
     * clear of these, because createViewHolderForType checks the reserved types before falling
     * back to data rows.
     */
    private static final int HEADER_VIEW_TYPE_BASE = 100000;
    private static final int FOOTER_VIEW_TYPE_BASE = 200000;
    private static final int LOADING_VIEW_TYPE = 300000;
    private static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * Starts as INITIAL, so no status row is shown until setState changes it.
     */
    protected int state = STATE_INITIAL;
    protected int itemLayoutId;
    /**
     * Cached from the first context passed to getInflaterFromContext and reused afterwards.
     */
    private LayoutInflater mInflater;

    protected int loadingTextRes = R.string.midatia_loading;
    protected int noMoreTextRes = R.string.midatia_loading_no_more;
    private OnItemClickListener itemClickListener;

    /**
     * Keyed by view type; the order of the keys gives the order of the rows.
     */
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    protected List<D> data = new ArrayList<>();

    /**
     * A view holder that remembers its view type and binds its views with ButterKnife.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public int viewType;

        public BaseViewHolder(int viewType, View itemView) {
            super(itemView);
            this.viewType = viewType;
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FooterViewHolder extends BaseViewHolder {
        public ProgressBar progressBar;
        public TextView text;

        public FooterViewHolder(int viewType, View itemView) {
            super(viewType, itemView);
            text = itemView.findViewById(R.id.text);
            progressBar = itemView.findViewById(R.id.progressbar);
        }
    }

    /**
     * Callback for item click events.
     */
    public interface OnItemClickListener {
        /**
         * Callback triggered when a list item is clicked.
         *
         * @param itemView the view of the list item that was clicked
         * @param position the position of the list item that was clicked
         */
        void onItemClick(View itemView, int position);

    }

    /**
     * The listener is read when the click happens, so one set after binding still receives clicks.
     * The position reported is the one passed here, fixed at bind time.
     */
    protected void bindItemClick(View itemView, int position) {

        if (itemView != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(itemView, position);
                    }
                }
            });
        }
    }

    public void setItemClickListener(OnItemClickListener onItemClickListene) {
        itemClickListener = onItemClickListene;
    }

    protected LayoutInflater getInflater(ViewGroup parent) {
        return getInflaterFromContext(parent.getContext());
    }

    protected LayoutInflater getInflaterFromContext(Context context) {
        if (mInflater == null) {
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return mInflater;
    }

    protected View inflateView(ViewGroup parent, int res) {
        return getInflater(parent).inflate(res, null);
    }

    public void setItemLayoutId(int i) {
        itemLayoutId = i;
    }


    public int getDataSize() {
        return data.size();
    }

    /**
     * Indexes the data list directly, without the header offset; out-of-range positions give null
     * instead of throwing.
     */
    public Object getItem(int position) {
        if (data.size() > position && position >= 0) {
            return data.get(position);
        } else {
            return null;
        }
    }

    /**
     * Replaces the list reference, so later changes to the caller's list show through the adapter.
     */
    public void setData(ArrayList data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<D> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * Each mutator ends with notifyDataSetChanged, so the whole list rebinds. setState does not
     * notify, so the caller must notify after changing the state.
     */
    public void addData(List<D> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(int index, List<D> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(index, data);
        notifyDataSetChanged();
    }

    public void addItem(D item) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.add(item);
        notifyDataSetChanged();
    }

    public void insertItem(int position, D item) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.add(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(D item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For 2 headers, 5 items, 1 footer and STATE_LOADING, this is 5 + 2 + 1 + 1 = 9 rows.
        return getDataSize() + getHeadersCount() + getFootersCount() + getStateItemCount();
    }

    /**
     * HIDDEN still counts one row; bindViewHolder sets that row to GONE rather than dropping it
     * from the count.
     */
    private int getStateItemCount() {
        switch (getState()) {
            case STATE_HIDDEN:
                return 1;
            case STATE_NO_MORE:
                return 1;
            case STATE_LOADING:
            case STATE_ERROR:
                return 1;
            case STATE_IDLE:
            case STATE_INITIAL:
                return 0;
        }
        return 0;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getItemViewType(int position) {
        // The status row is checked first so the last position maps to it, even though
        // isFooterPosition also covers it. Continuing the example above, position 8 gives 300000
        // and positions 0 and 1 give 100000 and 100001. Positions 2 to 6 reach getDataItemViewType
        // as 0 to 4, and position 7 reads footer index 7 - 2 - 5 = 0, which is key 200000.
        switch (getState()) {
            case STATE_HIDDEN:
            case STATE_NO_MORE:
            case STATE_LOADING:
            case STATE_ERROR:
                if (position == getItemCount() - 1) {
                    return LOADING_VIEW_TYPE;
                }
        }
        if (isHeaderPosition(position)) {
            int key = headerViews.keyAt(position);
            return key;
        } else if (isFooterPosition(position)) {
            int key = footerViews.keyAt(position - getHeadersCount() - getDataSize());
            return key;
        } else {
            return getDataItemViewType(position - getHeadersCount());
        }
    }

    protected int getDataItemViewType(int position) {
        return DEFAULT_VIEW_TYPE;
    }

    /**
     * Order matters: the status type comes first, then header and footer keys looked up in the
     * maps, and anything else is a data row.
     */
    public BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        if (viewType == LOADING_VIEW_TYPE) {
            return createLoadingViewHolder(parent, viewType);
        }
        if (headerViews.get(viewType) != null) {
            return createHeaderViewHolder(parent, headerViews.get(viewType), viewType);
        }
        if (footerViews.get(viewType) != null) {
            return createFooterViewHolder(parent, footerViews.get(viewType), viewType);
        }
        return createItemViewHolder(parent, viewType);

    }

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * The status row uses the shared footer layout; FooterViewHolder looks up views with the ids
     * text and progressbar in it.
     */
    protected FooterViewHolder createLoadingViewHolder(ViewGroup parent, int viewType) {
        View view = createFooterView(parent);
        return new FooterViewHolder(viewType, view);
    }

    protected View createFooterView(ViewGroup parent) {
        return inflateView(parent, R.layout.midatia_list_cell_footer);
    }

    /**
     * Header and footer views are supplied ready-made, so the holder only wraps them and
     * bindViewHolder leaves them untouched.
     */
    protected BaseViewHolder createFooterViewHolder(ViewGroup parent, View view, int viewType) {
        return new BaseViewHolder(viewType, view);
    }

    protected BaseViewHolder createHeaderViewHolder(ViewGroup parent, View view, int viewType) {
        return new BaseViewHolder(viewType, view);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {

        // Only a last row that holds a FooterViewHolder gets state handling. HIDDEN, LOADING,
        // NO_MORE and ERROR return early, while IDLE and INITIAL hide the views and continue to
        // the checks below.
        if (position == getItemCount() - 1) {
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder viewHolder = (FooterViewHolder) holder;
                switch (getState()) {
                    case STATE_HIDDEN:
                        viewHolder.itemView.setVisibility(View.GONE);
                        viewHolder.progressBar.setVisibility(View.GONE);
                        viewHolder.text.setVisibility(View.GONE);

                        return;
                    case STATE_LOADING:
                        viewHolder.itemView.setVisibility(View.VISIBLE);
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        viewHolder.text.setVisibility(View.VISIBLE);
                        viewHolder.text.setText(loadingTextRes);
                        return;
                    case STATE_NO_MORE:
                        viewHolder.itemView.setVisibility(View.VISIBLE);
                        viewHolder.progressBar.setVisibility(View.GONE);
                        viewHolder.text.setVisibility(View.VISIBLE);
                        viewHolder.text.setText(noMoreTextRes);
                        return;
                    case STATE_ERROR:
                        viewHolder.itemView.setVisibility(View.VISIBLE);
                        viewHolder.progressBar.setVisibility(View.GONE);
                        viewHolder.text.setVisibility(View.VISIBLE);
                        // The error text is one of two fixed strings, picked by
                        // NetWorkUtil.isNetWorkOk().
                        if (NetWorkUtil.isNetWorkOk()) {
                            viewHolder.text.setText("对不起,出错了");
                        } else {
                            viewHolder.text.setText("没有可用的网络");
                        }
                        return;
                    default:
                        viewHolder.itemView.setVisibility(View.GONE);
                        viewHolder.progressBar.setVisibility(View.GONE);
                        viewHolder.text.setVisibility(View.GONE);
                }
            }
        }

        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }

        // Subtracting the header count turns the adapter position into a data index; for example,
        // position 4 with 2 headers reads item 2.
        D item = data.get(position - getHeadersCount());
        bindItemViewHolder((VH) holder, position, item);
    }

    protected abstract void bindItemViewHolder(VH viewHolder, int position, D item);

    private boolean isHeaderPosition(int position) {
        return position < getHeadersCount();
    }

    /**
     * True for every position after the data, which includes the status row as well as the footer
     * views.
     */
    private boolean isFooterPosition(int position) {
        return position >= getHeadersCount() + getDataSize();
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footerViews.size();
    }

    /**
     * Keys come from the current size, so successive headers get 100000, 100001 and so on, in the
     * order they are added.
     */
    public void addHeaderView(View header) {
        headerViews.put(headerViews.size() + HEADER_VIEW_TYPE_BASE, header);
    }

    /**
     * The returned key is the value removeFooterView expects.
     */
    public int addFooterView(View footer) {
        int key = footerViews.size() + FOOTER_VIEW_TYPE_BASE;
        footerViews.put(key, footer);
        return key;
    }

    public void removeFooterView(int key) {
        footerViews.remove(key);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = gridLayoutManager
                    .getSpanSizeLookup();
            // Header and footer rows fill the whole width. Other rows, the status row included,
            // use the lookup that was set before, or take one span if there was none.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (headerViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (footerViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (originalSpanSizeLookup != null) {
                        return originalSpanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        setFullSpanForHeaderFooter((BaseViewHolder) holder);
    }

    /**
     * Calls the superclass hook itself because onViewAttachedToWindow delegates here. In a
     * staggered grid, header, footer and status rows are marked full span; other layout params are
     * left unchanged.
     */
    public void setFullSpanForHeaderFooter(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager
                    .LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams flp = (StaggeredGridLayoutManager
                        .LayoutParams) layoutParams;
                flp.setFullSpan(true);
            }
        }
    }

    /**
     * RecyclerView entry points, delegating to the public create and bind methods above.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

}
