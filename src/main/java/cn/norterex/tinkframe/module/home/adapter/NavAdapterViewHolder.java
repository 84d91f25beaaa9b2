package cn.norterex.tinkframe.module.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.norterex.tinkframe.R;
import cn.norterex.tinkframe.module.home.bean.NavigationBean;
import cn.norterex.tinkframe.utils.ImageLoader;
import cn.norterex.tinkframe.widget.transformersLayout.holder.Holder;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Binds one home navigation entry from the server to the icon and label of a menu cell. Unlike the
 * mall's holder, whose NavBean carries a local icon resource, the icon here is a server image.
 */
public class NavAdapterViewHolder extends Holder<NavigationBean> {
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
    public void onBind(Context context, List<NavigationBean> list, NavigationBean data, int position) {
        ImageLoader.image(icon, data.getIcon());
        text.setText(data.getName());
    }
}
