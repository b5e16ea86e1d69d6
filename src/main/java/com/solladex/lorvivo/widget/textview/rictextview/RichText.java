/*
 * Types shared by both rich-text views. RichTextSupport builds an ImageHolder when an image
 * finishes loading and passes it to Callback.onFix. The style field is then read back to choose
 * the image's horizontal position.
 */
package com.solladex.lorvivo.widget.textview.rictextview;

import java.util.List;

/**
 * XRichText 与 CheckXRichText 共用的类型：回调、图片对齐方式和图片信息
 */
public interface RichText {

    enum Style {
        LEFT, CENTER, RIGHT
    }

    interface Callback {
        /**
         * A true return consumes the link tap; false lets the default link handling run.
         */
        boolean onLinkClick(String url);

        /**
         * Receives every image source in the html in document order, with the index of the tapped
         * one.
         */
        void onImageClick(List<String> urlList, int position);

        /**
         * Called once per loaded image; the callback may call setStyle to change its alignment.
         */
        void onFix(ImageHolder holder);
    }

    /**
     * 图片加载完成后交给 Callback.onFix 调整显示方式
     */
    class ImageHolder {
        private final String src;
        private final int position;
        private final int width;
        private final int height;
        /**
         * LEFT unless onFix changes it; package-visible so RichTextSupport can read it back.
         */
        Style style = Style.LEFT;

        /**
         * Width and height are the display size after scaling to the view's width, not the
         * bitmap's own size.
         */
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
}
