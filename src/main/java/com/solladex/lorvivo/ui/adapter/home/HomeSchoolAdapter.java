/*
 * Binds each hot-school item to a list row showing the school name, two major counts and a logo
 * (or a fallback drawable), and makes the row clickable to open that school's detail page. The
 * click path first reads the cached intention. Without one, the user is sent to city selection.
 * With one, a web page URL is built from the school id plus the cached province, course-attribute
 * and major ids.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.solladex.lorvivo.entity.home.HomeHotSchoolBean;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.List;

public class HomeSchoolAdapter extends BaseRecycleNewAdapter<HomeHotSchoolBean> {
    public HomeSchoolAdapter(int layoutResId, List<HomeHotSchoolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeHotSchoolBean item) {
        RelativeLayout itemRtv = helper.getView(R.id.rl_view);
        TextView tvSchoolName = helper.getView(R.id.item_tv_school_name);
        TextView tvOne = helper.getView(R.id.item_tv_nums_one);
        TextView tvTwo = helper.getView(R.id.item_tv_nums_two);
        ImageView imageView = helper.getView(R.id.item_img_school);
        tvSchoolName.setText(item.getSchool_major());
        // An empty groupingA shows "0", so a missing value reads as zero majors rather than a
        // blank; the next line treats groupingB the same way.
        tvOne.setText((StringUtils.isEmpty(item.getGroupingA()) ? "0" : item.getGroupingA()) + "个专业");
        tvTwo.setText((StringUtils.isEmpty(item.getGroupingB()) ? "0" : item.getGroupingB()) + "个专业");

        if (!StringUtils.isEmpty(item.getLogoUrl())) {
            GlideUtils.loadImage(mContext, item.getLogoUrl(), imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_nodata_school_two);
        }
        // The listener captures the final item of this bind, so each row opens its own school even
        // after views are recycled.
        itemRtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSchoolDetail(item);
            }
        });

    }

    //跳转到学校Detail
    private void goSchoolDetail(HomeHotSchoolBean item) {
        // The click event is recorded before the intention check, so it is counted even when the
        // user is redirected to city selection.
        UmengStatisticsUtils.pushClickEvent("HOME_SCHOOL_LIST");
        IntentionBean obj = ACacheUtil.instance.getIntention();
        // With no cached intention there are no province, course-attribute or major ids for the
        // URL, so city selection opens with personal_type 5 and editIntention false, and no detail
        // page is shown.
        if (obj == null) {
            mContext.startActivity(new Intent(mContext, CitySelectActivity.class).putExtra("personal_type", 5).putExtra("editIntention", false));
            return;
        }
        // The school id is appended directly to the string resource and the other ids follow as
        // "&name=value" pairs, so the resource must end exactly where the id value belongs.
        mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                .putExtra("Url", mContext.getString(R.string.home_search_school_url) + item.getId()
                        + "&provinceId=" + obj.getProvince_id()
                        + "&courseAttrId=" + obj.getArrangement_id()
                        + "&majorId=" + obj.getMajorId())
                .putExtra("Title", item.getSchool_major())
                .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                .putExtra("ShareTle", "热门院校"));
    }
}
