// Stand-in for q.rorbin.verticaltablayout.adapter.TabAdapter (the VerticalTabLayout library):
// describes each tab of a VerticalTabLayout.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** A drawable resource for the tab's background (0 for none); it sees the selected state. */
    int getBackground(int position);
}
