/*
 * Grid adapter that turns a list of emoji entries into 45dp image cells. A tap passes the cell's
 * position and entry to the listener given to setEmojiClickListener. That setter must be called
 * before any cell is tapped, because the click handler calls the listener directly. The list is
 * held by reference, so changes the caller makes show up after a notify.
 */
package com.solladex.lorvivo.ui.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.ChatEmojiInfo;
import com.solladex.lorvivo.util.common.MyUtils;

import java.util.List;

public class ChatEmojiGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChatEmojiInfo> emojiInfoList;
    private OnEmojiClickListener clickListener; // 表情被点击事件监听

    public ChatEmojiGridAdapter(Context mContext, List<ChatEmojiInfo> emojiInfoList) {
        this.mContext = mContext;
        this.emojiInfoList = emojiInfoList;
    }

    @Override
    public int getCount() {
        return emojiInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return emojiInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and are not stable across
        // reordering.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new ImageView is built on every call and convertView is not reused, so each cell gets
        // fresh size, padding and listeners.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(MyUtils.dp2px(mContext, 45), MyUtils.dp2px(mContext, 45));
        ImageView emoji = new ImageView(mContext);
        emoji.setLayoutParams(lp);
        emoji.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // With 15dp of bottom padding in a 45dp cell, the image is drawn in the upper 30dp.
        emoji.setPadding(0, 0, 0, MyUtils.dp2px(mContext, 15));
        emoji.setImageResource(emojiInfoList.get(position).getImage());
        // 表情被单击
        emoji.setOnClickListener(v -> clickListener.onClick(position, emojiInfoList.get(position)));

        // 表情被长按
        emoji.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                showLongClickWindow();
                // Returning false leaves the long press unconsumed, so the click listener still
                // runs when the finger lifts.
                return false;
            }
        });

        return emoji;
    }

    private void showLongClickWindow() {

    }

    /**
     * 设置表情点击事件监听
     */
    public void setEmojiClickListener(OnEmojiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback for emoji taps, set through setEmojiClickListener.
     */
    public interface OnEmojiClickListener {

        /**
         * 表情被点击事件
         */
        void onClick(int position, ChatEmojiInfo object);
    }

}
