/*
 * LoadSir callback that inflates loadsir_network_error and otherwise keeps the default Callback
 * behaviour.
 */
package com.taltevan.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.taltevan.base.R;

public class NetWorkErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_network_error;
    }
}
