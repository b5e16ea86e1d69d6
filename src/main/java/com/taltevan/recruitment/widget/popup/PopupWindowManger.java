/*
 * Builds and shows XPopup dialogs: a custom bottom list, the library's own bottom list with five
 * fixed entries, and a centered two-button dialog. A single shared instance is handed out by
 * getInstance, which replaces its stored context on every call so that new popups attach to the
 * latest caller. Each show method creates a fresh popup object per call, and its selection or
 * confirm action only shows a short toast.
 */
package com.taltevan.recruitment.widget.popup;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.taltevan.recruitment.dialog.DefaultCenterPop;
import com.taltevan.util.ToastUtils;

import java.util.List;

/**
 * 弹窗管理类
 */
public class PopupWindowManger {

    /**
     * Static, so it keeps a reference to the last Context passed to getInstance.
     */
    private static PopupWindowManger instance = null;
    private Context mContext;

    public PopupWindowManger(Context context) {
        this.mContext = context;
    }

    /**
     * The shared instance uses the context from the latest call.
     */
    public static PopupWindowManger getInstance(Context context) {
        // The first call creates the instance under the class lock; later calls skip the lock and
        // reuse it.
        if (instance == null) {
            synchronized (PopupWindowManger.class) {
                if (instance == null) {
                    instance = new PopupWindowManger(context);
                }
            }
        }
        // Runs on every call, including the first, so the instance always holds the most recent
        // caller's context.
        instance.mContext = context;
        return instance;
    }

    /**
     * 弹出底部列表弹窗(自定义布局)
     */
    public void showBottomPW(String title, List<String> list) {
        BottomListPopupWindow popupWindow = new BottomListPopupWindow(mContext, title, list, false);
        popupWindow.setOnSelectListener(new BottomListPopupWindow.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                // position is the row's index in list, so the toast shows the chosen string.
                ToastUtils.showShort(list.get(position));
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(popupWindow)
                .show();
    }

    /**
     * 弹出底部列表弹窗(使用框架提供的方法)
     */
    public void showPop() {
        // Uses an empty title, a shadowed background and drag-to-close; the callback receives both
        // the index and the entry text.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .enableDrag(true)
                .asBottomList("", new String[]{"条目1", "条目2", "条目3", "条目4", "条目5"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                ToastUtils.showShort("click " + text + position);
                            }
                        })
                .show();
    }

    /**
     * 弹出中心提示弹窗
     */
    public void showCenterPW(String title, String content) {
        // The buttons are labelled cancel and confirm; only the confirm action is given a handler,
        // which shows a toast.
        DefaultCenterPop centerPop = new DefaultCenterPop(mContext, title, content, "取消", "确认", new DefaultCenterPop.OnConfirmClick() {
            @Override
            public void onClick() {
                ToastUtils.showShort("我点击了确认按钮");
            }
        });
        new XPopup.Builder(mContext)
                .asCustom(centerPop)
                .show();
    }

}
