/*
 * Checkbox whose label is rendered from html with images through RichTextSupport. text() hands
 * over the callback held at that moment, so callback() must be called before text().
 */
package com.solladex.lorvivo.widget.textview.rictextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 显示带图片的 html 选项的复选框：callback(...).text(html)
 */
public class CheckXRichText extends AppCompatCheckBox implements RichText {

    public interface CheckCallback extends Callback {
    }

    private CheckCallback callback;

    public CheckXRichText(Context context) {
        super(context);
    }

    public CheckXRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckXRichText callback(CheckCallback callback) {
        // Returns this so the call can be chained with text().
        this.callback = callback;
        return this;
    }

    public void text(String html) {
        RichTextSupport.render(this, html, callback);
    }
}
