package com.taltevan.http.yzb;

/**
 * Unwraps YZBResponseData as the recruitment module's YzbRxSchedulerHepler unwraps BaseResponse.
 */
public class YzbRxSchedulerHepler extends com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler {
}
