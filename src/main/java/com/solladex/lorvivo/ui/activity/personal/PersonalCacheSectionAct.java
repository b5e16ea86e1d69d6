/*
 * Lists a course's cached video sections from the local database in an always-expanded grouped
 * list, and lets the user mark sections and delete them. onResume opens the DBManager and, only
 * while no adapter exists, loads the rows for course_id and section_type and builds a
 * CacheSectionAdt. onPause saves the adapter's checkbox-mode flag, drops the adapter and closes
 * the database, so each return to the screen rebuilds the list. The edit toggle, the select-all
 * button and the adapter's OnItemSelectListener all write to the adapter's isSelected map and the
 * section-id map, and they update the delete button's label. Confirming a delete removes each
 * section's video file and its database rows, then either refreshes the list or closes the screen
 * when no sections remain.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.ui.adapter.personal.CacheSectionAdt;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.widget.listview.PinnedHeaderExpandableListView;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalCacheSectionAct extends BaseActivity implements
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {


    @BindView(R.id.lvDown_topname)
    TextView lvDownTopname;
    @BindView(R.id.lvDown_edit)
    TextView lvDownEdit;
    @BindView(R.id.load_view)
    LinearLayout loadView;
    @BindView(R.id.cache_cache_selfgmt_conview)
    LinearLayout cacheSelfgmtConview;
    @BindView(R.id.cache_cache_lnlyOperation)
    LinearLayout cacheLnlyOperation;
    @BindView(R.id.cache_mycourse_explist_cache)
    PinnedHeaderExpandableListView expandableListView;
    @BindView(R.id.cache_btnDelete)
    TextView mBtnDelete;
    @BindView(R.id.cache_cache_AllbtnCheck)
    TextView AllbtnDelete;

    private LoadingHelper lohelper;
    private boolean isallsel = false;// 全选全不选
    private boolean IFViewSelect = false;//记录 SectionAdt ViewSelect状态

    CacheSectionAdt cacheSectionAdt;
    String course_id;
    String section_type;
    DBManager dbManager;
    private List<VideoCacheT> videoCacheTs;
    /**
     * Selection flags keyed by section id, handed to the adapter's constructor and updated again
     * by the item callbacks in onItemSe.
     */
    private HashMap<Integer, Boolean> CachIsSelected; // 点击
    /**
     * Snapshot of the adapter's section list, taken again before each select-all and edit-mode
     * change, so it holds whatever the adapter returned at that moment.
     */
    List<VideoCacheT> allmDownloadviewocache = new ArrayList<VideoCacheT>();
    private String title_name;
    /**
     * Holds the marked sections, with the section id as a string for both key and value; it is
     * passed to the adapter and emptied after a delete that leaves sections behind.
     */
    private HashMap<String, String> mSelectedDownloadSectionids = new HashMap<>(); // Item选中集合

    @Override
    protected int getResViewId() {
        return R.layout.activity_cache_section;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the intent extras and the header are set up here; the database query is left to
        // onResume.
        initLightStatus();
        course_id = getIntent().getStringExtra("course_id");
        section_type = getIntent().getStringExtra("section_type");
        title_name = getIntent().getStringExtra("title_name");
        lohelper = new LoadingHelper(this, loadView);
        CachIsSelected = new HashMap<>();
        lvDownTopname.setText(title_name);
        lvDownEdit.setText(getString(R.string.editor));
        // The delete and select-all bar stays hidden until edit mode is switched on.
        cacheLnlyOperation.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null adapter means either the first show or a return after onPause cleared it, so the
        // list is rebuilt from the database each time.
        if (cacheSectionAdt == null) {
            dbManager = new DBManager(this);
            dbManager.Open();
            initData();
            editOnclik();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the checkbox-mode state so the rebuilt adapter can be put back into it through
        // ViewSelect(IFViewSelect).
        if (cacheSectionAdt != null)
            IFViewSelect = cacheSectionAdt.getViewSelect();
        cacheSectionAdt = null;
        if (dbManager != null)
            dbManager.Close();
    }


    @OnClick({R.id.lvDown_back, R.id.cache_cache_AllbtnCheck})
    void Clicked(View view) {
        if (view.getId() == R.id.lvDown_back) {
            finish();
        } else if (view.getId() == R.id.cache_cache_AllbtnCheck) {
            // The snapshot is taken again before toggling, because a delete may have changed the
            // adapter's list.
            allmDownloadviewocache = cacheSectionAdt.getSectionVts();
            if (!isallsel) {
                isallsel = true;
                AllbtnDelete.setText("取消");
                selectAllChx();
            } else {
                isallsel = false;
                AllbtnDelete.setText("全选");
                cancleSelect();
            }
        }
    }

    private void initData() {
        // With a missing or empty course id nothing is queried and the adapter stays null, so
        // every later onResume tries again.
        if (course_id != null && !course_id.equals("")) {
            lohelper.showLoading();
            dbManager.Open();
            videoCacheTs = dbManager.SelectByCourseId(course_id, section_type);
            if (videoCacheTs != null && videoCacheTs.size() > 0) {
                cacheSectionAdt = new CacheSectionAdt(this, onItemSe, course_id, section_type, dbManager, CachIsSelected);
                cacheSectionAdt.ViewSelect(IFViewSelect);
                expandableListView.setAdapter(cacheSectionAdt);
                lohelper.hideLoading(View.GONE);
                expandableListView.setDividerHeight(0);
                expandableListView.setOnChildClickListener(this);
                expandableListView.setOnGroupClickListener(this);
                // Right after setAdapter every group is collapsed, so getCount equals the group
                // count; each group is expanded, and they stay open because onGroupClick consumes
                // group clicks.
                int groupCount = expandableListView.getCount();
                for (int i = 0; i < groupCount; i++) {
                    expandableListView.expandGroup(i);
                }
                lvDownEdit.setVisibility(View.VISIBLE);
                cacheSelfgmtConview.setVisibility(View.VISIBLE);
            } else {
                // With no cached rows, the empty-data message replaces the list and the edit
                // button is hidden.
                lohelper.showEmptyData(getString(R.string.cache_overa));
                lvDownEdit.setVisibility(View.GONE);
                cacheSelfgmtConview.setVisibility(View.GONE);
            }
        }
    }


    private void selectAllChx() {
        // Acts only while the adapter shows checkboxes (vicbSelect); outside edit mode the click
        // changes only isallsel and the button label.
        if (cacheSectionAdt != null && cacheSectionAdt.vicbSelect) {
            // The map is cleared and then filled with every section, so it ends up holding exactly
            // the shown sections; with 3 sections the button reads "删除(3)".
            mSelectedDownloadSectionids.clear();
            for (int i = 0; i < allmDownloadviewocache.size(); i++) {
                cacheSectionAdt.getIsSelected().put(allmDownloadviewocache.get(i).getSection_id(), true);
                mSelectedDownloadSectionids.put(String.valueOf(allmDownloadviewocache.get(i).getSection_id()),
                        String.valueOf(allmDownloadviewocache.get(i).getSection_id()));
            }
            cacheSectionAdt.setmSelectedDownloadSectionids(mSelectedDownloadSectionids);
            cacheSectionAdt.notifyDataSetChanged();

            if (allmDownloadviewocache.size() > 0) {
                mBtnDelete.setText("删除(" + allmDownloadviewocache.size() + ")");
                mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.edu_text_solid));
                // Installs a delete listener that captures this activity's map, which now holds
                // every section.
                mbtnDeletOnclick(mSelectedDownloadSectionids);
            }
        }
    }

    /**
     * Unmarks each section in the snapshot; the delete label and colour are reset even when the
     * adapter is not in checkbox mode.
     */
    private void cancleSelect() {
        if (cacheSectionAdt != null && cacheSectionAdt.vicbSelect) {
            for (int i = 0; i < allmDownloadviewocache.size(); i++) {
                cacheSectionAdt.getIsSelected().put(allmDownloadviewocache.get(i).getSection_id(), false);
                mSelectedDownloadSectionids.remove(String.valueOf(allmDownloadviewocache.get(i).getSection_id()));
            }
            cacheSectionAdt.setmSelectedDownloadSectionids(mSelectedDownloadSectionids);
            cacheSectionAdt.notifyDataSetChanged();
        }
        mBtnDelete.setText("删除");
        mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.cache_delete_txt));
    }


    /**
     * Replaces the delete button's click listener with one that reads the map it is given.
     * Select-all and the item callbacks each call it with the map they hold, so a delete acts on
     * the last map passed in.
     */
    final void mbtnDeletOnclick(HashMap<String, String> mSelectedDownloadSectionids) {
        mBtnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mbtnDeletOnclick(mSelectedDownloadSectionids);
                // The plain "删除" label means nothing is marked, so the click is ignored; a label
                // carrying a count continues.
                if (((TextView) v).getText().equals("删除")) {
                    return;
                } else {
                    if (mSelectedDownloadSectionids.size() != 0) {
                        CommonCenterPopup popup = new CommonCenterPopup(mContext);
                        popup.setTitle("确认删除？");
                        popup.setLeftText("取消");
                        popup.setRightText("确认 ");
                        popup.setRightButtomClick(() -> {
                            // Only the labels and isallsel are reset here; the map still holds the
                            // marked ids that the delete below reads.
                            noSelectAll();
                            if (mSelectedDownloadSectionids.size() == 0) {
                                ToastUtils.showShort(getString(R.string.cache_item_stop));
                            } else {
                                // The delete runs from a message posted 10 ms later to this
                                // thread's Handler, not inside the popup's button callback.
                                Handler handler = new Handler() {

                                    @Override
                                    public void handleMessage(Message msg) {

                                        deleteDownloadFiles(mSelectedDownloadSectionids);
                                        super.handleMessage(msg);
                                    }
                                };
                                handler.sendEmptyMessageDelayed(1, 10);
                            }
                        });
                        new XPopup.Builder(mContext).asCustom(popup).show();
                    } else {
                        ToastUtils.showShort(getString(R.string.video_delete));
                    }
                }
            }

            /**
             * 删除选中项
             *
             * @param mSelectedDownloadSectionids
             */
            final void deleteDownloadFiles(HashMap<String, String> mSelectedDownloadSectionids) {
                // The string keys are copied into a list, the form that both the section-id query
                // and the delete take.
                List<String> scetionids = new ArrayList<String>();
                for (String scetionid : mSelectedDownloadSectionids.keySet()) {
                    scetionids.add(scetionid);
                }
                dbManager.Open();
                // The rows are read before they are deleted, because their section names are
                // needed to locate the video files.
                List<VideoCacheT> videoCacheTs = dbManager.SelectBySectionIds(scetionids);
                if (videoCacheTs != null) {
                    for (int i = 0; i < videoCacheTs.size(); i++) {
                        delFile(videoCacheTs.get(i));
                    }
                    // When every shown section was marked, the local snapshot is emptied as well.
                    if (allmDownloadviewocache.size() == scetionids.size()) {
                        allmDownloadviewocache.clear();
                    }
                    dbManager.Open();
                    dbManager.DeleteBySectionId(scetionids);
                    ToastUtils.showShort(getString(R.string.cache_item_delete));
                    dbManager.Open();
                    // A fresh query decides what happens next: if rows remain, the selection is
                    // cleared and the adapter refreshed; if none remain, the screen closes.
                    List<VideoCacheT> mVideoCacheTs = dbManager.SelectByCourseId(course_id, section_type);
                    if (mVideoCacheTs != null && mVideoCacheTs.size() >= 1) {
                        mSelectedDownloadSectionids.clear();
                        cacheSectionAdt.setmSelectedDownloadSectionids(mSelectedDownloadSectionids);
                        cacheSectionAdt.CsAdtNotifyDataSetChanged();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Resolves the file path from the section name through MyUtils.getVideoFile; only an existing
     * regular file is deleted, and a missing path or a directory is left alone.
     */
    public void delFile(VideoCacheT videocacheT) {
        File vis = MyUtils.getVideoFile(videocacheT.getSection_name());
        if (vis.isFile())
            vis.delete();
        vis.exists();
    }

    /**
     * Puts the select-all state and both button labels back to their defaults; neither selection
     * map is touched.
     */
    final void noSelectAll() {
        isallsel = false;
        mBtnDelete.setText("删除");
        AllbtnDelete.setText("全选");
        mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.cache_delete_txt));
        mBtnDelete.setClickable(true);
    }

    /**
     * The adapter calls these callbacks with its own selection map when an item is marked or
     * unmarked. Both copy the flag into CachIsSelected and the adapter's isSelected map, update
     * the count on the label, and reinstall the delete listener with that map.
     */
    CacheSectionAdt.OnItemSelectListener onItemSe = new CacheSectionAdt.OnItemSelectListener() {
        @Override
        public void onSelected(VideoCacheT vct, HashMap<String, String> mSelectedDownloadSectionids) {
            CachIsSelected.put(vct.getSection_id(), true);
            cacheSectionAdt.getIsSelected().put(vct.getSection_id(), true);
            mBtnDelete.setText("删除(" + mSelectedDownloadSectionids.size() + ")");
            mBtnDelete.setTextColor(ContextCompat.getColor(PersonalCacheSectionAct.this, R.color.edu_text_solid));
            mbtnDeletOnclick(mSelectedDownloadSectionids);
        }

        @Override
        public void onNoneSelect(VideoCacheT vct, HashMap<String, String> mSelectedDownloadSectionids) {
            if (mSelectedDownloadSectionids.size() != 0) {
                // The label follows the size of the map; for example, unmarking one of three
                // marked items shows "删除(2)", while reaching zero restores the plain labels and
                // the cache_delete_txt colour.
                mBtnDelete.setText("删除(" + mSelectedDownloadSectionids.size() + ")");
            } else {
                mBtnDelete.setText("删除");
                AllbtnDelete.setText("全选");
                mBtnDelete.setTextColor(ContextCompat.getColor(PersonalCacheSectionAct.this, R.color.cache_delete_txt));
            }
            mbtnDeletOnclick(mSelectedDownloadSectionids);
            CachIsSelected.put(vct.getSection_id(), false);
            cacheSectionAdt.getIsSelected().put(vct.getSection_id(), false);
        }

    };

    /**
     * The edit button switches between the editor and editor_over labels, and its current text
     * decides which mode the next click enters.
     */
    private void editOnclik() {
        lvDownEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lvDownEdit.getText().toString().equals(getString(R.string.editor))) {
                    lvDownEdit.setText(getString(R.string.editor_over));
                    cacheLnlyOperation.setVisibility(View.VISIBLE);
                    if (cacheSectionAdt != null) {
                        // Entering edit mode shows the checkboxes and unmarks every section, so no
                        // earlier selection carries over.
                        cacheSectionAdt.ViewSelect(true);
                        allmDownloadviewocache = cacheSectionAdt.getSectionVts();
                        isallsel = false;
                        for (int i = 0; i < allmDownloadviewocache.size(); i++) {
                            cacheSectionAdt.getIsSelected().put(allmDownloadviewocache.get(i).getSection_id(), false);
                            mSelectedDownloadSectionids.remove(String.valueOf(allmDownloadviewocache.get(i).getSection_id()));
                        }
                        cacheSectionAdt.notifyDataSetChanged();
                    }
                } else {
                    lvDownEdit.setText(getString(R.string.editor));
                    cacheLnlyOperation.setVisibility(View.GONE);
                    if (cacheSectionAdt != null) {
                        allmDownloadviewocache = cacheSectionAdt.getSectionVts();
                        // Leaving edit mode hides the checkboxes and resets both labels and the
                        // delete colour.
                        cacheSectionAdt.ViewSelect(false);
                        mBtnDelete.setText("删除");
                        AllbtnDelete.setText("全选");
                        mBtnDelete.setClickable(true);
                        mBtnDelete.setTextColor(ContextCompat.getColor(PersonalCacheSectionAct.this, R.color.cache_delete_txt));
                        // The unmark loop and the map hand-over run only when the adapter still
                        // reports vicbSelect after ViewSelect(false).
                        if (cacheSectionAdt != null && cacheSectionAdt.vicbSelect) {
                            for (int i = 0; i < allmDownloadviewocache.size(); i++) {
                                cacheSectionAdt.getIsSelected().put(allmDownloadviewocache.get(i).getSection_id(), false);
                                mSelectedDownloadSectionids.remove(String.valueOf(allmDownloadviewocache.get(i).getSection_id()));
                            }
                            cacheSectionAdt.setmSelectedDownloadSectionids(mSelectedDownloadSectionids);
                        }
                        cacheSectionAdt.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Returning true consumes group clicks, so the groups expanded in initData cannot be
     * collapsed.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    /**
     * Returning true marks child clicks as handled, so the list takes no default action for them.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        return true;

    }
}
