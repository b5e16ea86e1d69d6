/*
 * Hosts one fragment chosen by the "fromType" intent extra and titles the screen to match.
 * initData calls initExtra first, so the fragment and title are set before showFrag adds the
 * fragment into fl_contair. The add happens only when that container is empty. The toolbar back
 * button and the hardware back key both go through the same isSplash check. When a "vip" launch
 * passes isSplash true, going back opens HomeMainActivity instead of finishing.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.ui.activity.course.fragment.BetMaterialFgmt;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.video.fragment.VideoLiveBackUpListFgmt;
import com.solladex.lorvivo.ui.activity.video.fragment.VideoLiveCurriculumFgmt;

/**
 * 按 fromType 打开对应的 fragment
 */
public class OpenVipFragAct extends BaseActivity {
    @BindView(R.id.main_top_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_click)
    TextView tv_no_click;
    /**
     * Obtained in initData before showFrag uses it.
     */
    private FragmentManager mFragmentManager;
    /**
     * Built by initExtra on every creation, but added only when the container is still empty.
     */
    private Fragment fragment = null;
    /**
     * Set only on a "vip" launch; every other type leaves it false, so back simply finishes.
     */
    private boolean isSplash = false;

    @Override
    protected int getResViewId() {
        return R.layout.act_open_fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        initExtra();
        mFragmentManager = getSupportFragmentManager();
        // After recreation the manager restores the earlier fragment into fl_contair, so adding
        // again would stack a duplicate.
        if (mFragmentManager.findFragmentById(R.id.fl_contair) == null) {
            showFrag();
        }
    }

    private void initExtra() {
        String fromType = getIntent().getStringExtra("fromType");
        // Hidden by default. The empty listener makes it clickable, so when it is shown for
        // "kebiao" it absorbs taps instead of passing them to views beneath.
        tv_no_click.setVisibility(View.GONE);
        tv_no_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 仅拦截点击，不做处理
            }
        });
        String title = "";
        switch (fromType) {
            case "material":
                fragment = new BetMaterialFgmt();
                fragment.setUserVisibleHint(true);
                title = "押题资料";
                break;
            case "wqzb":
                fragment = new VideoLiveBackUpListFgmt();
                fragment.setUserVisibleHint(true);
                title = "往期直播";
                break;
            case "vip":
                isSplash = getIntent().getBooleanExtra("isSplash", false);
                fragment = new VipProtocolFragment();
                fragment.setUserVisibleHint(true);
                title = "Vip协议班";
                break;
            case "kebiao":
                tv_no_click.setVisibility(View.VISIBLE);
                fragment = new VideoLiveCurriculumFgmt();
                fragment.setUserVisibleHint(true);
                title = "直播课表";
                break;
            default:
                // Unknown types get an empty Fragment and a title built from the raw value; for
                // example, "abc" becomes "abc页面空白".
                title = fromType + "页面空白";
                fragment = new Fragment();
                break;
        }
        tvTitle.setText(title);

    }

    private void showFrag() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_contair, fragment);
        // Commits synchronously and does not throw if state was already saved; in that case the
        // add can be lost on restore.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @OnClick({R.id.main_top_back})
    void Clicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.main_top_back:
                if (isSplash) {
                    // The splash path starts the home screen without finishing, so this activity
                    // stays on the back stack.
                    startActivity(new Intent(this, HomeMainActivity.class));
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 点击系统返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAct();
            // Returning true consumes the back key, so the default handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishAct() {
        if (isSplash) {
            startActivity(new Intent(this, HomeMainActivity.class));
        } else {
            finish();
        }
    }
}
