/*
 * Shows one course's cached videos in an expandable list, with subjects as groups and their
 * sections as children. It queries DBManager afresh whenever the list asks for group or child
 * counts. getGroupCount fills the group list that getGroup and getChildrenCount index into, and
 * getChildrenCount fills the per-group child lists that getChild reads, so the counts must be
 * asked for first. Checked state lives in a static map keyed by section id and shared by every
 * instance. Checkbox changes update that map, update a string map of selected ids and report to
 * the listener, while outside selection mode a row tap plays the cached file instead.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.ui.activity.video.VideoPlayBlackAct;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.taltevan.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CacheSectionAdt extends BaseExpandableListAdapter {
    private DBManager dbManager;
    private Activity mcontext;
    private String course_id;
    private String section_type;
    /**
     * Group rows for course_id and section_type, replaced by each getGroupCount call.
     */
    private List<VideoCacheT> videoCacheTs;
    /**
     * Child lists keyed by the group position as a string, such as "0"; written by
     * getChildrenCount and read by getChild.
     */
    private HashMap<String, List<VideoCacheT>> listHashMap;
    /**
     * Holds the children of whichever group getChildrenCount ran for last.
     */
    private List<VideoCacheT> sectionVts;
    /**
     * Every cached row of the course, refilled in place by getAllVideoCacheT; the same list object
     * is handed out by getSelectedDownloadSectionids.
     */
    private List<VideoCacheT> AllSectionVts = new ArrayList<VideoCacheT>();
    /**
     * All cached rows in the database, used only to seed the checked map with false entries.
     */
    private List<VideoCacheT> mDownloadviewocache = new ArrayList<VideoCacheT>();
    /**
     * Selected section ids, each stored as both key and value in string form.
     */
    private HashMap<String, String> mSelectedDownloadSectionids = new HashMap<>();
    /**
     * Static, so it outlives this adapter and is shared with any other instance; a map passed to
     * the constructor replaces it for all of them.
     */
    private static HashMap<Integer, Boolean> CachIsSelected;
    private OnItemSelectListener mOnItemSelectListener;
    /**
     * True while the list is in selection mode, where checkboxes are shown and row taps toggle
     * them.
     */
    public boolean vicbSelect = false;
    /**
     * A value of 1 means AllSectionVts is due for a reload on the next getChild(0, 0); that call
     * raises it to 2 until CsAdtNotifyDataSetChanged sets it back.
     */
    private int changeNum = 1;

    /**
     * The cache rows must be loaded before InitSelect, which reads them; a non-null isSelected is
     * kept as the shared checked map instead of being reset.
     */
    public CacheSectionAdt(Activity context, OnItemSelectListener onItemSelectListener, String course_id, String section_type, DBManager dbManager, HashMap<Integer, Boolean> isSelected) {
        this.dbManager = dbManager;
        this.mcontext = context;
        this.course_id = course_id;
        this.section_type = section_type;
        mOnItemSelectListener = onItemSelectListener;
        listHashMap = new HashMap<String, List<VideoCacheT>>();
        sectionVts = new ArrayList<VideoCacheT>();
        initDownloadVideos();
        if (isSelected == null) {
            InitSelect();
        } else {
            CachIsSelected = isSelected;
        }
    }


    /**
     * Only stores the flag; visible rows change only when they are bound again.
     */
    public void ViewSelect(boolean ViewSelect) {
        vicbSelect = ViewSelect;
    }

    public boolean getViewSelect() {

        return vicbSelect;

    }

    /**
     * Returns the shared static map itself, so writes through it change every row's checked state.
     */
    public HashMap<Integer, Boolean> getIsSelected() {
        return CachIsSelected;
    }

    /**
     * Later checkbox changes write into the map passed here, and the listener receives that same
     * map.
     */
    public void setmSelectedDownloadSectionids(HashMap<String, String> mSelectedDownloadSectionids) {
        this.mSelectedDownloadSectionids = mSelectedDownloadSectionids;
    }

    /**
     * Returns all of the course's cached rows gathered by getAllVideoCacheT, checked or not; the
     * list stays empty until getChild has run for the first child of the first group.
     */
    public List<VideoCacheT> getSelectedDownloadSectionids() {
        return AllSectionVts != null ? AllSectionVts : new ArrayList<>();
    }

    /**
     * Copies the query result into the existing list rather than replacing it, so a reference
     * handed out earlier sees the new rows.
     */
    private void getAllVideoCacheT() {
        AllSectionVts.clear();
        dbManager.Open();
        List<VideoCacheT> videoCacheTS = dbManager.SelectByCourseIdAll(course_id);
        for (VideoCacheT videoCacheT : videoCacheTS) {
            AllSectionVts.add(videoCacheT);
        }
    }

    /**
     * Replaces the list with every cached row in the database, whatever its course.
     */
    private void initDownloadVideos() {
        dbManager.Open();
        mDownloadviewocache = dbManager.SelectAll();
    }

    /**
     * Clears the selected ids and reuses the static map if one exists, then marks each cached
     * section false; with a null query result the map stays empty, which getChildView also reads
     * as unchecked.
     */
    private void InitSelect() {
        mSelectedDownloadSectionids.clear();
        if (CachIsSelected == null) {
            CachIsSelected = new HashMap<Integer, Boolean>();
        } else {
            CachIsSelected.clear();
        }
        if (mDownloadviewocache != null) {
            for (int i = 0; i < mDownloadviewocache.size(); i++) {
                getIsSelected().put(mDownloadviewocache.get(i).getSection_id(), false);
            }
        }

    }


    @Override
    public int getGroupCount() {
        // The database is reopened and queried on every call, and this is what loads videoCacheTs
        // for getGroup and getChildrenCount.
        dbManager.Open();
        videoCacheTs = dbManager.SelectByCourseId(course_id, section_type);
        return videoCacheTs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        dbManager.Open();
        // Children are looked up by the group row's subject id and section type, then stored under
        // the group position so getChild can find them later.
        sectionVts = dbManager.SelectBySubjectId(String.valueOf(videoCacheTs.get(groupPosition).getSubject_id()), videoCacheTs.get(groupPosition).getSection_type());
        listHashMap.put(String.valueOf(groupPosition), sectionVts);
        // A null query result counts as no children.
        return sectionVts != null ? sectionVts.size() : 0;
    }

    public List<VideoCacheT> getSectionVts() {

        return sectionVts;
    }


    @Override
    public Object getGroup(int groupPosition) {
        return videoCacheTs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        VideoCacheT videoCacheT;
        // Before any getChildrenCount call the map is empty, and a blank VideoCacheT is returned
        // instead.
        if (listHashMap.size() > 0) {
            videoCacheT = listHashMap.get(String.valueOf(groupPosition)).get(childPosition);
        } else {
            videoCacheT = new VideoCacheT();
        }
        // The first bind of the top child after a reset also reloads AllSectionVts, and moving
        // changeNum past 1 keeps that to once.
        if (groupPosition == 0 && childPosition == 0 && changeNum == 1) {
            changeNum += 1;
            getAllVideoCacheT();
        }
        return videoCacheT;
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
        VideoCacheT group = (VideoCacheT) getGroup(groupPosition);
        GroupHolder holder;
        // Only a new row inflates and looks up its title view; a recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.course_group, parent, false);
            holder.course_group_contitle = convertView.findViewById(R.id.course_group_contitle);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The group title is the subject name run through DataForString.
        holder.course_group_contitle.setText(LorvivoGetUtil.DataForString(group.getSubject_name()));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        VideoCacheT child = (VideoCacheT) getChild(groupPosition, childPosition);
        ChildHolder holder = null;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.course_group_childent, parent, false);
            holder.course_item_videostxt = convertView.findViewById(R.id.course_item_videostxt);
            holder.course_item_videosimg = convertView.findViewById(R.id.course_item_videosimg);
            holder.course_item_mf = convertView.findViewById(R.id.course_item_mf);
            holder.course_item_new = convertView.findViewById(R.id.course_item_new);
            holder.course_item_videosl = convertView.findViewById(R.id.course_item_videosl);
            holder.course_item_isvideosl = convertView.findViewById(R.id.course_item_isvideosl);
            holder.course_item_rtxt = convertView.findViewById(R.id.course_item_rtxt);
            holder.cbSelect = convertView.findViewById(R.id.cache_cbSelect);

            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        holder.course_item_videostxt.setText(LorvivoGetUtil.DataForString(child.getSection_name()));


        // The checkbox is shown only in selection mode.
        if (!vicbSelect) {
            holder.cbSelect.setVisibility(View.GONE);
        } else {
            holder.cbSelect.setVisibility(View.VISIBLE);
        }

        // Detaching the listener first keeps setChecked below from firing a listener left on a
        // recycled view by an earlier row, which would change that row's selection.
        holder.cbSelect.setOnCheckedChangeListener(null);
        boolean ItemSelect = false;
        // A section id missing from the map shows as unchecked.
        if (getIsSelected().get(child.getSection_id()) != null) {
            ItemSelect = getIsSelected().get(child.getSection_id());
        }
        holder.cbSelect.setChecked(ItemSelect);
        holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Looks the row up again by its captured positions at the moment the box changes.
                VideoCacheT videoCacheT = (VideoCacheT) getChild(groupPosition, childPosition);
                // Checking adds the id to the string map, tells the listener with the updated map,
                // then marks the static map true; unchecking reverses all three.
                if (isChecked) {
                    mSelectedDownloadSectionids.put(String.valueOf(videoCacheT.getSection_id()), String.valueOf(videoCacheT.getSection_id()));
                    mOnItemSelectListener.onSelected(videoCacheT, mSelectedDownloadSectionids);
                    getIsSelected().put(videoCacheT.getSection_id(), true);
                } else {
                    mSelectedDownloadSectionids.remove(String.valueOf(videoCacheT.getSection_id()));
                    mOnItemSelectListener.onNoneSelect(videoCacheT, mSelectedDownloadSectionids);
                    getIsSelected().put(videoCacheT.getSection_id(), false);
                }

            }
        });

        // Row taps are rewired on each bind because the mode may have changed since the view was
        // last used.
        setBackgroundOnClickListener(holder.cbSelect, convertView, child);


        return convertView;
    }

    /**
     * Finds the cached file from the section name through MyUtils.getVideoFile; if it doesn't
     * exist a toast reports it, otherwise VideoPlayBlackAct opens with the section id, title, an
     * empty video id and a URL.
     */
    private void PlayDownVideo(VideoCacheT cachevideo) {
        File videoFile = MyUtils.getVideoFile(cachevideo.getSection_name());
        if (mcontext != null && videoFile.exists()) {
            if (Build.VERSION.SDK_INT >= 24) {
                String mPath = String.valueOf(FileProvider.getUriForFile(mcontext, mcontext.getApplicationContext().getPackageName() + ".provider", videoFile));
                // The index sits just after the last slash, so the slash is kept: a URI ending in
                // ".../files/abc" with section name "L1" becomes ".../files/L1.mp4".
                int index = mPath.lastIndexOf("/") + 1;
                String vurl = mPath.substring(0, index) + cachevideo.getSection_name() + ".mp4";
                mcontext.startActivity(new Intent(mcontext, VideoPlayBlackAct.class)
                        .putExtra("sectionid", String.valueOf(cachevideo.getSection_id()))
                        .putExtra("Videotitle", cachevideo.getSection_name())
                        .putExtra("Videoid", "")
                        .putExtra("VideoUrl", vurl));
            } else {
                mcontext.startActivity(new Intent(mcontext, VideoPlayBlackAct.class)
                        .putExtra("sectionid", String.valueOf(cachevideo.getSection_id()))
                        .putExtra("Videotitle", cachevideo.getSection_name())
                        .putExtra("Videoid", "")
                        .putExtra("VideoUrl", "file://" + cachevideo.getSection_down_over_url()));
            }
        } else {
            ToastUtils.showShort(mcontext.getString(R.string.cache_down_file_delete));
        }
    }

    /**
     * Outside selection mode a tap plays the video; in selection mode it toggles the checkbox.
     */
    private void setBackgroundOnClickListener(CheckBox cbSelect, View convertView, VideoCacheT videoCacheT) {
        if (!vicbSelect) {
            DownSelect(convertView, videoCacheT);
        } else {
            ChxSelect(convertView, cbSelect);
        }
    }

    private void DownSelect(View convertView, final VideoCacheT videoCacheT) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayDownVideo(videoCacheT);
            }
        });
    }

    /**
     * Toggling through setChecked fires the checkbox listener set in getChildView, so row taps and
     * box taps update selection the same way.
     */
    private void ChxSelect(View lnlyDownloadItem, final CheckBox cbSelect) {
        lnlyDownloadItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cbSelect.isChecked()) {
                    cbSelect.setChecked(true);
                } else {
                    cbSelect.setChecked(false);
                }

            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Both callbacks receive the live selected-id map after the change.
     */
    public interface OnItemSelectListener {

        void onSelected(VideoCacheT downloadSectionT, HashMap<String, String> mSelectedDownloadSectionids);

        void onNoneSelect(VideoCacheT downloadSectionT, HashMap<String, String> mSelectedDownloadSectionids);
    }

    private class GroupHolder {
        TextView course_group_contitle;
    }

    /**
     * Caches the row's views so that recycled rows skip findViewById.
     */
    private class ChildHolder {
        TextView course_item_videostxt;
        ImageView course_item_videosimg;
        TextView course_item_mf;
        TextView course_item_new;
        ImageView course_item_videosl;
        ImageView course_item_isvideosl;
        TextView course_item_rtxt;
        CheckBox cbSelect;
    }

    /**
     * Resets changeNum so the next bind of the first child reloads AllSectionVts, then asks the
     * list to rebind.
     */
    public void CsAdtNotifyDataSetChanged() {
        this.changeNum = 1;
        notifyDataSetChanged();
    }

}
