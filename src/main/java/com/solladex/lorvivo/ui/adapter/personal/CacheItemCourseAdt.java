/*
 * Each row shows one cached course's name, and tapping it opens PersonalCacheSectionAct with that
 * course's id, section type and name. The list is held by reference, and a null list shows no
 * rows.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.ui.activity.personal.PersonalCacheSectionAct;

import java.util.List;

/**
 * 页面：个人页面-已缓存课程. One row per course and section type (DBManager.SelectByClassId); a
 * tap opens that course's cached sections.
 */
public class CacheItemCourseAdt extends BaseAdapter {
    private Activity mcontext;
    private List<VideoCacheT> prList;

    public CacheItemCourseAdt(Activity context, List<VideoCacheT> prList) {
        this.mcontext = context;
        this.prList = prList;
    }

    @Override
    public int getCount() {
        return prList == null ? 0 : prList.size();
    }

    @Override
    public Object getItem(int position) {
        return prList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself; passing parent
            // still applies the layout's own params.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.course_mychildent, parent, false);
        }
        VideoCacheT videoCacheT = prList.get(position);
        TextView nameTxt = convertView.findViewById(R.id.course_mychilend_txt);
        nameTxt.setText(videoCacheT.getCourse_name());
        // The listener is set on every bind and replaces the one from the row's previous item, so
        // a recycled row opens the course it now shows. course_id travels as a String (a numeric
        // 42 becomes "42"), so the receiving side must read it with getStringExtra.
        convertView.setOnClickListener(v -> mcontext.startActivity(new Intent(mcontext, PersonalCacheSectionAct.class)
                .putExtra("course_id", String.valueOf(videoCacheT.getCourse_id()))
                .putExtra("section_type", videoCacheT.getSection_type())
                .putExtra("title_name", videoCacheT.getCourse_name())));
        return convertView;
    }
}
