/*
 * Shows one course's rows from dbManager.selectCacheOverVideos in an expandable list whose top
 * group header stays pinned. newInstance keeps the item id, course, type, origin and click
 * callback in fields. finishCreateView opens the DBManager and loads once when a course and a
 * nonzero type were given. loadItemLsit builds the adapter, expands every group, and passes the
 * data to the host when it is a HomeMyCourseVideosAct. The LoadingHelper retry reruns the same
 * load, and the database opened on view creation is closed in onDestroy.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.ui.activity.home.HomeMyCourseVideosAct;
import com.solladex.lorvivo.ui.adapter.personal.CacheCourseExpandableListAdpt;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.listview.PinnedHeaderExpandableListView;
import com.lorvivo.greendao.entity.Course;

import java.util.List;

public class CacheCourseVideosFgmt extends BaseLazyFragment
        implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
        PinnedHeaderExpandableListView.OnHeaderUpdateListener {

    @BindView(R.id.mycourse_explist)
    PinnedHeaderExpandableListView mycourse_explist;

    @BindView(R.id.load_view)
    View load_view;
    /**
     * 根据传递过来的类型判断加载哪项的课程
     */
    private int stype = 0;

    /**
     * 记录从哪里点击进行到播放详情
     */
    private int from = 0;

    private List<Course> listCourses;

    private LoadingHelper lohelper;
    private CacheCourseExpandableListAdpt cadapter;
    private DBManager dbManager;
    private int selbxtype = 0;
    private int selcourseid = 0;
    private Course vCourse;
    private CacheCourseExpandableListAdpt.ChlickVidoe click;
    private int ItemId;

    /**
     * The arguments are stored straight into fields rather than in a Bundle, and the callback is
     * handed on to each adapter this fragment builds.
     */
    public static CacheCourseVideosFgmt newInstance(int itemId, Course course, int type, int from, CacheCourseExpandableListAdpt.ChlickVidoe clickVidoe) {
        CacheCourseVideosFgmt fgmtst = new CacheCourseVideosFgmt();
        fgmtst.ItemId = itemId;
        fgmtst.vCourse = course;
        fgmtst.stype = type;
        fgmtst.from = from;
        fgmtst.click = clickVidoe;
        return fgmtst;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lorvivo_cache_course_voides;
    }

    @Override
    public void finishCreateView(Bundle state) {
        lohelper = new LoadingHelper(getActivity(), load_view);
        dbManager = new DBManager(getActivity());
        dbManager.Open();
        // A retry reruns the query with the current selcourseid and selbxtype, which stay 0 if no
        // load has been set up.
        lohelper.setListener(() -> {
            loadItemLsit();
        });
        // Both a course and a nonzero type are needed. Otherwise no query runs here and the
        // selection fields keep their defaults.
        if (vCourse != null && stype != 0) {
            selcourseid = vCourse.getId();
            selbxtype = stype;
            loadItemLsit();
        }
    }

    public void loadItemLsit() {
        // The type goes to the query as text, so a stype of 2 becomes "2".
        listCourses = dbManager.selectCacheOverVideos(selcourseid, String.valueOf(selbxtype));
        // Only a null result shows the empty state. An empty list still builds an adapter and
        // hides the loading view.
        if (listCourses != null) {
            cadapter = new CacheCourseExpandableListAdpt(getActivity(), listCourses, click, true, from, ItemId, selcourseid);
            mycourse_explist.setAdapter(cadapter);
            mycourse_explist.setDividerHeight(0);
            //3.给孩子注册监听
            mycourse_explist.setOnChildClickListener(this);
            mycourse_explist.setOnGroupClickListener(this);
            mycourse_explist.setOnHeaderUpdateListener(this);
            //默认是全部展开
            int groupCount = mycourse_explist.getCount();
            for (int i = 0; i < groupCount; i++) {
                mycourse_explist.expandGroup(i);
            }
            lohelper.hideLoading(View.GONE);
            // The popup data is handed over only when the host is the expected activity and is not
            // finishing. The second argument is passed as null.
            if (getActivity() != null && !getActivity().isFinishing() &&
                    getActivity() instanceof HomeMyCourseVideosAct) {
                HomeMyCourseVideosAct act = (HomeMyCourseVideosAct) getActivity();
                if (act != null) {
                    act.initVideosDownPop(listCourses, null, cadapter);
                }
            }
        } else {
            lohelper.showEmptyData();
        }
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        // Returning false leaves child clicks unconsumed.
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Returning true consumes every group click, so tapping a group never collapses it and the
        // list stays fully expanded.
        return true;
    }

    @OnClick({R.id.mycourse_now_wx})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.mycourse_now_wx:
                StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_add_group_index));
                break;
        }
    }

    //<!-----------------------------PinnedHeaderExpandableListView 设置悬浮头部 ----------------------------->
    @Override
    public View getPinnedHeader() {
        // The header is inflated without a parent, so list layout params are set explicitly to
        // fill the width.
        View headerView = getLayoutInflater().inflate(R.layout.mycourse_group, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        headerView.setOnClickListener(null);
        return headerView;
    }

    //<!-----------------------------用第一个可见分组的名称更新悬浮头部 ----------------------------->
    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // -1 means no group is visible, and the header is left as it was. Otherwise the adapter's
        // group is cast to Course for its name.
        if (firstVisibleGroupPos != -1) {
            Course firstVisibleGroup = (Course) cadapter.getGroup(firstVisibleGroupPos);
            TextView textView = headerView.findViewById(R.id.mycourse_group_contitle);
            textView.setText(firstVisibleGroup.getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database opened in finishCreateView.
        dbManager.Close();
    }

}
