/*
 * Validates tags or an alias given as strings and registers them with JPush through
 * JPushInterface.setAliasAndTags. setTag and setAlias only check the input and post a message. The
 * Handler then makes the JPush call on the thread whose looper it was built with, and one of two
 * TagAliasCallback objects receives the result code. A timeout code re-posts the same message one
 * minute later while the network is up, so registration retries without the caller acting again.
 */
package com.solladex.lorvivo.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.taltevan.util.ToastUtils;

import java.util.LinkedHashSet;
import java.util.Set;

@SuppressLint("HandlerLeak")
public class PushSetTagAlias {

    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    /**
     * Read by the handler and both callbacks at the moment they run, not captured when they are
     * built.
     */
    Context context;


    public PushSetTagAlias(Context context) {
        this.context = context;
    }

    public PushSetTagAlias() {
    }

    /**
     * 调用 mHandler 发送设置的 tags  标签
     */
    public void setTag(String tags) {
        // 检查 tag 的有效性
        if (TextUtils.isEmpty(tags)) {
            ToastUtils.showShort("格式不对");
            return;
        }
        // ","隔开的多个 转换成 Set
        String[] tagArray = tags.split(",");
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String tag : tagArray) {
            // One invalid tag ends the whole call, so none of the tags are sent.
            if (!ExampleUtil.isValidTagAndAlias(tag)) {
                ToastUtils.showShort("失败");
                return;
            }
            tagSet.add(tag);
        }
        //调用JPush API设置Tag
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
    }

    /**
     * 调用 mHandler 发送设置的别名
     */
    public void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            ToastUtils.showShort("不能为空的");
            Toast.makeText(context, "不能为空的", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            ToastUtils.showShort("格式错误");
            return;
        }

        // 调用JPush API设置Alias
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * Field initializers run in declaration order, but the handler only reads the callback fields
     * when a message arrives, after construction has finished.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Each case passes the unused argument as null and routes the result to the
                    // callback for that kind of request.
                    JPushInterface.setAliasAndTags(context, (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    JPushInterface.setAliasAndTags(context, null, (Set<String>) msg.obj, mTagsCallback);
                    break;

                default:
            }
        }
    };
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag success";
                    break;

                // 6002 is the only code that schedules a retry; the delay is 1000 * 60 = 60000 ms,
                // one minute.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    if (ExampleUtil.isConnected(context)) {
                        // Re-posts the tags handed to gotResult; when offline no retry is
                        // scheduled and the log reads "No network".
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    } else {
                        logs = "No network";
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }

            // Results are only printed to standard output; the caller of setTag gets no success or
            // failure signal.
            System.out.println("eduol=====TagAliasCallback==" + logs);
        }

    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set alias success";
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    if (ExampleUtil.isConnected(context)) {
                        // Retries with the alias handed to gotResult, under the same one-minute,
                        // online-only rule as the tag callback.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        logs = "No network";
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
            System.out.println("eduol=====TagAliasCallback===" + logs);
        }
    };
}
