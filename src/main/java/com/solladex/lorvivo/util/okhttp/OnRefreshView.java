/*
 * Single-method callback; implementers reload their own data when RefreshView is invoked.
 */
package com.solladex.lorvivo.util.okhttp;

/**
 * Called when a view should load its data again, e.g. after a login.
 */
public interface OnRefreshView {
    void RefreshView();
}
