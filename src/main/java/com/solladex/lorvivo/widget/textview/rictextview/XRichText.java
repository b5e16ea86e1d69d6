/*
 * A text view that shows HTML with images: a caller stores a Callback with callback, which returns
 * this view for chaining, then text hands the view, the HTML and that callback to
 * RichTextSupport.render.
 */
package com.solladex.lorvivo.widget.textview.rictextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示带图片的 html 题目、解析：callback(...).text(html)
 */
public class XRichText extends AppCompatTextView implements RichText {

    private Callback callback;

    public XRichText(Context context) {
        super(context);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The callback held at this moment is the one passed on, so callback must run first; if it
     * never ran, null is passed.
     */
    public void text(String html) {
        RichTextSupport.render(this, html, callback);
    }
}
