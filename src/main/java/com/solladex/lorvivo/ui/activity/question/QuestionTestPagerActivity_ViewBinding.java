/*
 * Connects QuestionTestPagerActivity's layout to the activity: four views go into its fields, and
 * clicks on two views are passed to its clicked method. Build it only after the activity's content
 * view is set, because each lookup throws if its id is missing. unbind clears the fields and
 * removes both listeners, and it can run only once.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class QuestionTestPagerActivity_ViewBinding implements Unbinder {
    private QuestionTestPagerActivity target;

    private View mainTopBackView;
    private View questionPageAddPublicView;


    /**
     * Uses the window's decor view as the lookup root, so this form works only after the
     * activity's content view is set.
     */
    public QuestionTestPagerActivity_ViewBinding(QuestionTestPagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionTestPagerActivity_ViewBinding(final QuestionTestPagerActivity target, View source) {
        this.target = target;

        target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
        // test_page_title_view is kept as a plain View with no cast, so its layout element can be
        // any view type.
        target.test_page_title_view = Utils.findRequiredView(source, R.id.test_page_title_view, "field 'test_page_title_view'");
        // One lookup serves both the field and the listener: the view is cast to TextView for the
        // field and also kept in questionPageAddPublicView, because unbind still needs it after
        // the field is nulled.
        View view = Utils.findRequiredView(source, R.id.question_page_add_public, "field 'question_page_add_public' and method 'clicked'");
        target.question_page_add_public = Utils.castView(view, R.id.question_page_add_public, "field 'question_page_add_public'", TextView.class);
        questionPageAddPublicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        target.test_pager_RecyclerView = Utils.findRequiredViewAsType(source, R.id.test_pager_RecyclerView, "field 'test_pager_RecyclerView'", RecyclerView.class);

        // main_top_back has no activity field; the reference is stored only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.main_top_back, "method 'clicked'");
        mainTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionTestPagerActivity target = this.target;
        // target is set to null on the first call, so a second unbind fails here instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_top_title = null;
        target.test_page_title_view = null;
        target.question_page_add_public = null;
        target.test_pager_RecyclerView = null;

        questionPageAddPublicView.setOnClickListener(null);
        questionPageAddPublicView = null;

        mainTopBackView.setOnClickListener(null);
        mainTopBackView = null;

    }
}
