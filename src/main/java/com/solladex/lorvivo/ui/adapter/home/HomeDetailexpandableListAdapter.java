/*
 * Drives an expandable list of subject groups. Each group row shows the BanXing title. Every group
 * has exactly one child row, which lays out all of that group's items as tappable tags in a
 * WordWrapView. Tapping a tag turns it red with white text, returns the previously selected tag to
 * gray and passes the item to the ItemComfig callback. While firstShow is set, the first tag built
 * is selected automatically, which also fires the callback. ChangeShowState sets firstShow again,
 * so the first tag of the next child build is auto-selected. itemComfig must therefore be set
 * before any child row is built.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.question.BanXing;
import com.solladex.lorvivo.widget.group.WordWrapView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页课程详情中科目标签分类Group布局的adapter
 */
public class HomeDetailexpandableListAdapter extends BaseExpandableListAdapter {
    private List<BanXing> groupList;
    private LayoutInflater inflater;
    private Activity context;
    /**
     * The currently highlighted tag, shared across all groups, so only one tag is shown as
     * selected at a time.
     */
    private TextView oldView;
    /**
     * Scratch map reused on each child bind, keyed by item name with the item's index as a string;
     * insertion order fixes the tag order.
     */
    private Map<String, String> meirmap = new LinkedHashMap<>();
    /**
     * True until one tag has been auto-selected; ChangeShowState sets it back to true.
     */
    private boolean firstShow = true;

    public HomeDetailexpandableListAdapter(Activity con, List<BanXing> groupList) {
        this.context = con;
        this.groupList = groupList;
        inflater = LayoutInflater.from(con);
    }

    public void setItemComfig(ItemComfig itemComfig) {
        this.itemComfig = itemComfig;
    }

    private ItemComfig itemComfig;

    /**
     * Called with the chosen Item on every tag tap, including the automatic first selection.
     */
    public interface ItemComfig {
        void select_comfig(Item banxing);
    }

    public int getGroupCount() {
        return groupList.size();
    }

    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, reported as stable.
     */
    public boolean hasStableIds() {
        return true;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.home_detail_buy_group_item, parent, false);
            holder.textView = convertView
                    .findViewById(R.id.home_group_contitle);

            convertView.setTag(holder);

        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        holder.textView.setText(groupList.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // All items of a group go into a single child row, so the count is always 1 whatever the
        // list size.
        return 1;
    }

    /**
     * With only child 0 ever requested, this returns the group's first item.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getItems().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Clears the entries left from the previous child bind so that groups do not mix.
        if (meirmap != null || meirmap.size() > 0) {
            meirmap.clear();
        }

        ChildHolder holder = null;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.homerow_contact, parent, false);
            holder.homeselfgmt_wordwrapkm = convertView
                    .findViewById(R.id.homeselfgmt_wordwrapkm);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        List<Item> listinfo = groupList.get(groupPosition).getItems();
        // Tags are rebuilt on every bind, so old tags must go first, or a recycled row would keep
        // another group's tags.
        holder.homeselfgmt_wordwrapkm.removeAllViews();

        // Duplicate names collapse into one tag: names A, B, A give A→"2" and B→"1", in the order
        // A, B, so a name's tag refers to its last item.
        for (int i = 0; i < listinfo.size(); i++) {
            Item user = listinfo.get(i);
            meirmap.put(user.getKcname(), i + "");
        }

        for (Map.Entry<String, String> entry : meirmap.entrySet()) {
            TextView selcouuserkm_item = (TextView) context.getLayoutInflater().inflate(R.layout.home_course_poptextview, null);
            selcouuserkm_item.setGravity(Gravity.CENTER);
            selcouuserkm_item.setText(entry.getKey());
            // The string index is parsed back to reach the Item that the tag stands for.
            selcouuserkm_item.setOnClickListener(new SelCourseItem(listinfo.get(Integer.parseInt(entry.getValue()))));
            // Every tag starts gray; only the selected one is later turned red.
            setTextViewBg(selcouuserkm_item, R.drawable.main_text_square_gray_little_round_bg, R.color.edu_prj_txt);

            if (firstShow) {
                firstShow = false;
                // oldView is set to this tag before the click, so the listener's oldView != v
                // check skips resetting it to gray.
                oldView = selcouuserkm_item;
                selcouuserkm_item.callOnClick();
                setTextViewBg(selcouuserkm_item, R.drawable.main_text_square_red_little_round_all_bg, R.color.white);
            }

            holder.homeselfgmt_wordwrapkm.addView(selcouuserkm_item);
        }


        return convertView;
    }


    /**
     * Tap handler for one tag, holding the Item that the tag stands for.
     */
    public class SelCourseItem implements View.OnClickListener {

        Item item;

        public SelCourseItem(Item item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // The cast holds because this listener is only attached to the inflated TextView tags.
            TextView view = (TextView) v;
            setTextViewBg(view, R.drawable.main_text_square_red_little_round_all_bg, R.color.white);
            // The previous tag is reset only when it is a different view, so tapping the selected
            // tag again keeps it red.
            if (oldView != null && oldView != v) {
                setTextViewBg(oldView, R.drawable.main_text_square_gray_little_round_bg, R.color.edu_prj_txt);
            }
            oldView = view;
            itemComfig.select_comfig(item);
        }

    }

    public void ChangeShowState() {
        this.firstShow = true;
    }

    class GroupHolder {
        TextView textView;
    }

    class ChildHolder {

        WordWrapView homeselfgmt_wordwrapkm;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Resolves both resources through the activity and applies them as background and text color.
     */
    private void setTextViewBg(TextView textView, int drawable, int color) {
        textView.setBackground(context.getResources().getDrawable(drawable));
        textView.setTextColor(context.getResources().getColor(color));
    }
}
