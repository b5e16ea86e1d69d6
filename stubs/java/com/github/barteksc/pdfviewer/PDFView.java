// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer, served as
// com.github.mhiew:android-pdf-viewer): its renderer, pdfium, is a native library that can't load
// on this JVM host. Only the members this app calls. It reads the file, checks that it is a PDF and
// counts its pages (plain page objects and those in Flate-compressed object streams); it draws no
// page but shows "page / count", turns pages by swipe and reports through the app's listeners.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PDFView extends TextView {
    /**
     * A letter may not follow "Page", so "/Type /Page" counts and "/Type/Pages" tree nodes don't;
     * the library gets the count from pdfium instead.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("(?<!end)stream\r?\n");

    private final Handler main = new Handler(Looper.getMainLooper());
    private Configurator config;
    private int pageCount;
    private int currentPage;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(final Configurator configurator) {
        config = configurator;
        pageCount = 0;
        setText(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final int count = countPages(configurator.file);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (config == configurator) {
                                pageCount = count;
                                jumpTo(configurator.defaultPage);
                            }
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (config != configurator) {
                                return;
                            }
                            if (configurator.onErrorListener != null) {
                                configurator.onErrorListener.onError(e);
                            } else {
                                Log.e("PDFView", "load pdf error", e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private void jumpTo(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        setText((currentPage + 1) + " / " + pageCount);
        if (config.onPageChangeListener != null) {
            config.onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (config == null || !config.enableSwipe || pageCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A page turns only when the finger lifts after moving more than a quarter of the view
            // along the swipe axis, e.g. over 270 px on a 1080 px wide view, and moving left or up
            // goes forward; the library scrolls with the finger instead.
            float moved = config.swipeHorizontal ? downX - event.getX() : downY - event.getY();
            float size = config.swipeHorizontal ? getWidth() : getHeight();
            if (Math.abs(moved) > size / 4) {
                jumpTo(currentPage + (moved > 0 ? 1 : -1));
            }
        }
        return true;
    }

    static int countPages(File file) throws IOException {
        byte[] data = Files.readAllBytes(file.toPath());
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException(file.getName() + " is not a PDF file");
        }
        int count = count(text);
        Matcher stream = STREAM.matcher(text);
        int from = 0;
        while (stream.find(from)) {
            int end = text.indexOf("endstream", stream.end());
            if (end < 0) {
                break;
            }
            // Page objects in streams not compressed with Flate add nothing, so such a valid file
            // can end in the "has no pages" error though the library opens it.
            count += count(inflate(data, stream.end(), end));
            from = end;
        }
        if (count == 0) {
            throw new IOException(file.getName() + " has no pages");
        }
        return count;
    }

    private static int count(String text) {
        int count = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            count++;
        }
        return count;
    }

    /** The stream's text, or "" for one that isn't Flate-compressed (an image, say). */
    private static String inflate(byte[] data, int from, int to) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, from, to - from);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            out.reset();
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** Fit, annotations, snapping and the password concern drawing, which this stand-in doesn't do. */
    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private int defaultPage;
        private OnErrorListener onErrorListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
