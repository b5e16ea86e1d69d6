/*
 * An image carousel built in code: a ViewPager filling the frame with a row of indicator dots laid
 * over its bottom edge. Callers chain initImageBanner and the add* setters, then call
 * finishConfig, which installs the adapter, builds one dot per image and starts the auto-advance
 * timer. ImageAdapter reads images, roundCorners and listener when each page is created, and
 * updatePoints keeps the dots in step with the selected page. The timer runs on the main looper
 * and is cancelled when the view leaves the window.
 */
package com.solladex.lorvivo.widget.viewpage;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：initImageBanner 传入图片资源，链式设置页间距、圆点位置、圆角，finishConfig 后开始显示（可自动轮播）
 */
public class BannerViewPager extends FrameLayout {

    public interface OnBannerListener {
        void onBannerClick(int position);
    }

    /**
     * Delay in milliseconds between automatic page advances, and before the first one.
     */
    private static final long LOOP_DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float density;
    private List<Integer> images = new ArrayList<>();
    private boolean autoLoop;
    private int roundCorners;
    private OnBannerListener listener;

    /**
     * Advances one page and re-posts itself; with 3 images on page 2, (2 + 1) % 3 = 0, so it
     * scrolls back to the first page. With one image or none it does not re-post, so the loop
     * stops.
     */
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
                handler.postDelayed(this, LOOP_DELAY);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cached once so that dp can turn every dp argument into pixels without looking up the
        // display metrics again.
        density = getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        // Without this, the side padding set by addPageMargin would clip the neighbouring pages
        // instead of showing them.
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        pointLayout.setGravity(Gravity.CENTER);
        // Bottom gravity with full width puts the centred dot row over the lower edge of the
        // pager.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(pointLayout, lp);
    }

    /**
     * Only stores the list and the flag; nothing is shown or timed until finishConfig runs.
     */
    public BannerViewPager initImageBanner(List<Integer> images, boolean autoLoop) {
        this.images = images;
        this.autoLoop = autoLoop;
        return this;
    }

    /**
     * @param pageMarginDp 页间距（负数时相邻页重叠）
     * @param sidePaddingDp 两侧露出相邻页的宽度
     */
    public BannerViewPager addPageMargin(int pageMarginDp, int sidePaddingDp) {
        viewPager.setPageMargin(dp(pageMarginDp));
        int side = dp(sidePaddingDp);
        // The same padding on both sides keeps the current page centred with an equal strip of
        // each neighbour visible.
        viewPager.setPadding(side, 0, side, 0);
        return this;
    }

    /**
     * The cast holds because the constructor added pointLayout with FrameLayout layout params.
     */
    public BannerViewPager addPointBottom(int bottomDp) {
        ((LayoutParams) pointLayout.getLayoutParams()).bottomMargin = dp(bottomDp);
        return this;
    }

    public BannerViewPager addRoundCorners(int cornersDp) {
        // A value of 0 dp leaves the corners square, since ImageAdapter only clips when
        // roundCorners is above 0.
        roundCorners = dp(cornersDp);
        return this;
    }

    /**
     * Must run after initImageBanner: the number of dots is fixed here from images.size(), and
     * with an empty list the pager has no pages and no dots.
     */
    public BannerViewPager finishConfig() {
        viewPager.setAdapter(new ImageAdapter());
        pointLayout.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            pointLayout.addView(point, lp);
        }
        // The pager starts on page 0, so the first dot is marked before any page-change event
        // arrives.
        updatePoints(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
        // Removing a pending loopTask first means that calling finishConfig again never leaves two
        // timers advancing the pages.
        handler.removeCallbacks(loopTask);
        if (autoLoop) {
            handler.postDelayed(loopTask, LOOP_DELAY);
        }
        return this;
    }

    public BannerViewPager addBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    private void updatePoints(int selected) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            // The selected dot is opaque white; every other dot is white at about half opacity.
            pointLayout.getChildAt(i).setBackgroundColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    private int dp(int value) {
        // Truncates toward zero: with density 2.75, dp(6) gives 16.5 and returns 16.
        return (int) (value * density);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the auto-advance so the handler no longer runs loopTask for a view that is off
        // screen.
        handler.removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }

    /**
     * Builds a fresh ImageView for each page the pager asks for and removes it again in
     * destroyItem.
     */
    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(images.get(position));
            if (roundCorners > 0) {
                imageView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // The outline is read from the view's size whenever it is queried, so the
                        // rounded rectangle follows the laid-out size of the page.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorners);
                    }
                });
                imageView.setClipToOutline(true);
            }
            // The listener is read at click time, so one set by addBannerListener after the pages
            // exist is still called, with the page index that was captured here.
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
