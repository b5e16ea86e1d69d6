/*
 * Shows company photos as grid cells and opens a full-screen viewer when one is tapped. Each
 * cell's height is set to the width given by the parent, and its image is loaded from a fixed URL
 * prefix plus the item's link. A tap rebuilds the full URL list from every item, then starts
 * ZoomImageActivity at the tapped index with a fade transition.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.ZoomImageActivity;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyPhotosBean;
import com.taltevan.util.image.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CompanyPhotoAdapter extends BaseRecycleAdapter<CompanyPhotosBean> {

    private int photoWidth;

    public CompanyPhotoAdapter(@Nullable List<CompanyPhotosBean> data, int photoWidth) {
        super(R.layout.company_photo_item, data);
        this.photoWidth = photoWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyPhotosBean item) {
        ImageView imageView = helper.getView(R.id.item_img_photo);
        // This cast only works when the ImageView is the root of company_photo_item, because only
        // then does its parent RecyclerView with a GridLayoutManager give it
        // GridLayoutManager.LayoutParams.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) imageView.getLayoutParams();
        params.height = photoWidth;
        imageView.setLayoutParams(params);

        GlideUtils.loadImage(mContext, "http://static.example/" + item.getImgLink(), imageView);
        // The position is read when the tap happens, not when the row is bound, so it matches the
        // current layout.
        imageView.setOnClickListener(v -> startBigPhoto(helper.getLayoutPosition()));
    }

    /**
     * 查看大图
     */
    private void startBigPhoto(int position) {
        // The list uses the same prefix as convert, and it is in data order, so the viewer index
        // matches the tapped cell.
        List<String> imageList = new ArrayList<>();
        for (CompanyPhotosBean data : getData()) {
            imageList.add("http://static.example/" + data.getImgLink());
        }

        Intent intent = new Intent(mContext, ZoomImageActivity.class);
        intent.putExtra("currentPostion", position);
        // The cast succeeds because imageList was created as an ArrayList.
        intent.putStringArrayListExtra("imageData", (ArrayList<String>) imageList);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
