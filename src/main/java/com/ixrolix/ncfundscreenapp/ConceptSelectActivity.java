/*
 * Shows concepts grouped by initial letter in a three-column grid, lets the user pick one, and
 * returns its code to the calling activity. Data enters through RequestSelectItems, which fills
 * the adapter with one header row per group followed by that group's concept rows. As it does so,
 * it stores each header's list position in the tag of that letter's radio button through
 * ChangeWords. The letter radio group and the list steer each other: checking a letter scrolls to
 * the stored position, and scrolling a header to the top checks its letter. The isSliding flag is
 * shared by both listeners so that a letter-driven scroll is not fed back into onScrolled.
 */
package com.ixrolix.ncfundscreenapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrolix.ncfundscreenapp.databinding.ActivityConceptSelectBinding;
import com.ixrolix.ncfundscreenapp.response.ResConceptSelect;
import com.ixrolix.ncfundscreenapp.response.ResConceptSelectInfo;
import com.ixrolix.ncfundscreenapp.response.ResConceptSelectObj;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.ixrolix.ncfundscreenapp.tools.ConceptSelectListAdapter;
import com.ixrolix.ncfundscreenapp.tools.ConceptSelectListSection;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class ConceptSelectActivity extends BaseActivity {

    private final String TAG = "ConceptSelectAct";
    private ActivityConceptSelectBinding mBinding;
    private ConceptSelectListAdapter mAdapter;
    /**
     * Id of the radio button that was checked before the latest change, so its text colour can be
     * restored; it is first read from the group in InitWordTag.
     */
    private int mSelectedIdOfBtn = 0;
    /**
     * Adapter index of the selected concept row, or -1 while nothing has been picked.
     */
    private int mSelectedItem = -1;
    private GridLayoutManager gridLayoutManager;
    /**
     * Code of the selected concept; it stays empty until a row is tapped, which keeps the confirm
     * button inert.
     */
    private StringBuilder mCode = new StringBuilder();
    /**
     * Letter last checked by the scroll listener; it is compared with header tags so the same
     * letter is not checked again on every scroll event.
     */
    private char word = 'A';
    /**
     * True while list scrolling may drive the letter index; any change of the checked letter
     * clears it, and it is set again once the list becomes idle.
     */
    private boolean isSliding = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityConceptSelectBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // InitViews reads mBinding, so the binding must be inflated and set as content first.
        InitViews();
    }

    private void InitStatusBar() {
        getWindow().setStatusBarColor(ActivityCompat.getColor(this, R.color.white));
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    void InitViews() {
        // The radio group listener is installed before data arrives or any scroll can check a
        // letter.
        InitStatusBar();
        InitWordTag();
        // The adapter starts empty; rows are appended only by RequestSelectItems.
        mAdapter = new ConceptSelectListAdapter(R.layout.concept_select_list_head, new ArrayList<>());
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the new item and copies its code before the previous item, if another one,
                // is cleared. Both rows are then redrawn.
                mAdapter.getData().get(position).setSelected(true);
                mCode.replace(0, mCode.length(), mAdapter.getData().get(position).getCode());
                // The else branch covers both the first selection and a repeated tap on the same
                // row, and either case styles the confirm button as active. A switch between two
                // different rows skips this, because the button is already active by then.
                if (mSelectedItem!=-1 && mSelectedItem!=position) {
                    mAdapter.getData().get(mSelectedItem).setSelected(false);
                    mAdapter.notifyItemChanged(mSelectedItem);

                } else {
                    mBinding.conceptSelectSure.setBackground(ActivityCompat.getDrawable(ConceptSelectActivity.this, R.drawable.concept_item_checked_shape));
                    mBinding.conceptSelectSure.setTextColor(ActivityCompat.getColor(ConceptSelectActivity.this, R.color.white));
                }
                // The tapped row is redrawn on every tap, so tapping it again keeps it selected
                // rather than toggling it off.
                mAdapter.notifyItemChanged(position);
                mSelectedItem =position;
            }
        });
        // The scroll listener calls findFirstVisibleItemPosition on this manager, so the field
        // must be set before the list can scroll.
        gridLayoutManager = new GridLayoutManager(this, 3);
        mBinding.conceptSelectedLeftRecycler.setLayoutManager(gridLayoutManager);
        mBinding.conceptSelectedLeftRecycler.setAdapter(mAdapter);
        mBinding.conceptSelectLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.conceptSelectSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code means no row has been chosen, so the button does nothing and the
                // activity stays open.
                if (!TextUtils.isEmpty(mCode)) {
                    Intent intent = new Intent();
                    intent.putExtra("ConceptCode", mCode.toString());
                    // The caller receives result code 3008, with the chosen code under the
                    // "ConceptCode" extra.
                    setResult(3008, intent);
                    finish();
                }
            }
        });
        mBinding.conceptSelectedLeftRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll-driven letter updates come back only after a letter-driven scroll has
                // come to rest.
                if (!isSliding && newState==RecyclerView.SCROLL_STATE_IDLE) {
                    isSliding = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d(TAG, "滑动");
                // Only a header row at the top changes the letter; while a group's concept rows
                // are the first visible, that group's letter stays checked.
                int firstItemPositionVisible = gridLayoutManager.findFirstVisibleItemPosition();
                if (mAdapter.getData().get(firstItemPositionVisible).isHeader()&&isSliding) {
                    Log.d(TAG, "滑动:"+word);
                    // Example: scrolling from group A into B puts header "B" first, which differs
                    // from word 'A', so word becomes 'B' and the B button is checked.
                    if (!String.valueOf(word).equals(mAdapter.getData().get(firstItemPositionVisible).getTag())) {
                        Log.d(TAG, "滑动:设置字母");
                        word= mAdapter.getData().get(firstItemPositionVisible).getTag().charAt(0);
                        // Checking a button here also fires the radio group listener in
                        // InitWordTag. That listener clears isSliding and scrolls that header to
                        // the top, which pauses these updates until the list is idle.
                        ChangeWords(word, false, firstItemPositionVisible);
                    }
                }
            }
        });
        RequestSelectItems();
    }

    /**
     * With isTag true, the method stores countOfItem, the adapter position of that letter's
     * header, in the button's tag; with isTag false, it checks the button. Letters I, U and V,
     * like any other character without a case, have no button and are ignored.
     */
    private void ChangeWords(char word, boolean isTag, int countOfItem) {
        Log.d("字母标记:", "字母="+word+";编码="+(int)word);
        switch (word) {
            case 'A':
                if (isTag) {
                    mBinding.conceptSelectA.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectA.setChecked(true);
                }
                break;
            case 'B':
                if (isTag) {
                    mBinding.conceptSelectB.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectB.setChecked(true);
                }
                break;
            case 'C':
                if (isTag) {
                    mBinding.conceptSelectC.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectC.setChecked(true);
                }
                break;
            case 'D':
                if (isTag) {
                    mBinding.conceptSelectD.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectD.setChecked(true);
                }
                break;
            case 'E':
                if (isTag) {
                    mBinding.conceptSelectE.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectE.setChecked(true);
                }
                break;
            case 'F':
                if (isTag) {
                    mBinding.conceptSelectF.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectF.setChecked(true);
                }
                break;
            case 'G':
                if (isTag) {
                    mBinding.conceptSelectG.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectG.setChecked(true);
                }
                break;
            case 'H':
                if (isTag) {
                    mBinding.conceptSelectH.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectH.setChecked(true);
                }
                break;
            case 'J':
                if (isTag) {
                    mBinding.conceptSelectJ.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectJ.setChecked(true);
                }
                break;
            case 'K':
                if (isTag) {
                    mBinding.conceptSelectK.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectK.setChecked(true);
                }
                break;
            case 'L':
                if (isTag) {
                    mBinding.conceptSelectL.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectL.setChecked(true);
                }
                break;
            case 'M':
                if (isTag) {
                    mBinding.conceptSelectM.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectM.setChecked(true);
                }
                break;
            case 'N':
                if (isTag) {
                    mBinding.conceptSelectN.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectN.setChecked(true);
                }
                break;
            case 'O':
                if (isTag) {
                    mBinding.conceptSelectO.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectO.setChecked(true);
                }
                break;
            case 'P':
                if (isTag) {
                    mBinding.conceptSelectP.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectP.setChecked(true);
                }
                break;
            case 'Q':
                if (isTag) {
                    mBinding.conceptSelectQ.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectQ.setChecked(true);
                }
                break;
            case 'R':
                if (isTag) {
                    mBinding.conceptSelectR.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectR.setChecked(true);
                }
                break;
            case 'S':
                if (isTag) {
                    mBinding.conceptSelectS.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectS.setChecked(true);
                }
                break;
            case 'T':
                if (isTag) {
                    mBinding.conceptSelectT.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectT.setChecked(true);
                }
                break;
            case 'W':
                if (isTag) {
                    mBinding.conceptSelectW.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectW.setChecked(true);
                }
                break;
            case 'X':
                if (isTag) {
                    mBinding.conceptSelectX.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectX.setChecked(true);
                }
                break;
            case 'Y':
                if (isTag) {
                    mBinding.conceptSelectY.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectY.setChecked(true);
                }
                break;
            case 'Z':
                if (isTag) {
                    mBinding.conceptSelectZ.setTag(countOfItem);
                } else {
                    mBinding.conceptSelectZ.setChecked(true);
                }
                break;
        }
    }

    private void InitWordTag() {
        // The button checked in the layout becomes the starting previous selection for the colour
        // swap.
        mSelectedIdOfBtn = mBinding.conceptSelectRadio.getCheckedRadioButtonId();
        mBinding.conceptSelectRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rdOfBefore = group.findViewById(mSelectedIdOfBtn);
                // The previously checked letter gets the unselected colour and the new one gets
                // white, so only one letter is highlighted at a time.
                rdOfBefore.setTextColor(ActivityCompat.getColor(ConceptSelectActivity.this, R.color.findTabSelected));
                RadioButton rdOfCurrent = group.findViewById(checkedId);
                rdOfCurrent.setTextColor(ActivityCompat.getColor(ConceptSelectActivity.this, R.color.white));
                mSelectedIdOfBtn = checkedId;
                // Stops onScrolled from checking letters while the scroll below runs.
                isSliding=false;
                // Letters without a recorded position have no tag
                Object position = rdOfCurrent.getTag();
                // Also holds for a letter whose group is absent from the response, so checking
                // that letter leaves the list where it is.
                if (position != null) {
                    // An offset of 0 places the group's header at the top of the list.
                    gridLayoutManager.scrollToPositionWithOffset((int) position, 0);
                }
            }
        });
    }

    @Override
    void RefreshLoginStatus() {

    }

    /**
     * Requests the concept groups and builds the flat adapter list in response order: a header
     * section with the initial and no code, then each concept with its name and code, all
     * unselected. An unsuccessful or empty response adds nothing.
     */
    private void RequestSelectItems() {
        BasePresenter.create().RequestConceptItems(this, TAG, new Observer<ResConceptSelect>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.d(TAG, "概念选线连接中");
            }

            @Override
            public void onNext(@NonNull ResConceptSelect resConceptSelect) {
                Log.d(TAG, "概念选线处理中");
                if (resConceptSelect.isSuccess()) {
                    if (resConceptSelect.getResultObj()!=null&&resConceptSelect.getResultObj().size()>0) {
                        // Starts at -1 so that, once a header is added, it equals that header's
                        // index. Example: group A with two concepts gives the header at 0 and
                        // concepts at 1 and 2, so B's header lands at 3, the value stored on the B
                        // button.
                        int countOfItem=-1;
                        for (int i = 0; i < resConceptSelect.getResultObj().size(); i++) {
                            ResConceptSelectObj obj = resConceptSelect.getResultObj().get(i);
                            mAdapter.addData(new ConceptSelectListSection(true, obj.getInitial(), null, false));
                            countOfItem++;
                            // 记录各字母分组头部的位置
                            Log.d("字母标记:", obj.getInitial());
                            // Only records the header position on the letter's button; no letter
                            // is checked here.
                            ChangeWords(obj.getInitial().charAt(0), true, countOfItem);
                            // A group with a null or empty list still gets its header, so its
                            // letter still scrolls to it.
                            if (obj.getListInfo()!=null&&obj.getListInfo().size()>0) {
                                for (ResConceptSelectInfo info : obj.getListInfo()) {
                                    mAdapter.addData(new ConceptSelectListSection(false, info.getName(), info.getCode(), false));
                                    countOfItem++;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Only logs the failure; nothing is shown to the user and the list stays as it
                // was.
                Log.d(TAG, String.format("概念选线连接失败%s", e.getMessage()));
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "概念选线连接成功");
            }
        });
    }
}
