package com.ixrolix.ncfundscreenapp.tools;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrolix.ncfundscreenapp.fragments.ConceptFragment;
import com.ixrolix.ncfundscreenapp.fragments.FindBusinessFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two find pages: industry first, concept second. Page order equals the order of titles.
 */
public class FindFragmentAdapter extends FragmentStatePagerAdapter {

    //titles标题.findFragments为装载发现页Fragment的容器
    private final String[] titles = {"行业", "概念"};

    private List<Fragment> findFragments;
    public FindFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        findFragments = new ArrayList<>();
        findFragments.add(new FindBusinessFragment());
        findFragments.add(new ConceptFragment());
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Fragments are all built in the constructor, so this only looks them up.
        return findFragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
