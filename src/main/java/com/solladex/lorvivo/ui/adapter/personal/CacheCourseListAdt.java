/*
 * Lists cached-course entries, each row showing the course image, name and cached count. In edit
 * mode every row shows a checkbox whose state is kept in checkMap by position and reported to
 * OnItemCheckedListener. Tapping the row or its start button toggles that checkbox. Outside edit
 * mode the same taps open CacheCourseItemAct for the tapped entry, accepting at most one tap per
 * second across all rows.
 */
package com.solladex.lorvivo.ui.adapter.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.personal.CacheCourseItemAct;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.image.ImageLoaderOptionsUtil;
import com.solladex.lorvivo.widget.imgview.RoundImageView;
import com.lorvivo.greendao.entity.OrderDetial;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面：个人页面-选择课程
 */

public class CacheCourseListAdt extends BaseAdapter {

    /**
     * Read on each bind, so after setEditStatus rows change only when they are next bound.
     */
    private boolean isEdit = false;
    /**
     * Positions currently checked, each mapped to true; unchecking removes the key, so an empty
     * map means nothing is checked. Keys are list positions, not items.
     */
    private Map<Integer, Boolean> checkMap = new HashMap<>();
    private Activity mcontext;
    private LayoutInflater inflater;
    ImageLoader imageLoader;
    public CacheCourseListAdt(Activity actity, List<OrderDetial> prList, OnItemCheckedListener onItemCheckedListener) {
        this.mcontext = actity;
        if (this.mcontext != null) {
            this.inflater = LayoutInflater.from(actity);
        }
        this.prList = prList;
        imageLoader = ImageLoader.getInstance();
        this.onItemCheckedListener = onItemCheckedListener;
    }

    public Map<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
    }

    OnItemCheckedListener onItemCheckedListener;

    public interface OnItemCheckedListener {
        void onChecked(int position, boolean isChecked);
    }

    List<OrderDetial> prList;

    public int getCount() {
        return prList.size();
    }

    public Object getItem(int position) {
        return prList.get(position);
    }

    public class ViewHolder {
        RoundImageView mycourse_item_img;
        TextView mycourse_item_cname;
        TextView mycourse_item_ydate;
        TextView mycourse_item_startstdyl;
        CheckBox checkBox;
    }

    /**
     * Time in ms of the last accepted row tap, shared by all rows for the one-second debounce.
     */
    long lastClick = 0;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // 实现列表的显示缓存
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.cache_course_item, parent, false);
            holder.mycourse_item_img = convertView.findViewById(R.id.mycourse_item_img);
            holder.mycourse_item_cname = convertView.findViewById(R.id.mycourse_item_cname);
            holder.mycourse_item_ydate = convertView.findViewById(R.id.mycourse_item_ydate);
            holder.mycourse_item_startstdyl = convertView.findViewById(R.id.mycourse_item_startstdyl);
            holder.checkBox = convertView.findViewById(R.id.cache_edit_checkbox);
            // The image is sized from the window width once per inflated row. A width of 1080
            // gives 1080/5+10 = 226 high and 1080/3 = 360 wide.
            int WindowsWidth = LorvivoGetUtil.getWindowsWidth(mcontext);
            holder.mycourse_item_img.getLayoutParams().height = WindowsWidth / 5 + 10;
            holder.mycourse_item_img.getLayoutParams().width = WindowsWidth / 3;

            // Requests a layout pass so the changed layout params take effect.
            holder.mycourse_item_img.requestLayout();

            // 绑定列表选项
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The old listener is removed first, so restoring a recycled row's checkbox does not fire
        // it, rewrite checkMap or notify for the wrong position.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (isEdit) {
            if (!checkMap.isEmpty()) {
                // A row is checked only when its position maps to true.
                if (checkMap.containsKey(position) && checkMap.get(position)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // Each bind installs a listener tied to this row's final position.
        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkMap.put(position, isChecked);
                } else {
                    if (checkMap.containsKey(position)) {
                        checkMap.remove(position);
                    }
                }
                if (onItemCheckedListener != null) {
                    onItemCheckedListener.onChecked(position, isChecked);
                }
            }
        });
        holder.mycourse_item_ydate.setText("已缓存：" + prList.get(position).getCount() + "个课程");
        holder.mycourse_item_cname.setText(prList.get(position).getKcname() + "");
        // The image address is the fixed prefix followed by the entry's picUrl.
        String url = "https://img.example/" + prList.get(position).getPicUrl();
        imageLoader.displayImage(url, holder.mycourse_item_img, ImageLoaderOptionsUtil.options());
        // In each mode both the row and the start button get a new handler, replacing whatever a
        // recycled row had.
        if (isEdit) {
            setCheckOnClickListener(convertView, holder.checkBox);
            setCheckOnClickListener(holder.mycourse_item_startstdyl, holder.checkBox);
        } else {
            convertView.setOnClickListener(new MycourseOnclick(prList.get(position)));

            holder.mycourse_item_startstdyl.setOnClickListener(new MycourseOnclick(prList.get(position)));
        }

        return convertView;
    }

    /**
     * Flips the checkbox on each click. The change goes through the checkbox listener, which
     * updates checkMap and notifies onItemCheckedListener.
     */
    private void setCheckOnClickListener(View convertView, final CheckBox checkBox) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkBox.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        });
    }

    public long getItemId(int position) {
        return position;
    }

    // //////////////////////////////////////////////////////////////////
    class MycourseOnclick implements View.OnClickListener {
        OrderDetial orderDetial;

        public MycourseOnclick(OrderDetial orderDetial) {
            this.orderDetial = orderDetial;
        }

        @Override
        public void onClick(View v) {
            // Debounce example: a click at 5000 ms is accepted; one at 5800 is dropped because 800
            // ≤ 1000; one at 6100 is accepted.
            if (System.currentTimeMillis() - lastClick <= 1000) {
                return;
            }
            lastClick = System.currentTimeMillis();

            Intent intent = new Intent(mcontext, CacheCourseItemAct.class);
            intent.putExtra("OrderDetial", orderDetial);
            // Request code 10 lets the activity match the result; the entry travels under the key
            // OrderDetial.
            mcontext.startActivityForResult(intent, 10);

        }
    }
}
