/*
 * Shows one recommendation image taken from the push-list API. initData tints the status bar,
 * makes the back view finish the screen, and requests the list. On success it downloads the first
 * entry's image to a file through Glide, decodes it, and passes it to setBitmapToImg. That method
 * re-reads the picture in horizontal strips at most 3000 pixels tall and draws them into one
 * full-size bitmap shown in img_recommend. onFail has no body, and an empty list, a destroyed
 * activity or a file that cannot be decoded leaves the image view empty.
 */
package com.taltevan.recruitment.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.githang.statusbar.StatusBarCompat;
import com.taltevan.common.BaseActivity;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.R2;
import com.taltevan.recruitment.entity.RecommendBean;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecommendActivity extends BaseActivity {

    /**
     * Filled by RecommendActivity_ViewBinding from the layout below; it is null before binding and
     * after unbind.
     */
    @BindView(R2.id.img_recommend)
    ImageView img_recommend;


    @Override
    protected int getResViewId() {
        // This layout must contain both img_recommend and question_answers_back, because both are
        // looked up without a null check.
        return R.layout.activity_recommend;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.base_white, null));

        findViewById(R.id.question_answers_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        HttpManager.getRecruitmentApi().getPushList()
                .compose(RxSchedulerHepler.<List<RecommendBean>>handleResult())
                .subscribeWith(new CommonSubscriber<List<RecommendBean>>() {
                    @Override
                    protected void onSuccess(@NotNull List<RecommendBean> recommendBeans) {
                        // Stops on a null or empty list and on a screen closed while the request
                        // was running, since Glide refuses to start a load for a destroyed
                        // activity.
                        if (recommendBeans == null || recommendBeans.size() == 0 ||
                                isDestroy(RecommendActivity.this)) {
                            return;
                        }

                        // Only the first entry is used, and its image path is appended to a fixed
                        // host. downloadOnly hands back the cached File instead of a decoded
                        // image, so the decoding options stay under this code's control.
                        Glide.with((Context) mContext).load("http://s1.s.images.example/" + recommendBeans.get(0).getImgUrl()).downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                //获取到文件
                                Bitmap resourceBitmap = BitmapFactory.decodeFile(resource.getAbsolutePath(), getBitmapOption(1));
                                // decodeFile returns null when the file cannot be decoded, and in
                                // that case nothing is shown.
                                if (resourceBitmap == null) {
                                    return;
                                }
                                setBitmapToImg(resourceBitmap);
                            }
                        });
                    }

                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetWorkError) {
                    }
                });
    }


    //获取压缩后的图片
    private BitmapFactory.Options getBitmapOption(int inSampleSize){
        // Asks for garbage collection before a large full-size decode.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        // A sample size of 1 decodes at full resolution; 2 would halve each side and quarter the
        // pixel count.
        options.inSampleSize = inSampleSize;
        return options;
    }

    private void setBitmapToImg(Bitmap bitmap) {

        // One Rect is reused for every strip.
        Rect rect = new Rect();
        try {
            // The bitmap is encoded again as PNG, which is lossless so the quality value 100 has
            // no effect, because BitmapRegionDecoder reads encoded data rather than a Bitmap.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            //调用bitmap的compress函数，使图片压缩，将压缩的结果放到bos中
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            // 从流中读取内容到指定大小的缓冲区中 得到BitmapRegionDecoder 默认都会用InputStream
            BitmapRegionDecoder mDecoder = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(bos.toByteArray()), true);
            //获取这个图片的宽和高
            int width = mDecoder.getWidth();
            int height = mDecoder.getHeight();
            //需要生成几张图
            int itemCount = height / 3000;
            // Example: height 7500 gives itemCount 2 full strips (0–3000 and 3000–6000) and a
            // remainder of 1500 for a third strip. Height 2000 gives itemCount 0, and the decoded
            // bitmap is used as is.
            int it = height % 3000;
            BitmapFactory.Options options = new BitmapFactory.Options();
            List<Bitmap> bitmaps = new ArrayList<>();

            if (itemCount == 0) {
                bitmaps.add(bitmap);
            } else {
                for (int i = 0; i < itemCount; i++) {
                    rect.set(0, i * 3000, width, (i + 1) * 3000);
                    Bitmap itemBitmap = mDecoder.decodeRegion(rect, options);
                    bitmaps.add(itemBitmap);
                }
                // The remainder strip is added only when the height is not a multiple of 3000;
                // height 6000 yields exactly two strips.
                if(it>0){
                    rect.set(0,itemCount*3000,width,height);
                    Bitmap itemBitmap = mDecoder.decodeRegion(rect, options);
                    bitmaps.add(itemBitmap);
                }
            }

            // The merged bitmap is full width and height at 4 bytes per pixel, so 1080×7500 needs
            // about 32 MB.
            Bitmap bitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            //生成合并后的bitmap
            Canvas canvas = new Canvas(bitmap1);
            Paint paint = new Paint();
            // co is the running top edge, so each strip is drawn directly below the previous one.
            int co = 0;
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap mBitmap = bitmaps.get(i);
                canvas.drawBitmap(mBitmap, 0, co, paint);
                co += mBitmap.getHeight();
                // Every list entry is recycled after drawing, including the decoded source bitmap
                // when only one strip exists, so none of them may be used after this loop.
                mBitmap.recycle();
            }
            img_recommend.setImageBitmap(bitmap1);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
