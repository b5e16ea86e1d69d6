/*
 * Lists challenge sets, showing each one's question count, difficulty level (as text and as a star
 * rating) and its rule rendered from HTML. The challenge state sets the start button's text and
 * whether a second status label shows. Tapping the row or the start button opens the challenge
 * question screen for a result. That screen gets the set's question id set, subcourse id and
 * challenge id.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.AppChallenge;
import com.solladex.lorvivo.ui.activity.question.QuestionChallordayZproblemAct;

import java.util.List;

public class ChallengeListAdt extends BaseAdapter {
	private Activity mcontext;
	private List<AppChallenge>prList;
	private LayoutInflater inflater;


	/**
	 * With a null context the constructor returns before setting any field. prList then stays null
	 * and getCount reports zero rows.
	 */
	public ChallengeListAdt(Activity context,List<AppChallenge>apchallenges) {
		if(context==null){
			return;
		}
		this.mcontext = context;
		this.prList=apchallenges;
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// Treats a null list as empty, so the list view shows nothing instead of failing.
		if(prList!=null){
			return prList.size();
		}else{
			return 0;
		}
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.challenge_item, parent,false);
			holder.challenge_item_context=convertView.findViewById(R.id.challenge_item_context);
			holder.challenge_item_qusnum=convertView.findViewById(R.id.challenge_item_qusnum);
			holder.challenge_item_ndu=convertView.findViewById(R.id.challenge_item_ndu);
			holder.challenge_item_start=convertView.findViewById(R.id.challenge_item_start);
			holder.challenge_item_deflstart=convertView.findViewById(R.id.challenge_item_deflstart);
			// Saves the label's layout-defined text before any binding changes it. State 2 can
			// then restore it on a recycled row that state 1 set to the failed text.
			holder.deflstartText=holder.challenge_item_deflstart.getText();
			holder.appraise=convertView.findViewById(R.id.appraise);
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder)convertView.getTag();
		}
		// Each line is built as prefix string + value + suffix string. For example, 10 questions
		// gives the total prefix, "10", then the question suffix.
		holder.challenge_item_qusnum.setText(mcontext.getString(R.string.change_total)+prList.get(position).getAppChallengeSet().getQuestionNum()+mcontext.getString(R.string.change_question));
		holder.challenge_item_ndu.setText(mcontext.getString(R.string.change_difficulty)+prList.get(position).getAppChallengeSet().getLevel()+mcontext.getString(R.string.change_level));
		// The same level number drives both the difficulty text and the star count, so level 3
		// shows three stars.
		holder.appraise.setRating(prList.get(position).getAppChallengeSet().getLevel());
		// Prefixing with an empty string makes the rule a String, so a null rule appears as the
		// text "null" rather than throwing.
		holder.challenge_item_context.setText(Html.fromHtml(""+prList.get(position).getAppChallengeSet().getRule()));
		// The whole row starts the challenge as well, whatever its state.
		convertView.setOnClickListener(new StartChangeOnclick(prList.get(position)));
		// getState() is compared by value through equals. 0 means not yet started and hides the
		// second label. 1 shows it with the failed text. 2 shows it with its layout text.
		if (prList.get(position).getState().equals(0)){
			holder.challenge_item_deflstart.setVisibility(View.GONE);
			holder.challenge_item_start.setOnClickListener(new StartChangeOnclick(prList.get(position)));
			holder.challenge_item_start.setText(mcontext.getString(R.string.change_Start_challenging));
		}else if(prList.get(position).getState().equals(1)){
			holder.challenge_item_deflstart.setVisibility(View.VISIBLE);
			holder.challenge_item_deflstart.setText(mcontext.getString(R.string.change_challenging_failed));
			holder.challenge_item_start.setText(mcontext.getString(R.string.change_continue_challenge));
			holder.challenge_item_start.setOnClickListener(new StartChangeOnclick(prList.get(position)));
		}else if(prList.get(position).getState().equals(2)){
			holder.challenge_item_deflstart.setVisibility(View.VISIBLE);
			holder.challenge_item_deflstart.setText(holder.deflstartText);
			holder.challenge_item_start.setText(mcontext.getString(R.string.change_continue_challenge));
			holder.challenge_item_start.setOnClickListener(new StartChangeOnclick(prList.get(position)));
		}
		return convertView;
	}
	public class ViewHolder{
		TextView challenge_item_context;
		TextView challenge_item_qusnum;
		TextView challenge_item_ndu;
		TextView challenge_item_start;
		TextView challenge_item_deflstart;
		RatingBar appraise;
		ImageView image;
		CharSequence deflstartText;

	}
	/**
	 * Keeps the challenge it was made for. A new instance per bind means a recycled row starts the
	 * challenge it currently shows.
	 */
	class StartChangeOnclick implements View.OnClickListener{
		AppChallenge appChallenge;

		public StartChangeOnclick(AppChallenge appChallenge) {
			this.appChallenge=appChallenge;
		}
		@Override
		public void onClick(View v) {
			// Request code 0 sends the result back to this Activity's onActivityResult.
			mcontext.startActivityForResult(new Intent(mcontext, QuestionChallordayZproblemAct.class)
					.putExtra("Questionstr",appChallenge.getAppChallengeSet().getQuestionIdSet())
					.putExtra("SubcourseId", appChallenge.getAppChallengeSet().getSubcourseId())
					.putExtra("ChallId",appChallenge.getAppChallengeSet().getId()), 0);
		}
	}

}
