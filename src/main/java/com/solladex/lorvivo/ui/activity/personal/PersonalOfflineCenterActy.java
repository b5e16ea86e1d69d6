/*
 * Shows the offline cache screen. Two cache fragments sit in a ViewPager linked to a custom
 * TabLayout, with a line above them showing used and free internal storage. initData builds
 * everything in a fixed order: it finds the views and opens the database handle, sizes the cursor,
 * fills the fragment and tab-name lists, and then builds the pager that uses those lists. The edit
 * button flips a shared isSelect flag and pushes it to the fragment on the visible page. initEdit
 * resets the flag and the button label from outside.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.ui.activity.personal.fragment.PersonalCacheLoadFgmt;
import com.solladex.lorvivo.ui.activity.personal.fragment.PersonalCacheOverCourseFgmt;
import com.solladex.lorvivo.ui.adapter.video.VideoTabViewPagerAdt;
import com.solladex.lorvivo.util.otherutil.Calculatespace;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalOfflineCenterActy extends BaseActivity implements View.OnClickListener {
    private TextView lvDown_edit;//编辑
    private LinearLayout lvDown_back;//返回
    private TextView pictureTextView;
    private TextView movieTextView;
    private TextView offlieSdsize;
    private ViewPager mViewPager;
    private TabLayout cacheTablayout;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragmentArrayList;
    /**
     * Cursor width in pixels, set to one seventh of the screen width in InitImageView.
     */
    private int bmpW;// UnderLine 的宽度
    private ImageView cursor;// 动画图片
    private List<String> tabNames;
    /**
     * True while in edit mode; kept in step with the edit button's label.
     */
    private boolean isSelect = false;

    private DBManager dbManager;
    public Context context;

    @Override
    protected int getResViewId() {
        return R.layout.fragment_offliecenter;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: dbManager must exist before initTextView opens it, and initFragment must
        // fill the lists and fragmentManager before initViewPager hands them to the adapter.
        initLightStatus();
        context = this;
        dbManager = new DBManager(this);
        initTextView();
        InitImageView();
        initFragment();
        initViewPager();
    }

    @Override
    protected void onResume() {
        // If any orientation other than portrait is requested, it is replaced with portrait before
        // the activity resumes.
        int orientation = getRequestedOrientation();
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v == lvDown_back) {
            this.finish();
        } else if (v == lvDown_edit) {
            // The current mode is read back from the button's text. While it shows the editor
            // label, a tap enters edit mode and switches the label to editor_over; any other text
            // leaves edit mode.
            if (lvDown_edit.getText().toString().equals(getString(R.string.editor))) {
                lvDown_edit.setText(getString(R.string.editor_over));
                isSelect = true;
            } else {
                lvDown_edit.setText(getString(R.string.editor));
                isSelect = false;
            }
            // Index 0 must hold PersonalCacheOverCourseFgmt and index 1 PersonalCacheLoadFgmt, as
            // set in initFragment, or the casts throw ClassCastException. Only the fragment on the
            // visible page receives the new mode.
            if (fragmentArrayList != null && fragmentArrayList.size() != 0) {
                if (mViewPager.getCurrentItem() == 0) {
                    PersonalCacheOverCourseFgmt fgmt1 = (PersonalCacheOverCourseFgmt) fragmentArrayList.get(0);
                    fgmt1.loadPerview(isSelect);
                } else if (mViewPager.getCurrentItem() == 1) {
                    PersonalCacheLoadFgmt fragment = (PersonalCacheLoadFgmt) fragmentArrayList.get(1);
                    fragment.loadPerview(isSelect);
                }
            }
        }
    }

    /**
     * Puts the button back to the editor label and leaves edit mode. It does nothing if called
     * before initTextView has found the button.
     */
    public void initEdit() {
        if (lvDown_edit != null) {
            lvDown_edit.setText(getString(R.string.editor));
            isSelect = false;
        }
    }

    private void initTextView() {
        lvDown_edit = findViewById(R.id.lvDown_edit_delete);
        lvDown_back = findViewById(R.id.lvDown_back_download);
        pictureTextView = findViewById(R.id.picture_text);
        movieTextView = findViewById(R.id.movie_text);
        offlieSdsize = findViewById(R.id.offlie_sdsize);
        cacheTablayout = findViewById(R.id.cache_tablayout);
        lvDown_back.setOnClickListener(this);
        pictureTextView.setOnClickListener(new MyOnClickListener(0));
        movieTextView.setOnClickListener(new MyOnClickListener(1));
        // Used space is total minus available internal storage. For example, 64 GB total and 20 GB
        // available shows 44 GB used and 20 GB idle, each value formatted by
        // Calculatespace.FormatSize.
        offlieSdsize.setText(getString(R.string.cache_ram_used) + Calculatespace.FormatSize(this, Calculatespace.getTotalInternalMemorySize() - Calculatespace.getAvailableInternalMemorySize()) + getString(R.string.cache_ram_idle) + Calculatespace.FormatSize(this, Calculatespace.getAvailableInternalMemorySize()));
        // Opens the handle created in initData, which is why dbManager must be assigned before
        // initTextView runs.
        dbManager.Open();

        lvDown_edit.setText(getString(R.string.editor));
        lvDown_edit.setOnClickListener(this);
    }

    /**
     * 视图分页
     */
    private void initViewPager() {
        mViewPager = findViewById(R.id.vPager);
        // The adapter receives tabNames and fragmentArrayList, which initFragment fills in
        // matching order.
        VideoTabViewPagerAdt tadapter = new VideoTabViewPagerAdt(fragmentManager, tabNames, fragmentArrayList);
        mViewPager.setAdapter(tadapter);
        cacheTablayout.setNeedSwitchAnimation(true);
        cacheTablayout.setIndicatorWidthWrapContent(true);
        cacheTablayout.setupWithViewPager(mViewPager);
    }

    /**
     * 初始化动画
     */
    private void InitImageView() {
        cursor = findViewById(R.id.cursor);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080-pixel-wide screen gives 1080 / 7 = 154 pixels, because integer
        // division drops the remainder.
        bmpW = dm.widthPixels / 7;// 屏幕宽度的七分之一
        setBmpW(cursor, bmpW);
    }

    /**
     * 频道切换监听
     */
    public class MyOnClickListener implements View.OnClickListener {
        /**
         * Page this listener selects: 0 for pictureTextView, 1 for movieTextView.
         */
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }


        @Override
        public void onClick(View v) {
            mViewPager.setCurrentItem(index);
        }
    }


    private void initFragment() {
        // Names and fragments are added in the same order, so page 0 is the over-course fragment
        // and page 1 the load fragment, which the casts in onClick depend on.
        tabNames = new ArrayList<>();
        tabNames.add(getString(R.string.cache_file_over));
        tabNames.add(getString(R.string.cache_down_load));
        fragmentArrayList = new ArrayList<>();
        PersonalCacheOverCourseFgmt personalcacheOverfrg = new PersonalCacheOverCourseFgmt();
        PersonalCacheLoadFgmt personalcacheLoadfrg = new PersonalCacheLoadFgmt();

        fragmentArrayList.add(personalcacheOverfrg);
        fragmentArrayList.add(personalcacheLoadfrg);
        fragmentManager = getSupportFragmentManager();
    }

    private void setBmpW(ImageView img, int width) {
        ViewGroup.LayoutParams para;
        para = img.getLayoutParams();
        para.width = width;
        // The height is a fixed 3 raw pixels, not dp, so the line looks thinner on denser screens.
        para.height = 3;
        img.setLayoutParams(para);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
