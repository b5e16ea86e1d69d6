/*
 * Builds the two sign-in addresses under LIVE_HOST, one for a live room and one for a recording's
 * playback. Each joins a path to the host and adds the arguments as encoded query parameters, with
 * type written as its decimal text.
 */
package com.solladex.lorvivo.talkfun.consts;

import android.net.Uri;

/**
 * Addresses of the live service's sign-in: each answers {"code":0,"data":{"access_token":...}}
 * for a room or a recording, and the token opens the live or playback screen.
 */
public class MainConsts {

    /**
     * Ends in a slash, so the relative paths below join with exactly one slash.
     */
    public static final String LIVE_HOST = "https://live.api.example/";

    /**
     * Sign-in to a live room as a viewer with the room's password and the viewer's code.
     */
    public static String getLiveLogInUrl(String roomId, String pwd, String code, int type) {
        return Uri.parse(LIVE_HOST + "live/login").buildUpon()
                .appendQueryParameter("roomid", roomId)
                .appendQueryParameter("pwd", pwd)
                .appendQueryParameter("code", code)
                .appendQueryParameter("type", String.valueOf(type))
                .build().toString();
    }

    /**
     * Sign-in to the playback of a recording with its password.
     */
    public static String getPlaybackLogInUrl(String id, String pwd, int type) {
        // Uri.Builder percent-encodes the values: id 42, pwd "a b" and type 1 give LIVE_HOST +
        // live/playback/login?id=42&pwd=a%20b&type=1.
        return Uri.parse(LIVE_HOST + "live/playback/login").buildUpon()
                .appendQueryParameter("id", id)
                .appendQueryParameter("pwd", pwd)
                .appendQueryParameter("type", String.valueOf(type))
                .build().toString();
    }
}
