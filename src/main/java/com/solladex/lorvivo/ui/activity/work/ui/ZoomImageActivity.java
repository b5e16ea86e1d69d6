/*
 * Shows a set of images in a swipeable full-screen pager. The intent supplies a start index and
 * one of two lists: "localData", a list of integers, or "imageData", a list of image strings. The
 * chosen list goes to an ImagePagerAdapter, and the pager opens on the requested page. Both the
 * adapter's callback and the back key finish the activity with a fade transition. No presenter is
 * created.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.base.BasePresenter;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.ImagePagerAdapter;
import com.solladex.lorvivo.widget.indicator.CirclePageIndicator;
import com.solladex.lorvivo.widget.viewpage.FixedViewPager;

import java.util.ArrayList;
import java.util.List;

public class ZoomImageActivity extends BaseEmploymentActivity {

    @BindView(R.id.zoom_image_viewpager)
    FixedViewPager mViewPager;
    @BindView(R.id.zoom_image_indicator)
    CirclePageIndicator indicator;

    private int currentPostion = -1;
    private ImagePagerAdapter pagerAdapter;

    private List<String> imageData = new ArrayList<>();
    private List<Integer> localData = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Falls back to page 0 when the caller sends no "currentPostion" extra, as the String-list
        // launch in CompanyPhotoAdapter passes it explicitly.
        currentPostion = getIntent().getIntExtra("currentPostion", 0);
        imageData = getIntent().getStringArrayListExtra("imageData");
        localData = getIntent().getIntegerArrayListExtra("localData");

        // If both extras are present, the integer list wins and the string list is ignored.
        // Otherwise the adapter gets imageData, which may itself be null.
        if (localData != null) {
            pagerAdapter = new ImagePagerAdapter(this, null, localData);
        } else {
            pagerAdapter = new ImagePagerAdapter(this, imageData, null);
        }
        mViewPager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the start page without a scroll animation from page 0.
        mViewPager.setCurrentItem(currentPostion, false);

        // The adapter calls this back to close the viewer, so the fade is applied on that path
        // too, not just on the back key.
        pagerAdapter.setCallBack(() -> {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        });

        indicator.setViewPager(mViewPager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        // The event still goes to the superclass, so its own back handling runs after finish().
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getResViewId() {
        return R.layout.zoom_image_activity;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


}
