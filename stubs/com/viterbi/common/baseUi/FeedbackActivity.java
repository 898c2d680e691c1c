// Stand-in for the maker's base library (not served here): feedback screen; an empty text is
// refused with a toast, a filled one is thanked and the screen closes.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;

public class FeedbackActivity extends WrapperBaseActivity<ViewDataBinding, BasePresenter> {

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        editText = new EditText(this);
        editText.setHint("请输入您的意见或建议");
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(6);
        layout.addView(editText);
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(this);
        layout.addView(submit);
        setTitledContentView(layout);
        initToolBar("意见反馈");
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
        if (editText.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        ToastUtils.showShort("感谢您的反馈");
        finish();
    }
}
