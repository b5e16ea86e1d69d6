/*
 * A bottom answer-sheet window for a question set. It groups the questions by type name for an
 * expandable list and shows answered, wrong and unanswered counts. As with the other PopupWindow
 * subclass, the real window is an inner PopupWindow built in the constructor, and dismiss and
 * showAsDropDown act on it. LoadDate runs once in the constructor and again on every show, so the
 * counts pick up progress saved in LocalDataUtils in the meantime. The static tnum is reset to 1
 * whenever the window is dismissed or closed.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.question.SaveProblem;
import com.solladex.lorvivo.ui.adapter.question.ConwdateListAdt;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.lorvivo.greendao.entity.QuestionLib;

import java.util.ArrayList;
import java.util.List;

public class ContactPopMenu extends PopupWindow {
    PopupWindow popupWindow;
    Activity context;
    ListView mExpandableListView;
    TextView zuoti_submit;
    TextView cnt_anwer;
    TextView cnt_wrong;
    TextView cnt_notanwer;

    List<QuestionLib> iproblemList;
    View.OnClickListener clickListener;

    String questionType;
    /**
     * Static, so it is shared by every instance; this class only ever sets it back to 1.
     */
    public static int tnum = 1;
    /**
     * Stays 0 unless the five-argument constructor is used.
     */
    Integer chapterId = 0;

    public ContactPopMenu(Activity context, List<QuestionLib> iproblemList, String questionType, View.OnClickListener onClickListener) {
        this.context = context;
        this.questionType = questionType;
        this.iproblemList = iproblemList;
        this.clickListener = onClickListener;
        View view = LayoutInflater.from(context).inflate(R.layout.lorvivo_catcontact, null);
        TextView zuotik_close = view.findViewById(R.id.zuotik_close);

        cnt_anwer = view.findViewById(R.id.cnt_anwer);
        cnt_wrong = view.findViewById(R.id.cnt_wrong);
        cnt_notanwer = view.findViewById(R.id.cnt_notanwer);
        mExpandableListView = view.findViewById(R.id.expandableListView);

        zuotik_close.setOnClickListener(new ShaiXuan());
        zuoti_submit = view.findViewById(R.id.zuoti_submit);
        zuoti_submit.setOnClickListener(new SubmitClickListener());

        // Must follow the findViewById calls, because LoadDate writes the counters and the list
        // adapter into those views.
        LoadDate();

        WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //设置SelectPicPopupWindow的View
        popupWindow = new PopupWindow(view, windowmanager.getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.translucence));
        //设置SelectPicPopupWindow弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        // Resets tnum however the window closes, including outside taps and the back key.
        popupWindow.setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                tnum = 1;
            }
        });

    }

    /**
     * Same setup as the four-argument constructor; it also stores chapterId.
     */
    public ContactPopMenu(Activity context, List<QuestionLib> iproblemList, String questionType, Integer chapterId, View.OnClickListener onClickListener) {
        this.context = context;
        this.questionType = questionType;
        this.iproblemList = iproblemList;
        this.clickListener = onClickListener;
        this.chapterId = chapterId;
        View view = LayoutInflater.from(context).inflate(R.layout.lorvivo_catcontact, null);
        TextView zuotik_close = view.findViewById(R.id.zuotik_close);

        cnt_anwer = view.findViewById(R.id.cnt_anwer);
        cnt_wrong = view.findViewById(R.id.cnt_wrong);
        cnt_notanwer = view.findViewById(R.id.cnt_notanwer);
        mExpandableListView = view.findViewById(R.id.expandableListView);

        zuotik_close.setOnClickListener(new ShaiXuan());
        zuoti_submit = view.findViewById(R.id.zuoti_submit);
        zuoti_submit.setOnClickListener(new SubmitClickListener());

        LoadDate();

        WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //设置SelectPicPopupWindow的View
        popupWindow = new PopupWindow(view, windowmanager.getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.translucence));
        //设置SelectPicPopupWindow弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                tnum = 1;
            }
        });

    }

    /**
     * Hides the submit button only if it exists and is visible; calling it again has no effect.
     */
    public void hideSubmitBtn(){
        if (null != zuoti_submit){
            if (zuoti_submit.getVisibility() == View.VISIBLE){
                zuoti_submit.setVisibility(View.GONE);
            }
        }

    }
    // 重现reload数据和设置外观
    public void LoadDate() {

        // 将这些无序的问题按照类型顺序排列
        List<List<QuestionLib>> datalist = new ArrayList<List<QuestionLib>>(0);
        //题库列表
        questionType = "";
        for (int j = 0; j < iproblemList.size(); j++) {
            QuestionLib Question = iproblemList.get(j);
            questionType = questionType + Question.getQuestionType().getName() + ",";

        }
        // 首先分组题型,按照类型分组
        List<String> TypeList = new ArrayList<String>(0);
        // Keeps the first appearance of each type name. For example, types X, Y, X give "X,Y,X,";
        // split drops the trailing empty piece, so TypeList becomes [X, Y].
        for (int j = 0; j < questionType.split(",").length; j++) {
            String name = questionType.split(",")[j];
            if (!TypeList.contains(name)) {
                TypeList.add(name);
            }
        }
        // 遍历题型，将根据不同的题型创建顺序题库列表
        for (int i = 0; i < TypeList.size(); i++) {
            List<QuestionLib> questions = new ArrayList<QuestionLib>(0);
            for (int j = 0; j < iproblemList.size(); j++) {
                QuestionLib Question = iproblemList.get(j);
                if (TypeList.get(i).equals(Question.getQuestionType().getName())) {
                    questions.add(Question);
                }
            }
            datalist.add(questions);
        }

        // Counts come from every record LocalDataUtils has saved; they are not matched against
        // iproblemList.
        List<SaveProblem> saveProblems = LocalDataUtils.getInstance().getsetProblem();

        int ifAnswer = 0;
        int wrong = 0;
        if (saveProblems != null) {
            for (SaveProblem saveProblem : saveProblems) {
                // A status of 1 or 2 counts as answered and 4 as wrong; any other status adds to
                // neither count.
                if ((saveProblem.getAnswerCorrect().equals(2)) || (saveProblem.getAnswerCorrect().equals(1))) {
                    ++ifAnswer;
                } else if (saveProblem.getAnswerCorrect().equals(4)) {
                    ++wrong;
                }
            }
        }

        // Unanswered is whatever is left of the list size after the answered and wrong counts. For
        // example, 10 questions with 3 answered and 2 wrong give 5.
        int notAnswer = iproblemList.size() - ifAnswer - wrong;
        cnt_anwer.setText(ifAnswer + "");
        cnt_wrong.setText(wrong + "");
        cnt_notanwer.setText(notAnswer + "");

        // The adapter gets the group names, the grouped lists and the saved records, so it can
        // mark each question's state.
        ConwdateListAdt expandableListAdapter = new ConwdateListAdt(context, TypeList, datalist, saveProblems);
        mExpandableListView.setAdapter(expandableListAdapter);
    }

    /**
     * Closes only the inner window, and only while it is showing, so repeated calls are harmless.
     */
    @Override
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    /**
     * Reloads the data before showing so the counts are current, then centers the inner window in
     * the parent's window.
     */
    @Override
    public void showAsDropDown(View parent) {
        LoadDate();
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // 设置popWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.update();

        super.showAsDropDown(parent);
    }

    /**
     * Runs the caller's listener first, then closes the sheet.
     */
    class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            dismiss();
        }

    }

    class ShaiXuan implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // tnum is reset before the id check, so this runs for any view that uses this
            // listener.
            tnum = 1;
            switch (v.getId()) {
                case R.id.zuotik_close: {

                    dismiss();
                    break;
                }
            }
        }
    }

}
