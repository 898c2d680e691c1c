// Stand-in for the maker's base library (not served here): a BaseActivity whose layout sits under
// a title bar (back arrow that finishes, centred title, right text tv_title_right).
package com.viterbi.common.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

public abstract class WrapperBaseActivity<V extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<V, P> {

    private static final int WRAP = LinearLayout.LayoutParams.WRAP_CONTENT;
    private static final int MATCH = LinearLayout.LayoutParams.MATCH_PARENT;
    private LinearLayout rootLayout;
    private FrameLayout contentLayout;
    private TextView titleView;
    private TextView rightTitleView;

    /** Inflates the data-bound layout under the title bar, then runs initView() and bindEvent(). */
    @Override
    public void setDataBindingLayout(int layoutId) {
        ensureTitleBar();
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, contentLayout, false);
        setTitledContentView(binding.getRoot());
        initView();
        bindEvent();
    }

    /** Puts a plain view under the title bar (for the screens that have no data-bound layout). */
    protected void setTitledContentView(View content) {
        ensureTitleBar();
        contentLayout.removeAllViews();
        contentLayout.addView(content);
        setContentView(rootLayout);
    }

    public void initToolBar(String title) {
        ensureTitleBar();
        titleView.setText(title);
    }

    public void showRightTitle(String text) {
        ensureTitleBar();
        rightTitleView.setText(text);
        rightTitleView.setVisibility(View.VISIBLE);
    }

    public TextView getRightTitle() {
        ensureTitleBar();
        return rightTitleView;
    }

    /** Clicks on the right title reach onClickCallback with the view whose id is tv_title_right. */
    public void setRightTitleOnClickListener() {
        ensureTitleBar();
        rightTitleView.setOnClickListener(this);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void ensureTitleBar() {
        if (rootLayout != null) {
            return;
        }
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(Color.WHITE);

        ImageView back = new ImageView(this);
        back.setId(R.id.vtb_title_back);
        back.setImageDrawable(AppCompatResources.getDrawable(this, androidx.appcompat.R.drawable.abc_ic_ab_back_material));
        back.setContentDescription("返回");
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(this);
        titleView.setId(R.id.vtb_title_text);
        titleView.setTextSize(18);
        bar.addView(titleView, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER));

        rightTitleView = new TextView(this);
        rightTitleView.setId(R.id.tv_title_right);
        rightTitleView.setGravity(Gravity.CENTER);
        rightTitleView.setPadding(dp(16), 0, dp(16), 0);
        rightTitleView.setVisibility(View.GONE);
        bar.addView(rightTitleView, new FrameLayout.LayoutParams(WRAP, MATCH, Gravity.END));

        contentLayout = new FrameLayout(this);
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(bar, new LinearLayout.LayoutParams(MATCH, dp(48)));
        rootLayout.addView(contentLayout, new LinearLayout.LayoutParams(MATCH, 0, 1f));
    }
}
