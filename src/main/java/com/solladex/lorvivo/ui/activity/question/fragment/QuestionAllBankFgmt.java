/*
 * Shows the full question bank screen: a tab strip and pager with one child question page per
 * subject in the user's cached intention, a live total of searchable questions, a looping row of
 * avatar images, and shortcuts to search, sign-in, consulting and service pages. lazyLoad runs
 * initView, which creates the shared tab and fragment lists and loads the user's last practice
 * record, and then initData, which fills those lists and binds or refreshes the pager adapter. Bus
 * events rebuild the tabs when the subject choice or intention changes, or show a pop that resumes
 * the last practice through toExercise. The animation timer's subscription is kept in mDisposable
 * and released when the views are gone or the fragment is destroyed.
 */
package com.solladex.lorvivo.ui.activity.question.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.question.Filter;
import com.solladex.lorvivo.entity.search.NewMajorTypeBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.xb.XBCenterAct;
import com.solladex.lorvivo.ui.activity.question.QuestionZgroupsActivitySkin;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.question.DynamicFragmentAdapter;
import com.solladex.lorvivo.ui.dialog.CheckMajorPop;
import com.solladex.lorvivo.ui.dialog.FilterSubPopMenu;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.ui.dialog.QuestionRecordPop;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.imgview.FlyImageView;
import com.solladex.lorvivo.widget.tablelayout.TabLayout;
import com.solladex.lorvivo.widget.textview.ScrollingDigitalAnimationTextView;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Inforproblem;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.UserPaper;
import com.lorvivo.greendao.util.CourseDaoUtils;
import com.lorvivo.greendao.util.QuestionDaoUtils;
import com.lorvivo.greendao.util.UserPaperDaoUtils;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部题库
 */

@SuppressWarnings("unchecked")
public class QuestionAllBankFgmt extends BaseLazyFragment {

    private PopGg popGg;
    /**
     * Only read for a debug log when starting practice; nothing shown here assigns it.
     */
    private Course onselcourse;
    private QuestionRecordPop questionRecordPop;
    /**
     * Latest practice record of the current user, loaded once in initView; toExercise uses it when
     * the resume pop is clicked.
     */
    private UserPaper userPaper;
    private SpotsDialog spdialog;

    /**
     * Tab titles and child pages are kept index-aligned: addChildFragment appends one to each list
     * per subject.
     */
    private List<String> tabNames;
    private List<Fragment> fragments;
    private List<String> selectsubjectname;
    private DynamicFragmentAdapter videoTabViewPagerAdt;
    private FilterSubPopMenu filterSubPopMenuNew;
    @BindView(R.id.et_search_question)
    EditText et_search_question;
    @BindView(R.id.img_home_sign)
    ImageView img_home_sign;
    @BindView(R.id.tv_search_question)
    TextView tv_search_question;
    @BindView(R.id.question_quick_layout)
    LinearLayout mQuickLayout;
    @BindView(R.id.question_quick_fly)
    FlyImageView mQuickFlyImg;
    @BindView(R.id.question_quick_first)
    ImageView mQuickFirst;
    @BindView(R.id.question_quick_second)
    ImageView mQuickSecond;
    @BindView(R.id.question_quick_third)
    ImageView mQuickThird;
    @BindView(R.id.tv_search_question_num)
    ScrollingDigitalAnimationTextView tv_search_question_num;

    /**
     * Subscription of the one-second animation timer; kept so a new subscription or onDestroy can
     * stop the previous one.
     */
    private Disposable mDisposable;
    /**
     * Resource id of the image that flew on the latest tick.
     */
    private int currentImage;
    /**
     * Set once the resume pop has been attempted, so showQuestionRecordPop does its work at most
     * once per fragment instance.
     */
    private boolean isShowRecordPop = false;
    /**
     * Rotating queue of five avatar resources; its last element flies next and is then moved to
     * the front.
     */
    private List<Integer> images = new ArrayList<>();
    @BindView(R.id.question_all_bank_relativielayout)
    RelativeLayout question_all_bank_relativielayout;

    @BindView(R.id.question_all_list_tablayout)
    TabLayout question_all_list_tablayout;

    @BindView(R.id.question_all_list_viewPager)
    ViewPager question_all_list_viewPager;

