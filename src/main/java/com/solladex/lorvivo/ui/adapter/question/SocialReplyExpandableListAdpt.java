/*
 * Feeds an ExpandableListView with two levels of comments: each group is an ExamCommentInfo, and
 * its children are the entries of that comment's getCommentDtoList. Group rows show the avatar,
 * nickname, formatted create time and title. Their reply button reports the group position and the
 * comment to the ClickCallBack given to the constructor. Child rows show a reply's avatar, user
 * name, time and content. Both row kinds keep their looked-up subviews in a holder stored as the
 * view's tag, so recycled views skip findViewById.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.personal.PersonalCommentInfo;
import com.solladex.lorvivo.entity.question.ExamCommentInfo;
import com.solladex.lorvivo.util.DateUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.image.GlideUtils;
import com.taltevan.widget.CircleImageView;

import java.util.List;

public class SocialReplyExpandableListAdpt extends BaseExpandableListAdapter {

    private Activity mcontext;
    private ClickCallBack clickCallBack;
    private List<ExamCommentInfo> groupList;
    /**
     * Created only when the constructor receives a non-null Activity; getGroupView and
     * getChildView inflate rows with it.
     */
    private LayoutInflater inflater;

    public SocialReplyExpandableListAdpt(Activity context, List<ExamCommentInfo> groupList, ClickCallBack clickCallBack) {
        this.mcontext = context;
        this.groupList = groupList;
        this.clickCallBack = clickCallBack;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the view shows nothing.
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that group's reply list, so the list must be non-null for
        // every group the view asks about.
        return groupList == null ? 0 : groupList.get(groupPosition).getCommentDtoList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList == null ? null : groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getCommentDtoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: group id 3 is the fourth group, and child ids restart at 0
        // within each group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder holder;
        // A null convertView means there is no recycled row, so the row is inflated and its
        // subviews are cached in a GroupHolder tag; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.question_social_reply_group, parent, false);
            holder.social_perimg = convertView.findViewById(R.id.social_perimg);
            holder.social_name = convertView.findViewById(R.id.social_name);
            holder.social_time = convertView.findViewById(R.id.social_time);
            holder.social_reply_btn = convertView.findViewById(R.id.social_reply_btn);
            holder.social_content = convertView.findViewById(R.id.social_content);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        final ExamCommentInfo commentInfo = groupList.get(groupPosition);
        // An empty avatar URL falls back to the default head drawable. It is set explicitly so
        // that a recycled view does not keep the previous row's image.
        if (!StringUtils.isEmpty(commentInfo.getWxImgUrl())) {
            GlideUtils.loadHead(mcontext, commentInfo.getWxImgUrl(), holder.social_perimg, R.drawable.common_default_head);
        } else {
            holder.social_perimg.setImageResource(R.drawable.common_default_head);
        }
        holder.social_name.setText(commentInfo.getNickName());
        // createTime is concatenated with "" to turn it into a String for DateUtils.formatAllTime;
        // child rows pass getCommenCreateTime as it is.
        holder.social_time.setText(DateUtils.formatAllTime(commentInfo.getCreateTime() + ""));
        holder.social_content.setText(commentInfo.getTitle());
        // The listener is replaced on every bind so it reports the current groupPosition and
        // commentInfo, not those of the row this view showed last.
        holder.social_reply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallBack.click(groupPosition, commentInfo);
            }
        });
        // A no-op listener on the whole group row makes the row clickable, so taps are taken by
        // the row itself and trigger no action.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.question_social_reply_child, parent, false);
            holder.reply_perimg = convertView.findViewById(R.id.reply_perimg);
            holder.reply_name = convertView.findViewById(R.id.reply_name);
            holder.reply_time = convertView.findViewById(R.id.reply_time);
            holder.reply_content = convertView.findViewById(R.id.reply_content);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Reads the reply straight from groupList, the same way getChild does.
        PersonalCommentInfo personCommInfo = groupList.get(groupPosition).getCommentDtoList().get(childPosition);
        if (!StringUtils.isEmpty(personCommInfo.getWxImageUrl())) {
            // Unlike the group avatar load, this call passes no placeholder drawable.
            GlideUtils.loadHead(mcontext, personCommInfo.getWxImageUrl(), holder.reply_perimg);
        } else {
            holder.reply_perimg.setImageResource(R.drawable.common_default_head);
        }
        holder.reply_name.setText(personCommInfo.getUserName());
        holder.reply_time.setText(DateUtils.formatAllTime(personCommInfo.getCommenCreateTime()));
        holder.reply_content.setText(personCommInfo.getContent());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves as selectable; the child rows still carry a no-op click
        // listener of their own.
        return true;
    }

    /**
     * Cache of one group row's subviews, kept in that row's tag.
     */
    class GroupHolder {
        CircleImageView social_perimg;
        TextView social_name;
        TextView social_time;
        LinearLayout social_reply_btn;
        TextView social_content;
    }

    class ChildHolder {
        CircleImageView reply_perimg;
        TextView reply_name;
        TextView reply_time;
        TextView reply_content;
    }

    /**
     * Hook for the reply button: it receives the group position and the comment whose button was
     * tapped.
     */
    public interface ClickCallBack {
        void click(int pos, ExamCommentInfo examCommentInfo);
    }

}
