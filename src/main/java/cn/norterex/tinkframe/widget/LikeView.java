/*
 * A RelativeLayout overlay whose touches all go to one GestureDetector: a confirmed single tap
 * calls the play/pause listener, while a double tap adds a short-lived heart image at the touch
 * point and calls the like listener. Both listeners may be null and can be set at any time.
 */
package cn.norterex.tinkframe.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.norterex.tinkframe.R;

/**
 * Covers a detail page: a tap plays or pauses, a double tap likes and shows a heart where it
 * landed.
 */
public class LikeView extends RelativeLayout {

    public interface OnLikeListener {
        void onLikeListener();
    }

    public interface OnPlayPauseListener {
        void onPlayOrPause();
    }

    private OnLikeListener onLikeListener;
    private OnPlayPauseListener onPlayPauseListener;
    /**
     * Created in the constructor and fed every event from onTouchEvent; it tells a single tap from
     * a double tap by waiting out the double-tap timeout.
     */
    private final GestureDetector detector;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPlayPauseListener != null) {
                    onPlayPauseListener.onPlayOrPause();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                if (onLikeListener != null) {
                    onLikeListener.onLikeListener();
                }
                return true;
            }
        });
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    public void setOnPlayPauseListener(OnPlayPauseListener onPlayPauseListener) {
        this.onPlayPauseListener = onPlayPauseListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /**
     * A heart centred on the tap that grows and fades out, then is removed.
     */
    private void showHeart(float x, float y) {
        int size = getResources().getDimensionPixelSize(R.dimen.b1_heart_size);
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.b1_ic_liked);
        // The margins put the heart's centre on the tap, e.g. a tap at (300, 500) with a 120 px
        // heart gives margins 240 and 440.
        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = (int) x - size / 2;
        params.topMargin = (int) y - size / 2;
        addView(heart, params);
        heart.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(600)
                .withEndAction(() -> removeView(heart)).start();
    }
}