    @Override
    public void finishCreateView(Bundle state) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fgmt_question_all_bank;
    }

    /**
     * initView must run first because it creates the tabNames and fragments lists that initData
     * fills through filterName.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initView();
        initData();
    }

    private void initView() {
        popGg = new PopGg(getActivity(), 1);
        tabNames = new ArrayList<>();
        fragments = new ArrayList<>();
        // Resets the stored banner index to the first banner each time this page loads.
        SharedPreferencesUtil.SaveString(BaseApplication.getInstance(), "QUESTION_SHOW_BANNER_INDEX", "0");
        userPaper = new UserPaperDaoUtils().queryLastRecord(ACacheUtil.getInstance().getUserId());
        questionRecordPop = new QuestionRecordPop(getActivity(), new QuestionRecordPop.ViewClickListener() {
            @Override
            public void click() {
                toExercise(userPaper);
            }
        });
    }

    /**
     * Rebuilds the subject pages and then either creates the adapter on first use or hands it the
     * new pages and notifies it; the pager and tab layout are wired together only on the first
     * call.
     */
    private void initData() {
        filterName();
        if (videoTabViewPagerAdt == null) {
            videoTabViewPagerAdt = new DynamicFragmentAdapter(getChildFragmentManager(), tabNames, fragments);
            question_all_list_viewPager.setAdapter(videoTabViewPagerAdt);
            question_all_list_tablayout.setNeedSwitchAnimation(true);
            question_all_list_tablayout.setIndicatorWidthWrapContent(true);
            question_all_list_tablayout.setupWithViewPager(question_all_list_viewPager);
        } else {
            videoTabViewPagerAdt.updateData(fragments);
            videoTabViewPagerAdt.notifyDataSetChanged();
        }
        // Keeping as many off-screen pages as there are subjects keeps every child page alive
        // while the user swipes; an empty subject list leaves the default limit.
        if (fragments.size() > 0) {
            if (question_all_list_viewPager != null) {
                question_all_list_viewPager.setOffscreenPageLimit(fragments.size());
            }
        }
        CommonSubscriber<String> subscriber = HttpManager.getXkwApi().getSearchQuestionNumData()
                .compose(XkwRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onSuccess(String numData) {
                // The response can arrive after the views are unbound, hence the null check on the
                // counter view.
                if (!StringUtils.isEmpty(numData) && tv_search_question_num != null) {
                    Log.e("做题", numData);
                    // A zero count is set as plain text, while any other count goes through
                    // setNumberString on the scrolling-digit view.
                    if (numData.equals("0")) {
                        tv_search_question_num.setText(numData);
                    } else {
                        tv_search_question_num.setNumberString(numData);
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg, int code, boolean isNetError) {

            }
        });

        // The avatar animation starts after every initData, including refreshes; onSubscribe of
        // the new timer stops any earlier one.
        dealAnimation();
    }

    /**
     * Shows the resume pop at most once and only when a last record with a chapter exists; the
     * flag is set before the name lookup, so an empty course and chapter name also uses up the
     * single attempt.
     */
    private void showQuestionRecordPop() {
        if (!isShowRecordPop && (userPaper != null)) {
            if (userPaper.getChapterId() != null) {
                isShowRecordPop = true;
                String str = new CourseDaoUtils().queryKmAndZjName(userPaper.getChapterId());
                if (!TextUtils.isEmpty(str))
                    questionRecordPop.showAsDropDown(question_all_bank_relativielayout, str);
            }
        }
    }

    /**
     * 初始化动画
     */
    private void dealAnimation() {
        // Ticks every second; observeOn moves each tick to the main thread so the Glide and view
        // calls in onNext run there.
        Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stops any timer left by an earlier call and refills the queue with the
                        // same five images in order, so each run starts from the same state.
                        if (null != mDisposable && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                        }
                        images.clear();
                        images.add(R.mipmap.icon_fly_head_a);
                        images.add(R.mipmap.icon_fly_head_b);
                        images.add(R.mipmap.icon_fly_head_c);
                        images.add(R.mipmap.icon_fly_head_d);
                        images.add(R.mipmap.icon_fly_head_e);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (null != mQuickFlyImg) {
                            Glide.with(mContext).load(images.get(images.size() - 4)).into(mQuickFirst);
                            Glide.with(mContext).load(images.get(images.size() - 3)).into(mQuickSecond);
                            Glide.with(mContext).load(images.get(images.size() - 2)).into(mQuickThird);
                            currentImage = images.get(images.size() - 1);
                            // The flying image's width is set to twice the width of the first
                            // slot.
                            mQuickFlyImg.setDefoutWidth(mQuickFirst.getWidth() * 2);
                            mQuickFlyImg.startImageFly(currentImage);
                            images.remove(images.size() - 1);
                            images.add(0, currentImage);
                        } else {
                            // A null fly view means the view bindings are gone, so the timer stops
                            // itself instead of loading into missing views.
                            Log.e("FlyImage", "activity has destroyed");
                            if (null != mDisposable && !mDisposable.isDisposed()) {
                                mDisposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 跳转做题
     *
     * @param userPaper
     */
    public void toExercise(UserPaper userPaper) {
        if (userPaper == null) return;
        if (getActivity() == null) return;
        spdialog = new SpotsDialog(getActivity(), "题库加载中...");
        spdialog.show();
        List<QuestionLib> questionLibs = new QuestionDaoUtils().queryByChapterId(userPaper.getChapterId());
        Integer[][] qus = null;
        if (questionLibs != null && !questionLibs.isEmpty()) {
            // Each non-null question becomes a two-element row of id and type id, so each row is
            // read as id at index 0 and type id at index 1.
            qus = new Integer[questionLibs.size()][questionLibs.size()];
            for (int i = 0; i < questionLibs.size(); i++) {
                QuestionLib questionLib = questionLibs.get(i);
                if (questionLib != null) {
                    qus[i] = new Integer[]{questionLib.getId().intValue(), questionLib.getQuestionTypeId().intValue()};
                }
            }
        }
        if (qus != null) {
            //单选
            Map<Integer, Integer> dan = new HashMap<>();
            //多选
            Map<Integer, Integer> duo = new HashMap<>();
            //判断
            Map<Integer, Integer> pan = new HashMap<>();
            //不定向
            Map<Integer, Integer> bu = new HashMap<>();
            Map<Integer, Integer> tian = new HashMap<>();

            Filter filter = new Filter();

            String Questionstr = "";

            for (int j = 0; j < qus.length; j++) {
                Integer[] questionarr = qus[j];
                int id = questionarr[0];
                int typeid = questionarr[1];
                // Builds a comma-separated id list in query order; ids of every type id are added
                // here, including type ids that match no map below.
                Questionstr = Questionstr + questionarr[0] + ",";

                // Type ids 1 to 5 go to the single-choice, multiple-choice, true-or-false,
                // indefinite-choice and tian maps, keyed by question id so a repeated id is stored
                // once.
                if (typeid == 1) {// 单选
                    dan.put(id, typeid);
                } else if (typeid == 2) {// 多选
                    duo.put(id, typeid);
                } else if (typeid == 3) {// 判断
                    pan.put(id, typeid);
                } else if (typeid == 4) {// 不定向
                    bu.put(id, typeid);
                } else if (typeid == 5) {
                    tian.put(id, typeid);
                }
            }
            filter.setTidanMap(dan);
            filter.setTiduoMap(duo);
            filter.setTipanMap(pan);
            filter.setTibuMap(bu);
            filter.setTijianeMap(tian);
            filter.setSubid(userPaper.getChapterId());

            filter.setInforprobm(new Inforproblem(userPaper.getSubcourseId()));

            int index = 0;
            // The saved page for this chapter becomes the start page; a missing or non-numeric
            // value starts at page 0.
            String chapterPageIndex = LocalDataUtils.getInstance().getChapterPageIndex(filter.getSubid());
            if (!TextUtils.isEmpty(chapterPageIndex)) {
                try {
                    index = Integer.parseInt(chapterPageIndex);
                } catch (Throwable e) {
                    index = 0;
                }
            }

            if (!TextUtils.isEmpty(Questionstr)) {
                Intent intent = new Intent(getActivity(), QuestionZgroupsActivitySkin.class);
                // Drops the trailing comma, for example "12,15," becomes "12,15".
                Questionstr = Questionstr.substring(0, Questionstr.lastIndexOf(","));
                intent.putExtra("SelectMap", filter);
                intent.putExtra("PaperStart", index);
                intent.putExtra("Questionstr", Questionstr);
                Log.d("TAG", "toExercise: " + (onselcourse != null ? onselcourse.getName() : null));
                // Started through the host activity with request code 1, so the result is
                // delivered to the activity.
                getActivity().startActivityForResult(intent, 1);
            }
        }
        if (spdialog.isShowing()) {
            spdialog.dismiss();
        }
    }


    /**
     * 根据用户的意向添加科目
     */
    private void filterName() {
        fragments.clear();
        tabNames.clear();
        //从意向实体中获取全部添加
        List<NewMajorTypeBean.SubjectListBean> subjectList = ACacheUtil.getInstance().getIntention().getSubjectList();
        for (NewMajorTypeBean.SubjectListBean subjectListBean : subjectList) {
            // Each child page receives a Course holding only the subject's id and title, passed as
            // the serialized argument "chaCourse".
            Course entity = new Course();
            entity.setId(subjectListBean.getId());
            entity.setName(subjectListBean.getTitle());
            addChildFragment(entity);
        }
    }


    private void addChildFragment(Course item) {
        tabNames.add(item.getName());
        QuestionChildFgmt questionAppChildNewFgmt = new QuestionChildFgmt();
        Bundle args = new Bundle();
        args.putSerializable("chaCourse", item);
        questionAppChildNewFgmt.setArguments(args);
        fragments.add(questionAppChildNewFgmt);
    }

    /**
     * Handles every clickable control of this page by view id.
     */
    @OnClick({R.id.tv_search_question, R.id.img_home_sign, R.id.question_all_list_zx, R.id.question_all_zx, R.id.question_child_add_child, R.id.question_quick_layout})
    void Clicked(View v) {
        switch (v.getId()) {
            case R.id.tv_search_question:
                //搜索列表页面
                startActivity(new Intent(mContext, AllSearchAct.class)
                        .putExtra("tabIndex", 5)
                        .putExtra("keyword", et_search_question.getText().toString().trim()));
                break;
            case R.id.img_home_sign:
                //签到
                if (CommonUtils.isLogin(getActivity())) {
                    UmengStatisticsUtils.pushClickEvent("TK_BUTTON_SIGN");
                    startActivity(new Intent(mContext, XBCenterAct.class));
                }
                break;
            case R.id.question_all_list_zx:
                //咨询
                if (popGg != null)
                    popGg.showAsDropDown(v, getString(R.string.main_wx_pop_title));
                break;
            case R.id.question_all_zx:
                UmengStatisticsUtils.pushClickEvent("TK_BUTTON_SERVICE");
                Intent serverIntent = new Intent(getActivity(), CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", "https://chat.example/chat/chat/p.do?_server=0&encrypt=1&c=YOUR_C_ID&f=YOUR_F_ID&g=YOUR_G_ID")//客服
                        .putExtra("Title", getActivity().getString(R.string.home_content_video_advisory_service));
                getActivity().startActivity(serverIntent);
                break;
            case R.id.question_child_add_child:
                //添加子要显示的题库
                new XPopup.Builder(mContext).asCustom(new CheckMajorPop(mContext)).show();
                break;
            case R.id.question_quick_layout:
                UmengStatisticsUtils.pushClickEvent("TK_BUTTON_GROUP");
                // Opens an applet identified by a string resource.
                StaticUtils.startForApple(mContext, getResources().getString(R.string.start_applets_add_group_index));
                break;
        }
    }

    /**
     * Reacts on the main thread to bus events that change the subject tabs or request the resume
     * pop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getEventType() != null) {
            if ("SELECT_COURSE_SUBJECT_REFRESH".equals(event.getEventType())) {
                // Rebuilds only when the stored subject selection differs from the last one seen;
                // the pager first jumps to page 0 without animation so it is not left on an index
                // that may no longer exist.
                List<String> subjectName = SharedPreferencesUtil.getStringList(getActivity(), "SELECT_COURSE_SUBJECT");
                boolean equal = StaticUtils.isListEqual(subjectName, selectsubjectname);
                if (!equal) {
                    selectsubjectname = subjectName;
                    if (question_all_list_viewPager != null)
                        question_all_list_viewPager.setCurrentItem(0, false);
                    initData();
                }
            } else if ("SELECT_COURSE_SUBJECT_SHOW".equals(event.getEventType())) {
                // When ShowSelectPop is set, a non-empty stored subject selection clears it; the
                // resume pop is tried only while it is false.
                if (ShowSelectPop) {
                    List<String> temp = SharedPreferencesUtil.getStringList(getActivity(), "SELECT_COURSE_SUBJECT");
                    if (temp.size() > 0) {
                        ShowSelectPop = false;
                    }
                }
                if (!ShowSelectPop) {
                    showQuestionRecordPop();
                }
            } else if ("EVENT_INTENTION".equals(event.getEventType())) {
                //意向修改
                initData();
            }
        }
    }

    /**
     * Decides whether the resume pop is held back; starts false, so by default the show event goes
     * straight to showQuestionRecordPop.
     */
    private boolean ShowSelectPop = false;

    @Override
    public void onResume() {
        super.onResume();
        if (img_home_sign == null) return;
        if (MyUtils.toadyIsSign()) {
            img_home_sign.setImageResource(R.drawable.ic_home_signed);
        } else {
            img_home_sign.setImageResource(R.drawable.ic_home_sign);
        }
    }

    @Override
    public void onDestroy() {
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
