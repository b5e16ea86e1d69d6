/*
 * Binds discussion comments to list rows, filling each with avatar, nickname, content, like count,
 * formatted date and a nested block of replies. Each bind attaches a fresh ZanOnClick to the row's
 * like button. When the cached account exists, a tap sends an encrypted like request for that
 * comment's id. On success it records the id in likedIds, bumps the count and refreshes the list,
 * so recycled rows keep the liked look. Without an account it opens a prompt dialog, and that
 * dialog's buttons are handled by listener, which can start LoginAct.
 */
package com.solladex.lorvivo.ui.adapter.course;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.AppComment;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.login.LoginAct;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.taltevan.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 授课讨论
 */
public class CourseCommentListAdt extends BaseAdapter {

    ImageLoader imageLoader;
    private LayoutInflater inflater;
    List<AppComment> prList;
    private Activity mcontext;
    /**
     * Shared field, not a local: each getView call reassigns it before use, so it only ever points
     * at the holder of the row being bound.
     */
    ViewHolder holder = null;

    public CourseCommentListAdt(Activity con, List<AppComment> prList) {
        mcontext = con;
        inflater = LayoutInflater.from(con);
        this.prList = prList;
        imageLoader = ImageLoader.getInstance();
    }

    public int getCount() {
        return prList.size();
    }

    public Object getItem(int position) {
        return prList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    long lastClick = 0;

    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.course_comment_item, parent, false);
            holder.ccommt_uname = convertView
                    .findViewById(R.id.ccommt_uname);
            holder.ccommt_context = convertView
                    .findViewById(R.id.ccommt_context);
            holder.ccommt_date = convertView
                    .findViewById(R.id.ccommt_date);
            holder.ccommt_zannum = convertView
                    .findViewById(R.id.ccommt_zannum);
            holder.ccommt_zand = convertView
                    .findViewById(R.id.ccommt_zand);
            // Keeps the like button's original background, taken at inflate time, so a recycled
            // row can restore it when it shows an unliked comment.
            holder.ccommt_zand_bg = holder.ccommt_zand.getBackground();
            holder.ccommt_perimg = convertView
                    .findViewById(R.id.ccommt_perimg);
            holder.ccommt_listrepleyview = convertView
                    .findViewById(R.id.ccommt_listrepleyview);


            // Avatar is made square at one ninth of the window width, e.g. 1080 px wide gives 120
            // x 120.
            int width = LorvivoGetUtil.getWindowsWidth(mcontext) / 9;
            android.view.ViewGroup.LayoutParams lp = holder.ccommt_perimg.getLayoutParams();
            lp.height = width;
            lp.width = width;
            holder.ccommt_perimg.requestLayout();

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        // 头像与点赞监听需按当前位置绑定，复用的行才不会沿用旧条目
        if (prList.get(position).getUser() != null) {
            // Avatar URL is the fixed host followed by the user's small-image path.
            StaticUtils.setImageViewimgForAvatar(holder.ccommt_perimg, "http://question-bank.example/" + prList.get(position).getUser().getSmalImageUrl());
        }

        // A new listener per bind captures the current position and this row's count view, so a
        // tap never acts on the item the recycled row showed before.
        holder.ccommt_zand.setOnClickListener(new ZanOnClick(position, holder.ccommt_zannum));
        // The liked look depends only on likedIds, keyed by comment id. Both branches set
        // background and enabled state, so no state carries over from a reused row.
        if (likedIds.contains(prList.get(position).getId())) {
            holder.ccommt_zand.setBackgroundResource(R.drawable.cmt_zan_true_night);
            holder.ccommt_zand.setEnabled(false);
        } else {
            holder.ccommt_zand.setBackgroundDrawable(holder.ccommt_zand_bg);
            holder.ccommt_zand.setEnabled(true);
        }

