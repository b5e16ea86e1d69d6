/*
 * Lists common questions by title. Tapping a row opens the in-app web view on a static page for
 * that question. The page name is built from the question's id, so id 42 gives
 * "appQuestion_42.html" under a fixed base address.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.AppQuestion;
import com.solladex.lorvivo.ui.activity.web.AgreementWebView;

import java.util.List;

public class ComproblemsListAdt extends BaseAdapter {
	private Activity mcontext;
	private LayoutInflater inflater;
	List<AppQuestion> prList;

	public ComproblemsListAdt(Activity mcontext, List<AppQuestion> appQuestlist) {
		this.mcontext = mcontext;
		this.inflater = LayoutInflater.from(mcontext);
		this.prList = appQuestlist;
	}

	@Override
	public int getCount() {
		return prList.size();
	}

	@Override
	public Object getItem(int position) {
		return prList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.comproblems_item, parent,
					false);
			holder.comproblens_item_context = convertView
					.findViewById(R.id.comproblens_item_context);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Prefixing with an empty string makes a null title appear as the text "null".
		holder.comproblens_item_context.setText("" + prList.get(position).getTitle());
		// A new listener bound to this position is set on each bind, so a recycled row opens the
		// question it currently shows.
		convertView.setOnClickListener(new EveryOnclick(prList.get(position)));
		return convertView;
	}

	public class EveryOnclick implements View.OnClickListener {
		AppQuestion aq;

		public EveryOnclick(AppQuestion aq) {
			this.aq = aq;
		}

		@Override
		public void onClick(View v) {
			// The web view reads the page address from the "Url" extra.
			mcontext.startActivity(new Intent(mcontext,
					AgreementWebView.class).putExtra("Url", "https://img.eduapp.example/app/appQuestion_" + aq.getId() + ".html"));
		}
	}

	public class ViewHolder {
		TextView comproblens_item_context;

	}

}
