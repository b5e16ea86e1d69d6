/*
 * Lists service-hall sub-entries by name and gives each of the first six rows its own start-side
 * icon, chosen by layout position.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.ServiceHallData;

import java.util.List;

public class ServiceHallAdapterNew extends BaseQuickAdapter<ServiceHallData.SubListBean, BaseViewHolder> {

    public ServiceHallAdapterNew(List<ServiceHallData.SubListBean> data) {
        super(R.layout.item_servic_hall_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceHallData.SubListBean  item) {
        helper.setText(R.id.tv_name,item.getName());
        // Icons follow the row's position, not the item: position 0 gets icon_service_hall_one,
        // and so on up to position 5 with icon_service_hall_six, while rows from 6 on fall through
        // without any icon call.
        int layoutPosition = helper.getLayoutPosition();
        switch (layoutPosition) {
            case 0:
                srcImage((TextView) helper.getView(R.id.tv_name), R.mipmap.icon_service_hall_one);
                break;
            case 1:
                srcImage((TextView) helper.getView(R.id.tv_name), R.mipmap.icon_service_hall_two);
                break;
            case 2:
                srcImage((TextView) helper.getView(R.id.tv_name), R.mipmap.icon_service_hall_three);

                break;
            case 3:
                srcImage((TextView) helper.getView(R.id.tv_name), R.mipmap.icon_service_hall_four);

                break;
            case 4:
                srcImage((TextView) helper.getView(R.id.tv_name), R.mipmap.icon_service_hall_five);

                break;
            case 5:
                srcImage((TextView) helper.getView(R.id.tv_name), R.mipmap.icon_service_hall_six);

                break;

        }

    }

    /**
     * Puts the drawable on the left of the TextView at its intrinsic size, clears the other three
     * sides to null, and leaves 20 pixels between icon and text.
     */
    private void srcImage(TextView textDrawable, int drawable) {
        textDrawable.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(drawable), null, null, null);
        textDrawable.setCompoundDrawablePadding(20);
    }
}
