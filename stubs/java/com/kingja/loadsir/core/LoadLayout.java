// Stand-in for LoadSir's LoadLayout (com.kingja.loadsir, not served by Maven Central): the frame
// that takes the wrapped page's place; the page stays inside it, and another state's view covers
// it while that state shows.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> states = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private final List<Callback> prototypes;
    private View successView;
    private View shownView;
    private Class<? extends Callback> currentCallback;

    LoadLayout(Context context, Callback.OnReloadListener onReloadListener, List<Callback> prototypes) {
        super(context);
        this.onReloadListener = onReloadListener;
        this.prototypes = prototypes;
    }

    void setupSuccess(SuccessCallback success) {
        successView = success.getRootView();
        states.put(SuccessCallback.class, success);
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void showCallback(Class<? extends Callback> type) {
        if (shownView != null) {
            removeView(shownView);
            shownView = null;
        }
        if (type == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
        } else {
            View view = state(type).getRootView();
            successView.setVisibility(View.INVISIBLE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            shownView = view;
        }
        currentCallback = type;
    }

    Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    /** This page's own copy of a state: a copy of the one the app registered, else a new one. */
    private Callback state(Class<? extends Callback> type) {
        Callback callback = states.get(type);
        if (callback == null) {
            callback = copyOf(type);
            callback.setCallback(null, getContext(), onReloadListener);
            states.put(type, callback);
        }
        return callback;
    }

    private Callback copyOf(Class<? extends Callback> type) {
        try {
            for (Callback prototype : prototypes) {
                if (prototype.getClass() == type) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                        out.writeObject(prototype);
                    }
                    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                        return (Callback) in.readObject();
                    }
                }
            }
            // A state the app never registered is still built from its no-argument constructor,
            // where LoadSir throws IllegalArgumentException.
            return type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create load state " + type.getName(), e);
        }
    }
}
