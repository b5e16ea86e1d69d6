/*
 * Shows a paged list of comments for one multimediaId in a slide-up panel. It opens a reply editor
 * either for the item or for a tapped comment, and it closes from the cover or the close icon.
 * initData reads multimediaId and userNickName, wires the list, the clicks and the retry handler,
 * then calls queryCommentData(false) for page 1. queryCommentData resets or advances paging and
 * sends an encrypted request. Its callbacks switch between the loading, empty, error and list
 * states, update the title count and decide whether more pages remain. Load-more and a posted
 * SearchQuestionAnswerEvent trigger further requests.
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
 * @ClassName QuestionVideoReplyActivity
 * @Description 视频回复二级界面
 */
public class QuestionVideoReplyActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Created in initData with setVideoComment(true) before any data arrives; queryCommentData
     * needs it to exist.
     */
    private QuestionAnswerCommentAdapter commentAdapter;

    /**
     * These default to empty strings and keep that value when the intent extra is missing or
     * empty, so this field is never sent as null.
     */
    private String multimediaId = "";
    private String userNickName = "";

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
    RecyclerView mCommentRv;

    @BindView(R.id.question_detail_reply_layout)
    RelativeLayout mReplyLayout;

    //当前分页
    private int currentPage = 1;
    //分页显示记录数
    private final String pageSize = "10";

    /**
     * Rows shown so far. Its indexes must match adapter positions, because the item click handler
     * reads the user and id of the tapped row from it.
     */
    private List<QuestionAnswersCommentInfo> commentInfoList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        mMainAnimationLayout.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animation_bottom_to_top));
        initCustomStatus(R.color.grid_state_focused);

        // Tapping the error state of the loading view retries from page 1.
        mLoadingView.setErrorListener(view -> queryCommentData(false));

        if (!StringUtils.isEmpty(getIntent().getStringExtra("multimediaId"))) {
            multimediaId = getIntent().getStringExtra("multimediaId");
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("userNickName"))) {
            userNickName = getIntent().getStringExtra("userNickName");
        }

        // Vertical scrolling is turned off for the list itself, which leaves vertical gestures to
        // the surrounding views.
        mCommentRv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        commentAdapter = new QuestionAnswerCommentAdapter(R.layout.item_question_answers_comment, new ArrayList<>());
        // Switches the shared adapter to its video-comment mode; the reply-second screen uses the
        // same adapter without this call.
        commentAdapter.setVideoComment(true);

        mCommentRv.setAdapter(commentAdapter);
        // Opens the reply editor aimed at the tapped comment. Its id becomes both parentId and
        // brotherId, its user id is sent as brotherUserId, and the hint reads 回复 @name:. The ids
        // become strings by concatenation with an empty string.
        commentAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, QuestionAnswerReplyActivity.class);
            intent.putExtra("multimediaType", 1);
            intent.putExtra("questionHint", "回复 @" + commentInfoList.get(i).getUserName() + ":");
            intent.putExtra("multimediaId", multimediaId);
            intent.putExtra("brotherUserId", "" + commentInfoList.get(i).getUserId());
            intent.putExtra("parentId", "" + commentInfoList.get(i).getId());
            intent.putExtra("brotherId", "" + commentInfoList.get(i).getId());
            startActivity(intent);
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        });

        // Shows 0 at first, because the list is still empty; onSuccess rewrites it after each
        // page.
        mTopBarTitle.setText((commentInfoList.size()) + "条问答");

        // The cover area and the close icon both finish the screen with the same fade transition.
        mTopCoverView.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        });

        mTopBarClose.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        });

        // Unlike an item tap, this opens the editor with only the id and multimediaType 1, and no
        // parent or brother ids.
        mReplyLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, QuestionAnswerReplyActivity.class);
            intent.putExtra("multimediaId", multimediaId);
            intent.putExtra("multimediaType", 1);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        });

        // First load: page 1 with the loading animation.
        queryCommentData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the next page and appends it.
        queryCommentData(true);
    }

    /**
     * 请求评论数据
     *
     * @param isLoadMore
     */
    private void queryCommentData(boolean isLoadMore) {
        // A fresh load clears rows, footer and paging and shows the loading animation. Refresh is
        // turned off and load-more is turned back on, so only load-more fetches further pages.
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
            // The page advances before the request: once pages 1 and 2 are loaded, the next call
            // asks for page 3.
            currentPage++;
        }

        // Unlike the reply-second screen, no parentId or brotherId is sent, and the request goes
        // to getQuestionAnswersCommentOneData with multimediaType 1, after passing through
        // getEncryptionMap.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        map.put("multimediaId", multimediaId);
        map.put("multimediaType", "1");
        map.put("sortType", "2");
        map.put("pageSize", pageSize);
        map.put("pageCurrent", String.valueOf(currentPage));
        CommonSubscriber<QuestionAnswerCommentBean> commonSubscriber = HttpManager.getCkApi()
                .getQuestionAnswersCommentOneData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<QuestionAnswerCommentBean>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        // Code 102 shows the empty view and hides the list; any other failure
                        // shows the error view, which the retry listener can reload from. Either
                        // way the spinner stops and load-more is disabled until a fresh load.
                        if (code == 102) {
                            mLoadingView.setShowEmptyView();
                            mCommentRv.setVisibility(View.GONE);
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
                        mCommentRv.setVisibility(View.VISIBLE);
                        smartRefreshLayout.finishLoadMore();

                        // A first page replaces the list with the response's records; a later page
                        // appends to that list and notifies the adapter.
                        if (!isLoadMore) {
                            commentInfoList = questionAnswerCommentBean.getRecords();
                            commentAdapter.setNewData(commentInfoList);
                        } else {
                            commentInfoList.addAll(questionAnswerCommentBean.getRecords());
                            commentAdapter.notifyDataSetChanged();
                        }

                        // The title is refreshed after every page; for example, 10 rows and then
                        // 10 more gives 20条问答.
                        mTopBarTitle.setText((commentInfoList.size()) + "条问答");
                        // 判断是否还有更多数据
                        if (questionAnswerCommentBean.getPages() <= currentPage) {
                            smartRefreshLayout.setEnableLoadMore(false);
                            // Paging ends when the reported page count is at or below currentPage.
                            // For example, 2 pages with currentPage 2 turns off load-more and adds
                            // a bottom-line footer.
                            commentAdapter.addFooterView(View.inflate(mContext, R.layout.view_footer_bottom_line, null));
                        }
                    }
                });
        // Hands the subscriber to BaseActivity.addSubscribe.
        addSubscribe(commonSubscriber);
    }

    @Override
    protected int getResViewId() {
        // Shares this layout with QuestionReplySecondActivity, which is why the view ids match.
        return R.layout.activity_question_reply_list;
    }

    /**
     * 刷新数据
     *
     * @param searchQuestionAnswerEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentEvent(SearchQuestionAnswerEvent searchQuestionAnswerEvent) {
        // EventBus calls this on the main thread while the activity is registered. Any non-null
        // event reloads from page 1 and discards loaded rows and the footer.
        if (null != searchQuestionAnswerEvent) {
            queryCommentData(false);
        }
    }

}
