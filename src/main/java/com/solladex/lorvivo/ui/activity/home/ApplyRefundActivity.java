/*
 * Collects a refund request for a purchased book, whose order id, image path, price and name
 * arrive as intent extras. The user picks a reason in a popup, types up to 200 characters and
 * picks up to three images. The images appear in a three-column grid that ends with an add tile
 * while fewer than three are chosen. Submitting first uploads the images as one multipart map and
 * joins the returned links with commas. It then posts the refund with the account, order id,
 * reason number, text and links, and on status 200 opens the refund status screen. The picked
 * media list and the grid items share positions, so selection, preview and delete must keep them
 * aligned.
 */
package com.solladex.lorvivo.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.RxBaseActivity;
import com.solladex.lorvivo.entity.course.MyLocalMediaBean;
import com.solladex.lorvivo.entity.course.PostRefundInfoBean;
import com.solladex.lorvivo.entity.course.UploadPicturesRsBean;
import com.solladex.lorvivo.http.BookShopStoreService;
import com.solladex.lorvivo.http.RetrofitFactory;
import com.solladex.lorvivo.http.RetrofitHelper;
import com.solladex.lorvivo.ui.adapter.home.PostRefundAdapter;
import com.solladex.lorvivo.ui.dialog.DisLikePop;
import com.solladex.lorvivo.util.GlideEngine;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.widget.group.ShadowLayout;
import com.solladex.lorvivo.widget.imgview.NiceImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.taltevan.util.image.GlideUtils;
import com.ruffian.library.RTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends RxBaseActivity {
    @BindView(R.id.tv_apply_refund)
    TextView mTvApplyRefund;
    @BindView(R.id.sl_refund_book)
    ShadowLayout mSlRefundBook;
    @BindView(R.id.tv_refund_question)
    TextView mTvRefundQuestion;
    @BindView(R.id.rl_reson)
    RelativeLayout mRlReson;
    @BindView(R.id.tv_text_num)
    TextView mTvTextNum;
    @BindView(R.id.et_instruction)
    EditText mEtInstruction;
    @BindView(R.id.tv_add_info)
    TextView mTvAddInfo;
    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;
    @BindView(R.id.rtv_post_refund)
    RTextView mRtvPostRefund;
    private PostRefundAdapter mPostRefundAdapter;
    private String mainUrl;
    private String orderId;
    private String bookMoney;
    private String bookName;


    /**
     * The preview theme is a non-zero style id, so the fallback in openPreview always picks this
     * same style.
     */
    public static final int PREVIEW_THEME_ID = R.style.picture_default_style;

    private RequestOptions requestOptions;
    /**
     * Filled with one "width*height" entry per uploaded media in uploadPicture.
     */
    private List<String> sizeList = new ArrayList<>();
    private String question;
    /**
     * Backing items for the grid: type 1 wraps a picked media, type 2 is the add tile.
     */
    private List<MyLocalMediaBean> myLocalMedias = new ArrayList<>();
    @BindView(R.id.v_refund_line)
    View vRefundLine;
    @BindView(R.id.tv_refund_info)
    TextView mTvRefundInfo;
    @BindView(R.id.sl_refund_info)
    ShadowLayout mSlRefundInfo;
    @BindView(R.id.sl_add_refund)
    ShadowLayout mSlAddRefund;
    @BindView(R.id.pay_confirm_detail_icon)
    NiceImageView mPayConfirmDetailIcon;
    @BindView(R.id.pay_confirm_detail_title)
    TextView mPayConfirmDetailTitle;
    @BindView(R.id.pay_confirm_detail_hint)
    TextView mPayConfirmDetailHint;
    @BindView(R.id.pay_confirm_detail_price)
    TextView mPayConfirmDetailPrice;
    @BindView(R.id.pay_confirm_detail_layout)
    RelativeLayout mPayConfirmDetailLayout;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_reason_money)
    TextView mTvReasonMoney;
    @BindView(R.id.tv_money_tip)
    TextView mTvMoneyTip;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    /**
     * Media picked in the selector; its indices match the image tiles, which always come before
     * the add tile.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();
    private boolean isAndroidQ;

    /**
     * Created lazily; the first call, from initData, also sets the RecyclerView to a vertical
     * three-column grid with nested scrolling off.
     */
    private PostRefundAdapter getAdapter() {
        if (mPostRefundAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            mRvPic.setLayoutManager(layoutManager);
            mRvPic.setNestedScrollingEnabled(false);

            mPostRefundAdapter = new PostRefundAdapter(null);
            mPostRefundAdapter.bindToRecyclerView(mRvPic);
            mPostRefundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the add tile opens the album; an image tile's position is also its
                    // index in localMedias, because the add tile is always last.
                    if (mPostRefundAdapter.getData().get(position).getItemType() == 2) {
                        //添加
                        openPhotoAlbum();
                    } else {
                        //预览
                        openPreview(position);
                    }
                }
            });
            mPostRefundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // With three images there is no add tile, so one is appended after the
                    // removal; with fewer, the existing add tile stays. For example, deleting from
                    // [a, b, c] leaves [b, c, add], or [a, c, add], and so on.
                    if (localMedias.size() == 3) {
                        mPostRefundAdapter.remove(position);
                        // Removal by int index keeps localMedias in step with the adapter
                        // positions.
                        localMedias.remove(position);
                        mPostRefundAdapter.addData(new MyLocalMediaBean(2, null));
                    } else {
                        mPostRefundAdapter.remove(position);
                        localMedias.remove(position);
                    }


                }
            });
        }
        return mPostRefundAdapter;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the album request started in openPhotoAlbum is handled.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            localMedias = PictureSelector.obtainMultipleResult(data);
            myLocalMedias.clear();
            // An empty selection leaves the grid items cleared and returns early.
            if (localMedias.isEmpty()) {
                return;
            }
            LocalMedia localMedia = localMedias.get(0);
            // The first media's type decides how the whole selection is shown.
            int type = getType(localMedia);
            switch (type) {
                case PictureConfig.TYPE_VIDEO:
                    //上传里面有视频
                    mRvPic.setVisibility(View.GONE);
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        // 裁剪过
                        localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        localMedia.getCompressPath();
                    } else {
                        localMedia.getPath();
                    }
                    break;
                default:
                    mRvPic.setVisibility(View.VISIBLE);
                    for (LocalMedia media : localMedias) {
                        myLocalMedias.add(new MyLocalMediaBean(1, media));
                    }
                    // The add tile is appended only below the three-image limit, e.g. two images
                    // give [image, image, add] and three give no add tile.
                    if (localMedias.size() < 3) {
                        myLocalMedias.add(new MyLocalMediaBean(2, null));
                    }
                    getAdapter().setNewData(myLocalMedias);
                    break;
            }
        }
    }


    /**
     * Maps the media's MIME type string to a PictureConfig type constant.
     */
    private int getType(LocalMedia localMedia) {
        return PictureMimeType.getMimeType(localMedia.getMimeType());
    }


    /**
     * Video and audio open external players on the file path; anything else opens the image
     * preview from this index over the whole selection.
     */
    private void openPreview(int position) {
        LocalMedia media = localMedias.get(position);
        int mimeType = PictureMimeType.getMimeType(media.getMimeType());
        switch (mimeType) {
            case PictureConfig.TYPE_VIDEO:
                PictureSelector.create(this)
                        .externalPictureVideo(media.getPath());
                break;
            case PictureConfig.TYPE_AUDIO:
                PictureSelector.create(this).externalPictureAudio(media.getPath());
                break;
            default:

                PictureSelector.create(this)
                        .themeStyle(PREVIEW_THEME_ID != 0 ? PREVIEW_THEME_ID : R.style.picture_default_style)  // 主题样式设置
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .isCamera(false)
                        .openExternalPreview(position, localMedias);
                break;
        }


    }

    /**
     * Images only, at most three, compressed at quality 50, with no camera entry; the current
     * selection is preselected, and the result comes back to onActivityResult under
     * CHOOSE_REQUEST.
     */
    private void openPhotoAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)
                .maxSelectNum(3)
                .compress(true)
                .compressQuality(50)
                .isCamera(false)
                .queryMaxFileSize(15)
                .recordVideoSecond(15)
                .selectionMedia(localMedias)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // initData must run first: it creates the grid adapter and reads the extras that initView
        // displays.
        initData();
        initView();
    }

    private void initData() {
        // Records whether the device runs Android Q.
        isAndroidQ = SdkVersionUtils.isQ();
        requestOptions = new RequestOptions().centerCrop().placeholder(R.color.black).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The grid starts with just the add tile.
        myLocalMedias.add(new MyLocalMediaBean(2, null));
        getAdapter().setNewData(myLocalMedias);
        // Missing extras leave these null, and the "" + concatenations later turn a null into the
        // text "null".
        orderId = getIntent().getStringExtra("orderId");
        mainUrl = getIntent().getStringExtra("mainUrl");
        bookMoney = getIntent().getStringExtra("bookMoney");
        bookName = getIntent().getStringExtra("bookName");

    }

    private void initView() {
        // The book image is loaded from a fixed base address joined with the mainUrl extra.
        GlideUtils.loadImage(mContext, "https://static.example/" + mainUrl, mPayConfirmDetailIcon);
        mPayConfirmDetailTitle.setText("" + bookName);
        mPayConfirmDetailPrice.setText("¥" + bookMoney);
        mTvMoney.setText("" + bookMoney);
        // Shows the book price as the fixed refund ceiling, with zero shipping.
        mTvMoneyTip.setText("不可修改，最多¥" + bookMoney + "元，含发货邮费¥0.00");
        mEtInstruction.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;


            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = mEtInstruction.getSelectionStart();
                editEnd = mEtInstruction.getSelectionEnd();
                // The counter reads the text stored in onTextChanged, e.g. 37 characters shows
                // "37/200".
                mTvTextNum.setText(temp.length() + "/200");
                // 超出200字时删掉最后输入的字符
                if (temp.length() > 200) {
                    Toast.makeText(ApplyRefundActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    // Removes the character just before the cursor, or before the selection, then
                    // writes the text back and restores the cursor.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mEtInstruction.setText(s);
                    mEtInstruction.setSelection(tempSelection);
                    mTvTextNum.setText("200/200");
                }
            }
        });

    }

    private void postWithPicRefundInfo() {
        // Only the first media's type decides the route; image and any non-video type go through
        // uploadPicture.
        int type = getType(localMedias.get(0));
        switch (type) {
            case PictureConfig.TYPE_IMAGE:
                //上传图片
                uploadPicture();
                break;
            case PictureConfig.TYPE_VIDEO:
                //上传


                break;
            default:
                // 其他文件类型
                uploadPicture();
                break;
        }

    }

    private void uploadPicture() {
        Map<String, RequestBody> bodyMap = new HashMap<>();
        sizeList.clear();
        for (LocalMedia media : localMedias) {
            // Records the media size as "width*height", e.g. 1080 by 1920 gives "1080*1920".
            StringBuffer stringBuffer = new StringBuffer().append(media.getWidth()).append("*").append(media.getHeight());
            sizeList.add(stringBuffer.toString());
            String size;
            if (media.isCompressed()) {
                // The compressed file is uploaded when one exists; otherwise the original path is
                // used.
                size = media.getCompressPath();
            } else {
                size = media.getPath();
            }


            File file = new File(size);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-searchText"), file);
            // Each key carries a filename after the part name myFile, so the file name becomes
            // part of the key; two files with the same name share one key, and only the later file
            // is kept.
            bodyMap.put("myFile\";filename=\"" + file.getName(), fileBody);
        }
        // The progress bar stays up until postRefundInfo gets a reply or the upload fails.
        showProgressBar("图片上传中");
        // The upload runs on an IO thread, results arrive on the main thread, and the subscription
        // is bound to this activity's lifecycle.
        RetrofitHelper.getUploadService().uploadPictures(bodyMap)
                .compose(this.<UploadPicturesRsBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    try {
                        String displayUrl = "";

                        // Several links each get the base address and a trailing comma, and the
                        // last comma is then cut, e.g. links a and b give "base/a,base/b". A
                        // single link is used as it is with the base address.
                        if (bean.getV().size() > 1) {
                            for (int i = 0; i < bean.getV().size(); i++) {
                                String s = "https://upload.example/" + bean.getV().get(i).getLinkimageUrl();
                                displayUrl += s + ",";
                            }
                            displayUrl = displayUrl.substring(0, displayUrl.length() - 1);
                        } else {
                            displayUrl = "https://upload.example/" + bean.getV().get(0).getLinkimageUrl();
                        }
                        Log.d("TAG", "uploadPicture: " + displayUrl);
                        postRefundInfo(displayUrl);
                    } catch (Exception e) {
                        // Errors while building the link string are only printed, so
                        // postRefundInfo is not reached and the progress bar stays shown.
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // A failed upload hides the progress bar and asks the user to retry; no refund
                    // is posted.
                    hideProgressBar();
                    ToastUtils.showShort("上传图片失败，请重试");
                });

    }

    private void postRefundInfo(String s) {
        String text = mEtInstruction.getText().toString();
        // The reason index is read from preferences with 0 as the default and sent one-based, so
        // index 0 is sent as "1".
        int position = SPUtils.getInstance().getInt("dislikePosition", 0);
        StringUtils.isEmpty(text);
        String account = ACacheUtil.getInstance().getAccount().getAccount();
        // Each submission builds its own Retrofit instance on the shared client, with Gson
        // converting the response.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/crgk/")
                .client(RetrofitFactory.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        BookShopStoreService bookShopStoreService = retrofit.create(BookShopStoreService.class);
        bookShopStoreService.getPostRefundInfo(account, orderId, (position+1) + "", text, s)
                .enqueue(new Callback<PostRefundInfoBean>() {
                    @Override
                    public void onResponse(Call<PostRefundInfoBean> call, Response<PostRefundInfoBean> response) {
                        hideProgressBar();
                        PostRefundInfoBean body = response.body();
                        // A missing body or any status other than 200 counts as failure; the toast
                        // adds the HTTP code when there is no body, otherwise the status.
                        if (body == null || body.getStatus() != 200) {
                            ToastUtils.showShort("处理失败，请稍后重试" + (body == null ? response.code() : body.getStatus()));
                        } else {
                            // On success the status screen opens with refund type "5" and the same
                            // order details, and this screen closes.
                            mContext.startActivity(new Intent(mContext, RevokeRefundActivity.class).putExtra("refundType", "5").putExtra("mainUrl", ""+mainUrl).putExtra("bookMoney", ""+bookMoney).putExtra("bookName", ""+bookName).putExtra("orderId", ""+orderId));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<PostRefundInfoBean> call, Throwable t) {
                        // Network errors hide the progress bar and show the error message.
                        hideProgressBar();
                        ToastUtils.showShort("申请失败，请稍后处理" + t.getMessage());

                    }
                });

    }

    @OnClick({R.id.iv_custom_tool_bar_back, R.id.rl_reson, R.id.rtv_post_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_custom_tool_bar_back:
                finish();
                break;
            case R.id.rl_reson:
                // The chosen reason text is only displayed here; the value submitted comes from
                // the stored reason index.
                new XPopup.Builder(mContext)
                        .asCustom(new DisLikePop(mContext, new DisLikePop.OnSelectQuestionOnclick() {
                            @Override
                            public void setquestionSelectData(String questionSelectData) {

                                mTvRefundQuestion.setText(questionSelectData);
                            }
                        }))

                        .show();
                break;
            case R.id.rtv_post_refund:

                // A refund cannot be sent without at least one picked media, which serves as the
                // payment screenshot.
                if (localMedias.isEmpty()) {
                    ToastUtils.showShort("请提供支付截图");
                    return;
                }
                postWithPicRefundInfo();
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored reason index is cleared on exit, so a later refund request starts from the
        // default of 0.
        SPUtils.getInstance().remove("dislikePosition");
    }
}
