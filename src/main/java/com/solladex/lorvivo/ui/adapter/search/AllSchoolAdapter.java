/*
 * Binds each school entry to a list row: a logo or placeholder, the name, two major counts, an
 * applicant count shortened above ten thousand, and a recommend badge. Two tap areas open
 * CommonX5WebActivity. The first tap area needs a cached intention and sends the user to
 * CitySelectActivity when there is none. The second builds its URL from a stored city id and
 * ignores the row's item.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.solladex.lorvivo.entity.search.HotSchoolBean;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class AllSchoolAdapter extends BaseRecycleNewAdapter<HotSchoolBean.ListBean> {
    public AllSchoolAdapter(int layoutResId, List<HotSchoolBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSchoolBean.ListBean item) {
      ImageView itemImgSchool =  helper.getView(R.id.item_img_school);
        // An empty logo URL falls back to a local drawable, so a recycled row never keeps the
        // previous item's logo.
        if(!StringUtils.isEmpty(item.getLogoUrl())){
            GlideUtils.loadImage(mContext,item.getLogoUrl(),itemImgSchool);
        }else {
            itemImgSchool.setImageResource(R.drawable.ic_nodata_school_two);
        }
            helper.setText(R.id.item_tv_school_name,item.getSchool_major());
            helper.setText(R.id.item_tv_nums_one,item.getJunior_num()+"个专业");
            helper.setText(R.id.item_tv_nums_two,item.getCollege_num()+"个专业");
        // The test is strict, so exactly 10000 takes the plain branch. For 12345, 12345/10000.0 =
        // 1.2345, which rounds HALF_UP at one decimal to 1.2 and shows as "报考数：1.2W".
        if(item.getNumber_of_applicants()>10000){
            helper.setText(R.id.item_tv_nums_third,"报考数："+ BigDecimal.valueOf(item.getNumber_of_applicants()/10000.0).setScale(1, RoundingMode.HALF_UP)+"W");
        }else {
            helper.setText(R.id.item_tv_nums_third,"报考数："+item.getNumber_of_applicants());
        }
        // The badge shows only when the flag is exactly 1. Both branches set visibility, so a
        // recycled row never keeps a stale badge.
        if(item.getIs_recommend()==1) {
            helper.getView(R.id.item_school_recommend).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.item_school_recommend).setVisibility(View.GONE);
        }
        helper.getView(R.id.item_ll_constitution).setOnClickListener(v -> {
            // The intention is read at click time, not bind time, so a change made after the row
            // was bound is still used.
            IntentionBean intention = ACacheUtil.instance.getIntention();
            // With no cached intention, the user goes to the city selector (personal_type 5,
            // editIntention false), and the return stops the web page from opening with null ids.
            if (intention == null) {
                //跳转到修改意向页面
                mContext.startActivity(new Intent(mContext, CitySelectActivity.class)
                        .putExtra("personal_type", 5).putExtra("editIntention", false));
                return;
            }
            // The URL is the string resource with the item id appended directly, followed by
            // province, arrangement (sent as courseAttrId) and major ids from the intention.
            mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                    .putExtra("Url", mContext.getString(R.string.home_search_school_url) + item.getId() + "&provinceId=" + intention.getProvince_id() + "&courseAttrId="+intention.getArrangement_id()+"&majorId="+intention.getMajorId())
                    .putExtra("Title", item.getSchool_major())
                    .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                    .putExtra("ShareTle", "热门院校")
            );
        });
        helper.getView(R.id.item_ll_apply).setOnClickListener(v -> {
            // The URL appends the city id read from shared preferences under "selectedcityId".
            // Every row opens the same page.
            mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                    .putExtra("Url", mContext.getString(R.string.process_condition_url) + SharedPreferencesUtil.getCityID(mContext, "selectedcityId"))
                    .putExtra("Title", mContext.getString(R.string.index_course_process_condition_title))
                    .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                    .putExtra("ShareTle", mContext.getString(R.string.index_course_process_condition_title))
            );
        });
    }
}
