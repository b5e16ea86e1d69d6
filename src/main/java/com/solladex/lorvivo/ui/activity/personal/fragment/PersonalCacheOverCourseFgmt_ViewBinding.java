/*
 * Links the fragment's annotated fields to views found by id in the given root view, and sends
 * clicks on the last video bar, the select-all button and the delete button to OnClicks. Each
 * click listener extends DebouncingOnClickListener, which drops rapid repeated clicks. unbind
 * clears the fields and listeners and may run only once.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;

public class PersonalCacheOverCourseFgmt_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private PersonalCacheOverCourseFgmt target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View learnRecordVideoBottomView;
  private View allbtnDeleteView;
  private View btnDeleteView;

  public PersonalCacheOverCourseFgmt_ViewBinding(final PersonalCacheOverCourseFgmt target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the given text names the
    // field in that error.
    target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
    target.course_my_data = Utils.findRequiredViewAsType(source, R.id.course_my_data, "field 'course_my_data'", ListView.class);
    // The same view is cast into the field and given the click listener, so the field and the
    // listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.learn_record_video_bottom, "field 'learn_record_video_bottom' and method 'OnClicks'");
    target.learn_record_video_bottom = Utils.castView(view, R.id.learn_record_video_bottom, "field 'learn_record_video_bottom'", RelativeLayout.class);
    learnRecordVideoBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    target.learn_record_video_name = Utils.findRequiredViewAsType(source, R.id.learn_record_video_name, "field 'learn_record_video_name'", TextView.class);
    target.mLnlyOperation = Utils.findRequiredViewAsType(source, R.id.lnlyOperation, "field 'mLnlyOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.AllbtnDelete, "field 'AllbtnDelete' and method 'OnClicks'");
    target.AllbtnDelete = Utils.castView(view, R.id.AllbtnDelete, "field 'AllbtnDelete'", TextView.class);
    allbtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'mBtnDelete' and method 'OnClicks'");
    target.mBtnDelete = Utils.castView(view, R.id.btnDelete, "field 'mBtnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCacheOverCourseFgmt target = this.target;
    // A second call fails at once instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load_view = null;
    target.course_my_data = null;
    target.learn_record_video_bottom = null;
    target.learn_record_video_name = null;
    target.mLnlyOperation = null;
    target.AllbtnDelete = null;
    target.mBtnDelete = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    learnRecordVideoBottomView.setOnClickListener(null);
    learnRecordVideoBottomView = null;
    allbtnDeleteView.setOnClickListener(null);
    allbtnDeleteView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
