/*
 * Lets the user write a question, attach up to three pictures and optionally offer a coin reward,
 * then posts it. initData wires the buttons and two grids, and picked images arrive in
 * onActivityResult ahead of a placeholder entry in mSelectPhotos. On submit the text is checked,
 * any images are uploaded first with their returned links joined by commas, and commitQuestion
 * then sends the text, links, reward and user id. The reward panel is toggled by setOfferViewHide,
 * which fetches the user's balance through getUserXBMoney when none is cached, and that balance is
 * handed to the reward grid's adapter.
 */
package com.solladex.lorvivo.ui.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.event.SearchQuestionAnswerEvent;
import com.solladex.lorvivo.entity.home.XBMoneyData;
import com.solladex.lorvivo.entity.home.xb.TaskCompleteInfo;
import com.solladex.lorvivo.entity.search.MultipartImageFileBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.adapter.personal.CommonSelectPhotoAdapter;
import com.solladex.lorvivo.ui.adapter.search.AllAskQuestionAdapter;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.ui.dialog.TaskCompletePop;
import com.solladex.lorvivo.util.PermissionUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.okhttp.OkHttp3Util;
import com.solladex.lorvivo.widget.textview.DrawableCenterTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.lxj.xpopup.XPopup;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkResponseData;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.AppManager;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class AllAskQuestionActivity extends BaseActivity {

    @BindView(R.id.ask_question_title)
    TextView mTopTitleTv;
    @BindView(R.id.ask_question_back)
    TextView mTopBackTv;
    @BindView(R.id.ask_question_commit)
    TextView mTopCommitTv;

    @BindView(R.id.ask_question_input)
    EditText mInputEdit;

    @BindView(R.id.ask_question_bottom_offer)
    DrawableCenterTextView mBottomOfferTv;
    @BindView(R.id.ask_question_bottom_photo)
    DrawableCenterTextView mBottomPhotoTv;

    @BindView(R.id.ask_question_photo_rv)
    RecyclerView mPickPhotoRv;

    @BindView(R.id.ask_question_offer_layout)
    LinearLayout mOfferLayout;
    @BindView(R.id.ask_question_offer_count)
    TextView mOfferCount;
    @BindView(R.id.ask_question_offer_error)
    TextView mOfferErrorTv;
    @BindView(R.id.ask_question_offer_rv)
    RecyclerView mOfferRv;

    /**
     * Starts with one entry whose local path is empty and collects the picked images. Its size
     * therefore exceeds the real picks by one, which the 4-minus-size and greater-than-one checks
     * rely on.
     */
    private LinkedList<MediaEntity> mSelectPhotos;
    private CommonSelectPhotoAdapter mPhotoAdapter;

    /**
     * Recomputed as 4 minus the list size before each picker launch. For example, one real pick
     * plus the placeholder gives 4 - 2 = 2 more.
     */
    private int maxPhoto = 3;//图片最大选取张数
    /**
     * Reset at the start of each upload and compared with the number of file paths to know when
     * every reply has arrived.
     */
    private int uploadCount = 0;//已上传图片数量
    /**
     * Ties the picker launch in selectPhoto to the result handled in onActivityResult.
     */
    private int REQUEST_CODE = 0X101;
    private SpotsDialog mSpotsDialog;
    private boolean isOpenOfferView = false;
    private AllAskQuestionAdapter mXbAdapter;
    private int userXbCount = 0;//用户所剩学币数量
    /**
     * Reward amounts run from 50 to 400 in steps of 50, so with four columns they fill two rows.
     */
    private int []xbDataInfos = new int[]{50,100,150,200,250,300,350,400};
    /**
     * Null until getUserXBMoney succeeds. setOfferViewHide queries again while this is null or its
     * balance is zero.
     */
    private XBMoneyData xbBeanInfo;


    @Override
    protected int getResViewId() {
        return R.layout.activity_ask_question;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();

        mTopBackTv.setOnClickListener(v -> {
            hideSoftKeyboard();
            finish();
        });
        //选择图片
        mBottomPhotoTv.setOnClickListener(v -> {
            // mSelectPhotos is created further down in initData, which works because this only
            // runs on a click. With three real picks the size is 4, so maxPhoto becomes 0 and the
            // picker is not opened.
            maxPhoto = 4 - mSelectPhotos.size();
            if(maxPhoto == 0){
                showToast("您已选择3张图片");
                return;
            }
            getPhotoPermission();
            // setOfferViewHide toggles, so calling it only when the panel is open makes opening
            // the picker close the panel.
            if(isOpenOfferView){
                setOfferViewHide();
            }
        });
        //问答悬赏
        mBottomOfferTv.setOnClickListener(v -> {
            setOfferViewHide();
        });
        //提交问题
        mTopCommitTv.setOnClickListener(v->{
            // Checks run in order: empty text, digits only, then fewer than 5 characters. The
            // first failure shows its message and stops the submit, so a 4-character text that
            // passed the earlier checks stops at the length check.
            if(StringUtils.isEmpty(mInputEdit.getText().toString())){
                Toast.makeText(mContext,"请先输入您的问答详情...",Toast.LENGTH_SHORT).show();
                return;
            }
            if(StringUtils.isNumberStr(mInputEdit.getText().toString())){
                ToastUtils.showShort("不能输入纯数字");
                return;
            }
            if(mInputEdit.getText().toString().length()<5){
                ToastUtils.showShort("不能输入少于5个文字");
                return;
            }
            // A size above 1 means at least one real image besides the placeholder, so images are
            // uploaded first. Otherwise the question is posted with an empty link string.
            if(mSelectPhotos.size() > 1){
                uploadImageFile();
            }else{
                commitQuestion("");
            }
        });
        // Tapping the error text repeats the balance lookup after a failure.
        mOfferErrorTv.setOnClickListener(v->{
            getUserXBMoney();
        } );

        mOfferRv.setLayoutManager(new GridLayoutManager(mContext,4));
        // The adapter starts with userXbCount, which is 0 until a balance has been fetched.
        mXbAdapter = new AllAskQuestionAdapter(this,xbDataInfos,userXbCount);
        mOfferRv.setAdapter(mXbAdapter);

        mPickPhotoRv.setLayoutManager(new GridLayoutManager(mContext,3));
        mSelectPhotos = new LinkedList<>();
        // The seed entry has an empty local path and is passed to the adapter together with a
        // limit of 3.
        MediaEntity mediaEntity = new MediaEntity();
        mediaEntity.setLocalPath("");
        mSelectPhotos.add(mediaEntity);
        mPhotoAdapter = new CommonSelectPhotoAdapter(R.layout.item_common_select_photo,mSelectPhotos,3);
        mPhotoAdapter.setDeleteButtonDrawable(R.mipmap.icon_select_photo_gray_delete);
        mPickPhotoRv.setAdapter(mPhotoAdapter);
    }

    /**
     * Flips isOpenOfferView and shows or hides the panel to match. On opening, a cached positive
     * balance shows the amount and grid at once. Otherwise a querying message appears and
     * getUserXBMoney runs, and its callbacks later replace the message with the grid or an error.
     * Closing hides all three views.
     */
    private void setOfferViewHide() {
        isOpenOfferView =! isOpenOfferView;
        if(isOpenOfferView){
            if(xbBeanInfo!=null&&xbBeanInfo.getXkwMoney()>0){
                mOfferErrorTv.setVisibility(View.GONE);
                mOfferLayout.setVisibility(View.VISIBLE);
                mOfferRv.setVisibility(View.VISIBLE);
            }else{
                mOfferErrorTv.setText("用户学币查询中...");
                mOfferErrorTv.setVisibility(View.VISIBLE);
                mOfferLayout.setVisibility(View.GONE);
                mOfferRv.setVisibility(View.GONE);
                getUserXBMoney();
            }
        }else{
            mOfferErrorTv.setVisibility(View.GONE);
            mOfferLayout.setVisibility(View.GONE);
            mOfferRv.setVisibility(View.GONE);
        }
    }

    /**
     * 上传选择图片列表，生成图片wwb路径
     */
    private void uploadImageFile() {
        mSpotsDialog = new SpotsDialog(this, "正在上传图片");
        mSpotsDialog.show();
        Observable<MultipartImageFileBean> observable;
        List<String> filePaths = new ArrayList<>();
        for (MediaEntity mediaEntity : mSelectPhotos) {
            // Entries whose compressed path is empty are skipped, so only compressed files are
            // uploaded.
            if (!StringUtils.isEmpty(mediaEntity.getCompressPath())) {
                filePaths.add(mediaEntity.getCompressPath());
            }
        }
        final StringBuilder urls = new StringBuilder();
        uploadCount = 0;
        // Every file is sent from inside subscribe and each reply comes back through its own
        // callback, so the joined links follow the order the replies arrive in.
        observable = Observable.create(new ObservableOnSubscribe<MultipartImageFileBean>() {
            @Override
            public void subscribe(ObservableEmitter<MultipartImageFileBean> emitter) throws Exception {
                // The serialized emitter keeps onNext calls from separate callbacks from
                // overlapping, since an emitter must not be driven from several threads at once.
                final ObservableEmitter<MultipartImageFileBean> serialEmitter = emitter.serialize();
                for (String path : filePaths) {
                    OkHttp3Util.uploadFile("https://upload.example/app/file/uploadPhoto", "myFile", new File(path), "image/png", new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // tryOnError drops a failure that comes after the stream has already
                            // ended, instead of routing it as an undeliverable error.
                            serialEmitter.tryOnError(e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {

                            try {
                                String str = response.body().string();
                                Gson gson = new Gson();
                                CkResponseData<MultipartImageFileBean> resposeData = gson.fromJson(str, new TypeToken<CkResponseData<MultipartImageFileBean>>() {
                                }.getType());
                                // A reply that parses to null emits nothing, so it is not counted
                                // in uploadCount.
                                if (resposeData != null) {
                                    serialEmitter.onNext(resposeData.getData());
                                }
                            } catch (Exception e) {
                                serialEmitter.tryOnError(e);
                            }
                        }
                    });
                }

            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer<MultipartImageFileBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MultipartImageFileBean result) {
                // The source never signals completion, so onNext calls onComplete itself once the
                // count reaches the number of paths. With two paths, the first reply appends its
                // link and a comma and the second appends only its link, giving "a,b".
                uploadCount++;
                //多张图片生成wwb路径用‘，’分隔
                if (uploadCount < filePaths.size()) {
                    urls.append(result.getPicLinkUrl()).append(",");
                } else {
                    urls.append(result.getPicLinkUrl());
                }
                if (uploadCount >= filePaths.size()) {
                    onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A single failed upload closes the dialog and the question is not posted.
                mSpotsDialog.dismiss();
                Toast.makeText(mContext, "图片上传失败,请重试...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // Keeps the same dialog open under a new title, and commitQuestion dismisses it
                // when the post finishes.
                mSpotsDialog.setTitlestr("上传成功,正在发布...");
                commitQuestion(urls.toString());
            }
        });
    }

    /**
     * 提交问题到服务器
     * @param urls 已上传的图片生成的wwb路径
     */
    private void commitQuestion(String urls) {
        // isCmp is "0" when the grid has no reward checked and "1" otherwise, and rewardCredit
        // carries the amount as text. A cached user id of 0 is sent as an empty string. The map
        // goes through getEncryptionMap before posting.
        Map<String, Object> map = new HashMap<>();
        map.put("title", mInputEdit.getText().toString().trim());       //问题title
        map.put("coverUrl", urls);                                      //问题图片问URL地址
        map.put("isCmp", mXbAdapter.getUserCheckMoney() == 0?"0":"1");    //是否悬赏
        map.put("rewardCredit", mXbAdapter.getUserCheckMoney()+"");                           //悬赏学币数量
        map.put("userId", ACacheUtil.getInstance().getUserId() == 0 ?
                "": String.valueOf(ACacheUtil.getInstance().getUserId()));                //用户ID
        map.put("isAnon", "");
        map.put("questionId", "");

        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .postProbremData(CommonEncryptionUtils.getEncryptionMap(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CkResponseData<TaskCompleteInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(CkResponseData<TaskCompleteInfo> response) {
                        // Only status 200 counts as success. Any other status dismisses the dialog
                        // and shows the server's message.
                        if (response.getStatus()==200) {
                            if (response.getData() != null) {
                                showTaskSucPop(response.getData());
                            }
                            // The dialog stays null when no upload has run in this activity, hence
                            // the null checks before dismissing.
                            if(mSpotsDialog!=null){
                                mSpotsDialog.dismiss();
                            }
                            showToast("发布成功");
                            EventBus.getDefault().post(new SearchQuestionAnswerEvent(true));
                            // If the reward popup was shown, isShow is true and the screen stays
                            // open under it. Otherwise the screen closes.
                            if (!isShow) {
                                finish();
                            }
                            overridePendingTransition(R.anim.fade_ins, R.anim.fade_out);
                        }else{
                            if(mSpotsDialog!=null){
                                mSpotsDialog.dismiss();
                            }
                            showToast(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(mSpotsDialog!=null){
                            mSpotsDialog.dismiss();
                        }
                        Toast.makeText(mContext, "发布问答失败,请重试...", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * 悬赏发布成功弹窗
     *
     * @param response
     */
    private void showTaskSucPop(TaskCompleteInfo response) {
        // Only a task state of 1 posts the refresh event and opens the popup. The popup is skipped
        // when AppManager reports no current activity or one that is finishing. Showing it sets
        // isShow, so commitQuestion does not finish the screen.
        if (response != null) {
            if (response.getUserTaskState() == 1) {
                EventBus.getDefault().post(new MessageEvent("xbRefresh", null));
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity != null && !activity.isFinishing()) {
                    XPopup.Builder builder = new XPopup.Builder(this)
                            .hasShadowBg(false);
                    TaskCompletePop completePop = new TaskCompletePop(this
                            , response.getName(),
                            String.valueOf(response.getCredit()));
                    builder.asCustom(completePop).show();
                    isShow = true;
                }
            }
        }
    }
    //获取用户学币剩余数量
    private void getUserXBMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", ACacheUtil.getInstance().getUserId() == 0 ?
                "" :
                String.valueOf(ACacheUtil.getInstance().getUserId()));

         HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getXBMoneyData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<XBMoneyData>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        mOfferErrorTv.setText("学币查询失败,请点击重试...");
                        mOfferLayout.setVisibility(View.GONE);
                        mOfferRv.setVisibility(View.GONE);
                        mOfferErrorTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onSuccess(XBMoneyData xbMoneyData) {
                        // Caches the balance, shows it, passes it to the adapter through
                        // setUserMaxMoney and reveals the grid. The cached balance also decides
                        // whether a later opening of the panel needs a new query.
                        if(xbMoneyData!=null){
                            xbBeanInfo = xbMoneyData;
                            userXbCount = xbMoneyData.getXkwMoney();
                            mOfferCount.setText(xbBeanInfo.getXkwMoney()+"");
                            mXbAdapter.setUserMaxMoney(xbBeanInfo.getXkwMoney());
                            mOfferLayout.setVisibility(View.VISIBLE);
                            mOfferRv.setVisibility(View.VISIBLE);
                            mOfferErrorTv.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void getPhotoPermission() {
        // Asks for both storage permissions with an explanation. A grant leads to selectPhoto, and
        // a refusal shows a toast saying where to enable them.
        PermissionUtils.requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "成人高考成考想获取您的存储权限，为您提供打开相册的功能", new PermissionUtils.OnPermissionCallBack() {
            @Override
            public void onRequestSucc() {
                //请求权限成功后执行的操作
                selectPhoto();
            }

            @Override
            public void onRequestFail() {
                showToast("您拒绝了存储权限，我们将无法为您提供打开相册的功能,您可以在应用设置-应用权限中打开存储权限！");
            }
        });
    }

    private void selectPhoto() {
        // Opens the image picker for at most maxPhoto images, so the caller must set that value
        // first. The camera is off and compression is on, and the result returns to
        // onActivityResult under REQUEST_CODE.
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)// 主题
                .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                .maxPickNumber(maxPhoto)// 最大选择数量
                .minPickNumber(0)// 最小选择数量
                .spanCount(4)// 每行显示个数
                .enablePreview(true)// 是否开启预览
                .enableCamera(false)// 是否开启拍照
                .enableAnimation(true)// 选择界面图片点击效果
                .enableCompress(true)// 是否开启压缩
                .compressPictureFilterSize(0)//多少kb以下的图片不压缩
                .compressVideoFilterSize(2018)//多少kb以下的视频不压缩
                .thumbnailHeight(160)// 选择界面图片高度
                .thumbnailWidth(160)// 选择界面图片宽度
                .enableClickSound(false)// 是否开启点击声音
                .videoFilterTime(0)//显示多少秒以内的视频
                .mediaFilterSize(10000)//显示多少kb以内的图片或视频
                .start(this, 1, REQUEST_CODE);
    }

    //EventBus发布的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // A "selectPhoto" string event hides the keyboard, recomputes the free slots and asks for
        // permission. It leaves the reward panel as it is.
        switch (msg) {
            case "selectPhoto":
                hideSoftKeyboard();
                maxPhoto = 4 - mSelectPhotos.size();
                getPhotoPermission();
                break;
        }
    }

    //获取选择的图片列表回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // 图片、视频、音频选择结果回调
            List<MediaEntity> selectList = Phoenix.result(data);
            // Results are used only when the list is non-empty and the first entry's file type
            // equals 1.
            if (!selectList.isEmpty() && MimeType.getFileType(selectList.get(0).getMimeType()) == 1) {
                // 图片选择结果回调
                for (MediaEntity entity : selectList) {
                    // addFirst puts each pick before the existing entries, so the placeholder
                    // stays last and a batch is reversed. For example, picks A then B end up as B,
                    // A, placeholder.
                    mSelectPhotos.addFirst(entity);
                }
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    private Handler handler = null;
    @Override
    protected void onStop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onStop();
    }

    /**
     * Set once the reward popup is shown, after which commitQuestion leaves the screen open.
     */
    private boolean isShow = false;
}
