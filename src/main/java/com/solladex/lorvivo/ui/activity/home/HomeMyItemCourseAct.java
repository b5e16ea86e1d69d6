/*
 * Shows the chapters of one purchased course order as a fully expanded list, with a bar for
 * resuming the last-watched video. initData reads the order from the launching intent.
 * MyItemCourselist keeps only those children of each chapter that match the order's purchase
 * configuration, then hands the result to the expandable adapter. onResume reloads the resume bar
 * from the stored watch record, and Clicked routes the back button, the resume bar and the
 * group-join icon.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.ui.adapter.course.MyCourseItemExpandableListAdt;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.ReadVideoRecord;
import com.lorvivo.greendao.util.ReadVideoRecordUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeMyItemCourseAct extends BaseActivity {
    @BindView(R.id.mycourseitem_listview)
    ExpandableListView mycourseitem_listview;
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.load_view)
    LinearLayout load_view;
    @BindView(R.id.learn_record_video_name)
    TextView learn_record_video_name;
    @BindView(R.id.learn_record_video_bottom)
    RelativeLayout learn_record_video_bottom;
    @BindView(R.id.course_item_mycourse_now_wx)
    ImageView course_item_mycourse_now_wx;
    /**
     * 购买配置信息
     */
    private Map<String, Integer> maplistMap;
    /**
     * Chapters left after filtering. The list is rebuilt from scratch on each MyItemCourselist
     * call and given to the adapter.
     */
    private List<Course> courseList;
    private MyCourseItemExpandableListAdt grid;
    /**
     * The order comes from the "OrderDetial" extra. When it is null no list is built, the title
     * keeps its layout text and the resume bar hides.
     */
    private OrderDetial orDetial;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 初始化状态栏
        initLightStatus();
        orDetial = (OrderDetial) getIntent().getSerializableExtra("OrderDetial");
        load_view.setVisibility(View.GONE);
        course_item_mycourse_now_wx.setVisibility(View.VISIBLE);
        mycourseitem_listview.setDividerHeight(0);
        if (null != orDetial) {
            MyItemCourselist();
            main_top_title.setText(orDetial.getKcname());
        }
    }

    /**
     * Replaces each chapter's children with those whose purchase configuration matches the
     * chapter's material property, and keeps chapters without children unchanged. Returns early,
     * leaving the list with no adapter, when the order has no chapters.
     */
    private void MyItemCourselist() {
        courseList = new ArrayList<>();
        List<Course> courses = orDetial.getCourses();
        if (null == courses || courses.size() == 0)
            return;
        for (Course c : courses) {
            if (null == c) {
                continue;
            }
            List<Course> childrens = c.getChildrens();
            /*章节不为空时按购买配置筛选章节*/
            if (childrens != null && childrens.size() != 0) {
                //筛选后的章节数据
                List<Course> temp = new ArrayList<>();
                //按章节id取购买配置，并与课程的资料属性进行匹配
                for (Course course : childrens) {
                    // Looks up the purchase configuration for this child's id within the order's
                    // config. A null result drops the child.
                    maplistMap = LocalDataUtils.getInstance().getConfigBuy(course.getId().intValue(), orDetial.getConfig());
                    if (null != maplistMap) {
                        Iterator<Map.Entry<String, Integer>> entries = maplistMap.entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry<String, Integer> entry = entries.next();
                            // The property compared is the parent chapter's, not the child's. A
                            // match means either string contains the other. With property "AB",
                            // key "ABC" matches because "ABC".indexOf("AB") is 0, while key "X"
                            // matches neither way.
                            if (c.getMateriaProper().indexOf(entry.getKey()) > -1 ||
                                    entry.getKey().indexOf(c.getMateriaProper()) > -1) {
                                temp.add(course);
                            }
                        }
                    }
                }

                // Even an empty filtered list replaces the children, so a chapter whose children
                // all fail the match shows no rows.
                c.setChildrens(temp);
            }

            courseList.add(c);
        }
        grid = new MyCourseItemExpandableListAdt(this, courseList, orDetial, false);
        mycourseitem_listview.setAdapter(grid);
        mycourseitem_listview.setDividerHeight(0);
        // The count is read right after setAdapter, while every group is still collapsed, so the
        // loop runs once per group and expands all of them.
        int count = mycourseitem_listview.getCount();
        for (int i = 0; i < count; i++) {
            mycourseitem_listview.expandGroup(i);
        }
    }

    @OnClick({R.id.main_top_back, R.id.learn_record_video_bottom, R.id.course_item_mycourse_now_wx})
    void Clicked(View view) {
        if (view.getId() == R.id.main_top_back) {
            finish();
        } else if (view.getId() == R.id.learn_record_video_bottom) {
            ReadVideoRecordUtils util = new ReadVideoRecordUtils();
            // Same lookup as getVideoCored, so a click opens the record the bar is showing.
            ReadVideoRecord Record = util.SelectbyVideoId(ACacheUtil.getInstance().getAccount(), 0, orDetial.getItemsId());
            if (Record != null) {
                Intent mintent = new Intent(this, HomeMyCourseVideosAct.class)
                        .putExtra("vCourse", new Course(Record.getSubcourseId()))
                        .putExtra("ItemId", Record.getItemId())
                        .putExtra("orDetial", orDetial)
                        .putExtra("Type", Record.getMateriaProperId())
                        .putExtra("from", 1);
                if (null != orDetial) {
                    // This second put of "vCourse" replaces the first, adding the order's course
                    // name to the course.
                    mintent.putExtra("vCourse", new Course(Record.getSubcourseId(), orDetial.getKcname()));
                }
                startActivity(mintent);
            }
        } else if (view.getId() == R.id.course_item_mycourse_now_wx) {
            //打开微信小程序加群
            StaticUtils.startForApple(HomeMyItemCourseAct.this, getString(R.string.start_applets_add_group_index));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the bar reflects any record saved while another screen was in
        // front.
        getVideoCored();
    }

    private void getVideoCored() {
        ReadVideoRecordUtils mRUtils = new ReadVideoRecordUtils();
        // With no order the record counts as absent and the bar hides.
        ReadVideoRecord mRecord = null == orDetial ? null : mRUtils.SelectbyVideoId(ACacheUtil.getInstance().getAccount(), 0, orDetial.getItemsId());
        if (mRecord != null) {
            learn_record_video_bottom.setVisibility(View.VISIBLE);
            // The layout string is a prefix label followed by the recorded video's name.
            learn_record_video_name.setText(getString(R.string.course_learn_video_name_record) + mRecord.getVideoName());
        } else {
            learn_record_video_bottom.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getResViewId() {
        return R.layout.public_lorvivo_my_course_item;
    }
}
