/*
 * Fills a grid of question-number cells for one group of questions and colors each cell by the
 * saved answer for that question. Numbering runs on across several grids through the static
 * ContactPopMenu.tnum, which each new adapter reads and advances in its constructor, so adapters
 * must be created in the order their grids are shown. getView puts a recycled cell back to its
 * default style before it applies the current question's number and status.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.question.SaveProblem;
import com.solladex.lorvivo.ui.dialog.ContactPopMenu;
import com.lorvivo.greendao.entity.QuestionLib;

import java.util.List;

/**
 * 题号网格，按作答状态显示样式
 */
public class SavaPolmGridBigAdapter  extends BaseAdapter {
	private Activity mcontext;
	private LayoutInflater inflater;
	List<SaveProblem> iniImgs;
	List<QuestionLib> list;
	// Numbers run on across the grids of one sheet: this grid starts where ContactPopMenu.tnum
	// stands and moves it past its own questions.
	private final int firstNum;
	public SavaPolmGridBigAdapter(Activity  mcontext, List<QuestionLib> list, List<SaveProblem> iniImgs) {
		this.mcontext = mcontext;
		inflater=LayoutInflater.from(mcontext);
		this.iniImgs=iniImgs;
		this.list = list;
		// Example: with tnum at 1 and 10 questions, the cells show 1 to 10 and tnum is left at 11
		// for the next grid. Creating an adapter again for the same grid advances the count a
		// second time.
		firstNum = ContactPopMenu.tnum;
		ContactPopMenu.tnum += list.size();
	}
	@Override
	public int getCount() {
		// The cell count is the size of the question list, not of the saved answers.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A view is created once and may be reused; the number and the answer style are
		// applied on every call.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView =  inflater.inflate(R.layout.channel_gridview_item, parent, false);
			viewHolder.zt_txt = convertView.findViewById(R.id.channel_gridview_item);
			// The inflated background and text colors are kept so that a recycled cell can be put
			// back to the unanswered look.
			viewHolder.defBg = viewHolder.zt_txt.getBackground();
			viewHolder.defColors = viewHolder.zt_txt.getTextColors();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// Without this reset, a cell reused from an answered question would keep that
			// question's colors.
			viewHolder.zt_txt.setBackgroundDrawable(viewHolder.defBg);
			viewHolder.zt_txt.setTextColor(viewHolder.defColors);
		}
		viewHolder.zt_txt.setText((firstNum+position)+"");
			if(iniImgs!=null){
				// Every saved answer is scanned for each cell, and when several share the same
				// question id the last match decides the style. A status other than 2, 4 or 1
				// leaves white text on the default background.
				for(int i=0; i<iniImgs.size(); i++){
					//题目的id对上面了
					if(list.get(position).getId().equals(iniImgs.get(i).getDidQuestionId())){
						viewHolder.zt_txt.setTextColor(mcontext.getResources().getColor(R.color.white));
						/*
						 * 作答状态：2->正确；4->错误；1->已选择
						 */
						if(iniImgs.get(i).getAnswerCorrect().equals(2)){
							viewHolder.zt_txt.setBackgroundResource(R.drawable.conwdate_true_item_bg);//正确样式
						}else if(iniImgs.get(i).getAnswerCorrect().equals(4)){
							viewHolder.zt_txt.setBackgroundResource(R.drawable.conwdate_false_item_bg);//错误样式
						}else if(iniImgs.get(i).getAnswerCorrect().equals(1)){
							viewHolder.zt_txt.setBackgroundResource(R.drawable.conwdate_press_item_bg);//选择样式
							viewHolder.zt_txt.setTextColor(mcontext.getResources().getColor(R.color.lorvivo_login_txt));//选择样式
						}
					}
				}
			}
		return convertView;
	}

	public class ViewHolder { 
		TextView zt_txt;
		Drawable defBg;
		ColorStateList defColors;
	}		

}
