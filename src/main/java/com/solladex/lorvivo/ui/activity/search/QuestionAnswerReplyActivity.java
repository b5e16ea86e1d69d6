/*
 * Shows a reply sheet where the user types an answer, can add emoji from a one-page grid and pick
 * images, and then posts the answer. initData reads the target ids and hint from the launching
 * Intent, wires every listener and restores the last measured keyboard height. The emoji panel
 * reuses that height, so swapping between keyboard and panel keeps the content height. Each swap
 * is bracketed by lockContentHeight and unlockContentHeightDelayed. Submitting calls postExamReply
 * when multimediaType is 3 and postComment otherwise; on success both post a
 * SearchQuestionAnswerEvent and close the screen.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.ConstEmojiData;
import com.solladex.lorvivo.entity.event.SearchQuestionAnswerEvent;
import com.solladex.lorvivo.entity.home.ChatEmojiInfo;
import com.solladex.lorvivo.entity.home.xb.TaskCompleteInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.personal.CommonSelectPhotoAdapter;
import com.solladex.lorvivo.ui.adapter.search.ChatEmojiGridAdapter;
import com.solladex.lorvivo.ui.adapter.search.EmojiViewPagerAdapter;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.SPUtils;
import com.solladex.lorvivo.util.otherutil.SoftKeyBoardUtils;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.lxj.xpopup.util.KeyboardUtils;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkResponseData;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionAnswerReplyActivity extends BaseActivity {

    @BindView(R.id.question_reply_cover_layout)
    LinearLayout mReplyCoverLayout;
    @BindView(R.id.question_reply_content_layout)
    RelativeLayout mContentLayout;
    @BindView(R.id.question_reply_edit)
    EditText mReplyEdit;
    @BindView(R.id.question_reply_commit)
    TextView mReplyCommit;
    @BindView(R.id.question_reply_images_rv)
    RecyclerView mReplyImagesRv;
    @BindView(R.id.question_reply_forward)
    CheckBox mReplyForward;
    @BindView(R.id.question_reply_image)
    ImageView mReplyImage;
    @BindView(R.id.question_reply_emoji)
    ImageView mReplyEmoji;
    @BindView(R.id.question_reply_emoji_layout)
    RelativeLayout mReplyEmojiLayout;
    @BindView(R.id.question_reply_emoji_viewpager)
    ViewPager mReplyEmojiViewPager;
    @BindView(R.id.question_reply_emoji_delete)
    ImageView mReplyEmojiDelete;
    /**
     * Request code passed to the picker in selectPhoto and matched again in onActivityResult.
     */
    private final int REQUEST_CODE = 257;
    /**
     * Preference key under which the keyboard listener saves the last measured keyboard height.
     */
    private static final String KEYBOARD_HEIGHT = "KeyboardHeight";
    private CommonSelectPhotoAdapter mPhotoAdapter;
    /**
     * Shared with mPhotoAdapter, so changes show after notifyDataSetChanged. It starts with one
     * entry whose local path is empty, and picked images are inserted ahead of it.
     */
    private LinkedList<MediaEntity> mSelectPhotos;
    private EmojiViewPagerAdapter mEmojiAdapter;
    /**
     * Used directly as the emoji panel's layout height; 0 means no height has been saved yet.
     */
    private int keyboardHeight;
    private boolean isShowKeyboard = false;
    /**
     * These ids default to empty strings, so the request maps get "" rather than null when an
     * extra is missing or empty.
     */
    private String questionId = "";
    private String parentId = "";
    private String brotherUserId = "";
    private String questionHint = "";
    private String brotherId = "";
    private int multimediaType;

    @Override
    protected int getResViewId() {
        return R.layout.activity_question_answer_reply;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initCustomStatus(R.color.grid_state_focused);
        // The keyboard starts hidden and the window resizes around it; the keyboard is then opened
        // explicitly 200 ms later below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        keyboardHeight = SPUtils.getInstance().getInt(KEYBOARD_HEIGHT, 0);
        // Falls back to 2 when the extra is absent; only the value 3 routes submission to
        // postExamReply.
        multimediaType = getIntent().getIntExtra("multimediaType", 2);
        if (!StringUtils.isEmpty(getIntent().getStringExtra("multimediaId")))
            questionId = getIntent().getStringExtra("multimediaId");
        if (!StringUtils.isEmpty(getIntent().getStringExtra("parentId")))
            parentId = getIntent().getStringExtra("parentId");
        if (!StringUtils.isEmpty(getIntent().getStringExtra("brotherUserId")))
            brotherUserId = getIntent().getStringExtra("brotherUserId");
        if (!StringUtils.isEmpty(getIntent().getStringExtra("questionHint")))
            questionHint = getIntent().getStringExtra("questionHint");
        if (!StringUtils.isEmpty(getIntent().getStringExtra("brotherId")))
            brotherId = getIntent().getStringExtra("brotherId");
        // Three-column grid with both scroll directions disabled, so the image list never scrolls
        // by itself.
        mReplyImagesRv.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSelectPhotos = new LinkedList<>();
        // Entry with an empty local path, kept at the end of the list because onActivityResult
        // inserts real picks at the front.
        MediaEntity mediaEntity = new MediaEntity();
        mediaEntity.setLocalPath("");
        mSelectPhotos.add(mediaEntity);
        mPhotoAdapter = new CommonSelectPhotoAdapter(R.layout.item_common_select_photo_small, mSelectPhotos, 4);
        mReplyImagesRv.setAdapter(mPhotoAdapter);
        //弹出输入框并显示键盘
        mReplyEdit.postDelayed(() -> showSoftInput(mReplyEdit), 200);
        // Tapping the cover area closes the sheet with the same fade used by the back key.
        mReplyCoverLayout.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        });
        // An empty listener makes the content area clickable, so it consumes its own taps.
        mContentLayout.setOnClickListener(v -> {
        });
        // 设置问题标题
        if (!StringUtils.isEmpty(questionHint)) {
            mReplyEdit.setHint(questionHint);
        }
        // 输入框触摸监听
        mReplyEdit.setOnTouchListener(((v, event) -> {
            // Only acts while the emoji panel is open; returning false lets the EditText still
            // handle the touch for focus and cursor placement.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mReplyEmojiLayout.isShown()) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    showSoftInput(mReplyEdit);//显示软件盘
                    setEmojiLayoutVisible(false);
                    unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                }
            }
            return false;
        }));
        // 输入框删除表情
        mReplyEmojiDelete.setOnClickListener((v) -> {
            // Nothing to delete in an empty field, so no key event is sent.
            if (StringUtils.isEmpty(mReplyEdit.getText().toString())) return;
            // A single ACTION_DOWN of KEYCODE_DEL makes the EditText behave as if backspace were
            // pressed at the cursor, so removal follows its own rules.
            KeyEvent keyEventDown = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            mReplyEdit.dispatchKeyEvent(keyEventDown);
        });
        // 表情图标监听
        mReplyEmoji.setOnClickListener((v) -> {
            // Three cases: the panel is open, so it is swapped for the keyboard; a saved height
            // above 200 exists, so the keyboard is hidden and the panel takes its height;
            // otherwise the panel opens at once without locking the layout.
            if (mReplyEmojiLayout.isShown()) {//隐藏表情布局，显示软件盘
                lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                setEmojiLayoutVisible(false);
                showSoftInput(mReplyEdit);
                unlockContentHeightDelayed();//软件盘显示后，释放内容高度
            } else if (keyboardHeight > 200) {//显示表情布局
                if (isShowKeyboard) {//若软件盘显示，则隐藏软件盘
                    lockContentHeight();//隐藏软件盘时，锁定内容高度，防止跳闪。
                }
                KeyboardUtils.hideSoftInput(mReplyEdit);
                mReplyEmojiLayout.getLayoutParams().height = keyboardHeight;
                setEmojiLayoutVisible(true);
                unlockContentHeightDelayed();//隐藏软件盘后，释放内容高度。
            } else {//首次弹出表情，直接显示表情布局。
                // Example: on first use nothing is saved, so keyboardHeight is 0 and becomes 735,
                // and the panel opens 735 high; this fallback is kept in memory only, not written
                // to preferences.
                if (keyboardHeight == 0) {
                    keyboardHeight = 735;
                }
                mReplyEmojiLayout.getLayoutParams().height = keyboardHeight;
                setEmojiLayoutVisible(true);
            }
        });
        // 软件盘隐藏、显示高度的监听
        SoftKeyBoardUtils.setListener(this, new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Only a changed height is saved and applied; the panel is resized 200 ms later,
                // after the keyboard's own layout pass.
                if (height != keyboardHeight) {
                    SPUtils.getInstance().put(KEYBOARD_HEIGHT, height);
                    keyboardHeight = height;
                    if (mReplyEmojiLayout != null) {
                        mReplyEmojiLayout.postDelayed(() -> {
                            mReplyEmojiLayout.getLayoutParams().height = keyboardHeight;//动态更改表情布局的高度与软件盘高度一致
                            mReplyEmojiLayout.requestLayout();
                        }, 200);
                    }
                }
                // Kept current so the emoji click handler knows whether to lock the layout before
                // hiding the keyboard.
                isShowKeyboard = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isShowKeyboard = false;
            }
        });
        // 添加图片
        mReplyImage.setOnClickListener(v ->
                selectPhoto());
        // setFilters replaces the EditText's existing filters, so LenthFilter alone now caps the
        // text at 100 characters and drops lone spaces and newlines.
        mReplyEdit.setFilters(new InputFilter[]{new LenthFilter(100)});
        mReplyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The commit label is grey while the field is empty and turns to the active colour
                // once it has text.
                if (StringUtils.isEmpty(s.toString())) { //空 警告状态 && 效果展现
                    mReplyCommit.setTextColor(getResources().getColor(R.color.color_666666));
                } else {//满 正常状态 && 效果展现
                    mReplyCommit.setTextColor(getResources().getColor(R.color.color_09C6A7));
                }
            }
        });
        // 发布回答
        mReplyCommit.setOnClickListener(v -> {
            // Checks run in order on the untrimmed text: empty, digits only, then fewer than 5
            // characters. Only text that passes all three is trimmed and sent.
            if (StringUtils.isEmpty(mReplyEdit.getText().toString()))
                Toast.makeText(mContext, "请输入您的回答...", Toast.LENGTH_SHORT).show();
            else if (StringUtils.isNumberStr(mReplyEdit.getText().toString()))
                ToastUtils.showShort("不能输入纯数字");
            else if (mReplyEdit.getText().toString().length() < 5)
                ToastUtils.showShort("不能输入少于5个文字");
            else if (multimediaType == 3)
                postExamReply(mReplyEdit.getText().toString().trim());
            else if (MyUtils.isFastClick())
                postComment(mReplyEdit.getText().toString().trim());
        });
        initEmojiUI();
    }

    private void setEmojiLayoutVisible(boolean isVisible) {
        // While the panel is visible the button shows a keyboard icon, and otherwise an emoji
        // icon.
        mReplyEmoji.setImageResource(isVisible ? R.mipmap.icon_keyboard_black : R.mipmap.icon_emoji_black);
        mReplyEmojiLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void selectPhoto() {
        // Opens the image picker for at most 3 items; picked items come back through
        // onActivityResult with REQUEST_CODE.
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)// 主题
                .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                .maxPickNumber(3)// 最大选择数量
                .minPickNumber(0)// 最小选择数量
                .spanCount(4)// 每行显示个数
                .enablePreview(true)// 是否开启预览
                .enableCamera(true)// 是否开启拍照
                .enableAnimation(true)// 选择界面图片点击效果
                .enableCompress(true)// 是否开启压缩
                .compressPictureFilterSize(0)//多少kb以下的图片不压缩
                .compressVideoFilterSize(2018)//多少kb以下的视频不压缩
                .thumbnailHeight(160)// 选择界面图片高度
                .thumbnailWidth(160)// 选择界面图片宽度
                .enableClickSound(false)// 是否开启点击声音
                .videoFilterTime(0)//显示多少秒以内的视频or音频也可适用
                .mediaFilterSize(10000)//显示多少kb以内的图片or音频也可适用
                .start(QuestionAnswerReplyActivity.this, 1, REQUEST_CODE);

    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        // Fixes the cover layout at its current pixel height and removes its weight, so the layout
        // does not re-divide the space while the keyboard or panel changes. The cast needs a
        // LinearLayout parent, or it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mReplyCoverLayout.getLayoutParams();
        params.height = mReplyCoverLayout.getHeight();
        params.weight = 0.0F;
    }

    /**
     * 释放被锁定的内容高度
     */
    private void unlockContentHeightDelayed() {
        // After 100 ms the weight goes back to 1, so the cover can again take the space left over.
        mReplyEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) mReplyCoverLayout.getLayoutParams()).weight = 1.0F;
            }
        }, 100L);
    }


    /**
     * 显示软键盘
     *
     * @param v 输入框
     */
    private void showSoftInput(View v) {
        // Tries the given view first and falls back to the focused window; it only logs when
        // neither path is possible.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null && imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, 0);
        } else if (getCurrentFocus() != null && imm != null) {
            imm.showSoftInputFromInputMethod(getCurrentFocus().getWindowToken(), 0);
        } else {
            Log.e("showSoftInput", "showSoftInput is failure");
        }
    }

    /**
     * 初始化表情ui
     */
    private void initEmojiUI() {
        // All emoji go into a single GridView, so the ViewPager has exactly one page.
        List<GridView> girdlist = new ArrayList<>();
        girdlist.add(createEmojiGridView(ConstEmojiData.CHAT_EMOJI_LIST));
        mEmojiAdapter = new EmojiViewPagerAdapter(girdlist);
        mReplyEmojiViewPager.setAdapter(mEmojiAdapter);
    }

    /**
     * 创建表情集合
     *
     * @param gridList 集合数据
     * @return GridView
     */
    private GridView createEmojiGridView(List<ChatEmojiInfo> gridList) {

        GridView view = new GridView(this);

        view.setSelector(R.color.transparent); //取消gridView的点击selector
        // Eight emoji per row, with 16 dp side padding and 7 dp top padding.
        view.setNumColumns(8);
        view.setPadding(MyUtils.dp2px(mContext, 16), MyUtils.dp2px(mContext, 7), MyUtils.dp2px(mContext, 16), 0);
        view.setVerticalScrollBarEnabled(false);
        ChatEmojiGridAdapter gridAdapter = new ChatEmojiGridAdapter(this, gridList);
        view.setAdapter(gridAdapter);
        gridAdapter.setEmojiClickListener((position, emojiBean) -> {
            // The emoji name is inserted at the cursor, and the cursor then moves past it.
            int postion = mReplyEdit.getSelectionStart();

            String text = new StringBuilder(mReplyEdit.getText().toString()).insert(postion, emojiBean.getName()).toString();
            // Example: "hello" with the cursor at 5 and an emoji name 4 characters long gives
            // length 9, which is under 50, so the text is set and the cursor moves to 9. A result
            // of 50 or more is refused with a toast.
            if (text.length() >= 50) {
                Toast.makeText(mContext, "超过可输入最大字数", Toast.LENGTH_SHORT).show();
            } else {
                mReplyEdit.setText(MyUtils.getEmotionContent(QuestionAnswerReplyActivity.this, mReplyEdit, text));
                mReplyEdit.setSelection(postion + emojiBean.getName().length());
            }
        });
        return view;
    }

    /**
     * Caps the total length at mMax by trimming inserted text. Inserted text equal to a newline or
     * a single space is dropped entirely.
     */
    class LenthFilter implements InputFilter {
        private int mMax;

        public LenthFilter(int max) {
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals("\n") || source.equals(" ")) {
                return "";
            }
            // Room left after the replaced range is removed. Example: mMax 100, 98 characters
            // already present, "abcd" inserted with nothing replaced; keep is 2, which is below 4,
            // so "ab" is kept.
            int keep = mMax - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                keep += start;
                // Stops the cut from landing between the two halves of a surrogate pair. If that
                // would leave nothing, the whole insert is dropped.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }
    }

    /**
     * Runs on the main thread for String events; only "selectPhoto" is handled, and it hides the
     * keyboard before opening the picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String vo) {
        switch (vo) {
            case "selectPhoto":
                hideSoftKeyboard();//关闭键盘
                // Example: with only the placeholder in the list, maxPhoto is 4 - 1 = 3.
                maxPhoto = 4 - mSelectPhotos.size();
                selectPhoto();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that came back with RESULT_OK are handled; an empty result list
        // changes nothing.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    List<MediaEntity> photoList = Phoenix.result(data);
                    if (photoList.isEmpty()) break;
                    // The type is read from the first item only, and the whole batch is added only
                    // when that type code is 1.
                    int fileType = MimeType.getFileType(photoList.get(0).getMimeType());
                    if (fileType == 1) {
                        for (MediaEntity mediaEntity : photoList) {
                            // Each item is pushed to the front, which reverses pick order. Picking
                            // A then B gives B, A, placeholder.
                            mSelectPhotos.addFirst(mediaEntity);
                        }
                        mPhotoAdapter.notifyDataSetChanged();
                    }


                    break;
            }
        }
    }

    /**
     * 按返回键关闭回复框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes with a fade, and super.onKeyDown still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    ///////////////////////////真题提交评论请求/////////////////////////////////////////

    private int maxPhoto = 3;

    /**
     * 真题提交评论请求
     *
     * @param content
     */
    private void postExamReply(String content) {
        // Concatenating with "" turns the cached account id into the string sent as userId.
        String userId = "" + ACacheUtil.getInstance().getAccount().getId();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("title", content);
        map.put("coverUrl", "");
        map.put("isCmp", "0");
        map.put("rewardCredit", "0");
        map.put("userId", userId);
        map.put("isAnon", "0");
        map.put("platform", "1");
        map.put("questionId", questionId);
        // The map is encrypted before sending. The request runs on the io scheduler and callbacks
        // arrive on the main thread, so the toasts and finish run on the UI thread.
        HttpManager.getCkApi().postProbremData(CommonEncryptionUtils.getEncryptionMap(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CkResponseData<TaskCompleteInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CkResponseData<TaskCompleteInfo> response) {
                        // Only the success status closes the screen; any other status shows the
                        // server message and leaves the sheet open for another try.
                        if (response.getStatus() == CkRxSchedulerHepler.SUCCESS) {
                            showToast("发布成功");
                            EventBus.getDefault().post(new SearchQuestionAnswerEvent(true));
                            finish();

                        } else {
                            showToast(response.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "发布失败,请重试...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private boolean isShow = false;

    /**
     * 活动提交评论请求
     *
     * @param content
     */
    private void postComment(String content) {

        // The target id goes as multimediaId, and parentId is empty unless the caller passed a
        // comment to reply to.
        Map<String, Object> map = new HashMap<>();
        map.put("multimediaId", questionId);//问题id
        map.put("multimediaType", String.valueOf(multimediaType));
        map.put("parentId", parentId);//回复评论id
        map.put("content", content);
        map.put("userType", "1");
        map.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        // handleStringResult returns the raw body as a string, which onSuccess parses as JSON
        // itself.
        HttpManager.getCkApi().postExamAddComment(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleStringResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetError) {
                        showToast(errorMsg);

                    }

                    @Override
                    protected void onSuccess(String response) {

                        try {
                            JSONObject object = new JSONObject(response);
                            // If "status" or "msg" is missing, a JSONException is thrown; it is
                            // printed and no toast is shown.
                            if (object.getInt("status") == 200) {
                                showToast("发布成功");
                                EventBus.getDefault().post(new SearchQuestionAnswerEvent(true));
                                if (!isShow)
                                    finish();

                                overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    private Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Drops any pending callbacks or messages on this handler before the activity is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Replaces every filter on the given EditText with one that drops an inserted single space;
     * all other input passes unchanged.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        try {
            InputFilter inputFilter = new InputFilter() {

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (source.equals(" "))
                        return "";
                    return null;
                }
            };

            editText.setFilters(new InputFilter[]{inputFilter});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
