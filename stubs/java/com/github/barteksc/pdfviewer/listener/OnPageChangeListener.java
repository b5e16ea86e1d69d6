// Stand-in for android-pdf-viewer's OnPageChangeListener (see PDFView beside it).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
