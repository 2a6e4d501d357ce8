/*
 * A custom ViewGroup grid. setList replaces all children with one ImageView per url and loads each
 * through ImageLoader. onMeasure and onLayout share cellSize to place the cells in rows of COLUMNS
 * with spacing between them. The height follows the row count, and the width is taken from the
 * measure spec as is.
 */
package com.m1248.android.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.m1248.android.mall.util.ImageLoader;

import java.util.List;

/**
 * Thumbnails of a list of image urls in square cells, three to a row. A tap on a cell reports the
 * index of that image.
 */
public class MultiImageView extends ViewGroup {

    private static final int COLUMNS = 3;

    private final int spacing;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels, for example 12px at density 3.
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Rebuilds the cells for the given urls; null or empty leaves the view empty and gone.
     */
    public void setList(List<String> urls) {
        removeAllViews();
        if (urls == null || urls.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < urls.size(); i++) {
            // Copied into a final variable so that each click listener reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(imageView);
            ImageLoader.loadGrayPlaceholder(imageView, urls.get(i));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private int cellSize(int width) {
        // Example: width 1080, no padding, spacing 12: (1080 - 24) / 3 = 352.
        return (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Clamped at 0, so a width smaller than padding plus spacing never gives a negative spec
        // size.
        int cell = Math.max(cellSize(width), 0);
        int count = getChildCount();
        // Ceiling division: 4 images give 2 rows, and 3 give 1.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Example: 4 images, cell 352, spacing 12: 2*352 + 12 = 716, plus the vertical padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = Math.max(cellSize(r - l), 0);
        for (int i = 0; i < getChildCount(); i++) {
            // Index 4 lands in column 4 % 3 = 1 of row 4 / 3 = 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
