/*
 * Builds a styled copy of a text. For each SpanInfo it searches the text for the substring and
 * attaches a color span to each matched range, plus an optional size span and optional click and
 * underline spans.
 */
package com.solladex.lorvivo.util.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/**
 * 给一段文字中的指定片段设置颜色、字号、点击事件
 */
public class TextColorSizeHelper {

    public static class SpanInfo {
        String subString;
        /** 字号 px，小于等于 0 时不改变 */
        int size;
        int color;
        ClickableSpan clickableSpan;
        boolean underline;
        /** true 时标记所有出现的位置，否则只标记第一次出现 */
        boolean isAll;

        public SpanInfo(String subString, int size, int color, boolean isAll) {
            this(subString, size, color, null, false, isAll);
        }

        public SpanInfo(String subString, int size, int color, ClickableSpan clickableSpan, boolean underline, boolean isAll) {
            this.subString = subString;
            this.size = size;
            this.color = color;
            this.clickableSpan = clickableSpan;
            this.underline = underline;
            this.isAll = isAll;
        }
    }

    public static SpannableStringBuilder getTextSpan(Context context, String text, List<SpanInfo> spanInfos) {
        // A null text becomes an empty builder, so the method never returns null.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || spanInfos == null) {
            return builder;
        }
        for (SpanInfo info : spanInfos) {
            // An empty substring is skipped: indexOf would match with end equal to start, so with
            // isAll set the search would never advance.
            if (TextUtils.isEmpty(info.subString)) {
                continue;
            }
            int start = text.indexOf(info.subString);
            while (start >= 0) {
                int end = start + info.subString.length();
                // Click and underline spans are added only when a ClickableSpan is given. The
                // extra CharacterStyle sets the underline from the flag, which is copied into a
                // final local for the inner class.
                if (info.clickableSpan != null) {
                    builder.setSpan(info.clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    final boolean underline = info.underline;
                    builder.setSpan(new CharacterStyle() {
                        @Override
                        public void updateDrawState(TextPaint tp) {
                            tp.setUnderlineText(underline);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Exclusive flags leave unstyled any text inserted later at either edge of the
                // range.
                builder.setSpan(new ForegroundColorSpan(info.color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (info.size > 0) {
                    builder.setSpan(new AbsoluteSizeSpan(info.size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!info.isAll) {
                    break;
                }
                // The search resumes at end, so matches never overlap: "aa" in "aaaa" is found at
                // 0 and 2 only, and in "aaa" only at 0.
                start = text.indexOf(info.subString, end);
            }
        }
        return builder;
    }
}
