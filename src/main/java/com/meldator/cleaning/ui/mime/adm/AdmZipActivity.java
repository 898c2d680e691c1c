/*
 * Lists archive files (.zip, .rar, .tar, .gz) found through the MediaStore files table in a
 * three-column grid and lets the user delete a selection of them. showFiles runs
 * getFilesByType(TYPE_ZIP) on an IO thread and posts the result to the main thread, where listAda
 * and the adapter are refilled. getFilesByType reads every external file row and keeps those whose
 * path getFileType maps to the requested code. The right title toggles edit mode and the delete
 * button; confirming a delete removes each selected file, broadcasts a media scan for it and drops
 * it from listAda.
 */
package com.meldator.cleaning.ui.mime.adm;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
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
import com.meldator.cleaning.ui.adapter.FileAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdmZipActivity extends WrapperBaseActivity<ActivityAdmImageBinding, BasePresenter> {
    /**
     * Codes returned by getFileType and accepted by getFilesByType; -1 stands for a path matching
     * none of them.
     */
    public static final int TYPE_DOC = 0;
    public static final int TYPE_APK = 1;
    public static final int TYPE_ZIP = 2;
    /**
     * Filled by showFiles and scanned by the delete step for entries whose isSe flag is set.
     */
    private List<ImageEntity> listAda;
    private FileAdapter adapter;
    /**
     * False at start, matching the initial edit label and the hidden delete button.
     */
    private boolean isEdit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_adm_image);
    }

    @Override
    public void initView() {
        initToolBar("压缩包清理");
        showRightTitle("编辑");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen1EC));
        listAda = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter is built on listAda with the file item layout, so both start on the same
        // list object.
        adapter = new FileAdapter(mContext, listAda, R.layout.item_file);
        binding.recycler.setAdapter(adapter);
        // Called after the adapter is attached because its main-thread callback fills that
        // adapter.
        showFiles();

        VTBEventMgr.getInstance().statEventBanner(this,binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        binding.tvDelete.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ImageEntity>() {
            @Override
            public void onItemClick(View view, int pos, ImageEntity data) {
                // A tap passes only the position to adapter.setSe; the adapter decides what that
                // does to the entry's selection.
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
                // Gathers selected entries in list order; final so the dialog callback can read it
                // after this method returns.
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
                        // Counts failed deletions; for example 4 selected with 1 failure leaves
                        // failed at 1 and 3 entries removed from listAda.
                        int failed = 0;
                        for(int i=0;i<entityList.size();i++){
                            // 执行删除操作
                            File file = new File(entityList.get(i).getPath());
                            // Only a deleted file gets the scan broadcast and leaves listAda; one
                            // that could not be deleted stays listed and selected.
                            if (FileUtils.delete(file)) {
                                // 通知相册更新
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(file));
                                sendBroadcast(intent);

                                listAda.remove(entityList.get(i));
                            } else {
                                failed++;
                            }
                        }
                        // What stays selected is what could not be deleted.
                        adapter.setSeCount(failed);
                        adapter.notifyDataSetChanged();
                        // One toast for the batch: any failure shows the failure message even if
                        // other files were deleted.
                        ToastUtils.showShort(failed == 0 ? "删除成功" : "删除失败");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    private void showFiles() {
        // getFilesByType catches its own exceptions and returns what it gathered, so the stream
        // emits a list and this dialog is hidden even when the query fails.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<ImageEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImageEntity>> emitter) throws Exception {
                //读取压缩包
                emitter.onNext(getFilesByType(TYPE_ZIP));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ImageEntity>>() {
            @Override
            public void accept(List<ImageEntity> entities) throws Exception {
                hideLoadingDialog();
                // listAda is refilled in place so the delete step sees the same entry objects the
                // adapter was given.
                listAda.clear();
                listAda.addAll(entities);
                adapter.addAllAndClear(entities);
            }
        });
    }


    /**
     * 获取指定类型的文件
     * @param type 文件的类型
     * @return List<ImageEntity>
     */
    public List<ImageEntity> getFilesByType(int type) {
        List<ImageEntity> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            // 获取ContentResolver
            ContentResolver contentResolver = mContext.getContentResolver();
            // 获取外部存储的Uri
            Uri uri = MediaStore.Files.getContentUri("external");
            // 指定要查询的各种属性字段
            String[] projection = new String[] {
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE
            };
            // 发起查询
            cursor = contentResolver.query(uri, projection, null, null, null);
            // Indexes are looked up once before the loop; a null cursor makes this throw, which
            // the catch below turns into an empty result.
            int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            // 遍历查询到的数据
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                Log.d("basecore"," &&=== path:"+path);
                // 判断并输出不同类型的文件
                if (getFileType(path) == type) {
                    File file = new File(path);
                    ImageEntity entity = new ImageEntity();
                    entity.setPath(path);
                    entity.setSe(false);
                    // File.lastModified returns 0 for a path that no longer exists, so such
                    // entries get time 0.
                    entity.setTime(file.lastModified());
                    entity.setName(file.getName());
                    files.add(entity);
                }
            }
        } catch (Exception e) {
            // Any exception ends the scan and the entries collected so far are returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return files;
    }


    /**
     * 判断文件的类型
     * @param path 文件的路径
     * @return 文件的类型，0代表word文档、xlsx表格、powerpoint文件，1代表apk文件，2代表压缩包，-1代表其他类型的文件
     */
    public static int getFileType(String path) {
        Log.d("basecore"," path:"+path);
        // Matching uses the lower-cased suffix only: "Backup.ZIP" gives TYPE_ZIP, "x.tar.gz"
        // matches ".gz" and is an archive, and "photo.jpg" gives -1; a null path throws here.
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith(".doc") || lowerPath.endsWith(".docx") || lowerPath.endsWith(".xls") || lowerPath.endsWith(".xlsx") || lowerPath.endsWith(".ppt") || lowerPath.endsWith(".pptx")) {
            return TYPE_DOC;
        } else if (lowerPath.endsWith(".apk")) {
            return TYPE_APK;
        } else if (lowerPath.endsWith(".zip") || lowerPath.endsWith(".rar") || lowerPath.endsWith(".tar") || lowerPath.endsWith(".gz")) {
            return TYPE_ZIP;
        } else {
            return -1;
        }
    }
}
