/*
 * Presenter for the recruitment home screen and its related pickers, connecting an
 * IPersonalHomeView to the network calls of a PersonalHomeModel. Each public method asks the model
 * for one request and subscribes an anonymous CommonSubscriber to it. It passes that subscription
 * to addSubscribe from the base presenter. The subscriber's onFail and onSuccess forward the
 * outcome to a matching pair of view callbacks. The model and view set up in the constructor are
 * the only state every method shares, and no request waits for or checks on another. Some pairs of
 * methods deliberately report to the same view callbacks.
 */
package com.solladex.lorvivo.ui.activity.work.ui.presenter;

import androidx.annotation.NonNull;

import com.solladex.lorvivo.ui.activity.work.base.BasePresenter;
import com.solladex.lorvivo.ui.activity.work.iview.IPersonalHomeView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfoResponse;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanySearchPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CredentialsByTreeBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ImageUploadBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.IndustryTypeBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.MakeTaskBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ProvinceAndCityBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchFilterBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchQuickInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserWantBean;
import com.solladex.lorvivo.ui.activity.work.ui.model.PersonalHomeModel;

import java.util.List;
import java.util.Map;

/**
 * 招聘首页 presenter
 *
 */
public class PersonalHomePresenter extends BasePresenter<PersonalHomeModel, IPersonalHomeView> {
    /**
     * initPresenter receives the view and a new PersonalHomeModel, so each presenter instance has
     * its own model. Every method below reads the inherited mModel and mView, so this must happen
     * before any request is made, which the constructor guarantees.
     */
    public PersonalHomePresenter(IPersonalHomeView view) {
        initPresenter(view, new PersonalHomeModel());
    }

