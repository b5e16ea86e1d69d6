/*
 * Edits which channels are added: the added channels are shown first and the unadded channels
 * below, grouped by category, both held in local lists. After each click the handler edits added
 * and groups, and render then discards and rebuilds every view. As a result, the positions
 * captured by click lambdas always match the current lists.
 */
package com.solladex.lorvivo.widget.channeltagview.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.widget.channeltagview.bean.ChannelItem;
import com.solladex.lorvivo.widget.channeltagview.bean.GroupItem;
import com.solladex.lorvivo.widget.channeltagview.listener.OnChannelItemClicklistener;
import com.solladex.lorvivo.widget.channeltagview.listener.OnPopItemClickListener;
import com.solladex.lorvivo.widget.channeltagview.listener.UserActionListener;
import com.solladex.lorvivo.widget.group.WordWrapView;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

/**
 * 频道（科目）编辑：上面是已添加的标签（点 × 删除，长按移到最前），下面按组列出未添加的标签（点击添加），
 * 右上角"完成"关闭。每次变化先通知监听者，再刷新显示。
 */
public class ChannelTagView extends ScrollView {

    public interface RedDotRemainderListener {
        void handleAddedChannelReddot(BGABadgeTextView bgabadgeTextView, int position);

        void handleUnAddedChannelReddot(BGABadgeTextView bgabadgeTextView, int position);

        void OnDragDismiss(BGABadgeTextView bgabadgeTextView, int position);

        boolean showAddedChannelBadge(BGABadgeTextView bgabadgeTextView, int position);

        boolean showUnAddedChannelBadge(BGABadgeTextView bgabadgeTextView, int position);
    }

    /**
     * The single vertical child of the ScrollView; render clears it and fills it again.
     */
    private final LinearLayout container;
    /**
     * Channels shown in the top section, in display order; position i in the callbacks is an index
     * into this list.
     */
    private final ArrayList<ChannelItem> added = new ArrayList<>();
    /**
     * Copies of the caller's groups, so moving channels between the lists never changes the
     * caller's GroupItem lists.
     */
    private final List<GroupItem> groups = new ArrayList<>();
    /**
     * When false, clicking an added tag only reports the click, and no × is shown.
     */
    private boolean editable;
    /**
     * When true, each render fades the whole content in over 200 ms.
     */
    private boolean showPathAnim = true;
    private RedDotRemainderListener redDotListener;
    private OnChannelItemClicklistener itemClickListener;
    private UserActionListener userActionListener;
    private OnPopItemClickListener backFinishListener;

    public ChannelTagView(Context context) {
        this(context, null);
    }

    public ChannelTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        container.setPadding(pad, pad, pad, pad);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 是否在标签移动时显示过渡动画
     */
    public void showPahtAnim(boolean show) {
        showPathAnim = show;
    }

    public void initChannels(List<ChannelItem> addedChannels, List<GroupItem> unAddedGroups, boolean editable,
                             RedDotRemainderListener listener) {
        // The added list and each group's list are copied, but the ChannelItem objects themselves
        // are shared with the caller.
        added.clear();
        added.addAll(addedChannels);
        groups.clear();
        for (GroupItem g : unAddedGroups) {
            GroupItem copy = new GroupItem();
            copy.category = g.category;
            copy.channelItems.addAll(g.channelItems);
            groups.add(copy);
        }
        this.editable = editable;
        this.redDotListener = listener;
        render();
    }

    public void setOnChannelItemClicklistener(OnChannelItemClicklistener listener) {
        itemClickListener = listener;
    }

    public void setUserActionListener(UserActionListener listener) {
        userActionListener = listener;
    }

    public void setBackFinishListener(OnPopItemClickListener listener) {
        backFinishListener = listener;
    }

