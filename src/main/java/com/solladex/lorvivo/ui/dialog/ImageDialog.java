/*
 * Full-screen image viewer: every given file path becomes a PicImageView page in a ViewPager, with
 * a page counter made of two text views. Each image is decoded at a reduced size close to the
 * screen size, and missing or undecodable files show an error drawable. Display goes through an
 * inner PopupWindow centered over the anchor, and dismiss and the close button both act on that
 * inner window.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.imgview.PicImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageDialog extends PopupWindow implements View.OnClickListener {
    Activity mcontext;
    /**
     * Created lazily by the first initListViews call, so it stays null when there are no paths.
     */
    private ArrayList<View> listViews = null;
    public int max;
    private ViewPager pager;
    private MyPageAdapter adapter;
    TextView photo_num;
    TextView photo_page;
    View photo_relativeLayout;
    PopupWindow dialog;
    TextView photo_close;
    /**
     * Holds only the most recently built page view.
     */
    private PicImageView img;
    public List<String> bmp = new ArrayList<String>();

    public ImageDialog(Activity activity, List<String> imgstrlist) {
        this.mcontext = activity;
        this.bmp = imgstrlist;
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_picimg, null);
        photo_relativeLayout = view.findViewById(R.id.photo_relativeLayout);
        photo_num = view.findViewById(R.id.photo_num);
        photo_page = view.findViewById(R.id.photo_thispage);
        pager = view.findViewById(R.id.viewpager);
        photo_close = view.findViewById(R.id.photo_close);
        // Pages, adapter and counter are set up only for a non-empty list; with a null or empty
        // list the pager has no adapter.
        if (bmp != null && bmp.size() != 0) {
            for (int i = 0; i < bmp.size(); i++) {
                initListViews(bmp.get(i), i);
            }
            pager.addOnPageChangeListener(pageChangeListener);
            adapter = new MyPageAdapter(listViews);
            pager.setAdapter(adapter);
            // The total and the current page use separate views. For example, with three paths
            // photo_num shows "/3" and photo_page shows "1".
            photo_num.setText("/" + bmp.size());
            photo_page.setText("1");
            photo_page.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    // Touching the counter lets the parent intercept touch events again; returning
                    // false leaves the event unconsumed.
                    photo_page.getParent().requestDisallowInterceptTouchEvent(
                            false);
                    return false;
                }
            });
        }
        dialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setAnimationStyle(R.style.Imagedialog);
        ColorDrawable dw = new ColorDrawable(activity.getResources().getColor(
                R.color.translucence));
        dialog.setBackgroundDrawable(dw);
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // By this point the inner window is no longer showing, so this dismiss() call does
                // nothing.
                dismiss();
            }
        });
        photo_close.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        dialog.setOutsideTouchable(true);
        dialog.setFocusable(true);
        dialog.setTouchable(true);
        // Full-screen and centered; focusable with outside touch, so a touch outside or back
        // closes it.
        dialog.showAtLocation(anchor, Gravity.CENTER, 0, 0);

        dialog.update();
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_close:
                dismiss();
                break;
        }
    }

    /**
     * Downsamples in two passes: the first decode reads only the bounds, then inSampleSize doubles
     * while halving again still leaves both sides at least the screen size. For example, a
     * 4320x7680 image on a 1080x1920 screen checks 2 (2160x3840, fits), 4 (1080x1920, fits) and 8
     * (540 is too small), so it decodes at 4.
     */
    private void initListViews(String path, int i) {

        if (listViews == null)
            listViews = new ArrayList<View>();
        Bitmap bm = null;
        img = new PicImageView(mcontext);// 构造imageview
        File file = new File(path);
        if (file.exists())// 如果存在本地 则加载
        {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            int reqW = mcontext.getResources().getDisplayMetrics().widthPixels;
            int reqH = mcontext.getResources().getDisplayMetrics().heightPixels;
            opts.inSampleSize = 1;
            while (opts.outWidth / (opts.inSampleSize * 2) >= reqW
                    && opts.outHeight / (opts.inSampleSize * 2) >= reqH)
                opts.inSampleSize *= 2;
            opts.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(path, opts);
        }
        // A missing file or a failed decode (null bitmap) shows app_error instead.
        if (bm != null)
            img.setImageBitmap(bm);
        else
            img.setImageResource(R.drawable.app_error);
        // The view id is the page index.
        img.setId(i);
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listViews.add(img);// 添加view
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int arg0) {
            // Converts the 0-based page index to the 1-based number shown in the counter.
            photo_page.setText((arg0 + 1) + "");
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    };// 页卡切换监听

    /**
     * Serves the prebuilt page views. The count is cached when the list is set, and positions are
     * reduced modulo that count.
     */
    class MyPageAdapter extends PagerAdapter {
        private ArrayList<View> listViews;

        private int size;

        public MyPageAdapter(ArrayList<View> listViews) {// 构造函数,初始化
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public void setListViews(ArrayList<View> listViews) {// 用来设置数据
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public int getCount() {// 返回数量
            return size;
        }

        public void destroyItem(View arg0, int arg1, Object arg2) {// 销毁view对象
            ((ViewPager) arg0).removeView(listViews.get(arg1 % size));
        }

        public void finishUpdate(View arg0) {
        }

        /**
         * Inserts the view at index 0. Any exception from addView, such as a view that already has
         * a parent, is ignored, and the same view is still returned.
         */
        public Object instantiateItem(View arg0, int arg1) {// 返回view对象
            try {
                ((ViewPager) arg0).addView(listViews.get(arg1 % size), 0);

            } catch (Exception e) {
            }
            return listViews.get(arg1 % size);

        }

        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page after a data change.
            return POSITION_NONE;
        }

        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is the view itself, so identity comparison is enough.
            return arg0 == arg1;
        }
    }

    public interface TureListener {
        void OnisSubmit();
    }

    TureListener tlsListener;

}
