/*
 * Binds a mixed course list in which each row is drawn either as a regular course card or as a
 * bargain campaign card. getItemViewType sorts an Item into one of the two kinds by its exercise's
 * bargain status. getView then inflates or reuses the matching layout and holder and fills it. The
 * regular card shows name, description, image, a struck-through original price, a star score
 * capped at 5, a buyer count and a credit-exchange tag. The bargain card shows a state image,
 * remaining shares or days until start, and a button whose text and colour depend on status. A tap
 * on either kind, throttled to one per second across the list, logs an analytics event and opens
 * the course details activity.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.ui.activity.course.HomeCourseDetailsAct;
import com.solladex.lorvivo.util.UmengStatisticsUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.otherutil.TimeUtil;
import com.solladex.lorvivo.widget.RatingBar;
import com.solladex.lorvivo.widget.imgview.RoundImageView;
import com.taltevan.util.image.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

@SuppressWarnings("unchecked")
public class HomeCourseMoreItemAdt extends BaseAdapter {
    /**
     * These are the two values getItemViewType returns. ListView requires each one to lie between
     * 0 and getViewTypeCount minus one.
     */
    private static final int NORMAL_TYPE = 0;
    private static final int BARGAIN_TYPE = 1;
    private Activity mcontext;
    /**
     * Time in ms of the last accepted tap. It is shared by all rows, so one throttle covers the
     * whole list.
     */
    private long lastClick = 0;
    private LayoutInflater inflater;

    private List<Item> itemList;
    /**
     * The pattern "0.0" always prints one decimal; it is used for the score text.
     */
    private DecimalFormat decimalFormat;

    public HomeCourseMoreItemAdt(Activity mcontext, List<Item> itemList) {
        this.mcontext = mcontext;
        this.itemList = itemList;
        this.inflater = LayoutInflater.from(mcontext);
        decimalFormat = new DecimalFormat("0.0");
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of kinds getItemViewType can return. ListView keeps a
        // separate recycle pool per type and passes as convertView only a row from the pool of the
        // same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item, or one without an exercise, counts as a regular course. Only a non-zero
        // bargain status produces a bargain card.
        if (itemList.get(position) != null && itemList.get(position).getItemExercise() != null) {
            if (itemList.get(position).getItemExercise().getBargainStatus() == 0) {
                return NORMAL_TYPE;
            } else {
                return BARGAIN_TYPE;
            }
        }
        return NORMAL_TYPE;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Because convertView comes from the pool of this same view type, casting its tag below
        // matches the holder built for that type.
        int viewType = getItemViewType(position);

        // For a given row only one of these two holders is filled, chosen by viewType, and the
        // binding switch below reads only that one.
        ViewHolder holder = null;
        BargainViewHolder barHolder = null;
        if (convertView == null) {
            switch (viewType) {
                case NORMAL_TYPE:
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.prjv_gridview, parent, false);

                    holder.ratingBar = convertView.findViewById(R.id.rb_item_lv_choose_course);
                    holder.tvScore = convertView.findViewById(R.id.tv_item_lv_choose_course_score);
                    holder.tvBuyNumber = convertView.findViewById(R.id.tv_item_lv_choose_course_buy_number);

                    holder.prjv_gridview_img = convertView.findViewById(R.id.home_couse_more_item_img);
                    holder.prjv_gridview_cname = convertView.findViewById(R.id.home_couse_more_item_cname);
                    holder.prjv_gridview_des = convertView.findViewById(R.id.home_couse_more_item_des);
                    holder.prjv_gridview_price = convertView.findViewById(R.id.home_couse_more_item_price);
                    holder.prjv_gridview_yprice = convertView.findViewById(R.id.home_couse_more_item_yprice);
                    holder.prjv_gridview_xkb = convertView.findViewById(R.id.home_couse_more_item_xkb);
                    convertView.setTag(holder);
                    break;
                case BARGAIN_TYPE:
                    barHolder = new BargainViewHolder();
                    convertView = inflater.inflate(R.layout.home_course_list_item, parent, false);

                    barHolder.course_bargain_item_img = convertView.findViewById(R.id.course_bargain_item_img);
                    barHolder.course_bargain_item_cname = convertView.findViewById(R.id.course_bargain_item_cname);

                    barHolder.course_bargain_item_state = convertView.findViewById(R.id.course_bargain_item_state);
                    barHolder.course_bargain_item_left_num = convertView.findViewById(R.id.course_bargain_item_left_num);
                    barHolder.course_bargain_item_buy_num = convertView.findViewById(R.id.course_bargain_item_buy_num);
                    barHolder.course_bargain_item_btn = convertView.findViewById(R.id.course_bargain_item_btn);
                    convertView.setTag(barHolder);
                    break;
            }
        } else {
            switch (viewType) {
                case NORMAL_TYPE:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case BARGAIN_TYPE:
                    barHolder = (BargainViewHolder) convertView.getTag();
                    break;
            }
        }
        // Binding runs only for a non-null item; a null entry returns the row as inflated or
        // recycled.
        final Item item = (Item) getItem(position);
        if (item != null) {
            final int status;
            switch (viewType) {
                case NORMAL_TYPE:
                    holder.prjv_gridview_cname.setText("" + item.getKcname());
                    holder.prjv_gridview_price.setVisibility(View.GONE);
                    holder.prjv_gridview_des.setText("" + item.getDisInfo());
                    // The image address is formed by putting the fixed image host in front of the
                    // item's picUrl.
                    GlideUtils.loadRoundCircleImage(mcontext, "https://img.course-images.example/" + item.getPicUrl(), holder.prjv_gridview_img);
                    holder.prjv_gridview_yprice.setText("原价 ¥ " + item.getPrice());

                    // The score is capped at 5 for both stars and text, and the cast truncates the
                    // star count. For example, 3.9 gives 3 stars and "3.9", and 7.2 gives 5 stars
                    // and "5.0".
                    double scoreTotal = item.getScoreTotal();
                    holder.ratingBar.setSelectedNumber((int) Math.min(scoreTotal, 5));
                    try {
                        holder.tvScore.setText(decimalFormat.format(Math.min(scoreTotal, 5)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.tvBuyNumber.setText(getNumText(item.getNumber()) + "人买过");

                    holder.prjv_gridview_xkb.setText("学币兑换");
                    // A credit of zero or less hides the exchange tag with INVISIBLE rather than
                    // GONE, so the card keeps the tag's space in its layout.
                    if (item.getCredit() <= 0) {  //不支持学币
                        holder.prjv_gridview_xkb.setVisibility(View.INVISIBLE);
                    } else {
                        holder.prjv_gridview_xkb.setVisibility(View.VISIBLE);
                    }
                    // setFlags replaces the paint's whole flag set, leaving only strike-through
                    // and anti-aliasing on the original price.
                    holder.prjv_gridview_yprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
                    // A new listener is set on each bind so that it captures this row's item
                    // rather than the item a recycled view last showed.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (System.currentTimeMillis() - lastClick > 1000) {
                                lastClick = System.currentTimeMillis();
                                UmengStatisticsUtils.pushClickEvent("HOME_COURSE_LIST");
                                mcontext.startActivity(new Intent(mcontext, HomeCourseDetailsAct.class).putExtra("CItem", item));
                            }
                        }
                    });
                    break;
                case BARGAIN_TYPE:
                    // The status is copied into a final local so that the click listener below can
                    // still read it after binding.
                    status = item.getItemExercise().getBargainStatus();
                    StaticUtils.setImageViewimgForUrlImgs(barHolder.course_bargain_item_img, item.getPicUrl());
                    barHolder.course_bargain_item_cname.setText("" + item.getKcname());
                    // Each status sets the state image, the remaining text and its colour, and the
                    // button text and background. Status 0 uses the ended drawable, gray text and
                    // a gray button; statuses 1 and 2 use red.
                    switch (status) {
                        case 0: //已结束，显示抢光啦
                            barHolder.course_bargain_item_state.setImageResource(R.drawable.course_bargain_end);
                            barHolder.course_bargain_item_left_num.setText("还剩0份"); //活动课程剩余数量
                            barHolder.course_bargain_item_left_num.setTextColor(mcontext.getResources().getColor(R.color.gray));
                            barHolder.course_bargain_item_btn.setText("抢光啦");
                            barHolder.course_bargain_item_btn.setBackgroundResource(R.drawable.shape_gray_round_bg);
                            break;
                        case 1://正在进行中 //显示份额
                            barHolder.course_bargain_item_state.setImageResource(R.drawable.course_bargain_start);
                            // With an item count of 0, this branch does not set the
                            // remaining-shares text.
                            if (item.getItemExercise().getItemNum() != 0) {
                                barHolder.course_bargain_item_left_num.setText("还剩" + item.getItemExercise().getItemNum() + "份"); //活动课程剩余数量
                            }
                            barHolder.course_bargain_item_left_num.setTextColor(mcontext.getResources().getColor(R.color.red));
                            barHolder.course_bargain_item_btn.setText("点击免费拿");
                            barHolder.course_bargain_item_btn.setBackgroundResource(R.drawable.shape_red_round_bg);
                            break;
                        case 2://预热期
                            barHolder.course_bargain_item_state.setImageResource(R.drawable.course_bargain_not_start);
                            if (!TextUtils.isEmpty(item.getItemExercise().getStart_time())) {
                                // The start time is handed to TimeUtil.getCountDownDays with the
                                // "yyyy-MM-dd HH:mm:ss" pattern, and the returned day count is
                                // shown as the days left before the start.
                                long countDownDays = TimeUtil.getCountDownDays("yyyy-MM-dd HH:mm:ss", item.getItemExercise().getStart_time());
                                barHolder.course_bargain_item_left_num.setText("还剩" + countDownDays + "天开始"); //距离开始天数
                            }
                            barHolder.course_bargain_item_left_num.setTextColor(mcontext.getResources().getColor(R.color.red));
                            barHolder.course_bargain_item_btn.setText("即将开始");
                            barHolder.course_bargain_item_btn.setBackgroundResource(R.drawable.shape_red_round_bg);
                            break;
                    }
                    barHolder.course_bargain_item_buy_num.setText(getNumText(item.getNumber()) + "人买过");

                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (System.currentTimeMillis() - lastClick > 1000) {
                                lastClick = System.currentTimeMillis();
                                // Only an in-progress bargain (status 1) passes bargainStatus 1 to
                                // the details activity. Any other status opens it with the item
                                // alone, just as a regular card does.
                                if (status == 1) {
                                    UmengStatisticsUtils.pushClickEvent("HOME_COURSE_LIST");
                                    mcontext.startActivity(new Intent(mcontext, HomeCourseDetailsAct.class).
                                            putExtra("bargainStatus", 1).putExtra("CItem", item));
                                } else {
                                    UmengStatisticsUtils.pushClickEvent("HOME_COURSE_LIST");
                                    mcontext.startActivity(new Intent(mcontext, HomeCourseDetailsAct.class).putExtra("CItem", item));
                                }
                            }
                        }
                    });
                    break;
            }
        }
        return convertView;
    }

    /**
     * Child views of the regular course card layout, looked up once when the row is inflated.
     */
    private class ViewHolder {
        RoundImageView prjv_gridview_img;
        TextView prjv_gridview_cname;
        TextView prjv_gridview_des;
        TextView prjv_gridview_price;
        TextView prjv_gridview_yprice;
        TextView prjv_gridview_xkb;
        TextView tvScore;
        TextView tvBuyNumber;
        RatingBar ratingBar;
    }

    /**
     * Child views of the bargain campaign card layout, looked up once when the row is inflated.
     */
    private class BargainViewHolder {
        RoundImageView course_bargain_item_img;
        ImageView course_bargain_item_state;
        TextView course_bargain_item_cname;

        TextView course_bargain_item_left_num;
        TextView course_bargain_item_buy_num;
        TextView course_bargain_item_btn;
    }

    /**
     * 将数字按指定规则转化为 带单位的字符串
     *
     * @param num
     * @return
     */
    public String getNumText(int num) {
        // Counts of 10000 and above become tens of thousands with one digit after the point,
        // truncated rather than rounded. For example, 123456 gives 12, then 3456 / 1000 = 3, so
        // "12.3" plus the unit; 19999 gives "1.9". Smaller counts, negatives included, come back
        // as plain digits.
        if (num >= 10000) {
            return num / 10000 + "." + (num % 10000 / 1000) + "万";
        } else {
            return num + "";
        }
    }
}
