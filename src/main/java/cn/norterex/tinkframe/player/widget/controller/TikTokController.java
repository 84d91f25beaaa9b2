package cn.norterex.tinkframe.player.widget.controller;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the live pages. It has no controls of its own: the page's TikTokView, added as a
 * component, shows the play state, and the page's LikeView takes the taps.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
