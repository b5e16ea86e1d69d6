// Stand-in for statuslayoutmanager (me.bakumon.statuslayoutmanager, not served): only the
// members this app calls.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
