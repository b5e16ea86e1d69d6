/*
 * Binds search-result questions into list rows, each showing a type label, a "course | subcourse |
 * chapter" line, the question text, and a tap that opens SearchQuestionDetailAct with the whole
 * item as the "questionLib" extra. How the text is rendered depends on keyWord, which is set
 * through setKeyWord before binding. When a keyword is set and the new title has no "<img class"
 * markup, fontContent shows the new title with the keyword colored. Otherwise the older title,
 * with <p> and </p> tags removed, goes to XRichText with the shared textCallback.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.question.SearchQuestionResultBean;
import com.solladex.lorvivo.ui.activity.search.SearchQuestionDetailAct;
import com.solladex.lorvivo.util.ui.TextColorSizeHelper;
import com.solladex.lorvivo.widget.textview.rictextview.XRichText;
import com.taltevan.common.BaseRecycleNewAdapter;
import com.taltevan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchQustionResultAdapter extends BaseRecycleNewAdapter<SearchQuestionResultBean> {

    /**
     * Search term. When it is null or empty, convert uses the rich-text path for every row;
     * setting it only stores the value and does not rebind rows that are already shown.
     */
    private String keyWord;

    public void setKeyWord(String KeyWord) {
        this.keyWord = KeyWord;
    }

    public SearchQustionResultAdapter(int layoutResId, List<SearchQuestionResultBean> data) {
        super(layoutResId, data);
    }

    /**
     * One callback object shared by every row: image taps do nothing, links are not consumed
     * because onLinkClick returns false, and every image is left-aligned.
     */
    XRichText.Callback textCallback = new XRichText.Callback() {
        @Override
        public void onImageClick(List<String> urlList, int position) {
        }

        @Override
        public boolean onLinkClick(String url) {
            return false; // 此处返回一个布尔值, 其代表是否消耗该事件. 为true时, 表示消耗该event.
        }

        @Override
        public void onFix(XRichText.ImageHolder holder) {
            holder.setStyle(XRichText.Style.LEFT);
        }
    };


    @Override
    protected void convert(BaseViewHolder helper, final SearchQuestionResultBean item) {
        helper.setText(R.id.item_tv_question_type, setQuestionType(item.getQuestionLib().getQuestionTypeId()));
        helper.setText(R.id.item_tv_question_info, item.getCourseName() + " | " + item.getSubcourseName() + " | " + item.getChapterName());
        XRichText view = helper.getView(R.id.item_tv_question_content);
        if (!StringUtils.isEmpty(keyWord)) {
            // Image markup in the new title sends the row to the XRichText path, which renders
            // getQuestionTitle rather than getNewQuestionTitle, so only titles without images get
            // highlighting.
            if (item.getQuestionLib().getNewQuestionTitle().contains("<img class")) {

                view.callback(textCallback).text(item.getQuestionLib().getQuestionTitle().replaceAll("\\<p>|</p>", ""));
            } else {
                // Setting LinkMovementMethod lets clickable spans in the highlighted text respond
                // to taps.
                view.setMovementMethod(LinkMovementMethod.getInstance());
                view.setText(fontContent(item.getQuestionLib().getNewQuestionTitle()));
            }

        } else {
            view.callback(textCallback).text(item.getQuestionLib().getQuestionTitle().replaceAll("\\<p>|</p>", ""));
        }
        // The listener captures this row's item, so each row opens the detail screen for its own
        // bean.
        helper.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, SearchQuestionDetailAct.class).putExtra("questionLib", item));
            }
        });
    }

    /**
     * 搜索高亮
     */
    private SpannableStringBuilder fontContent(String content) {
        // Builds a single SpanInfo for keyWord with color #34C9AA and passes the text to
        // TextColorSizeHelper.getTextSpan, which produces the styled result.
        StringBuilder builder = new StringBuilder(content);
        List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
        spanInfos.add(new TextColorSizeHelper.SpanInfo(keyWord, 0, Color.parseColor("#34C9AA"), true));
        return TextColorSizeHelper.getTextSpan(mContext, builder.toString(), spanInfos);
    }

    /**
     * 设置题型
     */
    private String setQuestionType(int type) {
        // Ids outside 1 to 5 keep this default, which matches case 1, so type 7 gets the same
        // label as type 1.
        String questonType = "单";
        switch (type) {
            case 1:
                questonType = "单";
                break;
            case 2:
                questonType = "多";
                break;
            case 3:
                questonType = "判";
                break;
            case 4:
                questonType = "不";
                break;
            case 5:
                questonType = "简";
                break;
        }
        return questonType;
    }

}
