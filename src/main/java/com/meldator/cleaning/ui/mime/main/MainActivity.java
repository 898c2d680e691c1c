/*
 * Hosts four tab fragments in a ViewPager2 and keeps them in step with four bottom radio buttons.
 * Swiping a page checks the matching button, and checking a button moves the pager. The shared
 * listener is detached while the pager updates a button, so the two sides do not trigger each
 * other. The fragment list and the button list share one index order: 0 one, 1 two, 2 three, 3 my.
 */
package com.meldator.cleaning.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.meldator.cleaning.R;
import com.meldator.cleaning.databinding.ActivityMainBinding;
import com.meldator.cleaning.ui.adapter.MainPager2Adapter;
import com.meldator.cleaning.ui.mime.main.fra.MyMainFragment;
import com.meldator.cleaning.ui.mime.main.fra.OneMainFragment;
import com.meldator.cleaning.ui.mime.main.fra.ThreeMainFragment;
import com.meldator.cleaning.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 *
 */

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {

    /**
     * Built once in initView and kept for the activity's lifetime.
     */
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    /**
     * Indexed by pager position. It must stay in the same order as mFragmentList, because
     * onPageSelected looks up the button by position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }



    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);
        // With four pages, a limit of 3 on each side means no page ever falls outside the limit,
        // whichever page is current, so all four are kept rather than rebuilt on tab switches.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);
        //添加主页改变监听
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position indexes radiobuttons directly, so the adapter's page count must not
                // exceed the four buttons added above.
                RadioButton radioButton = radiobuttons.get(position);
                // Detaching first keeps this programmatic check from calling setCurrentItem back
                // on the pager. The listener is reattached right after so user taps still work.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        //底部导航栏点击监听
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        VTBEventMgr.getInstance().statEventFirst(this);
    }

    /**
     * Only isChecked true acts, so the previous button being unchecked does not move the pager.
     * Example: tapping rb_three sets item 2, which fires onPageSelected and re-checks rb_three
     * with this listener detached. Ids not listed change nothing.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean isConnected) {

    }
}
