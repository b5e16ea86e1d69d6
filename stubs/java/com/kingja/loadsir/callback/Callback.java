// Stand-in for LoadSir's Callback (com.kingja.loadsir, not served by Maven Central): one load
// state (loading, empty, error, ...). A subclass names its layout in onCreateView(); a tap on that
// layout runs onReloadEvent() and, unless that returns true, the page's OnReloadListener.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;

public abstract class Callback implements Serializable {

    private transient View rootView;
    private transient Context context;
    private transient OnReloadListener onReloadListener;

    public Callback() {
    }

    protected Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /** The layout this state shows. */
    protected abstract int onCreateView();

    /** Called once this state's view is inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Called on a tap on this state's view; true consumes the tap, so no reload follows. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Binds this state to one wrapped page. */
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The state's view, inflated on first use, with the reload tap wired to it. */
    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            onViewCreate(context, rootView);
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
