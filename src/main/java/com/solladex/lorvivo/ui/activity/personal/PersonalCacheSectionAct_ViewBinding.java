/*
 * Connects PersonalCacheSectionAct's @BindView fields and its Clicked handler to the views of a
 * layout through ButterKnife. The one-argument constructor binds against the activity window's
 * decor view. The two-argument constructor looks up each view by id through Utils, which fails
 * when a required view is missing, and attaches debouncing click listeners to the select-all and
 * back views that forward to Clicked. unbind undoes all of this and may be called only once.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.listview.PinnedHeaderExpandableListView;

public class PersonalCacheSectionAct_ViewBinding implements Unbinder {
  private PersonalCacheSectionAct target;

  /**
   * The views that received listeners are kept so unbind can detach those listeners.
   */
  private View view7f0900cc;

  private View view7f0905ac;

  public PersonalCacheSectionAct_ViewBinding(PersonalCacheSectionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCacheSectionAct_ViewBinding(final PersonalCacheSectionAct target, View source) {
    this.target = target;

    View view;
    target.lvDownTopname = Utils.findRequiredViewAsType(source, R.id.lvDown_topname, "field 'lvDownTopname'", TextView.class);
    target.lvDownEdit = Utils.findRequiredViewAsType(source, R.id.lvDown_edit, "field 'lvDownEdit'", TextView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LinearLayout.class);
    target.cacheSelfgmtConview = Utils.findRequiredViewAsType(source, R.id.cache_cache_selfgmt_conview, "field 'cacheSelfgmtConview'", LinearLayout.class);
    target.cacheLnlyOperation = Utils.findRequiredViewAsType(source, R.id.cache_cache_lnlyOperation, "field 'cacheLnlyOperation'", LinearLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.cache_mycourse_explist_cache, "field 'expandableListView'", PinnedHeaderExpandableListView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.cache_btnDelete, "field 'mBtnDelete'", TextView.class);
    // The select-all view both fills a field and gets a click listener, so it is looked up once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.cache_cache_AllbtnCheck, "field 'AllbtnDelete' and method 'Clicked'");
    target.AllbtnDelete = Utils.castView(view, R.id.cache_cache_AllbtnCheck, "field 'AllbtnDelete'", TextView.class);
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvDown_back, "method 'Clicked'");
    view7f0905ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCacheSectionAct target = this.target;
    // A null target means unbind has already run, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDownTopname = null;
    target.lvDownEdit = null;
    target.loadView = null;
    target.cacheSelfgmtConview = null;
    target.cacheLnlyOperation = null;
    target.expandableListView = null;
    target.mBtnDelete = null;
    target.AllbtnDelete = null;

    // Detaching the listeners drops the anonymous classes that hold the activity as target.
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0905ac.setOnClickListener(null);
    view7f0905ac = null;
  }
}
