/*
 * Lists either device images or device videos in a three-column grid, chosen by the type string
 * given to newInstance ("image" or "video"). On each resume it requests storage permissions and,
 * when granted, queries MediaStore on an IO thread. It builds one entry per row holding the file
 * path and hands the list to the adapter on the main thread. Tapping an entry runs a common stat
 * event, then opens the wallpaper detail screen for images or the video player for videos, passing
 * the path. Any other type value yields an empty list, and taps do nothing.
 */
package com.meldator.cleaning.ui.mime.main.fra;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.meldator.cleaning.R;
import com.meldator.cleaning.databinding.FraMainImageBinding;
import com.meldator.cleaning.entitys.ImageEntity;
import com.meldator.cleaning.ui.adapter.ImageAdapter;
import com.meldator.cleaning.ui.mime.play.VideoPlayActivity;
import com.meldator.cleaning.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 图片
public class ImageFragment extends BaseFragment<FraMainImageBinding, BasePresenter> {

    /**
     * Click handling reads paths from this list by adapter position, so it must hold the same
     * entries in the same order as the adapter's data.
     */
    private List<ImageEntity> listAda;
    private ImageAdapter adapter;
    /**
     * Selects both the MediaStore query and the screen opened on tap.
     */
    private String type;

    /**
     * Android re-creates the fragment through this constructor; type then comes back from the
     * arguments that newInstance set.
     */
    public ImageFragment() {

    }

    public ImageFragment(String type) {
        this.type = type;
    }

    /**
     * Writes type both to the field and to the arguments bundle; initView reads the bundle copy
     * back, which overrides the field.
     */
    public static ImageFragment newInstance(String type) {
        ImageFragment fragment = new ImageFragment(type);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_image;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        listAda = new ArrayList<>();
        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new ImageAdapter(mContext, listAda, R.layout.item_image);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ImageEntity>() {
            @Override
            public void onItemClick(View view, int position, ImageEntity item) {
                // The literal is on the left, so a null type falls through with no action instead
                // of throwing.
                if ("image".equals(type)) {
                    VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            Bundle bundle = new Bundle();
                            // The path is read from listAda by the captured position only when the
                            // stat event finishes, so it reflects the list as it stands at that
                            // moment.
                            bundle.putString("path", listAda.get(position).getPath());
                            skipAct(WallpaperDetailsActivity.class, bundle);
                        }
                    });

                } else if ("video".equals(type)) {
                    VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            Bundle bundle = new Bundle();
                            bundle.putString("path", listAda.get(position).getPath());
                            skipAct(VideoPlayActivity.class, bundle);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the tab reloads the media list. If permission is
        // refused, nothing is queried and the previous list stays shown.
        PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isPermission) {
                if (isPermission) {
                    showImage();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void showImage() {
        // The loading dialog is closed in both the success and the error consumer, so a failed
        // query does not leave it on screen.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<ImageEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImageEntity>> emitter) throws Exception {
                List<ImageEntity> list = new ArrayList<>();
                Cursor cursor = null;
                // Images are limited to three MIME types and sorted newest first by DATE_TAKEN.
                // Videos are queried with no filter and no sort order.
                if ("image".equals(type)) {
                    Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver contentResolver = mContext.getContentResolver();
                    cursor = contentResolver.query(imageUri, null,
                            MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "=?",
                            new String[]{"image/jpeg", "image/png", "image/jpg"}, MediaStore.Images.Media.DATE_TAKEN + " DESC");

                } else if ("video".equals(type)) {
                    cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);


                }
                // A null cursor, whether from an unknown type or a failed query, still emits an
                // empty list, so the dialog is dismissed and the grid is cleared.
                if (cursor == null) {
                    emitter.onNext(list);
                    return;
                }
                // MediaStore.Images.Media.DATA is the shared MediaColumns data column, so the same
                // lookup reads file paths from the video cursor too.
                while (cursor.moveToNext()) {
                    // 获取图片的路径
                    String path = cursor
                            .getString(cursor
                                    .getColumnIndex(MediaStore.Images.Media.DATA));
                    File parentFile = new File(path).getParentFile();
                    // Rows whose path has no parent directory are skipped and do not appear in the
                    // grid.
                    if (parentFile == null) {
                        continue;
                    }
                    ImageEntity imageEntity = new ImageEntity();
                    imageEntity.setPath(path);
                    imageEntity.setSe(false);
                    list.add(imageEntity);

                }
                cursor.close();
                emitter.onNext(list);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ImageEntity>>() {
                    @Override
                    public void accept(List<ImageEntity> list) throws Exception {
                        hideLoadingDialog();
                        // Replacing listAda's contents with each result keeps position lookups in
                        // onItemClick aligned with what is shown.
                        listAda.clear();
                        listAda.addAll(list);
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

    @Override
    public void onClickCallback(View view) {

    }
}
