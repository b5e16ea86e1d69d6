package com.solladex.lorvivo.ui.activity.work.ui.http;

/**
 * The recruitment module's name for com.taltevan.http.CustomHttpException.
 */
public class CustomHttpException extends com.taltevan.http.CustomHttpException {
}
