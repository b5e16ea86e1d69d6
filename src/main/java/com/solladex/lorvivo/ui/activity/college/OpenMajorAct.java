/*
 * Lists the major types available for a level and province and records the one the user picks as
 * their intention. initData reads the level, level name, city and edit flag from the Intent, then
 * requests major types for that level and province. The response is filtered and handed to the
 * adapter that getAdapter creates on first use. Tapping a row or one of its subject tags calls
 * setIntention. It caches the choice, posts EVENT_INTENTION, may open the home screen and, for a
 * logged-in user, sends the intention to the server before closing.
 */
package com.solladex.lorvivo.ui.activity.college;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.BaseRecycleAdapter;
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.search.NewMajorTypeBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.home.city.City;
import com.solladex.lorvivo.ui.dialog.AllSubjectPop;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//选择专业-根据层次
public class OpenMajorAct extends BaseActivity {

    @BindView(R.id.main_top_title)
    TextView tvTitle;

    @BindView(R.id.rv_major_type)
    RecyclerView rv_major_type;

    /**
     * Built lazily by getAdapter; setIntention reads rows through it, so it must exist before any
     * click can be handled.
     */
    private BaseQuickAdapter adapter;
    private List data = new ArrayList<>();

    private City city;
    private boolean editIntention;
    private int level;
    private String levelName;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        tvTitle.setText("选择专业类型");
        //参数一
        Bundle bundle = new Bundle();
        bundle.putBoolean("formSearch", true);
        bundle.putInt("type_personal", 5);

        // These extras come from CkLevelAct; level defaults to 0 and editIntention to false when
        // they are absent.
        level = getIntent().getIntExtra("level", 0);
        levelName = getIntent().getStringExtra("levelName");
        editIntention = getIntent().getBooleanExtra("editIntention", false);
        city = (City) getIntent().getSerializableExtra("city");


