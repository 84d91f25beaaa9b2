/*
 * Binds one NavBean to a nav cell in the transformers layout. initView looks up the icon and label
 * views once, and onBind copies the bean's drawable resource id and name into them.
 */
package cn.norterex.tinkframe.module.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.home.bean.NavBean;
import cn.norterex.tinkframe.widget.transformersLayout.holder.Holder;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NavAdapterViewHolder extends Holder<NavBean> {
    private RoundedImageView icon;
    private TextView text;

    public NavAdapterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        icon = itemView.findViewById(R.id.iv_menu_icon);
        text = itemView.findViewById(R.id.tv_menu_text);
    }

    @Override
    public void onBind(Context context, List<NavBean> list, NavBean data, int position) {
        // A null entry returns early and leaves the views unchanged instead of clearing them.
        if (data == null) {
            return;
        }
        icon.setImageResource(data.getIcon());
        text.setText(data.getName());
    }
}
