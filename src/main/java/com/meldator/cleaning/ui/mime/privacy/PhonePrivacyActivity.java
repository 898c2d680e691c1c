/*
 * Shows the contacts saved in the privacy table as a letter-grouped list, built with
 * PhoneNumChoiceActivity.fillData and sorted by LettersComparator. The add button asks for the
 * contacts permissions and opens the contact choice screen. The list reloads in onResume, so
 * contacts chosen there appear on return. Tapping a row flips its isSe mark. The right title
 * button deletes every marked contact after a confirmation and then reloads the list.
 */
package com.meldator.cleaning.ui.mime.privacy;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.meldator.cleaning.R;
import com.meldator.cleaning.dao.DatabaseManager;
import com.meldator.cleaning.dao.PhonePrivacyDao;
import com.meldator.cleaning.databinding.ActivityPrivacyPhoneBinding;
import com.meldator.cleaning.entitys.AZItemEntity;
import com.meldator.cleaning.entitys.PhoneEntity;
import com.meldator.cleaning.ui.adapter.AZItemAdapter;
import com.meldator.cleaning.widget.view.azlist.AZTitleDecoration;
import com.meldator.cleaning.widget.view.azlist.LettersComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhonePrivacyActivity extends WrapperBaseActivity<ActivityPrivacyPhoneBinding, BasePresenter> implements BaseAdapterOnClick {
    private AZItemAdapter mAdapter;
    private List<AZItemEntity<PhoneEntity>> dataList;
    private PhonePrivacyDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_privacy_phone);
    }

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getPhonePrivacyDao();

        initToolBar("隐私通讯录");
        showRightTitle("删除");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen1EC));

        // No data is loaded here; the first fill comes from onResume.
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerList.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(mContext)));//分类标题
        dataList = new ArrayList<>();
        binding.recyclerList.setAdapter(mAdapter = new AZItemAdapter(mContext, dataList, this));

        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.ivAdd.setOnClickListener(this);
        setRightTitleOnClickListener();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                PermissionManager.requestPermissions(PhonePrivacyActivity.this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allHasPermission) {
                        if (allHasPermission) {
                            // The choice screen opens only when both permissions are granted; a
                            // denial leaves this screen unchanged.
                            skipAct(PhoneNumChoiceActivity.class);
                        }
                    }

                }, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
                break;
            case R.id.tv_title_right: {
                List<PhoneEntity> selected = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSe()) {
                        selected.add(dataList.get(i).getValue());
                    }
                }
                // With nothing marked, a toast is shown and no dialog opens.
                if (selected.size() <= 0) {
                    ToastUtils.showShort("请先选择在进行删除");
                    return;
                }

                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定进行删除", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // Reloading after the delete rebuilds the items from the stored rows, so
                        // the removed contacts disappear from the list.
                        dao.delete(selected);
                        showList();
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
            break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up contacts added in PhoneNumChoiceActivity.
        showList();
    }

    private void showList() {
        dataList.clear();
        // The DAO rows are turned into letter-tagged items, then sorted so that each letter's
        // items are adjacent under their header.
        dataList.addAll(PhoneNumChoiceActivity.fillData(dao.queryAll()));
        Collections.sort(dataList, new LettersComparator());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void baseOnClick(View view, int position, Object o) {
        switch (view.getId()) {
            case R.id.con_item: {

                // Toggles the mark on the item in dataList; the delete button collects the items
                // carrying this mark.
                dataList.get(position).setSe(!dataList.get(position).isSe());
                mAdapter.notifyItemChanged(position);
            }
            break;
        }
    }
}
