/*
 * Shows one question or teacher answer with its replies and a box for writing a reply. Launch
 * extras give the topic, the social type sent to the server and a teacher flag. The flag picks
 * whether the header and ids come from the topic itself or from the first entry of its ask-reply
 * list. initData sizes the avatar and limits input, then loadViewRelpy fills the header and
 * getRelpy loads the replies into a new adapter.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.question.Topic;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.question.ReplyMoreListAdt;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.listview.MyListView;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionReplyActivity extends BaseActivity {


    //数据绑定
    @BindView(R.id.ccommt_perimg)
    CircleImageView reply_image;


    @BindView(R.id.ccommt_uname)
    TextView reply_name;
    @BindView(R.id.ccommt_date)
    TextView reply_time;
    @BindView(R.id.ccommt_context)
    TextView reply_context;

    @BindView(R.id.reply_ques)
    EditText reply_ques;
    @BindView(R.id.reply_rp)
    TextView reply_rp;
    @BindView(R.id.reply_back)
    View reply_back;
    @BindView(R.id.like)
    LinearLayout like;

    @BindView(R.id.waterdrop_mylistview_o)
    MyListView waterdrop_listviewo;
    //回复列表
    List<Topic> topicList;


    private  Map<String, String> pMap = null;


    //我的适配器
    private ReplyMoreListAdt myadt;
    //头部的主题文章
    private Topic topic;
    //标题
    @BindView(R.id.main_top_title)
    TextView main_top_title;

    /**
     * Passed unchanged as the socialType parameter of the reply-list request.
     */
    private String socialType;

    /**
     * False when the extra is absent; true makes every header value come from
     * getAskUserReplyList().get(0), so that list must then have an entry.
     */
    private boolean teacherType;

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_reply;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        //接收主题文章
        topic = (Topic) getIntent().getSerializableExtra("Topic");
        socialType = getIntent().getStringExtra("SocialType");
        teacherType = getIntent().getBooleanExtra("TeacherType", false);

        int screenWidth = LorvivoGetUtil.getWindowsWidth(this);
        // Square avatar a ninth of the window width; a 1080 px wide window gives 120 by 120.
        reply_image.getLayoutParams().height = screenWidth / 9;
        reply_image.getLayoutParams().width = screenWidth / 9;
        reply_image.requestLayout();
        // Caps the reply text at 50 characters.
        reply_ques.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        like.setVisibility(View.INVISIBLE);
        //设置文本的展示值
        main_top_title.setText(R.string.question_do_reply);
        //加载数据
        loadViewRelpy();
    }

    @OnClick({R.id.main_top_back, R.id.reply_rp})
    void clicked(View view) {
        if (view.getId() == R.id.main_top_back) {
            finish();
        } else if (view.getId() == R.id.reply_rp) {
            // Disabled at once so repeated taps are ignored; only the empty-input branch enables
            // it again.
            reply_rp.setEnabled(false);
            //说明 文字框有内容 并且列表项也有值，则这次回复的内容才有效
            boolean is_exsit = !reply_ques.getText().toString().trim().equals("") & topic != null;
            if (is_exsit) {
                int askid;//问题id
                int touid;//接收方id
                // Teacher mode addresses the first ask-reply and its author; otherwise the topic
                // and its author.
                if (teacherType) {
                    askid = topic.getAskUserReplyList().get(0).getId();
                    touid = topic.getAskUserReplyList().get(0).getUser().getId();
                } else {
                    askid = topic.getId();
                    touid = topic.getUser().getId();
                }
            } else {
                ToastUtils.showShort("不能为空！");
                reply_rp.setEnabled(true);
            }
        }
    }

    //全局隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch hides the keyboard of the focused view, then the event is dispatched as usual,
        // so taps still reach their targets.
        if (this.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.dispatchTouchEvent(ev);
    }


    public void loadViewRelpy() {
        // Does nothing without a topic; the time line reads the formatted time, three spaces, 来自
        // and the address.
        if (topic != null) {
            if (!teacherType) {
                reply_name.setText(topic.getUser().getNickName());
                StaticUtils.setImageViewimgForAvatar(reply_image, topic.getUser().getSmalImageUrl());
                reply_time.setText(LorvivoGetUtil.TimeFormat(topic.getRecordTime()) + "   " + "来自" + topic.getUserAddr());
                reply_context.setText(topic.getTitle());
                getRelpy(topic.getId());
            } else {
                reply_name.setText(topic.getAskUserReplyList().get(0).getUser().getNickName());
                StaticUtils.setImageViewimgForAvatar(reply_image, topic.getAskUserReplyList().get(0).getUser().getSmalImageUrl());
                reply_time.setText(LorvivoGetUtil.TimeFormat(topic.getAskUserReplyList().get(0).getRecordTime()) + "   " + "来自" + topic.getAskUserReplyList().get(0).getUserAddr());
                reply_context.setText(topic.getAskUserReplyList().get(0).getContent());
                getRelpy(topic.getAskUserReplyList().get(0).getId());
            }
        }
    }

    //获取回复列表
    public void getRelpy(int topid) {
        // Sends socialType and the topic or reply id, as a string, in an encrypted parameter map.
        if (topic != null) {

            Map<String, String> pMap = new HashMap<>();
            pMap.put("socialType", socialType);
            pMap.put("topicId", "" + topid);

            addSubscribe(HttpManager.getCkApi().queryReplyListInfo(CommonEncryptionUtils.getEncryptionMap(pMap))
                    .compose(CkRxSchedulerHepler.<List<Topic>>handleResult())
                    .subscribeWith(new CommonSubscriber<List<Topic>>() {
                        // Failures are ignored, so the list keeps whatever it showed before.
                        @Override
                        protected void onFail(String errorMsg, int code, boolean isNetError) {

                        }

                        @Override
                        protected void onSuccess(List<Topic> t) {
                            topicList = t;
                            // A null result leaves the current list; otherwise a fresh adapter
                            // replaces any earlier one.
                            if (topicList != null) {

                                myadt = new ReplyMoreListAdt(QuestionReplyActivity.this, topicList);
                                waterdrop_listviewo.setAdapter(myadt);
                            }
                        }
                    }));
        }
    }

}
