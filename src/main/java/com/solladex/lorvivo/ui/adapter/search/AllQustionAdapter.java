/*
 * Binds question-bank search results to a list, showing a one-character type label, the course
 * path and the question text with the current search keyword highlighted. Titles containing "<img
 * class" are drawn as rich text with images instead of as highlighted plain text. Tapping a row
 * opens the detail screen with the result bean, but only when the user is logged in.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.question.SearchQuestionResultBean;
import com.solladex.lorvivo.ui.activity.search.SearchQuestionDetailAct;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.ui.TextColorSizeHelper;
import com.solladex.lorvivo.widget.textview.rictextview.XRichText;
import com.taltevan.common.BaseRecycleNewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllQustionAdapter extends BaseRecycleNewAdapter<SearchQuestionResultBean> {
    /**
     * Text highlighted in each plain-text title; set it through setKeyWord before binding so that
     * rows drawn afterwards use it.
     */
    private String keyWord;

    public AllQustionAdapter(int layoutResId, List<SearchQuestionResultBean> data) {
        super(layoutResId, data);
    }

    public void setKeyWord(String key) {
        this.keyWord = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchQuestionResultBean item) {
        helper.setText(R.id.item_tv_question_type, setQuestionType(item.getQuestionLib().getQuestionTypeId()));
        helper.setText(R.id.item_tv_question_info, item.getCourseName() + " | " + item.getSubcourseName() + " | " + item.getChapterName());
        XRichText tv_question = helper.getView(R.id.item_tv_question_content);
        // Titles with images lose their <p> and </p> tags and go to XRichText with the
        // left-aligning callback. Other titles show the new title field with the keyword span, and
        // LinkMovementMethod lets clickable spans receive taps.
        if (item.getQuestionLib().getQuestionTitle().contains("<img class")) {
            tv_question.callback(textCallback).text(item.getQuestionLib().getQuestionTitle().replaceAll("\\<p>|</p>", ""));
        } else {
            tv_question.setMovementMethod(LinkMovementMethod.getInstance());
            tv_question.setText(fontContent(item.getQuestionLib().getNewQuestionTitle()));
        }
        // The whole row responds through R.id.view, and the bean itself is passed as the
        // "questionLib" extra.
        helper.getView(R.id.view).setOnClickListener(v -> {
            if (CommonUtils.isLogin((Activity) mContext)) {
                UmengStatisticsUtils.pushClickEvent("HOME_QUESTION_BANK_LIST");
                mContext.startActivity(new Intent(mContext, SearchQuestionDetailAct.class)
                        .putExtra("questionLib", item));
            }
        });
    }

    private SpannableStringBuilder fontContent(String newQuestionTitle) {
        StringBuilder stringBuilder = new StringBuilder(newQuestionTitle);
        List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
        // Builds one span for keyWord in color #34C9AA, and TextColorSizeHelper produces the
        // styled text from it.
        spanInfos.add(new TextColorSizeHelper.SpanInfo(keyWord, 0, Color.parseColor("#34C9AA"), true));
        SpannableStringBuilder spannableStringBuilder = TextColorSizeHelper.getTextSpan(mContext, stringBuilder.toString(), spanInfos);
        return spannableStringBuilder;
    }

    /**
     * Maps type ids 1 to 5 to a label; any other id falls back to the same label as 1.
     */
    private String setQuestionType(int questionTypeId) {
        String type = "单";
        switch (questionTypeId) {
            case 1:
                type = "单";
                break;
            case 2:
                type = "多";
                break;
            case 3:
                type = "判";
                break;
            case 4:
                type = "不";
                break;
            case 5:
                type = "简";
                break;
        }
        return type;
    }

    /**
     * Link taps return false, image taps are ignored, and every image is placed left-aligned.
     */
    XRichText.Callback textCallback = new XRichText.Callback() {

        @Override
        public boolean onLinkClick(String url) {
            return false;
        }

        @Override
        public void onImageClick(List<String> imagUrls, int position) {
        }

        @Override
        public void onFix(XRichText.ImageHolder holder) {
            holder.setStyle(XRichText.Style.LEFT);
        }
    };
}
