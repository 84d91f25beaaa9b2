/*
 * Replaces a view in its parent with a FrameLayout that holds that view plus three hidden state
 * views: a spinner, an empty label and an error label. The show methods then make exactly one
 * child visible. Right after wrap the content is visible and the states are GONE, so the screen
 * looks unchanged until a show call. wrap needs a view that currently sits in a ViewGroup parent.
 */
package cn.norterex.core.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Takes a view's place in its parent and shows either that view (content) or a loading, empty or
 * error state instead of it.
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Child 0, filling the frame. The three state views are added after it and centred above it.
     */
    private final View content;
    private final View loading;
    private final View empty;
    private final View error;

    /**
     * Private, so instances come only from wrap, which detaches the view first. addView throws
     * IllegalStateException for a child that still has a parent.
     */
    private LoadingLayout(Context context, View content) {
        super(context);
        this.content = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loading = addState(new ProgressBar(context));
        empty = addState(text(context, "暂无数据"));
        error = addState(text(context, "加载失败"));
    }

    /** Puts a LoadingLayout in the view's place (same index and layout params), holding the view. */
    public static LoadingLayout wrap(View view) {
        // A view with no parent makes this null, and indexOfChild then throws a
        // NullPointerException.
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Removal has to come before the constructor's addView of the same view.
        parent.removeViewAt(index);
        LoadingLayout layout = new LoadingLayout(view.getContext(), view);
        // Reusing the old index and layout params keeps the sibling order and any weight or
        // margins. For example, a view at index 2 of a LinearLayout leaves the wrapper at index 2.
        parent.addView(layout, index, params);
        return layout;
    }

    public void showContent() {
        show(content);
    }

    public void showLoading() {
        show(loading);
    }

    public void showEmpty() {
        show(empty);
    }

    public void showError() {
        show(error);
    }

    private void show(View state) {
        // Walks every child rather than the four fields, so any child added later is hidden by
        // each show call too.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == state ? VISIBLE : GONE);
        }
    }

    private View addState(View state) {
        state.setVisibility(GONE);
        // State views size to their content and sit centred in the frame, while the content fills
        // it.
        addView(state, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return state;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }
}
