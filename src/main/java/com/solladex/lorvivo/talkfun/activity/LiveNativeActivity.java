/*
 * Opens a screen for a live lesson from the Intent extras "videoTeach" and "token". onCreate
 * builds the whole layout in code through buildPlayerView, which PlaybackNativeActivity also uses
 * with its own mode text. The screen shows the lesson title, a mode line carrying the token, and a
 * button that finishes the activity.
 */
package com.solladex.lorvivo.talkfun.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solladex.lorvivo.entity.live.VideoTeach;

/**
 * Stand-in for the live SDK's player screen (the SDK and its player are not available here): it
 * takes the same extras, the access token and the lesson ("token", "videoTeach"), shows which
 * lesson the token opens, and closes on its button.
 */
public class LiveNativeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which lessonTitle turns into an empty title; an extra of
        // another type would throw ClassCastException here.
        VideoTeach videoTeach = (VideoTeach) getIntent().getSerializableExtra("videoTeach");
        setContentView(buildPlayerView(this, lessonTitle(videoTeach), "直播", getIntent().getStringExtra("token")));
    }

    static String lessonTitle(VideoTeach videoTeach) {
        // Never returns null, so setText always receives a string.
        return videoTeach == null || videoTeach.getTitle() == null ? "" : videoTeach.getTitle();
    }

    /**
     * Package-private and static so that both player screens build the same view. The activity
     * serves as the view context and is the one the button finishes.
     */
    static LinearLayout buildPlayerView(AppCompatActivity activity, String title, String mode, String token) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(18);
        layout.addView(titleView);
        TextView stateView = new TextView(activity);
        // The token is appended only when it is non-empty: mode M with token abc shows "M · abc",
        // and with no token it shows just "M".
        stateView.setText(mode + (token == null || token.isEmpty() ? "" : " · " + token));
        layout.addView(stateView);
        Button close = new Button(activity);
        close.setText("退出");
        close.setOnClickListener(v -> activity.finish());
        layout.addView(close);
        return layout;
    }
}
