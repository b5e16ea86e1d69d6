/*
 * Fills list rows for a user's bargain (price-cut) campaigns and lets a tap on a row act on its
 * bargain by status. getView binds each Bargain from the constructor's list into a recycled row. A
 * row shows the picture, the course name and a countdown to the bargain's expiry. Below that it
 * shows either the amount cut so far with an action button, or a sold-out state. A tap, throttled
 * to one per second across all rows, opens the bargain page for status 0 or calls
 * receiveBargainCourseList for status 1. That method posts an encrypted claim request and, on
 * success, broadcasts three EventBus messages so other screens select and reload course lists.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.Bargain;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.countdown.CountdownView;
import com.solladex.lorvivo.widget.imgview.RoundImageView;
import com.lorvivo.greendao.util.ToolUtils;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unchecked")
public class HomeCourseActiveItemAdt extends BaseAdapter {
    /**
     * Activity used to inflate rows, start the bargain page and read string resources; the network
     * check also receives it.
     */
    private Activity mcontext;
    /**
     * Time in milliseconds of the last row tap that was acted on. It is shared by every row, so a
     * tap on any row within 1000 ms of it is ignored.
     */
    private long lastClick = 0;
    private LayoutInflater inflater;
    /**
     * Holder of the row whose claim was last started; it is written on each status 1 tap.
     */
    private ViewHolder clickHolder;

    /**
     * The list is used as given: getCount and getItem read it directly, so after the caller
     * changes it, notifyDataSetChanged must be called for the rows to follow.
     */
    private List<Bargain> bargains;

    public HomeCourseActiveItemAdt(Activity mcontext, List<Bargain> bargains) {
        this.mcontext = mcontext;
        this.bargains = bargains;
        this.inflater = LayoutInflater.from(mcontext);
    }

    @Override
    public int getCount() {
        return bargains.size();
    }

    @Override
    public Bargain getItem(int position) {
        return bargains.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only identifies the same bargain while the list
        // order stays unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A null entry skips all of the binding below.
        Bargain bargain = getItem(position);
        ViewHolder holder;
        // When the ListView hands back an earlier row as convertView, its child views come from
        // the ViewHolder stored in its tag, and findViewById is not run again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lorvivo_course_active_item, parent, false);

            holder.course_active_item_img = convertView.findViewById(R.id.course_active_item_img);
            holder.course_active_item_cname = convertView.findViewById(R.id.course_active_item_cname);
            holder.course_active_item_cdv = convertView.findViewById(R.id.course_active_item_cdv);
            holder.course_active_item_price = convertView.findViewById(R.id.course_active_item_price);
            holder.course_active_btn = convertView.findViewById(R.id.course_active_btn);
            holder.course_active_over_btn = convertView.findViewById(R.id.course_active_over_btn);


            // The else branch below recovers the holder from this tag when the row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (bargain != null) {
            /**
             * 砍价 活动 信息
             */
            if (bargain.getItem() != null) {
                StaticUtils.setImageViewimgForUrlImgs(holder.course_active_item_img, bargain.getItem().getPicUrl());
                holder.course_active_item_cname.setText("" + bargain.getItem().getKcname());
                final ViewHolder finalHolder = holder;
                // The listener is set again on every bind so that it captures this position's
                // bargain rather than the bargain the recycled row showed before.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Throttle example: if the last accepted tap was at 5000 ms, a tap at 5800
                        // is dropped (800 is not over 1000). A tap at 6001 is accepted and becomes
                        // the new reference.
                        if (System.currentTimeMillis() - lastClick > 1000) {
                            lastClick = System.currentTimeMillis();

                            // Status is boxed, and a null status makes the tap do nothing instead
                            // of failing on unboxing in the switch.
                            if (bargain.getStatus() == null) {
                                return;
                            }
                            // Status 0 opens the bargain page with the bargain id as a query
                            // parameter; status 1 starts the claim; status 2 or any other value
                            // does nothing.
                            switch (bargain.getStatus()) {
                                case 0:
                                    StaticUtils.startForApple(mcontext,
                                            mcontext.getString(R.string.start_applets_course_bargain_index) + "?bargainid=" + bargain.getId());
                                    break;
                                case 1:
                                    //领取课程
                                    clickHolder = finalHolder;
                                    receiveBargainCourseList(bargain.getId());
                                    break;
                                case 2:
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
            }
            /**
             * 倒计时
             */
            // A recycled row may still run the previous bargain's countdown. It is stopped and
            // cleared here, and started again below only for a bargain still running.
            holder.course_active_item_cdv.stop();
            holder.course_active_item_cdv.setText("");
            if (bargain.getItemExercise() != null) {
                // Expiry is create_time, read as epoch milliseconds, plus bargainValid days. For
                // example, bargainValid 3 adds 3 × 86,400,000 = 259,200,000 ms. If that moment is
                // still ahead, the countdown starts with the remaining milliseconds; otherwise it
                // stays stopped and blank. A non-numeric create_time makes parseLong throw, and
                // the catch lets the rest of the row bind.
                try {
                    if (!TextUtils.isEmpty(bargain.getCreate_time()) && bargain.getItemExercise().getBargainValid() != null) {
                        long cre = Long.parseLong(bargain.getCreate_time());
                        // The 24L literal makes the product a long, so large day counts are not
                        // multiplied in int arithmetic.
                        long end_time = cre + (bargain.getItemExercise().getBargainValid() * 24L * 60 * 60 * 1000);
                        if (end_time > System.currentTimeMillis()) {
                            long timeLong = end_time - System.currentTimeMillis();
                            holder.course_active_item_cdv.start(timeLong);
                        }
                    }
                } catch (Throwable e) {
                }
            }
            // An item count of exactly 0 marks the shares as gone. The action button is hidden,
            // the ended button is shown and the price line gets the sold-out text. A null count
            // falls through to the normal branch.
            if (bargain.getItemExercise() != null && bargain.getItemExercise().getItemNum() != null && (bargain.getItemExercise().getItemNum() == 0)) {
                holder.course_active_btn.setVisibility(View.GONE);
                holder.course_active_over_btn.setVisibility(View.VISIBLE);
                holder.course_active_item_price.setText("份额已领完");
            } else {
                if (bargain.getTotal_price() != null && bargain.getCurrent_price() != null) {
                    // The cut amount is what ToolUtils.sub returns for total and current price. It
                    // is wrapped in a font tag, so Html.fromHtml renders just that number in red
                    // between the two plain words.
                    String hasCut = "已砍<font color='#E02E24'>" + ToolUtils.sub(bargain.getTotal_price(),
                            bargain.getCurrent_price(), 1) + "</font>元";
                    holder.course_active_item_price.setText(Html.fromHtml(hasCut));
                }
                // Status picks the button. Status 0 shows the continue-bargaining label and status
                // 1 the claim-now label, both on the action button. Status 2 hides that button and
                // shows the ended button instead.
                if (bargain.getStatus() != null)
                    switch (bargain.getStatus()) {
                        case 0:
                            holder.course_active_btn.setText("继续砍价");
                            holder.course_active_btn.setVisibility(View.VISIBLE);
                            holder.course_active_over_btn.setVisibility(View.GONE);
                            break;
                        case 1:
                            holder.course_active_btn.setText("立即领取");
                            holder.course_active_btn.setVisibility(View.VISIBLE);
                            holder.course_active_over_btn.setVisibility(View.GONE);
                            break;
                        case 2:
                            holder.course_active_over_btn.setText("已结束");
                            holder.course_active_btn.setVisibility(View.GONE);
                            holder.course_active_over_btn.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
            }
        }

        return convertView;
    }

    /**
     * Caches a row's child views so that binding does not search the view tree on each getView.
     */
    private class ViewHolder {
        RoundImageView course_active_item_img;
        TextView course_active_item_cname;
        TextView course_active_item_price;
        TextView course_active_btn;
        TextView course_active_over_btn;
        CountdownView course_active_item_cdv;

    }

    /**
     * 领取活动课程
     *
     * @param bargainId
     */
    @SuppressWarnings("unchecked")
    public void receiveBargainCourseList(Integer bargainId) {
        // Without a network connection the method returns silently, sending no request and showing
        // no message.
        if (LorvivoGetUtil.isNetWorkConnected(mcontext)) {
            // The request carries the bargain id, a fixed app tag, a fixed client marker and a
            // token from LorvivoGetUtil.getTimeStampToMd5.
            Map<String, String> p = new HashMap<>();
            p.put("bargainId", "" + bargainId);
            p.put("appTag", "0");
            p.put("xkwphone", "app");
            p.put("token", LorvivoGetUtil.getTimeStampToMd5());
            // The whole map passes through CommonEncryptionUtils.getEncryptionMap before it is
            // posted. XkwRxSchedulerHepler.handleResult is composed in before the subscriber,
            // whose onFail and onSuccess carry the outcome.
            HttpManager.getXkwApi().
                    postEduReceiveCourseData(CommonEncryptionUtils.getEncryptionMap(p))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {

                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            // Status 4884 and status 0 each get their own toast, the latter saying
                            // the course ran out; any other failure status shows a generic error
                            // toast.
                            if (status == 4884) {
                                com.taltevan.util.ToastUtils.showShort("领取失败，请稍后重试。");
                            } else if (status == 0) {
                                com.taltevan.util.ToastUtils.showShort("课程抢完，领取失败");
                            } else {
                                com.taltevan.util.ToastUtils.showShort("领取课程异常，请稍后重试。");
                            }
                        }

                        @Override
                        protected void onSuccess(String provinceListData) {
                            com.taltevan.util.ToastUtils.showShort("领取成功");
                            // Three messages are posted to the default EventBus in this order.
                            // Whichever screens subscribe to these keys decide what to select and
                            // reload.
                            EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));  //选择 我的课程

                            EventBus.getDefault().post(new MessageEvent("REFRESH_MY_COURSE", null));//刷新 我的课程

                            EventBus.getDefault().post(new MessageEvent("REFRESH_COURSE_MORE", null));//刷新 更多课程

                        }
                    });
        }
    }
}
