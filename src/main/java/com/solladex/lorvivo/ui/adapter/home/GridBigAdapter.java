/*
 * Fills a grid of courses in which each cell shows the course name and an icon. The icon is loaded
 * by ImageLoader from a URL built from the course's short name. Cells reuse their ViewHolder
 * through the view tag.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.image.ImageLoaderOptionsUtil;
import com.lorvivo.greendao.entity.Course;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 动态生成gridview
 */
public class GridBigAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    List<Course> prList;
    public GridBigAdapter(Activity con, List<Course> prList) {
        inflater = LayoutInflater.from(con);
        this.prList = prList;

    }
    public int getCount() {
        return prList.size();
    }

    public Object getItem(int position) {
        return prList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
    long lastClick = 0;
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are inflated and looked up only on first use; recycled cells get their holder back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.gridview, parent, false);
            holder.image = convertView
                    .findViewById(R.id.link);
            holder.link_txt = convertView
                    .findViewById(R.id.link_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Icon URL is the fixed host and theme path plus short name plus ".png", e.g. short name
        // "math" ends in "/static/themes/base/images/app/math.png".
        ImageLoader.getInstance().displayImage("http://question-bank.example//" +  "static/themes/base/images/app/" + prList.get(position).getShortName() + ".png", holder.image, ImageLoaderOptionsUtil.options());

        holder.link_txt.setText(prList.get(position).getName());


        return convertView;
    }

    public class ViewHolder {
        ImageView image;
        TextView link_txt;
    }

}
