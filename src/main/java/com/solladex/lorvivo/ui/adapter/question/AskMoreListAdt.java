/*
 * Lists question topics in a reusable comment-row layout, showing each topic author's avatar and
 * nickname, the topic title and its formatted record time. The rating bar and the like area are
 * hidden, and the reply area is shown. Tapping either the whole row or the reply area opens the
 * reply screen for that topic with SocialType set to "faq". The adapter holds the caller's list by
 * reference, so changes to it appear once the list view asks for its rows again.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.question.Topic;
import com.solladex.lorvivo.ui.activity.question.QuestionReplyActivity;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.widget.RatingBar;
import com.taltevan.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AskMoreListAdt extends BaseAdapter {
	private Activity mcontext;
	private LayoutInflater inflater;
	List<Topic> iniImgs;
	ImageLoader imageLoader;

	/**
	 * The context must be an Activity because the click handlers start screens from it.
	 */
	public AskMoreListAdt(Activity mcontext,List<Topic> appQuestlist) {
		this.mcontext = mcontext;
		this.inflater = LayoutInflater.from(mcontext);
		this.iniImgs=appQuestlist;
		imageLoader= ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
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
		ViewHolder holder=null;
		// The holder pattern: views are looked up once when a row is inflated, then taken from the
		// tag when Android hands back a recycled row.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.course_comment_item, parent, false);
			holder.ccommt_uname = convertView.findViewById(R.id.ccommt_uname);
			holder.ccommt_context = convertView.findViewById(R.id.ccommt_context);
			holder.rb_item_rv_course_comment = convertView.findViewById(R.id.rb_item_rv_course_comment);
			holder.tv_item_rv_course_comment_date = convertView.findViewById(R.id.tv_item_rv_course_comment_date);
			holder.ccommt_perimg = convertView.findViewById(R.id.ccommt_perimg);
			holder.ccommt_listrepleyview = convertView.findViewById(R.id.ccommt_listrepleyview);
			holder.like = convertView.findViewById(R.id.like); //点赞
			holder.zuoti_huifu = convertView.findViewById(R.id.zuoti_huifu);
			// Setting the visibility here is enough because no later binding changes it, so
			// recycled rows keep it.
			holder.like.setVisibility(View.INVISIBLE);
			holder.zuoti_huifu.setVisibility(View.VISIBLE);
			// Sets the avatar to a square one-ninth of the window width, so 1080 px gives 120 px.
			// Recycled rows keep these layout params, so this runs only on inflation.
			int windowsWidth = LorvivoGetUtil.getWindowsWidth(mcontext);
			holder.ccommt_perimg.getLayoutParams().height=windowsWidth/9;
			holder.ccommt_perimg.getLayoutParams().width=windowsWidth/9;
			holder.ccommt_perimg.requestLayout();
			convertView.setTag(holder);
		}
		else{
			 holder=(ViewHolder) convertView.getTag();
		}
		// Every topic must have a non-null user, because its avatar URL and nickname are read
		// without a check.
		StaticUtils.setImageViewimgForAvatar(holder.ccommt_perimg,iniImgs.get(position).getUser().getSmalImageUrl());
		holder.rb_item_rv_course_comment.setVisibility(View.GONE);
		holder.ccommt_uname.setText(iniImgs.get(position).getUser().getNickName());
		holder.ccommt_context.setText(iniImgs.get(position).getTitle());
		holder.tv_item_rv_course_comment_date.setText(LorvivoGetUtil.TimeFormat(iniImgs.get(position).getRecordTime()));
		// A new listener bound to this position's topic is set on each bind. A recycled row
		// therefore never opens the topic it showed before.
		holder.zuoti_huifu.setOnClickListener(new PasiseClick(iniImgs.get(position)));
		convertView.setOnClickListener(new PasiseClick(iniImgs.get(position)));
		return convertView;
	}
	/**
	 * Keeps the topic it was made for and sends it to the reply screen as the "Topic" extra.
	 */
	public class PasiseClick implements View.OnClickListener {
		Topic topic;
		public PasiseClick(Topic topic) {
			this.topic = topic;
		}
		@Override
		public void onClick(View v) {
			mcontext.startActivity(new Intent(mcontext, QuestionReplyActivity.class).putExtra("Topic", topic).putExtra("SocialType","faq"));
		}
	}
	public class ViewHolder{
		TextView ccommt_uname;
		TextView ccommt_context;
		RatingBar rb_item_rv_course_comment;
		TextView tv_item_rv_course_comment_date;
		CircleImageView ccommt_perimg;
    LinearLayout ccommt_listrepleyview;
    //点赞功能
    LinearLayout like;
    LinearLayout zuoti_huifu;
	}



}
