/*
 * Builds its two text views in code: "返回" at the start, vertically centred, and a 17sp title
 * centred in the bar, both with 12dp padding. The back text does nothing until setBackFinish is
 * called.
 */
package cn.norterex.tinkframe.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The screens' top bar: a back button on the left and the title in the middle.
 */
public class TitleBar extends FrameLayout {

    private final TextView back;
    private final TextView title;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp in pixels for this screen's density, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        back = new TextView(context);
        back.setText("返回");
        back.setPadding(padding, padding, padding, padding);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setPadding(padding, padding, padding, padding);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * The back button finishes the given screen.
     */
    public void setBackFinish(Activity activity) {
        // The lambda holds the activity, so the bar keeps a reference to it for as long as the
        // listener is set.
        back.setOnClickListener(v -> activity.finish());
    }
}
