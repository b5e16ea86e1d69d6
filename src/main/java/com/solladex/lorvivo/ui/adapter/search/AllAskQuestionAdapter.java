/*
 * Shows a fixed array of integer amounts as selectable cells in a RecyclerView and tracks one
 * chosen amount. maxMoney caps what can be chosen: tapping an amount above it shows a short toast
 * and changes nothing. Tapping an allowed amount selects it, and tapping the selected amount again
 * clears the choice back to 0. The caller reads the current choice with getUserCheckMoney.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solladex.lorvivo.R;

public class AllAskQuestionAdapter extends RecyclerView.Adapter<AllAskQuestionAdapter.AskQuestionHolder> {

    private Context mContext;
    private int[] xbDataInfos;
    private int maxMoney = 0;
    /**
     * The currently chosen amount, with 0 meaning none. Selection is matched by value, so
     * duplicate amounts in xbDataInfos all highlight together.
     */
    private int checkedMoney = 0;

    public AllAskQuestionAdapter(Context context, int[] xbDataInfos, int maxMoney) {
        mContext = context;
        this.xbDataInfos = xbDataInfos;
        this.maxMoney = maxMoney;
    }


    /**
     * Clicks read maxMoney at tap time, so a new limit applies to the next tap; the refresh
     * redraws all cells.
     */
    public void setUserMaxMoney(int maxMoney) {
        this.maxMoney = maxMoney;
        notifyDataSetChanged();
    }

    /**
     * Only stores the value; callers must refresh the list themselves, as the click handler does
     * with notifyDataSetChanged.
     */
    public void setUserCheckedMoney(int checkedMoney) {
        this.checkedMoney = checkedMoney;
    }

    public int getUserCheckMoney() {
        return checkedMoney;
    }

    @Override
    public int getItemCount() {
        return xbDataInfos == null ? 0 : xbDataInfos.length;
    }

    @Override
    public AskQuestionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AskQuestionHolder holder = new AskQuestionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ask_question_xb, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final AskQuestionHolder holder, int position) {
        holder.textView.setText(xbDataInfos[position] + "");
        // Highlighting works by value: with checkedMoney 20, every cell whose amount is 20 gets
        // the checked background and color.
        if (checkedMoney == xbDataInfos[position]) {
            holder.textView.setBackgroundResource(R.drawable.shape_ask_question_check);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_09C6A7));
        } else {
            holder.textView.setBackgroundResource(R.drawable.shape_ask_question_uncheck);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time rather than captured at bind
                // time, so it follows the item if the list shifts.
                int pos = holder.getAdapterPosition();
                // Example: with maxMoney 15, tapping 20 only shows the toast, tapping 10 selects
                // 10, and tapping 10 again resets the choice to 0.
                if (xbDataInfos[pos] > maxMoney) {
                    Toast.makeText(mContext, "学币不足", Toast.LENGTH_SHORT).show();
                } else {
                    if (xbDataInfos[pos] == checkedMoney) {
                        setUserCheckedMoney(0);
                    } else {
                        setUserCheckedMoney(xbDataInfos[pos]);
                    }
                    // A full refresh ensures the previously highlighted cell is redrawn as
                    // unchecked as well.
                    notifyDataSetChanged();
                }
            }
        });
    }


    static class AskQuestionHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public AskQuestionHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_ask_question_xb);
        }
    }
}
