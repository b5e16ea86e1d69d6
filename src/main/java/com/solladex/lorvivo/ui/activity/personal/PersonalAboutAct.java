/*
 * About screen. initData shows the app version from the package manager. It prepares a PopGg popup
 * only when a default course is found, first in ACacheUtil and otherwise in
 * HomeMainActivity.onselcourse. Clicks close the screen, show the popup under the title, or open a
 * fixed web address through an ACTION_VIEW intent.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lorvivo.greendao.entity.Course;

/**
 * 关于页面
 */
public class PersonalAboutAct extends BaseActivity {

    @BindView(R.id.main_top_title)
    TextView topname;
    @BindView(R.id.copyright_number)
    TextView copyrightnumber;



    private PopGg popGg;
    /**
     * Null when neither the cache nor HomeMainActivity supplies a course; in that case popGg is
     * never created.
     */
    private Course selcourse;

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_about;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        selcourse = ACacheUtil.getInstance().getDeftCourse();
        // Falls back to the static course held by HomeMainActivity, which may also be null.
        if(selcourse == null){
            selcourse = HomeMainActivity.onselcourse;
        }
        topname.setText(getString(R.string.personal_about));
        try {
            // Flag 0 asks for no extra package data; only versionName is read. If the lookup
            // fails, the version label keeps its layout text.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            copyrightnumber.setText(getString(R.string.about_version_number) + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // popGg is created under the same non-null check that the about_public click uses, so the
        // two stay in step.
        if (selcourse != null) {
            popGg = new PopGg(PersonalAboutAct.this, 2);
        }


    }

    @OnClick({R.id.about_public, R.id.about_official, R.id.main_top_back})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.about_public:
                // Without this check, a missing course would leave popGg null here.
                if (selcourse != null) {
                    popGg.showAsDropDown(topname,getString(R.string.main_get_get_xkb_more));
                }
                break;
            case R.id.about_official:
                // The action string equals Intent.ACTION_VIEW. If no installed app can handle the
                // URI, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.official-site.example");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }




}
