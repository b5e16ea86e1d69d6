/*
 * Full-screen pager for browsing images with a page indicator. initData reads the start position
 * and either a list of local drawable ids or a list of image URLs from the Intent, and builds the
 * adapter from one of them. It then positions the pager and attaches the indicator. The page
 * closes with a fade animation when the adapter's callback fires or when back is pressed.
 */
package com.solladex.lorvivo.ui.activity.home;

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
 * ---------------Java Class documentation-------------------
 * Description 缩放浏览图片页面的Activity类
 * ---------------Java Class documentation-------------------
 */
public class ZoomImageActivity extends BaseActivity {

    @BindView(R.id.zoom_image_viewpager)
    FixedViewPager mViewPager;
    @BindView(R.id.zoom_image_indicator)
    CirclePageIndicator indicator;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Holds -1 only until initData replaces it with the extra, which defaults to 0.
     */
    private int currentPostion = -1;
    private List<String> imageData = new ArrayList<>();//网络图片地址
    private List<Integer> localData = new ArrayList<>();//本地图片Id资源

    @Override
    protected int getResViewId() {
        return R.layout.activity_zoom_image;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        currentPostion = getIntent().getIntExtra("currentPostion", 0);
        // Both lists are replaced by the extras, so either may become null if its extra is absent.
        imageData = getIntent().getStringArrayListExtra("imageData");
        ArrayList<Integer> tempData = getIntent().getIntegerArrayListExtra("localData");
        localData = tempData;
        // When both lists are supplied, the local list wins and the URL list is ignored.
        if (tempData != null) {
            //默认为本地资源
            pagerAdapter = new ImagePagerAdapter(this, null, localData);
        } else {
            pagerAdapter = new ImagePagerAdapter(this, imageData, null);
        }
        mViewPager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the start page without a scroll animation.
        mViewPager.setCurrentItem(currentPostion, false);
        // The adapter calls this to close the viewer with the same fade used for the back key.
        pagerAdapter.setCallBack(() -> {
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
            finish();
        });
        indicator.setViewPager(mViewPager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes with a fade transition, and the event is still passed to the
                // superclass.
                finish();
                overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
