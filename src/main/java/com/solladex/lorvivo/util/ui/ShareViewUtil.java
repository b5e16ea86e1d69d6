/*
 * Builds detached Android views for sharing an exam result, a learning record with a seven-day
 * correct-rate line chart, an evaluation summary and a sign-in card. A single lazily created
 * instance holds the data, so callers first pass values through the setters and then call the
 * matching create method, which reads those fields at call time. Each create method inflates its
 * layout with no parent, fills the text views and returns the root, or null when the context is
 * null. The learning-record view keeps its chart and text views in fields so that initChart can
 * draw into the views just inflated.
 */
package com.solladex.lorvivo.util.ui;

import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.personal.LearnRecordRsBean;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.widget.chart.animation.Animation;
import com.solladex.lorvivo.widget.chart.model.LineSet;
import com.solladex.lorvivo.widget.chart.renderer.AxisRenderer;
import com.solladex.lorvivo.widget.chart.tooltip.Tooltip;
import com.solladex.lorvivo.widget.chart.util.Tools;
import com.solladex.lorvivo.widget.chart.view.LineChartView;
import com.lorvivo.greendao.entity.User;
import com.taltevan.util.image.GlideUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ShareViewUtil {

    /**
     * The one shared instance, so values set by one caller stay in place for every later create
     * call until they are set again.
     */
    private static ShareViewUtil shareViewUtil;
    private String time;
    private Integer correctRate;//正确率
    private Integer examscore; //考试分数 当为-1时表示该套卷子不算分,用 试按照正确率来

    private JSONObject allJson;
    private JSONObject chartJson;

    private LearnRecordRsBean.VBean mChartData;
    private LineChartView lr_share_chart;
    private TextView lr_share_days;
    private TextView lr_share_dids;
    private TextView lr_share_correct_rate;

    private String corrate;
    private String times;
    private String wrongs;
    private String dids;

    /**
     * Defaults to 1, so the sign card shows 1 if setSingData is never called.
     */
    private int signDays = 1;

    public Integer getExamscore() {
        return examscore;
    }

    public void setExamscore(Integer examscore) {
        this.examscore = examscore;
    }

    public Integer getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(Integer correctRate) {
        this.correctRate = correctRate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ShareViewUtil getInstance() {
        if (shareViewUtil == null) {
            shareViewUtil = new ShareViewUtil();
        }
        return shareViewUtil;
    }

    public View createShareView(Context context) {
        if (context == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root and no attach, so the view stays detached and the caller
        // decides how to render or place it.
        View inflate = inflater.inflate(R.layout.lorvivo_share_view, null, false);
        TextView test_scode = inflate.findViewById(R.id.test_scode);
        TextView test_scode_unit = inflate.findViewById(R.id.test_scode_unit);
        TextView test_time = inflate.findViewById(R.id.test_time);
        TextView test_name = inflate.findViewById(R.id.test_list); //试卷名
        // With a null or -1 score the card shows the correct rate with a percent unit, using 0
        // when the rate is also null; for example examscore -1 and correctRate 80 give "80" and
        // "%", while examscore 95 gives "95" and "分".
        if (null == examscore || -1 == examscore) {//考试分数 当为-1时表示该套卷子不算分,用 试按照正确率来
            test_scode.setText((correctRate != null ? correctRate : 0) + "");
            test_scode_unit.setText("%");
        } else {
            test_scode.setText(examscore + "");
            test_scode_unit.setText("分");
        }
        // An empty or null time leaves the text from the layout unchanged.
        if (!TextUtils.isEmpty(time)) {
            test_time.setText(time);
        }

        return inflate;
    }

    public void setChartData(LearnRecordRsBean.VBean bean) {
        mChartData = bean;
    }

    public void setAllJson(JSONObject allJson) {
        this.allJson = allJson;
    }

    public void setChartJson(JSONObject chartJson) {
        this.chartJson = chartJson;
    }

    public View createLRShareView(Context context) {
        if (context == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.lorvivo_lr_share_view, null, false);
        lr_share_chart = inflate.findViewById(R.id.lr_share_chart);
        lr_share_days = inflate.findViewById(R.id.lr_share_days);
        lr_share_dids = inflate.findViewById(R.id.lr_share_dids);
        lr_share_correct_rate = inflate.findViewById(R.id.lr_share_correct_rate);
        // Without chart data the three text views keep their layout text and no chart is drawn.
        if (mChartData != null) {
            lr_share_days.setText(mChartData.getContinousDay() + "天");
            lr_share_dids.setText(mChartData.getTotalAnswerNum() + "");
            lr_share_correct_rate.setText(mChartData.getCorrectRate() + "%");
            initChart(context);
        }
        return inflate;
    }

    /**
     * Kept as a field so the end-of-animation runnable in initChart can prepare and show the same
     * tooltip.
     */
    private Tooltip mTip;

    /**
     * 设置正确率折线图
     */
    private void initChart(Context context) {
        if (mChartData == null) {
            return;
        }


        // Only the last date after sorting is labelled "今天"; the others show the part after the
        // first ".", or the whole string when there is no ".".
        List<String> dates = LorvivoGetUtil.getNearDate(7);
        Collections.sort(dates);
        List<LearnRecordRsBean.VBean.CorrectRateListBean> correctRateList = mChartData.getCorrectRateList();

        // Data
        List<String> labels= new ArrayList<>();
        List<Float> values = new ArrayList<>();
        // 将7天假数据设置
        for (int i = 0; i < dates.size(); i++) {
            String d = dates.get(i);
            LearnRecordRsBean.VBean.CorrectRateListBean correctRateListBean = new LearnRecordRsBean.VBean.CorrectRateListBean();
            if(i==dates.size()-1){
                labels.add("今天");
            }else{
                labels.add(d.substring(d.indexOf(".")+1));
            }

            // Each day starts at 0 and is replaced only when a record has an equal date string;
            // the break stops at the first match, so a duplicate date uses the earliest record.
            values.add((float)0);
            for (LearnRecordRsBean.VBean.CorrectRateListBean bean:correctRateList) {
                if(bean.getDate().equals(d)){
                    correctRateListBean.setCorrectRate(bean.getCorrectRate());
                    correctRateListBean.setAnswerCorrectNum(bean.getAnswerCorrectNum());
                    correctRateListBean.setSelectedQuestionNum(bean.getSelectedQuestionNum());
                    // The rate is turned into a float through its string form, so a rate of 85
                    // plots as 85.0.
                    values.set(i, Float.valueOf("" + bean.getCorrectRate()));
                    break;
                }
            }
        }

        lr_share_chart.reset();

        mTip = new Tooltip(context, R.layout.linechart_white_tooltip, R.id.value);

        mTip.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);
        mTip.setDimensions((int) Tools.fromDpToPx(30), (int) Tools.fromDpToPx(22));

        // The negative bottom margin of 13dp moves the 30 by 22dp tooltip down toward the point it
        // labels.
        mTip.setMargins(0, 0, 0, -(int) Tools.fromDpToPx(13));

        // The tooltip's enter and exit animations and pivot are set only on ICE_CREAM_SANDWICH and
        // newer; older versions show it without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mTip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1)).setDuration(200);

            mTip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0)).setDuration(200);

            // The scale pivot is half of 45dp across and 25dp down.
            mTip.setPivotX(Tools.fromDpToPx(45) / 2);
            mTip.setPivotY(Tools.fromDpToPx(25));
        }


        LineSet dataset = new LineSet(labels, values);

        // beginAt(0) and endAt(labels.size()) make the line cover every one of the seven points.
        dataset.setColor(Color.WHITE)
                .setFill(Color.parseColor("#26FFFFFF"))
                .setDotsColor(Color.WHITE)
                .setDotsStrokeColor(Color.WHITE)
                .setDotsStrokeThickness(4)
                .setSmooth(true)
                .setThickness(4)
                .beginAt(0)
                .endAt(labels.size());

        lr_share_chart.setLabelsColor(Color.WHITE);
        lr_share_chart.addData(dataset);

        Paint gridPaint = new Paint();
        gridPaint.setColor(Color.WHITE);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        // The dash pattern draws 5px lines with 5px gaps for the grid.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        gridPaint.setStrokeWidth(Tools.fromDpToPx(0.75f));

        lr_share_chart.setGrid(4, 0, gridPaint);

        Runnable action = new Runnable() {
            @Override
            public void run() {
                // Runs once the show animation ends and anchors the tooltip on the last entry,
                // which is today, with today's value; index 0 is the only dataset added above.
                mTip.prepare(lr_share_chart.getEntriesArea(0).get(labels.size()-1), values.get(values.size()-1));
                lr_share_chart.showTooltip(mTip, true);
            }
        };

        lr_share_chart.setStep(100);
        // The y axis is fixed at 0 to 100 to match the percentage values, and the y labels are
        // hidden.
        lr_share_chart.setAxisBorderValues(0, 100)
                .setYLabels(AxisRenderer.LabelPosition.NONE)
                .setTooltips(mTip).show(new Animation()
                .setInterpolator(new BounceInterpolator())
                .fromAlpha(0)
                .withEndAction(action));
    }

    public void setEvalData(String corrate, String times, String wrongs, String dids) {
        this.corrate = corrate;
        this.times = times;
        this.wrongs = wrongs;
        this.dids = dids;
    }

    public View createEvalShareView(Context context) {
        if (context == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.lorvivo_eval_share_view, null, false);
        TextView eval_share_corrate = inflate.findViewById(R.id.eval_share_corrate);
        TextView eval_share_did_times = inflate.findViewById(R.id.eval_share_did_times);
        TextView eval_share_did_wrongs = inflate.findViewById(R.id.eval_share_did_wrongs);
        TextView eval_share_dids = inflate.findViewById(R.id.eval_share_dids);

        // Each field replaces the layout text only when it is non-empty, so any value not set
        // keeps the layout default.
        if(!TextUtils.isEmpty(corrate)){
            eval_share_corrate.setText(corrate);
        }
        if(!TextUtils.isEmpty(times)){
            eval_share_did_times.setText(times);
        }
        if(!TextUtils.isEmpty(wrongs)){
            eval_share_did_wrongs.setText(wrongs);
        }
        if(!TextUtils.isEmpty(dids)){
            eval_share_dids.setText(dids);
        }
        return inflate;
    }

    public void setSingData(int signDays) {
        this.signDays = signDays;
    }

    public View createSignShareView(Context context) {
        if (context == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.pop_sign_share, null, false);
        ImageView imgUserHead = inflate.findViewById(R.id.img_user_head);
        TextView tvDateYearMonth = inflate.findViewById(R.id.tv_date_year_month);
        TextView tvDateDay = inflate.findViewById(R.id.tv_date_day);
        TextView tvWeek = inflate.findViewById(R.id.tv_week);
        TextView tvUserName = inflate.findViewById(R.id.tv_user_name);
        TextView tvDays = inflate.findViewById(R.id.tv_days);

        tvDays.setText(String.valueOf(signDays));
        View viewShareBg = inflate.findViewById(R.id.view_share_bg);
        // The background resource comes from MyUtils.getSignBg and is set each time the card is
        // built.
        viewShareBg.setBackgroundResource(MyUtils.getSignBg());


        User user = ACacheUtil.getInstance().getAccount();
        if (user != null) {
            // getWxNickName is used when it is non-empty, otherwise getNickName; the avatar URL
            // follows the same rule with getwxImgUrl and getBigImageUrl.
            tvUserName.setText(TextUtils.isEmpty(user.getWxNickName()) ? user.getNickName() : user.getWxNickName());
            GlideUtils.loadCircleImage(context, TextUtils.isEmpty(user.getwxImgUrl()) ? user.getBigImageUrl() : user.getwxImgUrl(), imgUserHead);
        }
        tvWeek.setText(MyUtils.getWhichDay());
        // Calendar.MONTH counts from zero, so 1 is added; a month index of 2 shows as "/3".
        tvDateYearMonth.setText(Calendar.getInstance().get(Calendar.YEAR) + "/" + (Calendar.getInstance().get(Calendar.MONTH) + 1));
        tvDateDay.setText(String.valueOf(Calendar.getInstance().get(Calendar.DATE)));


        return inflate;
    }
}
