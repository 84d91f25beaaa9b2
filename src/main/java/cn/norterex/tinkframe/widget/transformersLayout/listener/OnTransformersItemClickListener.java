package cn.norterex.tinkframe.widget.transformersLayout.listener;

/**
 * Told the position, in the loaded list, of the entry that was tapped.
 */
public interface OnTransformersItemClickListener {
    void onItemClick(int position);
}
