/*
 * Shows one course's videos as a fully expanded grouped list inside a lazily loaded fragment. A
 * tap on the switch label opens CourseDetailsCatalogPopup. Its onConfirm records the chosen course
 * ID and position, then loadItemLsit fetches that course's video groups and rebuilds the adapter.
 * The adapter's play callback finds the tapped video in the fetched list and starts
 * VideoPlayBlackAct. finishCreateView must run before loadItemLsit, because loading uses the
 * LoadingHelper it creates.
 */
package com.solladex.lorvivo.ui.activity.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.video.VideoPlayBlackAct;
import com.solladex.lorvivo.ui.adapter.home.CourseDetailExpandableListAdpt;
import com.solladex.lorvivo.ui.dialog.CourseDetailsCatalogPopup;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.BubbleView;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Video;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCourseauditionFgmt extends BaseLazyFragment implements    ExpandableListView.OnGroupClickListener,ExpandableListView.OnChildClickListener, CourseDetailsCatalogPopup.OnConfirmListener {


    @BindView(R.id.fgmt_coursename)
    TextView fgmt_coursename;
    @BindView(R.id.fgmt_course_qh)
    TextView fgmt_course_qh;
    @BindView(R.id.fgmt_course_group)
    ExpandableListView fgmt_course_group;
    @BindView(R.id.load_view)
    View load_view;
    @BindView(R.id.kc_fgmt_id)
    View kc_fgmt_id;
    @BindView(R.id.course_video_bubble)
    BubbleView course_video_bubble;

    private Map<String, Object> pMap = null;
    public int selcourseid = 0;// 选择课程
    public int selbxtype = 0;//当选择的课程之后，选择它的必选科目
    /**
     * Parent course. showXPopupChooseCourse opens nothing until this course and its children are
     * present.
     */
    private Course allCourse;
    private Item citem;
    private LoadingHelper lohelper;
    private Video selvido;
    /**
     * Holds the groups from the latest non-empty response. TrueVidoePlay indexes into this list,
     * so it is valid only after a successful load.
     */
    private List<Course> listCourses;
    private ViewPager coursedatil_viewpaper;

    /**
     * Builds a new fragment and copies the arguments into plain fields rather than a Bundle. The
     * instance it is called on is left unchanged.
     */
    public HomeCourseauditionFgmt newInstance(Item item, Course all, ViewPager vv) {
        HomeCourseauditionFgmt homeFgmt = new HomeCourseauditionFgmt();
        homeFgmt.allCourse = all;
        homeFgmt.citem = item;
        homeFgmt.coursedatil_viewpaper = vv;
        return homeFgmt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining the instance keeps those plain fields, except the pager, across configuration changes.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        // Dropping the pager here makes onConfirm's null check skip it once the fragment is
        // detached.
        coursedatil_viewpaper = null;
        super.onDetach();
    }

    @Override
    public void finishCreateView(Bundle state) {
        lohelper = new LoadingHelper(getActivity(), load_view);
        // Retry repeats the load with the current selcourseid and selbxtype.
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                loadItemLsit();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.course_fgmt_video;
    }

    CourseDetailExpandableListAdpt.ChlickVidoe chlick = new CourseDetailExpandableListAdpt.ChlickVidoe() {
        @Override
        public void FalseVidoePlay() {
            LorvivoGetUtil.ToPayForDetail(getActivity(), citem);
        }

        @Override
        public void TrueVidoePlay(Video vid, int gp, int cp) {
            // The video comes from listCourses by group and child position, not from vid. The
            // positions must therefore match the list the adapter was built from: gp 1, cp 2 is
            // the third video of the second group.
            selvido = listCourses.get(gp).getVideos().get(cp);
            if (selvido != null) {
                cadapter.selchildpotions = cp;
                cadapter.selgroupPosition = gp;
                startActivity(new Intent(getActivity(), VideoPlayBlackAct.class).
                        putExtra("sectionid", String.valueOf(selvido.getId())).//视频ID
                        putExtra("Videotitle", selvido.getVideoTitle()).//视频标题
                        putExtra("VideoUrl", selvido.getVideoUrl()));
            }
        }

    };

    private CourseDetailExpandableListAdpt cadapter;

    /**
     * Popup row indexes from the last confirm. They are passed back through setSelectIndex so the
     * popup reopens on the same choice.
     */
    private int selectCourseIndex = 0;
    private int selectBxtypeIndex = 0;

    @Override
    public void onConfirm(Course data, int position, int index1, int index2) {
        // The indexes are stored even when the branch below only resets the pager.
        this.selectCourseIndex = index1;
        this.selectBxtypeIndex = index2;
        // A null course or position 0 means there is nothing to load, so the pager, if still
        // attached, returns to page 0. Otherwise position becomes selbxtype; for example, position
        // 2 is sent as materiaProperId "2".
        if (data == null || position == 0 || coursedatil_viewpaper == null) {
            if (coursedatil_viewpaper != null) {
                coursedatil_viewpaper.setCurrentItem(0);
            }
        } else {
            this.selcourseid = data.getId();
            this.selbxtype = position;
            if(fgmt_coursename != null){
               fgmt_coursename.setText("" + data.getName());
            }
            loadItemLsit();
        }
    }

    private CourseDetailsCatalogPopup courseDetailsCatalogPopup;

    public void showXPopupChooseCourse(boolean isAutoShow) {

        if (allCourse == null || allCourse.getChildrens() == null) {
            return;
        }
        if(getActivity() == null){
            return;
        }

        // citem must be set, because its ID is read here.
        courseDetailsCatalogPopup = new CourseDetailsCatalogPopup(getActivity(), citem.getId(),isAutoShow);
        courseDetailsCatalogPopup.setOnConfirmListener(HomeCourseauditionFgmt.this);
        courseDetailsCatalogPopup.setSelectIndex(this.selectCourseIndex,this.selectBxtypeIndex);
        // Sets XPopup's animation duration globally, to 600 ms, for every later popup.
        XPopup.setAnimationDuration(600);
        new XPopup.Builder(getActivity())
                .asCustom(courseDetailsCatalogPopup)
                .show();
    }

    @OnClick({R.id.fgmt_course_qh, R.id.course_video_bubble})
    void Clicked(View v) {

        switch (v.getId()) {
            case R.id.fgmt_course_qh:
                showXPopupChooseCourse(false);
                break;

            case R.id.course_video_bubble:
                course_video_bubble.setVisibility(View.GONE);
                break;
        }
    }

    public void loadItemLsit() {
        // Both IDs are sent as strings, so selcourseid 12 and selbxtype 3 become "12" and "3". The
        // map passes through CommonEncryptionUtils.getEncryptionMap before the request.
        pMap = new HashMap<>();
        pMap.put("subcourseId", "" + selcourseid);
        pMap.put("materiaProperId", "" + selbxtype);
        // Loading is shown before the network check, so an offline call still ends in the error
        // state, where retry is offered.
        lohelper.showLoading();
        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getVideoBySubcourseIdData(CommonEncryptionUtils.getEncryptionMap(pMap)).compose(XkwRxSchedulerHepler.<List<Course>>handleResult()).subscribeWith(new CommonSubscriber<List<Course>>() {

                @Override
                protected void onFail(String errorMsg, int status, boolean isNetError) {
                    // Status 2000 shows an empty-data message. Any other failure, including a
                    // network error, shows the retry error.
                    if (status == 2000) {
                        lohelper.showEmptyData("暂无该课程视频信息！");
                    } else {
                        lohelper.showError();
                    }
                }

                @Override
                protected void onSuccess(List<Course> t) {
                    // An empty result keeps the previous listCourses and adapter.
                    if (!t.isEmpty()) {
                        listCourses = t;
                        // Each load builds a new adapter, with group 0, child 0 selected.
                        cadapter = new CourseDetailExpandableListAdpt(getActivity(), listCourses, chlick, false,false);
                        cadapter.selchildpotions = 0;
                        cadapter.selgroupPosition = 0;
                        // The list view may already be unbound when the response arrives, so the
                        // adapter is attached only while the view exists.
                        if (fgmt_course_group != null) {
                            fgmt_course_group.setAdapter(cadapter);
                            fgmt_course_group.setDividerHeight(0);
                            fgmt_course_group.setOnChildClickListener(HomeCourseauditionFgmt.this);
                            fgmt_course_group.setOnGroupClickListener(HomeCourseauditionFgmt.this);
                            // getCount is read once, before any group is expanded, while only the
                            // collapsed group rows are visible, so the loop covers each group
                            // exactly once.
                            int groupCount = fgmt_course_group.getCount();
                            for (int i = 0; i < groupCount; i++) {
                                fgmt_course_group.expandGroup(i);
                            }
                        }
                        lohelper.hideLoading(View.GONE);
                    }
                }
            });
        } else {
            lohelper.showError();
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Consuming the click stops groups from collapsing, which keeps the list fully expanded.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returns false, so this listener never consumes a child click.
        return false;
    }
}
