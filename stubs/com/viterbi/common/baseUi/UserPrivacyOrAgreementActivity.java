// Stand-in for the maker's base library (not served here): shows the privacy policy or the user
// agreement (extra "type") with the company and app names passed in as extras.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

public class UserPrivacyOrAgreementActivity extends WrapperBaseActivity<ViewDataBinding, BasePresenter> {

    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PRIVACY type = PRIVACY.agreement.name().equals(getIntent().getStringExtra("type"))
                ? PRIVACY.agreement : PRIVACY.privacy;
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        if (TextUtils.isEmpty(company)) {
            company = "本公司";
        }
        if (TextUtils.isEmpty(app)) {
            app = getApplicationInfo().loadLabel(getPackageManager()).toString();
        }

        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(type == PRIVACY.privacy ? privacyText(company, app) : agreementText(company, app));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);

        setTitledContentView(scroll);
        initToolBar(type == PRIVACY.privacy ? "隐私政策" : "用户协议");
    }

    private static String privacyText(String company, String app) {
        return "《" + app + "》由" + company + "提供。本应用只在您使用相应功能时读取设备上的图片、视频、文件和通讯录，"
                + "数据只保存在您的设备上，不会上传，也不会提供给第三方。权限可随时在系统设置中关闭。";
    }

    private static String agreementText(String company, String app) {
        return "欢迎使用" + company + "的《" + app + "》。请合法使用本应用；删除和压缩会改动设备上的文件，"
                + "请在操作前确认选择。" + company + "可更新本协议，更新后继续使用即视为同意。";
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
