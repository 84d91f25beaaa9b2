/*
 * Creates one ImageView per item through the adapter, then measures every child as a square cell
 * and lays them out left to right, top to bottom, with a 4dp gap. The column count set here is
 * shared by measure and layout, and the height grows with the rows.
 */
package cn.norterex.tinkframe.widget.gridImage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of images as square cells in rows, each image given to the adapter to load and
 * each tap handed back to it.
 */
public class NineGridImageView<T> extends ViewGroup {

    private final int gap;
    private NineGridImageViewAdapter<T> adapter;
    private List<T> images = new ArrayList<>();
    private int columns = 1;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows every image of the list, at most maxPerRow in a row; the adapter must be set first.
     */
    public void setImagesData(List<T> list, int maxPerRow) {
        removeAllViews();
        images = list;
        // Columns never exceed the item count, so a short list fills the width; e.g. 2 items with
        // maxPerRow 3 give 2 columns, and an empty list gives 1.
        columns = Math.max(1, Math.min(maxPerRow, list.size()));
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            final ImageView imageView = adapter.generateImageView(getContext());
            // The tap hands over the images field, which holds the list given to this call.
            imageView.setOnClickListener(v -> adapter.onItemImageClick(getContext(), imageView, index, images));
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, list.get(i), i);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // The width left after padding and gaps is split evenly, e.g. 300 px, no padding, 3
        // columns and a 12 px gap give (300 - 24) / 3 = 92.
        return (width - getPaddingLeft() - getPaddingRight() - gap * (columns - 1)) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rounds up, so 5 items in 3 columns take 2 rows.
        int rows = (getChildCount() + columns - 1) / columns;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // The height is the rows of cells plus the gaps between them and the vertical padding, or
        // 0 when there are no children.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
