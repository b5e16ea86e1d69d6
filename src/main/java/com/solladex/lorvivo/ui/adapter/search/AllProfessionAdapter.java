/*
 * Binds hot-major rows: a badge showing the first character of the major name on one of four
 * rotating background colors, the name, and two detail fields. Tapping the main area opens
 * CommonX5WebActivity with a URL built from the item id and the cached intention's province,
 * arrangement and major ids. If no intention is cached, that tap opens CitySelectActivity instead.
 * Tapping the apply area opens a web page keyed by the city id stored in shared preferences.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.content.Intent;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.solladex.lorvivo.entity.search.HotSchoolBean;
import com.solladex.lorvivo.ui.activity.home.city.CitySelectActivity;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.ruffian.library.RTextView;

import java.util.List;

public class AllProfessionAdapter extends BaseRecycleNewAdapter<HotSchoolBean.ListBean> {

    public AllProfessionAdapter(int layoutResId, List<HotSchoolBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSchoolBean.ListBean item) {
        RTextView textView = helper.getView(R.id.item_rtv_img_profession);
        // charAt(0) requires a non-empty major name; an empty string throws
        // StringIndexOutOfBoundsException.
        textView.setText(item.getSchool_major().charAt(0) + "");
        changHeadText(textView, helper.getLayoutPosition());
        helper.setText(R.id.item_tv_profession_name, item.getSchool_major());
        helper.setText(R.id.item_tv_nums_one, item.getMajor_limit());
        helper.setText(R.id.item_tv_nums_two, item.getMajor_type());
        helper.getView(R.id.item_ll_constitution).setOnClickListener(v -> {
            // The intention is read at tap time, so one saved after binding is used on the next
            // tap.
            IntentionBean intention = ACacheUtil.instance.getIntention();
            if (intention == null) {
                // The extras personal_type 5 and editIntention false are passed to the selection
                // screen unchanged.
                mContext.startActivity(new Intent(mContext, CitySelectActivity.class).putExtra("personal_type", 5).putExtra("editIntention", false));
            } else {
                // The URL is the string resource followed by the item id and the three intention
                // parameters, so id 12 with province 3, arrangement 1 and major 7 gives base +
                // "12&provinceId=3&courseAttrId=1&majorId=7".
                mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class).putExtra("Url", mContext.getString(R.string.home_search_prefession_url) + item.getId()
                        + "&provinceId=" + intention.getProvince_id() + "&courseAttrId=" + intention.getArrangement_id()
                        + "&majorId=" + intention.getMajorId()).putExtra("Title", item.getSchool_major())
                        .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", "推荐专业"));
            }
        });
        // The city id is read under the key "selectedcityId" on each tap and appended directly to
        // the URL string resource.
        helper.getView(R.id.item_ll_apply).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                .putExtra("Url", mContext.getString(R.string.process_condition_url) + SharedPreferencesUtil.getCityID(mContext, "selectedcityId"))
                .putExtra("Title", mContext.getString(R.string.index_course_process_condition_title))
                .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                .putExtra("ShareTle", mContext.getString(R.string.index_course_process_condition_title))));
    }


    private void changHeadText(RTextView item_rtv_img_profession, int layoutPosition) {
        // The position modulo 4 picks the color, so rows 0, 4 and 8 share #ABBFD6 and row 5 gets
        // #86B398.
        switch (layoutPosition % 4) {
            case 0:
                item_rtv_img_profession.setBackgroundColorNormal(Color.parseColor("#ABBFD6"));
                break;
            case 1:
                item_rtv_img_profession.setBackgroundColorNormal(Color.parseColor("#86B398"));
                break;
            case 2:
                item_rtv_img_profession.setBackgroundColorNormal(Color.parseColor("#E9BAC0"));
                break;
            case 3:
                item_rtv_img_profession.setBackgroundColorNormal(Color.parseColor("#DFC693"));
                break;
        }
    }
}
