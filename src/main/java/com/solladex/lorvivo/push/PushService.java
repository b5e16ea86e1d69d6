package com.solladex.lorvivo.push;

import cn.jpush.android.service.JCommonService;

/**
 * 继承 JCommonService 可以在集成 JPush SDK 的情况下实现自定义后台服务
 */
public class PushService extends JCommonService {


}
