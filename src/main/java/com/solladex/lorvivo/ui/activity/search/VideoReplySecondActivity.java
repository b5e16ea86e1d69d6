/*
 * Shows a paged list of child replies under one comment (identified by brotherId) for a multimedia
 * item, in a screen with a close button and a title showing an answer count. initData reads the
 * intent extras, sets up the list and listeners, and then calls queryReplyData(false). The
 * load-more callback and any SearchQuestionAnswerEvent call the same method: true appends the next
 * page, and false reloads from page 1. currentPage and commentInfoList are shared between the
 * request builder and its callbacks, so each load-more depends on the state left by the previous
 * call.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class VideoReplySecondActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.question_reply_list_loading)
    CustomLoadingView mLoadingView;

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
    /**
     * Page sent as pageCurrent. It is reset to 1 on a reload and bumped before each load-more
     * request; onFail does not step it back.
     */
    private int currentPage = 1;
    private final String pageSize = "10";

    /**
     * Rows currently shown. The first page's records replace it, and each later page is appended
     * to it.
     */
    private List<QuestionAnswersCommentInfo> commentInfoList = new ArrayList<>();

    /**
     * These ids and the count are copied from the intent only when the extra is non-empty, so an
     * empty extra leaves the field null.
     */
    private String multimediaId;
    private String brotherId;
    private int multimediaType;
    private String count;
    private QuestionAnswerCommentAdapter commentAdapter;

    @Override
    protected int getResViewId() {
        return R.layout.activity_video_reply_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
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
        // 设置布局管理器
        mReplyListRv.setLayoutManager(new LinearLayoutManager(mContext) {
            // The list itself never scrolls vertically, so vertical drags are left to its parent.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Opens the reply composer for this comment. brotherId is passed as both parentId and
        // brotherId, which matches the query parameters below.
        mReplyLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, QuestionAnswerReplyActivity.class);
            intent.putExtra("multimediaId", multimediaId);
            intent.putExtra("multimediaType", 1);
            intent.putExtra("parentId", brotherId);
            intent.putExtra("brotherId", brotherId);
            startActivity(intent);
        });
        // The adapter starts empty; rows arrive from queryReplyData.
        commentAdapter = new QuestionAnswerCommentAdapter(
                R.layout.item_question_answers_comment,
                new ArrayList<>());
        mReplyListRv.setAdapter(commentAdapter);
        // Pull and load-more gestures go to onRefresh and onLoadMore below, and both reuse
        // queryReplyData.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The title first uses the count extra. After a load-more it is replaced by the number of
        // rows loaded so far.
        mTopBarTitle.setText(count + "条回答");
        mTopBarClose.setOnClickListener(v -> finish());
        queryReplyData(false);
    }

    /**
     * 查询评论——--获取评论回复
     *
     * @param loadMore
     */
    private void queryReplyData(boolean loadMore) {

        // false reloads from page 1 and clears the list, footer and loader state; true only
        // advances currentPage before appending.
        if (!loadMore) {
            // 先清除所有的footer（结束控件）否则会出现叠加情况
            commentAdapter.removeAllFooterView();
            //  刷新之前要清除掉数据
            commentAdapter.setNewData(new ArrayList<>());
            commentInfoList.clear();
            // 刷新状态
            smartRefreshLayout.setEnableRefresh(false);
            // Load-more is switched back on here because reaching the last page or a failed
            // request turns it off.
            smartRefreshLayout.setEnableLoadMore(true);
            currentPage = 1;
            mLoadingView.setShowLoading();
        } else {
            currentPage++;
        }

        // pageCurrent carries the value of currentPage that was just updated, so a load-more after
        // page 1 asks for page 2 with pageSize 10.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        params.put("multimediaId", multimediaId);
        params.put("multimediaType", "1");
        params.put("sortType", "2");
        params.put("pageSize", pageSize);
        params.put("pageCurrent", String.valueOf(currentPage));
        params.put("parentId", brotherId);
        params.put("brotherId", brotherId);
        // The parameter map passes through getEncryptionMap before it is sent, and the call is
        // registered with addSubscribe. The results arrive in the callbacks below.
        addSubscribe(HttpManager.getCkApi().searchCommentChild(CommonEncryptionUtils.getEncryptionMap(params))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<QuestionAnswerCommentBean>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        // Error code 102 shows the empty view and hides the list; any other
                        // failure shows the error view. In both cases load-more is finished and
                        // disabled, so a further page can only be reached after a reload.
                        if (errorCode == 102) {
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
                    protected void onSuccess(QuestionAnswerCommentBean resp) {
                        mLoadingView.setVisibility(View.GONE);//隐藏 加载框
                        mReplyListRv.setVisibility(View.VISIBLE);//显示 RecyclerView
                        smartRefreshLayout.finishLoadMore();
                        // A reload hands this page's records to setNewData. A load-more appends to
                        // the list last passed there, notifies the adapter and retitles with the
                        // loaded row count.
                        if (!loadMore) {
                            commentInfoList = resp.getRecords();
                            commentAdapter.setNewData(commentInfoList);
                        } else {
                            commentInfoList.addAll(resp.getRecords());
                            commentAdapter.notifyDataSetChanged();
                            mTopBarTitle.setText(commentInfoList.size() + "条回答");
                        }


                        //如果当前页数 小于总页数不做处理，
                        // 如果当前页数等于总页数或者大于总页数，最后一条设置CommentEndView属性
                        if (resp.getPages() <= currentPage) {
                            // For example, with 25 replies and pageSize 10, pages is 3. After the
                            // third request currentPage is 3, so load-more stops and the
                            // bottom-line footer is added once.
                            smartRefreshLayout.setEnableLoadMore(false);
                            commentAdapter.addFooterView(View.inflate(mContext, R.layout.view_footer_bottom_line, null));
                        }
                    }
                }));

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Appends the next page.
        queryReplyData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads from page 1.
        queryReplyData(false);
    }

    /**
     * Any non-null SearchQuestionAnswerEvent delivered on the main thread reloads the list from
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentEvent(SearchQuestionAnswerEvent event) {
        if (event != null) {
            queryReplyData(false);
        }
    }
}
