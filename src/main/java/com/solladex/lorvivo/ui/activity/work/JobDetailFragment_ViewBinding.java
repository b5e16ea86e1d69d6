/*
 * Binds JobDetailFragment's view fields to ids inside a given root view and releases them on
 * unbind. The constructor resolves 25 required views: job name, salary, description and two tag
 * flow layouts, a company card with logo, text details and a map image, a recommendation list,
 * contact and send actions, and a user block. unbind sets the same 25 fields back to null. Unlike
 * the activity binding, there is no single-argument constructor, so the caller must supply the
 * fragment's inflated view as source.
 */
package com.solladex.lorvivo.ui.activity.work;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solladex.lorvivo.R;
import com.taltevan.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JobDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. It becomes null afterwards, which is how a repeated
   * unbind is detected.
   */
  private JobDetailFragment target;

  @UiThread
  public JobDetailFragment_ViewBinding(JobDetailFragment target, View source) {
    this.target = target;

    target.detailNameTv = Utils.findRequiredViewAsType(source, R.id.item_detail_name, "field 'detailNameTv'", TextView.class);
    target.detailSalaryTv = Utils.findRequiredViewAsType(source, R.id.item_detail_salary, "field 'detailSalaryTv'", TextView.class);
    target.detailDescTv = Utils.findRequiredViewAsType(source, R.id.item_detail_desc, "field 'detailDescTv'", TextView.class);
    // Both tag areas are bound as TagFlowLayout, so their layout entries must be that class or a
    // subclass.
    target.detailTagLayout = Utils.findRequiredViewAsType(source, R.id.item_detail_tags, "field 'detailTagLayout'", TagFlowLayout.class);
    target.jobdutyTagLayout = Utils.findRequiredViewAsType(source, R.id.item_jobduty_tags, "field 'jobdutyTagLayout'", TagFlowLayout.class);
    target.detailDutyTv = Utils.findRequiredViewAsType(source, R.id.item_detail_duty, "field 'detailDutyTv'", TextView.class);
    // Company card and its contents. The card must be a CardView and the logo a CircleImageView.
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.item_detail_company_layout, "field 'companyLayout'", CardView.class);
    target.companyLogoImg = Utils.findRequiredViewAsType(source, R.id.item_detail_company_logo, "field 'companyLogoImg'", CircleImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_name, "field 'companyNameTv'", TextView.class);
    target.companyDescTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_desc, "field 'companyDescTv'", TextView.class);
    target.companyUrlTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_url, "field 'companyUrlTv'", TextView.class);
    target.companyAddressTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_address, "field 'companyAddressTv'", TextView.class);
    target.companyDistanceTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_distance, "field 'companyDistanceTv'", TextView.class);
    target.companyLocationTv = Utils.findRequiredViewAsType(source, R.id.item_detail_company_location, "field 'companyLocationTv'", TextView.class);
    target.companyMapImg = Utils.findRequiredViewAsType(source, R.id.item_detail_company_map, "field 'companyMapImg'", ImageView.class);
    // Bound as a RecyclerView. Binding sets no adapter or layout manager on it.
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.item_detail_position_recommend, "field 'recommendRv'", RecyclerView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.item_detail_contact, "field 'contactTv'", TextView.class);
    target.sendResumeTv = Utils.findRequiredViewAsType(source, R.id.item_detail_send, "field 'sendResumeTv'", TextView.class);
    target.tv_recommend_position = Utils.findRequiredViewAsType(source, R.id.tv_recommend_position, "field 'tv_recommend_position'", TextView.class);
    target.item_jobduty_course = Utils.findRequiredViewAsType(source, R.id.item_jobduty_course, "field 'item_jobduty_course'", TextView.class);
    target.ll_job_search = Utils.findRequiredViewAsType(source, R.id.ll_job_search, "field 'll_job_search'", LinearLayout.class);
    // User block at the end. imgUserPhoto is a plain ImageView, unlike the circular company logo.
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailFragment target = this.target;
    // Throws IllegalStateException when called after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment stops holding views once
    // unbound. A field added to the constructor needs a matching line here.
    target.detailNameTv = null;
    target.detailSalaryTv = null;
    target.detailDescTv = null;
    target.detailTagLayout = null;
    target.jobdutyTagLayout = null;
    target.detailDutyTv = null;
    target.companyLayout = null;
    target.companyLogoImg = null;
    target.companyNameTv = null;
    target.companyDescTv = null;
    target.companyUrlTv = null;
    target.companyAddressTv = null;
    target.companyDistanceTv = null;
    target.companyLocationTv = null;
    target.companyMapImg = null;
    target.recommendRv = null;
    target.contactTv = null;
    target.sendResumeTv = null;
    target.tv_recommend_position = null;
    target.item_jobduty_course = null;
    target.ll_job_search = null;
    target.imgUserPhoto = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.tvCompanyName = null;
  }
}
