/*
 * Wires MineFragment's views and click handling to its layout and later undoes that wiring. The
 * constructor looks up each required view by resource id in the given source view and stores it in
 * a field on the fragment. For each clickable view it attaches a debouncing listener that forwards
 * the click to the single handler target.onViewClicked, which must tell the views apart by the
 * View it receives. Clickable views are also kept in fields here so unbind can detach their
 * listeners; unbind must run at most once, after the constructor, and clears both the fragment's
 * fields and this object's own references.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.chart.view.LineChartView;
import com.taltevan.widget.CircleImageView;

/**
 * Holds the fragment it bound plus one reference per clickable view; the fragment reference also
 * records that unbinding has not yet happened.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the bindings are gone, so a
     * second unbind call fails.
     */
    private MineFragment target;

    /**
     * Each of these fields keeps a view whose click listener this class installed, so unbind can
     * remove it; only views with a click handler get one, fifteen in all.
     */
    private View wechatView;
    private View serviceView;
    private View noticeCloseView;
    private View signUpNoticeView;
    private View courseView;
    private View orderLayoutView;
    private View downloadView;
    private View lookMoreView;
    private View answersLayoutView;
    private View vipQuestionView;
    private View gotoXbView;
    private View loginInfoView;
    private View mineSignView;
    private View xbShopView;
    private View mineFilesView;

    /**
     * Every lookup is required: if an id is missing from source, or the found view is not of the
     * expected class, ButterKnife throws and binding stops partway, leaving the earlier fields
     * already set. The fragment must therefore inflate a layout that contains all of these ids
     * before this runs.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing-view error points at
        // what needed the view; the same found view is then cast into the field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.img_mine_wechat, "field 'imgMineWechat' and method 'onViewClicked'");
        // castView checks the view against ImageView before the assignment, so a change to this
        // widget's type in the layout fails here rather than later.
        target.imgMineWechat = Utils.castView(view, R.id.img_mine_wechat, "field 'imgMineWechat'", ImageView.class);
        wechatView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so a quick double tap reaches onViewClicked once; doClick passes on the tapped
        // view as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_mine_service, "field 'imgMineService' and method 'onViewClicked'");
        target.imgMineService = Utils.castView(view, R.id.img_mine_service, "field 'imgMineService'", ImageView.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_notice_close, "field 'imgNoticeClose' and method 'onViewClicked'");
        target.imgNoticeClose = Utils.castView(view, R.id.img_notice_close, "field 'imgNoticeClose'", ImageView.class);
        noticeCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llSignUpNotice is a LinearLayout, so taps anywhere in that container reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_sign_up_notice, "field 'llSignUpNotice' and method 'onViewClicked'");
        target.llSignUpNotice = Utils.castView(view, R.id.ll_sign_up_notice, "field 'llSignUpNotice'", LinearLayout.class);
        signUpNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and type
        // check in one call and keeps no local reference, because unbind has no listener to remove
        // from them.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.tvMineNickName = Utils.findRequiredViewAsType(source, R.id.tv_mine_nick_name, "field 'tvMineNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_course, "field 'llMineCourse' and method 'onViewClicked'");
        target.llMineCourse = Utils.castView(view, R.id.ll_mine_course, "field 'llMineCourse'", LinearLayout.class);
        courseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name mOrderLayout differs from its id, personal_order_layout; only the id
        // drives the lookup, and the quoted name just labels errors.
        view = Utils.findRequiredView(source, R.id.personal_order_layout, "field 'mOrderLayout' and method 'onViewClicked'");
        target.mOrderLayout = Utils.castView(view, R.id.personal_order_layout, "field 'mOrderLayout'", RelativeLayout.class);
        orderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.personal_load_count = Utils.findRequiredViewAsType(source, R.id.personal_load_count, "field 'personal_load_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_download, "field 'llMineDownload' and method 'onViewClicked'");
        target.llMineDownload = Utils.castView(view, R.id.ll_mine_download, "field 'llMineDownload'", RelativeLayout.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.personal_days = Utils.findRequiredViewAsType(source, R.id.personal_days, "field 'personal_days'", TextView.class);
        target.personal_all_time = Utils.findRequiredViewAsType(source, R.id.personal_all_time, "field 'personal_all_time'", TextView.class);
        target.personal_dids = Utils.findRequiredViewAsType(source, R.id.personal_dids, "field 'personal_dids'", TextView.class);
        target.personal_correct_rate = Utils.findRequiredViewAsType(source, R.id.personal_correct_rate, "field 'personal_correct_rate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personal_look_more, "field 'personalLookMore' and method 'onViewClicked'");
        target.personalLookMore = Utils.castView(view, R.id.personal_look_more, "field 'personalLookMore'", TextView.class);
        lookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // personal_chart must be the project's LineChartView, not a plain View, or the type check
        // throws.
        target.personal_chart = Utils.findRequiredViewAsType(source, R.id.personal_chart, "field 'personal_chart'", LineChartView.class);
        target.personalChartLayout = Utils.findRequiredViewAsType(source, R.id.personal_chart_layout, "field 'personalChartLayout'", LinearLayout.class);
        target.rvMineService = Utils.findRequiredViewAsType(source, R.id.rv_mine_service, "field 'rvMineService'", RecyclerView.class);
        target.rvMustUtil = Utils.findRequiredViewAsType(source, R.id.rv_must_util, "field 'rvMustUtil'", RecyclerView.class);
        target.rvHelpCenter = Utils.findRequiredViewAsType(source, R.id.rv_help_center, "field 'rvHelpCenter'", RecyclerView.class);
        target.personalAll = Utils.findRequiredViewAsType(source, R.id.personal_all, "field 'personalAll'", LinearLayout.class);
        target.personall_intions = Utils.findRequiredViewAsType(source, R.id.personall_intions, "field 'personall_intions'", TextView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        target.img_sign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'img_sign'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.personal_answers_layout, "field 'mAnswersLayout' and method 'onViewClicked'");
        target.mAnswersLayout = Utils.castView(view, R.id.personal_answers_layout, "field 'mAnswersLayout'", RelativeLayout.class);
        answersLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        target.mAnswersCount = Utils.findRequiredViewAsType(source, R.id.personal_answers_count, "field 'mAnswersCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_vip_question, "field 'ivQuestionVip' and method 'onViewClicked'");
        target.ivQuestionVip = Utils.castView(view, R.id.img_vip_question, "field 'ivQuestionVip'", ImageView.class);
        vipQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goto_xb, "field 'iv_goto_xb' and method 'onViewClicked'");
        target.iv_goto_xb = Utils.castView(view, R.id.iv_goto_xb, "field 'iv_goto_xb'", ImageView.class);
        gotoXbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        // The last four clickable views are found by id only and get no fragment field, so the
        // fragment can reach them only through the View passed to onViewClicked; their
        // descriptions name just the method.
        view = Utils.findRequiredView(source, R.id.rl_login_info, "method 'onViewClicked'");
        loginInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_sign, "method 'onViewClicked'");
        mineSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_xb_shop, "method 'onViewClicked'");
        xbShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_files, "method 'onViewClicked'");
        mineFilesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor so the fragment no longer holds views from this layout, and those
     * views no longer hold listeners that reach the fragment. Calling it twice throws, because the
     * first call clears target.
     */
    @Override
    public void unbind() {
        // Reads target into a local so the field can be nulled before the clears below, which
        // makes the guard fire on any later call.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned on the fragment, 29 in all; the four
        // click-only views never had one.
        target.imgMineWechat = null;
        target.imgMineService = null;
        target.imgNoticeClose = null;
        target.llSignUpNotice = null;
        target.imgHead = null;
        target.tvMineNickName = null;
        target.llMineCourse = null;
        target.mOrderLayout = null;
        target.personal_load_count = null;
        target.llMineDownload = null;
        target.personal_days = null;
        target.personal_all_time = null;
        target.personal_dids = null;
        target.personal_correct_rate = null;
        target.personalLookMore = null;
        target.personal_chart = null;
        target.personalChartLayout = null;
        target.rvMineService = null;
        target.rvMustUtil = null;
        target.rvHelpCenter = null;
        target.personalAll = null;
        target.personall_intions = null;
        target.rl_title = null;
        target.tv_sign = null;
        target.img_sign = null;
        target.mAnswersLayout = null;
        target.mAnswersCount = null;
        target.ivQuestionVip = null;
        target.iv_goto_xb = null;

        // Detaching each listener matters as well as dropping the reference: the anonymous
        // listeners capture target, so a view that outlived the fragment would otherwise keep it
        // reachable and could still call onViewClicked on it.
        wechatView.setOnClickListener(null);
        wechatView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        noticeCloseView.setOnClickListener(null);
        noticeCloseView = null;
        signUpNoticeView.setOnClickListener(null);
        signUpNoticeView = null;
        courseView.setOnClickListener(null);
        courseView = null;
        orderLayoutView.setOnClickListener(null);
        orderLayoutView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        lookMoreView.setOnClickListener(null);
        lookMoreView = null;
        answersLayoutView.setOnClickListener(null);
        answersLayoutView = null;
        vipQuestionView.setOnClickListener(null);
        vipQuestionView = null;
        gotoXbView.setOnClickListener(null);
        gotoXbView = null;
        loginInfoView.setOnClickListener(null);
        loginInfoView = null;
        mineSignView.setOnClickListener(null);
        mineSignView = null;
        xbShopView.setOnClickListener(null);
        xbShopView = null;
        mineFilesView.setOnClickListener(null);
        mineFilesView = null;
    }
}
