// Stand-in for statuslayoutmanager (me.bakumon.statuslayoutmanager, not served): only the
// members this app calls. It swaps the content view, in its parent, for a loading or empty
// layout and back; a click on the empty layout's click view goes to the listener. This app never
// shows the error layout, so the error settings are only taken.
package me.bakumon.statuslayoutmanager.library;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StatusLayoutManager {
    private final View contentLayout;
    private final int loadingLayoutId;
    private View emptyLayout;
    private boolean emptyLayoutReady;
    private final int emptyClickViewId;
    private final String defaultEmptyText;
    private final int defaultBackgroundColor;
    private final OnStatusChildClickListener onStatusChildClickListener;
    private View loadingLayout;
    private View currentLayout;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        loadingLayoutId = builder.loadingLayoutId;
        emptyLayout = builder.emptyLayout;
        emptyClickViewId = builder.emptyClickViewId;
        defaultEmptyText = builder.defaultEmptyText;
        defaultBackgroundColor = builder.defaultBackgroundColor;
        onStatusChildClickListener = builder.onStatusChildClickListener;
        currentLayout = contentLayout;
    }

    /**
     * The loading layout comes only from loadingLayoutId. Unlike the library, which supplies its
     * own loading layout when none is set, this stub has no default.
     */
    public void showLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = LayoutInflater.from(contentLayout.getContext()).inflate(loadingLayoutId, null);
            paint(loadingLayout);
        }
        show(loadingLayout);
    }

    /**
     * A plain centred grey TextView stands in for the library's own default empty layout.
     */
    public void showEmptyLayout() {
        if (emptyLayout == null) {
            TextView text = new TextView(contentLayout.getContext());
            text.setText(defaultEmptyText);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.GRAY);
            emptyLayout = text;
        }
        if (!emptyLayoutReady) {
            emptyLayoutReady = true;
            paint(emptyLayout);
            View clickView = emptyClickViewId == 0 ? null : emptyLayout.findViewById(emptyClickViewId);
            (clickView != null ? clickView : emptyLayout).setOnClickListener(v -> {
                if (onStatusChildClickListener != null) {
                    onStatusChildClickListener.onEmptyChildClick(v);
                }
            });
        }
        show(emptyLayout);
    }

    public void showSuccessLayout() {
        show(contentLayout);
    }

    private void paint(View layout) {
        if (layout.getBackground() == null) {
            layout.setBackgroundColor(defaultBackgroundColor);
        }
    }

    private void show(View target) {
        if (target == currentLayout) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        parent.removeViewAt(index);
        if (target.getParent() != null) {
            ((ViewGroup) target.getParent()).removeView(target);
        }
        parent.addView(target, index, contentLayout.getLayoutParams());
        currentLayout = target;
    }

    public static final class Builder {
        private final View contentLayout;
        private int loadingLayoutId;
        private View errorLayout;
        private int errorClickViewId;
        private View emptyLayout;
        private int emptyClickViewId;
        private String defaultEmptyText = "";
        private int defaultBackgroundColor = Color.WHITE;
        private OnStatusChildClickListener onStatusChildClickListener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setLoadingLayout(int loadingLayoutId) {
            this.loadingLayoutId = loadingLayoutId;
            return this;
        }

        public Builder setErrorLayout(View errorLayout) {
            this.errorLayout = errorLayout;
            return this;
        }

        public Builder setErrorClickViewID(int errorClickViewId) {
            this.errorClickViewId = errorClickViewId;
            return this;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public Builder setEmptyClickViewID(int emptyClickViewId) {
            this.emptyClickViewId = emptyClickViewId;
            return this;
        }

        public Builder setDefaultEmptyText(String defaultEmptyText) {
            this.defaultEmptyText = defaultEmptyText;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(int defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
