/*
 * Cover component for the video player: it hides or shows its iv_thumb child as the play state
 * changes and ignores the other player callbacks. It returns itself as its view, so the controller
 * adds it as it is.
 */
package cn.norterex.tinkframe.player.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norterex.tinkframe.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * A live page's cover: its child iv_thumb shows the video's thumbnail until the video plays, and
 * again once the player leaves the page (released) or fails.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * This is the only constructor, the one used for inflation from XML, so the layout it comes
     * from must contain a child with id iv_thumb.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The thumbnail is looked up on each change, so a missing iv_thumb makes the next line
        // throw.
        View thumb = findViewById(R.id.iv_thumb);
        if (playState == VideoView.STATE_PLAYING) {
            thumb.setVisibility(GONE);
        } else if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR) {
            // Any other state leaves the thumbnail as it was; for example, once PLAYING has hidden
            // it, pausing keeps it hidden.
            thumb.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
