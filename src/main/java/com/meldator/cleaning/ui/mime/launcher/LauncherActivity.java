/*
 * Shows the launch screen, lets a countdown of three one-second ticks run out, then checks whether
 * privacy consent is stored. With consent already saved, or once the consent dialog's onYes fires,
 * toMain initialises VTBCore. Only when that init reports back does start show the splash event in
 * binding.container, and MainActivity opens when that event finishes. Declining calls App's exit.
 * The countdown subscription is kept in a field so onDestroy can cancel it before the chain
 * reaches the consent check.
 */
package com.meldator.cleaning.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.viterbi.basecore.VTBCore;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.meldator.cleaning.R;
import com.meldator.cleaning.common.App;
import com.meldator.cleaning.databinding.ActivityLauncherBinding;
import com.meldator.cleaning.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页面
 *
 */
 
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {
    /**
     * Set in onSubscribe when the countdown begins; it can still be null if the activity is
     * destroyed first, which is why onDestroy checks it.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
        // 在子线程中每隔1秒产生一个数字，共3次，结束后检查隐私协议
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        //剩余时间是2，1，0
                        return 2 - increaseTime.intValue();
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // take(3) completes the stream after the third tick. The first tick fires
                        // with no delay, so this runs about two seconds after onCreate, exactly
                        // once, and on the main thread because of observeOn.
                        permissionsCheck();
                    }
                });
    }




    /** Leaving the launcher before the countdown ends cancels it, so nothing opens from it later. */
    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }


    /**
     * MainActivity opens only from eventFinish, and finish() then removes the launcher so Back
     * from the main screen does not return here.
     */
    private void start() {
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * A stored true skips the dialog entirely. Any other stored state shows it on every launch
     * until the user accepts.
     */
    private void permissionsCheck() {
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        } else {
            toMain();
        }
    }

    //未同意隐私协议时显示
    private void showPermissionsDialog() {
        // onYes initialises the third-party SDK through App, continues to the main screen and then
        // saves consent. onNo saves nothing, so the dialog returns next launch. onYinsi and
        // onXieyi open the privacy page or the agreement page over the launcher.
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                App.getInstance().initThirdSdk();
                toMain();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Only the privacy page receives the channelType extra; the agreement page below
                // is started without it.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Tech Co.");
                intent.putExtra("replayAppName", "清理专家");
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Tech Co.");
                intent.putExtra("replayAppName", "清理专家");
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void toMain() {
        // Both paths, stored consent and dialog acceptance, converge here. Because start runs only
        // inside VTBCore's init callback, the splash event is never requested before the core SDK
        // reports it is ready.
        VTBCore.init(this, App.viterbi_app_channel, new VTBCore.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }


    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
