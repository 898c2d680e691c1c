/*
 * Shows internal storage usage and opens the image, video, compression, contacts and archive
 * screens. Clicks on the six containers go through onClickCallback to a permission request, then
 * to the event manager's statEventCommon callback, and only then to an activity launch; a denied
 * permission simply stops the chain. Each onResume recomputes the storage text and progress bar
 * from StatFs on the data partition. The two MediaStore size helpers add up the sizes of image or
 * video files that still exist on disk.
 */
package com.meldator.cleaning.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ConvertUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionManager;
import com.meldator.cleaning.R;
import com.meldator.cleaning.databinding.FraMainOneBinding;
import com.meldator.cleaning.ui.mime.adm.AdmImageActivity;
import com.meldator.cleaning.ui.mime.adm.AdmZipActivity;
import com.meldator.cleaning.ui.mime.compress.VideoCompressActivity;
import com.meldator.cleaning.ui.mime.phone.PhoneNumActivity;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {


    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {
        VTBEventMgr.getInstance().statEventExpress(getActivity(),binding.container5);

    }

    @Override
    public void bindEvent() {
        // The fragment itself is the listener for all six containers, so onClickCallback must tell
        // them apart by view id.
        binding.con01.setOnClickListener(this);
        binding.con02.setOnClickListener(this);
        binding.con03.setOnClickListener(this);
        binding.con04.setOnClickListener(this);
        binding.con05.setOnClickListener(this);
        binding.con06.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // con_01 and con_02 open the same image screen with type "image" or "video"; con_03 and
        // con_04 open the compression screen, con_03 with "video" and con_04 with "image".
        switch (view.getId()) {
            case R.id.con_01:
                startImage("image");
                break;
            case R.id.con_02:
                startImage("video");
                break;
            case R.id.con_03:
                startCompress("video");
                break;
            case R.id.con_04:
                startCompress("image");
                break;
            case R.id.con_05:
                // Contacts read and write are requested together; PhoneNumActivity opens only if
                // allow is true and the event manager then calls eventFinish.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allow) {
                        if(allow){
                            VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                                @Override
                                public void eventFinish() {
                                    skipAct(PhoneNumActivity.class);
                                }
                            });
                        }
                    }
                }, Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS);

                break;
            case R.id.con_06:
                // Same flow as the contacts case, but with the storage permission pair, and it
                // leads to AdmZipActivity.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allow) {
                        if(allow){
                            VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                                @Override
                                public void eventFinish() {
                                    skipAct(AdmZipActivity.class);
                                }
                            });
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);

                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once in initView, so the bar and labels show current
        // free space whenever the tab is shown again.
        initProgress();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }

    private void initProgress() {
        // StatFs on the data directory measures the internal app-data partition, not external
        // storage.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        //手机闪存总内存
        long fTotalSize = statFs.getTotalBytes();
        //手机闪存可用内存
        long fAvailSize = statFs.getFreeBytes();
        // Used space is total minus free; both labels use one decimal place and carry the prefixes
        // "used" and "remaining".
        binding.tvUsed.setText("已用" + ConvertUtils.byte2FitMemorySize(fTotalSize - fAvailSize, 1));
        binding.tvSurplus.setText("剩余" + ConvertUtils.byte2FitMemorySize(fAvailSize, 1));

        // Dividing both values by 1024^3 turns bytes into GiB; the factor cancels in the ratio, so
        // only the percentage matters. Example: total 128 GiB and free 32 GiB give used 96 and
        // 96/128*100 = 75.
        double total = fTotalSize / 1024.0 / 1024 / 1024;
        double used = (fTotalSize - fAvailSize) / 1024.0 / 1024 / 1024;
        // setScale rounds up to two decimals, but intValue then drops the fraction, so 45.678
        // becomes 45.68 and then 45. A zero total gives NaN, and the BigDecimal constructor
        // rejects it with NumberFormatException.
        int percent = new BigDecimal((used / total * 100)).setScale(2, RoundingMode.UP).intValue();
        binding.progress.setProgress(percent);
    }


    /**
     * Queries every external image row, reads the file path from the DATA column and adds up
     * File.length() for each path.
     */
    public long initPictureData() {
        ContentResolver cr = mContext.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        long size = 0;
        /* 获取指定文件的大小 */
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            File file = new File(path);
            // Rows whose file is gone from disk are skipped, so stale index entries add nothing;
            // with no rows the result is 0.
            if (file.exists()) {
                size += file.length();
            }
        }
        cursor.close();
        return size;
    }

    /**
     * Same summing as initPictureData, over the external video index.
     */
    public long initVideoData() {
        ContentResolver cr = mContext.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        long size = 0;
        /* 获取指定文件的大小 */
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            File file = new File(path);
            if (file.exists()) {
                size += file.length();
            }
        }
        cursor.close();
        return size;
    }

    /**
     * The "type" extra tells AdmImageActivity which media kind to list; it is put in the bundle
     * only after the storage permissions are granted and eventFinish has fired.
     */
    private void startImage(String type) {
        PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean allow) {
                if (allow) {
                    VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type);
                            skipAct(AdmImageActivity.class, bundle);
                        }
                    });
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Same permission and event chain as startImage, but the bundle is passed to
     * VideoCompressActivity.
     */
    private void startCompress(String type) {
        PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean allow) {
                if (allow) {
                    VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type);
                            skipAct(VideoCompressActivity.class, bundle);
                        }
                    });
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * registerForActivityResult is called in a field initializer, so registration happens before
     * the fragment is created, as AndroidX requires; results other than RESULT_OK return early.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            result.getData();
        }
    });

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }
}
