/*
 * Shows a list of money entries in one of two modes picked by `type`. In mode 0 each row shows an
 * `AppMoneySource` memo and a "+" amount, with the date hidden. In any other mode each row shows
 * an `AppMoneyLogs` title, a signed amount and a day-formatted time. Rows are recycled through a
 * `ViewHolder` kept in each view's tag.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.AppMoneyLogs;
import com.solladex.lorvivo.entity.home.AppMoneySource;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;

import java.util.List;

public class CurrencyListAdt extends BaseAdapter{

	private Activity mcontext;
	private LayoutInflater inflater;
	/**
	 * Rows for mode 0. It must be non-null whenever `type` is 0, because `getCount` calls `size()`
	 * on it.
	 */
	List<AppMoneySource> prList = null;
	/**
	 * Rows for every nonzero `type`. Only the list picked by `type` is ever read, so the other one
	 * may stay null.
	 */
	List<AppMoneyLogs> appMoneyLogs = null;
	/**
	 * Fixed at construction: 0 selects `prList`, and any other value selects `appMoneyLogs`.
	 */
	int type = 0;

	public CurrencyListAdt(Activity context, List<AppMoneySource> prList, List<AppMoneyLogs> list,int type) {
		this.mcontext = context;
		inflater = LayoutInflater.from(mcontext);
		this.prList = prList;
		this.type=type;
		this.appMoneyLogs = list;
	}

	@Override
	public int getCount() {
		return (type==0?prList:appMoneyLogs).size();
	}

	@Override
	public Object getItem(int position) {
		return (type==0?prList:appMoneyLogs).get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids move when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// Inflate and look up the three views only for a fresh row; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.currency_item, parent,false);
			vh.currency_item_date = convertView.findViewById(R.id.currency_item_date);
			vh.currency_item_name = convertView.findViewById(R.id.currency_item_name);
			vh.currency_item_num = convertView.findViewById(R.id.currency_item_num);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		if(this.type==0){
			vh.currency_item_name.setText(prList.get(position).getMemo());
			// Source amounts always get a "+" prefix, whatever their sign.
			vh.currency_item_num.setText("+"+prList.get(position).getXkwMoney());
			// A recycled row may still show a log date from mode 1, so the date is hidden
			// explicitly here and re-shown in the other branch.
			vh.currency_item_date.setVisibility(View.GONE);
		}else{
			// Concatenating "" makes a null title print as the text "null".
			vh.currency_item_name.setText(appMoneyLogs.get(position).getTitle()+"");
			// Only positive amounts get "+": 5 gives "+5", -3 gives "-3", and 0 gives "0".
			if(appMoneyLogs.get(position).getXkwMoney()>0){
				vh.currency_item_num.setText("+"+appMoneyLogs.get(position).getXkwMoney());
			}else{
				vh.currency_item_num.setText(appMoneyLogs.get(position).getXkwMoney()+"");
			}
			vh.currency_item_date.setText(LorvivoGetUtil.TimeFormatForDay(appMoneyLogs.get(position).getDtime()));
			vh.currency_item_date.setVisibility(View.VISIBLE);
		}
		// A new listener is attached on every bind; its `onClick` does nothing.
		convertView.setOnClickListener(new CurrencyOnclick());
		return convertView;
	}

	public class ViewHolder {
		TextView currency_item_name;
		TextView currency_item_num;
		TextView currency_item_date;
	}

	public class CurrencyOnclick implements View.OnClickListener {

		@Override
		public void onClick(View paramView) {
		}
	}

}
