/*
 * Renders html into a TextView. Html.fromHtml calls the image getter once per img tag in document
 * order. Each call records the source in urls, starts an async load and returns an empty
 * HolderDrawable. When a load completes, the image is sized and aligned, and the text is set again
 * so the placeholder takes the image's size. Image and link spans are then wrapped so taps reach
 * RichText.Callback.
 */
package com.solladex.lorvivo.widget.textview.rictextview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * XRichText 与 CheckXRichText 共用的 html 显示：图片经 Universal Image Loader 加载（并存入其磁盘缓存），
 * 宽度不超过控件宽度；图片、链接的点击交给 RichText.Callback
 */
class RichTextSupport {

    static void render(final TextView textView, final String html, final RichText.Callback callback) {
        final List<String> urls = new ArrayList<>();
        Spanned spanned = Html.fromHtml(html == null ? "" : html, source -> {
            // Because the getter is called in document order, this index is the image's position
            // in urls.
            final int position = urls.size();
            urls.add(source);
            final HolderDrawable drawable = new HolderDrawable();
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }
                    // Content width at load time; when the view is not laid out yet it is 0 or
                    // less, and the image keeps its own size.
                    int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    if (available > 0 && w > available) {
                        // Scales down keeping the aspect ratio, multiplying first in integer math:
                        // a 600x400 bitmap in 300px becomes 300x200.
                        h = h * available / w;
                        w = available;
                    }
                    RichText.ImageHolder holder = new RichText.ImageHolder(source, position, w, h);
                    if (callback != null) {
                        callback.onFix(holder);
                    }
                    RichText.Style align = holder.style;
                    // The line width is the content width, or the image width when that is larger
                    // or no width is known, so alignment offsets are never negative.
                    drawable.set(new BitmapDrawable(textView.getResources(), bitmap), w, h, align, Math.max(available, w));
                    // Setting the same text again makes the view lay out the spans again with the
                    // placeholder's new bounds.
                    textView.setText(textView.getText());
                }
            });
            return drawable;
        }, null);

        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (ImageSpan span : builder.getSpans(0, builder.length(), ImageSpan.class)) {
            // indexOf returns the first match, so repeated sources all report the index of their
            // first occurrence.
            final int position = urls.indexOf(span.getSource());
            // A clickable span over the image range is what makes images tappable under
            // LinkMovementMethod.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (callback != null) {
                        callback.onImageClick(urls, position);
                    }
                }
            }, builder.getSpanStart(span), builder.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (final URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            // Each URLSpan is swapped for one whose click asks the callback first and falls back
            // to the default URLSpan behaviour.
            builder.removeSpan(span);
            builder.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    if (callback == null || !callback.onLinkClick(getURL())) {
                        super.onClick(widget);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Needed for taps on both the image spans and the link spans to be delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    /**
     * 先占位、加载完成后显示图片的 Drawable；对齐方式决定图片在整行中的横向位置
     */
    static class HolderDrawable extends BitmapDrawable {
        /**
         * Null until the image loads; until then draw paints nothing.
         */
        private Drawable drawable;
        private int offsetX;

        void set(Drawable drawable, int w, int h, RichText.Style align, int lineWidth) {
            this.drawable = drawable;
            offsetX = align == RichText.Style.CENTER ? (lineWidth - w) / 2 : align == RichText.Style.RIGHT ? lineWidth - w : 0;
            drawable.setBounds(offsetX, 0, offsetX + w, h);
            // LEFT takes only the image width; other styles claim the whole line width so the
            // offset has room inside the span.
            setBounds(0, 0, align == RichText.Style.LEFT ? w : lineWidth, h);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
