/*
 * Shows a service hall screen whose items come from one network request and are laid out in up to
 * four vertical lists, rv_one through rv_four. initData builds the loading helper, wires the
 * search box and measures section heights, then starts the request. The measured offsets are
 * stored in fields shared by the scroll listener, which recolors the four section tabs as the page
 * scrolls, and by onViewClicked, which scrolls to a section when its tab is tapped. Both the
 * keyboard send action and the search button open the search screen with the typed keyword.
 */
package com.solladex.lorvivo.ui.activity.home.xb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.home.ServiceHallData;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.search.AllSearchAct;
import com.solladex.lorvivo.ui.activity.web.CommonNativeWebActivity;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.home.ServiceHallAdapter;
import com.solladex.lorvivo.ui.adapter.home.ServiceHallAdapterNew;
import com.solladex.lorvivo.ui.dialog.PopGg;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.StringUtils;
import com.ruffian.library.RTextView;

import java.util.List;

/**
 * 服务大厅
 */

public class ServiceHallAct extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.load_view)
    LinearLayout loadView;
    @BindView(R.id.rv_service_hall)
    RecyclerView rvServiceHall;
    @BindView(R.id.rv_one)
    RecyclerView rv_one;
    @BindView(R.id.rv_two)
    RecyclerView rv_two;
    @BindView(R.id.rv_three)
    RecyclerView rv_three;
    @BindView(R.id.rv_four)
    RecyclerView rv_four;
    @BindView(R.id.scroll)
    NestedScrollView scroll;

    @BindView(R.id.tv_dy)
    RelativeLayout tv_dy;
    @BindView(R.id.tv_cj)
    RelativeLayout tv_cj;
    @BindView(R.id.tv_kaos)
    RelativeLayout tv_ks;

    @BindView(R.id.rtv_one)
    RTextView rtv_one;
    @BindView(R.id.rtv_two)
    RTextView rtv_two;
    @BindView(R.id.rtv_three)
    RTextView rtv_three;
    @BindView(R.id.rtv_four)
    RTextView rtv_four;

    /**
     * Created in initData before the first getData call, because getData calls showLoading on it
     * at once; its retry listener runs getData again.
     */
    private LoadingHelper lohelper;

    /**
     * Built on the first WeChat tap and reused for every later tap.
     */
    private PopGg popGg;
    private ServiceHallAdapter mHallAdapter;
    /**
     * offsetTwo, offsetThree, offsetFour and top are in measured pixels, set once in initEdit; the
     * scroll listener divides the scroll position by 5 before comparing, and the tab clicks
     * multiply by 5 to scroll back.
     */
    private int offsetTwo;
    private int offsetThree;
    private int offsetFour;
    private int top;

    @Override
    protected int getResViewId() {
        return R.layout.act_service_hall;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The helper must exist before getData runs, since getData and the retry path both go
        // through lohelper.
        initCustomStatus(R.color.color_4d);
        lohelper = new LoadingHelper(this, loadView);
        lohelper.setListener(() -> getData());
        initEdit();
        getData();
    }

    private void initEdit() {
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //搜索
                    startSearch();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs after the search starts.
                return false;
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the keyboard only when focus leaves the field; gaining focus does nothing
                // here.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

        // These heights are measured once, before getData fills the lists, so the offsets use the
        // sizes the views have at this moment and are not recomputed after the adapters are set.
        int tv_dy_hight = getHeight(tv_dy);
        int tv_cj_hight = getHeight(tv_cj);
        int tv_kaos_hight = getHeight(tv_ks);
        int rvOneHeight = getHeight(rv_one);
        // Each offset adds the next header's height to the previous one: with rv_one 300, tv_dy
        // 40, tv_cj 40 and tv_kaos 40, top is 300, offsetTwo 340, offsetThree 380 and offsetFour
        // 420.
        top = rvOneHeight;
        offsetTwo = rvOneHeight + tv_dy_hight;
        offsetThree = rvOneHeight + tv_dy_hight + tv_cj_hight;
        offsetFour = rvOneHeight + tv_dy_hight + tv_cj_hight + tv_kaos_hight;

        // section offsets are compared against a fifth of the scroll position
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With the sample offsets, scrollY 1600 gives y 320, which is above top 300 and at
                // most offsetTwo 340, so the second branch runs; a y above offsetFour matches no
                // branch and leaves the colors as they were.
                int y = scrollY / 5;
                if (y <= top) {
                    rtv_two.setBackgroundColorNormal(Color.parseColor("#A6DDC3"));
                    rtv_one.setBackgroundColorNormal(Color.parseColor("#ffffff"));
                } else if (y > top && y <= offsetTwo) {
                    rtv_one.setBackgroundColorNormal(Color.parseColor("#A6DDC3"));
                    rtv_two.setBackgroundColorNormal(Color.parseColor("#ffffff"));
                    rtv_three.setBackgroundColorNormal(Color.parseColor("#A6DDC3"));
                } else if (y > offsetTwo && y <= offsetThree) {
                    rtv_two.setBackgroundColorNormal(Color.parseColor("#A6DDC3"));
                    rtv_three.setBackgroundColorNormal(Color.parseColor("#ffffff"));
                    rtv_four.setBackgroundColorNormal(Color.parseColor("#A6DDC3"));

                } else if (y > offsetThree && y <= offsetFour) {

                    rtv_three.setBackgroundColorNormal(Color.parseColor("#A6DDC3"));
                    rtv_four.setBackgroundColorNormal(Color.parseColor("#ffffff"));

                }
                // Logs raw and previous scroll positions plus the header heights captured when the
                // listener was created.
                Log.d("scrollY", "scrollY>>" + scrollY + "scrollX>>>" + scrollX
                        + "oldScrollX" + oldScrollX + "oldScrollY>>>" + oldScrollY
                        + " scroll.getChildCount()>>y>" + y);

                Log.d("scrollX", "top>>" + top + "tv_dy_hight>>>" + tv_dy_hight +
                        "tv_cj_hight" + tv_cj_hight + "tv_kaos_hight>>>" + tv_kaos_hight);


            }
        });
    }

    /**
     * Measures with UNSPECIFIED on both axes, so the view reports the height it wants with no
     * limit from its parent; this replaces the view's measured size until the next layout pass.
     */
    public int getHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private void getData() {
        lohelper.showLoading();
        // The API call is composed with handleResult, and CommonSubscriber routes the outcome to
        // onFail, which shows the error view with retry, or to onSuccess.
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).getServiceHallData()
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<ServiceHallData>>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        lohelper.showError();
                    }

                    @Override
                    protected void onSuccess(List<ServiceHallData> response) {
                        // A null or empty list shows the empty-data state instead of hiding the
                        // loading view.
                        if (!StringUtils.isListEmpty(response)) {
                            // Any exception thrown while building the adapters lands in the catch
                            // and shows the empty-data state, so the loading view is not hidden in
                            // that case.
                            try {
                                if (response != null && response.size() > 0) {
                                    // Position i picks the list: 0 to rv_one through 3 to rv_four;
                                    // entries after index 3 are ignored, and with fewer than four
                                    // entries the remaining lists get no adapter.
                                    for (int i = 0; i < response.size(); i++) {
                                        switch (i) {
                                            case 0:
                                                getServiceAdapter(response.get(i).getSubList(), rv_one);
                                                break;
                                            case 1:
                                                getServiceAdapter(response.get(i).getSubList(), rv_two);
                                                break;
                                            case 2:
                                                getServiceAdapter(response.get(i).getSubList(), rv_three);
                                                break;
                                            case 3:
                                                getServiceAdapter(response.get(i).getSubList(), rv_four);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                // Reached only after every section has been bound without an
                                // exception.
                                lohelper.hideLoading(View.GONE);
                            } catch (Exception e) {
                                lohelper.showEmptyData("暂无数据");
                            }
                        } else {
                            lohelper.showEmptyData("暂无数据");
                        }
                    }
                });
    }

    /**
     * Each call makes a new adapter and layout manager for the given list, replacing whatever was
     * set before; a tap opens CommonNativeWebActivity with the item's link, its name as title and
     * share title, and its name plus the share text string as the share content.
     */
    private void getServiceAdapter(List<ServiceHallData.SubListBean> data, RecyclerView rv) {
        ServiceHallAdapterNew shan = new ServiceHallAdapterNew(data);
        rv.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(shan);
        shan.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter was built from, so the clicked row
                // and the data entry match.
                Log.d(TAG, "convert: " + data.get(position).getLinkUrl());

                mContext.startActivity(new Intent(mContext, CommonNativeWebActivity.class)
                        .putExtra("Url", data.get(position).getLinkUrl())
                        .putExtra("Title", data.get(position).getName())
                        .putExtra("ShareCon", data.get(position).getName() + mContext.getString(R.string.index_share_content))
                        .putExtra("ShareTle", data.get(position).getName()));
            }
        });
    }


    /**
     * The keyword is trimmed but not checked, so an empty field still opens the search screen with
     * an empty keyword.
     */
    private void startSearch() {
        hideSoftKeyboard();
        String keyword = etSearch.getText().toString().trim();
        Intent searchIntent = new Intent(mContext, AllSearchAct.class).putExtra("keyword", keyword);
        startActivity(searchIntent);
    }

    /**
     * Reached through the click listeners set up in the view binding. rtv_one scrolls to top
     * unscaled, while the other tabs multiply their offset by 5 to undo the division in the scroll
     * listener: offsetTwo 340 scrolls to 1700, which maps back to y 340, the upper bound of the
     * second branch.
     */
    @OnClick({R.id.img_back, R.id.img_mine_service, R.id.img_mine_wechat, R.id.tv_serach, R.id.rtv_four,
            R.id.rtv_one, R.id.rtv_two, R.id.rtv_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_mine_service:
                // Opens the X5 web screen with xbtype 1, using string resources for the customer
                // service URL and the title.
                startActivity(new Intent(ServiceHallAct.this, CommonX5WebActivity.class)
                        .putExtra("xbtype", 1)
                        .putExtra("Url", getString(R.string.customer_service))
                        .putExtra("Title", getString(R.string.home_content_video_advisory_service)));
                break;
            case R.id.img_mine_wechat:
                if (popGg == null) {
                    popGg = new PopGg(mContext, 1);
                }
                popGg.showAsDropDown(view, getString(R.string.main_wx_pop_title));
                break;
            case R.id.tv_serach:
                startSearch();//搜索
                break;
            case R.id.rtv_one:
                scroll.scrollTo(0, top);
                break;
            case R.id.rtv_two:
                scroll.scrollTo(0, offsetTwo * 5);
                break;
            case R.id.rtv_three:
                scroll.scrollTo(0, offsetThree * 5);
                break;
            case R.id.rtv_four:
                scroll.scrollTo(0, offsetFour * 5);
                break;
            default:
                break;
        }
    }

}
