/*
 * Keeps one GradientDrawable whose colour is set on demand and whose corner radius follows the
 * view's height, so its ends are fully round.
 */
package cn.norterex.tinkframe.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text chip on a pill-shaped background of one colour.
 */
public class RoundTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroungColor(int color) {
        background.setColor(color);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height as radius turns both ends into semicircles, e.g. 40 px high gives radius
        // 20; the drawable shows only after setBackgroungColor.
        background.setCornerRadius(h / 2f);
    }
}
