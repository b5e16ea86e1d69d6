/*
 * Lists a course's videos in an expandable list with a pinned header. Each group is a Course with
 * its videos, fetched by an encrypted request built from the user id, selcourseid, selbxtype and
 * ItemId. newInstance sets those inputs and the click callback. finishCreateView loads only when
 * vCourse is set and stype is non-zero, and the retry button reloads. On success every group is
 * expanded, and a stored watch record for the subject marks its video on the adapter. The list is
 * then scrolled to it through an EventBus event that Event in this class handles. The list and
 * adapter also go to HomeMyCourseVideosAct when it hosts the fragment.
 */
package com.solladex.lorvivo.ui.activity.course.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.HomeMyCourseVideosAct;
import com.solladex.lorvivo.ui.adapter.home.CourseExpandableListAdpt;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.listview.PinnedHeaderExpandableListView;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.ReadVideoRecord;
import com.lorvivo.greendao.util.ReadVideoRecordUtils;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：课程视频
 */
public class MyCourseVideosFgmt extends BaseLazyFragment
        implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener {
    /**
     * Set by newInstance. Zero stops finishCreateView from loading; otherwise it is copied into
     * selbxtype and sent as "materiaProperId".
     */
    private int
            stype = 0;
    private int selbxtype = 0;//视频所属学段
    private int selcourseid = 0;//视频所属科目
    /**
     * Sent as "itemsId" and also handed to the adapter.
     */
    private int ItemId;
    private int from = 0;
    private Course vCourse;
    private CourseExpandableListAdpt cadapter;
    private List<Course> listCourses;
    @BindView(R.id.mycourse_explist)
    PinnedHeaderExpandableListView mycourse_explist;
    @BindView(R.id.load_view)
    View load_view;
    @BindView(R.id.mycourse_now_wx)
    ImageView mycourse_now_wx;


    private LoadingHelper lohelper;
    private Map<String, Object> pMap = null;

    /**
     * Passed unchanged to each adapter this fragment builds.
     */
    private CourseExpandableListAdpt.ChlickVidoe click;

    public static MyCourseVideosFgmt newInstance(int ItemId, Course vCourse, int stype,
                                                 int from, CourseExpandableListAdpt.ChlickVidoe click) {
        MyCourseVideosFgmt fgmt = new MyCourseVideosFgmt();
        fgmt.ItemId = ItemId;
        fgmt.vCourse = vCourse;
        fgmt.stype = stype;
        fgmt.from = from;
        fgmt.click = click;
        return fgmt;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.lorvivo_mycoursevoides_fgmt;
    }

    @Override
    public void finishCreateView(Bundle state) {
        lohelper = new LoadingHelper(getActivity(), load_view);
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                loadItemLsit();
            }
        });
        // Both inputs are needed before the first request; without them the loading view stays up
        // until a retry.
        if (vCourse != null && stype != 0) {
            selcourseid = vCourse.getId();
            selbxtype = stype;
            loadItemLsit();
        }
    }



    public void loadItemLsit() {
        // A fresh map on each call, with every value turned into a string. For example,
        // selcourseid 12 is sent as "12".
        pMap = new HashMap<>();
        pMap.put("userId", "" + ACacheUtil.getInstance().getUserId());
        pMap.put("subCourseId", "" + selcourseid);
        pMap.put("materiaProperId", "" + selbxtype);
        pMap.put("itemsId", "" + ItemId);
        lohelper.showLoading();
        // With no connection the error view is shown and no request is made; its retry button
        // calls this method again.
        if (LorvivoGetUtil.isNetWorkConnected(getActivity()) == true) {
            HttpManager
                    .getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .getDiavideoListNew(CommonEncryptionUtils.getEncryptionMap(pMap))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<List<Course>>() {
                        @Override
                        protected void onFail(String errorMsg, int errorCode, boolean isNetError) {
                            // Code 2000 counts as "no videos" and shows the empty text; any other
                            // failure shows the retry view.
                            if (errorCode == 2000) {
                                lohelper.showEmptyData(getString(R.string.live_no_coursevideo));
                            } else {
                                lohelper.showError();
                            }
                        }

                        @Override
                        protected void onSuccess(List<Course> listCourseRes) {
                            Log.e("测试", "" + listCourseRes.size());
                            listCourses = listCourseRes;
                            if (listCourses != null) {
                                cadapter = new CourseExpandableListAdpt(getActivity(), listCourses, click, true, from,ItemId,selcourseid);
                                // The adapter is built even when the list view is gone, but it is
                                // attached only while the view is still bound.
                                if (mycourse_explist != null) {
                                    mycourse_explist.setAdapter(cadapter);
                                    mycourse_explist.setDividerHeight(0);
                                    mycourse_explist.setOnChildClickListener(MyCourseVideosFgmt.this);
                                    mycourse_explist.setOnGroupClickListener(MyCourseVideosFgmt.this);
                                    //默认展开
                                    int groupCount = mycourse_explist.getCount();
                                    for (int i = 0; i < groupCount; i++) {
                                        mycourse_explist.expandGroup(i);
                                    }

                                }

                                //数据库查看视频是否已经看过，设置选中
                                ReadVideoRecordUtils erutils = new ReadVideoRecordUtils();
                                ReadVideoRecord err = erutils.SelectbySubId(ACacheUtil.getInstance().getAccount(), 0, selcourseid);

                                if (err != null) {
                                    // The break leaves only the inner loop. If the same video id
                                    // appears in a later group, that match overwrites the
                                    // selection and posts another scroll.
                                    for (int i = 0; i < listCourses.size(); i++) {
                                        for (int p = 0; p < listCourses.get(i).getVideos().size(); p++) {

                                            if (listCourses.get(i).getVideos().get(p).getId().equals(err.getVideoId())) {
                                                cadapter.selgroupPosition = i;
                                                cadapter.selchildpotions = p;
                                                // The scroll request is posted after 200 ms and goes
                                                // through EventBus to Event below. The child and
                                                // group indexes are both sent.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        /* 通知视频Fragment跳转到播放位置 */
                                                        Map<String, String> map = new HashMap<>();
                                                        map.put("pos", "" + cadapter.selchildpotions);
                                                        map.put("group", "" + cadapter.selgroupPosition);
                                                        EventBus.getDefault().post(new MessageEvent("SELECT_VIDEO_TOP", map));
                                                    }
                                                }, 200);
                                                break;
                                            }
                                        }

                                    }
                                }
                                // The host cast is guarded, so this fragment also works inside
                                // other activities without the download menu.
                                if (getActivity() != null && !getActivity().isFinishing()
                                        && getActivity() instanceof HomeMyCourseVideosAct) {
                                    HomeMyCourseVideosAct act = (HomeMyCourseVideosAct) getActivity();
                                    if (act != null) {
                                        act.initVideosDownPop(listCourses, cadapter, null);
                                    }
                                }

                            }
                            // Reached on every success, including a null list, so the loading view
                            // is always removed.
                            lohelper.hideLoading(View.GONE);
                        }
                    });
        } else {
            lohelper.showError();
        }
    }


    /**
     * Delivered on the main thread. A non-numeric "pos" or "group" makes parseInt throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getEventType() != null &&
                "SELECT_VIDEO_TOP".equals(event.getEventType())) {
            if (event.getEventMap() != null) {
                if (mycourse_explist != null) {
                    /* 跳转到播放位置 */
                    String posstr = event.getEventMap().get("pos");
                    if (!TextUtils.isEmpty(posstr)) {
                        int pos = Integer.parseInt(posstr);
                        int group = Integer.parseInt(event.getEventMap().get("group"));
                        // This converts the group and child pair to a flat row, which assumes the
                        // groups are expanded. For example, with group 0 holding 3 videos, group 1
                        // child 2 is flat row 7: 0 is the first header, 1 to 3 its videos, 4 the
                        // next header, and 5 to 7 its videos.
                        mycourse_explist.setSelection(mycourse_explist.getFlatListPosition(
                                ExpandableListView.getPackedPositionForChild(group, pos)));
                    }
                }
            }
        }
    }


    @OnClick({R.id.mycourse_now_wx})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.mycourse_now_wx:
                StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_add_group_index));
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // Returning false leaves a child click unconsumed, so the list handles it as usual.
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        // Returning true consumes group clicks, so tapping a header never collapses a group and
        // every group stays expanded as it was after loading.
        return true;
    }


    @Override
    public View getPinnedHeader() {
        // A new header view is inflated on each call. It has no parent, so its layout params are
        // set here explicitly.
        View headerView = getLayoutInflater().inflate(R.layout.mycourse_group, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        headerView.setOnClickListener(null);
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // -1 means no group is visible; otherwise the header shows that group's Course name.
        if (firstVisibleGroupPos != -1) {
            Course Course = (Course) cadapter.getGroup(firstVisibleGroupPos);
            TextView textView = headerView.findViewById(R.id.mycourse_group_contitle);
            textView.setText(Course.getName());
        }
    }

}
