/*
 * Reads the fully cached courses of one ordered item from the local database and shows them in an
 * expandable list, one group per section type. The DBManager is opened in initData, read in every
 * onResume through loadCacheCourses and closed in onDestroy, so the list is rebuilt each time the
 * screen comes back. A missing item or an empty result shows the empty-data view instead.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.entity.course.CourseSetList;
import com.solladex.lorvivo.ui.adapter.course.MyItemCourseExpandableListAdt;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.lorvivo.greendao.entity.OrderDetial;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面：离线缓存-课程内已缓存的视频分类. Opened from CacheCourseListAdt with the "OrderDetial" extra;
 * the fully downloaded courses of that item are grouped by section type, and a course opens
 * HomeMyCourseVideosAct in cache mode.
 */
public class CacheCourseItemAct extends BaseActivity {
    private ExpandableListView mycourseitem_listview;
    private LoadingHelper lohelper;
    private DBManager dbManager;
    private OrderDetial orDetial;

    @Override
    protected int getResViewId() {
        return R.layout.public_lorvivo_mycourseitem;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        // May be null when the extra is absent; loadCacheCourses then shows the empty view.
        orDetial = (OrderDetial) getIntent().getSerializableExtra("OrderDetial");
        mycourseitem_listview = findViewById(R.id.mycourseitem_listview);
        mycourseitem_listview.setDividerHeight(0);
        // The layout is shared with PersonalCacheOverFgmt, which shows the plain list instead.
        findViewById(R.id.download_courseitem_list).setVisibility(View.GONE);
        findViewById(R.id.main_top_back).setOnClickListener(v -> finish());
        lohelper = new LoadingHelper(this, findViewById(R.id.load_view));
        dbManager = new DBManager(this);
        dbManager.Open();
        if (orDetial != null) {
            ((TextView) findViewById(R.id.cache_course_name)).setText(orDetial.getKcname());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, since videos may have been deleted in the video screen.
        loadCacheCourses();
    }

    private void loadCacheCourses() {
        if (orDetial == null || orDetial.getItemsId() == null) {
            lohelper.showEmptyData(getString(R.string.cache_overa));
            return;
        }
        // One row per course, subject and section type: grouped by section type, one child per course.
        Map<String, CourseSetList> groups = new LinkedHashMap<>();
        // LinkedHashMap keeps section types in the order of their first row. For example, rows (A,
        // sec1), (A, sec1, another subject) and (B, sec2) give sec1 with [A] and sec2 with [B].
        for (CourseSetList course : dbManager.selectCacheOverCourseByItemId(orDetial.getItemsId())) {
            CourseSetList group = groups.get(course.getMateriaProper());
            if (group == null) {
                group = new CourseSetList();
                group.setMateriaProper(course.getMateriaProper());
                group.setMateriaProperName(course.getMateriaProperName());
                group.setChildCourseSetList(new ArrayList<>());
                groups.put(course.getMateriaProper(), group);
            }
            boolean known = false;
            for (CourseSetList child : group.getChildCourseSetList()) {
                // known turns true when any child already has this subcourse id, so a course
                // listed again for another subject is added only once.
                known |= child.getSubcourseId() == course.getSubcourseId();
            }
            if (!known) {
                group.getChildCourseSetList().add(course);
            }
        }
        if (groups.isEmpty()) {
            // The cast picks the ExpandableListAdapter overload. Passing null clears the rows left
            // from an earlier visit when every video has since been deleted.
            mycourseitem_listview.setAdapter((MyItemCourseExpandableListAdt) null);
            lohelper.showEmptyData(getString(R.string.cache_overa));
            return;
        }
        List<CourseSetList> groupList = new ArrayList<>(groups.values());
        mycourseitem_listview.setAdapter(new MyItemCourseExpandableListAdt(this, groupList, orDetial, true));
        // Every group is expanded at once, so all courses show without tapping.
        for (int i = 0; i < groupList.size(); i++) {
            mycourseitem_listview.expandGroup(i);
        }
        lohelper.hideLoading(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed after super.onDestroy; it was opened once in initData.
        dbManager.Close();
    }
}
