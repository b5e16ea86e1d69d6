/*
 * Bottom-sheet dialog that lets the user share a video or question, mark it as uninteresting, or
 * report it under a label fetched from the server. onCreate inflates and binds the layout, wires
 * the share and shield buttons, installs an empty tag adapter, then requests the report labels and
 * rebuilds the adapter when they arrive. Each action builds a request map from mType, mTypeId and
 * the cached user id and passes it through CommonEncryptionUtils.getEncryptionMap. Shield and
 * report results reach the caller through onScreeningListener. The visibility setters and the
 * listener setter must be called before the dialog is first shown, because onCreate reads them
 * only once.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.ReportLableBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.ShareUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The setters return this, so a caller can chain them between construction and show().
 */
public class CustomShareDialog extends Dialog {


    @BindView(R.id.custom_dialog_share_cover)
    View mCoverView;
    @BindView(R.id.custom_dialog_share_layout)
    LinearLayout mShareLayout;
    @BindView(R.id.custom_dialog_screening_layout)
    LinearLayout mScreeningLayout;
    @BindView(R.id.custom_dialog_share_wx)
    TextView mShareVxTv;
    @BindView(R.id.custom_dialog_share_pyq)
    TextView mSharePyqTv;
    @BindView(R.id.custom_dialog_share_uninterested)
    TextView mShareUninterestedTv;
    @BindView(R.id.custom_dialog_share_tags)
    TagFlowLayout mShareTagsLayout;
    @BindView(R.id.custom_dialog_share_cancel)
    TextView mShareCanceTv;

    /**
     * Must be an Activity: initNormalView casts it to build ShareUtil, so any other Context throws
     * ClassCastException when the dialog is created.
     */
    private Context mContext;

    /**
     * Both flags are read only in initNormalView during onCreate, so changing them after the
     * dialog has been created leaves the layout as it was.
     */
    private boolean isShareViewHide = false;
    private boolean isScreenViewHide = false;

    /**
     * Any value other than 1 takes the question branch in initShareReport, while the shield and
     * report requests send the value unchanged as the type field.
     */
    private int mType;//类型 1为视频 2为题目
    private int mTypeId;//视频或题目id
    /**
     * Starts empty, so the adapter installed in onCreate shows no tags. queryReportData replaces
     * this reference rather than its contents, so the adapter has to be rebuilt before it shows
     * new labels.
     */
    private List<ReportLableBean> mTagList = new ArrayList<>();

    /**
     * Optional, and every call site checks it for null. It fires after a shield or report request
     * completes, never after a share.
     */
    private onScreeningListener onScreeningListener;

    /**
     * isSuccess is true when the request's onSuccess ran and false when its onFail ran.
     */
    public interface onScreeningListener {
        void onQueryCallback(boolean isSuccess);
    }


