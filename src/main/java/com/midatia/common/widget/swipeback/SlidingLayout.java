package com.midatia.common.widget.swipeback;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * The swipe-back pane: a SlidingPaneLayout whose listener only hears the slide offset.
 */
public class SlidingLayout extends SlidingPaneLayout {

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);
    }

    public SlidingLayout(Context context) {
        super(context);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelSlideListener(final PanelSlideListener listener) {
        setPanelSlideListener(new SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                listener.onPanelSlide(panel, slideOffset);
            }
        });
    }
}
