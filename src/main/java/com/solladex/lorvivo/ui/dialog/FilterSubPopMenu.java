/*
 * Shows a full-screen popup where the user picks which sub-courses are selected, using the names
 * stored under "SELECT_COURSE_SUBJECT". The constructor builds an inner PopupWindow and the
 * loading view, then loads the course tree. It uses the SPUtils cache when that is non-empty and
 * otherwise fetches it from the network. initAdapterForRecycleView splits every sub-course into
 * selected or unselected items for ChannelTagView. The tag-view callbacks keep addedChannels,
 * unAddedChannels and selecttabNames in step and save the names after each change. When the popup
 * closes, selected sub-courses whose local VersionData still has update state 0 get a background
 * download, and a refresh event is posted.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.question.CourseNew;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.OffLineQuestionDataUtil;
import com.solladex.lorvivo.util.data.SPUtils;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.channeltagview.bean.ChannelItem;
import com.solladex.lorvivo.widget.channeltagview.bean.GroupItem;
import com.solladex.lorvivo.widget.channeltagview.listener.OnChannelItemClicklistener;
import com.solladex.lorvivo.widget.channeltagview.listener.OnPopItemClickListener;
import com.solladex.lorvivo.widget.channeltagview.listener.UserActionListener;
import com.solladex.lorvivo.widget.channeltagview.view.ChannelTagView;
import com.lorvivo.greendao.entity.VersionData;
import com.lorvivo.greendao.util.VersionDaoUtils;
import com.google.gson.Gson;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class FilterSubPopMenu extends PopupWindow {
    /**
     * The window the user actually sees; dismiss() and showAsDropDown() act on it rather than on
     * this PopupWindow, and its dismiss listener does the closing work.
     */
    private PopupWindow popupWindow;
    private DisplayMetrics outMetrics;
    private Activity context;
    /**
     * Selected sub-course names. Selection is matched by name, not by subId, and this list is
     * written back to shared preferences after every add or remove.
     */
    private List<String> selecttabNames;
    private ChannelTagView pop_channel_tag_view;
    /**
     * Selected items, in display order; moves in the tag view replace its contents.
     */
    private ArrayList<ChannelItem> addedChannels = new ArrayList<>();
    /**
     * Flat list of unselected items; click positions from the tag view index into it.
     */
    private ArrayList<ChannelItem> unAddedChannels = new ArrayList<>();
    /**
     * The same unselected items grouped by parent course, one GroupItem per course; this is what
     * the tag view shows.
     */
    private ArrayList<GroupItem> unAddedItems = new ArrayList<>();

    /**
     * Order matters: initView must run before initData, because initData uses lohelper and,
     * through setDataForView, pop_channel_tag_view, which are both created in initView.
     */
    public FilterSubPopMenu(final Activity context) {
        super();
        this.context = context;
        View contentview = LayoutInflater.from(context).inflate(R.layout.pop_filter_sub, null);
        initPop(context, contentview);
        initView(contentview);
        initData();
    }

    @Override
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void showAsDropDown(View parent) {
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        super.showAsDropDown(parent);
    }

    /**
     * Looks up the platform "status_bar_height" dimension by name and returns 0 when the
     * identifier is not found (id 0).
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initPop(final Activity context, View contentview) {
        WindowManager windowManager = context.getWindowManager();
        outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // MATCH_PARENT in both directions makes the popup cover the whole screen.
        popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setBackgroundDrawable(new ColorDrawable(R.color.lorvivo_select_teach));
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // A set removes duplicate subIds. For example, selected subIds 3, 3 and 7 with
                // update state 0 give {3, 7}, so there are two downloads. Selected items with no
                // VersionData row are skipped.
                Set<Integer> mUpdateSet = new HashSet<>();
                if (addedChannels != null && !addedChannels.isEmpty()) {
                    for (ChannelItem itemdata : addedChannels) {
                        if (itemdata != null) {
                            VersionData versionData = new VersionDaoUtils().queryById(itemdata.subId);
                            if (versionData != null) {
                                if (versionData.getUpdateState() == 0) {
                                    mUpdateSet.add(itemdata.subId);
                                }
                            }
                        }
                    }
                }
                //查看当前的版本信息是否出现未刷新的情况 有则进行后台静默升级版本
                // 当前需要升级的题库ID集合
                if (!mUpdateSet.isEmpty()) {
                    List<String> ids = new ArrayList<>();
                    for (Integer id : mUpdateSet) {
                        ids.add(String.valueOf(id));
                        //进行后台后台静默升级
                        OffLineQuestionDataUtil.getInstance().downloadUpdateJson(context, id);
                    }
                    if (!ids.isEmpty()) {
                        // Saved only when at least one sub-course needs an update; otherwise the
                        // value stored earlier under this key is left as it is.
                        SharedPreferencesUtil.saveStringList(context, "SELECT_COURSE_SUBJECT_ID", ids);
                    }
                }
                // Posted on every dismiss, whether or not any update was started.
                EventBus.getDefault().post(new MessageEvent("SELECT_COURSE_SUBJECT_REFRESH", null));
            }
        });
    }

    private void initView(View contentview) {
        courseNewList = new ArrayList<>();
        pop_channel_tag_view = contentview.findViewById(R.id.pop_channel_tag_view);
        lohelper = new LoadingHelper(context, contentview.findViewById(R.id.load_view));
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                // Retry runs the whole load again, from the cache check onward.
                initData();
            }
        });
    }

    private LoadingHelper lohelper;
    private List<CourseNew> courseNewList;

    private void initData() {
        selecttabNames = SharedPreferencesUtil.getStringList(context, "SELECT_COURSE_SUBJECT");
        lohelper.showLoading();
        // A non-empty cached list skips the network request entirely.
        courseNewList = SPUtils.getInstance().getCourseNews();
        if (courseNewList != null && courseNewList.size() > 0) {
            lohelper.hideLoading(View.GONE);
            initAdapterForRecycleView();
        } else {
            Map<String, Object> params;
            params = new HashMap<>();
            // The course id comes from the application and is sent as a string inside the
            // encrypted parameter map.
            params.put("courseId", String.valueOf(LorvivoGetUtil.getCourseIdForApplication()));
            Boolean isNet = LorvivoGetUtil.isNetWorkConnected(context);
            if (isNet) {
                lohelper.showLoading();
                HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                        .getEduSubjectForCourseData(CommonEncryptionUtils.getEncryptionMap(params))
                        .compose(XkwRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<List<CourseNew>>() {
                            @Override
                            protected void onFail(String error,int code,boolean netError) {
                                // Error code 2000 gets the "no content" message; any other
                                // failure, including network errors, gets the server-exception
                                // message.
                                if (code==2000){
                                    lohelper.showError(context.getString(R.string.home_content_examination_no));
                                }else {
                                    lohelper.showError(context.getString(R.string.main_server_exception));
                                }
                            }

                            @Override
                            protected void onSuccess(List<CourseNew> datalist) {
                                // Only a non-empty result is cached as JSON under "CourseNews" and
                                // shown; an empty list changes neither the cache nor the loading
                                // view.
                                if (!datalist.isEmpty()) {
                                    Gson gson = new Gson();
                                    String courseNews = gson.toJson(datalist);
                                    SPUtils.getInstance().put("CourseNews", courseNews);
                                    courseNewList = datalist;
                                    if (courseNewList != null && courseNewList.size() > 0) {
                                        lohelper.hideLoading(View.GONE);
                                        initAdapterForRecycleView();
                                    }else {
                                        // 暂无课程切换
                                        lohelper.showError(context.getString(R.string.home_content_examination_no));
                                    }
                                }
                            }
                        });
            } else {
                lohelper.showError(context.getString(R.string.main_no_internet));
            }
        }
    }


    /**
     * 初始化适配器
     */
    private void initAdapterForRecycleView() {
        // Walks each course and then its sub-courses. Ids are numbered from 0 across all courses,
        // not per course. A sub-course is selected when its name is in selecttabNames; otherwise
        // it goes into both the flat and the grouped unselected lists.
        if (courseNewList != null && courseNewList.size() > 0) {
            int id = 0;
            GroupItem groupItem;
            for (CourseNew bzhang : courseNewList) {
                groupItem = new GroupItem();
                groupItem.category = bzhang.getName();
                //添加标记已选
                List<CourseNew> subCourses = bzhang.getSubCourses();
                for (CourseNew bjie : subCourses) {
                    ChannelItem cate = new ChannelItem();
                    cate.id = id++;
                    cate.subId = bjie.getSubCourseId();
                    cate.title = bjie.getSubCourseName();
                    cate.category = bzhang.getName();
                    if (selecttabNames != null && selecttabNames.size() > 0) {
                        if (selecttabNames.indexOf(bjie.getSubCourseName()) != -1) {
                            addedChannels.add(cate);
                        } else {
                            unAddedChannels.add(cate);
                            groupItem.addChanelItem(cate);
                        }
                    } else {
                        // With no stored names, only the very first sub-course (id has just become
                        // 1) is selected and saved. For example, courses A[a1, a2] and B[b1] give
                        // selected a1, group A holding a2, and group B holding b1.
                        if (id == 1) {
                            addedChannels.add(cate);
                            selecttabNames.add(cate.title);
                            //保存本地课程科目列表显示
                            SharedPreferencesUtil.saveStringList(context, "SELECT_COURSE_SUBJECT", selecttabNames);
                        } else {
                            unAddedChannels.add(cate);
                            groupItem.addChanelItem(cate);
                        }
                    }
                }
                // Every course adds a group, including one whose sub-courses are all selected,
                // which leaves that group empty.
                unAddedItems.add(groupItem);
            }
        }
        setDataForView();
    }

    private void setDataForView() {
        //设置显示路径动画
        pop_channel_tag_view.showPahtAnim(false);
        // The badge callbacks draw or hide a dot, while showAddedChannelBadge and
        // showUnAddedChannelBadge both return false.
        pop_channel_tag_view.initChannels(addedChannels, unAddedItems, true, new ChannelTagView.RedDotRemainderListener() {
            @Override
            public void handleAddedChannelReddot(BGABadgeTextView bgabadgeTextView, int position) {
                bgabadgeTextView.showCirclePointBadge();
            }

            @Override
            public void handleUnAddedChannelReddot(BGABadgeTextView bgabadgeTextView, int position) {
                bgabadgeTextView.showCirclePointBadge();
            }

            @Override
            public void OnDragDismiss(BGABadgeTextView bgabadgeTextView, int position) {
                bgabadgeTextView.hiddenBadge();
            }

            @Override
            public boolean showAddedChannelBadge(BGABadgeTextView bgabadgeTextView, int position) {
                return false;
            }

            @Override
            public boolean showUnAddedChannelBadge(BGABadgeTextView bgabadgeTextView, int position) {
                return false;
            }
        });

        pop_channel_tag_view.setOnChannelItemClicklistener(new OnChannelItemClicklistener() {
            @Override
            public void onUnAddedChannelItemClick(View view1, int position) {
                // Finds the unselected item by the clicked view's title text; if several titles
                // match, the last one wins. A match by title is not removed from unAddedChannels;
                // only the fallback by position removes an item.
                BGABadgeTextView text = view1.findViewById(R.id.item_tv);
                String selectName = null;
                if (text != null) {
                    if (text != null && text.getText() != null) {
                        selectName = text.getText().toString();
                    }
                }
                ChannelItem mChannelItems = null;
                if (selectName != null && unAddedChannels != null && !unAddedChannels.isEmpty()) {
                    for (ChannelItem mChannelItem : unAddedChannels) {
                        if (mChannelItem != null && mChannelItem.title != null) {
                            if (selectName.equals(mChannelItem.title)) {
                                mChannelItems = mChannelItem;
                            }
                        }
                    }
                }
                // Fallback when the text is missing or no title matches: the position is used as
                // an index into the flat unAddedChannels list.
                if (mChannelItems == null) {
                    mChannelItems = unAddedChannels.remove(position);
                }
                // The item is appended to the end of the selection, and the updated name list is
                // saved.
                addedChannels.add(mChannelItems);
                selecttabNames.add(mChannelItems.title);
                SharedPreferencesUtil.saveStringList(context, "SELECT_COURSE_SUBJECT", selecttabNames);
            }

            @Override
            public void onAddedChannelItemClick(View view1, int position) {
            }

            @Override
            public void onItemDrawableClickListener(View view1, int position) {
                // Position indexes addedChannels. The item moves to the end of unAddedChannels,
                // and List.remove(Object) drops the first matching name.
                ChannelItem deleName = addedChannels.remove(position);
                unAddedChannels.add(deleName);
                selecttabNames.remove(deleName.title);
                SharedPreferencesUtil.saveStringList(context, "SELECT_COURSE_SUBJECT", selecttabNames);
            }

        });

        pop_channel_tag_view.setUserActionListener(new UserActionListener() {
            @Override
            public void onMoved(int fromPosition, int toPosition, ArrayList<ChannelItem> allChannels) {
                // Takes the tag view's new order for the selection; selecttabNames keeps its old
                // order.
                addedChannels.clear();
                addedChannels.addAll(allChannels);
            }

            @Override
            public void onSwiped(int position, View itemView, ArrayList<ChannelItem> allChannels, ArrayList<ChannelItem> allUnChannels) {
                // Removes by position from the selection, then replaces unAddedChannels with the
                // tag view's own unselected list.
                ChannelItem deleName = addedChannels.remove(position);
                unAddedChannels.clear();
                unAddedChannels.addAll(allUnChannels);
                selecttabNames.remove(deleName.title);
                SharedPreferencesUtil.saveStringList(context, "SELECT_COURSE_SUBJECT", selecttabNames);
            }
        });

        pop_channel_tag_view.setBackFinishListener(new OnPopItemClickListener() {
            @Override
            public void BackFinish() {
                // Closing the inner window also runs the dismiss listener, which checks for
                // updates and posts the refresh event.
                popupWindow.dismiss();
            }

            @Override
            public void LastItemToast() {
                ToastUtils.showShort("已经是最后一个了");
            }
        });

    }
}
