/*
 * Shows each Topic reply as one line of styled text: the nickname in blue, a colon, the content,
 * and then the formatted record time in smaller grey type.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.question.Topic;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;

import java.util.List;

public class ReplyMoreListAdt extends BaseAdapter {
	private Activity mcontext;
	private LayoutInflater inflater;
	List<Topic> iniImgs;
	public ReplyMoreListAdt(Activity  mcontext, List<Topic> iniImgs) {
		this.mcontext = mcontext;
		inflater=LayoutInflater.from(mcontext);
		this.iniImgs=iniImgs;
		 
	}
	@Override
	public int getCount() {
		// iniImgs must be non-null; the row count is its size.
		return iniImgs.size();
	}

	@Override
	public Object getItem(int position) {
		return iniImgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Rows are plain TextViews built in code rather than inflated; a recycled one keeps
			// its size, padding and color, and only its text is set again.
			TextView txt = new TextView(mcontext);
			txt.setTextSize(14f);
        	txt.setPadding(0, 2, 0, 0);
        	txt.setTextColor(mcontext.getResources().getColor(R.color.alltop_ctxt));
			
			convertView = txt;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
	    ((TextView) convertView).setText(Html.fromHtml("<font color=\"#2b89e9\">"+ iniImgs.get(position).getUser().getNickName()+"</font>"+":"+iniImgs.get(position).getContent()+"  "+"<small color=\"#8d8c94\"><small>"+LorvivoGetUtil.TimeFormat(iniImgs.get(position).getRecordTime()) +"</small></small>"));
		return convertView;
	}

	public class ViewHolder { 
		TextView text1;
	}		

}