        // Both values are sent as strings, and getEncryptionMap encrypts the map before the
        // request is made.
        Map m = new HashMap<>();
        m.put("courseAttrId", level + "");
        m.put("provinceId", city.getId() + "");
        CommonSubscriber<List<NewMajorTypeBean>> subscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).getXCourseMajorByCourseAttrId(CommonEncryptionUtils.getEncryptionMap(m))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<NewMajorTypeBean>>() {
                    @Override
                    protected void onSuccess(List<NewMajorTypeBean> response) {
                        // Walking backward lets elements be removed without shifting the ones not
                        // yet checked. A type whose subject list is empty is dropped, so it is
                        // never shown and can never be chosen.
                        for (int i = response.size() - 1; i >= 0; i--) {
                            NewMajorTypeBean bean = response.get(i);
                            if (StringUtils.isListEmpty(bean.getSubjectList())) {
                                response.remove(bean);
                            }
                        }

                        // setNewData replaces all rows; this first call also creates the adapter
                        // and binds it to the list.
                        getAdapter().setNewData(response);

                    }

                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {

                    }
                });
    }

    /**
     * Creates the layout manager and adapter only once and binds the adapter to the RecyclerView,
     * so later calls return the same instance.
     */
    private BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rv_major_type.setLayoutManager(linearLayoutManager);
            adapter = new BaseRecycleAdapter<NewMajorTypeBean>(R.layout.item_major_type, null) {
                @Override
                protected void convert(BaseViewHolder helper, NewMajorTypeBean item) {
                    helper.setText(R.id.tv_title, item.getTitle());

                    // Previews at most five major titles, each followed by the separator. For
                    // majors A, B and C the buffer holds "A、B、C、", and the substring below drops
                    // the last separator to give "A、B、C".
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < (item.getMajorList().size() > 5 ? 5 : item.getMajorList().size()); i++) {
                        sb.append(item.getMajorList().get(i).getTitle() + "、");
                    }

                    // With an empty major list the buffer stays empty and this whole step is
                    // skipped.
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(sb.toString())) {

                        SpanUtils.with(helper.getView(R.id.tv_sub))
                                .append(sb.substring(0, sb.length() - 1).toString())
                                .append("...")
                                .append("查看全部")
                                .setClickSpan(getColor(R.color.themeColor), false, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new XPopup.Builder(mContext)
                                                .asCustom(new AllSubjectPop(mContext, item.getMajorList()))
                                                .show();
                                    }
                                })
                                .create();
                    }
                    TagFlowLayout mTagSub = helper.getView(R.id.tl_sub);
                    mTagSub.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Any tag selects the whole row, using the holder's current position
                            // rather than the tag index.
                            setIntention(helper.getLayoutPosition());
                            return false;
                        }
                    });
                    //流布局
                    LayoutInflater mInflater = LayoutInflater.from(mContext);
                    // One TextView is inflated per subject of the row, showing that subject's
                    // title.
                    mTagSub.setAdapter(new TagAdapter<NewMajorTypeBean.SubjectListBean>(item.getSubjectList()) {
                        @Override
                        public View getView(FlowLayout parent, int position, NewMajorTypeBean.SubjectListBean subjectListBean) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_major_flowlayout,
                                    mTagSub, false);
                            tv.setText(subjectListBean.getTitle());
                            return tv;
                        }
                    });
                }
            };
            adapter.bindToRecyclerView(rv_major_type);
            // A row tap leads to setIntention just as a tag tap does.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    setIntention(position);
                }
            });
        }
        return adapter;
    }

    /**
     * Builds the intention from the chosen row plus the level and city passed in, then caches it
     * and posts EVENT_INTENTION, which makes CkLevelAct finish.
     */
    private void setIntention(int position) {
        IntentionBean bean = new IntentionBean();
        bean.setMajor_type(((NewMajorTypeBean) adapter.getItem(position)).getTitle());
        bean.setMajorId(((NewMajorTypeBean) adapter.getItem(position)).getMajorId());
        bean.setProvince_name(city.getName());
        bean.setProvince_id(city.getId());
        bean.setArrangementName(levelName);
        bean.setArrangement_id(level);
        bean.setSubjectList(((NewMajorTypeBean) adapter.getItem(position)).getSubjectList());
        ACacheUtil.getInstance().setIntention(bean);
        EventBus.getDefault().post(new MessageEvent("EVENT_INTENTION"));

        // When editIntention is true no new screen is started, so closing this one leaves the user
        // on whatever activity lies below in the stack.
        if (!editIntention) {//非编辑意向时进入首页
            startActivity(new Intent(mContext, HomeMainActivity.class));
        }

        // A logged-out user's choice stays only in the cache and the screen closes at once. A
        // logged-in user's screen closes only after the server accepts the intention, and it stays
        // open if the request fails.
        if (CommonUtils.isLogin()) {
            StringBuffer sb = new StringBuffer();
            // Unlike the row preview, every subject title is joined here, with no limit of five.
            for (int i = 0; i < bean.getSubjectList().size(); i++) {
                sb.append(bean.getSubjectList().get(i).getTitle() + "、");
            }
            Map m = new HashMap<>();
            m.put("arrangementId", bean.getArrangement_id());
            m.put("majorId", bean.getMajorId());
            m.put("provinceId", bean.getProvince_id());
            m.put("account", ACacheUtil.getInstance().getAccount().getAccount());

            if (!com.blankj.utilcode.util.StringUtils.isEmpty(sb.toString())) {
                // Example: province P, level L, type T and subjects S1 and S2 give
                // "P-L-T(S1、S2)-时间:" followed by the current time. Without subjects, the
                // parenthesised part is left out.
                m.put("content", bean.getProvince_name() + "-" + bean.getArrangementName() + "-" + bean.getMajor_type() + "(" + sb.substring(0, sb.length() - 1).toString() + ")-时间:" + MyUtils.getCurrentTime());
            } else {
                m.put("content", bean.getProvince_name() + "-" + bean.getArrangementName() + "-" + bean.getMajor_type() + "-时间:" + MyUtils.getCurrentTime());
            }

            // The request map is encrypted the same way as the list request before it is sent.
            CommonSubscriber<String> subscriber = HttpManager.getCkApi().addUserIntention(CommonEncryptionUtils.getEncryptionMap(m)).compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onSuccess(String response) {
                            finish();
                        }

                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {

                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * Wired through the binding class, which forwards main_top_back clicks here.
     */
    @OnClick({R.id.main_top_back})
    public void clicked(View v) {
        switch (v.getId()) {
            case R.id.main_top_back://返回
                finish();
                break;

        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_open_major;
    }
}
