/*
 * Binds daily practice entries to rows of a BaseAdapter list and opens the practice screen when a
 * row is tapped. getView reuses inflated rows through a ViewHolder kept in the view tag. It fills
 * the status, course name and participation text from each entry's AppDailyPracticeSet and hides
 * rows whose entry or set is null. Each bind installs a fresh EveryOnclick carrying that row's
 * entry, which starts QuestionChallordayZproblemAct for a result and then finishes the activity
 * held in mcontext.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.home.AppDailyPractice;
import com.solladex.lorvivo.entity.home.AppDailyPracticeSet;
import com.solladex.lorvivo.ui.activity.question.QuestionChallordayZproblemAct;
import com.solladex.lorvivo.util.anim.TouchDark;

import java.util.List;

public class EverydayListAdt extends BaseAdapter {
    private Activity mcontext;
    private LayoutInflater inflater;
    /**
     * Backing list read directly by getCount, getItem and getView; the constructor keeps the
     * caller's reference, so changes to that list appear after notifyDataSetChanged.
     */
    List<AppDailyPractice> dPractslist;

    public EverydayListAdt(Activity context, List<AppDailyPractice> dPractslist) {
        this.mcontext = context;
        this.inflater = LayoutInflater.from(context);
        this.dPractslist = dPractslist;
    }

    @Override
    public int getCount() {
        return dPractslist.size();
    }

    @Override
    public Object getItem(int position) {
        return dPractslist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * Cached child views for one inflated row, stored with setTag so recycled rows skip the
     * findViewById lookups.
     */
    public class ViewHolder {
        ImageView image;
        TextView every_item_isstate;
        TextView every_item_cname;
        TextView every_item_img;
        TextView every_item_messamgtxt;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final View v;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.everyday_item, parent, false);
            viewHolder.every_item_isstate = convertView.findViewById(R.id.every_item_isstate);

            viewHolder.every_item_cname = convertView.findViewById(R.id.every_item_cname);

            viewHolder.every_item_img = convertView.findViewById(R.id.every_item_img);

            viewHolder.every_item_messamgtxt = convertView.findViewById(R.id.every_item_messamgtxt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        v = convertView;
        // Forced visible on every bind so a recycled row never carries over a different visibility
        // for this view.
        viewHolder.every_item_img.setVisibility(View.VISIBLE);
        AppDailyPracticeSet appDailyPracticeSet = null;
        // A null entry leaves appDailyPracticeSet null and falls through to hiding the row.
        if (dPractslist.get(position) != null) {
            appDailyPracticeSet = dPractslist.get(position).getAppDailyPracticeSet();
        }
        if (appDailyPracticeSet != null) {
            // a recycled row may have been hidden for an empty item before
            v.setVisibility(View.VISIBLE);
            // The default status is the first string in the analysis color; an entry whose state
            // equals 1 overwrites both text and color with the second pair.
            viewHolder.every_item_isstate.setText(BaseApplication.getInstance().getString(R.string.question_study_everyday_again));
            viewHolder.every_item_isstate.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.personal_report_analysis));
            if (dPractslist.get(position).getState().equals(1)) {
                viewHolder.every_item_isstate.setText(BaseApplication.getInstance().getString(R.string.question_study_everyday_over));//已完成
                viewHolder.every_item_isstate.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.progress_bg_color));
            }
            viewHolder.every_item_cname.setText(appDailyPracticeSet.getSubcourseName());
            // Built by plain concatenation: for didUserNum 120 and questionNum 10 it reads 120,
            // the first string resource, 10, then the last string resource.
            viewHolder.every_item_messamgtxt.setText((appDailyPracticeSet.getDidUserNum() + BaseApplication.getInstance().getString(R.string.question_everyday_item_first) + appDailyPracticeSet.getQuestionNum() + BaseApplication.getInstance().getString(R.string.question_everyday_item_last)));
        } else {
            v.setVisibility(View.GONE);
        }
        // Both listeners are set on every bind, replacing those of the row's previous item, so a
        // recycled row always acts on its current position, hidden rows included.
        v.setOnTouchListener(new TouchDark(R.color.edu_prj_txt));
        v.setOnClickListener(new EveryOnclick(dPractslist.get(position)));
        return convertView;
    }

    /**
     * Click handler bound to the one AppDailyPractice captured when its row was bound.
     */
    public class EveryOnclick implements View.OnClickListener {
        AppDailyPractice appDailyPractice;

        public EveryOnclick(AppDailyPractice appDailyPractice) {
            this.appDailyPractice = appDailyPractice;
        }

        @Override
        public void onClick(View v) {
            Log.d("TAG", appDailyPractice.getAppDailyPracticeSet().getSubcourseId() + "onClick: " +
                    "SubcourseId=" + appDailyPractice.getAppDailyPracticeSet().getQuestionIdSet() + "DayId" + appDailyPractice.getAppDailyPracticeSet().getId() +
                    "Questionstr=" + appDailyPractice.getAppDailyPracticeSet().getQuestionIdSet());

            Activity mcontext = EverydayListAdt.this.mcontext;
            // Passes the set's question id set, subcourse id and set id with TryAgain 0 under
            // request code 9, and the adapter's activity is finished right after starting the new
            // one.
            mcontext.startActivityForResult(new Intent(mcontext, QuestionChallordayZproblemAct.class).
                    putExtra("Questionstr", appDailyPractice.getAppDailyPracticeSet().getQuestionIdSet()).
                    putExtra("SubcourseId", appDailyPractice.getAppDailyPracticeSet().getSubcourseId()).
                    putExtra("DayId", appDailyPractice.getAppDailyPracticeSet().getId()).
                    putExtra("TryAgain", 0), 9);
            mcontext.finish();
        }
    }
}
