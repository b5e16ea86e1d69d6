package com.solladex.lorvivo.ui.activity.home.xb;

import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;

/**
 * 小蚕抽奖: the lottery web page, opened with the "Url" and "Title" extras of the web screen. Its
 * page opens the task hall through DetailsJS.openTask, which then closes this screen.
 */
public class XbLotteryAct extends CommonX5WebActivity {
}
