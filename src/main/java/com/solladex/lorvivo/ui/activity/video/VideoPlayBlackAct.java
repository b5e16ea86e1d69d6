/*
 * Plays one video full screen and keeps its playback position in three places so a later visit can
 * resume. initData reads the URL, title, section id and start position from the launching Intent.
 * initOther opens the DBManager, which initPlayer and destroy rely on, then initPlayer picks the
 * start position and starts playback. onStop saves the position to LocalDataUtils and may add a
 * learning record, destroy writes it to the database row and closes it, and finish reports it in
 * seconds through LorvivoGetUtil.
 */
package com.solladex.lorvivo.ui.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.db.database.DBManager;
import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.entity.live.VideoDown;
import com.solladex.lorvivo.ui.dialog.VideoSharePop;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.lorvivo.greendao.entity.LearnRecord;
import com.lorvivo.greendao.util.LearnRecordDaoUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.taltevan.dk_video.BaseFullScreenAct;
import com.taltevan.dk_video.OnVideoShareLisenter;
import com.umeng.socialize.UMShareAPI;

import me.jessyan.autosize.internal.CancelAdapt;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The CancelAdapt marker is passed to the autosize library used by the app, and the full-screen
 * player behaviour comes from BaseFullScreenAct.
 */
public class VideoPlayBlackAct extends BaseFullScreenAct implements CancelAdapt {

    private String videoUrl;
    private String sectionid;
    private String videotitle;
    /**
     * Start position as a string; the literal "null" is treated the same as no value.
     */
    private String progresc;

    private VideoCacheT videoCacheT;

    private DBManager dbManager;

    /**
     * Set when playback completes; destroy then skips reopening the database before its final
     * write.
     */
    private boolean videoover = false;
    /**
     * Share popup, built on first use and reused afterwards.
     */
    private BasePopupView mVideoPopView;

    /**
     * Position in milliseconds, since it is compared with getCurrentPosition; it is first the
     * start point and then the baseline for the learning time counted in onStop.
     */
    private int progrescnum = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        videoUrl = getIntent().getStringExtra("VideoUrl");
        videotitle = getIntent().getStringExtra("Videotitle");
        sectionid = getIntent().getStringExtra("sectionid");
        // A missing extra gives null, and each later use checks for that.
        progresc = getIntent().getStringExtra("Progres");
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void initOther() {
        dbManager = new DBManager(this);
        dbManager.Open();
        initPlayer();
    }

