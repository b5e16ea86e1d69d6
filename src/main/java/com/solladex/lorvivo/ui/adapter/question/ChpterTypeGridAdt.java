/*
 * Shows chapter type names in a grid and highlights at most one of them. setSelectIndex stores the
 * chosen position. On the next binding, the row at that position is marked selected in white and
 * all other rows are unselected in the normal text colour.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.question.ScreeningState;

import java.util.List;

public class ChpterTypeGridAdt extends BaseAdapter {
	private Context mcontext;
	private LayoutInflater inflater;
	List<ScreeningState> iniImgs;
	/**
	 * -1 means nothing has been chosen yet.
	 */
	int setlectIndex = -1;

	public ChpterTypeGridAdt(Context mcontext, List<ScreeningState> imgs) {
		this.mcontext = mcontext;
		this.inflater = LayoutInflater.from(mcontext);
		this.iniImgs = imgs;
	}

	@Override
	public int getCount() {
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.chapter_selecttype_item,
					parent, false);
			holder.typoe_txt = convertView
					.findViewById(R.id.typoe_txt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.typoe_txt.setText("" + iniImgs.get(position).getTname());
		// While nothing is chosen, getView leaves each row's selected flag and colour as they are.
		if (setlectIndex != -1) {
			if (position != setlectIndex) {
				holder.typoe_txt.setSelected(false);
				holder.typoe_txt.setTextColor(mcontext.getResources().getColor(
						R.color.edu_prj_txt));
			} else {
				holder.typoe_txt.setSelected(true);
				holder.typoe_txt.setTextColor(mcontext.getResources().getColor(
						R.color.white));
			}
		}
		return convertView;
	}

	/**
	 * Only stores the position. The highlight shows once the grid binds its rows again, for
	 * example after notifyDataSetChanged.
	 */
	public void setSelectIndex(int position) {
		setlectIndex = position;
	}

	public class ViewHolder {
		TextView typoe_txt;
	}

}
