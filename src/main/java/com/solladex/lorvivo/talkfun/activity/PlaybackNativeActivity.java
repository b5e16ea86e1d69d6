/*
 * Opens a playback screen from the extras "videoTeach", "id" and "token", reusing
 * LiveNativeActivity's title and layout helpers so both screens look the same.
 */
package com.solladex.lorvivo.talkfun.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solladex.lorvivo.entity.live.VideoTeach;

/**
 * Stand-in for the live SDK's playback screen (the SDK and its player are not available here): it
 * takes the same extras, the access token, the recording id and the lesson ("token", "id",
 * "videoTeach"), shows which recording the token opens, and closes on its button.
 */
public class PlaybackNativeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoTeach videoTeach = (VideoTeach) getIntent().getSerializableExtra("videoTeach");
        // The mode line is the playback label, a space and the id, so id 7 ends the line with 7. A
        // missing id is concatenated as the text null.
        setContentView(LiveNativeActivity.buildPlayerView(this, LiveNativeActivity.lessonTitle(videoTeach),
                "回放 " + getIntent().getStringExtra("id"), getIntent().getStringExtra("token")));
    }
}
