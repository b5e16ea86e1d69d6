/*
 * A centered popup lists every subject title of one major type. The list is taken at construction
 * and joined once in onCreate into a single text separated by "、"; a null or empty list gives
 * empty text. The close icon dismisses the popup.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.NewMajorTypeBean;

import java.util.List;

/**
 * 查看全部：一个专业类型下的全部专业
 */
public class AllSubjectPop extends CenterPopupView {
    private final List<NewMajorTypeBean.SubjectListBean> mList;

    public AllSubjectPop(@NonNull Context context, List<NewMajorTypeBean.SubjectListBean> list) {
        super(context);
        mList = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_all_subject;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        StringBuilder sb = new StringBuilder();
        if (mList != null) {
            for (NewMajorTypeBean.SubjectListBean item : mList) {
                // The separator goes in only before the second and later titles, so titles A, B, C
                // read "A、B、C".
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(item.getTitle());
            }
        }
        ((TextView) findViewById(R.id.tv_all_subject)).setText(sb.toString());
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
