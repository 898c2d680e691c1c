/*
 * Lists the device's images or videos from MediaStore in a three-column grid and compresses the
 * ones the user selects, picking between the two by the "type" intent extra ("image" or "video").
 * initView sets up the grid and starts showImage, which queries MediaStore on an IO thread and
 * delivers the paths on the main thread into listAda, the list the adapter renders. The right
 * title toggles edit mode, which shows the compress button. Pressing that button gathers the
 * selected paths and, after a confirm dialog, runs compressImages through Luban or compressVideos
 * through ffmpeg. Both compressors append their outputs to listAda and refresh the adapter on the
 * main thread.
 */
package com.meldator.cleaning.ui.mime.compress;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.meldator.cleaning.R;
import com.meldator.cleaning.databinding.ActivityAdmImageBinding;
import com.meldator.cleaning.entitys.ImageEntity;
import com.meldator.cleaning.ui.adapter.ImageAdapter;
import com.meldator.cleaning.utils.VTBTimeUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class VideoCompressActivity extends WrapperBaseActivity<ActivityAdmImageBinding, BasePresenter> {
    /**
     * Backing list shared by the scan, both compressors and the adapter; compressed outputs are
     * appended after the scanned entries.
     */
    private List<ImageEntity> listAda;
    private ImageAdapter adapter;
    /**
     * Flipped by the right title; while true the compress button is visible and the adapter is in
     * edit mode.
     */
    private boolean isEdit = false;
    /**
     * Number of videos ffmpeg reported finished in the current run; it is reset to 0 before each
     * confirm dialog and compared with the selection size at the end.
     */
    private int count = 0;
    /**
     * Read once from the intent in initView. Any value other than "image" or "video" leaves the
     * toolbar untitled, makes the scan produce an empty list and makes confirm do nothing.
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
            initToolBar("照片压缩");
        }else if("video".equals(type)){
            initToolBar("视频压缩");
        }
        // The layout's delete button is reused as the compress button and restyled green; its
        // visibility is switched with edit mode in onClickCallback.
        binding.tvDelete.setText("立即压缩");
        binding.tvDelete.setBackgroundResource(R.drawable.shape_bg_green_22);
        showRightTitle("编辑");
        getRightTitle().setTextColor(ContextCompat.getColor(mContext,R.color.colorGreen1EC));
        listAda = new ArrayList<>();
        // Three columns, vertical orientation, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter is built over listAda; every later refresh passes listAda to addAllAndClear
        // and then calls notifyDataSetChanged.
        adapter = new ImageAdapter(mContext, listAda, R.layout.item_image);
        binding.recycler.setAdapter(adapter);
        // The scan is asynchronous, so the grid stays empty behind the loading dialog until its
        // result arrives.
        showImage();
        //banner广告
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }


    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        binding.tvDelete.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ImageEntity>() {
            @Override
            public void onItemClick(View itemView, int position, ImageEntity item) {
                // Selection is only read back later from the isSe flags of listAda's entries when
                // the compress button is pressed.
                adapter.setSe(position);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Each tap flips edit mode and updates the title text, button visibility and
                // adapter together.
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
                // Collects the paths of flagged entries in list order. For example, flags false,
                // true, true give two paths; no flagged entries stop here with a toast.
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < listAda.size(); i++) {
                    if (listAda.get(i).isSe()) {
                        paths.add(listAda.get(i).getPath());
                    }
                }
                if (paths.size() <= 0) {
                    ToastUtils.showShort("请先选择再进行压缩");
                    return;
                }
                // Cleared before each new run so the final success check counts only this run's
                // finished videos.
                count = 0;
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始压缩", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The paths list was built before the dialog, so the selection at the time
                        // of the button press is what gets compressed.
                        if("image".equals(type)) {
                            compressImages(paths);
                        }else if("video".equals(type)) {
                            compressVideos(paths);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
        }
    }

    /**
     * Scans MediaStore on an IO thread and replaces listAda with the result on the main thread.
     * Both the success and the error path hide the loading dialog; on error listAda is left
     * unchanged.
     */
    private void showImage() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<ImageEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<ImageEntity>> emitter) throws Exception {
                List<ImageEntity> list = new ArrayList<>();
                Cursor cursor = null;
                //扫描图片
                if ("image".equals(type)) {
                    Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver contentResolver = mContext.getContentResolver();
                    // Images are matched by three MIME types and sorted newest DATE_TAKEN first.
                    cursor = contentResolver.query(imageUri, null,
                            MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=?",
                            new String[]{"image/jpeg", "image/png", "image/jpg"},
                            MediaStore.Images.Media.DATE_TAKEN + " DESC");
                }else if("video".equals(type)){
                    ContentResolver contentResolver = mContext.getContentResolver();
                    // The MIME_TYPE column name comes from the shared MediaColumns constant. No
                    // sort order is given, so rows come in the provider's order.
                    cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                            MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=?",
                            new String[]{"video/mp4", "video/3gpp", "video/quicktime"}, null);
                }
                // A null cursor still emits an empty list, so the subscriber clears the grid and
                // hides the dialog.
                if (cursor == null) {
                    emitter.onNext(list);
                    return;
                }
                while (cursor.moveToNext()) {
                    // 获取图片的路径
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    File parentFile = new File(path).getParentFile();
                    // Paths with no parent directory component are skipped.
                    if (parentFile == null) {
                        continue;
                    }
                    ImageEntity entity = new ImageEntity();
                    entity.setPath(path);
                    // Scanned entries always start unselected.
                    entity.setSe(false);
                    list.add(entity);
                }
                cursor.close();
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ImageEntity>>() {
            @Override
            public void accept(List<ImageEntity> imageEntities) throws Exception {
                hideLoadingDialog();
                listAda.clear();
                listAda.addAll(imageEntities);
                adapter.addAllAndClear(listAda);
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoadingDialog();
            }
        });
    }


    /**
     * Compresses the selected images with Luban into the dearxy folder, registers each output with
     * the system gallery, then shows it in the grid.
     */
    private void compressImages(List<String> paths) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                // mkdir creates only the last path segment, so the base directory must already
                // exist.
                String path = VtbFileUtil.getBaseFilePath(mContext,"dearxy");
                File f = new File(path);
                if (!f.exists()) {
                    f.mkdir();
                }
                // Luban's get() runs synchronously on this IO thread. Any exception it throws goes
                // to the error consumer, which shows the failure toast.
                List<File> files;
                //照片压缩
                files = Luban.with(mContext)
                        .load(paths)
                        .setTargetDir(path)
                        .get();
                for (int i = 0; i < files.size(); i++) {
                    // Outputs that are null, or have an empty path or name, are skipped. Each kept
                    // file is inserted into MediaStore as an image, announced with a media-scan
                    // broadcast and appended to listAda.
                    if(files.get(i)!=null&&!StringUtils.isEmpty(files.get(i).getAbsolutePath())
                            &&!StringUtils.isEmpty(files.get(i).getName())) {
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), files.get(i).getAbsolutePath(), files.get(i).getName(), null);
                        Uri fileUri = Uri.fromFile(files.get(i));
                        if(fileUri!=null) {
                            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
                        }
                        ImageEntity it = new ImageEntity();
                        it.setPath(files.get(i).getPath());
                        listAda.add(it);
                    }
                }
                // A single empty string signals completion; the subscriber ignores its value.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String strings) throws Exception {
                hideLoadingDialog();
                ToastUtils.showShort("压缩成功");
                // Pushes the scanned entries plus the newly appended outputs to the adapter.
                adapter.addAllAndClear(listAda);
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoadingDialog();
                ToastUtils.showShort("压缩失败");
            }
        });
    }

    //视频压缩
    private void compressVideos(List<String> paths) {
        // Runs one ffmpeg command per selected path on an IO thread, writing each result to a new
        // mp4 in the dearxy folder.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {

                for (int i = 0; i < paths.size(); i++) {
                    // 视频压缩
                    try {
                        // The file name is the value of VTBTimeUtils.currentDateParserLong.
                        // getBaseFilePath also creates the folder if it is missing.
                        String outPath = VideoCompressActivity.getBaseFilePath(mContext,"dearxy") +
                                File.separator+ VTBTimeUtils.currentDateParserLong() + ".mp4";
                        // -y overwrites an existing output, -b 2097k sets the bitrate, -r 30 sets
                        // the frame rate, and libx264 with the superfast preset re-encodes the
                        // video.
                        String[] commands = new String[]{"ffmpeg", "-y", "-i", paths.get(i), "-b", "2097k", "-r", "30",
                                "-vcodec", "libx264", "-preset", "superfast", outPath};
                        if (commands == null || commands.length <= 0) {
                            return;
                        }
                        // Results arrive through this listener. Only onFinish saves the file to
                        // the album, adds it to listAda and increments count.
                        RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegInvoke.IFFmpegListener() {
                            @Override
                            public void onFinish() {
                                LogUtil.e("-------------", "command onFinish");
                                // SDK levels above 29 use the R variant of the album save; lower
                                // levels use the Q variant with a File.
                                if(Build.VERSION.SDK_INT>29){
                                    VtbFileUtil.saveVideoToSystemAlbumOnR(outPath, mContext);
                                }else {
                                    VtbFileUtil.saveVideoToSystemAlbumOnQ(mContext, new File(outPath));
                                }
                                // The output is only added to the list, and counted, when ffmpeg
                                // reports finish; on cancel or error it is logged and not shown.
                                ImageEntity it = new ImageEntity();
                                it.setPath(outPath);
                                listAda.add(it);
                                count++;
                            }

                            @Override
                            public void onProgress(int progress, long progressTime) {
                                LogUtil.e("-------------", "command onProgress" + progress);
                            }

                            @Override
                            public void onCancel() {
                                LogUtil.e("-------------", "command onCancel");
                            }

                            @Override
                            public void onError(String message) {
                                LogUtil.e("-------------", "command onError" + message);
                            }
                        });
                    } catch (Exception e) {
                        // An exception for one path is printed and the loop goes on with the next
                        // path.
                        e.printStackTrace();
                    }
                }
                // Emitted once, after the loop has handled every path.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String strings) throws Exception {
                // For example, 3 selected videos with one ffmpeg error leave count at 2, so the
                // failure toast shows, yet the 2 finished outputs still appear in the grid.
                hideLoadingDialog();
                // Success only when every selected video produced its output.
                ToastUtils.showShort(count == paths.size() ? "压缩成功" : "压缩失败");
                adapter.addAllAndClear(listAda);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns base/nextPath and creates that last directory if it is absent. With external storage
     * mounted, SDK above 29 uses the app-specific external files directory and lower levels use
     * the external storage root; otherwise the system root directory is used. The path is returned
     * whether or not mkdir succeeds.
     */
    public static String getBaseFilePath(Context context,String nextPath) {
        String base;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if(Build.VERSION.SDK_INT>29) {
                base = context.getExternalFilesDir(null).getAbsolutePath()+ File.separator+nextPath;
            }else {
                base = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+nextPath;
            }
        } else {
            base = Environment.getRootDirectory().getAbsolutePath()+File.separator+nextPath;
        }
        // 创建目录
        File destDir = new File(base);
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        return base;
    }
}
