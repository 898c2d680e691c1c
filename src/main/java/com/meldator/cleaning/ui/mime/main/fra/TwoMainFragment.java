/*
 * Front screen for the private image, video and contact stores. It shows how many entries each
 * store holds, read from two DAOs on every resume. Each click first goes through the event
 * manager, and the matching activity opens only in its callback.
 */
package com.meldator.cleaning.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.meldator.cleaning.R;
import com.meldator.cleaning.dao.DatabaseManager;
import com.meldator.cleaning.dao.ImagePrivacyDao;
import com.meldator.cleaning.dao.PhonePrivacyDao;
import com.meldator.cleaning.databinding.FraMainTwoBinding;
import com.meldator.cleaning.ui.mime.privacy.ImagePrivacyActivity;
import com.meldator.cleaning.ui.mime.privacy.PhonePrivacyActivity;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {



    private ImagePrivacyDao dao;
    private PhonePrivacyDao phoneDao;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {

        // Both DAOs are set here and read in onResume, so initView must run before the first
        // onResume.
        dao = DatabaseManager.getInstance(mContext).getImagePrivacyDao();
        phoneDao = DatabaseManager.getInstance(mContext).getPhonePrivacyDao();
        VTBEventMgr.getInstance().statEventExpress(getActivity(),binding.container5);

    }

    @Override
    public void bindEvent() {
        binding.conImage.setOnClickListener(this);
        binding.conVideo.setOnClickListener(this);
        binding.conPhone.setOnClickListener(this);
        binding.conDown.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // The id switch runs inside eventFinish, so nothing opens until the event manager invokes
        // the callback.
        VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {

                switch (view.getId()) {
                    case R.id.con_image:
                        startImage("image");
                        break;
                    case R.id.con_video:
                        startImage("video");
                        break;
                    case R.id.con_phone:
                        skipAct(PhonePrivacyActivity.class);
                        break;
                }
            }
        });
    }

    private void startImage(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // The type string is the same key that onResume passes to queryCount.
        skipAct(ImagePrivacyActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are read again on every resume, so changes made in the privacy screens show when
        // the user comes back; concatenating with "" turns each count into text.
        binding.tvImage.setText("" + dao.queryCount("image"));
        binding.tvVideo.setText("" + dao.queryCount("video"));
        binding.tvPhone.setText("" + phoneDao.queryCount());

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }
}
