/*
 * Shows a live session or its playback as a web page inside a fragment, under a white status bar
 * and a custom top bar that carries the session title. initData reads the VideoTeach object passed
 * in the intent under "videoTeach" and picks a URL from its state and live type. showAgentWebFrag
 * then adds a web fragment to the container with that URL in its arguments. Only state 2 (live)
 * and state 4 (playback), each with live type "2", load a page; every other case leaves the
 * container empty. The back icon finishes the activity.
 */
package com.solladex.lorvivo.ui.webview;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.live.VideoTeach;
import com.solladex.lorvivo.ui.activity.web.webview.AgentWebviewFragment;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseActivity;

import qiu.niorgai.StatusBarCompat;

public class AgentWebviewAct extends BaseActivity {
    @BindView(R.id.container_framelayout)
    FrameLayout container_framelayout;
    /**
     * Session passed in by the caller; initData dereferences it at once, so starting this screen
     * needs the "videoTeach" extra.
     */
    private VideoTeach videoTeach;
    private FragmentManager mFragmentManager;
    private AgentWebviewFragment mAgentWebFragment;
    @BindView(R.id.tv_custom_tool_bar_title)
    TextView tv_custom_tool_bar_title;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @Override
    protected int getResViewId() {
        // Layout that supplies container_framelayout, the title TextView, ll_top and the back icon
        // used by the view binding.
        return R.layout.activity_agentweb;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
        videoTeach = (VideoTeach) getIntent().getSerializableExtra("videoTeach");
        tv_custom_tool_bar_title.setText(videoTeach.getTitle());
        mFragmentManager = getSupportFragmentManager();
        // The state selects the page: 2 builds a live-room URL and 4 builds a playback URL that
        // also carries the record id; 1, 3 and any other value load nothing.
        int videoState=videoTeach.getState();
        switch (videoState) {
            case 1:
                break;
            case 2://直播
                if (videoTeach.getLiveType().equals("2")) {
                    // The cached account's nickname is URI-encoded so spaces or non-ASCII
                    // characters survive as a query value; the room and user ids are inserted as
                    // given.
                    String url = String.format("https://view.csslcloud.net/api/view/index?roomid=%s&userid=%s&viewername=%s&autoLogin=true",
                            videoTeach.getRoomId(),
                            videoTeach.getUserId(),
                            Uri.encode(ACacheUtil.getInstance().getAccount().getNickName()));
                    showAgentWebFrag(url);
                }
                break;
            case 3:
                break;
            case 4://回放
                if (videoTeach.getLiveType().equals("2")) {
                    // Playback adds recordid ahead of roomid and otherwise sends the same ids and
                    // encoded nickname as the live URL.
                    String url = String.format("https://view.csslcloud.net/api/view/callback?recordid=%s&roomid=%s&userid=%s&autoLogin=true&viewername=%s",
                            videoTeach.getRecordId(),
                            videoTeach.getRoomId(),
                            videoTeach.getUserId(),
                            Uri.encode(ACacheUtil.getInstance().getAccount().getNickName()));
                    showAgentWebFrag(url);
                }
                break;
        }
    }

    /**
     * Bound only to the back icon; the id check means only that icon finishes the screen if more
     * ids are added to the annotation.
     */
    @OnClick({R.id.iv_custom_tool_bar_back})
    void Clicked(View view) {
        if (view.getId() == R.id.iv_custom_tool_bar_back) {
            finish();
        }
    }

    /**
     * Adds rather than replaces a fragment, tagged with its class name, and puts the URL under
     * "url_key" into the same Bundle object that was handed to getInstance before the commit.
     */
    private void showAgentWebFrag(String url) {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        AgentWebviewFragment mFragment;
        Bundle bundle = new Bundle();
        mFragment = AgentWebviewFragment.getInstance(bundle);
        mFragmentTransaction.add(R.id.container_framelayout, mFragment, AgentWebviewFragment.class.getName());
        mAgentWebFragment = mFragment;
        bundle.putString("url_key", url);
        mFragmentTransaction.commit();
    }


}
