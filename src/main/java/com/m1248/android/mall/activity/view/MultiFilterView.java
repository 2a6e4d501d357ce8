/*
 * An overlay view that shows a list of filter choices, fading in and out with loaded animations.
 * showFilter fills the list with a fresh adapter, remembers the listener and makes the view
 * visible. Tapping a row reports that item and then hides the overlay, and tapping the overlay
 * outside the list also hides it. Hiding only starts the hide animation; the view becomes GONE,
 * and the stored listener hears onHidden, when that animation ends.
 */
package com.m1248.android.mall.activity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.MultiFilterAdapter;
import com.m1248.android.mall.model.MultiFilterItem;

import java.util.List;

public class MultiFilterView extends LinearLayout {
  @BindView(R.id.lv_filter)
  ListView mListView;

  /**
   * The last listener passed to showFilter; it is read when the hide animation ends, so a later
   * showFilter call changes who receives onHidden.
   */
  private FilterListener filterListener;
  private Animation showAnimation;
  private Animation hideAnimation;

  /**
   * Relies on init having loaded hideAnimation; visibility changes only later, in that animation's
   * end callback.
   */
  public void hide() {
    startAnimation(hideAnimation);
  }

  public MultiFilterView(Context context) {
    super(context);
    init(context);
  }

  public MultiFilterView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public MultiFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(21)
  public MultiFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  private void init(Context context) {
    inflate(context,R.layout.view_multi_filter,this);
    ButterKnife.bind(this, this);
    // Starts hidden; showFilter is what makes it visible.
    setVisibility(View.GONE);
    // A click on the view's own area that the list does not consume dismisses the overlay.
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        hide();
      }
    });
    showAnimation = AnimationUtils.loadAnimation(context, R.anim.slow_show);
    hideAnimation = AnimationUtils.loadAnimation(context, R.anim.slow_hide);
    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        setVisibility(View.GONE);
        if (filterListener != null) {
          filterListener.onHidden();
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  public void showFilter(final MultiFilterItem selectedItem, final List<MultiFilterItem> filterItems, final FilterListener listener) {
    filterListener = listener;
    final MultiFilterAdapter adapter = new MultiFilterAdapter();
    adapter.setData(filterItems);
    adapter.setSelectedItem(selectedItem);
    mListView.setAdapter(adapter);
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
          listener.onItemSelected((MultiFilterItem) adapter.getItem(position));
        }
        hide();
      }
    });
    // Only animates in when not yet shown; calling showFilter again while visible just swaps the
    // adapter and listener in place.
    if (getVisibility() != View.VISIBLE) {
      setVisibility(View.VISIBLE);
      startAnimation(showAnimation);
    }
  }

  public interface FilterListener {
    void onItemSelected(MultiFilterItem selectedItem);
    void onHidden();
  }
}
