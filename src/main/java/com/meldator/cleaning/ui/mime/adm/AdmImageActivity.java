/*
 * Lists the device's JPEG/PNG images or its videos from MediaStore in a three-column grid and lets
 * the user delete a selection of them. The "type" intent extra, read once in initView, picks both
 * the query run in showImage and the delete path in the confirm callback, so only "image" or
 * "video" lead to any listing or deletion. showImage queries on an IO thread and hands the list to
 * the main thread, where listAda and the adapter are refilled. The right title toggles edit mode
 * and the delete button; confirming a delete removes the files, drops the deleted entries from
 * listAda and pushes the remaining list back into the adapter.
 */
package com.meldator.cleaning.ui.mime.adm;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.meldator.cleaning.R;
import com.meldator.cleaning.databinding.ActivityAdmImageBinding;
import com.meldator.cleaning.entitys.ImageEntity;
import com.meldator.cleaning.ui.adapter.ImageAdapter;
import com.meldator.cleaning.utils.FileUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdmImageActivity extends WrapperBaseActivity<ActivityAdmImageBinding, BasePresenter> {
    /**
     * Entries loaded by showImage, shared with the adapter from its construction; the delete step
     * finds selected entries by reading isSe on the objects held here.
     */
    private List<ImageEntity> listAda;
    private ImageAdapter adapter;
    /**
     * False at start, matching the initial edit label and the hidden delete button; each press of
     * the right title flips it.
     */
    private boolean isEdit = false;
    /**
     * Taken from the "type" intent extra and may be null; every branch compares it with "image" or
     * "video", so any other value sets no title, lists nothing and deletes nothing.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_adm_image);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");

        if ("image".equals(type)) {
            initToolBar("照片管理");
        } else if("video".equals(type)){
            initToolBar("视频管理");
        }

        showRightTitle("编辑");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen1EC));
        listAda = new ArrayList<>();
        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter receives listAda itself, so both start out on the same list object.
        adapter = new ImageAdapter(mContext, listAda, R.layout.item_image);
        binding.recycler.setAdapter(adapter);
        // Called after the adapter is attached because its main-thread callback fills that
        // adapter.
        showImage();

        VTBEventMgr.getInstance().statEventBanner(this,binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        binding.tvDelete.setOnClickListener(this);
        // A tap passes only the position to adapter.setSe; the adapter decides what that does to
        // the entry's selection.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ImageEntity>() {
            @Override
            public void onItemClick(View view, int pos, ImageEntity data) {
                adapter.setSe(pos);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Each press flips the mode, swaps the label between the edit and cancel texts,
                // shows or hides the delete button and tells the adapter the new state.
                isEdit = !isEdit;
                if (isEdit) {
                    getRightTitle().setText("取消");
                    binding.tvDelete.setVisibility(View.VISIBLE);
                } else {
                    getRightTitle().setText("编辑");
                    binding.tvDelete.setVisibility(View.GONE);
                }
                adapter.setIsEdit(isEdit);
                break;
            case R.id.tv_delete:
                // Gathers the selected entries in list order; the list is final so the dialog
                // callback can still read it after this method returns.
                final List<ImageEntity> entityList=new ArrayList<>();
                for(int i=0;i<listAda.size();i++){
                    if(listAda.get(i).isSe()){
                        entityList.add(listAda.get(i));
                    }
                }
                // With nothing selected a toast is shown and no dialog opens.
                if(entityList.size()<=0){
                    ToastUtils.showShort("请先选择在进行删除");
                    return;
                }
                DialogUtil.showConfirmRreceiptDialog(mContext,"","点击确定进行删除", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // Counts entries whose deletion failed; for example 5 selected with 2
                        // failures leaves failed at 2 and 3 entries removed from listAda.
                        int failed = 0;
                        for(int i=0;i<entityList.size();i++){
                            boolean deleted = false;
                            // Images are deleted through FileUtil.deleteImage; videos are deleted
                            // as plain files and, only on success, announced with a media-scanner
                            // broadcast for that file's Uri so the gallery can drop it.
                            if ("image".equals(type)) { //管理图片
                                deleted = FileUtil.deleteImage(mContext,entityList.get(i).getPath());
                            }else if("video".equals(type)){ //管理视频
                                File file = new File(entityList.get(i).getPath());
                                if (FileUtils.delete(file)) {
                                    deleted = true;
                                    // 通知相册更新
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(file));
                                    sendBroadcast(intent);
                                }
                            }
                            // The entry leaves the list only when its file was deleted; one that
                            // could not be deleted stays listed and selected.
                            if (deleted) {
                                listAda.remove(entityList.get(i));
                            } else {
                                failed++;
                            }
                        }
                        // Only the failed entries remain selected, so their count becomes the
                        // adapter's selection count before the shrunken listAda is pushed back and
                        // redrawn.
                        adapter.setSeCount(failed);
                        adapter.addAllAndClear(listAda);
                        adapter.notifyDataSetChanged();
                        // One toast for the whole batch: a single failure shows the failure
                        // message even when the other files were deleted.
                        ToastUtils.showShort(failed == 0 ? "删除成功" : "删除失败");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    private void showImage() {
        // The loading dialog shown here is hidden in both the success and the error consumer.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<ImageEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImageEntity>> emitter) throws Exception {
                List<ImageEntity> list = new ArrayList<>();

                // 图片
                Cursor cursor = null;
                // Images are limited to three MIME types and sorted newest DATE_TAKEN first; the
                // video query has no filter or sort order, so rows come in provider order.
                if ("image".equals(type)) {
                    Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver contentResolver = mContext.getContentResolver();
                    //只查询jpeg、png和jpg的图片
                    cursor = contentResolver.query(imageUri, null,
                            MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=?",
                            new String[]{"image/jpeg", "image/png","image/jpg"},
                            MediaStore.Images.Media.DATE_TAKEN + " DESC");
                } else if ("video".equals(type)) {
                    //视频
                    cursor = mContext.getContentResolver()
                            .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                }

                // A null cursor, which includes any type other than "image" or "video", still
                // emits an empty list so the loading dialog is hidden and the grid is cleared.
                if (cursor == null) {
                    emitter.onNext(list);
                } else {

                    try {
                        // Each row's DATA column is the file path; a path with no parent directory
                        // is skipped, e.g. "/storage/emulated/0/DCIM/a.jpg" has parent ".../DCIM"
                        // and is kept.
                        while (cursor.moveToNext()) {
                            //获取图片的路径
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

                            //获取该图片的父路径名
                            File parentFile = new File(path).getParentFile();
                            if (parentFile == null) {
                                continue;
                            }
                            ImageEntity entity = new ImageEntity();
                            entity.setPath(path);
                            entity.setSe(false);
                            list.add(entity);
                        }
                    } finally {
                        // Closed in finally so an exception while reading rows still releases the
                        // cursor; that exception then reaches the error consumer.
                        cursor.close();
                    }

                    emitter.onNext(list);
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ImageEntity>>() {
            @Override
            public void accept(List<ImageEntity> entities) throws Exception {
                hideLoadingDialog();
                // Cleared and refilled in place rather than replaced, so the adapter and the
                // delete step keep working on the same list object.
                listAda.clear();
                listAda.addAll(entities);
                adapter.addAllAndClear(listAda);
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error only the dialog is hidden; the grid keeps whatever it showed before.
                hideLoadingDialog();
            }
        });
    }
}