    /**
     * @param context 上下文
     * @param type    1为视频 2为题目
     * @param typeId  （视频或题目id）
     */
    public CustomShareDialog(Context context, int type, int typeId) {
        super(context, R.style.custom_share_dialog_theme);
        this.mContext = context;
        this.mType = type;
        this.mTypeId = typeId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_custom_share_dialog, null);
        view.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animation_bottom_to_top));
        setContentView(view);
        // The guard skips the layout call if no window is available. MATCH_PARENT width with
        // WRAP_CONTENT height makes the sheet span the screen width and take only the height its
        // content needs.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the window's decor view and throws if a required id is missing.
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Order matters. Visibility and buttons are set first, then an empty adapter makes the tag
        // layout usable at once, and only then does the label request start; its success builds a
        // second adapter.
        initNormalView();
        initLableAdapter();
        queryReportData();
    }


    /**
     * 设置分享布局是否隐藏
     *
     * @param hide 是否隐藏
     */
    public CustomShareDialog setShareViewHide(boolean hide) {
        isShareViewHide = hide;
        return this;
    }

    /**
     * 设置屏蔽布局的是否隐藏
     *
     * @param hide 是否隐藏
     */
    public CustomShareDialog setScreeningViewHide(boolean hide) {
        isScreenViewHide = hide;
        return this;
    }

    /**
     * 设置屏蔽回调
     *
     * @param onScreeningListener 屏蔽或举报结果回调
     */
    public CustomShareDialog setOnScreeningListener(onScreeningListener onScreeningListener) {
        CustomShareDialog.this.onScreeningListener = onScreeningListener;
        return this;
    }

    /***************************************  init view  *******************************************/

    private void initNormalView() {
        // Both the cover area and the cancel text close the dialog without sending any request.
        mCoverView.setOnClickListener(v -> CustomShareDialog.this.dismiss());
        mShareCanceTv.setOnClickListener(v -> CustomShareDialog.this.dismiss());

        mShareLayout.setVisibility(isShareViewHide ? View.GONE : View.VISIBLE);
        mScreeningLayout.setVisibility(isScreenViewHide ? View.GONE : View.VISIBLE);

        String title = mContext.getResources().getString(R.string.index_share_title);
        String url = mContext.getString(R.string.index_share_url);
        String content = mContext.getString(R.string.index_share_content);
        // One ShareUtil is built per dialog from fixed string resources, so every share sends the
        // same title, link and content whatever mType and mTypeId are.
        ShareUtil shareUtil = new ShareUtil((Activity) mContext, title, url, content);
        // Each share button starts the share, posts the share record and dismisses the dialog
        // without waiting for the record's result, which is only logged or ignored.
        mShareVxTv.setOnClickListener(v -> {
            shareUtil.shareFriend();
            initShareReport();//向服务器上报信息
            CustomShareDialog.this.dismiss();
        });
        mSharePyqTv.setOnClickListener(v -> {
            shareUtil.shareCircleOfFriends();
            initShareReport();//向服务器上报信息
            CustomShareDialog.this.dismiss();
        });

        // The dialog is dismissed right after the shield request starts, so its toast and listener
        // call arrive after the dialog has closed.
        mShareUninterestedTv.setOnClickListener(v -> {
            shieldVideoOrQuestion();
            CustomShareDialog.this.dismiss();
        });
    }


    private void initLableAdapter() {
        // Each tag is inflated from item_service_hall_tag with attachToRoot false, which leaves
        // attaching the returned view to the flow layout.
        mShareTagsLayout.setAdapter(new TagAdapter<ReportLableBean>(mTagList) {
            @Override
            public View getView(FlowLayout parent, int position, ReportLableBean s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_service_hall_tag, mShareTagsLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        });
        // position indexes mTagList, which matches the list this adapter was built from because
        // both are set in the same pass.
        mShareTagsLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                reportVideoOrQuestion(mTagList.get(position).getId());
                return false;
            }
        });
    }

    /****************************************  initData  ********************************************/

    private void initShareReport() {

        // The user id and item id are sent as strings. Videos use the key videoId and
        // updateVideoReport, and every other type uses problemId and postProblemShareReporData.
        final Map<String, Object> map = new HashMap<>();
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));

        if (mType == 1) {//视频
            map.put("videoId", String.valueOf(mTypeId));
            HttpManager.getCkApi().updateVideoReport(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String errorMsg, int statusCode, boolean isNetError) {
                            Log.e("CustomShareDialog", "Share info report to server error");
                        }

                        @Override
                        protected void onSuccess(String res) {
                            Log.e("CustomShareDialog", "Share info report to server success");
                        }
                    });
        } else {//题目

            map.put("problemId", String.valueOf(mTypeId));

            HttpManager.getCkApi()
                    .postProblemShareReporData(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String errorMsg, int statusCode, boolean isNetError) {

                        }

                        @Override
                        protected void onSuccess(String res) {

                        }
                    });
        }
    }

    /**
     * 屏蔽视频或问题
     */
    private void shieldVideoOrQuestion() {

        final Map<String, Object> map = new HashMap<>();
        // type, typeId and userId are all converted to strings before the map goes through
        // getEncryptionMap.
        map.put("type", String.valueOf(mType));
        map.put("typeId", String.valueOf(mTypeId));
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));

        HttpManager.getCkApi()
                .postShieldRecordData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int statusCode, boolean isNetError) {
                        // On failure the listener hears false, and the dialog is dismissed again
                        // only if mShareCanceTv, used as the check that the views are bound, is
                        // still set.
                        if (onScreeningListener != null) {
                            onScreeningListener.onQueryCallback(false);
                        }
                        if (mShareCanceTv != null) {
                            dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The same toast text is shown whether mType is a video or a question.
                        Toast.makeText(mContext, "已为您减少此类视频", Toast.LENGTH_SHORT).show();
                        if (onScreeningListener != null) {
                            onScreeningListener.onQueryCallback(true);
                        }
                    }
                });
    }


    /**
     * 查询举报标签数据
     */
    private void queryReportData() {

        // This request uses the API chosen by BaseApiConstant.TYPE_SECERT, while the other
        // requests in this dialog use the default getCkApi().
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getReportLableData()
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<ReportLableBean>>() {
                    @Override
                    protected void onFail(String errorMsg, int statusCode, boolean isNetError) {
                        // When no labels can be loaded, the whole dialog closes, including the
                        // share and shield sections.
                        if (mShareCanceTv != null) {
                            CustomShareDialog.this.dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(List<ReportLableBean> response) {

                        // An empty label list is handled like a failure and closes the dialog. So
                        // is a null mShareCanceTv, which means the views are no longer bound.
                        if (response.isEmpty() || mShareCanceTv == null) {
                            onFail(null, 0, false);
                            return;
                        }

                        // The list is replaced and the adapter rebuilt, rather than notifying the
                        // old adapter, because the first adapter still holds the original empty
                        // list; the tag click listener is set again as well.
                        mTagList = response;
                        initLableAdapter();
                    }
                });

    }


    /**
     * 举报视频或题目
     */
    private void reportVideoOrQuestion(int reportId) {

        final Map<String, Object> map = new HashMap<>();
        // reportId is the id of the tapped label, and the other three fields match the shield
        // request.
        map.put("reportId", String.valueOf(reportId));
        map.put("type", String.valueOf(mType));
        map.put("typeId", String.valueOf(mTypeId));
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));

        HttpManager.getCkApi()
                .postQusetionAnswerReportData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int statusCode, boolean isNetError) {
                        if (onScreeningListener != null) {
                            onScreeningListener.onQueryCallback(false);
                        }
                        if (mShareCanceTv != null) {
                            dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The listener hears true before the toast and the dismissal, and it is
                        // called even when the views are no longer bound.
                        if (onScreeningListener != null) {
                            onScreeningListener.onQueryCallback(true);
                        }
                        if (mShareCanceTv != null) {
                            Toast.makeText(mContext, "举报成功", Toast.LENGTH_SHORT).show();
                            CustomShareDialog.this.dismiss();
                        }
                    }
                });
    }

}
