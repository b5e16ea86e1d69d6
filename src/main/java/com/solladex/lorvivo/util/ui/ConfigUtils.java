/*
 * Builds the ShanYan one-key login page configuration. It creates three extra views placed from
 * the bottom of a RelativeLayout and loads the page's drawables. It passes them, with fixed sizes,
 * offsets and colors, into a ShanYanUIConfig builder. Each extra view gets a click handler that
 * calls the caller's ShanYanCallBack with callback(false, null). The only shared state is a static
 * click timestamp that debounces one of those handlers, so it is shared by every config this class
 * builds.
 */
package com.solladex.lorvivo.util.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.util.common.ShanYanLoginUtil;

public class ConfigUtils {
    /**
     * Time in milliseconds of the last click that reached the callback through the debounced
     * handler. It is static, so it carries over between configs, and it starts at 0, which lets
     * the first click through.
     */
    private static long lastClickTime;
    /**
     * 通过取值范围加以判断  左上为（0,0） 下右为正
     */
    public static ShanYanUIConfig getAuthThemeConfig(Context mAppContext, final ShanYanLoginUtil.ShanYanCallBack callBack) {
        TextView tv = new TextView(BaseApplication.getInstance());
        RelativeLayout.LayoutParams tvLps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLps.addRule(RelativeLayout.CENTER_HORIZONTAL);//设置相对于父布局水平居中
        tvLps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Margins are in pixels, so this text ends 300 px above the bottom edge, below the image
        // placed at 400 px, whatever the screen density.
        tvLps.setMargins(0, 0, 0, 300);
        tv.setLayoutParams(tvLps);
        tv.setText("其他方式登录");
        tv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.edu_fbu_message));
        ImageView iv = new ImageView(BaseApplication.getInstance());
        RelativeLayout.LayoutParams rlps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        rlps.addRule(RelativeLayout.CENTER_HORIZONTAL);//设置相对于父布局水平居中
        rlps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlps.setMargins(0, 0, 0, 400);

        iv.setImageResource(R.drawable.one_key_login_img);
        iv.setLayoutParams(rlps);
        TextView login = new TextView(BaseApplication.getInstance());

        RelativeLayout.LayoutParams login_bt = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        login_bt.addRule(RelativeLayout.CENTER_HORIZONTAL);//设置相对于父布局水平居中
        login_bt.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        login_bt.setMargins(0, 0, 0, 755);

        login.setLayoutParams(login_bt);
        login.setText("其他方式登录");
        login.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.edu_prj_txt));
        // This view is hidden, so its debounced click handler matters only if this visibility is
        // changed.
        login.setVisibility(View.GONE);

        Drawable lcon_goback = mAppContext.getResources().getDrawable(R.drawable.one_key_main_top_back);
        Drawable iClogo = mAppContext.getResources().getDrawable(R.drawable.one_key_login_logo);
        Drawable edu_main_login_btn = mAppContext.getResources().getDrawable(R.drawable.icon_shanyan_login_btn_bg);
        Drawable icon_checkbox_sel_n = mAppContext.getResources().getDrawable(R.drawable.one_key_uncheck_img);
        Drawable icon_checkbox_sel_s = mAppContext.getResources().getDrawable(R.drawable.one_key_check_img);


        // The login button width is the screen width run through AbScreenUtils.px2dp, minus 50: if
        // that returns 360, the button is 310 wide. The slogan offset is
        // AbScreenUtils.getScreenHeight minus 115. The button text is empty, so its background
        // image carries its look.
        return new ShanYanUIConfig.Builder()
                // 授权页导航栏
                .setNavColor(Color.parseColor("#ffffff"))   //导航栏颜色
                .setNavText("登录")  //导航栏标题
                .setNavTextColor(Color.parseColor("#FF393931"))   //导航栏标题文字颜色
                .setNavReturnImgPath(lcon_goback) //导航栏返回按钮图标
                .setNavReturnImgHidden(false)  //导航栏返回按钮是否隐藏  true:隐藏 false：显示
                .setAuthNavHidden(false)//导航栏是否隐藏
                .setLogoImgPath(iClogo)  //logo图标
                .setLogoWidth(70)   //logo宽度
                .setLogoHeight(70)  //logo高度
                .setLogoOffsetY(60)   //logo相对于导航栏底部的偏移量
                .setLogoHidden(false) // logo是否隐藏
                .setNumberColor(Color.parseColor("#333333")) //号码栏字体颜色
                .setNumFieldOffsetY(180)   //号码栏相对于导航栏底部的偏移
                .setLogBtnText("")  //登录按钮文字
                .setLogBtnTextColor(Color.parseColor("#00000000"))   //登录按钮文字颜色
                .setLogBtnImgPath(edu_main_login_btn)  //登录按钮的背景图片
                .setLogBtnOffsetY(240)  //登录按钮相对于导航栏底部的偏移量

                .setLogBtnTextSize(15)//登录按钮的文字字号
                .setLogBtnHeight(60)   //登录按钮高度
                .setLogBtnWidth(AbScreenUtils.px2dp(mAppContext, AbScreenUtils.getScreenWidth(mAppContext))-50)   //登录按钮宽度

                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#15C29D"))  //运营商协议文字颜色  baseColor：基本文字颜色  privacyColor：协议文字颜色
                .setPrivacyOffsetBottomY(12)  //运营商协议相对于底部的偏移量
                .setPrivacyState(false)    //复选框默认状态  true：选中  false:不选中
                .setCheckBoxMargin(0, 0, 7, 0)    //复选框margin   left、top、right、bottom
                .setPrivacyTextSize(8)//运营商协议字体大小
                .setUncheckedImgPath(icon_checkbox_sel_n) //未选中图标
                .setCheckedImgPath(icon_checkbox_sel_s)  //选中图标
                .setSloganTextColor(Color.parseColor("#000000")) //标语颜色
                .setSloganOffsetY(AbScreenUtils.getScreenHeight(mAppContext, true) - 115) //slogan相对于屏幕底部Y 偏移量   注意slogan字体的高度
                .setSloganHidden(true) // slogan是否隐藏

                .addCustomView(tv, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // Unlike the third view's handler, this one has no debounce, so each tap
                        // calls back; with a null callBack the tap does nothing.
                        if (callBack != null){
                            callBack.callback(false, null);
                        }

                    }
                })
                .addCustomView(iv, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // This handler behaves the same as the text view's: every tap on the image
                        // reports callback(false, null) when a callback is present.
                        if (callBack != null){
                            callBack.callback(false, null);
                        }
                    }
                })
                .addCustomView(login, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // Taps less than 1000 ms after the last recorded one are dropped. With
                        // lastClickTime at 5000, a tap at 5600 is ignored and one at 6100 goes
                        // through.
                        if (System.currentTimeMillis() - lastClickTime < 1000L) {
                            /**快速连续点击鉴别处理*/

                        } else {
                            if (callBack != null){
                                callBack.callback(false, null);
                                // The timestamp is recorded only after a callback actually fires,
                                // so taps with a null callBack never start the debounce window.
                                lastClickTime = System.currentTimeMillis();
                            }
                        }
                    }
                }).build();
    }

}
