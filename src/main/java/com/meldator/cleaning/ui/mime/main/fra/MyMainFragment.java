/*
 * Builds the "mine" tab: a switch that reports the personalised-recommendation choice to
 * VTBEventMgr, whose row is hidden for one specific app channel, and four rows that open the
 * feedback, about, privacy policy and service terms screens. Each resume records the fourth-tab
 * stat event.
 */
package com.meldator.cleaning.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.meldator.cleaning.R;
import com.meldator.cleaning.common.App;
import com.meldator.cleaning.databinding.FraMainMyBinding;

/**
 * 我的页面
 *
 */

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {


    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }


    @Override
    public void initView() {

        //华为渠道屏蔽个性化推荐按钮
        if (App.viterbi_app_channel.equals("huawei")) {
            binding.llGxh.setVisibility(View.GONE);
        }

        //个性化推荐开关监听
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle forwards the new checked state straight to the stat manager; this
                // code keeps no local copy of it.
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(), isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed in onResume rather than initView, so it records each time this fragment resumes,
        // not only on first build.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB4);
    }

    @Override
    public void bindEvent() {
        // The fragment itself is the click listener for all four rows; onClickCallback below
        // dispatches on their ids.
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Ids other than the four rows fall through with no action.
        switch (view.getId()) {
            case R.id.ll_mine_message://意见反馈
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us://关于我们
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi://隐私政策
                // As in the launcher's dialog, only the privacy page gets the channelType extra;
                // the terms page is started without it.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Tech Co.");
                intent.putExtra("replayAppName", "清理专家");
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan://服务条款
                Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent1.putExtra("replayCompanyName", "Example Tech Co.");
                intent1.putExtra("replayAppName", "清理专家");
                startActivity(intent1);
                break;
        }

    }


}
