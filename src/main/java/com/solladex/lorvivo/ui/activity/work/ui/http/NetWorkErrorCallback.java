/*
 * Supplies LoadSir's network-error page by naming the layout it inflates.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import com.solladex.lorvivo.R;
import com.kingja.loadsir.callback.Callback;

public class NetWorkErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_network_error;
    }

}
