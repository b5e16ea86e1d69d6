/*
 * Shows a centered popup with cancel and confirm buttons and a body text whose two agreement
 * titles become tappable links. The popup library inflates the layout named by getImplLayoutId and
 * then calls initPopupContent. That method wires both buttons to the OnPopClick callback and
 * re-spans the body text through fontContent. Both links start AgreementWebView from the stored
 * activity, passing a page address and sharing turned off.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.web.AgreementWebView;
import com.solladex.lorvivo.util.ui.TextColorSizeHelper;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class PrivateDialog extends CenterPopupView {
    private Activity mActivity;
    private OnPopClick mOkClick;

    public PrivateDialog(Context context, Activity activity, OnPopClick onClick) {
        super(context);
        this.mActivity = activity;
        this.mOkClick = onClick;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        TextView cancle = findViewById(R.id.pop_tv_cancle);
        TextView ok = findViewById(R.id.pop_tv_ok);
        // Cancel only reports to the callback and leaves the popup open, so closing it on cancel
        // is up to the callback.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOkClick != null) {
                    mOkClick.onCancle();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOkClick != null) {
                    mOkClick.onClick();
                }
                // Dismiss runs after the callback, and it runs whether or not a callback was
                // given.
                dismiss();
            }
        });

        TextView content = findViewById(R.id.tv_content);

        // ClickableSpan taps are only delivered when a LinkMovementMethod is set; without it the
        // titles would be colored but inert.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // The text already set by the layout is the source string, and the spans built in
        // fontContent are applied to it.
        content.setText(fontContent(content.getText().toString()));
    }

    private SpannableStringBuilder fontContent(String contentStr) {
        List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();

        // Both entries use the same color and the same trailing arguments; only the title text and
        // the page address differ.
        spanInfoList.add(new TextColorSizeHelper.SpanInfo("《成人高考用户隐私政策》", -1, Color.parseColor("#34C9AA"),
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        mActivity.startActivity(new Intent(mActivity, AgreementWebView.class)
                                .putExtra("Url", "https://www.app-host.example/apphtml/crgkyszc.html")
                                .putExtra("needShare", false));
                    }
                }, false, true
                ));
        spanInfoList.add(new TextColorSizeHelper.SpanInfo("《用户协议》", -1, Color.parseColor("#34C9AA"),
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        mActivity.startActivity(new Intent(mActivity, AgreementWebView.class)
                                .putExtra("Url", "https://www.app-host.example/apphtml/userxy.html")
                                .putExtra("needShare", false));
                    }
                }, false, true
                ));


        return TextColorSizeHelper.getTextSpan(mActivity, contentStr, spanInfoList);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_private_view;
    }

    /**
     * onClick fires just before the popup dismisses itself, while onCancle fires with the popup
     * still showing.
     */
    public interface OnPopClick {
        void onClick();

        void onCancle();
    }
}
