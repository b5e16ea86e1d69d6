// Stand-in for android-pdf-viewer's FitPolicy (see PDFView beside it): only the value this app uses.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    BOTH
}
