/*
 * Binds company feed entries whose view types select a layout: 1 uses the video layout, while 2
 * and 3 share the image layout. Each row first gets the company name, a date and the post text,
 * which folds when long. Type 2 then fills a nested three-column grid of CompanyPhotoAdapter cells
 * from the media list. Type 1 loads the cover of the first media item. For type 3, convert sets
 * only the shared fields.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyDynamicBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanyPhotosBean;
import com.solladex.lorvivo.util.ui.TextColorSizeHelper;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyDynamicAdapter extends BaseMultiItemQuickAdapter<CompanyDynamicBean, BaseViewHolder> {

    public CompanyDynamicAdapter(List<CompanyDynamicBean> data) {
        super(data);

        addItemType(2, R.layout.company_dynamic_img_item);
        addItemType(1, R.layout.company_dynamic_video_item);
        addItemType(3, R.layout.company_dynamic_img_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDynamicBean item) {
        helper.setText(R.id.item_tv_company_name, item.getCompanyName());
        // Keeps only the part before the first space and swaps dashes for slashes, so "yyyy-MM-dd
        // HH:mm" shows as "yyyy/MM/dd". If the value has no space, the time view is not set.
        if (!StringUtils.isEmpty(item.getCreateTime()) && item.getCreateTime().contains(" "))
            helper.setText(R.id.item_tv_time, item.getCreateTime().substring(0, item.getCreateTime().indexOf(" ")).replace("-", "/"));

        setContentText(helper.getView(R.id.item_tv_content), item.getText());

        switch (helper.getItemViewType()) {
            case 2:
                setImageAdapter(helper.getView(R.id.item_rv_photo), item.getMediaList());
                break;
            case 1:
                // With no media, the method returns before loading a cover.
                if (StringUtils.isListEmpty(item.getMediaList()))
                    return;
                GlideUtils.loadRoundCircleImage(mContext, item.getMediaList().get(0).getCoverUrl(), helper.getView(R.id.item_img_video));
                helper.getView(R.id.item_rl_video).setOnClickListener(v -> {

                });
                break;
        }
    }

    private void setImageAdapter(RecyclerView rv, List<CompanyDynamicBean.MediaListBean> mediaList) {
        // Empty media clears the grid.
        if (StringUtils.isListEmpty(mediaList)) {
            rv.setAdapter(null);
            return;
        }
        // A new three-column GridLayoutManager and a new adapter are set on every bind, because
        // the nested RecyclerView is reused across rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rv.setLayoutManager(manager);

        List<CompanyPhotosBean> list = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            CompanyPhotosBean bean = new CompanyPhotosBean();
            bean.setImgLink(mediaList.get(i).getMediaUrl());
            list.add(bean);
        }

        // Each cell is one third of the screen width, and that value becomes the photo height, so
        // cells come out roughly square. This cast requires the adapter's context to be an
        // Activity.
        CompanyPhotoAdapter adapter = new CompanyPhotoAdapter(list, StringUtils.getWindowsWidth((Activity) mContext) / 3);
        rv.setAdapter(adapter);
    }

    private void setContentText(TextView tv, String all) {
        // Texts under 140 characters are shown whole. From 140 characters on, the text starts
        // folded.
        if (all.length() < 140)
            tv.setText(all);
        else {
            setTextUnfold(tv, all);
        }
    }

    /**
     * Folded form: the first 130 characters plus a tappable "...全文". Tapping calls setTextPutAway,
     * which shows the full text plus "收起", and tapping that folds it again. For a 200-character
     * text, the folded form is 130 characters plus the link.
     */
    private void setTextUnfold(TextView tv, String all) {
        List<TextColorSizeHelper.SpanInfo> list = new ArrayList<>();
        list.add(new TextColorSizeHelper.SpanInfo("...全文", Color.WHITE, Color.parseColor("#005BC7"), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                setTextPutAway(tv, all);
            }
        }, false, true));

        // Without LinkMovementMethod, taps on a ClickableSpan are not delivered, so the toggle
        // would not respond.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(TextColorSizeHelper.getTextSpan(mContext, all.substring(0, 130) + "...全文", list));
    }

    private void setTextPutAway(TextView tv, String all) {
        List<TextColorSizeHelper.SpanInfo> list = new ArrayList<>();
        list.add(new TextColorSizeHelper.SpanInfo("收起", Color.WHITE, Color.parseColor("#005BC7"), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                setTextUnfold(tv, all);
            }
        }, false, true));

        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(TextColorSizeHelper.getTextSpan(mContext, all + "收起", list));
    }


}
