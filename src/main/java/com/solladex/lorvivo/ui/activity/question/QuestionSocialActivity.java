/*
 * Shows a question's answers as a paged list with pull-to-refresh and load-more, opened over the
 * previous screen with fade transitions. initData reads the question from the intent, wires the
 * close, reply and retry listeners, and loads page one. Refresh, retry and a posted-answer event
 * all reload from page one, which rebuilds the adapter. Load-more fetches the next page and
 * appends it to the same adapter. currentPage and examCommentAdapter are the state these paths
 * share. Delete events remove an answer from the adapter in place, and replying to the question or
 * to an answer opens QuestionAnswerReplyActivity.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.SearchQuestionAnswerEvent;
import com.solladex.lorvivo.entity.event.SearchQuestionDeleteEvent;
import com.solladex.lorvivo.entity.search.QuestionAnswersBean;
import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.QuestionAnswerReplyActivity;
import com.solladex.lorvivo.ui.adapter.question.ExamCommentAdapter;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lorvivo.greendao.entity.QuestionLib;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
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

public class QuestionSocialActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.social_top_close)
    View main_trans_close;
    @BindView(R.id.main_top_close)
    TextView main_top_close;
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.exam_comment_loading)
    CustomLoadingView loadingView;
    @BindView(R.id.question_detail_reply_layout)
    RelativeLayout mReplyLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.exam_comment_rv)
    RecyclerView examCommentRv;
    private String questionType;
    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 10;
    /**
     * One-based page counter: reset to 1 on refresh, advanced before a load-more request and
     * stepped back if that request fails.
     */
    private int currentPage = 1;
    private ExamCommentAdapter examCommentAdapter;
    private List<QuestionAnswersInfo> commentList = new ArrayList<>();
    private QuestionLib questioLib;


    @Override
    protected int getResViewId() {
        return R.layout.pop_question_social_reply;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The keyboard starts hidden, and the window resizes when it appears so the reply bar
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        questionType = getIntent().getStringExtra("questionType");
        // The intent must carry "questionLib", because its id is read here without a null check
        // and again in the reply handler.
        questioLib = (QuestionLib) getIntent().getSerializableExtra("questionLib");
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        //设置重试问题回答列表
        loadingView.setErrorListener(view -> queryExamCommentList(false));
        mReplyLayout.setOnClickListener(view -> {  //问题回复
            hideSoftKeyboard();
            Intent intent = new Intent(mContext, QuestionAnswerReplyActivity.class);
            // The question id is sent as a string with type 3, while replies to a single answer
            // further down use type 2.
            intent.putExtra("multimediaId", questioLib.getId() + "");
            intent.putExtra("multimediaType", 3);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        });
        //点击空白处关闭窗口
        main_trans_close.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);

        });
        //顶部叉号关闭窗口
        main_top_close.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        });
        // The list does not scroll vertically by itself, so scrolling is left to the layout around
        // it.
        examCommentRv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        queryExamCommentList(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A pull-up asks for the next page and keeps the rows already shown.
        queryExamCommentList(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryExamCommentList(false);
    }

    /***
     * 请求的问题回答列表
     *
     * @param loadMore 是否分页
     */
    public void queryExamCommentList(boolean loadMore) {
        if (!loadMore) {
            commentList.clear();
            // The bound views are null after unbind, so each view is checked before use.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableRefresh(true);
                smartRefreshLayout.setEnableLoadMore(true);
            }
            if (examCommentAdapter != null) {
                // Drops the end-of-list footer from the previous round so a later last page does
                // not add a second one.
                examCommentAdapter.removeAllHeaderView();
                examCommentAdapter.removeAllFooterView();
            }
            currentPage = 1;
        } else {
            this.currentPage++;
        }

        String questionId = questioLib.getId() + "";
        String userId = ACacheUtil.getInstance().getUserId() + "";
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("questionId", questionId);
        map.put("pageCurrent", currentPage + "");
        map.put("pageSize", pageSize + "");
        // The parameter map is passed through the encryption helper before sending, and
        // handleResult sends the reply to either onSuccess or onFail.
        addSubscribe(HttpManager.getCkApi().queryExamQuestionAnswers(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<QuestionAnswersBean>() {
                    @Override
                    protected void onFail(String message, int statusCode, boolean isNetError) {
                        // A response that arrives after the views were unbound is ignored.
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        // Both indicators are stopped because the same callback serves refresh and
                        // load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (!loadMore) {
                            // On a first-page failure, status 102 shows the empty view and turns
                            // off load-more. Any other code shows the error view, whose retry
                            // reloads, and sets the title to zero answers.
                            if (statusCode == 102) {
                                loadingView.setShowEmptyView();
                                smartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                main_top_title.setText("0 条回答");
                                loadingView.setShowErrorView();
                            }
                        } else {
                            // A failed load-more keeps the current list, steps the page back so a
                            // retry asks for the same page, and shows a toast.
                            currentPage--;
                            Toast.makeText(mContext, "加载更多数据失败,请重试...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onSuccess(QuestionAnswersBean questionAnswersBean) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        if (examCommentRv != null) {
                            examCommentRv.setVisibility(View.VISIBLE);
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                        if (!loadMore) {
                            // A first page replaces the adapter entirely, so the item click
                            // listener has to be attached to each new adapter.
                            examCommentAdapter = new ExamCommentAdapter(R.layout.item_question_answers_comment, questionAnswersBean.getRecords());
                            examCommentRv.setAdapter(examCommentAdapter);
                            //绑定问题回复昵称监听
                            examCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
                                // The item is read from the adapter's current data, so the
                                // position still matches after pages are appended or answers are
                                // deleted.
                                QuestionAnswersInfo item = examCommentAdapter.getData().get(position);
                                Intent intent = new Intent(mContext, QuestionAnswerReplyActivity.class);
                                intent.putExtra("multimediaType", 2);
                                intent.putExtra("questionHint", "回复 @" + item.getNickName() + ":");
                                intent.putExtra("multimediaId", item.getId() + "");
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
                            });
                        } else {
                            // Later pages are appended to the existing adapter, which must already
                            // exist from a first-page success.
                            examCommentAdapter.addData(questionAnswersBean.getRecords());
                        }
                        // The last page disables load-more and adds a bottom-line footer. For
                        // example, pages 3 with currentPage 3 qualifies, and so does a reply of 0
                        // pages on page 1.
                        if (questionAnswersBean.getPages() <= currentPage) {
                            smartRefreshLayout.setEnableLoadMore(false);
                            View view = View.inflate(mContext, R.layout.view_footer_bottom_line, null);
                            TextView tvBottomLine = view.findViewById(R.id.bottom_line_tv);
                            // Width -1 matches the parent and height -2 wraps the content, but the
                            // height is then set to a fixed 150 pixels.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                            layoutParams.topMargin = 0;
                            layoutParams.height = 150;
                            tvBottomLine.setLayoutParams(layoutParams);
                            examCommentAdapter.addFooterView(view);
                        }
                        // The title counts the answers loaded so far, not the server's total.
                        main_top_title.setText(examCommentAdapter.getData().size() + " 条回答");
                    }
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the fade transition, and the key is still passed on to the
        // superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***
     * 监听问题回答成功后发布刷新列表
     * @param eventBus 问题回答事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListRefresh(SearchQuestionAnswerEvent eventBus) {
        // Reloads from page one only when the event asks for a refresh.
        if (eventBus != null) {
            if (eventBus.isRefresh()) {
                queryExamCommentList(false);
            }
        }
    }

    /***
     * 监听答案删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDeleteInfo(SearchQuestionDeleteEvent levelModel) {
        // Deletes that arrive before the first successful load are ignored because no adapter
        // exists yet. When the last answer is removed, the footer is dropped and the empty view is
        // shown.
        if (examCommentAdapter != null) {
            examCommentAdapter.removeById(levelModel.getId());
            if (examCommentAdapter.getData().size() <= 0) {
                examCommentAdapter.removeAllFooterView();
                loadingView.setShowEmptyView();
            }
        }
    }
}
