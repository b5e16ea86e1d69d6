/*
 * Lists picked LocalMedia photos in a grid whose last adapter position is always drawn as an add
 * tile rather than from its entry. Tapping that tile posts the string "selectPhoto" on the default
 * EventBus unless the limit is already reached. Each other tile loads its image from getPath and
 * has a delete button that removes the entry from mData.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonSelectPhotoFeedBackAdapter extends BaseRecycleNewAdapter<LocalMedia> {
    /**
     * Maximum number of photos, 5 unless the second constructor sets another.
     */
    private int defultPhotoNums=5;
    private int deleteDrawableId;
    private boolean isResetDeleteDrawable=false;

    public CommonSelectPhotoFeedBackAdapter(int layoutId, List<LocalMedia> list) {
        super(layoutId, list);
    }
    public CommonSelectPhotoFeedBackAdapter(int layoutId, List<LocalMedia> list,int defultPhotoNums) {
        super(layoutId, list);
        this.defultPhotoNums=defultPhotoNums;
    }


    /**
     * From now on each bind puts this drawable on the delete button.
     */
    public void  setDeleteButtonDrawable(int drawableId){
        this.deleteDrawableId=drawableId;
        isResetDeleteDrawable=true;
    }

    @Override
    protected void convert(final BaseViewHolder holder, LocalMedia localMedia) {
        ImageView imagePhoto=holder.getView(R.id.img_photo);
        ImageView imageDelete=holder.getView(R.id.img_delect);
        if(holder.getLayoutPosition()==getItemCount()-1){
            GlideUtils.loadImage(mContext,"",imagePhoto,R.drawable.bg_white_add,R.drawable.bg_white_add);
            imageDelete.setVisibility(View.GONE);
            imagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add tile itself is one of the counted items, so with a limit of 5 the
                    // toast appears when getItemCount equals 6.
                    if(getItemCount()==defultPhotoNums+1){
                        ToastUtils.showShort("您已选择"+defultPhotoNums+"张图片");
                    }else {
                        EventBus.getDefault().post("selectPhoto");
                    }
                }
            });



        }else {
            GlideUtils.loadRoundCircleImage(mContext,localMedia.getPath(),imagePhoto);
            imageDelete.setVisibility(View.VISIBLE);
            imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position when the click happens keeps it right after earlier
                    // deletions; the range notice rebinds all tiles from there to the end.
                    mData.remove(holder.getLayoutPosition());
                    notifyItemRemoved(holder.getLayoutPosition());
                    notifyItemRangeChanged(holder.getLayoutPosition(),getItemCount()-holder.getLayoutPosition());
                }
            });


            // Overwrites the add-tile listener a recycled view might still hold, so tapping a
            // photo does nothing.
            imagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
        // Only applied once setDeleteButtonDrawable has been called; until then the layout's
        // drawable is used.
        if(isResetDeleteDrawable){
            imageDelete.setImageResource(deleteDrawableId);
        }
    }
}
