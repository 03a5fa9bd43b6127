/*
 * Supplies a ViewPager with eight ranking pages, one RankFragment per title. Each fragment learns
 * which ranking it shows from the integer FundRankType argument. Titles and fragments share the
 * same index.
 */
package com.ixrolix.ncfundscreenapp.tools;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrolix.ncfundscreenapp.fragments.RankFragment;

import java.util.ArrayList;
import java.util.List;

public class FundFragmentAdapter extends FragmentStatePagerAdapter {

    //titles标题.rankFragments为装载RankFragment的容器
    private final String[] titles = {"总排名", "收益排名", "抗风险排名", "抗回撤排名", "择时能力撤排名","跟踪误差排名","收益稳定性排名","选股能力排名"};

    private List<RankFragment> rankFragments;
    public FundFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        // All fragments are created once here, and getItem hands them back. For example, position
        // 0 (总排名) gets FundRankType 1 and position 7 (选股能力排名) gets 8.
        rankFragments = new ArrayList<>();
        //实例化fragments
        for (int i = 0; i < titles.length; i++) {
            RankFragment rankFragment = new RankFragment ();
            Bundle bundle = new Bundle();
            bundle.putInt("FundRankType", i+1);
            rankFragment.setArguments(bundle);
            rankFragments.add(rankFragment);
        }
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return rankFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, which also sized rankFragments, so both stay the same
        // length.
        return titles.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
