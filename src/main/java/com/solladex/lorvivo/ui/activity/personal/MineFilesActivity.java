/*
 * Shows the signed-in user's files in two lists, each filled by its own request on the first load
 * and on every pull-to-refresh. getData starts getSecretFiles and getBuyCourseMaterials. Each
 * callback stops the refresh animation, records whether its section has content in firstGone or
 * secondGone, and calls dealFileLayout. That method hides an empty section and shows the empty
 * view only when both flags are set. The adapters are built lazily on the first non-empty result:
 * secret-file taps open a web page keyed by the Base64 of the file id, and material taps open a
 * detail screen after a login check.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.course.GetTalentPlansBean;
import com.solladex.lorvivo.entity.course.MineMaterialBean;
import com.solladex.lorvivo.entity.course.SecretFilesBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.course.fragment.CurriculumMaterialActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.MaterialAreaAdapter;
import com.solladex.lorvivo.ui.adapter.course.SecretFilesAdapter;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.encryption.Base64Utils;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFilesActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    private MaterialAreaAdapter mMaterialAreaAdapter;
    private SecretFilesAdapter mSecretFilesAdapter;
    @BindView(R.id.rv_secret_file)
    RecyclerView rv_secret_file;
    @BindView(R.id.rv_material)
    RecyclerView rv_material;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;

    /**
     * Both flags start true, so a section stays hidden until its request returns data.
     * dealFileLayout reads both flags, so the callback that finishes second decides whether the
     * empty view appears.
     */
    private boolean firstGone = true;
    private boolean secondGone = true;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_files;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        tv_title.setText("我的资料");
        // Hands smart_refresh to the base class's load-state handling, which the callbacks drive
        // through showSuccess and showEmptyView.
        setLoadSirView(smart_refresh);
        getData();
        // Only pull-to-refresh is used; onLoadMore below is empty, so load-more is switched off.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reruns both requests. Each one ends the refresh on its own, so the
                // animation stops when the first of them returns.
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    private void getData() {
        getSecretFiles();
        getBuyCourseMaterials();
    }

    private void getBuyCourseMaterials() {
        // Parameters pass through CommonEncryptionUtils.getEncryptionMap before the call, and
        // courseId is fixed at 490 here.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId());
        map.put("courseId", "490");
        addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getMyBuyCourseMaterialsNoLogin(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<List<GetTalentPlansBean.TalentPlansBean>>() {
            @Override
            protected void onSuccess(List<GetTalentPlansBean.TalentPlansBean> response) {
                showSuccess();
                finishRefresh();
                // A null or empty list hides the materials container ll2. The adapter, if it
                // already exists, keeps its previous rows behind the hidden container.
                if (response == null || StringUtils.isListEmpty(response)) {
                    secondGone = true;
                } else {
                    Log.e("getBuyCourseMaterials", "" + response);
                    // The first non-empty result creates and binds the adapter through
                    // getMaterialAreaAdapter; later refreshes replace its whole list.
                    getMaterialAreaAdapter().setNewData(response);
                    secondGone = false;
                }
                dealFileLayout();
            }

            @Override
            protected void onFail(String errorMsg, int status, boolean isNetError) {
                showSuccess();
                finishRefresh();
                secondGone = true;
                dealFileLayout();
            }
        }));
    }

    /**
     * Called from every success and failure callback of both requests, including those of the
     * initial load started from initData.
     */
    private void finishRefresh() {
        if (smart_refresh != null) {
            smart_refresh.finishRefresh();
        }
    }

    @OnClick({
            R.id.tv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    private void getSecretFiles() {
        Map<String, Object> map = new HashMap<>();
        // The cached account name is the only parameter. This request goes to the Ck API with its
        // own result handler, while materials go to the Xkw API.
        map.put("account", ACacheUtil.getInstance().getAccount().getAccount());
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).getMineSecretFiles(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<List<SecretFilesBean>>() {
            @Override
            protected void onSuccess(List<SecretFilesBean> response) {
                showSuccess();
                finishRefresh();
                // An empty list sets firstGone so ll1 hides. A non-empty one replaces the
                // secret-file adapter's data and shows ll1.
                if (StringUtils.isListEmpty(response)) {
                    firstGone = true;
                    dealFileLayout();
                } else {
                    Log.e("getMineSecretFiles", "" + response);
                    getSecretFilesAdapter().setNewData(response);
                    firstGone = false;
                    dealFileLayout();
                }
            }

            @Override
            protected void onFail(String errorMsg, int status, boolean isNetError) {
                showSuccess();
                finishRefresh();
                firstGone = true;
                dealFileLayout();
            }
        }));
    }

    /**
     * Builds the adapter once: it sets a vertical layout manager, binds the adapter to
     * rv_secret_file and installs the tap handler. Every later call returns the same instance.
     */
    private SecretFilesAdapter getSecretFilesAdapter() {
        if (mSecretFilesAdapter == null) {
            mSecretFilesAdapter = new SecretFilesAdapter();
            rv_secret_file.setLayoutManager(new LinearLayoutManager(mContext));
            mSecretFilesAdapter.bindToRecyclerView(rv_secret_file);
            mSecretFilesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SecretFilesBean bean = (SecretFilesBean) adapter.getData().get(position);
                    lookFile(bean);
                }
            });
        }
        return mSecretFilesAdapter;
    }

    private void lookFile(SecretFilesBean bean) {
        //把fileId 转为 base64
        try {
            // The id is turned into text, then UTF-8 bytes, then Base64, and appended as the
            // pageId query parameter. With standard Base64, id 12 gives MTI=.
            String code = String.valueOf(bean.getId());
            StringBuilder sb = new StringBuilder(code);
            String encode = Base64Utils.encode(sb.toString().getBytes(StandardCharsets.UTF_8));
            startActivity(new Intent(mContext, CommonX5WebActivity.class)
                    .putExtra("Url", "https://files.example/manager/file/list.html?pageId=" + encode)
                    .putExtra("Title", "成考上岸资料包").putExtra("xbtype", -1));
        } catch (Exception e) {
            // Any exception from encoding or starting the activity is rethrown unchecked instead
            // of being ignored.
            throw new RuntimeException(e);
        }
    }

    /**
     * Built once, like the secret-file adapter; visiableNum(true) is applied before the adapter is
     * bound to rv_material.
     */
    private MaterialAreaAdapter getMaterialAreaAdapter() {
        if (mMaterialAreaAdapter == null) {
            mMaterialAreaAdapter = new MaterialAreaAdapter(null);
            mMaterialAreaAdapter.visiableNum(true);
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rv_material.setLayoutManager(linearLayoutManager);
            mMaterialAreaAdapter.bindToRecyclerView(rv_material);
            // Taps do nothing unless isLogin passes. The tapped row's download URL, title, prices,
            // id and bought flag are copied into a MineMaterialBean, which goes to
            // CurriculumMaterialActivity as the items extra.
            mMaterialAreaAdapter.setOnItemClickListener((adapter1, view, position) -> {
                if (com.solladex.lorvivo.util.CommonUtils.isLogin(mContext)) {
                    MineMaterialBean items = new MineMaterialBean();
                    items.setFileLink(getMaterialAreaAdapter().getData().get(position).getFullDownUrl());
                    items.setFileName(getMaterialAreaAdapter().getData().get(position).getTitle());
                    items.setCashPriceD(getMaterialAreaAdapter().getData().get(position).getCashPriceD());
                    items.setXkwMoney(getMaterialAreaAdapter().getData().get(position).getXkwMoney());
                    items.setId(getMaterialAreaAdapter().getData().get(position).getId());
                    items.setIsBuy(getMaterialAreaAdapter().getData().get(position).getIsBuy());
                    // Records the click event before the detail screen is opened.
                    UmengStatisticsUtils.pushClickEvent("COURSE_MATERIAL_LIST");
                    startActivity(new Intent(mContext, CurriculumMaterialActivity.class)
                            .putExtra("items", items));
                }
            });
        }
        return mMaterialAreaAdapter;
    }

    /**
     * firstGone controls ll1 and secondGone controls ll2. The empty view is shown only when both
     * are true; showSuccess is left to the callbacks, which call it before this method.
     */
    private void dealFileLayout() {
        if (firstGone) {
            ll1.setVisibility(View.GONE);
        } else {
            ll1.setVisibility(View.VISIBLE);
        }

        if (secondGone) {
            ll2.setVisibility(View.GONE);
        } else {
            ll2.setVisibility(View.VISIBLE);
        }

        if (firstGone && secondGone) {
            showEmptyView();
        }
    }
}
