package com.solladex.lorvivo.widget.textview.rictextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.List;

/**
 * 显示带图片的 html 选项的复选框：callback(...).text(html)
 */
public class CheckXRichText extends AppCompatCheckBox {

    public enum Style {
        LEFT, CENTER, RIGHT
    }

    public interface CheckCallback {
        boolean onLinkClick(String url);

        void onImageClick(List<String> urlList, int position);

        void onFix(ImageHolder holder);
    }

    /**
     * 图片加载完成后交给 CheckCallback.onFix 调整显示方式
     */
    public static class ImageHolder {
        private final String src;
        private final int position;
        private final int width;
        private final int height;
        private Style style = Style.LEFT;

        ImageHolder(String src, int position, int width, int height) {
            this.src = src;
            this.position = position;
            this.width = width;
            this.height = height;
        }

        public void setStyle(Style style) {
            this.style = style;
        }
    }

    private CheckCallback callback;

    public CheckXRichText(Context context) {
        super(context);
    }

    public CheckXRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckXRichText callback(CheckCallback callback) {
        this.callback = callback;
        return this;
    }

    public void text(String html) {
        RichTextSupport.render(this, html, new RichTextSupport.Host() {
            @Override
            public boolean onLinkClick(String url) {
                return callback != null && callback.onLinkClick(url);
            }

            @Override
            public void onImageClick(List<String> urls, int position) {
                if (callback != null) {
                    callback.onImageClick(urls, position);
                }
            }

            @Override
            public int onFix(String url, int position, int width, int height) {
                ImageHolder holder = new ImageHolder(url, position, width, height);
                if (callback != null) {
                    callback.onFix(holder);
                }
                return holder.style.ordinal();
            }
        });
    }
}
