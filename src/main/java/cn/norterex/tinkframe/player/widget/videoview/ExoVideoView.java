package cn.norterex.tinkframe.player.widget.videoview;

import android.content.Context;

import cn.norterex.tinkframe.player.util.cache.PreloadManager;

import java.util.Map;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The player view the live pages share: DKPlayer's VideoView on Android's MediaPlayer. With the
 * cache enabled, a video whose copy PreloadManager holds plays from that copy, and one it does not
 * hold yet streams while the copy is made.
 */
public class ExoVideoView extends VideoView {

    private boolean mIsCacheEnabled;

    public ExoVideoView(Context context) {
        super(context);
        setPlayerFactory(AndroidMediaPlayerFactory.create());
    }

    public void setCacheEnabled(boolean isCacheEnabled) {
        mIsCacheEnabled = isCacheEnabled;
    }

    @Override
    public void setUrl(String url, Map<String, String> headers) {
        super.setUrl(mIsCacheEnabled ? PreloadManager.getInstance(getContext()).getPlayUrl(url) : url, headers);
    }
}
