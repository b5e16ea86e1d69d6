/*
 * Shows the image of a push message, passed in as the serializable extra "Jpush", as a prompt
 * screen. Tapping the image opens AgreementWebView with the message's URL under "Url" and the
 * message itself under "Jpush", then closes. Tapping the close label just closes. The views are
 * filled by DialogActivity_ViewBinding, which routes both clicks to Clicked.
 */
package com.solladex.lorvivo.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.home.JPush;
import com.solladex.lorvivo.ui.activity.web.AgreementWebView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DialogActivity extends BaseActivity {
    @BindView(R.id.push_allwlbg)
    ImageView push_allwlbg;
    @BindView(R.id.push_close)
    TextView push_close;
    private ImageLoader imageLoader;
    private JPush jpush;

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_hdjpush;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取消息
        jpush = (JPush) getIntent().getSerializableExtra("Jpush");
        imageLoader = ImageLoader.getInstance();
        // With no message or no image URL the image view stays empty, but the close label still
        // works.
        if (jpush != null && jpush.getImgUrl() != null) {
            imageLoader.displayImage(jpush.getImgUrl(), push_allwlbg);
            // The same load is queued on the view, so it runs again on the UI thread once the view
            // is attached and the current pass has finished.
            push_allwlbg.post(new Runnable() {
                @Override
                public void run() {
                    imageLoader.displayImage(jpush.getImgUrl(), push_allwlbg);
                }
            });
        }
    }

    @OnClick({
            R.id.push_close,
            R.id.push_allwlbg,
    })
    void Clicked(View view) {
        if (view.getId() == R.id.push_close) {
            finish();
        } else if (view.getId() == R.id.push_allwlbg) {
            // The web view is opened only when a message arrived, but the prompt finishes either
            // way.
            if (jpush != null) {
                startActivity(new Intent(this, AgreementWebView.class).putExtra("Url", jpush.getUrl())
                        .putExtra("Jpush", jpush));
            }
            finish();

        }

    }


}
