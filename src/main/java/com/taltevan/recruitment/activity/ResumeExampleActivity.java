/*
 * Activity for the activity_resume_example layout. initData sets a white status bar and makes the
 * close image finish the activity.
 */
package com.taltevan.recruitment.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;

public class ResumeExampleActivity extends BaseActivity {

    @BindView(R2.id.resume_example_close)
    ImageView imageClose;
    @BindView(R2.id.resume_example_image)
    ImageView imageExample;

    @Override
    protected int getResViewId() {
        return R.layout.activity_resume_example;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.base_white, null));
        imageClose.setOnClickListener(view -> ResumeExampleActivity.this.finish());
    }
}
