/*
 * Reads the device contacts on a background thread and merges their phone rows and emails into one
 * PhoneEntity per raw contact ID. The result is shown as a list grouped under letter headers, with
 * a side bar for jumping to a letter. Tapping a row flips its isSe mark. After a confirmation, the
 * select button saves each marked contact not yet in the privacy table and closes the screen. The
 * static fillData also builds the letter-tagged items for the private contacts list. The load's
 * Disposable is kept in loading so it can be stopped when the screen is destroyed.
 */
package com.meldator.cleaning.ui.mime.privacy;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.meldator.cleaning.R;
import com.meldator.cleaning.dao.DatabaseManager;
import com.meldator.cleaning.dao.PhonePrivacyDao;
import com.meldator.cleaning.databinding.ActivityAdmPhoneBinding;
import com.meldator.cleaning.entitys.AZItemEntity;
import com.meldator.cleaning.entitys.PhoneEntity;
import com.meldator.cleaning.ui.adapter.AZItemAdapter;
import com.meldator.cleaning.utils.PinyinUtils;
import com.meldator.cleaning.widget.view.azlist.AZTitleDecoration;
import com.meldator.cleaning.widget.view.azlist.AZWaveSideBarView;
import com.meldator.cleaning.widget.view.azlist.LettersComparator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneNumChoiceActivity extends WrapperBaseActivity<ActivityAdmPhoneBinding, BasePresenter> implements BaseAdapterOnClick {

    private AZItemAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is replaced in full when the load finishes and sorted
     * so that items sharing a sort letter sit together.
     */
    private List<AZItemEntity<PhoneEntity>> dataList;
    private PhonePrivacyDao dao;
    /**
     * Phone data rows of the contacts provider hold one row per number, so a contact with several
     * numbers appears several times and must be merged.
     */
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_adm_phone);
    }

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getPhonePrivacyDao();
        initToolBar("隐私电话选择");
        // The layout's delete button is relabeled and restyled to act as the select button on this
        // screen.
        binding.tvDelete.setText("选择");
        binding.tvDelete.setBackgroundResource(R.drawable.shape_bg_green_22);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerList.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(mContext)));//分类标题
        dataList = new ArrayList<>();
        binding.recyclerList.setAdapter(mAdapter = new AZItemAdapter(mContext, dataList, this));
        getPhone();

    }

    /** Leaving while the contacts still load cancels the load. */
    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        binding.tvDelete.setOnClickListener(this);
        binding.barList.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现的位置
                int position = mAdapter.getSortLettersFirstPosition(letter);
                // A value of -1 means no item carries that letter, and the tap is ignored.
                // scrollToPositionWithOffset with offset 0 puts the letter's first item at the
                // top, while the fallback scrollToPosition only brings it into view.
                if (position != -1) {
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
        switch (v.getId()) {
            case R.id.tv_delete:
                // Before the load finishes, or when there are no contacts, the button does
                // nothing.
                if (dataList.size() <= 0) {
                    return;
                }

                final List<PhoneEntity> selected = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSe()) {
                        selected.add(dataList.get(i).getValue());
                    }
                }

                if (selected.size() <= 0) {
                    ToastUtils.showShort("请先选择");
                    return;
                }

                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定选择", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        for (int i = 0; i < selected.size(); i++) {
                            // A contact whose raw_contact_id is already stored is skipped, so
                            // choosing it again adds no duplicate.
                            if (dao.query(selected.get(i).getRaw_contact_id()) == null) {
                                dao.insert(selected.get(i));
                            }
                        }
                        // Closing returns to the calling screen; PhonePrivacyActivity reloads its
                        // list in onResume, so the new entries appear there.
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }


    /**
     * Builds the sort letter from the first pinyin character, uppercased. A pinyin starting with
     * "z" gives "Z"; one starting with a digit or symbol, or an empty name, gives "#". The contacts
     * management and private contacts screens sort by the same rule.
     */
    public static List<AZItemEntity<PhoneEntity>> fillData(List<PhoneEntity> list) {
        List<AZItemEntity<PhoneEntity>> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AZItemEntity<PhoneEntity> item = new AZItemEntity<>();
            item.setValue(list.get(i));
            String pinyin = PinyinUtils.getPingYin(list.get(i).getDisplay_name());
            // The empty check comes first because substring(0, 1) on an empty pinyin would throw.
            // Example: a pinyin of "wang" yields "W".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                item.setSortLetters(sortString.toUpperCase());
            } else {
                item.setSortLetters("#");
            }
            newList.add(item);
        }
        return newList;
    }

    @Override
    public void baseOnClick(View view, int position, Object o) {
        switch (view.getId()) {
            case R.id.con_item: {
                // Flips the mark on the data item itself, then redraws only that row.
                dataList.get(position).setSe(!dataList.get(position).isSe());
                mAdapter.notifyItemChanged(position);
            }
            break;
        }
    }

    public void getPhone() {
        // The dialog is hidden by both the success consumer and the error consumer.
        showLoadingDialog();
        loading = Observable.create(new ObservableOnSubscribe<List<AZItemEntity<PhoneEntity>>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<AZItemEntity<PhoneEntity>>> emitter) throws Exception {
                        // Keyed by raw contact ID so that rows of the same contact merge into one
                        // entity.
                        Map<String, PhoneEntity> contacts = new HashMap<>();
                        ContentResolver resolver = mContext.getContentResolver();
                        Cursor cursor = resolver.query(phoneUri, new String[]{
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID},
                                null, null, null);

                        while (cursor.moveToNext()) {
                            String rID = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID));//联系人ID
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));//联系人姓名
                            String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));//手机号码
                            // Spaces are stripped, and a missing name or number becomes an empty
                            // string. Example: two rows for raw ID "7" with numbers "138 0000" and
                            // "139 1111" yield one entity whose phoneNum is ["1380000",
                            // "1391111"].
                            name = StringUtils.isEmpty(name) ? "" : name.replaceAll(" ", "");//去掉空格
                            phone = StringUtils.isEmpty(phone) ? "" : phone.replaceAll(" ", "");
                            //存入一个对象中
                            PhoneEntity phonePrivacyEntity;
                            if (contacts.get(rID) == null) {
                                phonePrivacyEntity = new PhoneEntity();
                            } else {
                                phonePrivacyEntity = contacts.get(rID);
                            }
                            if (StringUtils.isEmpty(phonePrivacyEntity.getDisplay_name())) {//名字已存在，不再赋值
                                phonePrivacyEntity.setDisplay_name(name);
                            }
                            // Name and ID are set from the first row that carries them; later rows
                            // for the same contact only append numbers.
                            if (StringUtils.isEmpty(phonePrivacyEntity.getRaw_contact_id())) {
                                phonePrivacyEntity.setRaw_contact_id(rID);
                            }
                            List<String> values;
                            if (phonePrivacyEntity.getPhoneNum() == null) {
                                values = new ArrayList<>();
                            } else {
                                values = phonePrivacyEntity.getPhoneNum();
                            }
                            values.add(phone);
                            phonePrivacyEntity.setPhoneNum(values);
                            contacts.put(rID, phonePrivacyEntity);
                        }
                        cursor.close();
                        List<PhoneEntity> list_all = new ArrayList<>();
                        // A second query per contact collects its email addresses from DATA1 into
                        // the email list. This step sets no email list for a contact that has no
                        // email rows.
                        for (Map.Entry<String, PhoneEntity> entry : contacts.entrySet()) {
                            PhoneEntity phonePrivacyEntity = entry.getValue();
                            Cursor cursor_email = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID + " = " + phonePrivacyEntity.getRaw_contact_id(), null, null);
                            while (cursor_email.moveToNext()) {
                                String email = cursor_email.getString(cursor_email.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1));
                                List<String> email_list;
                                if (phonePrivacyEntity.getEmail() == null) {
                                    email_list = new ArrayList<>();
                                } else {
                                    email_list = phonePrivacyEntity.getEmail();
                                }
                                email_list.add(email);
                                phonePrivacyEntity.setEmail(email_list);
                            }
                            cursor_email.close();
                            list_all.add(phonePrivacyEntity);
                        }
                        // One list is emitted. HashMap iteration order is arbitrary, so sorting
                        // happens afterwards on the main thread.
                        emitter.onNext(fillData(list_all));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AZItemEntity<PhoneEntity>>>() {
                    @Override
                    public void accept(List<AZItemEntity<PhoneEntity>> entities) throws Exception {
                        hideLoadingDialog();
                        dataList.clear();
                        dataList.addAll(entities);
                        // LettersComparator orders the items so that those sharing a sort letter
                        // end up adjacent under one header.
                        Collections.sort(dataList, new LettersComparator());
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the dialog closes, and the list stays as it was, which
                        // is empty on the first load.
                        hideLoadingDialog();
                    }
                });
    }
}
