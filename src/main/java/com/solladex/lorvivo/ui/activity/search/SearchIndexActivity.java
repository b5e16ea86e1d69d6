/*
 * Builds the search landing screen: a text box, a per-user search history, a list of suggested hot
 * words from the server, and three tabbed tip pages. Every path leads to AllSearchAct with a
 * keyword and the incoming tab index. initData reads searchType from the intent first, because
 * that value decides which hot-word request is sent, which server type is reported and whether the
 * tabs are shown. Submitting, tapping a history tag or tapping a hot-word tag each save the
 * keyword locally, report it to the server through addKeyWordsTimes and open AllSearchAct, though
 * not in the same order. History is stored as a JSON list of strings under the user id plus
 * "_history", and initHistoryView rebuilds the tag list from that stored value after each change.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.personal.UserVipInfoBean;
import com.solladex.lorvivo.entity.search.SearchHotWordsInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.ui.activity.search.fragment.SearchTipsFragment;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.ui.adapter.personal.AnswersViewPagerAdapter;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchIndexActivity extends BaseActivity {

    /**
     * Tab index passed in as the "searchType" extra, defaulting to 0; it is forwarded as
     * "tabIndex" to AllSearchAct and mapped by initServerType for server calls, and the value 8
     * switches the screen to its reduced mode.
     */
    private int searchType = 0;

    @BindView(R.id.search_img_back)
    ImageView mBackImg;


    @BindView(R.id.search_input_edit)
    EditText mInputEdit;

    @BindView(R.id.search_img_clear)
    ImageView mClearImg;

    @BindView(R.id.search_commit_tv)
    TextView mCommitTv;

    /**
     * Holds the three tip fragments in the same order as titles, so page i shows titles[i].
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AnswersViewPagerAdapter viewPagerAdapter;
    private String[] titles = {"热门院校", "热门专业", "热门问答"};

    @BindView(R.id.search_vip_image)
    ImageView vip_image;
    /**
     * 搜索历史
     */
    @BindView(R.id.search_history_layout)
    RelativeLayout mHistoryLayout;

    @BindView(R.id.search_history_delete)
    ImageView mHistoryDeleteImg;

    @BindView(R.id.search_history_tags)
    TagFlowLayout history_tagLayout;

    /**
     * 猜你喜欢
     */
    @BindView(R.id.search_guess_tags)
    TagFlowLayout guess_tagLayout;

    @BindView(R.id.search_history_empty)
    TextView historyEmpty;

    @BindView(R.id.search_guess_empty)
    TextView guessEmpty;

    @BindView(R.id.search_hot_tabLayout)
    XTabLayout mTipsTabLayout;

    @BindView(R.id.search_hot_pager)
    ViewPager mTipsPager;

    @Override
    protected int getResViewId() {
        return R.layout.activity_search_index;
    }

    /**
     * In-memory copy of the stored history, newest first; saveSearchWordsLocal keeps it at 20
     * entries or fewer and writes it back after each change.
     */
    private List<String> historyData = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pan mode shifts the window rather than resizing it when the keyboard opens, so the tag
        // layouts keep their size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initLightStatus();
        searchType = getIntent().getIntExtra("searchType", 0);
        // With searchType 8 the tip tabs and pager are hidden, although the three fragments are
        // still created and attached below.
        if (searchType == 8) {
            mTipsTabLayout.setVisibility(View.GONE);
            mTipsPager.setVisibility(View.GONE);
        }
        // Each fragment gets its own "SearchType" argument (1, 2, 3), which is independent of the
        // activity's searchType.
        SearchTipsFragment one = new SearchTipsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SearchType", 1);
        one.setArguments(bundle);
        SearchTipsFragment two = new SearchTipsFragment();
        Bundle bundle_two = new Bundle();
        bundle_two.putInt("SearchType", 2);
        two.setArguments(bundle_two);
        SearchTipsFragment three = new SearchTipsFragment();
        Bundle bundle_three = new Bundle();
        bundle_three.putInt("SearchType", 3);
        three.setArguments(bundle_three);
        fragments.add(one);
        fragments.add(two);
        fragments.add(three);
        viewPagerAdapter = new AnswersViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mTipsPager.setAdapter(viewPagerAdapter);
        // A limit of 3 covers all three pages, so none of the tip fragments is torn down while the
        // user swipes between tabs.
        mTipsPager.setOffscreenPageLimit(3);
        mTipsTabLayout.setupWithViewPager(mTipsPager);
        // Draws the history before the listeners are set; the same method is called again after
        // every search so the tags reflect the newly saved keyword.
        initHistoryView();
        mBackImg.setOnClickListener(v -> {
            hideSoftKeyboard();
            finish();
        });
        mClearImg.setOnClickListener(v -> mInputEdit.setText(""));
        vip_image.setOnClickListener(v -> startActivity(new Intent(mContext, CommonX5WebActivity.class).putExtra("xbtype", 1).
                putExtra("Url", getString(R.string.process_condition_url) + SharedPreferencesUtil.getCityID(mContext, "selectedcityId")).
                putExtra("Title", getString(R.string.index_course_process_condition_title)).
                putExtra("ShareCon", getString(R.string.index_share_content)).
                putExtra("ShareTle", getString(R.string.index_course_process_condition_title))));
        // The keyword is trimmed; an empty box skips saving and reporting but still opens
        // AllSearchAct with an empty keyword.
        mCommitTv.setOnClickListener(v -> {
            hideSoftKeyboard();
            if (mInputEdit.getText().toString().trim().length() > 0) {
                saveSearchWordsLocal(mInputEdit.getText().toString().trim());
                addKeyWordsTimes(mInputEdit.getText().toString().trim());
            }
            startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", searchType).putExtra("keyword", mInputEdit.getText().toString().trim()));
            // Reloads history from preferences, which saveSearchWordsLocal has just written, so
            // the new keyword appears first.
            initHistoryView();
        });
        mHistoryDeleteImg.setOnClickListener(v -> deleteAllHistory());
        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text; clearing the box through
                // mClearImg hides it again through this callback.
                if (s.length() > 0) {
                    mClearImg.setVisibility(View.VISIBLE);
                } else {
                    mClearImg.setVisibility(View.GONE);
                }
            }
        });
        // Both requests run asynchronously; their callbacks update guess_tagLayout and vip_image
        // when responses arrive.
        queryHotWordsList();
        getVipInfo();
    }


    /**
     * Logged-in users get their stored history parsed and shown as tags; otherwise the whole
     * history area is hidden and historyData is left unchanged.
     */
    private void initHistoryView() {
        if (CommonUtils.isLogin()) {
            String history = SPUtils.getInstance().getString(ACacheUtil.getInstance().getUserId() + "_history", "");
            try {
                // If the stored value parses to null it is replaced by an empty list; if parsing
                // throws, historyData keeps whatever it held before.
                historyData = new Gson().fromJson(history, new TypeToken<List<String>>() {
                }.getType());
                if (historyData == null) {
                    historyData = new ArrayList<>();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The "empty" hint is shown exactly when there is no history entry to display.
            if (historyData.size() > 0) {
                historyEmpty.setVisibility(View.GONE);
            } else {
                historyEmpty.setVisibility(View.VISIBLE);
            }
            history_tagLayout.setAdapter(new TagAdapter<String>(historyData) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_history_tag, history_tagLayout, false);
                    TextView itemTag = convertView.findViewById(R.id.item_search_history_tag);
                    // Reads from the field historyData rather than the adapter argument, so it
                    // shows whatever list the field holds when the tag is drawn.
                    itemTag.setText(historyData.get(position));
                    return convertView;
                }
            });
            // Tapping a history tag fills the box, puts the cursor at the end, reports the
            // keyword, opens the search, then moves the keyword to the front of the history.
            history_tagLayout.setOnTagClickListener((tagView, position, parent) -> {
                hideSoftKeyboard();
                mInputEdit.setText(historyData.get(position));
                mInputEdit.setSelection(historyData.get(position).length());
                addKeyWordsTimes(historyData.get(position));
                startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", searchType).putExtra("keyword", historyData.get(position)));
                if (mInputEdit.getText().toString().trim().length() > 0) {
                    saveSearchWordsLocal(mInputEdit.getText().toString().trim());
                }
                // Re-reads storage and rebuilds the adapter, so the tapped tag appears as the
                // first tag.
                initHistoryView();
                return false;
            });
        } else {
            mHistoryLayout.setVisibility(View.GONE);
            historyEmpty.setVisibility(View.GONE);
            history_tagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Moves keyWord to the front and caps the list at 20. Example: with 20 entries and a new word,
     * the last entry is dropped and the word is inserted, leaving 20; with 20 entries where the
     * word is already present, removing the duplicate leaves 19, so nothing else is dropped.
     */
    private void saveSearchWordsLocal(String keyWord) {
        // Breaking right after the removal stops the loop before it advances over the modified
        // list; at most one copy exists because each save removes the earlier one.
        for (String data : historyData) {
            if (data.equals(keyWord)) {
                historyData.remove(data);
                break;
            }
        }
        // The check runs after the duplicate is removed, so a repeated keyword never pushes out
        // another entry.
        if (historyData.size() >= 20) {
            historyData.remove(historyData.size() - 1);
        }
        historyData.add(0, keyWord);
        // Persists under the same per-user key that initHistoryView reads, so the list survives
        // restarts.
        SPUtils.getInstance().put(ACacheUtil.getInstance().getUserId() + "_history", new Gson().toJson(historyData));
    }
    /**
     * Clears both the stored value and the in-memory list, then redraws so the empty hint appears.
     */
    private void deleteAllHistory() {
        SPUtils.getInstance().put(ACacheUtil.getInstance().getUserId() + "_history","");
        historyData.clear();
        initHistoryView();
    }

    /**
     * searchType 8 requests the tips list with type "1"; any other value requests the hot-words
     * list with the mapped server type, and both results feed dealGuessLayout.
     */
    private void queryHotWordsList() {
        Map<String, Object> map = new HashMap<>();
        if (searchType == 8) {
            map.put("type", "1");
            HttpManager.getCkApi().queryHotTipsList(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<List<SearchHotWordsInfo>>() {
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            // The view fields are nulled by the binding's unbind, so a response
                            // that arrives after that is ignored instead of touching released
                            // views.
                            if (guess_tagLayout != null) {
                                guess_tagLayout.setVisibility(View.GONE);
                                guessEmpty.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        protected void onSuccess(List<SearchHotWordsInfo> hotWordsInfos) {
                            if (guess_tagLayout != null) {
                                dealGuessLayout(hotWordsInfos);
                            }
                        }
                    });
        } else {
            // Example: searchType 5 sends type "4"; unknown values send "0".
            map.put("type", "" + initServerType());
            HttpManager.getCkApi().queryHotWordsList(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<List<SearchHotWordsInfo>>() {
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            if (guess_tagLayout != null) {
                                guess_tagLayout.setVisibility(View.GONE);
                                guessEmpty.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        protected void onSuccess(List<SearchHotWordsInfo> searchHotWordsInfo) {
                            if (guess_tagLayout != null) {
                                dealGuessLayout(searchHotWordsInfo);
                            }
                        }
                    });
        }
    }


    /**
     * Shows the returned words as tags and hides the empty hint; only the first tag (position 0)
     * shows the fire icon.
     */
    private void dealGuessLayout(List<SearchHotWordsInfo> searchHotWordsInfo) {
        guessEmpty.setVisibility(View.GONE);
        guess_tagLayout.setVisibility(View.VISIBLE);
        guess_tagLayout.setAdapter(new TagAdapter<SearchHotWordsInfo>(searchHotWordsInfo) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHotWordsInfo searchHotWordsInfo) {
                View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_guess_tag, guess_tagLayout, false);
                TextView itemTag = convertView.findViewById(R.id.item_search_hotwords_tag);
                ImageView tagFire = convertView.findViewById(R.id.item_search_hotwords_fire);
                itemTag.setText(searchHotWordsInfo.getKeyWord());
                tagFire.setVisibility(position > 0 ? View.GONE : View.VISIBLE);
                return convertView;
            }
        });
        // Tapping a hot word saves it locally and refreshes the history before opening the search,
        // and reports it to the server last.
        guess_tagLayout.setOnTagClickListener((view, position, parent) -> {
            mInputEdit.setText(searchHotWordsInfo.get(position).getKeyWord());
            mInputEdit.setSelection(searchHotWordsInfo.get(position).getKeyWord().length());
            if (mInputEdit.getText().toString().trim().length() > 0) {
                saveSearchWordsLocal(mInputEdit.getText().toString().trim());
            }
            initHistoryView();
            startActivity(new Intent(mContext, AllSearchAct.class).putExtra("tabIndex", searchType).putExtra("keyword", searchHotWordsInfo.get(position).getKeyWord()));
            addKeyWordsTimes(searchHotWordsInfo.get(position).getKeyWord());
            return false;
        });
    }

    /**
     * Tells the server the keyword was searched, under the mapped server type sent as an int; both
     * outcomes are ignored, so a failure has no visible effect.
     */
    private void addKeyWordsTimes(String keyWords) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyWord", keyWords);
        map.put("type", initServerType());
        HttpManager.getCkApi().addSearchWordsTimes(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {

                    }

                    @Override
                    protected void onSuccess(String response) {

                    }
                });
    }

    /**
     * Maps the local search tab index to the server's search type.
     */
    private int initServerType() {
        // Example: a searchType of 3 yields 8 and a searchType of 8 yields 251; any value outside
        // 0 to 8 yields 0.
        switch (searchType) {
            case 0:
                return 3;
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 8;
            case 4:
                return 7;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            case 8:
                return 251;
            default:
                return 0;
        }
    }


    /**
     * 获得VIP信息
     */
    private void getVipInfo() {
        // Skipped entirely with no cached account, in which case vip_image keeps its layout
        // visibility.
        if (ACacheUtil.getInstance().getAccount() != null) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("account",  ACacheUtil.getInstance().getAccount().getAccount());
            HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryUserVipInfo(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<UserVipInfoBean>() {
                        @Override
                        protected void onSuccess(UserVipInfoBean userVipInfoBean) {

                            if (vip_image != null) {
                                // An isSignCk of 1 hides the image; any other value shows it.
                                if (userVipInfoBean.getIsSignCk() == 1) {
                                    vip_image.setVisibility(View.GONE);
                                } else {
                                    vip_image.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // A failed request shows the image, the same as a response with isSignCk
                        // other than 1.
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            if (vip_image != null) {
                                vip_image.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }
}
