/*
 * Shows a paged question-and-answer list for the current search keyword, filled by two chained
 * requests: the list page, then a top-answers call whose result adds a marker row and an optional
 * head view built from hot exam news that getHotData fetches when the view is created.
 * getData(false) clears the adapter and restarts at page one, while getData(true) appends the next
 * page; currentPage is shared between the two and is rolled back when a page fails.
 * Pull-to-refresh, load-more, keyword changes from refreshData and bus events all lead into
 * getData, and the loading helper switches between loading, empty, error and content states.
 */
package com.solladex.lorvivo.ui.activity.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.BaseRecycleAdapter;
import com.solladex.lorvivo.entity.event.SearchQuestionAnswerEvent;
import com.solladex.lorvivo.entity.event.SearchQuestionDeleteEvent;
import com.solladex.lorvivo.entity.search.ExamInformationData;
import com.solladex.lorvivo.entity.search.QuestionAnswersBean;
import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;
import com.solladex.lorvivo.entity.search.QuestionTopAnswersBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.PersonalAnswersActivity;
import com.solladex.lorvivo.ui.activity.search.AllAskQuestionActivity;
import com.solladex.lorvivo.ui.activity.search.AllQuestionAnswersDetailActivity;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.search.AllQuestionAnswerAdapter;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.OnSafeClickListener;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.textview.DrawableCenterTextView;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.common.BaseSearchFragment;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllQuestionAnswersFragment extends BaseSearchFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.load_view)
    LinearLayout loadView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private AllQuestionAnswerAdapter adapter;
    /**
     * Last page requested; reset to 1 on every reload and raised before each load-more request.
     */
    private int currentPage = 1;
    /**
     * Kept as a string because the request map is sent with string values.
     */
    private final String pageSize = "10";
    private LoadingHelper loadingHelper;
    /**
     * Empty until the arguments or refreshData supply a keyword; while it is empty, the
     * result-count header is not shown.
     */
    private String mKeyWord = "";
    @BindView(R.id.btn_ask_question)
    DrawableCenterTextView tvAskQuestion;
    @BindView(R.id.btn_my_answers)
    DrawableCenterTextView tvMyAnswers;
    private boolean isFirstLoad = true;
    /**
     * Hot exam news from getHotData; it stays null until that request succeeds, and while it is
     * null no head view is built.
     */
    private ExamInformationData examData;
    /**
     * Latest page-one response, kept so the count header can read its total.
     */
    private QuestionAnswersBean questionAnswersBean;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_question_answers;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Arguments are read only while no keyword is set, so a keyword that refreshData stored
        // before the view existed is not overwritten.
        if (getArguments() != null && mKeyWord.isEmpty()) {
            mKeyWord = getArguments().getString("keyword", "");
        }
        smartRefresh.setOnRefreshLoadMoreListener(this);
        loadingHelper = new LoadingHelper(getActivity(), loadView);
        // Retrying from the error or empty state shows the loader again and reloads page one.
        loadingHelper.setListener(() -> {
            loadingHelper.showLoading();
            getData(false);
        });
        // Vertical scrolling is turned off in the list itself, so it does not scroll on its own
        // inside the page.
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new AllQuestionAnswerAdapter(new ArrayList<>());
        rvSearchResult.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // isTop == 2 marks the synthetic row that getData inserts ahead of the records;
            // tapping it opens nothing.
            if (((QuestionAnswersInfo) adapter.getData().get(position)).getIsTop() == 2) {
                return;
            }
            // Opening a question requires isLogin to pass; otherwise nothing opens.
            if (CommonUtils.isLogin(getActivity())) {
                UmengStatisticsUtils.pushClickEvent("HOME_ANSWER_LIST");
                Intent intent = new Intent(mContext, AllQuestionAnswersDetailActivity.class);
                intent.putExtra("QuestionInfo", (QuestionAnswersInfo) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        // Both buttons here and below open their screen only when isLogin passes.
        tvAskQuestion.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (CommonUtils.isLogin(getActivity())) {
                    UmengStatisticsUtils.pushClickEvent("HOME_ANSWER_ASK");
                    startActivity(new Intent(mContext, AllAskQuestionActivity.class));
                }
            }
        });
        tvMyAnswers.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (CommonUtils.isLogin(getActivity())) {
                    UmengStatisticsUtils.pushClickEvent("HOME_ANSWER_MINE_ANSWER");
                    startActivity(new Intent(mContext, PersonalAnswersActivity.class));
                }
            }
        });
        // 获取热点资讯
        getHotData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Shows the loading layer and requests page one when the base class triggers its lazy
        // load.
        loadingHelper.showLoading();
        getData(false);
        isFirstLoad = false;
    }

    @Override
    public void refreshData(String keyword) {
        // An unchanged keyword does nothing, so repeated calls with the same query do not refetch.
        if (mKeyWord.equals(keyword)) {
            return;
        }
        mKeyWord = keyword;
        // smartRefresh is null before the view is bound; in that case the keyword is only stored,
        // and the later lazy load uses it.
        if (smartRefresh != null) {
            getData(false);
        }
    }

    /**
     * Rebuilds or extends the list. With isLoadMore false, paging and refresh are re-enabled,
     * headers, footers and data are cleared, and page one is fetched; with true, the next page is
     * fetched and appended.
     */
    private void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            smartRefresh.setEnableLoadMore(true);
            smartRefresh.setEnableRefresh(true);
            adapter.removeAllHeaderView();
            adapter.removeAllFooterView();
            adapter.setNewData(new ArrayList<>());
            currentPage = 1;
            // keyWord, pageSize, pageCurrent and userId form the request, which goes through
            // CommonEncryptionUtils before it is sent.
            Map<String, Object> map = new HashMap<>();
            map.put("keyWord", mKeyWord);
            map.put("pageSize", pageSize);
            map.put("pageCurrent", String.valueOf(currentPage));
            map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
            HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                    .getQuestionAnswersListData(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<QuestionAnswersBean>() {
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            if (smartRefresh != null) {
                                finishRefreshOrLoadMore(smartRefresh);
                                // Statuses 2000 and 102 are treated as no results and show the
                                // empty state; any other failure shows the error state with its
                                // retry.
                                if (status == 2000 || status == 102) {
                                    loadingHelper.showEmptyData();
                                } else {
                                    loadingHelper.showError();
                                }
                            }
                        }

                        @Override
                        protected void onSuccess(QuestionAnswersBean question) {
                            if (null != question) {
                                questionAnswersBean = question;
                                // The top-answers request runs only after the list page succeeds,
                                // so its result and the page's records are added together in one
                                // callback.
                                HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                                        .getQuestionAnswersTopListData()
                                        .compose(CkRxSchedulerHepler.handleResult())
                                        .subscribeWith(new CommonSubscriber<QuestionTopAnswersBean>() {

                                            @Override
                                            protected void onFail(String errorMsg, int status, boolean isNetError) {
                                                // If the top request fails, the loader is hidden and
                                                // load-more is turned off, and nothing is added to
                                                // the adapter for this page.
                                                if (smartRefresh != null) {
                                                    finishRefreshOrLoadMore(smartRefresh);
                                                    smartRefresh.setEnableLoadMore(false);
                                                    loadingHelper.hideLoading(View.GONE);
                                                }
                                            }

                                            @Override
                                            protected void onSuccess(QuestionTopAnswersBean questionTopAnswersBean) {
                                                if (null != questionTopAnswersBean && smartRefresh != null) {
                                                    // This row carries only the talk count and is added
                                                    // before the records, so it sits above them.
                                                    QuestionAnswersInfo info = new QuestionAnswersInfo();
                                                    info.setTalkCount(questionTopAnswersBean.getTalkCount());
                                                    info.setIsTop(2);
                                                    List<QuestionAnswersInfo> list = new ArrayList<>();
                                                    list.add(info);
                                                    adapter.addData(list);
                                                    // With records, the list is shown; with none, paging
                                                    // stops and the empty message appears.
                                                    if (null != question.getRecords()
                                                            && question.getRecords().size() > 0) {
                                                        loadingHelper.hideLoading(View.GONE);
                                                        finishRefreshOrLoadMore(smartRefresh);
                                                        adapter.addData(question.getRecords());
                                                        adapter.removeAllFooterView();
                                                        View view = View
                                                                .inflate(mContext, R.layout.view_search_header_tips,
                                                                        null);
                                                        // With a keyword, list padding is removed and the
                                                        // header at position 0 shows the total; for example,
                                                        // a total of 37 sets its middle text to "37".
                                                        // Without a keyword, no count header is added and a
                                                        // 15-pixel top padding is applied.
                                                        if (!StringUtils.isEmpty(mKeyWord)) {
                                                            rvSearchResult.setPadding(0, 0, 0, 0);
                                                            ((TextView) view.findViewById(R.id.search_header_middle))
                                                                    .setText(questionAnswersBean
                                                                            .getTotal() + "");
                                                            adapter.setHeaderView(view, 0);
                                                        } else {
                                                            rvSearchResult.setPadding(0, 15, 0, 0);
                                                            adapter.removeHeaderView(view);
                                                        }

                                                        // The hot-news head goes at index 1, after the count
                                                        // header; createHeadView returns null when hot news
                                                        // has not arrived or the top list is empty.
                                                        View headView = createHeadView(questionTopAnswersBean);
                                                        if (headView != null) {
                                                            adapter.addHeaderView(headView, 1);
                                                        }
                                                        // pages <= currentPage means this was the last page;
                                                        // with pages 1 and currentPage 1, load-more is
                                                        // disabled and the bottom-line footer appears at
                                                        // once.
                                                        if (question.getPages() <= currentPage) {
                                                            smartRefresh.setEnableLoadMore(false);
                                                            adapter.addFooterView(View
                                                                    .inflate(mContext, R.layout.view_footer_bottom_line,
                                                                            null));
                                                        }
                                                    } else {
                                                        smartRefresh.setEnableLoadMore(false);
                                                        finishRefreshOrLoadMore(smartRefresh);
                                                        loadingHelper.showEmptyData("暂无数据");
                                                    }

                                                }
                                            }
                                        });
                            } else {
                                // A null list response shows the empty message without making the
                                // top request.
                                smartRefresh.setEnableLoadMore(false);
                                finishRefreshOrLoadMore(smartRefresh);
                                loadingHelper.showEmptyData("暂无数据");
                            }
                        }
                    });
        } else {
            // Raised before the request so pageCurrent names the new page; going from page 1, the
            // request asks for page 2.
            currentPage++;
            Map<String, Object> map = new HashMap<>();
            map.put("keyWord", mKeyWord);
            map.put("pageSize", pageSize);
            map.put("pageCurrent", String.valueOf(currentPage));
            map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
            HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                    .getQuestionAnswersListData(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<QuestionAnswersBean>() {
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            if (smartRefresh != null) {
                                // Rolled back so the next load-more asks for the same page again;
                                // for example, if page 3 fails, currentPage returns to 2 and the
                                // retry requests 3.
                                currentPage--;
                                finishRefreshOrLoadMore(smartRefresh);
                            }
                        }

                        @Override
                        protected void onSuccess(QuestionAnswersBean question) {
                            if (null != question && smartRefresh != null) {
                                finishRefreshOrLoadMore(smartRefresh);
                                // Appends below the existing rows; the headers and the marker row
                                // from the page-one load stay in place.
                                adapter.addData(question.getRecords());
                                // For pages 3 and currentPage 3, paging stops and the bottom-line
                                // footer is appended.
                                if (question.getPages() <= currentPage) {
                                    smartRefresh.setEnableLoadMore(false);
                                    adapter.addFooterView(View.inflate(mContext, R.layout.view_footer_bottom_line, null));
                                }
                            }
                        }
                    });
        }

    }

    /**
     * 创建头部
     */
    private View createHeadView(QuestionTopAnswersBean response) {
        // Builds a card that lists examData's rows by title, plus tag views that start a new
        // search; the top-list records only decide whether the card is built.
        View headView = null;
        // A head view is built only when the top list has records and the hot info has loaded.
        // Otherwise this returns null.
        if (examData != null && response != null && response.getTopList() != null && !StringUtils.isListEmpty(response.getTopList().getRecords())) {
            response.getTopList().getRecords();
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_qa_head, rvSearchResult, false);
            // Margins are converted from dp: 14 on each side, 5 above and 10 below; elevation 4
            // gives the card its shadow.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = MyUtils.dp2px(mContext, 14f);
            layoutParams.rightMargin = MyUtils.dp2px(mContext, 14f);
            layoutParams.topMargin = MyUtils.dp2px(mContext, 5f);
            layoutParams.bottomMargin = MyUtils.dp2px(mContext, 10f);
            headView.setLayoutParams(layoutParams);
            headView.setElevation(4f);
            RecyclerView rvQaHead = headView.findViewById(R.id.rv_qa_head);
            TextView tv1 = headView.findViewById(R.id.tv1);
            TextView tv2 = headView.findViewById(R.id.tv2);
            TextView tv3 = headView.findViewById(R.id.tv3);
            TextView tv4 = headView.findViewById(R.id.tv4);
            TextView tv5 = headView.findViewById(R.id.tv5);
            // Each tag opens the search screen on tab index 1 with the tag's text stripped of
            // every '#'; for example, "#Exam#" searches "Exam".
            tv1.setOnClickListener((View v) -> {
                startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1).putExtra("keyword", tv1.getText().toString().replace("#", "")));
            });
            tv2.setOnClickListener((View v) -> {
                startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1).putExtra("keyword", tv2.getText().toString().replace("#", "")));
            });
            tv3.setOnClickListener((View v) -> {
                startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1).putExtra("keyword", tv3.getText().toString().replace("#", "")));
            });
            tv4.setOnClickListener((View v) -> {
                startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1).putExtra("keyword", tv4.getText().toString().replace("#", "")));
            });
            tv5.setOnClickListener((View v) -> {
                startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", 1).putExtra("keyword", tv5.getText().toString().replace("#", "")));
            });
            // Each row shows only its title; the url is read when the row is clicked.
            BaseRecycleAdapter<ExamInformationData.RowsBean> mEBaseRecycleAdapter = new BaseRecycleAdapter<ExamInformationData.RowsBean>(R.layout.item_question_answer_top_home_new, examData.getRows()) {
                @Override
                protected void convert(BaseViewHolder helper, ExamInformationData.RowsBean item) {
                    final String text = item.getTitle();
                    helper.setText(R.id.item_topping_title, text);
                    item.getUrl();
                }
            };
            rvQaHead.setLayoutManager(new LinearLayoutManager(mContext));
            rvQaHead.setAdapter(mEBaseRecycleAdapter);
            // Reads the row from examData by position, so the url and title passed to the web
            // screen belong to the tapped row; isLogin must pass first.
            mEBaseRecycleAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                if (CommonUtils.isLogin(getActivity())) {
                    mContext.startActivity(new Intent(mContext, CommonX5WebActivity.class)
                            .putExtra("Url", ((ExamInformationData.RowsBean) examData.getRows().get(position)).getUrl())
                            .putExtra("Title", ((ExamInformationData.RowsBean) examData.getRows().get(position)).getTitle())
                            .putExtra("ShareCon", mContext.getString(R.string.index_share_content))
                            .putExtra("ShareTle", "成考资讯"));
                }
            });
        }
        return headView;
    }

    /**
     * 获取热点资讯
     */
    private void getHotData() {
        // Requests page 1 with 3 rows for course id 490 and an empty title, all as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("page", "1");
        map.put("rows", "3");
        map.put("courseId", "490");
        map.put("title", "");
        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getExamInfomationData(CommonEncryptionUtils.getEncryptionMap(map)).compose(XkwRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<ExamInformationData>() {
            @Override
            protected void onSuccess(ExamInformationData examInformationData) {
                // A null response or a failure leaves examData unchanged, so later loads simply
                // skip the head view.
                if (examInformationData != null) {
                    examData = examInformationData;
                }
            }

            @Override
            protected void onFail(String errorMsg, int status, boolean isNetError) {
            }
        });
    }

    /**
     * Load-more and refresh both go through getData and differ only in the flag.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(false);
    }

    /**
     * Runs on the main thread for each SearchQuestionAnswerEvent delivered to this fragment; only
     * events with isRefresh set reload page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListRefresh(SearchQuestionAnswerEvent event) {
        if (event != null) {
            if (event.isRefresh()) {
                getData(false);
            }
        }
    }

    /**
     * Removes the deleted question from the list without reloading; if the adapter is not built
     * yet, the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDeleteInfo(SearchQuestionDeleteEvent event) {
        if (adapter != null) {
            adapter.removeById(event.getId());
        }
    }

    @Override
    public void onDestroy() {
        adapter.setDestroyType(false);
        super.onDestroy();
    }
}
