/*
 * Shows one subject's chapter practice list, with a rotating banner and buttons that open tests,
 * records, favourites, wrong questions and daily practice. Lazy loading reads the subject, then
 * charpterLoading takes its chapters from the local database or the server, selecList fetches the
 * user's per-chapter records, and doSomething hands both to chapView and the list adapter. A
 * chapter tap runs toExercise, which picks a start position, then startFor, which fetches
 * favourites before opening the practice screen. chCourses, InforproblemList, sFilters, paperMap
 * and postionDemo are shared across these steps, so they must stay index-aligned. EventBus events
 * and onResume refresh the chapters or the wrong-question badge.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.base.IntentDataHelper;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.AppDailyPractice;
import com.solladex.lorvivo.entity.question.Filter;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.NewerWelfareActivity;
import com.solladex.lorvivo.ui.activity.personal.PersonalIntelligenteActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionChallordayZproblemAct;
import com.solladex.lorvivo.ui.activity.question.QuestionCollectionOrDelActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionRecordActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionTestPagerActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionZgroupsActivitySkin;
import com.solladex.lorvivo.ui.activity.question.VipExplanationActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.question.QuestionChildAdpt;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.anim.TouchAmin;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.OffLineQuestionDataUtil;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.okhttp.OnRefreshView;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.listview.MyListView;
import com.lorvivo.greendao.entity.Chapters;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.DidQuestionChapters;
import com.lorvivo.greendao.entity.Inforproblem;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.lorvivo.greendao.util.CourseDaoUtils;
import com.lorvivo.greendao.util.RecordDaoUtils;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionChildFgmt extends BaseLazyFragment {

    @BindView(R.id.question_child_my_listview)
    MyListView question_child_my_listview;

    @BindView(R.id.question_child_img_banner)
    ImageView question_child_img_banner;

    @BindView(R.id.question_child_simulation)
    TextView question_child_simulation;

    @BindView(R.id.question_child_test_before_img)
    TextView question_child_test_before_img;

    @BindView(R.id.question_child_test_before)
    TextView question_child_test_before;

    /**
     * Badge for the subject's wrong-question count, capped at 99 and hidden at zero by
     * updateWrongNum.
     */
    @BindView(R.id.question_wrong_num)
    TextView question_wrong_num;

    /**
     * Switches load_view between loading, empty and error states; its retry listener reruns
     * charpterLoading.
     */
    private LoadingHelper lohelper;

    @BindView(R.id.load_view)
    LinearLayout load_view;

    /**
     * Chapters of the subject, from the local database sorted by id or as the server returned
     * them; its order defines list positions.
     */
    private List<Course> chCourses;

    /**
     * The user's per-chapter records from the summary request, reversed in place after loading; it
     * may be null when no request succeeded.
     */
    private List<Inforproblem> InforproblemList;

    /**
     * One Filter per chapter, built by chapView in the same order as chCourses, so an adapter
     * position indexes both lists.
     */
    private List<Filter> sFilters;

    /**
     * Favourites list fetched in startFor; null replies and known failure codes become an empty
     * list.
     */
    private List<WrongOrColltion> wrquList;


    /**
     * Progress dialog shown while startFor fetches favourites and dismissed on success or failure.
     */
    private SpotsDialog spdialog;
    //当前章节的试题数
    private Course idCourse;

    /**
     * Default course read from ACacheUtil in initData; most buttons act only when it is non-null.
     */
    private Course onselcourse;

    /**
     * Chapter id to the number of questions already done, filled by chapView only for chapters
     * that have a matching record.
     */
    private Map<Integer, Integer> paperMap;
    private Map<String, String> pMap = null;
    /**
     * Start position passed to the practice screen; toExercise sets it from saved progress or
     * paperMap, and -1 means the user chose to continue after finishing.
     */
    private int paperstart = 0;

    /**
     * Banner index shown by getNum; a banner click branches on this value, not on the next one
     * saved to preferences.
     */
    private int selectImgIndex = 0;

    /**
     * The course goes in as a Serializable under "chaCourse", the same key finishCreateView reads
     * back into idCourse.
     */
    public static QuestionChildFgmt newInstance(Course qcourse) {
        QuestionChildFgmt fragment = new QuestionChildFgmt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chaCourse", qcourse);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void finishCreateView(Bundle state) {
        idCourse = (Course) getArguments().getSerializable("chaCourse");
    }

    /**
     * initView must run before initData, because charpterLoading calls lohelper.showEmptyData and
     * showError without a null check on some paths.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initView();
        initData();
        // Publishes the subject id to ACacheUtil for other screens each time the fragment loads
        // lazily.
        ACacheUtil.getInstance().setIdCourse(idCourse.getId());
        Log.d("TAG", idCourse.getId() + "lazyLoad: " + onselcourse);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fgmt_question_child;
    }


    private void initView() {
        lohelper = new LoadingHelper(getActivity(), load_view);
        // Retry from the empty or error view reloads the whole chain, chapters first and then
        // records.
        lohelper.setListener(() -> charpterLoading());
        // Sizes the banner and advances the saved banner rotation, so each lazy load shows the
        // next image.
        getNum();
        question_child_simulation.setOnTouchListener(new TouchAmin());
        question_child_test_before_img.setOnTouchListener(new TouchAmin());
        question_child_wrong.setOnTouchListener(new TouchAmin());
        question_child_test_before.setOnTouchListener(new TouchAmin());
        new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private void initData() {
        //章节试题数据
        onselcourse = ACacheUtil.getInstance().getDeftCourse();

        // The badge is refreshed before the chapter request starts, so it shows even if chapters
        // fail to load.
        updateWrongNum();
        charpterLoading();
    }

    /**
     * 更新 错题、收藏 数量
     */
    private void updateWrongNum() {
        //收藏
        List<Course> collectionCourseList = new RecordDaoUtils().queryAllCollectionOrWrongList(ACacheUtil.getInstance().getUserId(), idCourse.getId(), 0);
        // Type 0 selects favourites and type 2 wrong questions, in both the list query and the
        // per-item call.
        removeUnexistQuestion(collectionCourseList, 0);
        //错题
        List<Course> wrongCourseList = new RecordDaoUtils().queryAllCollectionOrWrongList(ACacheUtil.getInstance().getUserId(), idCourse.getId(), 2);
        removeUnexistQuestion(wrongCourseList, 2);
        // The badge counts wrong questions for the current user and subject, after both per-item
        // passes above have run.
        int questionwronum = new RecordDaoUtils().queryAllWrongNum(ACacheUtil.getInstance().getUserId(), idCourse.getId());
        // Clamped so the badge never shows more than two digits; 150 wrong questions shows as 99.
        if (questionwronum > 99) {
            questionwronum = 99;
        }
        // The badge is changed only when its view is bound.
        if (question_wrong_num != null) {
            if (questionwronum == 0) {
                question_wrong_num.setVisibility(View.GONE);
            } else {
                question_wrong_num.setVisibility(View.VISIBLE);
                question_wrong_num.setText(questionwronum + "");
            }
        }
    }

    /**
     * Calls RecordDaoUtils once for each entry; a null or empty list does nothing, and nothing
     * from the call is read back here.
     */
    private void removeUnexistQuestion(List<Course> wrongCourseList, int litype) {
        if (wrongCourseList != null && wrongCourseList.size() != 0) {
            for (Course course : wrongCourseList) {
                Integer questionId = null;
                Integer typeId = null;
                // Level 4 entries pass their id as a question id; any other level, including null,
                // passes it as a type id, and the unused id stays null.
                if (course.getLevel() == null) {
                    typeId = course.getId();
                } else if (course.getLevel().equals(4)) {
                    questionId = course.getId();
                } else {
                    typeId = course.getId();
                }
                // litype 0 goes to queryCollection; any other value, such as 2, goes to
                // queryWrong.
                if (litype == 0) {
                    new RecordDaoUtils().queryCollection(ACacheUtil.getInstance().getUserId(), course.getPid(), questionId, typeId);
                } else {
                    new RecordDaoUtils().queryWrong(ACacheUtil.getInstance().getUserId(), course.getPid(), questionId, typeId);
                }
            }
        }
    }


    /**
     * 章节加载
     */
    public void charpterLoading() {
        // Without the subject from the arguments, nothing is loaded and the list's visibility is
        // left as it is.
        if (idCourse == null) {
            return;
        }
        // The list stays hidden until doSomething sets a new adapter, so stale rows are not shown
        // during a reload.
        question_child_my_listview.setVisibility(View.GONE);
        // A subject with offline data is read from the local database; otherwise the server is
        // asked, but only when a network connection exists.
        if (LocalDataUtils.getInstance().isOffline(idCourse.getId())) {
            OffLineQuestionDataUtil.getInstance().dismissDialog();

            if (lohelper != null) {
                lohelper.showLoading();
            }

            // Chapters are looked up by the subject id; an empty result shows the empty-data
            // message instead of the list.
            chCourses = new CourseDaoUtils().queryByKmId(idCourse.getId());

            if (chCourses != null && chCourses.size() != 0) {
                // Sorts ascending by id so list positions follow id order; for ids 7, 3, 5 the
                // order becomes 3, 5, 7, and null entries compare as equal.
                Collections.sort(chCourses, new Comparator<Course>() {
                    @Override
                    public int compare(Course o1, Course o2) {
                        if (o1 == null || o2 == null) {
                            return 0;
                        }
                        if (o1.getId() > o2.getId()) {
                            return 1;
                        }
                        if (o1.getId() < o2.getId()) {
                            return -1;
                        }
                        return 0;
                    }
                });
                // The chapters are stored on idCourse as well, because startFor and the click
                // handler read chapter names back through idCourse.getChapters().
                idCourse.setChapters(chCourses);
                selecList();
            } else {
                // On this path lohelper is used without a null check, so initView must already
                // have run.
                lohelper.showEmptyData("努力上传习题中！");
            }
        } else {
            // With neither offline data nor a network connection, this branch requests nothing, so
            // the list stays hidden and no loading state is shown.
            Map<String, String> map = new HashMap<>();
            map.put("subcourseId", "" + idCourse.getId());
            if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
                OffLineQuestionDataUtil.getInstance().dismissDialog();

                if (lohelper != null) {
                    lohelper.showLoading();
                }
                // The subject id is sent through CommonEncryptionUtils.getEncryptionMap, and
                // XkwRxSchedulerHepler.handleResult turns the response into onSuccess or onFail
                // with a code.
                HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getEduChapterpracticeMethData(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(XkwRxSchedulerHepler.<Chapters>handleResult()).subscribeWith(new CommonSubscriber<Chapters>() {
                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        // Code 1001 runs LorvivoGetUtil.Loaginload and reloads the chapters from
                        // its refresh callback, code 0 shows the empty message, and any other code
                        // shows the error view.
                        if (code == 1001) {
                            LorvivoGetUtil.Loaginload(getActivity(), new OnRefreshView() {
                                @Override
                                public void RefreshView() {
                                    charpterLoading();
                                }
                            });
                            return;
                        } else if (code == 0) {
                            lohelper.showEmptyData("努力上传习题中！");
                        } else {
                            lohelper.showError();
                        }
                    }

                    @Override
                    protected void onSuccess(Chapters response) {
                        // chCourses is replaced only by a non-empty reply, so an empty reply after
                        // an earlier load keeps the previous chapters and goes on with them.
                        if (response != null) {
                            if (response.getChapters().size() > 0) {
                                chCourses = response.getChapters();
                            }
                        }

                        // An empty result stops the chain here, so selecList and the adapter are
                        // not reached.
                        if (chCourses == null || chCourses.size() == 0) {
                            if (lohelper != null) {
                                lohelper.showEmptyData("努力上传习题中！");
                            }
                            return;
                        }

                        // The server chapters are kept in their server order; only local chapters
                        // are sorted.
                        idCourse.setChapters(chCourses);

                        selecList();

                    }
                });

            }

        }
    }

    /**
     * 加载用户做题记录
     */
    public void selecList() {
        // Exits when no subject was read from the arguments, so no request goes out and the list
        // is left as it is.
        if (idCourse == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("subcourseId", "" + idCourse.getId());
        map.put("doTypeId", "1");
        // Without a logged-in account, the records are requested for user id "0".
        String userId = "0";
        if (ACacheUtil.getInstance().getAccount() != null) {
            userId = ACacheUtil.getInstance().getAccount().getId() + "";
        }
        map.put("userId", userId);

        // Nothing is requested without a network connection. Without one, the chapters are
        // rendered with the record list currently held.
        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            // doTypeId "1" is sent with the subject and user ids; the reply is stored in
            // InforproblemList, and rendering goes on through doSomething.
            HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getEduUserSummryMethDataNoLogin(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(XkwRxSchedulerHepler.<DidQuestionChapters>handleResult()).subscribeWith(new CommonSubscriber<DidQuestionChapters>() {
                @Override
                protected void onSuccess(DidQuestionChapters response) {
                    if (response != null) {
                        // A null reply keeps whatever InforproblemList held before; a non-null
                        // list replaces it and is reversed before chapView matches it to chapters.
                        InforproblemList = response.getChapters();
                        if (InforproblemList != null) {
                            Collections.reverse(InforproblemList);//反转
                        }
                    }
                    doSomething();
                }

                @Override
                protected void onFail(String msg, int code, boolean isNetError) {
                    // Code 1001 still renders the chapters with the records held before, while any
                    // other failure shows the error view and leaves the list hidden.
                    if (code == 1001) {
                        doSomething();
                    } else {
                        lohelper.showError();
                    }
                }
            });
        } else {
            doSomething();
        }
    }


    /**
     * Builds the filters before the adapter is created, so sFilters already matches chCourses when
     * a row is clicked.
     */
    private void doSomething() {
        chapView(chCourses, InforproblemList);

        // A new adapter is built on every load from the current chapters, records and subject.
        final QuestionChildAdpt pAdpter = new QuestionChildAdpt(getActivity(), chCourses, InforproblemList, idCourse);
        pAdpter.setQuestionChildAdptClick(new QuestionChildAdpt.QuestionChildAdptClick() {
            @Override
            public void onClickToExercise(View view, int postition) {
                // The tapped position is kept in postionDemo before the login check, because
                // startFor later reads the chapter name at that index.
                postionDemo = postition;
                if (!CommonUtils.isLogin(getActivity())) {
                    return;
                }
                // The chapter name comes from idCourse.getChapters(), which charpterLoading set to
                // the same list as chCourses, so the index matches sFilters.
                MMKVUtils.getInstance().setCourseName(idCourse.getChapters().get(postionDemo).getName());
                toExercise(view, sFilters.get(postition));
            }
        });
        question_child_my_listview.setAdapter(pAdpter);



        // Loading is hidden only after the adapter is in place; the list becomes visible right
        // after.
        if (lohelper != null) {
            lohelper.hideLoading(View.GONE);
        }

        if (question_child_my_listview != null) {
            question_child_my_listview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 装填练习的数据filter库
     */
    public void chapView(List<Course> clist, List<Inforproblem> ilist) {
        // A null chapter list leaves sFilters and paperMap as they were; otherwise both are
        // rebuilt from scratch.
        if (clist != null) {
            sFilters = new ArrayList<>();
            paperMap = new LinkedHashMap<>();
            // Exactly one Filter is added per chapter, even a chapter with no questions, so
            // positions stay aligned with the chapter list.
            for (int i = 0; i < clist.size(); i++) {
                // Each row is a pair: index 0 is the question id and index 1 its type id.
                Integer[][] questionIdTypes = clist.get(i).getQuestionIdTypes(); // QuestionId QuestionTypeId
                Map<Integer, Integer> mapdan = new LinkedHashMap<>();
                Map<Integer, Integer> mapduo = new LinkedHashMap<>();
                Map<Integer, Integer> maplpan = new LinkedHashMap<>();
                Map<Integer, Integer> mapbu = new LinkedHashMap<>();
                Map<Integer, Integer> mapjian = new LinkedHashMap<>();
                Filter filter = new Filter();
                // A chapter without question pairs gets a Filter with no type maps, no size and no
                // sub id set.
                if (questionIdTypes != null && questionIdTypes.length != 0) {
                    for (int p = 0; p < questionIdTypes.length; p++) {
                        Integer[] pt = questionIdTypes[p];
                        // Sorts questions into five maps by type: 1, 2, 3, 4 and 5; for pairs
                        // {101,1},{102,2},{103,1},{104,9} the type-1 map holds 101 and 103, the
                        // type-2 map holds 102, and 104 is dropped.
                        int TypeId = pt[1];
                        int qId = pt[0];
                        // Maps are keyed by question id, so a repeated id keeps only one entry,
                        // while LinkedHashMap keeps first-insertion order.
                        if (TypeId == 1) {
                            mapdan.put(qId, TypeId);
                        } else if (TypeId == 2) {
                            mapduo.put(qId, TypeId);
                        } else if (TypeId == 3) {
                            maplpan.put(qId, TypeId);
                        } else if (TypeId == 4) {
                            mapbu.put(qId, TypeId);
                        } else if (TypeId == 5) {
                            mapjian.put(qId, TypeId);
                        }
                    }
                    filter.setTidanMap(mapdan);
                    filter.setTiduoMap(mapduo);
                    filter.setTipanMap(maplpan);
                    filter.setTibuMap(mapbu);
                    filter.setTijianeMap(mapjian);
                    // The size is the count of all pairs, including those whose type was dropped
                    // above, so it can exceed the sum of the five maps.
                    filter.setQuesIdTypessize(questionIdTypes.length);
                    // The chapter id becomes the Filter's sub id; toExercise uses it for saved
                    // progress and paperMap lookups, and startFor for the favourites request.
                    filter.setSubid(clist.get(i).getId());
                }

                // Set once a record matching this chapter is found.
                boolean havage = false;
                // Without any records, each chapter gets an empty Inforproblem tied to the subject
                // id.
                if (ilist == null || ilist.isEmpty()) {
                    filter.setInforprobm(new Inforproblem(idCourse.getId()));
                } else {
                    // Records with a null id are skipped; the first record whose id equals the
                    // chapter id wins.
                    for (Inforproblem inf : ilist) {
                        if (inf.getId() == null) {
                            continue;
                        }
                        // The matched record is tagged with the subject id before it is attached
                        // to the Filter.
                        if (inf.getId().equals(clist.get(i).getId())) {
                            inf.setSubcourseId(idCourse.getId());
                            filter.setInforprobm(inf);//刷题记录
                            havage = true;
                            // Stores how many questions the user has done in this chapter, the
                            // fallback start position used by toExercise.
                            paperMap.put(clist.get(i).getId(), inf.getDidQuestionIds().length);
                            break;
                        }
                    }
                    // Chapters with no matching record get a new empty Inforproblem, as when no
                    // records exist at all.
                    if (!havage) {
                        filter.setInforprobm(new Inforproblem(idCourse.getId()));
                    }
                }

                // Added after record matching, so every index in sFilters matches the same index
                // in clist.
                sFilters.add(filter);
            }
        }
    }

    /**
     * Adapter position of the last tapped chapter; startFor reads it to name the chapter.
     */
    private int postionDemo = 0;


    /**
     * 进入刷题
     */
    private void toExercise(View view, final Filter filter) {
        // Reset on every tap so an earlier chapter's position does not carry over.
        paperstart = 0;
        //章节目录-刷题-本地->断点续练
        String PageIndex = LocalDataUtils.getInstance().getChapterPageIndex(filter.getSubid());
        // Saved progress for this chapter wins; for example a stored "12" gives start 12.
        if (!TextUtils.isEmpty(PageIndex)) {
            //免异常
            try {
                // Unparseable saved progress falls back to the done count in paperMap.
                paperstart = Integer.parseInt(PageIndex);
            } catch (Throwable e) {
                // A chapter missing from paperMap leaves the start at 0.
                for (Map.Entry<Integer, Integer> entry : paperMap.entrySet()) {
                    if (entry.getKey().equals(filter.getSubid())) {
                        paperstart = entry.getValue();
                    }
                }
            }
        } else {
            // Without saved progress, the done count from the user's records is used; a chapter
            // with 8 done questions starts at 8.
            for (Map.Entry<Integer, Integer> entry : paperMap.entrySet()) {
                if (entry.getKey().equals(filter.getSubid())) {
                    paperstart = entry.getValue();
                }
            }
        }
        //记录的数量
        int inum = 0;
        // Counts the Filter's getSecrenmap entries, treating a null map as 0, to compare against
        // the start position.
        if (filter.getSecrenmap() != null) {
            inum = inum + filter.getSecrenmap().size();
        }
        // A start at or past that count means the chapter is finished; for example a start of 10
        // with 10 entries opens the prompt, and a start of 4 goes straight to startFor.
        if (paperstart == inum || paperstart >= inum) {
            CommonCenterPopup commonCenterPopup = new CommonCenterPopup(getActivity());
            commonCenterPopup.setTitle("您完成该该章节（题型）所有题目，是否继续做题?");
            commonCenterPopup.setLeftText("关闭");
            commonCenterPopup.setRightText("继续做题 ");
            // Only the right button continues, restarting with position -1; the prompt itself
            // returns without opening practice.
            commonCenterPopup.setRightButtomClick(() -> {
                paperstart = -1;
                startFor(filter, "");
            });
            new XPopup.Builder(getActivity()).asCustom(commonCenterPopup).show();
            return;
        }
        // Unfinished chapters open directly with the start position worked out above.
        startFor(filter, "");
    }


    /**
     * 开始答题
     */
    public void startFor(final Filter filter, final String questionstr) {
        // Stops quietly if the application's course id fails LorvivoGetUtil.CourseIdIsOk.
        Integer courseId = LorvivoGetUtil.getCourseIdForApplication();
        if (!LorvivoGetUtil.CourseIdIsOk(courseId)) {
            return;
        }
        // The dialog is shown when the cached isShowDialog value is empty or "false"; any other
        // value skips it.
        spdialog = new SpotsDialog(getActivity(), getString(R.string.mian_out_of_question));
        String spladialog = ACacheUtil.getInstance().isShowDialog();
        if (TextUtils.isEmpty(spladialog) || "false".equals(spladialog)) {
            spdialog.show();
        }
        // Uses postionDemo, so startFor relies on a chapter click having set it first.
        String chaptername = idCourse.getChapters().get(postionDemo).getName();
        UmengStatisticsUtils.pushClickEvent("TK_CHILD_CHAPTER_TEST");
        final Intent entintent = new Intent(getActivity(), QuestionZgroupsActivitySkin.class);
        // Extras carry the map size, start position, filter and chapter name; the favourites list
        // is not an extra.
        entintent.putExtra("Zuotinum", filter.getSecrenmap().size());
        entintent.putExtra("Txnum", 0);
        // This is -1 when the user chose to continue a finished chapter.
        entintent.putExtra("PaperStart", paperstart);
        entintent.putExtra("Questionstr", questionstr);
        entintent.putExtra("SelectMap", filter);
        entintent.putExtra("TryAgain", 0);
        entintent.putExtra("SelectName", 0);
        entintent.putExtra("CourseName", chaptername);

        // Favourites for this chapter are fetched first; the practice screen opens only when the
        // fetch succeeds or fails with a known code.
        LorvivoGetUtil.GetCollectionList(getActivity(), courseId, idCourse.getId(), filter.getSubid(), 0, new CommonSubscriber<List<WrongOrColltion>>() {
            @Override
            protected void onFail(String msg, int code, boolean isNetError) {
                // Codes 2000 and 102 open practice with an empty favourites list; other failures
                // show a toast and stay on this screen.
                if (code == 2000 || code == 102) {
                    wrquList = new ArrayList<>();
                    IntentDataHelper.getInstance().put("WrongOrColltionList", wrquList);
                    startActivityForResult(entintent, 0);
                } else {
                    ToastUtils.showShort(getString(R.string.crash_toast));
                }
                // The dialog is dismissed on every failure, including the toast branch.
                spdialog.dismiss();
            }

            @Override
            protected void onSuccess(List<WrongOrColltion> response) {
                wrquList = response;
                // A null reply is replaced with an empty list, so the stored value is never null.
                if (wrquList == null) {
                    wrquList = new ArrayList<>();
                }
                // The list is stored in IntentDataHelper under "WrongOrColltionList" before the
                // activity starts, instead of being sent as an Intent extra.
                IntentDataHelper.getInstance().put("WrongOrColltionList", wrquList);
                startActivityForResult(entintent, 0);
                spdialog.dismiss();
            }
        });
    }

    /**
     * Sizes the banner to the window and shows the image for the saved index, then saves the next
     * index, so the rotation moves by one per call.
     */
    private void getNum() {
        int mw = LorvivoGetUtil.getWindowsWidth(getActivity());
        question_child_img_banner.setAdjustViewBounds(true);
        // Width leaves a 26-pixel margin, and height keeps a 12:5 ratio using integer division; a
        // 1080-wide window gives 1054 and 1054/12*5 = 87*5 = 435.
        question_child_img_banner.setMaxWidth(mw - 26);
        question_child_img_banner.setMaxHeight((mw - 26) / 12 * 5);
        // The saved preference string is parsed as an int; the branches below handle 0 to 4.
        selectImgIndex = Integer.parseInt(SharedPreferencesUtil.ObtainString(BaseApplication.getInstance(), "QUESTION_SHOW_BANNER_INDEX"));
        // Index 0 shows an animated GIF with Glide and saves 4 next, so the full cycle is 0, 4, 1,
        // 2, 3, then 0 again.
        if (selectImgIndex == 0) {
            Glide.with(mContext).asGif().load(R.drawable.index_to_regist_three).into(question_child_img_banner);
            SharedPreferencesUtil.SaveString(BaseApplication.getInstance(), "QUESTION_SHOW_BANNER_INDEX", "4");
            return;
        }
        int numimg = 0;
        // Each static image saves the index that follows it; an index outside 0 to 4 saves nothing
        // and passes resource 0.
        if (selectImgIndex == 1) {
            numimg = R.drawable.question_child_img_banner_five;
            SharedPreferencesUtil.SaveString(BaseApplication.getInstance(), "QUESTION_SHOW_BANNER_INDEX", "2");
        } else if (selectImgIndex == 2) {
            numimg = R.drawable.question_child_img_banner_two;
            SharedPreferencesUtil.SaveString(BaseApplication.getInstance(), "QUESTION_SHOW_BANNER_INDEX", "3");
        } else if (selectImgIndex == 3) {
            numimg = R.drawable.question_child_img_banner_three;
            SharedPreferencesUtil.SaveString(BaseApplication.getInstance(), "QUESTION_SHOW_BANNER_INDEX", "0");
        } else if (selectImgIndex == 4) {
            numimg = R.drawable.question_child_img_banner_four;
            SharedPreferencesUtil.SaveString(BaseApplication.getInstance(), "QUESTION_SHOW_BANNER_INDEX", "1");
        }

        StaticUtils.setImageDrawabl(question_child_img_banner, numimg);
    }


    /**
     * Runs on the main thread; events without a type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getEventType() == null) {
            return;
        }
        // Login and the "refreshTk" event reload the whole chapter and record chain.
        if ("ISlOGIN".equals(messageEvent.getEventType()) || "refreshTk".equals(messageEvent.getEventType())) {
            charpterLoading();
        } else if ("UPDATE_WRONG_NUM".equals(messageEvent.getEventType())) {
            updateWrongNum();
        }
    }

    /**
     * Fetches daily practice sets for the default course and opens practice for the ones whose
     * subject matches this fragment.
     */
    public void challengepagerLoading() {
        int courseId = 0;
        // A null course id is sent as 0; onselcourse itself must be set.
        if (onselcourse.getId() != null) {
            courseId = onselcourse.getId();
        }
        Map<String, String> map = new HashMap<>();
        map.put("courseId", "" + courseId);
        // Registered through addSubscribe, then handled by CkRxSchedulerHepler.handleResult.
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryEverDayExamList(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.<List<AppDailyPractice>>handleResult())
                .subscribeWith(new CommonSubscriber<List<AppDailyPractice>>() {
                    @Override
                    protected void onSuccess(List<AppDailyPractice> response) {
                        // Every matching entry launches its own screen, so two sets for this
                        // subject would open two screens.
                        for (int i = 0; i < response.size(); i++) {
                            int subcourseId = response.get(i).getAppDailyPracticeSet().getSubcourseId();
                            Log.d("TAG", idCourse.getId() + "onSuccess: " + subcourseId);
                            // Compares the set's subject id with this fragment's subject id.
                            if (subcourseId == idCourse.getId()) {
                                MMKVUtils.getInstance().setCourseName(response.get(i).getAppDailyPracticeSet().getSubcourseName());
                                Log.d("TAG", "onSuccess: 相同的科目");
                                // Started from the host activity with request code 9, so the
                                // result goes to that activity rather than to this fragment.
                                getActivity().startActivityForResult(new Intent(mContext, QuestionChallordayZproblemAct.class)
                                        .putExtra("Questionstr", response.get(i).getAppDailyPracticeSet().getQuestionIdSet())
                                        .putExtra("SubcourseId", response.get(i).getAppDailyPracticeSet().getSubcourseId())
                                        .putExtra("DayId", response.get(i).getAppDailyPracticeSet().getId())
                                        .putExtra("TryAgain", 0), 9);
                            }
                        }

                    }

                    // Failures are ignored, so a failed fetch opens nothing and shows nothing.
                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                    }
                }));
    }

    @BindView(R.id.question_child_wrong)
    RelativeLayout question_child_wrong;

    /**
     * Most branches check login first and then act only with a default course; the badge,
     * daily-practice and report paths differ, as noted on each.
     */
    @OnClick({R.id.question_child_test_before_img, R.id.question_child_test_before, R.id.question_child_wrong, R.id.question_child_simulation, R.id.question_child_history, R.id.question_child_report, R.id.question_child_collection, R.id.question_child_everyday, R.id.question_child_img_banner})
    void Clicked(View v) {
        User user = null;
        user = ACacheUtil.getInstance().getAccount();
        switch (v.getId()) {
            // 考前预测
            case R.id.question_child_test_before:
                if(!CommonUtils.isLogin(getActivity())){
                    return;
                }
                // Opens the test pager with materiaProper 3 and the subject id sent as a String.
                if (onselcourse != null) {
                    startActivity(new Intent(getActivity(), QuestionTestPagerActivity.class)
                            .putExtra("chaCourse", onselcourse).putExtra("materiaProper", 3)
                            .putExtra("selectSubId", String.valueOf(idCourse.getId())));
                }

                break;
            // Opens the done-paper list with Dotypeid 3 for the default course, with selectSubId
            // as a String.
            case R.id.question_child_history:
                if(!CommonUtils.isLogin(getActivity())){
                    return;
                }
                if (onselcourse != null) {
                    UmengStatisticsUtils.pushClickEvent("TK_CHILD_BUTTON_DID");
                    //已做试卷列表
                    Intent entintent = new Intent(getActivity(), QuestionRecordActivity.class);
                    entintent.putExtra("SubId", onselcourse.getId());
                    entintent.putExtra("Dotypeid", 3);
                    entintent.putExtra("chaCourse", onselcourse);
                    entintent.putExtra("selectSubId", String.valueOf(idCourse.getId()));
                    startActivity(entintent);
                }
                break;

            case R.id.question_child_report:
                if(!CommonUtils.isLogin(getActivity())){
                    return;
                }
                // Members go to the learning report; others get a toast and the VIP explanation
                // screen.
                if(MyUtils.isBuyQuestionVip()){
                    learnReport(user);
                }else {
                    ToastUtils.showShort("开通成考会员后可享受学习智能分析报告！");
                    mContext.startActivity(new Intent(mContext, VipExplanationActivity.class));
                }
                break;
            case R.id.question_child_collection:
                if(!CommonUtils.isLogin(getActivity())){
                    return;
                }
                if (onselcourse != null) {
                    UmengStatisticsUtils.pushClickEvent("TK_CHILD_BUTTON_COLLECTION");
                    startActivity(new Intent(getActivity(), QuestionCollectionOrDelActivity.class).
                            putExtra("CourseId", onselcourse.getId()).putExtra("chaCourse", onselcourse)
                            .putExtra("Litype", 0).putExtra("selectSubId", idCourse.getId()));//收藏
                }
                break;
            // Runs without a login check; it needs onselcourse, read in challengepagerLoading.
            case R.id.question_child_everyday:
                challengepagerLoading();
                break;
            // Acts on the index that was shown, not the saved next one: 4 and 3 open mini-program
            // pages, 1 a popup, 2 a web page, and 0 the newcomer welfare screen.
            case R.id.question_child_img_banner:
                if (selectImgIndex == 4) {
                    StaticUtils.startForApple(getActivity(), getString(R.string.start_applets_bargain_index));
                } else if (selectImgIndex == 1) {
                    PopGg popGg = new PopGg(getActivity(), 1);
                    popGg.showAsDropDown(v, getString(R.string.main_wx_pop_title));
                } else if (selectImgIndex == 2) {
                    Intent intent = new Intent(getActivity(), CommonX5WebActivity.class).putExtra("xbtype", 1)
                            .putExtra("Url", getString(R.string.index_registration_system_url)).putExtra("Title", getString(R.string.question_registration_system));
                    mContext.startActivity(intent);
                } else if (selectImgIndex == 3) {
                    StaticUtils.startForApple(getActivity(), getActivity().getString(R.string.start_applets_add_group_index));
                } else if (selectImgIndex == 0) {
                    startActivity(new Intent(getActivity(), NewerWelfareActivity.class));
                }
                break;
            // 模拟试卷
            case R.id.question_child_simulation:
                if(!CommonUtils.isLogin(getActivity())){
                    return;
                }
                if (onselcourse != null) {
                    UmengStatisticsUtils.pushClickEvent("TK_CHILD_BUTTON_SIMULATION");
                }
                // Opens even when onselcourse is null, since only the analytics call depends on
                // it; no materiaProper is sent.
                startActivity(new Intent(getActivity(), QuestionTestPagerActivity.class).
                        putExtra("chaCourse", onselcourse).putExtra("selectSubId", String.valueOf(idCourse.getId())));
                break;
            // 历年真题
            case R.id.question_child_test_before_img:
                if(!CommonUtils.isLogin(getActivity())){
                    return;
                }
                if (onselcourse != null) {
                    UmengStatisticsUtils.pushClickEvent("TK_CHILD_BUTTON_YEAR");
                }
                // Same test pager as the simulation button, with materiaProper 2; this one also
                // opens without a default course.
                startActivity(new Intent(getActivity(), QuestionTestPagerActivity.class)
                        .putExtra("chaCourse", onselcourse).putExtra("materiaProper", 2)
                        .putExtra("selectSubId", String.valueOf(idCourse.getId())));
                break;
            // Favourites and wrong questions share QuestionCollectionOrDelActivity, with Litype 0
            // and 2, and selectSubId passed as an Integer, unlike the String used by the test
            // pagers.
            case R.id.question_child_wrong:
                if(!CommonUtils.isLogin(getActivity())){
                    return;
                }
                if (onselcourse != null) {
                    UmengStatisticsUtils.pushClickEvent("TK_CHILD_BUTTON_WRONG");
                    startActivity(new Intent(getActivity(), QuestionCollectionOrDelActivity.class).
                            putExtra("CourseId", onselcourse.getId()).putExtra("chaCourse", onselcourse)
                            .putExtra("Litype", 2).putExtra("selectSubId", idCourse.getId()));//错题
                }
                break;
            default:
                break;
        }
    }


    /**
     * Checks login again and needs onselcourse, but the extras re-read the default course from
     * ACacheUtil instead of using the field.
     */
    private void learnReport(User user) {
        if(!CommonUtils.isLogin(getActivity())){
            return;
        }
        if (onselcourse != null) {
            mContext.startActivity(new Intent(mContext, PersonalIntelligenteActivity.class)
                    .putExtra("chaCourse", ACacheUtil.getInstance().getDeftCourse()).putExtra("SubId", ACacheUtil.getInstance().getDeftCourse().getId()));
        }
    }
    /**
     * Results of startFor's request code 0 reach here and are only passed to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Refreshes the badge each time the fragment resumes, so counts changed on the practice or
     * wrong-question screens show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateWrongNum();
    }

}
