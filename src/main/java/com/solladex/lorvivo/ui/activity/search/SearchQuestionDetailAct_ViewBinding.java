/*
 * Connects SearchQuestionDetailAct's annotated fields and its onViewClicked handler to the views
 * of its layout, and undoes both in unbind. The constructor looks each view up by id and casts it
 * to the field's type. For the six clickable ids, it also installs a DebouncingOnClickListener
 * that forwards the clicked view to onViewClicked, and keeps a reference to that view so the
 * listener can be removed later. unbind may run only once: it clears the target, nulls all
 * seventeen bound fields and detaches the six listeners.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class SearchQuestionDetailAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null here is how a second unbind is detected.
     */
    private SearchQuestionDetailAct target;

    /**
     * These six references exist only so unbind can detach the click listeners after the
     * activity's own fields are nulled.
     */
    private View imgFinishView;
    private View zuoCollectionViewView;
    private View tvSubmitWrongView;
    private View setupNightDayView;
    private View wxShareView;
    private View zitiView;

    public SearchQuestionDetailAct_ViewBinding(SearchQuestionDetailAct target) {
        // Binding against the window's decor view lets any id in the activity's content view be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public SearchQuestionDetailAct_ViewBinding(final SearchQuestionDetailAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the description string names the
        // field and the method for that error.
        view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
        target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", RelativeLayout.class);
        imgFinishView = view;
        // The debouncing listener ignores a click that arrives before the previous click's posted
        // reset runs, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding use findRequiredViewAsType, which finds and casts in one
        // step and keeps no extra reference here.
        target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
        target.zuo_collection = Utils.findRequiredViewAsType(source, R.id.zuo_collection, "field 'zuo_collection'", ImageView.class);
        target.zuo_colltxt = Utils.findRequiredViewAsType(source, R.id.zuo_colltxt, "field 'zuo_colltxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zuo_collectionView, "field 'zuo_collectionView' and method 'onViewClicked'");
        target.zuo_collectionView = Utils.castView(view, R.id.zuo_collectionView, "field 'zuo_collectionView'", LinearLayout.class);
        zuoCollectionViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_wrong, "field 'tvSubmitWrong' and method 'onViewClicked'");
        target.tvSubmitWrong = Utils.castView(view, R.id.tv_submit_wrong, "field 'tvSubmitWrong'", TextView.class);
        tvSubmitWrongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zuotiBomtt = Utils.findRequiredViewAsType(source, R.id.zuoti_bomtt, "field 'zuotiBomtt'", LinearLayout.class);
        target.tv_question_title = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tv_question_title'", TextView.class);
        target.tv_question_type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tv_question_type'", TextView.class);
        target.test_setup = Utils.findRequiredViewAsType(source, R.id.test_setup, "field 'test_setup'", TextView.class);
        // The layout id test_setup_night_day feeds the field tvSetUpNightOrDay; ids and field
        // names differ, so edits must keep both strings in step.
        view = Utils.findRequiredView(source, R.id.test_setup_night_day, "field 'tvSetUpNightOrDay' and method 'onViewClicked'");
        target.tvSetUpNightOrDay = Utils.castView(view, R.id.test_setup_night_day, "field 'tvSetUpNightOrDay'", TextView.class);
        setupNightDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDayNightBG = Utils.findRequiredViewAsType(source, R.id.ll_day_night_bg, "field 'llDayNightBG'", LinearLayout.class);
        target.ivSelectDayOrNight = Utils.findRequiredViewAsType(source, R.id.iv_select_day_night, "field 'ivSelectDayOrNight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.test_ziti, "field 'tvZiti' and method 'onViewClicked'");
        target.tvZiti = Utils.castView(view, R.id.test_ziti, "field 'tvZiti'", TextView.class);
        zitiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_share, "field 'tvWxShare' and method 'onViewClicked'");
        target.tvWxShare = Utils.castView(view, R.id.wx_share, "field 'tvWxShare'", TextView.class);
        wxShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSelectZiti = Utils.findRequiredViewAsType(source, R.id.iv_select_ziti, "field 'ivSelectZiti'", ImageView.class);
        target.ivSelectShare = Utils.findRequiredViewAsType(source, R.id.iv_select_share, "field 'ivSelectShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchQuestionDetailAct target = this.target;
        // Guards against a second unbind, which would otherwise hit the nulled click references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the guard trips even if a later step throws.
        this.target = null;

        // After this, the activity's view fields are null; code running later, such as the
        // collection callback, must check them.
        target.imgFinish = null;
        target.fragmentLayout = null;
        target.zuo_collection = null;
        target.zuo_colltxt = null;
        target.zuo_collectionView = null;
        target.tvSubmitWrong = null;
        target.zuotiBomtt = null;
        target.tv_question_title = null;
        target.tv_question_type = null;
        target.test_setup = null;
        target.tvSetUpNightOrDay = null;
        target.llDayNightBG = null;
        target.ivSelectDayOrNight = null;
        target.tvZiti = null;
        target.tvWxShare = null;
        target.ivSelectZiti = null;
        target.ivSelectShare = null;

        // Removing each listener means a later tap on a retained view can no longer call into the
        // activity.
        imgFinishView.setOnClickListener(null);
        imgFinishView = null;
        zuoCollectionViewView.setOnClickListener(null);
        zuoCollectionViewView = null;
        tvSubmitWrongView.setOnClickListener(null);
        tvSubmitWrongView = null;
        setupNightDayView.setOnClickListener(null);
        setupNightDayView = null;
        zitiView.setOnClickListener(null);
        zitiView = null;
        wxShareView.setOnClickListener(null);
        wxShareView = null;
    }
}
