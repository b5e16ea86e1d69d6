/*
 * Shows one row per question group, with the group name above a grid of that group's questions
 * built by SavaPolmGridBigAdapter. Each row view is built once per position, cached and reused
 * from then on. Tapping a grid cell reads the number shown in the cell, turns it into a zero-based
 * page index, and moves the static pager of each listed question screen that is currently non-null
 * to that page. It also dismisses that screen's menu if the menu is non-null.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.question.SaveProblem;
import com.solladex.lorvivo.ui.activity.question.QuestionChallordayZproblemAct;
import com.solladex.lorvivo.ui.activity.question.QuestionTheTestActivitySkin;
import com.solladex.lorvivo.ui.activity.question.QuestionZcollectionOrDelAct;
import com.solladex.lorvivo.ui.activity.question.QuestionZgroupsActivitySkin;
import com.solladex.lorvivo.ui.activity.question.problem.LookAnswerActivitySkin;
import com.solladex.lorvivo.ui.activity.question.problem.ZproblemActivitySkin;
import com.solladex.lorvivo.widget.listview.CustomGridView;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.Report;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ConwdateListAdt extends BaseAdapter {
	LayoutInflater mInflater;
	/**
	 * Maps each position to the row view built for it, in insertion order. A cached row is never
	 * rebuilt, so later changes to a group's questions do not reach a row that already exists.
	 */
	HashMap<Integer, View> lmap = new LinkedHashMap<Integer, View>();
	public List<String> group;
	Activity context;
	/**
	 * Runs in step with group: childArray.get(i) holds the questions for group i, so it needs at
	 * least as many entries as group.
	 */
	List<List<QuestionLib>> childArray;

	/**
	 * The same saved-answer list is passed to every group's grid adapter.
	 */
	List<SaveProblem> savplm;

	public ConwdateListAdt(Activity context, List<String> group,
						   List<List<QuestionLib>> childArray, List<SaveProblem> savplm) {
		super();
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.group = group;
		this.childArray = childArray;
		this.savplm = savplm;
	}

	@Override
	public int getCount() {
		return group.size();
	}

	@Override
	public Object getItem(int position) {
		return group.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View viewrow;
		// The cache is keyed by position, and convertView is ignored. Each position keeps its own
		// view, so the grid adapter and group name are set only once.
		if (lmap.get(position) != null) {
			viewrow = lmap.get(position);
			holder = (ViewHolder) viewrow.getTag();
		} else {
			holder = new ViewHolder();
			viewrow = mInflater.inflate(R.layout.channel_expandablelistview, parent, false);
			holder.textView = viewrow
					.findViewById(R.id.channel_group_name);
			holder.gridView = viewrow
					.findViewById(R.id.channel_item_child_gridView);
			// Each group gets its own grid adapter over its own slice of the questions.
			SavaPolmGridBigAdapter sag = new SavaPolmGridBigAdapter(context,
					childArray.get(position), savplm);// 正确显示单个题型
			holder.gridView.setAdapter(sag);
			holder.textView.setText(getItem(position).toString());
			viewrow.setTag(holder);
			lmap.put(position, viewrow);// 保存当前需要显示的view
		}
		// The listener is set again on every bind. It uses the cell's text, not the grid position
		// passed in, to pick the page.
		holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if (view instanceof TextView) {
					String str_num_id = ((TextView) view).getText().toString()
							.trim();
					// The cell text must be a decimal number. Text " 5 " trims to "5" and becomes
					// page index 4.
					Integer integger_position = (Integer.valueOf(str_num_id)) - 1;
					// The checks are independent, so every screen whose static pager is non-null
					// is moved, not just the first one found.
					if (QuestionZgroupsActivitySkin.zuo_vPager != null) {
						QuestionZgroupsActivitySkin.zuo_vPager.setCurrentItem(integger_position);
						if (QuestionZgroupsActivitySkin.coMenu != null) {
							QuestionZgroupsActivitySkin.coMenu.dismiss();
						}
					}
					if (QuestionTheTestActivitySkin.zuo_vPager != null) {
						QuestionTheTestActivitySkin.zuo_vPager.setCurrentItem(integger_position);
						if (QuestionTheTestActivitySkin.coMenu != null) {
							QuestionTheTestActivitySkin.coMenu.dismiss();
						}
					}

					if (LookAnswerActivitySkin.zuo_vPager != null) {
						LookAnswerActivitySkin.zuo_vPager.setCurrentItem(integger_position);
						if (LookAnswerActivitySkin.coMenu != null) {
							LookAnswerActivitySkin.coMenu.dismiss();
						}
					}
					if (QuestionZcollectionOrDelAct.zuo_vPager != null) {
						QuestionZcollectionOrDelAct.zuo_vPager.setCurrentItem(integger_position);
						if (QuestionZcollectionOrDelAct.coMenu != null) {
							QuestionZcollectionOrDelAct.coMenu.dismiss();
						}
					}

					if (ZproblemActivitySkin.zuo_vPager != null) {
						ZproblemActivitySkin.zuo_vPager.setCurrentItem(integger_position);
						if (ZproblemActivitySkin.coMenu != null) {
							ZproblemActivitySkin.coMenu.dismiss();
						}
					}

					if (QuestionChallordayZproblemAct.zuo_vPager != null) {
						QuestionChallordayZproblemAct.zuo_vPager.setCurrentItem(integger_position);
						if (QuestionChallordayZproblemAct.coMenu != null) {
							QuestionChallordayZproblemAct.coMenu.dismiss();
						}
					}
				}
			}
		});
		// A transparent selector stops the grid from drawing its default highlight on touched
		// cells.
		holder.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		return viewrow;
	}

	class Recod_redoClick implements View.OnClickListener {
		Report report;

		public Recod_redoClick(Report report) {
			this.report = report;
		}

		@Override
		public void onClick(View v) {

		}
	}

	public class ViewHolder {
		TextView recod_redo;
		TextView textView;
		CustomGridView gridView;
		ImageView imageView;
		View recod_btmview;

	}

}
