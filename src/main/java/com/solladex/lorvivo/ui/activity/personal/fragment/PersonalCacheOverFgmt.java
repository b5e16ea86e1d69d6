/*
 * Lists cached course videos, read from a local database via DBManager.SelectByClassId, in a plain
 * ListView. It hides the header and the expandable list that the layout also contains. The query
 * runs when the view is created, on every onResume, and on retry from the loading helper. A
 * non-empty result gets a new CacheItemCourseAdt; an empty or null one shows an empty-data
 * message. updataForDB lets the host rerun the same query.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.ui.adapter.personal.CacheItemCourseAdt;
import com.solladex.lorvivo.util.ui.LoadingHelper;

import java.util.List;

public class PersonalCacheOverFgmt extends Fragment {

    private View view;
    private LinearLayout main_top;
    private TextView cacheCourseName;
    private ListView mycourseitemListview;
    private ExpandableListView mycourseitem_listview;
    private LoadingHelper lohelper;
    private DBManager dbManager;
    private CacheItemCourseAdt cacheItemCourseAdt;
    private List<VideoCacheT> videoCacheTs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView() must run before initData() because the query uses the lohelper, dbManager and
        // list view it sets up.
        view = inflater.inflate(R.layout.public_lorvivo_mycourseitem, container, false);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries again on each resume, so entries changed elsewhere show up when the fragment
        // returns.
        initData();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    private void initView() {
        // The Close() and Open() calls leave this manager open before the first query runs.
        dbManager=new DBManager(getActivity());
        dbManager.Close();
        dbManager.Open();

        lohelper = new LoadingHelper(getActivity(),view.findViewById(R.id.load_view));
        // Retry from the loading view reruns the same query.
        lohelper.setListener(new LoadingHelper.LoadingListener() {
            @Override
            public void OnRetryClick() {
                initData();
            }
        });
        main_top=view.findViewById(R.id.main_top);
        cacheCourseName=view.findViewById(R.id.cache_course_name);
        mycourseitemListview=view.findViewById(R.id.download_courseitem_list);
        mycourseitem_listview=view.findViewById(R.id.mycourseitem_listview);
        // Only the flat download list is shown; the header and the expandable list stay hidden.
        main_top.setVisibility(View.GONE);
        mycourseitemListview.setDividerHeight(0);
        mycourseitemListview.setVisibility(View.VISIBLE);
        mycourseitem_listview.setVisibility(View.GONE);
        cacheCourseName.setText(getString(R.string.cache_item_courname));
        initData();
    }

    private void initData() {

        lohelper.showLoading();
        // Open() is called before every query, so a load does not depend on the connection state
        // left by an earlier one.
        dbManager.Open();
        videoCacheTs=dbManager.SelectByClassId();

        if (videoCacheTs!=null&&videoCacheTs.size()>0) {
            lohelper.hideLoading(View.GONE);
            // A new adapter is built on each load instead of updating the existing one.
            cacheItemCourseAdt=new CacheItemCourseAdt(getActivity(),videoCacheTs);
            mycourseitemListview.setAdapter(cacheItemCourseAdt);
        }else{
            // getString needs the fragment attached, so the empty message is skipped when it is
            // not added.
            if (isAdded()) lohelper.showEmptyData(getString(R.string.cache_overa));
        }
    }
    public void updataForDB(){
        // Does nothing until initView() has created dbManager; after that, each call replaces it
        // with a fresh DBManager before querying.
        if (dbManager!=null){
            dbManager=new DBManager(getActivity());
            dbManager.Open();
            lohelper.showLoading();
            videoCacheTs=dbManager.SelectByClassId();

            if (videoCacheTs!=null&&videoCacheTs.size()>0) {
                lohelper.hideLoading(View.GONE);
                cacheItemCourseAdt=new CacheItemCourseAdt(getActivity(),videoCacheTs);
                mycourseitemListview.setAdapter(cacheItemCourseAdt);
            }else{
                if (isAdded()) lohelper.showEmptyData(getString(R.string.cache_overa));
            }
        }

    }

}
