package cn.norterex.tinkframe.widget.transformersLayout.holder;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The view of one entry: the subclass finds its views in initView, called once on creation, and
 * fills them in onBind.
 */
public abstract class Holder<T> {
    public final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void onBind(Context context, List<T> list, T data, int position);
}
