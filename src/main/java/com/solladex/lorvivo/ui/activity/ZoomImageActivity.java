/*
 * Shows a full-screen pager of images passed in the intent, opened at a given position and paired
 * with a dot indicator. The images are either local resource ids or image URLs. Tapping an image,
 * which the adapter reports through its callback, or pressing back closes the screen with a fade.
 */
package com.solladex.lorvivo.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.ui.adapter.home.ImagePagerAdapter;
import com.solladex.lorvivo.widget.indicator.CirclePageIndicator;
import com.solladex.lorvivo.widget.viewpage.FixedViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片大图显示
 */
public class ZoomImageActivity extends BaseActivity {
    private int currentPostion = -1;
    private List<String> imageData = new ArrayList<>();
    private List<Integer> localData = new ArrayList<>();

    @BindView(R.id.zoom_image_viewpager)
    FixedViewPager mViewPager;
    @BindView(R.id.zoom_image_indicator)
    CirclePageIndicator indicator;


    private ImagePagerAdapter pagerAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Extra keys must match the callers' keys exactly, including "currentPostion"; a missing
        // position defaults to 0.
        this.currentPostion = getIntent().getIntExtra("currentPostion", 0);
        this.imageData = getIntent().getStringArrayListExtra("imageData");
        this.localData = getIntent().getIntegerArrayListExtra("localData");
        // Local ids take priority: if both lists are sent only localData is shown, and if neither
        // is sent the adapter gets a null URL list.
        if (this.localData != null)
            this.pagerAdapter = new ImagePagerAdapter(this, null, localData);
        else
            this.pagerAdapter = new ImagePagerAdapter(this, imageData, null);
        mViewPager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the requested page without a scroll animation.
        this.mViewPager.setCurrentItem(currentPostion, false);
        // Runs when the adapter signals a close, and uses the same fade animation pair as the back
        // key.
        pagerAdapter.setCallBack(() -> {
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
            ZoomImageActivity.this.finish();
        });
        indicator.setViewPager(this.mViewPager);
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_zoom_image;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        }
        // After finish() the back key still falls through to the superclass, so its default
        // handling also runs.
        return super.onKeyDown(keyCode, event);
    }
}
