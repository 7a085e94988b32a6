package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment适配器
 */

public class FragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so later changes to the caller's list show up in the pager.
     */
    private List<Fragment> fragments;

    private List<String> titles;

    /**
     * @param fm        fm
     * @param fragments Fragment集合
     */
    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Titles stay null here, so this form suits only pagers that never ask for page titles.
        this(fm, fragments, null);
    }

    /**
     * @param fm        fm
     * @param fragments Fragment集合
     * @param titles    页面标题集合
     */
    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    // fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must line up by index with fragments and be at least as long.
        return titles.get(position);
    }
}
