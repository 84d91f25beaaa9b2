package cn.norterex.tinkframe.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab layout: names and fragments paired by index. A page keeps its view once built,
 * so it builds it (and registers for events) once per fragment life.
 */
public class TabAdapter extends FragmentPagerAdapter {

    private final List<String> names;
    private final List<Fragment> fragments;

    public TabAdapter(FragmentManager fm, List<String> names, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.names = names;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }
}