        if (prList.get(position).getUser() != null) {
            holder.ccommt_uname.setText("" + prList.get(position).getUser().getNickName());
        }
        holder.ccommt_context.setText("" + prList.get(position).getContent());
        holder.ccommt_zannum.setText("" + prList.get(position).getDiggUp());
        holder.ccommt_date.setText("" + LorvivoGetUtil.stringformat("" + prList.get(position).getRecordTime(), "yyyy-MM-dd"));
        // Reply rows are rebuilt on every bind; without clearing, a recycled row would stack the
        // replies of every comment it has shown.
        holder.ccommt_listrepleyview.removeAllViews();
        if (prList.get(position).getToAppComment() != null) {

            for (AppComment replycurser : prList.get(position).getToAppComment()) {
                // Replies are only drawn when the parent comment has a user, because each reply
                // row also shows the parent's nickname.
                if (prList.get(position).getUser() != null) {


                    final LayoutInflater inflaters = mcontext.getLayoutInflater();

                    View view = inflaters.inflate(R.layout.course_repley_item, null);
                    TextView ccommt_reply_item_name = view
                            .findViewById(R.id.ccommt_reply_item_name);

                    TextView ccommt_reply_item_uname = view
                            .findViewById(R.id.ccommt_reply_item_uname);
                    TextView ccommt_reply_item_context = view
                            .findViewById(R.id.ccommt_reply_item_context);
                    ccommt_reply_item_uname.setText("" + prList.get(position).getUser().getNickName());//被回复的评论者昵称
                    ccommt_reply_item_name.setText("" + replycurser.getUser().getNickName());//回复者昵称
                    ccommt_reply_item_context.setText("" + replycurser.getContent());//回复内容

                    holder.ccommt_listrepleyview.addView(view);
                }
            }
        }

        return convertView;
    }

    public class ViewHolder {
        TextView ccommt_uname, ccommt_context, ccommt_zannum, ccommt_date;

        ImageView ccommt_zand;

        android.graphics.drawable.Drawable ccommt_zand_bg;

        CircleImageView ccommt_perimg;

        LinearLayout ccommt_listrepleyview;
    }

    /**
     * Handles the login prompt's buttons: popgg_btn_No opens LoginAct and then dismisses the
     * prompt, while popgg_btn_qq and main_loading_totallay only dismiss it.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.popgg_btn_qq:
                    LorvivoGetUtil.getCustomPromptsDalog().dismiss();
                    break;
                case R.id.popgg_btn_No:
                    mcontext.startActivity(new Intent(mcontext, LoginAct.class));
                    LorvivoGetUtil.getCustomPromptsDalog().dismiss();
                    break;

                case R.id.main_loading_totallay:
                    LorvivoGetUtil.getCustomPromptsDalog().dismiss();
                    break;
            }
        }
    };

    /**
     * 点赞
     */
    private CourseCommentListAdt adapter = this;

    /**
     * Ids of comments liked through this adapter, kept in memory for its lifetime only; adding an
     * id twice has no effect.
     */
    private final Set<Object> likedIds = new HashSet<>();

    public class ZanOnClick implements View.OnClickListener {

        int postion;
        TextView ccommt_zannum;

        public ZanOnClick(int postion, TextView ccommt_zannum) {
            this.postion = postion;
            this.ccommt_zannum = ccommt_zannum;
        }

        @Override
        public void onClick(final View v) {

            // A null cached account counts as not logged in, and that leads to the prompt at the
            // end of this method.
            if (ACacheUtil.getInstance().getAccount() != null) {//判断是否登录了
                if (prList.get(postion) != null) {

                    // The request carries only the comment id, and the map is passed through
                    // getEncryptionMap before it is sent.
                    Map<String, Object> map = new HashMap<>();
                    // 评论内容id
                    map.put("id", prList.get(postion).getId());

                    CommonSubscriber<String> subscriber = HttpManager.getCkApi().queryDiggUp(CommonEncryptionUtils.getEncryptionMap(map)).compose(CkRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<String>() {

                        @Override
                        protected void onFail(String msg, int type, boolean network) {
                            ToastUtils.showShort(mcontext.getString(R.string.home_prjec_like_more));
                        }

                        @Override
                        protected void onSuccess(@NonNull String message) {
                            // The id is recorded before the view update, so later binds show the
                            // liked state even when v is null.
                            likedIds.add(prList.get(postion).getId());
                            if (v != null) {
                                v.setBackgroundResource(R.drawable.cmt_zan_true_night);
                                v.setEnabled(false);
                                // The text uses the count before the model is changed, e.g. 5
                                // shows 6. The model is then set to 6, so the rebind from
                                // notifyDataSetChanged shows 6 as well, not 7.
                                ccommt_zannum.setText("" + (prList.get(postion).getDiggUp() + 1));
                                prList.get(postion).setDiggUp(prList.get(postion).getDiggUp() + 1);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            } else {
                // The prompt's buttons go to listener, which decides whether LoginAct is started.
                LorvivoGetUtil.ShowDialog(mcontext, mcontext.getResources().getString(R.string.person_course), mcontext.getString(R.string.login_btn), mcontext.getString(R.string.cancel), listener);
            }
        }
    }

    /**
     * Swaps the backing list only; the caller must call notifyDataSetChanged for the rows to
     * refresh.
     */
    public void changeData(List<AppComment> prList) {
        this.prList = prList;
    }
}
