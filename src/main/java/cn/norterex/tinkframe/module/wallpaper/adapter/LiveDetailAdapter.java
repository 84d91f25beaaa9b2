/*
 * Drives a detail list of LiveMultipleBean items with a plain RecyclerView adapter. Each item is
 * mapped to a video or ad view type and inflated into ViewHolder or AdViewHolder. Video rows are
 * then bound with their thumbnail and position. Play/pause taps from every row's LikeView funnel
 * into one adapter-level listener set by the host screen. The list is kept by reference, so the
 * caller owns its contents.
 */
package cn.norterex.tinkframe.module.wallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveMultipleBean;
import cn.norterex.tinkframe.player.widget.component.TikTokView;
import cn.norterex.tinkframe.utils.ImageLoader;
import cn.norterex.tinkframe.widget.ControllerView;
import cn.norterex.tinkframe.widget.LikeView;

import java.util.List;

public class LiveDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LiveMultipleBean> multiples;
    /**
     * These local view types, 0 and 1, differ from LiveMultipleBean's 1 and 2, and getItemViewType
     * translates between them.
     */
    private int VIDEO_TYPE = 0;
    private int AD_TYPE = 1;
    private Activity mActivity;

    public LiveDetailAdapter(Activity activity, List<LiveMultipleBean> multiples) {
        this.multiples = multiples;
        this.mActivity = activity;
    }

    /**
     * Each row's forwarding callback reads this at tap time, so setting or replacing it after
     * binding still takes effect.
     */
    private LikeView.OnPlayPauseListener onPlayPauseListener;

    public void setOnPlayPauseListener(LikeView.OnPlayPauseListener onPlayPauseListener) {
        this.onPlayPauseListener = onPlayPauseListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any bean whose type is not AD counts as video; for example, LIVE (1) maps to VIDEO_TYPE
        // (0).
        return multiples.get(position).getItemType() == LiveMultipleBean.AD ? AD_TYPE : VIDEO_TYPE;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the get calls in getItemViewType and onBindViewHolder
        // are never reached for it.
        return multiples != null ? multiples.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_ad, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, int position) {
        Context context = baseHolder.itemView.getContext();

        LiveMultipleBean bean = multiples.get(position);
        // Ad holders receive no binding; only video holders get their position, thumbnail and
        // listeners.
        if (baseHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) baseHolder;
            // Stored so code that reaches the holder through the item view's tag can tell which
            // list index it shows.
            holder.mPosition = position;
            ImageLoader.live(holder.mThumb, bean.getLive().getThumbnail());

            // A new forwarder is attached on every bind, replacing the one left from the holder's
            // previous position.
            holder.likeView.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
                @Override
                public void onPlayOrPause() {
                    if (onPlayPauseListener != null) {
                        onPlayPauseListener.onPlayOrPause();
                    }
                }
            });
            holder.likeView.setOnLikeListener(new LikeView.OnLikeListener() {
                @Override
                public void onLikeListener() {

                }
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder baseHolder) {
        super.onViewDetachedFromWindow(baseHolder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout mPlayerContainer;
        public int mPosition;
        public TikTokView mTikTokView;
        public ImageView mThumb;

        public LikeView likeView;
        public ControllerView controller;

        ViewHolder(View itemView) {
            super(itemView);
            mPlayerContainer = itemView.findViewById(R.id.rl_container);
            mTikTokView = itemView.findViewById(R.id.tiktokView);
            // The thumbnail is looked up inside the TikTokView, so that view must contain iv_thumb
            // or mThumb stays null.
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            likeView = itemView.findViewById(R.id.likeview);
            controller = itemView.findViewById(R.id.controller);
            // Tagging the item view with its holder lets callers that only have the View get the
            // holder back.
            itemView.setTag(this);
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout item;
        public int mPosition;


        AdViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            itemView.setTag(this);
        }
    }
}
