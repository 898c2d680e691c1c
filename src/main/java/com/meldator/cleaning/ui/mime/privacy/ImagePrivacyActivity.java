/*
 * Lists the privacy media entries stored in the local database for one kind, "image" or "video",
 * in a three-column grid; the kind comes from the launching intent's "type" extra. The add button
 * asks for storage permissions and opens a picker. The picked paths arrive in onActivityResult and
 * are inserted unless already stored. The right title button deletes the entries marked through
 * isSe after a confirmation. After each insert or delete, showList rebuilds the grid from the rows
 * stored for the current type.
 */
package com.meldator.cleaning.ui.mime.privacy;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.meldator.cleaning.R;
import com.meldator.cleaning.dao.DatabaseManager;
import com.meldator.cleaning.dao.ImagePrivacyDao;
import com.meldator.cleaning.databinding.ActivityPrivacyImageBinding;
import com.meldator.cleaning.entitys.ImagePrivacyEntity;
import com.meldator.cleaning.ui.adapter.ImagePrivacyAdapter;
import com.meldator.cleaning.utils.ImagePicker;
import com.meldator.cleaning.utils.VTBTimeUtils;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class ImagePrivacyActivity extends WrapperBaseActivity<ActivityPrivacyImageBinding, BasePresenter> {

    /**
     * Passed to the adapter at creation and refilled from the DAO by showList; items are not
     * edited in place here.
     */
    private List<ImagePrivacyEntity> listAda;
    private ImagePrivacyAdapter adapter;

    private ImagePrivacyDao dao;
    /**
     * Kind filter from the intent, "image" or "video". It picks the toolbar title and the picker,
     * is stored on each inserted entity and scopes every DAO query. Any other value leaves the
     * title unset and makes the add button do nothing.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_privacy_image);
    }

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getImagePrivacyDao();
        type = getIntent().getStringExtra("type");

        if ("image".equals(type)) {
            initToolBar("隐私图片");
        } else if ("video".equals(type)) {
            initToolBar("隐私视频");
        }

        showRightTitle("删除");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen1EC));
        listAda = new ArrayList<>();

        GridLayoutManager manager = new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new ImagePrivacyAdapter(mContext, listAda, R.layout.item_image);
        binding.recycler.setAdapter(adapter);
        showList();

        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.ivAdd.setOnClickListener(this);
        setRightTitleOnClickListener();

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ImagePrivacyEntity>() {
            @Override
            public void onItemClick(View v, int position, ImagePrivacyEntity entity) {
                // Only hands the tapped position to the adapter's setSe; the delete button later
                // reads isSe on the list items to find what to remove.
                adapter.setSe(position);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                PermissionManager.requestPermissions(ImagePrivacyActivity.this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allHasPermission) {
                        if (allHasPermission) {
                            if ("image".equals(type)) {
                                // The picked paths come back in onActivityResult, matched by
                                // ImagePicker.REQUEST_CODE.
                                ImagePicker.getImagesPath(mContext, 10, false);
                            } else if ("video".equals(type)) {
                                ImagePicker.getVideoPath(mContext, 10, false);
                            }
                        }
                    }

                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tv_title_right: {
                List<ImagePrivacyEntity> selected = new ArrayList<>();
                for (int i = 0; i < listAda.size(); i++) {
                    if (listAda.get(i).isSe()) {
                        selected.add(listAda.get(i));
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
                        // Deleting and then rebuilding from the DAO removes the deleted rows from
                        // the grid. The selected list holds what was marked at the moment of the
                        // click.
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_CODE) {
            List<String> list = Matisse.obtainPathResult(data);
            // Paths are inserted only when the result has a non-empty first path; a null or empty
            // result is ignored.
            if (list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0))) {
                insert(list);
            }
        }
    }

    private void insert(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            // A path already stored for this type is skipped, so picking the same file twice
            // leaves one row. Example: picking a and b when a is stored inserts only b.
            if (dao.query(type, list.get(i)) == null) {
                ImagePrivacyEntity entity = new ImagePrivacyEntity();
                entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                entity.setType(type);
                entity.setPath(list.get(i));
                dao.insert(entity);
            }
        }
        showList();
    }

    private void showList() {
        // Clearing first keeps rows from piling up on each reload.
        listAda.clear();
        listAda.addAll(dao.queryAll(type));
        adapter.addAllAndClear(listAda);
        adapter.notifyDataSetChanged();
    }
}
