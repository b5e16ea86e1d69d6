/*
 * Shows one question-and-answer post with its author, reward, linked question, images, like and
 * answer counts, a paged comment list and up to three information tags, and reports how long the
 * screen stayed open. initData either renders a post passed in the launch Intent or builds a stub
 * holding only its id; queryQuestionDetail, getZxData and getCommentList then fetch fresh data.
 * Each detail result replaces answersInfo and is re-rendered by initQuestionViewInfo. Comment
 * paging state (currentPage, commentInfoList) is shared by getCommentList, onRefresh and
 * onLoadMore. onCreate saves a start timestamp that dealReportReadTime reads back in onDestroy to
 * send the elapsed seconds.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.SearchQuestionAnswerEvent;
import com.solladex.lorvivo.entity.event.SearchQuestionDeleteEvent;
import com.solladex.lorvivo.entity.search.ExamInformationData;
import com.solladex.lorvivo.entity.search.QuestionAnswerCommentBean;
import com.solladex.lorvivo.entity.search.QuestionAnswersCommentInfo;
import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.ZoomImageActivity;
import com.solladex.lorvivo.ui.adapter.search.QuestionAnswerCommentAdapter;
import com.solladex.lorvivo.ui.dialog.CustomShareDialog;
import com.solladex.lorvivo.util.DateUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.SPUtils;
import com.solladex.lorvivo.widget.imgview.RoundImageView;
import com.solladex.lorvivo.widget.textview.DrawableCenterTextView;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.ClickUtil;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.util.image.GlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh and pull-up on smartRefreshLayout arrive through onRefresh and onLoadMore; the
 * annotated view fields are bound by ButterKnife from the layout returned by getResViewId.
 */
