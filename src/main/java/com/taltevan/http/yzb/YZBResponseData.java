package com.taltevan.http.yzb;

import com.solladex.lorvivo.ui.activity.work.ui.bean.BaseResponse;

/**
 * Envelope of the AI service: the same code/msg/data as the recruitment module's BaseResponse.
 */
public class YZBResponseData<T> extends BaseResponse<T> {
}
