/*
 * Lists the device's phone contacts A-Z with a letter bar, lets the user tick rows and deletes the
 * ticked raw contacts from the contacts provider. getPhone loads on an RxJava io thread and merges
 * the phone rows per raw contact id. On the main thread it then refills dataList, sorted by
 * LettersComparator. Taps on rows flip the isSe flag of the matching dataList entry. The delete
 * button collects the flagged entries, asks for confirmation, deletes each by raw contact id and
 * then calls getPhone again to reload.
 */
package com.meldator.cleaning.ui.mime.phone;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.meldator.cleaning.R;
import com.meldator.cleaning.databinding.ActivityPhoneNumBinding;
import com.meldator.cleaning.entitys.AZItemEntity;
import com.meldator.cleaning.entitys.PhoneEntity;
import com.meldator.cleaning.ui.adapter.AZItemAdapter;
import com.meldator.cleaning.ui.mime.privacy.PhoneNumChoiceActivity;
import com.meldator.cleaning.widget.view.azlist.AZTitleDecoration;
import com.meldator.cleaning.widget.view.azlist.AZWaveSideBarView;
import com.meldator.cleaning.widget.view.azlist.LettersComparator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录管理: the device contacts A-Z; the selected ones are deleted from the device.
 */
public class PhoneNumActivity extends WrapperBaseActivity<ActivityPhoneNumBinding, BasePresenter> implements BaseAdapterOnClick {

    private AZItemAdapter mAdapter;
    /**
     * Holds the rows in display order; positions from the adapter clicks and the letter bar index
     * into this list.
     */
    private List<AZItemEntity<PhoneEntity>> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_phone_num);
    }

    @Override
    public void initView() {
        initToolBar("通讯录管理");
        binding.tvDelete.setText("删除");
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        // The title bands appear only if AZItemAdapter implements AZTitleDecoration.LetterSource;
        // otherwise the decoration draws nothing.
        binding.recyclerList.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(mContext)));
        dataList = new ArrayList<>();
        binding.recyclerList.setAdapter(mAdapter = new AZItemAdapter(mContext, dataList, this));
        // If the query throws, for instance because the contacts permission is missing, RxJava
        // routes the exception to getPhone's error consumer, which only logs it.
        getPhone();
    }

    @Override
    public void bindEvent() {
        binding.tvDelete.setOnClickListener(this);
        binding.barList.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Jumps to the first row of the touched letter; a result of -1 leaves the list
                // unscrolled.
                int position = mAdapter.getSortLettersFirstPosition(letter);
                if (position != -1) {
                    // An offset of 0 puts the row at the very top, whereas plain scrollToPosition
                    // only scrolls until the row is visible.
                    if (binding.recyclerList.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) binding.recyclerList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    } else {
                        binding.recyclerList.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        // This callback acts on tv_delete only; clicks on other views are ignored.
        if (v.getId() != R.id.tv_delete) {
            return;
        }
        // Reads the selection from each entry's isSe flag, the same flag that baseOnClick flips.
        final List<PhoneEntity> selected = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSe()) {
                selected.add(dataList.get(i).getValue());
            }
        }
        // If nothing is ticked, a toast is shown and no dialog opens.
        if (selected.size() <= 0) {
            ToastUtils.showShort("请先选择在进行删除");
            return;
        }
        DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定进行删除", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                // Each ticked contact is removed by its raw contact id, one provider delete per
                // entry, on the main thread inside the dialog callback.
                for (int i = 0; i < selected.size(); i++) {
                    getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI,
                            ContactsContract.RawContacts._ID + "=?", new String[]{selected.get(i).getRaw_contact_id()});
                }
                // Reloading rebuilds dataList from the provider, so deleted contacts disappear.
                // The toast appears at once, before the asynchronous reload has finished.
                getPhone();
                ToastUtils.showShort("删除成功");
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void baseOnClick(View view, int position, Object o) {
        if (view.getId() == R.id.con_item) {
            // The flag lives on the AZItemEntity, so it is what onClickCallback later collects;
            // only this row is rebound.
            dataList.get(position).setSe(!dataList.get(position).isSe());
            mAdapter.notifyItemChanged(position);
        }
    }

    public void getPhone() {
        // The loading dialog is hidden by whichever consumer runs, success or error.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<AZItemEntity<PhoneEntity>>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<AZItemEntity<PhoneEntity>>> emitter) throws Exception {
                        // One row per number: merged into one entity per raw contact id.
                        Map<String, PhoneEntity> map = new LinkedHashMap<>();
                        // Selection, arguments and sort order are all null, so every phone row of
                        // every contact comes back in the provider's default order.
                        Cursor cursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID},
                                null, null, null);
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                String rID = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID));
                                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                // Spaces are stripped, and a null or empty value becomes "", e.g.
                                // "138 0000 1111" becomes "13800001111".
                                name = StringUtils.isEmpty(name) ? "" : name.replaceAll(" ", "");
                                phone = StringUtils.isEmpty(phone) ? "" : phone.replaceAll(" ", "");
                                // A contact with several numbers has several rows sharing one raw
                                // contact id; the LinkedHashMap merges them and keeps first-seen
                                // order.
                                PhoneEntity entity = map.get(rID);
                                if (entity == null) {
                                    entity = new PhoneEntity();
                                    entity.setRaw_contact_id(rID);
                                    entity.setPhoneNum(new ArrayList<String>());
                                    map.put(rID, entity);
                                }
                                // The first non-empty name seen for the id is kept; a later,
                                // different name is ignored.
                                if (StringUtils.isEmpty(entity.getDisplay_name())) {
                                    entity.setDisplay_name(name);
                                }
                                // Every row adds its number, so a contact with two numbers ends
                                // with a two-element list, and an empty number is stored as "".
                                entity.getPhoneNum().add(phone);
                            }
                            cursor.close();
                        }
                        // The merged entities go to PhoneNumChoiceActivity.fillData, and the A-Z
                        // items it returns become the emitted list.
                        emitter.onNext(PhoneNumChoiceActivity.fillData(new ArrayList<>(map.values())));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AZItemEntity<PhoneEntity>>>() {
                    @Override
                    public void accept(List<AZItemEntity<PhoneEntity>> entities) throws Exception {
                        hideLoadingDialog();
                        // dataList is cleared and refilled in place, keeping the same object that
                        // initView handed to AZItemAdapter.
                        dataList.clear();
                        dataList.addAll(entities);
                        // Collections.sort is stable, so rows with the same letter keep the order
                        // fillData returned, and "#" rows end up last.
                        Collections.sort(dataList, new LettersComparator());
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the old rows stay on screen, and only a log line records the
                        // error.
                        hideLoadingDialog();
                        LogUtil.e("PhoneNumActivity", "contacts query failed: " + throwable);
                    }
                });
    }
}
