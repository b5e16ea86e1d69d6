/*
 * Abstract bottom popup with a wheel, a title, and cancel and confirm actions; subclasses supply
 * the title and load their own data. onCreate binds the views, sets the title from getTitle and
 * then calls initData, so subclass data code can use wheelView and the title view.
 */
package com.solladex.lorvivo.ui.activity.work.pop;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.base.SimpleCallBackWithData;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.WheelView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：公共选择
 */
public abstract class BasePostPositionChoicePop<T> extends BottomPopupView implements View.OnClickListener {
    protected WheelView wheelView;
    protected TextView tvTitle, tvConfirm;
    protected List<String> list = new ArrayList<>();
    protected List<T> originalData;
    protected SimpleCallBackWithData simpleCallBackWithData;

    /**
     * Runs last in onCreate, after the views are bound, so fields like wheelView are non-null
     * here.
     */
    protected abstract void initData();

    protected abstract String getTitle();

    public BasePostPositionChoicePop(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        wheelView = findViewById(R.id.wheel_view);
        tvTitle = findViewById(R.id.tv_title);
        tvConfirm = findViewById(R.id.tv_confirm);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onClick);
        tvTitle.setText(getTitle());
        initData();
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm both close the popup; any other view routed here does nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismissWith(() -> {

                });
                break;
            default:

        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_base_post_position_choice;
    }

    @Override
    protected int getPopupHeight() {
        return 100;
    }

}
