/*
 * LoadSir callback inflated from the loadsir_empty layout, adding no further behaviour.
 */
package com.taltevan.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.taltevan.base.R;

public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_empty;
    }
}
