/*
 * Hosts a screen made of a tab strip bound to a pager whose child fragments come from
 * FindFragmentAdapter. The tab strip is pushed down by the status bar height, and the status bar
 * is set to light mode. Both steps run again whenever the fragment is shown after being hidden,
 * together with making the status bar translucent. Neither tab switching nor the pager keeps any
 * state in this class beyond the binding and the adapter.
 */
package com.ixrolix.ncfundscreenapp.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrolix.ncfundscreenapp.databinding.FragmentFindBinding;
import com.ixrolix.ncfundscreenapp.tools.FindFragmentAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 发现Fragment
 */
public class FindFragment extends BaseFragment {
    /**
     * Used only as the log tag for the hide and show messages.
     */
    private final String TAG = "FindFragment";
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    private FragmentFindBinding fBinding;
    private FindFragmentAdapter mFragmentAdapter;

    public FindFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FindFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static FindFragment newInstance(String param1, String param2) {
        FindFragment fragment = new FindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fBinding = FragmentFindBinding.inflate(inflater, container, false);
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // The tab strip's top margin is set to the status bar height, so the tabs start below it.
        // The cast requires the tab strip to sit inside a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fBinding.findTab.getLayoutParams();
        params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        fBinding.findTab.setLayoutParams(params);
        InitViews();
        return fBinding.getRoot();
    }

    @Override
    public void RefreshLoginStatus() {
        //若这里没有事件更新则不做处理
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.d(TAG, "FindFrag隐藏了");
        } else {
            Log.d(TAG, "FindFrag显示了");
            // On showing again, the status bar is made translucent as well as light, and the tab
            // margin is recomputed from the status bar height.
            QMUIStatusBarHelper.translucent(getActivity());
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fBinding.findTab.getLayoutParams();
            params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(getContext());
            fBinding.findTab.setLayoutParams(params);
        }
    }

    private void InitViews() {
        // The pages are added through the child fragment manager, so they belong to this fragment.
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
        mFragmentAdapter = new FindFragmentAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fBinding.findViewPager.setAdapter(mFragmentAdapter);
        // Looping and swiping are both set off on the pager, and the offscreen limit keeps one
        // page on each side of the current one.
        fBinding.findViewPager.setEnableLoop(false);
        fBinding.findViewPager.setSwipeable(false);
        fBinding.findViewPager.setOffscreenPageLimit(1);
        // Binds the tabs to the pager, so that selecting a tab and changing the page follow each
        // other.
        fBinding.findTab.setupWithViewPager(fBinding.findViewPager);
    }
}
