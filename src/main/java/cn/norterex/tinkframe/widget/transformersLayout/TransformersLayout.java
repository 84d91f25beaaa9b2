/*
 * A vertical LinearLayout holding a horizontal RecyclerView, whose items are whole pages, with a
 * ScrollBar view under it. apply stores the options that the rest reads, sizes and places the bar
 * and turns page snapping on or off; load builds an adapter whose page count comes from the data
 * size. Each page holder is built as lines rows of spanCount inflated cells with one Holder each,
 * and binding fills the cells from that page's slice of the data. Every scroll redraws the bar.
 */
package cn.norterex.tinkframe.widget.transformersLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.widget.transformersLayout.holder.Holder;
import cn.norterex.tinkframe.widget.transformersLayout.holder.TransformersHolderCreator;
import cn.norterex.tinkframe.widget.transformersLayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolled row of pages, each a grid of lines x spanCount entries filled row by row,
 * with a scroll bar under it that shows where the visible page lies.
 */
public class TransformersLayout<T> extends LinearLayout {

    private final RecyclerView recyclerView;
    private final ScrollBar scrollBar;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnTransformersItemClickListener> listeners = new ArrayList<>();
    /**
     * Defaults until apply is called; load reads lines and spanCount from it, and the bar reads
     * its colours and radius on each draw, so apply should come before load.
     */
    private TransformersOptions options = new TransformersOptions();

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        scrollBar = new ScrollBar(context);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // The bar draws straight from the list's scroll offsets, so a redraw on each
                // scroll is all it needs.
                scrollBar.invalidate();
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollBar);
    }

    public TransformersLayout<T> apply(TransformersOptions options) {
        this.options = options;
        LayoutParams params = new LayoutParams(options.scrollBarWidth, options.scrollBarHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = options.scrollBarTopMargin;
        scrollBar.setLayoutParams(params);
        // Passing null detaches the snap helper, so with paging off the list scrolls freely.
        snapHelper.attachToRecyclerView(options.pagingMode ? recyclerView : null);
        return this;
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Shows the entries of data, each inflated from the creator's layout and bound by its holder.
     * The scroll bar shows only when there is more than one page.
     */
    public void load(final List<T> data, final TransformersHolderCreator<T> creator) {
        // Pages round up, e.g. 2 lines of 4 and 10 entries give perPage 8 and 2 pages, the second
        // showing 2 entries and 6 empty cells; an empty list gives 0 pages. lines and spanCount
        // must both be above 0, since perPage is a divisor.
        final int perPage = options.lines * options.spanCount;
        final int pages = (data.size() + perPage - 1) / perPage;
        scrollBar.setVisibility(pages > 1 ? VISIBLE : GONE);
        recyclerView.setAdapter(new RecyclerView.Adapter<PageHolder>() {
            @NonNull
            @Override
            public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout page = new LinearLayout(getContext());
                page.setOrientation(VERTICAL);
                page.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                List<Holder<T>> holders = new ArrayList<>();
                // Each page holder gets exactly perPage cells added row by row, so holders.get(i)
                // is the i-th entry of the page.
                for (int line = 0; line < options.lines; line++) {
                    LinearLayout row = new LinearLayout(getContext());
                    page.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    for (int span = 0; span < options.spanCount; span++) {
                        View item = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), row, false);
                        // Width 0 with weight 1 splits each row evenly among its spanCount cells.
                        row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                        holders.add(creator.createHolder(item));
                    }
                }
                return new PageHolder(page, holders);
            }

            @Override
            public void onBindViewHolder(@NonNull PageHolder holder, int page) {
                for (int i = 0; i < perPage; i++) {
                    // The entry's index in data, e.g. page 1, cell 3 with perPage 8 is entry 11.
                    final int position = page * perPage + i;
                    Holder<T> item = holder.holders.get(i);
                    // Cells past the end of the last page keep their place but show nothing.
                    item.itemView.setVisibility(position < data.size() ? VISIBLE : INVISIBLE);
                    if (position < data.size()) {
                        item.onBind(getContext(), data, data.get(position), position);
                        // The click listener is replaced on every bind, so a recycled page reports
                        // its new entries; listeners receive the index in data, not within the
                        // page.
                        item.itemView.setOnClickListener(v -> {
                            for (OnTransformersItemClickListener listener : listeners) {
                                listener.onItemClick(position);
                            }
                        });
                    }
                }
            }

            @Override
            public int getItemCount() {
                // The RecyclerView's items are pages, not entries.
                return pages;
            }
        });
    }

    private class PageHolder extends RecyclerView.ViewHolder {
        final List<Holder<T>> holders;

        PageHolder(View page, List<Holder<T>> holders) {
            super(page);
            this.holders = holders;
        }
    }

    /**
     * The track, with a thumb as long as the visible share of the pages at the scrolled offset.
     */
    private class ScrollBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        ScrollBar(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = options.scrollBarRadius;
            paint.setColor(options.scrollBarTrackColor);
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
            // Range, extent and offset are in the list's horizontal scroll units; when everything
            // fits, only the track is drawn.
            int range = recyclerView.computeHorizontalScrollRange();
            int extent = recyclerView.computeHorizontalScrollExtent();
            if (range <= extent) {
                return;
            }
            // The thumb's width is the visible share of the track, and its left edge moves over
            // the rest of the track with the offset, e.g. a 100 px track, range 3000 and extent
            // 1000 give a 33 px thumb, and offset 1000 puts it at (100 - 33.3) * 1000 / 2000 ≈ 33.
            float thumb = getWidth() * extent / (float) range;
            float left = (getWidth() - thumb) * recyclerView.computeHorizontalScrollOffset() / (range - extent);
            paint.setColor(options.scrollBarThumbColor);
            rect.set(left, 0, left + thumb, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
