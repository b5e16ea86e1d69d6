/*
 * Binds JobPositionInfo entries into job-listing rows: badges for the new, urgent and VIP flags,
 * then name, salary, description, company, match percentage, the recruiter line and a tag cloud of
 * welfare items. The two constructors differ only in layout. The list constructor uses the
 * standard item layout, and the no-argument one uses the recommended-item layout with no initial
 * data, so both layouts need every view id that convert looks up. Any exception during binding is
 * caught and logged, which leaves that row partly filled instead of stopping the list.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.util.common.MyUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.widget.CircleImageView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class JobPositionRvAdapter extends BaseRecycleAdapter<JobPositionInfo> {

    public JobPositionRvAdapter(@Nullable List<JobPositionInfo> data) {
        super(R.layout.job_position_item, data);

    }

    public JobPositionRvAdapter() {
        super(R.layout.recommend_job_position_item, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, JobPositionInfo item) {
        // A null field, such as a null welfare list reaching size(), lands in the catch below and
        // is only logged, so the remaining views of this row stay unbound.
        try {

            TextView posityName = helper.getView(R.id.item_position_name);
            TextView desc = helper.getView(R.id.item_position_desc);
            TextView salaryRange = helper.getView(R.id.item_position_salary);
            RTextView match = helper.getView(R.id.item_position_matching);
            CircleImageView imageView = helper.getView(R.id.item_position_logo);
            TextView company = helper.getView(R.id.item_position_company);
            TagFlowLayout tagFlowLayout = helper.getView(R.id.item_position_tags);
            RTextView jgs = helper.getView(R.id.item_position_isurge);
            RTextView news = helper.getView(R.id.item_position_isnew);
            TextView vip = helper.getView(R.id.item_position_vip);
            //是新
            if (item.getIsNew() == 1) {
                news.setVisibility(View.VISIBLE);
            } else {
                news.setVisibility(View.GONE);
            }
            //是急
            if (item.getRecruitmentState() == 1) {
                jgs.setVisibility(View.VISIBLE);
            } else {
                jgs.setVisibility(View.GONE);
            }
            //是vip
            if (item.getIsVip() == 1) {
                vip.setVisibility(View.VISIBLE);
            } else {
                vip.setVisibility(View.GONE);
            }
            posityName.setText(item.getJobsName());
            salaryRange.setText(item.getSalaryValue());
            MyUtils.setDescInfo(desc, item);
            company.setText(item.getCompanyName());
            // An adapter degree of 85 is shown as the match label followed by "85%".
            match.setText("匹配度" + item.getAdapterDegree() + "%");
            // With no position name, the recruiter line is only the user name. Otherwise the user
            // name and position are joined by a middle dot, as in "Name·Manager".
            if (StringUtils.isEmpty(item.getPositionName())) {
                helper.setText(R.id.item_user_name, item.getSysUserName());
            } else {
                helper.setText(R.id.item_user_name, item.getSysUserName() + "·" + item.getPositionName());
            }

            List<JobPositionInfo.WelfareInfo> welfareInfoList = new ArrayList<>();
            // More than three welfare items are cut to the first three plus one placeholder tag,
            // so five items display as four tags. Three or fewer are shown as they are. The
            // sublist is copied into a new ArrayList, so adding the placeholder leaves the item's
            // own list unchanged.
            if (item.getWelfareList().size() > 3) {
                welfareInfoList = new ArrayList<>(item.getWelfareList().subList(0, 3));

                JobPositionInfo.WelfareInfo welfareInfo = new JobPositionInfo.WelfareInfo();
                welfareInfo.setWelfareName("更多");
                welfareInfoList.add(welfareInfo);
            } else {
                welfareInfoList = item.getWelfareList();
            }


            tagFlowLayout.setAdapter(new TagAdapter<JobPositionInfo.WelfareInfo>(welfareInfoList) {

                @Override
                public View getView(FlowLayout parent, int position, JobPositionInfo.WelfareInfo t) {
                    // mContext comes from the base adapter. Each tag layout is inflated without a
                    // parent, and the view handed to the flow layout is the RTextView found inside
                    // it.
                    LayoutInflater mInflater = LayoutInflater.from(mContext);
                    View view = mInflater.inflate(R.layout.job_position_tag,
                            null);
                    RTextView tv = view.findViewById(R.id.job_position_name);

                    tv.setText(t.getWelfareName() );
                    // Highlighted tags (flag 1) get normal-state colors. The others set only their
                    // unable-state colors, so in the normal state they keep the styling from the
                    // tag layout.
                    if (t.getIsHig()==1){
                        tv.setBackgroundColorNormal(Color.parseColor("#ffe8f3ff"));
                        tv.setTextColorNormal(Color.parseColor("#005BC7"));
                    }else {
                        tv.setBackgroundColorUnable(Color.parseColor("#ECECEC"));
                        tv.setTextColorUnable(Color.parseColor("#999999"));
                    }
                    return tv;
                }
            });
        } catch (Exception er) {
            er.printStackTrace();
            Log.d(TAG, "convert: " + er.toString());
        }

    }
}
