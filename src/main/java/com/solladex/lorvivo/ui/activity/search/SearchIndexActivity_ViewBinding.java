/*
 * Binds the thirteen annotated views of SearchIndexActivity to their layout ids and releases them
 * on unbind. Construction looks up each id and assigns the field, and unbind nulls those same
 * fields, which is why the activity's network callbacks check for null before touching views.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchIndexActivity_ViewBinding implements Unbinder {
    private SearchIndexActivity target;

    public SearchIndexActivity_ViewBinding(SearchIndexActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SearchIndexActivity_ViewBinding(SearchIndexActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is absent or the
        // view is not of the stated class, so a layout change surfaces at bind time rather than
        // later.
        target.mBackImg = Utils.findRequiredViewAsType(source, R.id.search_img_back, "field 'mBackImg'", ImageView.class);
        target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.search_input_edit, "field 'mInputEdit'", EditText.class);
        target.mClearImg = Utils.findRequiredViewAsType(source, R.id.search_img_clear, "field 'mClearImg'", ImageView.class);
        target.mCommitTv = Utils.findRequiredViewAsType(source, R.id.search_commit_tv, "field 'mCommitTv'", TextView.class);
        target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mHistoryLayout'", RelativeLayout.class);
        target.mHistoryDeleteImg = Utils.findRequiredViewAsType(source, R.id.search_history_delete, "field 'mHistoryDeleteImg'", ImageView.class);
        target.history_tagLayout = Utils.findRequiredViewAsType(source, R.id.search_history_tags, "field 'history_tagLayout'", TagFlowLayout.class);
        target.guess_tagLayout = Utils.findRequiredViewAsType(source, R.id.search_guess_tags, "field 'guess_tagLayout'", TagFlowLayout.class);
        target.historyEmpty = Utils.findRequiredViewAsType(source, R.id.search_history_empty, "field 'historyEmpty'", TextView.class);
        target.guessEmpty = Utils.findRequiredViewAsType(source, R.id.search_guess_empty, "field 'guessEmpty'", TextView.class);
        target.vip_image = Utils.findRequiredViewAsType(source, R.id.search_vip_image, "field 'vip_image'", ImageView.class);
        target.mTipsTabLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_tabLayout, "field 'mTipsTabLayout'", XTabLayout.class);
        target.mTipsPager = Utils.findRequiredViewAsType(source, R.id.search_hot_pager, "field 'mTipsPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SearchIndexActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be released, and later callbacks see null.
        target.mBackImg = null;
        target.mInputEdit = null;
        target.mClearImg = null;
        target.mCommitTv = null;
        target.mHistoryLayout = null;
        target.mHistoryDeleteImg = null;
        target.history_tagLayout = null;
        target.guess_tagLayout = null;
        target.historyEmpty = null;
        target.guessEmpty = null;
        target.vip_image = null;
        target.mTipsTabLayout = null;
        target.mTipsPager = null;
    }
}
