/*
 * Binds the three views PersonalAnswersFragment uses, looking each one up by id in the given
 * source view, and clears them again in unbind. Every lookup is required and type-checked, so a
 * missing id or a wrong view class throws during construction.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CustomLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalAnswersFragment_ViewBinding implements Unbinder {
    private PersonalAnswersFragment target;

    public PersonalAnswersFragment_ViewBinding(PersonalAnswersFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.question_answers_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.question_answers_loading, "field 'loadingView'", CustomLoadingView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.question_answers_rvlist, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonalAnswersFragment target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.loadingView = null;
        target.recyclerView = null;
    }
}
