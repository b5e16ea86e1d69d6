/*
 * Shows a paged list of child replies under one answer in a panel that slides up from the bottom,
 * and opens a reply editor for that answer. initData reads multimediaId, brotherId and count from
 * the intent, wires the list, the close controls and the reply button, then calls
 * queryReplyData(false) for page 1. queryReplyData either resets the list, adapter, footer and
 * paging state or advances currentPage. It then sends an encrypted request whose callbacks update
 * the loading view, the list and the load-more switch. Later pages come from the refresh layout's
 * load-more callback, and a posted SearchQuestionAnswerEvent reloads from page 1.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.SearchQuestionAnswerEvent;
import com.solladex.lorvivo.entity.search.QuestionAnswerCommentBean;
import com.solladex.lorvivo.entity.search.QuestionAnswersCommentInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.search.QuestionAnswerCommentAdapter;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName QuestionReplySecondActivity
 * @Description 回答 回复二级界面
 */
public class QuestionReplySecondActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Created once in initData before the first request, because the reset path of queryReplyData
     * calls removeAllFooterView and setNewData on it.
     */
    private QuestionAnswerCommentAdapter commentAdapter;

    private int multimediaType;

    /**
     * These stay null when an intent extra is missing or empty, since each is assigned only when
     * StringUtils.isEmpty is false.
     */
    private String multimediaId;
    private String brotherId;
    /**
     * Intent text shown in the title before any page loads; after a load-more page the title shows
     * the number of loaded rows instead.
     */
    private String count;

    @BindView(R.id.question_reply_list_loading)
    CustomLoadingView mLoadingView;
    @BindView(R.id.question_reply_list_cover)
    View mTopCoverView;
    @BindView(R.id.question_reply_list_main)
    RelativeLayout mMainAnimationLayout;
    @BindView(R.id.question_reply_list_close)
    ImageView mTopBarClose;
    @BindView(R.id.question_reply_list_title)
    TextView mTopBarTitle;
    @BindView(R.id.question_reply_list_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.question_reply_list_rv)
    RecyclerView mReplyListRv;

    @BindView(R.id.question_detail_reply_layout)
    RelativeLayout mReplyLayout;

    //当前分页
    private int currentPage = 1;
    //分页显示记录数
    private final String pageSize = "10";

    /**
     * Rows shown so far: replaced by the first page's records and appended to on later pages, so
     * its size is the number of loaded replies.
     */
    private List<QuestionAnswersCommentInfo> commentInfoList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts the slide-up animation on the main panel as the screen opens.
        mMainAnimationLayout.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animation_bottom_to_top));
        initCustomStatus(R.color.grid_state_focused);

        multimediaType = getIntent().getIntExtra("multimediaType", 0);

        if (!StringUtils.isEmpty(getIntent().getStringExtra("multimediaId"))) {
            multimediaId = getIntent().getStringExtra("multimediaId");
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("brotherId"))) {
            brotherId = getIntent().getStringExtra("brotherId");
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("count"))) {
            count = getIntent().getStringExtra("count");
        }

        // Vertical scrolling is turned off for the list itself, which leaves vertical gestures to
        // the views around it, such as the refresh layout.
        mReplyListRv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Opens the reply editor with multimediaType 2 and brotherId as both parentId and
        // brotherId, the same ids this screen's own request sends.
        mReplyLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, QuestionAnswerReplyActivity.class);
            intent.putExtra("multimediaId", multimediaId);
            intent.putExtra("multimediaType", 2);
            intent.putExtra("parentId", brotherId);
            intent.putExtra("brotherId", brotherId);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        });

        // Starts empty; rows arrive only through queryReplyData.
        commentAdapter = new QuestionAnswerCommentAdapter(R.layout.item_question_answers_comment, new ArrayList<>());

        mReplyListRv.setAdapter(commentAdapter);
        // This activity receives both the refresh and the load-more callbacks.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // The initial title uses the count extra; onSuccess rewrites it only on load-more pages.
        mTopBarTitle.setText(count + "条回答");

        // The cover area above the panel and the close icon both finish the screen with the same
        // fade transition.
        mTopCoverView.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        });

        mTopBarClose.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        });

        // First load: page 1 with the loading animation.
        queryReplyData(false);
    }

    /**
     * 请求回复数据
     *
     * @param isLoadMore
     */
    private void queryReplyData(boolean isLoadMore) {
        // A fresh load clears rows, footer and paging and shows the loading animation.
        // Pull-to-refresh is turned off and load-more is turned back on, so only the load-more
        // callback can fetch further pages. The adapter is given a new empty list before
        // commentInfoList is cleared.
        if (!isLoadMore) {
            commentAdapter.removeAllFooterView();
            commentAdapter.setNewData(new ArrayList<>());
            commentInfoList.clear();
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(true);
            currentPage = 1;
            // 开启加载动画
            mLoadingView.setShowLoading();
        } else {
            // Load-more advances the page before sending: once pages 1 and 2 are loaded, the next
            // call asks for page 3.
            currentPage++;
        }

        // The parameters pass through CommonEncryptionUtils.getEncryptionMap before the call. The
        // user id comes from ACacheUtil, and parentId and brotherId both carry brotherId.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        map.put("multimediaId", multimediaId);
        map.put("multimediaType", "2");
        map.put("sortType", "2");
        map.put("pageSize", pageSize);
        map.put("pageCurrent", String.valueOf(currentPage));
        map.put("parentId", brotherId);
        map.put("brotherId", brotherId);
        CommonSubscriber<QuestionAnswerCommentBean> commonSubscriber = HttpManager.getCkApi()
                .searchCommentChild(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<QuestionAnswerCommentBean>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        // Code 102 shows the empty view and hides the list. Any other failure
                        // shows the error view, first hiding the loading view when no rows are
                        // loaded. In both cases the load-more spinner stops and load-more is
                        // disabled, so paging stays off until a fresh load turns it on again.
                        if (code == 102) {
                            mLoadingView.setShowEmptyView();
                            mReplyListRv.setVisibility(View.GONE);
                        } else {
                            if (commentInfoList.size() <= 0) {
                                mLoadingView.setVisibility(View.GONE);
                            }
                            mLoadingView.setShowErrorView();
                        }
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.setEnableLoadMore(false);
                    }

                    @Override
                    protected void onSuccess(QuestionAnswerCommentBean questionAnswerCommentBean) {
                        mLoadingView.setVisibility(View.GONE);
                        mReplyListRv.setVisibility(View.VISIBLE);
                        smartRefreshLayout.finishLoadMore();

                        // A first page replaces the list with the response's records. A later page
                        // appends to the list passed to setNewData and only notifies the adapter,
                        // and the title shows the loaded total; for example, 10 plus 7 rows gives
                        // 17条回答.
                        if (!isLoadMore) {
                            commentInfoList = questionAnswerCommentBean.getRecords();
                            commentAdapter.setNewData(commentInfoList);
                        } else {
                            commentInfoList.addAll(questionAnswerCommentBean.getRecords());
                            commentAdapter.notifyDataSetChanged();
                            mTopBarTitle.setText((commentInfoList.size()) + "条回答");
                        }

                        // 判断是否还有更多数据
                        if (questionAnswerCommentBean.getPages() <= currentPage) {
                            // Paging ends when the reported page count is at or below the current
                            // page, which turns off load-more and adds a bottom-line footer. For
                            // example, 3 pages with currentPage 3 ends paging, and 0 pages ends it
                            // after the first request.
                            smartRefreshLayout.setEnableLoadMore(false);
                            commentAdapter.addFooterView(View.inflate(mContext, R.layout.view_footer_bottom_line, null));
                        }
                    }
                });
    }

    @Override
    protected int getResViewId() {
        // Both activities in this package use this same layout.
        return R.layout.activity_question_reply_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads from page 1. queryReplyData(false) switches refresh off, so this callback is
        // reached only while refresh is enabled.
        queryReplyData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the next page and appends it.
        queryReplyData(true);
    }

    /**
     * 刷新数据
     *
     * @param searchQuestionAnswerEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentEvent(SearchQuestionAnswerEvent searchQuestionAnswerEvent) {
        // EventBus calls this on the main thread while the activity is registered. Any non-null
        // event reloads from page 1 and discards the loaded rows and the footer.
        if (null != searchQuestionAnswerEvent) {
            queryReplyData(false);
        }
    }
}
