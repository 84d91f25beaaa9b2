package cn.norterex.tinkframe.widget.transformersLayout.holder;

import android.view.View;

/**
 * Names the layout of one entry and makes the holder that binds it.
 */
public interface TransformersHolderCreator<T> {
    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