    private void initPlayer() {
        // Only null and the empty string are excluded here, so a section id of "null" is still
        // looked up in the database.
        if (sectionid != null && !sectionid.equals("")) {
            dbManager.Open();
            videoCacheT = dbManager.SelectBySectionId(sectionid);
        }
        getVideoView().setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {

                // 5: playback completed
                if (playState == 5) {
                    dbManager.Open();
                    dbManager.UpdataBySectionId(sectionid, "0");
                    videoover = true;
                }
            }
        });
        // A cached row whose download status is "1" and which has a play time wins over the other
        // sources; Integer.parseInt throws if that text is not a whole number.
        if (videoCacheT != null && videoCacheT.getSection_paly_time() != null
                && videoCacheT.getSection_down_status() != null && videoCacheT.getSection_down_status().equals("1")) {

            progrescnum = Integer.parseInt(videoCacheT.getSection_paly_time());
            startPlay(progrescnum);

        } else {
            progrescnum = 0;
            // Without a usable cache row, a VideoDown saved for the section overrides the Intent
            // value: Progres "30000" with a saved playtime of 45000 starts at 45000.
            if (progresc != null && !progresc.equals("null")) {
                progrescnum = Integer.parseInt(progresc);
            }
            if (sectionid != null && sectionid.length() > 0 && !"null".equals(sectionid)) {
                VideoDown vd = LocalDataUtils.getInstance().getVideodown(Integer.parseInt(sectionid));
                if (vd != null) {
                    progrescnum = vd.getPlaytime();
                }
            }
            startPlay(progrescnum);
        }

    }

    @Override
    protected String getVideoTitle() {
        return videotitle;
    }

    @Override
    protected String getVideoUrl() {
        return videoUrl;
    }

    @Override
    protected OnVideoShareLisenter getShareListener() {
        return ()-> showVideoSharePop();
    }

    /**
     * Each share tap shows the same popup, and its texts come from application resources.
     */
    private void showVideoSharePop() {
        if (mVideoPopView == null) {
            mVideoPopView = new XPopup.Builder(this)
                    .asCustom(new VideoSharePop(this
                            , BaseApplication.getInstance().getString(R.string.video_share_title)
                            , BaseApplication.getInstance().getString(R.string.index_share_url)
                            , BaseApplication.getInstance().getString(R.string.video_share_content)));
        }
        mVideoPopView.show();
    }

    @Override
    protected void onStop() {
        // The position is saved only for a real section id, because the id is parsed as the
        // VideoDown key.
        if (sectionid != null && sectionid.length() > 0 && !"null".equals(sectionid) && mVideoView != null) {
            if (ACacheUtil.getInstance().getAccount() != null) {
                // A learning record is written only for a logged-in account, with the time
                // played since playback started here or since the last stop.
                if (mVideoView.getCurrentPosition() > progrescnum) {
                    LearnRecord lr = new LearnRecord();
                    lr.setUserId(ACacheUtil.getInstance().getUserId());
                    lr.setCourseId(LorvivoGetUtil.getCourseIdForApplication());
                    lr.setRecordDate(LorvivoGetUtil.getTodayDate());
                    lr.setLearnTime((int) ((mVideoView.getCurrentPosition() - progrescnum) / 1000));
                    new LearnRecordDaoUtils().insertOrUpdate(lr, LearnRecordDaoUtils.VIDEO_LEARN_RECORD);
                }
            }
            // The baseline moves to the current position, so the next stop counts only new time: a
            // start at 30000 and a stop at 90000 record 60 s, and a later stop at 120000 records
            // 30 s.
            progrescnum = (int) mVideoView.getCurrentPosition();
            VideoDown vd = LocalDataUtils.getInstance().getVideodown(Integer.parseInt(sectionid));
            if (vd != null) {
                vd.setPlaytime(progrescnum);
                LocalDataUtils.getInstance().setVideodown(Integer.parseInt(sectionid), vd);
            } else {
                // With no saved entry for the section yet, a new one is created that is marked as
                // not cached and stores the URL and a file name built from the title plus ".mp4".
                vd = new VideoDown();
                vd.setVid(Integer.parseInt(sectionid));
                vd.setCacheState(false);
                vd.setPlaytime(progrescnum);
                vd.setPath(videoUrl);
                vd.setVname(videotitle + ".mp4");
                LocalDataUtils.getInstance().setVideodown(Integer.parseInt(sectionid), vd);
            }
        }
        super.onStop();
    }


    @Override
    public void destroy() {
        if (sectionid != null) {
            if (!videoover) {
                dbManager.Open();
            }
            // The current position in milliseconds is stored as text on the row for this section,
            // and the database is closed after that.
            dbManager.UpdataBySectionId(sectionid, String.valueOf(mVideoView.getCurrentPosition()));
        }
        dbManager.Close();
    }

    @Override
    public void finish() {
        if (sectionid != null) {
            if (sectionid != null && sectionid.length() > 0 && !"null".equals(sectionid)) {
                // Reports whole seconds, e.g. 95400 ms gives 95, also when the video is paused.
                LorvivoGetUtil.SetVideoRecord(this
                        ,mVideoView != null ? (int) (mVideoView.getCurrentPosition() / 1000) : 0
                        , Integer.parseInt(sectionid));
            }
        }
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event goes through finish, so the position is reported once;
        // repeated key events go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is also passed to UMShareAPI, which lets the share SDK finish its callback
        // after a share screen returns.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }



}
