/*
 * Shows a bottom sheet where the user picks a subject and a type for a course catalog, filled by
 * one encrypted network request keyed by the cached default course id and the given itemsId.
 * onCreate wires the two buttons and calls CourseListBx, which keeps the response in crlist and
 * turns it into one chip per distinct subject and one per distinct type. Selecting a type rebuilds
 * the subject chips from crlist so only subjects of that type remain, and selecting a subject
 * records it. The shared fields mCourse, bxtype, selectCourseIndex and selectBxtypeIndex hold the
 * current choice, which the confirm button, and optionally the first load, hands to
 * OnConfirmListener.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.CourseSetList;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.widget.group.WordWrapView;
import com.lorvivo.greendao.entity.Course;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.ruffian.library.RTextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CourseDetailsCatalogPopup extends BottomPopupView {

    private OnConfirmListener onConfirmListener;
    private ImageView ivDismiss;
    private RTextView rtvConfirm;
    private WordWrapView wwvClass;
    private WordWrapView wwvSubject;
    private Course mCourse;
    private View oldView;
    /**
     * Selected type code; 0 means no type is chosen, which blocks confirm and keeps materiaProper
     * out of the request.
     */
    private int bxtype = 0;
    /**
     * When true, the first load reports the preselected course and type to the listener without a
     * tap on confirm.
     */
    private boolean isFirstSelect;
    /**
     * Positions of the preselected chips; the subject index counts within the chips of the
     * selected type, not within the whole response.
     */
    private int selectCourseIndex = 0;
    private int selectBxtypeIndex = 0;
    private Context context;
    private Integer itemsId;
    Map<String, Object> pMap = null;
    View bxoldView;
    /**
     * Distinct subjects by id and distinct types by code, in first-seen order; LinkedHashMap keeps
     * chip order stable and collapses repeated rows into one chip.
     */
    Map<Integer, String> submap = new LinkedHashMap<Integer, String>();
    Map<String, String> meirmap = new LinkedHashMap<String, String>();
    List<CourseSetList> crlist;

    /**
     * Takes effect only if called before onCreate builds the chips, because the indexes are read
     * while the response is turned into views.
     */
    public void setSelectIndex(int selectCourseIndex, int selectBxtypeIndex) {
        this.selectCourseIndex = selectCourseIndex;
        this.selectBxtypeIndex = selectBxtypeIndex;
    }

    /**
     * context must be an Activity, because the chips are inflated through a cast to Activity.
     */
    public CourseDetailsCatalogPopup(Context context, Integer itemsId, boolean isFirstSelect) {
        super(context);
        this.context = context;
        this.itemsId = itemsId;
        this.isFirstSelect = isFirstSelect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rtvConfirm = findViewById(R.id.rtv_ppw_course_details_catalog_confirm);
        wwvClass = findViewById(R.id.wwv_ppw_course_details_catalog_class);
        wwvSubject = findViewById(R.id.wwv_ppw_course_details_catalog_subject);
        ivDismiss = findViewById(R.id.iv_ppw_course_details_catalog_dismiss);


        // A tap on confirm is ignored until both a subject and a nonzero type are chosen; the
        // listener must already be set, since it is called without a null check.
        rtvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourse != null && bxtype != 0) {
                    onConfirmListener.onConfirm(mCourse, bxtype, selectCourseIndex, selectBxtypeIndex);
                    dismiss();
                }
            }
        });
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        CourseListBx();

    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 60% of the screen, e.g. 1200 px on a screen 2000 px tall.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .6f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ppw_course_details_catalog;
    }

    @Override
    protected void onDismiss() {

    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(Course course, int bxtype, int selectCourseIndex, int selectBxtypeIndex);
    }

    /**
     * Fetches the subject/type rows and builds the chips; it returns without adding any view when
     * no default course is cached, its id fails CourseIdIsOk or there is no network, and a failed
     * request leaves the sheet empty.
     */
    public void CourseListBx() {
        if (ACacheUtil.getInstance().getDeftCourse() != null) {
            Integer deftCourseId = LorvivoGetUtil.getCourseIdForApplication();
            //判断当前缓存里是否存在该科目
            if (!LorvivoGetUtil.CourseIdIsOk(deftCourseId))
                return;
            pMap = new HashMap<String, Object>();
            pMap.put("courseId", deftCourseId + "");
            pMap.put("itemsId", String.valueOf(itemsId));
            if (bxtype != 0)
                pMap.put("materiaProper", bxtype + "");
            if (LorvivoGetUtil.isNetWorkConnected(context)) {
                HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                        .getEduCourseListorBxData(CommonEncryptionUtils.getEncryptionMap(pMap))
                        .compose(XkwRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<List<CourseSetList>>() {
                            @Override
                            protected void onSuccess(List<CourseSetList> courseSetList) {
                                if (courseSetList != null) {
                                    crlist = courseSetList; //科目列表
                                    int i = 0;
                                    // Example: rows (s1, type 1), (s1, type 2), (s2, type 1) give
                                    // two subject chips and two type chips.
                                    for (CourseSetList scategoryName : crlist) {
                                        submap.put(scategoryName.getSubcourseId(), scategoryName.getSubcourseName());
                                        meirmap.put(scategoryName.getMateriaProper(), scategoryName.getMateriaProperName());
                                    }
                                    Set<Map.Entry<Integer, String>> submapent = submap.entrySet();

                                    for (Map.Entry<Integer, String> entry : submapent) {

                                        TextView linearlayout = (TextView) ((Activity) context).getLayoutInflater().inflate(R.layout.course_poptextview, null);
                                        linearlayout.setGravity(Gravity.CENTER);
                                        linearlayout.setText(entry.getValue());
                                        Course course = new Course(entry.getKey(), entry.getValue());
                                        linearlayout.setOnClickListener(new SelCourseItem(course, i));
                                        // Marks the preselected subject; this full subject list is
                                        // replaced below when the preselected type chip runs its
                                        // click handler.
                                        if (i == selectCourseIndex) {
                                            linearlayout.setSelected(true);
                                            mCourse = course;
                                            oldView = linearlayout;
                                        }

                                        wwvSubject.addView(linearlayout);
                                        i++;

                                    }

                                    //科目分类
                                    Set<Map.Entry<String, String>> meirmapsent = meirmap.entrySet();
                                    int k = 0;
                                    for (Map.Entry<String, String> entry : meirmapsent) {
                                        TextView linearlayout = (TextView) ((Activity) context).getLayoutInflater().inflate(R.layout.course_poptextview, null);
                                        linearlayout.setGravity(Gravity.CENTER);
                                        linearlayout.setText(entry.getValue());
                                        // Type codes arrive as strings and must parse as integers,
                                        // or Integer.valueOf throws.
                                        SelCourseType selCourseType = new SelCourseType(Integer.valueOf(entry.getKey()), k);
                                        linearlayout.setOnClickListener(selCourseType);
                                        if (k == selectBxtypeIndex) {
                                            linearlayout.setSelected(true);
                                            // Calling the handler directly filters the subject
                                            // chips to this type and applies selectCourseIndex
                                            // within that filtered list, before this chip is added
                                            // to wwvClass.
                                            selCourseType.onClick(linearlayout);
                                            bxtype = Integer.valueOf(entry.getKey());
                                            bxoldView = linearlayout;
                                        }
                                        wwvClass.addView(linearlayout);
                                        k++;
                                    }
                                    // Reports the initial choice only when both preselections
                                    // matched a chip, e.g. selectCourseIndex 3 with only two
                                    // subjects of the chosen type leaves mCourse null and nothing
                                    // is sent.
                                    if (mCourse != null && bxtype != 0 && isFirstSelect) {
                                        onConfirmListener.onConfirm(mCourse, bxtype, selectCourseIndex, selectBxtypeIndex);
                                    }
                                }
                            }

                            @Override
                            protected void onFail(String msg, int errorCode, boolean flag) {

                            }
                        });
            }

        }
    }


    /**
     * Click handler for a type chip; strs is the type code and index the chip position.
     */
    public class SelCourseType implements View.OnClickListener {
        int strs, index;

        public SelCourseType(int strs, int index) {
            this.strs = strs;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            selectType(v);
        }

        /**
         * Moves the type highlight, then clears mCourse and the subject chips and adds one chip
         * per crlist row of this type; crlist must already hold the response.
         */
        private void selectType(View v) {
            selectBxtypeIndex = index;
            v.setSelected(true);
            if (bxoldView != null && bxoldView != v) {
                bxoldView.setSelected(false);
            }

            bxtype = strs;
            bxoldView = v;
            wwvSubject.removeAllViews();
            mCourse = null;
            int s = 0;

            for (CourseSetList bxList : crlist) {
                if (Integer.valueOf(bxList.getMateriaProper()).equals(strs)) {
                    TextView bxlinearlayout = (TextView) ((Activity) context).getLayoutInflater().inflate(R.layout.course_poptextview, null);
                    bxlinearlayout.setGravity(Gravity.CENTER);
                    bxlinearlayout.setText(bxList.getSubcourseName());
                    Course course1 = new Course(Integer.valueOf(bxList.getSubcourseId()), bxList.getSubcourseName());
                    bxlinearlayout.setOnClickListener(new SelCourseItem(course1, s));
                    // s counts only matching rows, so the remembered subject index is applied
                    // inside the filtered list; if it is past the end, no subject is selected
                    // until the user taps one.
                    if (s == selectCourseIndex) {
                        bxlinearlayout.setSelected(true);
                        mCourse = course1;
                        oldView = bxlinearlayout;
                    }
                    wwvSubject.addView(bxlinearlayout);
                    s++;
                }
            }
        }
    }

    /**
     * Click handler for a subject chip, keeping a single selection by unhighlighting the previous
     * chip held in oldView.
     */
    public class SelCourseItem implements View.OnClickListener {
        Course course;
        int index;

        public SelCourseItem(Course course, int index) {
            this.course = course;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            selectCourseIndex = index;
            v.setSelected(true);
            mCourse = course;
            if (oldView != null && oldView != v) {
                oldView.setSelected(false);
            }
            oldView = v;
        }
    }

}