    private void render() {
        container.removeAllViews();
        LinearLayout titleBar = new LinearLayout(getContext());
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = title("已选科目");
        titleBar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView finish = title("完成");
        finish.setTextColor(0xFF00C6A7);
        finish.setOnClickListener(v -> {
            if (backFinishListener != null) {
                backFinishListener.BackFinish();
            }
        });
        titleBar.addView(finish);
        container.addView(titleBar);

        WordWrapView addedWrap = new WordWrapView(getContext());
        for (int i = 0; i < added.size(); i++) {
            final int position = i;
            // In editable mode a click anywhere on the tag removes the channel, not only a click
            // on the appended ×.
            BGABadgeTextView tag = tag(added.get(i).title + (editable ? " ×" : ""), true);
            tag.setOnClickListener(v -> onAddedClick(v, position));
            // A long press moves the tag to the front whether or not the view is editable.
            tag.setOnLongClickListener(v -> {
                moveToFirst(position);
                return true;
            });
            addedWrap.addView(tag);
            // The badge listener decides for each tag whether to show a badge, and then styles
            // that badge.
            if (redDotListener != null && redDotListener.showAddedChannelBadge(tag, position)) {
                redDotListener.handleAddedChannelReddot(tag, position);
            }
        }
        container.addView(addedWrap);

        // Unadded positions continue across groups in display order: with groups of 2 and 3 tags,
        // the second group's tags are 2, 3 and 4. Empty groups are skipped and take no numbers.
        int flat = 0;
        for (GroupItem group : groups) {
            if (group.channelItems.isEmpty()) {
                continue;
            }
            container.addView(title(group.category));
            WordWrapView wrap = new WordWrapView(getContext());
            for (final ChannelItem item : group.channelItems) {
                final int position = flat++;
                BGABadgeTextView tag = tag(item.title, false);
                tag.setOnClickListener(v -> onUnAddedClick(v, item, position));
                wrap.addView(tag);
                if (redDotListener != null && redDotListener.showUnAddedChannelBadge(tag, position)) {
                    redDotListener.handleUnAddedChannelReddot(tag, position);
                }
            }
            container.addView(wrap);
        }
        if (showPathAnim) {
            container.setAlpha(0f);
            container.animate().alpha(1f).setDuration(200).start();
        }
    }

    private void onAddedClick(View view, int position) {
        if (!editable) {
            if (itemClickListener != null) {
                itemClickListener.onAddedChannelItemClick(view, position);
            }
            return;
        }
        // At least one channel must stay added, so removing the last one is refused through
        // LastItemToast.
        if (added.size() <= 1) {
            if (backFinishListener != null) {
                backFinishListener.LastItemToast();
            }
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemDrawableClickListener(view, position);
        }
        ChannelItem item = added.remove(position);
        // The removed channel goes to the end of the group matching its category.
        groupOf(item.category).channelItems.add(item);
        render();
    }

    private void onUnAddedClick(View view, ChannelItem item, int position) {
        if (itemClickListener != null) {
            itemClickListener.onUnAddedChannelItemClick(view, position);
        }
        // The item is removed from every group. ChannelItem does not override equals, so only that
        // exact object is removed.
        for (GroupItem g : groups) {
            g.channelItems.remove(item);
        }
        // Newly added channels go to the end of the top list.
        added.add(item);
        render();
    }

    private void moveToFirst(int position) {
        if (position == 0) {
            return;
        }
        // Moving position 3 to the front shifts the former positions 0–2 to 1–3. The listener gets
        // a copy, so it cannot change the view's own list.
        added.add(0, added.remove(position));
        if (userActionListener != null) {
            userActionListener.onMoved(position, 0, new ArrayList<>(added));
        }
        render();
    }

    private GroupItem groupOf(String category) {
        for (GroupItem g : groups) {
            // A null category never matches, so such an item always gets a new group, added after
            // the existing ones.
            if (g.category != null && g.category.equals(category)) {
                return g;
            }
        }
        GroupItem g = new GroupItem();
        g.category = category;
        groups.add(g);
        return g;
    }

    private TextView title(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(0xFF333333);
        tv.setTextSize(15);
        tv.setPadding(0, dp(10), 0, dp(8));
        return tv;
    }

    /**
     * Every tag gets the same id, R.id.item_tv; added and unadded tags differ only in text colour
     * and background colour.
     */
    private BGABadgeTextView tag(String text, boolean isAdded) {
        BGABadgeTextView tv = new BGABadgeTextView(getContext());
        tv.setId(R.id.item_tv);
        tv.setText(text);
        tv.setTextSize(13);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), dp(6), dp(12), dp(6));
        tv.setTextColor(isAdded ? 0xFF00C6A7 : 0xFF666666);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(14));
        bg.setColor(isAdded ? 0xFFE6F9F5 : 0xFFF5F5F5);
        tv.setBackground(bg);
        return tv;
    }

    private int dp(int value) {
        // Truncates rather than rounds: 12 dp at density 1.5 gives 18, and 10 dp at 2.75 gives 27.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
