/*
 * Binds each chapter to a row showing its name, questions done out of total, an in-progress label
 * and a five-star progress rating. Progress comes from answer records matched to the chapter by
 * id, and a matched record also gets the parent course's id written onto it. Row taps are
 * forwarded, with the row position, to the listener given through the setter, which must be set
 * before the list is clicked.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Inforproblem;

import java.util.List;

public class QuestionChildAdpt extends BaseAdapter {
	
	private Activity mcontext;  
	private List<Course> chaplist;//集合子类数据
	private List<Inforproblem> forproblemList;//做题数据信息集合 
	
    
	/**
	 * Course whose id is stamped onto each matched answer record as its subcourse id.
	 */
	private Course idCourse ;
    
    public void setQuestionChildAdptClick(QuestionChildAdptClick childAdptClick){
		
    	this.childAdptClick = childAdptClick;
		
	}

    private QuestionChildAdptClick childAdptClick;
    
	public interface QuestionChildAdptClick{
		
		public void onClickToExercise(View v, int p);
		
	}
    
    
	public QuestionChildAdpt(Activity mcontext,List<Course> chaplist,List<Inforproblem> forproblemList,Course idCourse) {
		
		this.mcontext = mcontext;
		
		this.chaplist = chaplist;
		
		this.forproblemList = forproblemList;
		
		this.idCourse = idCourse;
		
	}

	@Override
	public int getCount() {
		return chaplist != null ? chaplist.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return chaplist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;
		
		if (convertView == null) {

			holder = new ViewHolder();

			view = LayoutInflater.from(mcontext).inflate(R.layout.chapter_list_item, parent, false);

			// 名称
			holder.zuoti_name = view.findViewById(R.id.zuoti_name);
			
			// 完成本章(组)
			holder.zuoti_context = view.findViewById(R.id.zuoti_context);

			holder.zuoti_ztstate = view.findViewById(R.id.zuoti_ztstate);
			
			holder.chapter_item_list_appraise   =   view.findViewById(R.id.chapter_item_list_appraise);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		/**
		 * 获取该专题题目集合
		 */
		Integer[][] idTypes = chaplist.get(position).getQuestionIdTypes();
		
		// A chapter without question data counts as having zero questions, so the row reads "0 /
		// 0".
		if(idTypes == null) {
			idTypes = new Integer[0][0];
		}
		
		
		// Resets every progress field first, since a recycled row would otherwise keep the
		// previous chapter's label, count and stars when no record matches.
		holder.zuoti_ztstate.setText("");
		holder.zuoti_context.setText( 0 +" / "+idTypes.length );
		
		holder.chapter_item_list_appraise.setRating( 0 );

		if (forproblemList != null && forproblemList.size() > 0) {

			Inforproblem subins = null;
			// Scans the whole list without stopping, so if several records share the chapter's id
			// the last one wins.
			for (Inforproblem inforproblem : forproblemList) {

				if (inforproblem != null && inforproblem.getId() != null) {
					if (inforproblem.getId().equals(chaplist.get(position).getId())) {
						subins = inforproblem;
					}
				}
			}
			
			if(subins!=null){
				
				subins.setSubcourseId(idCourse.getId());
				
				int num = 0 ;
				
				try {
					
					// The integer quotient is at least 1 once every question is done; with zero
					// questions the division throws and num stays 0.
					num =(int) Math.floor(  subins.getDidQuestionIds().length /idTypes.length );
					
				}catch( Throwable e ){
					
				}
				
				// Caps the shown count at the total: 7 done of 5 gives num 1 and shows "5 / 5",
				// while 3 of 5 gives num 0 and shows "3 / 5".
				int finish_num = num > 0 ? idTypes.length : subins.getDidQuestionIds().length;
				
				
				holder.zuoti_context.setText( finish_num +" / "+idTypes.length );
				
				if(subins.getDidQuestionIds().length>=idTypes.length){
					
					holder.zuoti_ztstate.setText("");// 章节完成去除答题进度
					
				}else if(subins.getDidQuestionIds().length<idTypes.length&&subins.getDidQuestionIds().length!=0){
					
	holder.zuoti_ztstate.setText(mcontext.getString(R.string.question_chapter_list_item));
					
				}
				
				// Each star is worth a fifth of the questions, so 3 done of 10 gives 3 / 2 = 1.5
				// stars.
				float sd = (float)(( (float) subins.getDidQuestionIds().length ) /((float)idTypes.length / 5.0));
				
				holder.chapter_item_list_appraise.setRating( sd );
				
			}
			
		}

		holder.zuoti_name.setText(chaplist.get(position).getName());
		
		// A fresh listener on every bind keeps the captured position in step with the row's
		// current chapter on recycled views.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				childAdptClick.onClickToExercise(v, position);
				
			}
		});
		
		return view;
	}

	public class ViewHolder {
		// 章节名称
		TextView zuoti_name;
		TextView zuoti_context;
		TextView zuoti_ztstate;
		
		RatingBar chapter_item_list_appraise;

	}

}
