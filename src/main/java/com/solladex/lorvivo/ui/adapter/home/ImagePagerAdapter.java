/*
 * Pages through images as zoomable PhotoViews, taken either from URL strings or from local
 * resource ids, and reports any tap to an optional callback. The constructor picks the source
 * once, and each page's view doubles as its key object: it is added on instantiate and removed on
 * destroy.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<Integer> localData;
    private List<String> data;

    private final int type;//0 网络 1：本地

    private onCallBack callBack;

    /**
     * type becomes 1 only when the string list is null and the local list is not; when both are
     * given, the strings win.
     */
    public ImagePagerAdapter(Context context, List<String> data, List<Integer> localData) {
        this.mContext = context;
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

    public void setCallBack(onCallBack callBack) {
        this.callBack = callBack;
    }

    public interface onCallBack {
        void onItemClick();
    }

    @Override
    public int getCount() {
        // The string list takes precedence whenever it is non-null, matching the source the
        // constructor chose through type.
        if (data != null) {
            return data.size();
        }
        return localData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        if (type == 0)
            Glide.with(mContext).load(data.get(position)).into(photoView);
        else
            Glide.with(mContext).load(localData.get(position)).into(photoView);
        container.addView(photoView);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional and may be set after pages exist, so taps before
                // setCallBack are ignored.
                if (callBack != null) {
                    callBack.onItemClick();
                }
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, since the key object is that view.
        container.removeView((View) object);
    }
}