public class AllQuestionAnswersDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * The post on screen; every request reads its id, so it must be non-null with an id before any
     * request runs, and each successful detail query replaces it wholesale.
     */
    private QuestionAnswersInfo answersInfo;
    @BindView(R.id.question_answers_back)
    TextView mTopBackTv;
    @BindView(R.id.question_answers_more)
    ImageView mTopMoreImg;
    @BindView(R.id.question_detail_content_head)
    RoundImageView mDetailHead;
    @BindView(R.id.item_question_answers_vip)
    ImageView mVipMarkView;
    @BindView(R.id.question_detail_content_name)
    TextView mDetailName;
    @BindView(R.id.question_detail_content_time)
    TextView mDetailTime;
    @BindView(R.id.question_detail_content_offer)
    TextView mDetailOffer;
    @BindView(R.id.question_detail_content_relation)
    TextView mDetailRelation;
    @BindView(R.id.question_detail_content_content)
    TextView mDetailContent;
    @BindView(R.id.question_detail_content_images)
    LinearLayout mDetailImages;
    @BindView(R.id.question_detail_content_image_first)
    ImageView mDetailImgFirst;
    @BindView(R.id.question_detail_content_image_second)
    ImageView mDetailImgSecond;
    @BindView(R.id.question_detail_content_image_third)
    ImageView mDetailImgThird;
    @BindView(R.id.question_detail_content_thumbsup)
    DrawableCenterTextView mDetailThumpsUp;
    @BindView(R.id.question_detail_content_answers)
    DrawableCenterTextView mDetailAnswers;
    @BindView(R.id.question_detail_comment_empty)
    TextView mCommentEmptyTv;
    @BindView(R.id.question_detail_comment_error)
    TextView mCommentErrorTv;
    @BindView(R.id.question_detail_comment_rv)
    RecyclerView mCommentRv;
    @BindView(R.id.question_detail_reply_layout)
    RelativeLayout mReplyLayout;
    /**
     * Can still be null when initTagData runs, which then looks it up by id.
     */
    @BindView(R.id.tfl_zx)
    TagFlowLayout tflZx;
    private QuestionAnswerCommentAdapter commentAdapter;
    /**
     * One-based page of comments last requested: reset to 1 on a fresh load and raised by one
     * before each load-more request.
     */
    private int currentPage = 1;
    private final String pageSize = "10";
    /**
     * Item clicks read this list by adapter position, so it has to stay in step with what
     * commentAdapter shows.
     */
    private List<QuestionAnswersCommentInfo> commentInfoList = new ArrayList<>();
    /**
     * Only set when the launch Intent carries no post object.
     */
    private String answersId;
    /**
     * Preference key under which the screen's opening time is stored.
     */
    private static final String QUESTION_TIME_ACTION = "read_time_action";


    @BindView(R.id.question_detail_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getResViewId() {
        return R.layout.activity_question_answers_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in onCreate, before any loading, so the reported read time covers the whole
        // visit; dealReportReadTime subtracts it from the time of onDestroy.
        SPUtils.getInstance().put(QUESTION_TIME_ACTION, System.currentTimeMillis());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        //没有传入问答对象时,按answersId查询详情
        answersInfo = (QuestionAnswersInfo) getIntent().getSerializableExtra("QuestionInfo");
        if (answersInfo != null) {
            initQuestionViewInfo();
        } else {
            // The id may arrive as an int or as a String; getIntExtra yields its default 0 when
            // the extra is missing or not an int, so "0" falls back to the String extra. Example:
            // a String extra "57" gives 0, then "0", then getStringExtra returns "57".
            answersId = String.valueOf(getIntent().getIntExtra("answersId", 0));
            if (answersId.equals("0")) {
                answersId = getIntent().getStringExtra("answersId");
            }
            // The stub carries just the id so the requests below have something to send before the
            // full detail arrives.
            answersInfo = new QuestionAnswersInfo();
            answersInfo.setId(answersId);
            queryQuestionDetail();
        }
        //返回
        mTopBackTv.setOnClickListener(view -> {
            finish();
        });
        // Replying to the post itself sends its id with multimedia type 2, the same type the
        // comment query uses, and no parent or brother ids.
        mReplyLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, QuestionAnswerReplyActivity.class);
            intent.putExtra("multimediaId", answersInfo.getId());
            intent.putExtra("multimediaType", 2);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        });
        mTopMoreImg.setOnClickListener(view -> {
            // Integer.parseInt throws NumberFormatException unless the id is a decimal integer.
            CustomShareDialog shareDialog = new CustomShareDialog(mContext, 3, Integer.parseInt(answersInfo.getId()));
            shareDialog.setOnScreeningListener(result -> {
                // The deletion event is posted and the screen closed half a second after the
                // dialog's callback, on the main thread through the view's handler.
                mTopMoreImg.postDelayed(() -> {
                    //通知列表移除该问答并关闭页面
                    EventBus.getDefault().post(new SearchQuestionDeleteEvent(answersInfo.getId()));
                    finish();
                }, 500);

            }).show();
        });
        // Tapping the error text retries from a fresh first page.
        mCommentErrorTv.setOnClickListener(v -> getCommentList(false));
        // Tapping the answer count reloads only the post detail, not the comments.
        mDetailAnswers.setOnClickListener(v -> queryQuestionDetail());
        // Vertical scrolling is switched off on the list itself, so scrolling and load-more are
        // driven by smartRefreshLayout rather than the RecyclerView.
        mCommentRv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        commentAdapter = new QuestionAnswerCommentAdapter(R.layout.item_question_answers_comment, new ArrayList<>());
        mCommentRv.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, QuestionAnswerReplyActivity.class);
                intent.putExtra("multimediaType", 2);
                // Replying to a comment: the hint names the comment's author, and both brotherId
                // and parentId are set to the tapped comment's id.
                intent.putExtra("questionHint", "回复 @" + commentInfoList.get(position).getUserName() + ":");
                intent.putExtra("multimediaId", answersInfo.getId() + "");
                intent.putExtra("brotherUserId", commentInfoList.get(position).getUserId() + "");
                intent.putExtra("brotherId", commentInfoList.get(position).getId() + "");
                intent.putExtra("parentId", commentInfoList.get(position).getId() + "");
                startActivity(intent);
                overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
            }
        });
        // The three requests run independently and may finish in any order; each only touches its
        // own views. A post passed in the Intent is still re-fetched so counts and like state come
        // from the server.
        queryQuestionDetail();
        getZxData();
        getCommentList(false);
    }

    /**
     * Renders answersInfo into the header views. It runs once for an Intent-supplied post and
     * again after every successful detail query, and each run re-registers the image and like
     * click listeners, replacing the previous ones.
     */
    private void initQuestionViewInfo() {
        if (answersInfo == null) return;
        if (!StringUtils.isEmpty(answersInfo.getWxImageUrl())) {
            GlideUtils.loadHead(mContext, answersInfo.getWxImageUrl(), mDetailHead);
        } else if (!StringUtils.isEmpty(answersInfo.getWxImageUrl())) {
            GlideUtils.loadHead(mContext, "https://images.example/" + answersInfo.getWxImageUrl(), mDetailHead);
        }
        // An exception from any getter or formatTime is logged and skips the remaining text
        // fields, but the image section below still runs.
        try {
            mDetailName.setText(answersInfo.getNickName());
            mDetailTime.setText(DateUtils.formatTime(answersInfo.getCreateTime()));
            // The reward label is shown only when getIsCmp is true; its text is set either way.
            mDetailOffer.setVisibility(answersInfo.getIsCmp() ? View.VISIBLE : View.GONE);
            mDetailOffer.setText(answersInfo.getRewardCredit() + "悬赏");
            mDetailRelation.setVisibility(StringUtils.isEmpty(answersInfo.getQuestionTitle()) ? View.GONE : View.VISIBLE);
            // The VIP mark is hidden only for 0; any other value shows it.
            mVipMarkView.setVisibility(answersInfo.getIsVip() == 0 ? View.GONE : View.VISIBLE);
            if (!StringUtils.isEmpty(answersInfo.getQuestionTitle())) {
                // The question title may carry HTML; Html.fromHtml turns it into plain text before
                // it is appended.
                mDetailRelation.setText("#关联题库:\t\t" + Html.fromHtml(answersInfo.getQuestionTitle()).toString());
                mDetailRelation.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, SearchQuestionDetailAct.class);
                    intent.putExtra("questionId", answersInfo.getQuestionId() + "");
                    startActivity(intent);
                });
            }
            // The filled or outline icon follows whether the current user already liked the post.
            Drawable drawable = answersInfo.getIsMeLike() ? mContext.getResources().getDrawable(R.mipmap.icon_useful_pre) : mContext.getResources().getDrawable(R.mipmap.icon_useful_nor);
            mDetailThumpsUp.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            mDetailThumpsUp.setCompoundDrawablePadding(6);
            mDetailThumpsUp.setText(answersInfo.getLikeCount() + " 有用");
            mDetailAnswers.setText(answersInfo.getCommentCount() + " 回答");
            mDetailContent.setText(answersInfo.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //处理显示是1张还是2张还是3张图片
        int sizeImg = answersInfo.getCoverUrlList().size();
        if (sizeImg == 0) {
            mDetailImages.setVisibility(View.GONE);
            mDetailImgFirst.setVisibility(View.GONE);
            mDetailImgSecond.setVisibility(View.GONE);
            mDetailImgThird.setVisibility(View.GONE);
        } else if (sizeImg == 1) {
            mDetailImages.setVisibility(View.VISIBLE);
            mDetailImgFirst.setVisibility(View.VISIBLE);
            mDetailImgSecond.setVisibility(View.GONE);
            mDetailImgThird.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, answersInfo.getCoverUrlList().get(0), mDetailImgFirst);
        } else if (sizeImg == 2) {
            mDetailImages.setVisibility(View.VISIBLE);
            mDetailImgFirst.setVisibility(View.VISIBLE);
            mDetailImgSecond.setVisibility(View.VISIBLE);
            mDetailImgThird.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, answersInfo.getCoverUrlList().get(0), mDetailImgFirst);
            GlideUtils.loadImage(mContext, answersInfo.getCoverUrlList().get(1), mDetailImgSecond);
        } else if (sizeImg == 3) {
            mDetailImages.setVisibility(View.VISIBLE);
            mDetailImgFirst.setVisibility(View.VISIBLE);
            mDetailImgSecond.setVisibility(View.VISIBLE);
            mDetailImgThird.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, answersInfo.getCoverUrlList().get(0), mDetailImgFirst);
            GlideUtils.loadImage(mContext, answersInfo.getCoverUrlList().get(1), mDetailImgSecond);
            GlideUtils.loadImage(mContext, answersInfo.getCoverUrlList().get(2), mDetailImgThird);
        } else {
            Log.e(getClass().getName(), "Agreed with 3 pictures, why more?");
        }
        //点击图片监听
        mDetailImgFirst.setOnClickListener(view -> showPicture(0, new ArrayList<>(answersInfo.getCoverUrlList())));
        mDetailImgSecond.setOnClickListener(view -> showPicture(1, new ArrayList<>(answersInfo.getCoverUrlList())));
        mDetailImgThird.setOnClickListener(view -> showPicture(2, new ArrayList<>(answersInfo.getCoverUrlList())));
        //点赞事件
        mDetailThumpsUp.setOnClickListener(view -> {
            // The like request is sent only when ClickUtil.isFastClick returns true.
            if (ClickUtil.isFastClick()) {
                setUserThrumbsUp();
            }
        });
    }

    /**
     * Opens the zoom viewer on the given image of the list; the cast for the transition requires
     * mContext to be an Activity.
     */
    private void showPicture(int index, ArrayList<String> mCoverUrlList) {
        Intent intent = new Intent(mContext, ZoomImageActivity.class);
        intent.putExtra("currentPostion", index);
        intent.putStringArrayListExtra("imageData", mCoverUrlList);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
    }

    /**
     * Fetches the post by id through the encrypted parameter map. A non-null result becomes
     * answersInfo and is drawn again; a null body shows a toast and closes the screen; a failure
     * is ignored and leaves the current view as it is.
     */
    private void queryQuestionDetail() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", answersInfo.getId());
        // A user id of 0 is sent as an empty string.
        map.put("userId", ACacheUtil.getInstance().getUserId() == 0 ? "" : String.valueOf(ACacheUtil.getInstance().getUserId()));
        CommonSubscriber<QuestionAnswersInfo> subscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getQuestionAnswersDetailData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<QuestionAnswersInfo>() {
                    @Override
                    protected void onSuccess(QuestionAnswersInfo responseBean) {
                        if (responseBean != null) {
                            answersInfo = responseBean;
                            initQuestionViewInfo();
                        } else {
                            ToastUtils.showShort("该问答参数异常,请联系管理员");
                            finish();
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {

                    }
                });
    }

    /**
     * Records a like of type 3 for this post. The icon and count are not changed locally: on
     * success the detail is queried again so they come from the server, and a refresh event tells
     * list screens to reload.
     */
    private void setUserThrumbsUp() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId() == 0 ? "" : String.valueOf(ACacheUtil.getInstance().getUserId()));
        map.put("type", "3");//类型 3:问答
        map.put("typeId", answersInfo.getId());
        CommonSubscriber<String> subscriber = HttpManager.getCkApi()
                .postRecordData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String responseBean) {
                        queryQuestionDetail();
                        //点赞成功通知刷新列表
                        EventBus.getDefault().post(new SearchQuestionAnswerEvent(true));
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        ToastUtils.showShort("点赞失败，请重试...");
                    }
                });

    }

    /**
     * With loadMore false the list, footer and page are reset and page 1 is fetched; with true the
     * next page is fetched and appended. Example: with 3 pages, the response to page 3 has
     * getPages 3 <= currentPage 3, so load-more is disabled and the bottom-line footer added.
     */
    private void getCommentList(boolean loadMore) {
        if (!loadMore) {
            // A fresh load removes the end-of-list footer and turns load-more back on, undoing the
            // state set when the last page arrived.
            commentAdapter.removeAllFooterView();
            commentAdapter.setNewData(new ArrayList<>());
            commentInfoList.clear();
            smartRefreshLayout.setEnableLoadMore(true);
            currentPage = 1;
        } else {
            // The page is raised before the request; onFail turns load-more off, so after a
            // failure only a refresh restarts paging from page 1.
            currentPage++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId() == 0 ? "" : String.valueOf(ACacheUtil.getInstance().getUserId()));
        map.put("multimediaId", answersInfo.getId());/*问答id*/
        map.put("multimediaType", "2");//多媒体类型 2:问答
        map.put("sortType", "2");
        map.put("pageSize", "10");
        map.put("pageCurrent", String.valueOf(currentPage));
        CommonSubscriber<QuestionAnswerCommentBean> subscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getQuestionAnswersCommentOneData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<QuestionAnswerCommentBean>() {
                    @Override
                    protected void onSuccess(QuestionAnswerCommentBean responseBean) {
                        // The update is skipped when the body is null or the bound views are
                        // already gone.
                        if (responseBean == null || smartRefreshLayout == null) {
                            return;
                        }
                        mCommentErrorTv.setVisibility(View.GONE);
                        mCommentEmptyTv.setVisibility(View.GONE);
                        mCommentRv.setVisibility(View.VISIBLE);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (!loadMore) {
                            // A fresh page replaces the list and the adapter data; later pages
                            // append to it and redraw the whole adapter.
                            commentInfoList = responseBean.getRecords();
                            commentAdapter.setNewData(commentInfoList);
                        } else {
                            commentInfoList.addAll(responseBean.getRecords());
                            commentAdapter.notifyDataSetChanged();
                        }
                        // Reaching or passing the last page stops further load-more and marks the
                        // end with a footer line.
                        if (responseBean.getPages() <= currentPage) {
                            smartRefreshLayout.setEnableLoadMore(false);
                            commentAdapter.addFooterView(View.inflate(mContext, R.layout.view_footer_bottom_line, null));
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                        // Both refresh animations are ended and load-more is disabled before
                        // choosing which message to show.
                        if (smartRefreshLayout != null) {
                            //刷新失败关闭刷新
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.setEnableLoadMore(false);
                            mCommentEmptyTv.setVisibility(View.GONE);
                            mCommentErrorTv.setVisibility(View.GONE);
                        }
                        // Error code 102 shows the empty-list text; any other failure shows the
                        // error text, which retries on tap.
                        if (code == 102) {
                            mCommentEmptyTv.setVisibility(View.VISIBLE);
                        } else {
                            mCommentErrorTv.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * Sends the seconds since the timestamp stored in onCreate, from a new thread, for this post
     * id; the server's answer is ignored. Integer division drops the remainder: 95,400 ms becomes
     * 95.
     */
    private void dealReportReadTime() {
        new Thread(() -> {
            long preTime = SPUtils.getInstance().getLong(QUESTION_TIME_ACTION);
            long currentTime = System.currentTimeMillis();
            Map<String, Object> map = new HashMap<>();
            map.put("time", "" + new BigDecimal((currentTime - preTime) / 1000));
            map.put("problemId", answersInfo.getId());
            map.put("userId", ACacheUtil.getInstance().getUserId() != 0 ? String.valueOf(ACacheUtil.getInstance().getUserId()) : "");
            CommonSubscriber<String> subscriber = HttpManager.getCkApi()
                    .postReadTimeData(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onSuccess(String responseBean) {
                        }

                        @Override
                        protected void onFail(String msg, int code, boolean isNetError) {
                        }
                    });
        }).start();
    }

    /**
     * Pull-up loads the next comment page only.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getCommentList(true);
    }

    /**
     * Pull-down reloads the post detail, the information tags and the first comment page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryQuestionDetail();
        getZxData();
        getCommentList(false);
    }

    @Override
    protected void onDestroy() {
        dealReportReadTime();
        super.onDestroy();
    }

    /**
     * Runs on the main thread; when the event asks for a refresh, the post detail and the first
     * comment page are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListRefresh(SearchQuestionAnswerEvent event) {
        if (event != null && event.isRefresh()) {
            queryQuestionDetail();
            getCommentList(false);
        }
    }

    /**
     * 获取资讯数据
     */
    private void getZxData() {
        // Asks for the first page of three information rows with fixed course and empty title
        // filters, through the other API client and its scheduler helper; failures are ignored,
        // leaving the tag area as it was.
        Map<String, Object> map = new HashMap<>();
        map.put("page", "1");
        map.put("rows", "3");
        map.put("courseId", "490");
        map.put("title", "");
        CommonSubscriber<ExamInformationData> subscriber = HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                .getExamInfomationData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ExamInformationData>() {
                    @Override
                    protected void onSuccess(ExamInformationData responseBean) {
                        if (responseBean != null) {
                            initTagData(responseBean);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isNetError) {
                    }
                });
    }

    /**
     * An empty or missing row list returns early and leaves any earlier tags in place. Otherwise
     * each row becomes a tag, and tapping one opens AllSearchAct on tab 0 with the row's title as
     * the keyword.
     */
    private void initTagData(ExamInformationData examInformation) {
        if (StringUtils.isListEmpty(examInformation.getRows())) {
            return;
        }
        List<ExamInformationData.RowsBean> rows = examInformation.getRows();
        //未绑定到流式布局时重新查找
        if (tflZx == null) {
            tflZx = findViewById(R.id.tfl_zx);
        }
        if (tflZx != null) {
            tflZx.setAdapter(new TagAdapter<ExamInformationData.RowsBean>(rows) {
                @Override
                public View getView(FlowLayout parent, int position, ExamInformationData.RowsBean s) {
                    // Inflated against tflZx without attaching, so the tag gets the parent's
                    // layout params while the adapter hands the view back to the flow layout.
                    View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_qa_detail_tag, tflZx, false);
                    TextView tvTag = tagView.findViewById(R.id.item_search_history_tag);
                    tvTag.setText("# " + s.getTitle());
                    return tagView;
                }
            });
            tflZx.setOnTagClickListener((view, position, parent) -> {
                Intent searchIntent = new Intent(mContext, AllSearchAct.class);
                searchIntent.putExtra("tabIndex", 0);
                searchIntent.putExtra("keyword", rows.get(position).getTitle());
                startActivity(searchIntent);
                // Returning false reports the tag click as not consumed.
                return false;
            });
        }
    }
}
