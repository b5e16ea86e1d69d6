// Stand-in for android-pdf-viewer's OnErrorListener (see PDFView beside it).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
