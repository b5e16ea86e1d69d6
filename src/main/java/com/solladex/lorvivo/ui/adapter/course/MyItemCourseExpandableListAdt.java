/*
 * Backs an expandable outline of a course built from CourseSetList entries, where each group lists
 * its getChildCourseSetList entries. Headers show the group name with a fixed suffix and a 1-based
 * number. Rows show only the subcourse name. Tapping a row name opens HomeMyCourseVideosAct for a
 * result with request code 10, passing the order detail, its item id, a Course built from the
 * subcourse id and name, the cache flag and the subcourse's own type as an int. Taps within 1000
 * ms of the last accepted one are ignored.
 */
package com.solladex.lorvivo.ui.adapter.course;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.CourseSetList;
import com.solladex.lorvivo.ui.activity.home.HomeMyCourseVideosAct;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.OrderDetial;

import java.util.List;

public class MyItemCourseExpandableListAdt extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private Activity mcontext;
	List<CourseSetList> prList;
	long lastClick = 0;
	private OrderDetial orDetial;
	private boolean isCache = false;

	public MyItemCourseExpandableListAdt(Activity mcontext,
			List<CourseSetList> crlist, OrderDetial orDetial,boolean isCache) {
		this.mcontext = mcontext;
		this.inflater = LayoutInflater.from(mcontext);
		this.prList = crlist;
		this.orDetial = orDetial;
		this.isCache = isCache;
	}

	@Override
	public int getGroupCount() {
		// A null list gives zero groups.
		return prList == null ? 0 : prList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with a null child list shows no rows.
		return prList.get(groupPosition).getChildCourseSetList() == null ? 0
				: prList.get(groupPosition).getChildCourseSetList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return prList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return prList.get(groupPosition).getChildCourseSetList()
				.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder gh = null;
		if (convertView == null) {
			gh = new GroupHolder();
			// Every header uses the first-group layout, whatever its position.
			convertView = inflater.inflate(R.layout.my_course_group_frist,
					parent, false);
			gh.course_mygroup_txt = convertView
					.findViewById(R.id.course_mygroup_txt);
			gh.course_mygroup_num_txt = convertView
					.findViewById(R.id.course_mygroup_num_txt);
			convertView.setTag(gh);
		} else {
			gh = (GroupHolder) convertView.getTag();
		}

		// The name goes through LorvivoGetUtil.DataForString before the fixed suffix is appended;
		// numbering is 1-based.
		gh.course_mygroup_txt.setText(LorvivoGetUtil.DataForString(prList.get(groupPosition).getMateriaProperName())+"视频");
		gh.course_mygroup_num_txt.setText("" + (groupPosition + 1));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder ch = null;
		if (convertView == null) {
			ch = new ViewHolder();
			convertView = inflater.inflate(R.layout.course_mychildent, parent,
					false);
			ch.course_mychilend_txt = convertView
					.findViewById(R.id.course_mychilend_txt);
			convertView.setTag(ch);
		} else {
			ch = (ViewHolder) convertView.getTag();
		}
		// The type for the tap comes from the child entry itself, not from its group.
		List<CourseSetList> childList = prList.get(groupPosition).getChildCourseSetList();
		ch.course_mychilend_txt.setText(childList.get(childPosition).getSubcourseName());
		// A new listener is attached on every bind, because recycled row views would otherwise
		// keep an earlier row's listener.
		ch.course_mychilend_txt.setOnClickListener(new MyItemcourseOnclick(
				childList.get(childPosition).getSubcourseId(),
				childList.get(childPosition).getSubcourseName(),
				childList.get(childPosition).getMateriaProper()));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public class GroupHolder {
		TextView course_mygroup_txt;
		TextView course_mygroup_num_txt;
	}

	public class ViewHolder {
		TextView course_mychilend_txt;
	}

	class MyItemcourseOnclick implements View.OnClickListener {
		int subid;
		String sbname;
		int type;

		public MyItemcourseOnclick(int id, String name,String type) {
			subid = id;
			sbname = name;
			// The type string must be numeric; Integer.valueOf throws NumberFormatException
			// otherwise.
			this.type = Integer.valueOf(type);
		}

		@Override
		public void onClick(View v) {
			// Shared debounce: any row tapped within 1000 ms of the last accepted tap is ignored.
			if (System.currentTimeMillis() - lastClick <= 1000) {
				return;
			}
			lastClick = System.currentTimeMillis();

			// Same extra keys and request code as MyCourseItemExpandableListAdt, so both adapters
			// open the video screen with the same data.
			mcontext.startActivityForResult(
					new Intent(mcontext, HomeMyCourseVideosAct.class)
							.putExtra("orDetial", orDetial)
							.putExtra("ItemId", orDetial.getItemsId())
							.putExtra("vCourse", new Course(subid, sbname))
							.putExtra("isCache", isCache)
							.putExtra("Type", this.type), 10);
		}
	}

}
