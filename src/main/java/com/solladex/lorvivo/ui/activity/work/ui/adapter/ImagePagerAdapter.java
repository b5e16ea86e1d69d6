/*
 * Pages through images in a ViewPager, one zoomable PhotoView per page, loaded by Glide from
 * either a list of string sources or a list of integer sources. The constructor fixes a type flag
 * that decides which list instantiateItem reads, while getCount counts whichever list is non-null,
 * preferring the string list. Pages are added to the container on instantiation and removed on
 * destroy, and the page view itself is the key object. Each page forwards taps to the one optional
 * callback set through setCallBack.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * 0 selects the string list and 1 the integer list; 1 is chosen only when the string list is
     * null and the integer list is not, and every other combination yields 0.
     */
    private final int type;
    private List<Integer> localData;
    private List<String> data;
    private Context mContext;

    public ImagePagerAdapter(Context mContext, List<String> data, List<Integer> localData) {

        this.mContext = mContext;
        if (data != null && localData == null) {
            type = 0;
        } else if (data == null && localData != null) {
            type = 1;
        } else {
            type = 0;
        }
        this.data = data;
        this.localData = localData;

    }

    @Override
    public int getCount() {
        return data != null ? data.size() : localData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the PhotoView itself, so an identity comparison is enough to
        // match a page to its view.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        if (type == 0) {
            Glide.with(mContext).load(data.get(position)).into(photoView);
        } else {
            Glide.with(mContext).load(localData.get(position)).into(photoView);
        }

        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets the pager run without setCallBack ever being called.
                if (callBack != null) {
                    callBack.onItemClick();
                }
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setCallBack(onCallBack callBack) {
        this.callBack = callBack;
    }

    private onCallBack callBack;

    public interface onCallBack {
        void onItemClick();
    }
}
