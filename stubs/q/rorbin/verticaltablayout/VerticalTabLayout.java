// Stand-in for q.rorbin.verticaltablayout.VerticalTabLayout (the VerticalTabLayout library): a
// scrolling column of text tabs built from a TabAdapter; selecting a tab shows the fragment of the
// same index in a container and hides the others.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabStrip;
    private final Set<Fragment> added = new HashSet<>();
    private FragmentManager fragmentManager;
    private int containerId;
    private List<Fragment> fragments;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, which reads its own attributes from attrs (such as indicator colour and
     * tab height) and draws an indicator beside the selected tab, this stub hands attrs only to
     * ScrollView and draws no indicator; the chosen tab shows only through its selected state.
     */
    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Builds one tab per adapter position; tab i shows fragments.get(i) in containerResid. */
    public void setupWithFragment(FragmentManager manager, int containerResid,
                                  List<Fragment> fragments, TabAdapter adapter) {
        fragmentManager = manager;
        containerId = containerResid;
        this.fragments = fragments;
        tabStrip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabStrip.addView(createTab(adapter, i), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (adapter.getCount() > 0) {
            select(0);
        }
    }

    private TextView createTab(TabAdapter adapter, final int position) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        tab.setPadding(0, padding, 0, padding);
        ITabView.TabTitle title = adapter.getTitle(position);
        if (title != null) {
            tab.setText(title.getContent());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.getTextSize());
            tab.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{title.getSelectedColor(), title.getNormalColor()}));
        }
        if (adapter.getBackground(position) != 0) {
            tab.setBackgroundResource(adapter.getBackground(position));
        }
        tab.setOnClickListener(v -> select(position));
        return tab;
    }

    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (added.add(fragment)) {
                    transaction.add(containerId, fragment);
                }
                transaction.show(fragment);
            } else if (added.contains(fragment)) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
