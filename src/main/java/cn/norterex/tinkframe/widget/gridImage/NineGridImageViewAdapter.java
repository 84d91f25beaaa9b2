package cn.norterex.tinkframe.widget.gridImage;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Tells a NineGridImageView how to show one item in a cell, which view a cell is, and what a tap
 * on a cell does.
 */
public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t, int position);

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * index is the tapped cell's position in list, the items the grid was given.
     */
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> list) {
    }
}
