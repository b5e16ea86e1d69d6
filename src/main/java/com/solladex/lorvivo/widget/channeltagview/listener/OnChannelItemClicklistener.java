/*
 * Callbacks from ChannelTagView for tag clicks. Each one fires before the view changes its lists,
 * so positions refer to the layout the user clicked.
 */
package com.solladex.lorvivo.widget.channeltagview.listener;

import android.view.View;

public interface OnChannelItemClicklistener {
    /** 点击未添加的频道（position 为在全部未添加频道中的位置），该频道随后移入已添加 */
    void onUnAddedChannelItemClick(View view, int position);

    /**
     * Called only when the view is not editable.
     */
    void onAddedChannelItemClick(View view, int position);

    /** 点击已添加频道的删除，该频道随后移回未添加 */
    void onItemDrawableClickListener(View view, int position);
}
