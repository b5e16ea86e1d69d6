/*
 * A bottom sheet, sized to the window width, with three image buttons routed through a single
 * onClick switch. One button closes the sheet, one launches an external mini-program through
 * StaticUtils, and one opens the in-app web activity on the customer-service page. Only the close
 * button dismisses the sheet; the other two leave it showing behind whatever they launch.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.web.CommonX5WebActivity;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CKRafflePop extends BottomPopupView implements View.OnClickListener {
    private ImageView iv_close;
    private ImageView iv_register_zk;
    private ImageView ivBtnEnter;

    private Context mContext;

    public CKRafflePop(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_close = findViewById(R.id.iv_close);
        iv_register_zk = findViewById(R.id.iv_register_zk);
        ivBtnEnter = findViewById(R.id.iv_btn_enter);

        iv_close.setOnClickListener(this);
        iv_register_zk.setOnClickListener(this);
        ivBtnEnter.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on the tapped view's id; all three ids are registered in onCreate, so no
        // default branch is needed.
        switch (id) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_register_zk:
                StaticUtils.startForApple(mContext, MyUtils.MINI_PROCEDURE_URL);
                break;
            case R.id.iv_btn_enter:
                // CommonX5WebActivity reads "xbtype", "Url" and "Title"; the URL and title come
                // from string resources here, not from fields.
                Intent intent = new Intent(mContext, CommonX5WebActivity.class);
                // xbtype 1 is the same value the other popups pass when they open the
                // customer-service page.
                intent.putExtra("xbtype", 1);
                intent.putExtra("Url", mContext.getString(R.string.customer_service));
                intent.putExtra("Title", mContext.getString(R.string.home_content_video_advisory_service));
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(mContext);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_zk_raffle;
    }
}
