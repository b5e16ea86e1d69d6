/*
 * Truncates text to a maximum line count and appends a clickable suffix. Both setters post
 * addAllSpan so it runs after the next layout, once line breaks are known. addAllSpan trims the
 * last allowed line of myText until the suffix fits, then sets a spannable whose suffix calls the
 * listener. It does nothing while maxShowLines is 0 or the text already fits.
 */
package com.solladex.lorvivo.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 超过最多行数时截断，并在末尾加可点击的 "...全文"
 */
public class ShowAllTextView extends AppCompatTextView {
    private static final String ALL = "...全文";

    public interface OnAllSpanClickListener {
        void onClick(View view);
    }

    private String myText = "";
    private int maxShowLines = 0;
    private OnAllSpanClickListener onAllSpanClickListener;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyText(String text) {
        myText = text == null ? "" : text;
        setText(myText);
        // Posted because getLayout is null or outdated until the view has been laid out with the
        // new text.
        post(this::addAllSpan);
    }

    public void setMaxShowLines(int lines) {
        maxShowLines = lines;
        post(this::addAllSpan);
    }

    public void setOnAllSpanClickListener(OnAllSpanClickListener listener) {
        onAllSpanClickListener = listener;
    }

    private void addAllSpan() {
        Layout layout = getLayout();
        // Runs only with a positive line limit, an existing layout and more lines than the limit.
        if (maxShowLines <= 0 || layout == null || layout.getLineCount() <= maxShowLines) {
            return;
        }
        // Starts at the end of the last allowed line (index maxShowLines - 1) and walks back one
        // character at a time until that line plus the suffix width fits.
        int end = layout.getLineEnd(maxShowLines - 1);
        TextPaint paint = getPaint();
        float available = layout.getWidth() - paint.measureText(ALL);
        int start = layout.getLineStart(maxShowLines - 1);
        while (end > start && paint.measureText(myText, start, end) > available) {
            end--;
        }
        // Keeps everything up to the cut point and turns newlines into spaces before the suffix is
        // appended.
        SpannableStringBuilder sb = new SpannableStringBuilder(myText.substring(0, end).replace("\n", " "));
        int spanStart = sb.length();
        sb.append(ALL);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onAllSpanClickListener != null) {
                    onAllSpanClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The suffix uses its own color and no underline, unlike the default link style.
                ds.setColor(0xFF00C6A7);
                ds.setUnderlineText(false);
            }
        }, spanStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(sb);
    }
}
