/*
 * Builds an image tab and a video tab in a ViewPager2 once storage permission is granted, asking
 * for it again on every resume. Each grant clears the adapter, adds two new ImageFragment pages
 * and replaces the TabLayoutMediator, so tabs and pages are rebuilt on every resume rather than
 * kept. The tab listener recolours the custom TextView that the mediator's strategy attaches to
 * each tab.
 */
package com.meldator.cleaning.ui.mime.main.fra;

import android.Manifest;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.PermissionManager;
import com.meldator.cleaning.R;
import com.meldator.cleaning.databinding.FraMainThreeBinding;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {



    /**
     * Stays null until the first successful initTabs, which is how that method knows to do
     * one-time setup.
     */
    private ViewPager2Adapter v2Adapter;
    private ImageFragment oneFra,twoFra;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void initView() {
        VTBEventMgr.getInstance().statEventBanner(getActivity(),binding.container);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // On a grant the tabs are rebuilt; on a denial a short toast asks the user to grant the
        // permission manually, and the pager keeps whatever it showed before.
        PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean allow) {
                if(allow){
                    initTabs();
                }else{
                    ToastUtils.showShort("请手动申请权限");
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);

    }
    private TabLayoutMediator mMediator;

    private void initTabs() {
        // Adapter creation, listener registration and setAdapter happen only once, so later calls
        // never add a second selection listener.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(mContext);
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast and the setTextColor call depend on the custom TextView that
                    // onConfigureTab attached to each tab.
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.colorBlack333,null));
                    customView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.colorGrey999,null));
                    customView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Old pages are removed before two fresh ImageFragment instances are added, so repeated
        // resumes keep the adapter at exactly two pages.
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add("图片");
        titles.add("视频");
        oneFra = ImageFragment.newInstance("image");
        twoFra = ImageFragment.newInstance("video");

        v2Adapter.addFragment(oneFra);
        v2Adapter.addFragment(twoFra);

        // The previous mediator is detached before a new one is attached to the same TabLayout and
        // ViewPager2, so only one of them syncs tabs.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // The position indexes the local titles list, so position 0 is the "image"
                        // title and position 1 the "video" title, matching the order of
                        // addFragment. Every new tab starts grey until it is selected.
                        String title = titles.get(position);
                        TextView textView = new TextView(mContext);
                        textView.setText(title);
                        textView.setTextColor(getResources().getColor(R.color.colorGrey999,null));
                        textView.setGravity(Gravity.CENTER);
                        tab.setCustomView(textView);
                    }
                });
        mMediator.attach();
        // Called after attach so the pager picks up the rebuilt fragment list.
        v2Adapter.notifyDataSetChanged();

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }
}
