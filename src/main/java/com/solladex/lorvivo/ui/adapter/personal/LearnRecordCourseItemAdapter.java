/*
 * Binds course Items in a RecyclerView, showing the name, the discounted price and a
 * struck-through original price, and the description. Each row also gets a thumbnail sized from
 * the window width, rating stars with a one-decimal score, and a buyer count shortened in units of
 * 万. Tapping a row opens HomeCourseDetailsAct with the Item passed as "CItem", at most once per
 * second across the whole adapter.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.ui.activity.course.HomeCourseDetailsAct;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.RatingBar;
import com.solladex.lorvivo.widget.imgview.RoundImageView;

import java.text.DecimalFormat;
import java.util.List;

public class LearnRecordCourseItemAdapter extends RecyclerView.Adapter<LearnRecordCourseItemAdapter.ViewHolder> {
    private Activity mcontext;
    private LayoutInflater inflater;
    private DecimalFormat decimalFormat;
    /**
     * Time of the last accepted tap, shared by all rows, so a second tap on any row within 1000 ms
     * is ignored.
     */
    private long lastClick = 0;

    public class ViewHolder extends RecyclerView.ViewHolder {
        RatingBar ratingBar;
        TextView tvScore;
        TextView tvBuyNumber;
        RoundImageView prjv_gridview_img;
        TextView prjv_gridview_cname;
        TextView prjv_gridview_des;
        TextView prjv_gridview_price;
        TextView prjv_gridview_yprice;

        public ViewHolder(View itemView) {
            super(itemView);
            ratingBar = itemView.findViewById(R.id.rb_item_lv_choose_course);
            tvScore = itemView.findViewById(R.id.tv_item_lv_choose_course_score);
            tvBuyNumber = itemView.findViewById(R.id.tv_item_lv_choose_course_buy_number);
            prjv_gridview_img = itemView.findViewById(R.id.home_couse_more_item_img);
            prjv_gridview_cname = itemView.findViewById(R.id.home_couse_more_item_cname);
            prjv_gridview_des = itemView.findViewById(R.id.home_couse_more_item_des);
            prjv_gridview_price = itemView.findViewById(R.id.home_couse_more_item_price);
            prjv_gridview_yprice = itemView.findViewById(R.id.home_couse_more_item_yprice);
        }
    }

    private List<Item> itemList;

    public LearnRecordCourseItemAdapter(Activity context, List<Item> itemList) {
        this.mcontext = context;
        this.itemList = itemList;
        inflater = LayoutInflater.from(context);
        // Formats with exactly one decimal place, so a score of 3 shows as "3.0".
        decimalFormat = new DecimalFormat("0.0");
    }


    @Override
    public LearnRecordCourseItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.learn_record_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Item item = itemList.get(position);
        // Concatenating with "" turns any value into text, and a null name shows as "null".
        holder.prjv_gridview_cname.setText("" + item.getKcname());
        holder.prjv_gridview_price.setText("¥ " + item.getDisPrice());
        holder.prjv_gridview_des.setText("" + item.getDisInfo());
        // The image is a third of the window wide in an 18:10 shape: a 1080 px window gives 360
        // wide and 360 * 10 / 18 = 200 high.
        int width = LorvivoGetUtil.getWindowsWidth(mcontext) / 3;
        holder.prjv_gridview_img.getLayoutParams().height = width * 10 / 18;
        holder.prjv_gridview_img.getLayoutParams().width = width;
        holder.prjv_gridview_img.requestLayout();
        StaticUtils.setImageViewimgForUrlImgs(holder.prjv_gridview_img, item.getPicUrl());
        holder.prjv_gridview_yprice.setText("原价 ¥ " + item.getPrice());
        // The int cast drops the fraction, so 4.8 lights 4 stars while the score text below shows
        // "4.8".
        holder.ratingBar.setSelectedNumber((int) item.getScoreTotal());
        // If formatting throws, the score text keeps whatever it showed before.
        try {
            holder.tvScore.setText(decimalFormat.format(item.getScoreTotal()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvBuyNumber.setText(getNumText(item.getNumber()) + "人买过");
        // setFlags replaces the paint's flags outright, which is why anti-aliasing is set again
        // alongside the strike-through.
        holder.prjv_gridview_yprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the last accepted tap and updates it only when more than 1000
                // ms have passed.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    mcontext.startActivity(new Intent(mcontext, HomeCourseDetailsAct.class)
                            .putExtra("CItem", item));
                }
            }
        });
    }

    /**
     * Integer maths truncates rather than rounds: 12345 gives x = 1, y = 2345, y / 1000 = 2 and
     * "1.2万", and 19999 gives "1.9万". Values below 10000, negatives included, are shown unchanged.
     */
    public String getNumText(int number) {
        if (number >= 10000) {
            int x = number / 10000;
            int y = number % 10000;
            return x + "." + y / 1000 + "万";
        } else {
            return number + "";
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * The id is simply the position.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

}
