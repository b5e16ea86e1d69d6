/*
 * Fills a ranking list from one of two sources: the ranking records when that list is non-null,
 * otherwise the user list. Counting, item lookup and row binding all make the same choice, so the
 * row count matches the list rows are read from. Each row shows a rank badge, a name, a number and
 * an avatar loaded through the shared image loader with avatar display options.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.AppRankingList;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.image.ImageLoaderOptionsUtil;
import com.lorvivo.greendao.entity.User;
import com.taltevan.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RankingListAdt extends BaseAdapter {

	private Activity mcontext;
	ImageLoader     imageLoader;
	private	LayoutInflater inflater;
	List<User> prList;
	List<AppRankingList> rankinglist;
	int rktype = 0;
	
	public RankingListAdt(Activity mcontext,List<User> prList,List<AppRankingList> rankinglist,int rktype){
		
		this.mcontext = mcontext;
		imageLoader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(mcontext);
		
		this.prList = prList;
		
		this.rktype = rktype;
		
		this.rankinglist = rankinglist;
		
	}
	@Override
	public int getCount() {
		
		// Ranking records take priority, and the user list is used only when they are null.
		List<?> list = rankinglist==null?prList:rankinglist;  
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		List<?> list = rankinglist==null?prList:rankinglist;  
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;
		if (convertView == null) {

			holder = new ViewHolder();

			view = inflater.inflate(R.layout.ranking_item, parent,false);

			// 排名数字
			holder.rnak_item_limg = view.findViewById(R.id.rnak_item_limg);

			// 用户名
			holder.rank_item_ursename = view.findViewById(R.id.rank_item_ursename);

			// 数目类型
			holder.rank_item_muntxt = view.findViewById(R.id.rank_item_muntxt);

			// 数目
			holder.rank_item_mun = view.findViewById(R.id.rank_item_mun);

			// 用户图像
			holder.rank_item_userimg = view.findViewById(R.id.rank_item_userimg);
			
			// Sets the avatar to a ninth of the window width, once per inflated row; recycled rows
			// keep that size.
			int imgwidth = LorvivoGetUtil.getWindowsWidth(mcontext);
			
			holder.rank_item_userimg.getLayoutParams().height = imgwidth/9; 
			holder.rank_item_userimg.getLayoutParams().width = imgwidth/9; 
		    
			holder.rank_item_userimg.requestLayout();
						       
			view.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		// Clears the badge text first, because a recycled row from rank 4 or lower would otherwise
		// still show its number on a medal badge.
		holder.rnak_item_limg.setText("");
		
		// The first three positions get medal images with no text, and each later row shows its
		// 1-based rank on a plain badge, so position 5 shows "6".
		if (position == 0) {

			holder.rnak_item_limg.setBackgroundResource(R.drawable.icon_top1);
		} else if (position == 1) {

			holder.rnak_item_limg.setBackgroundResource(R.drawable.icon_top2);
		} else if (position == 2) {

			holder.rnak_item_limg.setBackgroundResource(R.drawable.icon_top3);
		} else {
			
			holder.rnak_item_limg.setText(""+(position + 1));
			holder.rnak_item_limg.setBackgroundResource(R.drawable.icon_topb);
		}

		// Ranking records supply name, answered-question count and photo path, while users supply
		// nickname, a money value and small image path. Each path is appended to a fixed image
		// host prefix.
		if(rankinglist != null){
			
			holder.rank_item_ursename.setText(""+rankinglist.get(position).getUserName());
			
			holder.rank_item_mun.setText(""+rankinglist.get(position).getDidQuestionNum());
			
			// 用户头像
			imageLoader.displayImage("https://img.example/"+rankinglist.get(position).getUserPhoto(),holder.rank_item_userimg,options);
			
		}else if(prList != null){
			
			holder.rank_item_ursename.setText(""+prList.get(position).getNickName());
			
			holder.rank_item_mun.setText(""+prList.get(position).getXkwMoney());
			
			// 用户头像
			imageLoader.displayImage("https://img.example/"+prList.get(position).getSmalImageUrl(),holder.rank_item_userimg,options);
			
		}
		
		// Only type 1 sets the unit label, and otherwise whatever the layout or a recycled row
		// holds stays.
		if(rktype == 1)
		holder.rank_item_muntxt.setText("个");

		return view;
	}

	public class  ViewHolder{
		
		TextView rnak_item_limg,rank_item_ursename,rank_item_muntxt,rank_item_mun;
		CircleImageView rank_item_userimg;
	}
	
	/**
	 * Field initializers run before the constructor body, so the options are ready for the first
	 * bind.
	 */
	DisplayImageOptions options = ImageLoaderOptionsUtil.optionsAvatar();
	
	long lastClick = 0;
	
}
