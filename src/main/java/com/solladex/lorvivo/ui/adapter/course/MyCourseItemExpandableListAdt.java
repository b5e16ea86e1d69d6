/*
 * Backs a two-level expandable list of course sections, where each group is a Course and its
 * getChildrens list supplies the rows. Group headers show the group's name and its 1-based
 * position. Each row shows the child's name, a watched-percentage label and a start or finished
 * icon. Tapping a row name opens HomeMyCourseVideosAct for a result with request code 10, passing
 * the order detail, its item id, a new Course built from the child's id and name, the cache flag
 * and the group's type as an int. Because lastClick lives on the adapter, a tap on any row within
 * 1000 ms of the last accepted tap is ignored.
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
import com.solladex.lorvivo.ui.activity.home.HomeMyCourseVideosAct;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.otherutil.NetUtils;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.ReadVideoRecord;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.util.ReadVideoRecordUtils;

import java.util.List;

public class MyCourseItemExpandableListAdt extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private Activity mcontext;
	List<Course> prList;
	/**
	 * Time in ms of the last accepted row tap, shared by every MyItemcourseOnclick, so rapid taps
	 * on different rows are dropped together.
	 */
	long lastClick = 0;
	private OrderDetial orDetial;
	/**
	 * Sent unchanged to the video screen as the "isCache" extra.
	 */
	private boolean isCache = false;

	public MyCourseItemExpandableListAdt(Activity mcontext, List<Course> crlist, OrderDetial orDetial,
			boolean isCache) {
		this.mcontext = mcontext;
		this.inflater = LayoutInflater.from(mcontext);
		this.prList = crlist;
		this.orDetial = orDetial;
		this.isCache = isCache;
	}

	@Override
	public int getGroupCount() {
		// A null list gives zero groups, so the other getters, which index prList directly, are
		// not reached.
		return prList == null ? 0 : prList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose child list is null shows no rows.
		return prList.get(groupPosition).getChildrens() == null ? 0
				: prList.get(groupPosition).getChildrens().size();
	}

	@Override
	public Course getGroup(int groupPosition) {
		return prList.get(groupPosition);
	}

	@Override
	public Course getChild(int groupPosition, int childPosition) {
		return prList.get(groupPosition).getChildrens().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, so child ids repeat from one group to the next.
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupHolder gh = null;
		if (convertView == null) {
			gh = new GroupHolder();
			// The first group inflates its own layout; both layouts must contain the two text
			// views looked up below.
			if (groupPosition == 0) {

				convertView = inflater.inflate(R.layout.my_course_group_frist, parent, false);
			} else {
				convertView = inflater.inflate(R.layout.my_course_group, parent, false);
			}
			gh.course_mygroup_txt = convertView.findViewById(R.id.course_mygroup_txt);
			gh.course_mygroup_num_txt = convertView.findViewById(R.id.course_mygroup_num_txt);
			convertView.setTag(gh);
		} else {
			gh = (GroupHolder) convertView.getTag();
		}
		Course group = getGroup(groupPosition);
		// The name text is written only when the group and its name are both non-null.
		if (group != null && group.getMateriaProperName() != null) {

			gh.course_mygroup_txt.setText(LorvivoGetUtil.DataForString(group.getMateriaProperName()));
		}
		// Numbering is 1-based, so group 0 shows "1".
		gh.course_mygroup_num_txt.setText("" + (groupPosition + 1));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ViewHolder ch = null;
		if (convertView == null) {
			ch = new ViewHolder();
			convertView = inflater.inflate(R.layout.course_mychildent, parent, false);
			ch.course_mychilend_txt = convertView.findViewById(R.id.course_mychilend_txt);
			ch.course_mychilend_left = convertView.findViewById(R.id.course_mychilend_left);
			ch.course_mychilend_img = convertView.findViewById(R.id.course_mychilend_img);
			convertView.setTag(ch);
		} else {
			ch = (ViewHolder) convertView.getTag();
		}
		// Looks up a video record for the current account using 0 and this order's item id;
		// whether one exists decides the bottom padding below.
		ReadVideoRecordUtils recordUtils = new ReadVideoRecordUtils();
		User account = ACacheUtil.getInstance().getAccount();
		ReadVideoRecord vr = recordUtils.SelectbyVideoId(account, 0, orDetial.getItemsId());
		// When a record exists, only the last row of the last group gets 58 dp of bottom padding.
		// Every other row is reset to zero padding, which matters because row views are recycled
		// across positions.
		if (vr != null && groupPosition == getGroupCount() - 1
				&& childPosition == getChildrenCount(groupPosition) - 1) {
			convertView.setPadding(NetUtils.dp2px(mcontext, 0), NetUtils.dp2px(mcontext, 0),
					NetUtils.dp2px(mcontext, 0), NetUtils.dp2px(mcontext, 58));
		} else {
			convertView.setPadding(NetUtils.dp2px(mcontext, 0), NetUtils.dp2px(mcontext, 0),
					NetUtils.dp2px(mcontext, 0), NetUtils.dp2px(mcontext, 0));
		}
		Course group = getGroup(groupPosition);
		Course child = getChild(groupPosition, childPosition);
		if (group != null && child != null) {
			ch.course_mychilend_txt.setText(child.getName());
			// The listener captures the child's id and name and the group's type string, not the
			// child's.
			ch.course_mychilend_txt.setOnClickListener(
					new MyItemcourseOnclick(child.getId(), child.getName(), group.getMateriaProper()));
			Integer totalVideoTime = child.getTotalVideoTime();
			Integer watchedTime = child.getWatchedTime();
			if (totalVideoTime != null) {
				// A missing watched time counts as 0, giving the not-started look.
				if (watchedTime == null) {
					watchedTime = 0;
				}

				if (watchedTime == 0) {
					ch.course_mychilend_left.setVisibility(View.INVISIBLE);
					ch.course_mychilend_img.setBackgroundResource(R.drawable.icon_item_videos_study_start);
				} else {
					// Watched time equal to or above the total counts as finished.
					if (totalVideoTime <= watchedTime) {

						ch.course_mychilend_left.setVisibility(View.VISIBLE);
						ch.course_mychilend_left.setText("已学完");
						ch.course_mychilend_img.setBackgroundResource(R.drawable.icon_item_videos_study_over);
					} else if (totalVideoTime > watchedTime) {
						// Integer percentage rounded down: 30 of 120 gives 25, while 1 of 300
						// gives 0, which is raised to 1 so a started video never reads 0%.
						int prLearn = watchedTime * 100 / totalVideoTime;
						if (prLearn == 0) {
							prLearn = 1;
						}
						ch.course_mychilend_left.setVisibility(View.VISIBLE);
						ch.course_mychilend_left.setText("已学习\n" + prLearn + "%");
						ch.course_mychilend_img.setBackgroundResource(R.drawable.icon_item_videos_study_start);
					}

				}

			} else {
				// With no total time, the row looks the same as an unwatched one: label hidden and
				// start icon.
				ch.course_mychilend_left.setVisibility(View.INVISIBLE);
				ch.course_mychilend_img.setBackgroundResource(R.drawable.icon_item_videos_study_start);
			}
		}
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
		TextView course_mychilend_left;
		TextView course_mychilend_img;
	}

	/**
	 * Per-row tap handler holding the child's id, its name and the group's type parsed to int.
	 */
	class MyItemcourseOnclick implements View.OnClickListener {
		int subid;
		String sbname;
		int type;

		public MyItemcourseOnclick(int id, String name, String type) {
			subid = id;
			sbname = name;
			// The type string must be numeric; Integer.valueOf throws NumberFormatException on
			// anything else, including null.
			this.type = Integer.valueOf(type);
		}

		@Override
		public void onClick(View v) {
			// Debounce: a tap at 10 500 ms after one accepted at 10 000 ms is dropped, and
			// lastClick keeps the older time.
			if (System.currentTimeMillis() - lastClick <= 1000) {
				return;
			}
			lastClick = System.currentTimeMillis();

			// Request code 10 is the value the hosting activity receives back with the result.
			mcontext.startActivityForResult(new Intent(mcontext, HomeMyCourseVideosAct.class)
					.putExtra("orDetial", orDetial).putExtra("ItemId", orDetial.getItemsId())
					.putExtra("vCourse", new Course(subid, sbname)).putExtra("isCache", isCache)
					.putExtra("Type", this.type), 10);
		}
	}

}