    /**
     * 快速搜索
     *
     * @param keyword
     */
    public void queryQuickSearch(String keyword) {
        // The keyword goes to the model unchanged; any trimming or empty-string handling is left
        // to the caller or the model. The Disposable returned by subscribeWith is handed to
        // addSubscribe rather than kept here.
        addSubscribe(
                mModel
                        .queryQuickSearch(keyword)
                        .subscribeWith(
                                new CommonSubscriber<List<SearchQuickInfo>>() {
                                    // Only the message and code reach the view. The isNetWorkError
                                    // flag is dropped, so the quick-search screen cannot tell a
                                    // network failure from a server error.
                                    @Override
                                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                                        mView.onQuickSearchFailure(errorMsg, errorCode);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull List<SearchQuickInfo> replyInfos) {
                                        // The list is passed on as received, with no filtering or
                                        // copying in the presenter.
                                        mView.onQuickSearchSuccess(replyInfos);
                                    }
                                }));
    }

    /**
     * 添加职位或者公司到收藏或者取消
     *
     * @param map
     */
    public void collectionJob(Map<String, String> map, final int isCollect) {
        // isCollect is never sent to the model; the map alone decides what dealCollection does.
        // isCollect is captured only so the reply can be matched to the action that caused it. For
        // example, a call with isCollect 1 ends in onAddCollectionSuccess(result, 1).
        addSubscribe(
                mModel
                        .dealCollection(map)
                        .subscribeWith(
                                new CommonSubscriber<Integer>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        // Unlike the success path, the failure callback does not
                                        // receive isCollect. A view that needs to undo an
                                        // optimistic toggle must remember the pending action
                                        // itself.
                                        mView.onAddCollectionFailure(message, code);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull Integer t) {
                                        // t is the model's Integer reply, passed alongside the
                                        // caller's isCollect value so the view has both.
                                        mView.onAddCollectionSuccess(t, isCollect);
                                    }
                                }));
    }

    /**
     * 添加职位或者公司到浏览历史
     *
     * @param map
     */
    public void addHistory(Map<String, String> map) {
        // Fire-and-forget: the view is never told whether the history entry was recorded. Callers
        // can make this request without any UI state waiting on it.
        addSubscribe(
                mModel
                        .addHistory(map)
                        .subscribeWith(
                                new CommonSubscriber<String>() {
                                    // Failures are deliberately swallowed here, so a failed
                                    // history write leaves no trace in the UI.
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                    }

                                    // The String reply is ignored as well; only the side effect on
                                    // the server matters.
                                    @Override
                                    protected void onSuccess(@NonNull String t) {
                                    }
                                }));
    }

    /**
     * 查询推荐的标签
     */
    public void queryFilterInfo(int jobType) {
        // jobType is forwarded as is to select which set of recommended filter tags the model
        // fetches.
        addSubscribe(
                mModel
                        .queryFilterInfo(jobType)
                        .subscribeWith(
                                new CommonSubscriber<List<SearchFilterBean>>() {
                                    // As with the other early searches, the network-error flag is
                                    // not passed to the view.
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.onFilterInfoFailure(message, code);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull List<SearchFilterBean> t) {
                                        mView.onFilterInfoSuccess(t);
                                    }
                                }));
    }

    /**
     * 搜索职位的信息
     *
     * @param map
     */
    public void querySearchJob(Map<String, Object> map) {
        // The map carries Object values, unlike queryCompanyList's String map, so numeric paging
        // or filter fields can be put in without converting them to text.
        addSubscribe(
                mModel
                        .querySearchJob(map)
                        .subscribeWith(
                                new CommonSubscriber<JobPositionPage>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        // The failure reaches the view without the network-error
                                        // flag.
                                        mView.onJobSearchFailure(message, code);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull JobPositionPage t) {
                                        // The whole page object is handed over; paging state lives
                                        // in the view, not here.
                                        mView.onJobSearchSuccess(t);
                                    }
                                }));
    }

    /**
     * 搜索公司列表
     *
     * @param map
     */
    public void queryCompanyList(Map<String, String> map) {
        // This and searchRecommendCompany report through the same onCompanySearch callbacks. If
        // both are in flight, the view cannot tell which request a page or error came from.
        addSubscribe(
                mModel
                        .queryCompanyList(map)
                        .subscribeWith(
                                new CommonSubscriber<CompanySearchPage>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.onCompanySearchFailure(message, code);
                                    }

                                    // The parameter lacks the @NonNull marker used elsewhere, but
                                    // the page still goes to the view unchecked.
                                    @Override
                                    protected void onSuccess(CompanySearchPage t) {
                                        mView.onCompanySearchSuccess(t);
                                    }
                                }));
    }


    /**
     * 推荐公司列表
     *
     * @param map
     */
    public void searchRecommendCompany(Map<String, Object> map) {
        // Same view callbacks as queryCompanyList, but the request goes through
        // searchRecommendCompany with an Object-valued map.
        addSubscribe(
                mModel
                        .searchRecommendCompany(map)
                        .subscribeWith(
                                new CommonSubscriber<CompanySearchPage>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        // The failure is shown through the same
                                        // onCompanySearchFailure path as a plain company search.
                                        mView.onCompanySearchFailure(message, code);
                                    }

                                    @Override
                                    protected void onSuccess(CompanySearchPage t) {
                                        mView.onCompanySearchSuccess(t);
                                    }
                                }));
    }

    /**
     * 查询岗位列表
     *
     * @param map
     */
    public void queryPositionList(Map<String, Object> map, boolean isLoadMore) {
        // isLoadMore is not sent to the model. It is captured by the subscriber and returned with
        // the page, so the view knows whether to append or start over. The model call and view
        // callbacks are the same ones queryJobList uses.
        addSubscribe(
                mModel
                        .queryJobList(map)
                        .subscribeWith(
                                new CommonSubscriber<JobPositionPage>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        // Here the network-error flag is passed through, so the
                                        // list screen can show a distinct offline state.
                                        mView.onJobListFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull JobPositionPage t) {
                                        // For example, a call with isLoadMore true ends in
                                        // onJobListSuccess(page, true), while queryJobList always
                                        // reports false.
                                        mView.onJobListSuccess(t, isLoadMore);
                                    }
                                }));
    }

    /**
     * 查询 推荐岗位列表
     *
     * @param map
     */
    public void selectRecommendJobs(Map<String, Object> map, boolean isLoadMore) {
        // Recommended jobs use their own model call and their own onRemmendJobList callbacks.
        // Their pages therefore never arrive through onJobListSuccess, and the two lists stay
        // separate in the view.
        addSubscribe(
                mModel
                        .selectRecommendJobs(map)
                        .subscribeWith(
                                new CommonSubscriber<JobPositionPage>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.onRemmendJobListFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull JobPositionPage t) {
                                        // isLoadMore is echoed back exactly as in
                                        // queryPositionList.
                                        mView.onRemmendJobListSuccess(t, isLoadMore);
                                    }
                                }));
    }

    /**
     * 查询简历的信息
     */
    public void queryResumeInfo(int userId) {
        // userId is passed straight to the model; no range check is made here.
        addSubscribe(
                mModel
                        .queryResumeInfo(userId)
                        .subscribeWith(
                                new CommonSubscriber<ResumeInfoBean>() {
                                    // The flag is not forwarded; the resume view only gets the
                                    // message and code.
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.onResumeInfoFailure(message, code);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull ResumeInfoBean t) {
                                        mView.onResumeInfoSuccess(t);
                                    }
                                }));
    }

    /**
     * 查询职位详情信息
     *
     * @param jobID
     * @param userID
     */
    public void queryJobDetailInfo(Integer jobID, Integer userID) {
        // The IDs are boxed Integers and are passed to the model in job-then-user order. A null is
        // not rejected here.
        addSubscribe(
                mModel
                        .queryJobDetailInfo(jobID, userID)
                        .subscribeWith(
                                new CommonSubscriber<JobPositionInfo>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        // The failure keeps the network-error flag so the detail
                                        // screen can tell offline from a server error.
                                        mView.onJobDetailFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull JobPositionInfo t) {
                                        mView.onJobDetailSuccess(t);
                                    }
                                }));
    }

    /**
     * 查询职位列表信息
     */
    public void queryJobList(Map<String, Object> map) {
        // This uses the same model call and view callbacks as queryPositionList, and always
        // reports isLoadMore as false. It behaves the same as queryPositionList(map, false).
        addSubscribe(
                mModel
                        .queryJobList(map)
                        .subscribeWith(
                                new CommonSubscriber<JobPositionPage>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.onJobListFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull JobPositionPage t) {
                                        // The hard-coded false means any page delivered this way
                                        // is reported as a first load, never as an appended one.
                                        mView.onJobListSuccess(t, false);
                                    }
                                }));
    }

    /**
     * Takes the user ID first and the job ID second, the reverse of queryJobDetailInfo. The model
     * receives them in this same order, so swapping arguments at a call site would silently query
     * the wrong pair.
     */
    public void queryJobPhone(int userID, int jobID) {
        addSubscribe(
                mModel
                        .queryJobPhone(userID, jobID)
                        .subscribeWith(
                                new CommonSubscriber<String>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.getJobPhoneFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull String t) {
                                        // The String reply is forwarded unchanged; the presenter
                                        // does not check or format it.
                                        mView.getJobPhoneSuccess(t);
                                    }
                                }));
    }

    /**
     * userId is forwarded as is, and the whole MakeTaskBean goes to the view on success.
     */
    public void queryTaskList(int userId) {
        addSubscribe(
                mModel
                        .queryTaskList(userId)
                        .subscribeWith(
                                new CommonSubscriber<MakeTaskBean>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.getTaskListFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull MakeTaskBean s) {
                                        mView.getTaskListSuccess(s);
                                    }
                                }));
    }

    /**
     * The list of user-want entries for the given user ID is passed to the view untouched. An
     * empty list is still reported as success.
     */
    public void selectUserWantByAccount(int userID) {
        addSubscribe(
                mModel
                        .selectUserWantByAccount(userID)
                        .subscribeWith(
                                new CommonSubscriber<List<UserWantBean>>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.selectUserWantByAccountFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull List<UserWantBean> t) {
                                        mView.selectUserWantByAccountSuccess(t);
                                    }
                                }));
    }

    /**
     * The Integer amount from the model is handed straight to getTrainingMoneySuccess with no
     * conversion or default.
     */
    public void getTrainingMoney(int userID) {
        addSubscribe(
                mModel
                        .getTrainingMoney(userID)
                        .subscribeWith(
                                new CommonSubscriber<Integer>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.getTrainingMoneyFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull Integer t) {
                                        mView.getTrainingMoneySuccess(t);
                                    }
                                }));
    }

    /**
     * 获取行业列表
     */
    public void getIndustryList() {
        // Takes no arguments and returns the full top-level industry list. Its nested children
        // come inside each IndustryTypeBean.
        addSubscribe(
                mModel
                        .getIndustryList()
                        .subscribeWith(
                                new CommonSubscriber<List<IndustryTypeBean>>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.getIndustryListFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull List<IndustryTypeBean> t) {
                                        mView.getIndustryListSuccess(t);
                                    }
                                }));
    }

    /**
     * 获取证书列表
     */
    public void getCredentialsByTree() {
        // Fetches the whole credential tree at once; the view receives the top-level
        // CredentialsByTreeBean entries.
        addSubscribe(
                mModel
                        .getCredentialsByTree()
                        .subscribeWith(
                                new CommonSubscriber<List<CredentialsByTreeBean>>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.getCredentialsByTreeFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull List<CredentialsByTreeBean> t) {
                                        mView.getCredentialsByTreeSuccess(t);
                                    }
                                }));
    }

    /**
     * 搜索行业列表
     */
    public void searchIndustry(String searchContent) {
        // Search results come back as the inner ChildListBean entries, not as top-level
        // IndustryTypeBean groups. The view gets a flat list of matches without their parent
        // industry.
        addSubscribe(
                mModel
                        .searchIndustry(searchContent)
                        .subscribeWith(
                                new CommonSubscriber<List<IndustryTypeBean.ChildListBean>>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.searchIndustryFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull List<IndustryTypeBean.ChildListBean> t) {
                                        mView.searchIndustrySuccess(t);
                                    }
                                }));
    }

    /**
     * 快速搜索证书列表
     *
     * @param dictName
     */
    public void quickCredentialsSearch(String dictName) {
        // Like searchIndustry, matches arrive as the nested JobCredentialsListBean items rather
        // than the tree roots that getCredentialsByTree returns.
        addSubscribe(
                mModel
                        .quickCredentialsSearch(dictName)
                        .subscribeWith(
                                new CommonSubscriber<List<CredentialsByTreeBean.JobCredentialsListBean>>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.quickCredentialsSearchFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull List<CredentialsByTreeBean.JobCredentialsListBean> t) {
                                        mView.quickCredentialsSearchSuccess(t);
                                    }
                                }));
    }

    /**
     * 岗位列表获取
     */
    public void getPositionList() {
        // The fully qualified type is the same PositionListBean that is imported above. The view
        // gets the full top-level position tree.
        addSubscribe(
                mModel
                        .getPositionList()
                        .subscribeWith(
                                new CommonSubscriber<List<com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean>>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.getPositionListFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull List<com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean> t) {
                                        mView.getPositionListSuccess(t);
                                    }
                                }));
    }

    /**
     * 搜索岗位列表
     */
    public void searchPosition(String searchContent) {
        // Matches are returned at the deepest nesting level, ListBeanX, so the view gets leaf
        // positions without their enclosing groups.
        addSubscribe(
                mModel
                        .searchPosition(searchContent)
                        .subscribeWith(
                                new CommonSubscriber<List<com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean.ListBean.ListBeanX>>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.searchPositionFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull List<com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean.ListBean.ListBeanX> t) {
                                        mView.searchPositionSuccess(t);
                                    }
                                }));
    }


    /**
     * Takes no arguments; the whole city response object is forwarded on success.
     */
    public void queryCityList() {
        addSubscribe(
                mModel
                        .queryCityList()
                        .subscribeWith(
                                new CommonSubscriber<CityInfoResponse>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        // The failure reaches the view without the network-error
                                        // flag.
                                        mView.queryCityListFailure(message, code);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull CityInfoResponse t) {
                                        mView.queryCityListSuccess(t);
                                    }
                                }));
    }

    /**
     * 获取二维码
     */
    public void getQRCode(Map<String, Object> map) {
        // The map's contents go to the model unchanged, and the QR code comes back typed as an
        // ImageUploadBean.
        addSubscribe(
                mModel
                        .getQRCode(map)
                        .subscribeWith(
                                new CommonSubscriber<ImageUploadBean>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.getQRCodeFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull ImageUploadBean t) {
                                        mView.getQRCodeSuccess(t);
                                    }
                                }));
    }


    /**
     * 获取全国省市区列表
     */
    public void queryProvinceAndCity() {
        // Loads the full province-and-city list in one request; nothing is cached here, so each
        // call goes to the model again.
        addSubscribe(
                mModel
                        .queryProvinceAndCity()
                        .subscribeWith(
                                new CommonSubscriber<List<ProvinceAndCityBean>>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.getProvinceAndCityFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull List<ProvinceAndCityBean> t) {
                                        mView.getProvinceAndCitySuccess(t);
                                    }
                                }));
    }

    /**
     * 查询职位详情信息
     *
     * @param jobID
     * @param userID
     */
    public void queryJobDetailInfoNew(Integer jobID, Integer userID) {
        // Calls a different model method from queryJobDetailInfo, but reports through the same
        // onJobDetail callbacks. The view cannot tell which of the two requests a result came
        // from.
        addSubscribe(
                mModel
                        .queryJobDetailInfoNew(jobID, userID)
                        .subscribeWith(
                                new CommonSubscriber<JobPositionInfo>() {
                                    @Override
                                    protected void onFail(String message, int code, boolean flag) {
                                        mView.onJobDetailFailure(message, code, flag);
                                    }

                                    @Override
                                    protected void onSuccess(@NonNull JobPositionInfo t) {
                                        mView.onJobDetailSuccess(t);
                                    }
                                }));
    }
}
