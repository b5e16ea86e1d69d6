/*
 * Displays a push message as a dialog fragment whose text, buttons and tap targets depend on the
 * message's numeric type. newInstance puts the message into the arguments, and onCreate reads it
 * back into jpush. onCreateView then inflates the layout, loads the optional image and calls
 * JpushType to fill the views. The click handlers branch on the same type: type 3 clears the
 * stored account and opens HomeMainActivity, and types 1 and 4 open the message URL in
 * AgreementWebView. The close button, the confirm button and the image all dismiss the dialog and
 * finish the host activity.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.JPush;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.activity.web.AgreementWebView;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.ImageLoaderOptionsUtil;
import com.taltevan.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class PushDialogFragment extends DialogFragment implements View.OnClickListener {

    ImageView txclose;
    TextView msgTitle, conmsg;
    TextView txtrue;
    private LinearLayout jpus_line;
    private ImageView pushImgView;
    private JPush jpush;
    private RelativeLayout pushMsgLayout;

    public static PushDialogFragment newInstance(JPush message) {
        PushDialogFragment dialogFragment = new PushDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing message becomes a blank JPush, so jpush is non-null from here on and later
        // getters are called without a null check. getArguments() itself must be non-null, so the
        // fragment has to be created through newInstance.
        jpush = getArguments().getSerializable("message") == null ? new JPush() : (JPush) getArguments().getSerializable("message");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A transparent window background lets only the layout's own shapes show. The no-title
        // feature is requested here because it must be set before the dialog's content is
        // installed.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        super.onCreateView(inflater, container, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.push_dialog_fragment_layout, container);
        pushMsgLayout = view.findViewById(R.id.push_msg_rl);
        pushImgView = view.findViewById(R.id.push_img_view);
        // The image URL is URL-decoded before loading. The image view is only made visible for
        // type 4 in JpushType.
        if (jpush != null && !StringUtils.isEmpty(jpush.getImgUrl())) {
            ImageLoader.getInstance().displayImage(LorvivoGetUtil.getURLDecoderString(
                    jpush.getImgUrl()), pushImgView, ImageLoaderOptionsUtil.pushOptions());
        }
        pushImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              
                // getType returns a boxed value that may be null, hence the check before
                // equals(4). For type 4 with an empty URL, no page opens but the dialog and the
                // activity still close.
                if (jpush.getType()!=null&&jpush.getType().equals(4) && !TextUtils.isEmpty(jpush.getUrl())) {
                    getActivity().startActivity(new Intent().setClass(getActivity(), AgreementWebView.class)
                            .putExtra("Url", LorvivoGetUtil.getURLDecoderString(jpush.getUrl())));
                }
                dismiss();
                // The host activity is finished together with the dialog, so a tap on the image
                // always leaves the screen.
                getActivity().finish();
            }
        });
        msgTitle = view.findViewById(R.id.push_title);
        conmsg = view.findViewById(R.id.push_msg);
        txclose = view.findViewById(R.id.to_close);
        txtrue = view.findViewById(R.id.to_sure);
        jpus_line = view.findViewById(R.id.jpus_line);

        txclose.setOnClickListener(this);
        txtrue.setOnClickListener(this);
        JpushType();
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // For type 3, leaving with the back key clears the account and opens HomeMainActivity, as
        // confirm does.
        if (jpush!=null&&jpush.getType() != null && jpush.getType().equals(3)) {
            // Unlike confirm, this path posts no login event and does not finish the host
            // activity.
            ACacheUtil.getInstance().setAccount(null);
            Intent intent = new Intent();
            intent.setClass(getActivity(), HomeMainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_close:
                dismiss();
                getActivity().finish();
                break;
            case R.id.to_sure:
                Intent intent = new Intent();
                // Type 3 clears the account, posts a MessageEvent keyed "ISlOGIN" for subscribers
                // and opens HomeMainActivity. For types other than 1 and 3, confirm only closes.
                if (jpush.getType() != null && jpush.getType().equals(3)) {
                    ACacheUtil.getInstance().setAccount(null);
                    intent.setClass(getActivity(), HomeMainActivity.class);
                    EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
                    getActivity().startActivity(intent);
                } else if (jpush.getType() != null && jpush.getType().equals(1)) {
                    // 链接跳转
                    intent.setClass(getActivity(), AgreementWebView.class);
                    // The URL is decoded the same way as the image URL before it is handed to the
                    // web page.
                    intent.putExtra("Url", LorvivoGetUtil.getURLDecoderString(jpush.getUrl()));
                    getActivity().startActivity(intent);
                }
                dismiss();
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * 极光推送消息
     */
    private void JpushType() {
        // Fills the title, message and confirm label by type; any field left unset keeps the
        // layout's default text. For type 3, the texts change only when an account is stored, yet
        // confirm still clears the account either way.
        if (jpush.getType() != null) {

            switch (jpush.getType()) {
                case 1:
                    if (!StringUtils.isEmpty(jpush.getContent())) {
                        conmsg.setText(jpush.getContent());
                    }
                    if (!StringUtils.isEmpty(jpush.getMsg_title())) {
                        msgTitle.setText(jpush.getMsg_title());
                    }
                    txtrue.setText(getString(R.string.push_look));
                    break;
                case 2:
                    if (!StringUtils.isEmpty(jpush.getContent())) {
                        conmsg.setText(jpush.getContent());
                    }
                    if (!StringUtils.isEmpty(jpush.getMsg_title())) {
                        msgTitle.setText(jpush.getMsg_title());
                    }
                    txtrue.setText(getString(R.string.main_get_xkb_know_btn));
                    break;
                case 3:
                    if (ACacheUtil.getInstance().getAccount() != null) {
                        conmsg.setText(getString(R.string.push_loginout));
                        txclose.setVisibility(View.GONE);
                        txtrue.setText(getString(R.string.confirm));
                    }
                    break;
                case 4:
                   // Type 4 swaps the text block for the image, so the image tap becomes the main
                   // action.
                   pushMsgLayout.setVisibility(View.GONE);
                   pushImgView.setVisibility(View.VISIBLE);

                    break;
                case 5:
                    if (!StringUtils.isEmpty(jpush.getContent())) {
                        conmsg.setText(jpush.getContent());
                    }
                    // Hiding close leaves confirm and the back key as the only ways out for type
                    // 5.
                    txclose.setVisibility(View.GONE);
                    txtrue.setText(getString(R.string.push_konw));
                    break;
                default:
                    // With an account stored, an unknown type is treated as a logout, and the
                    // account is cleared right away, before any tap. Confirm then only closes,
                    // because onClick acts on types 1 and 3 alone.
                    if (ACacheUtil.getInstance().getAccount() != null) {
                        ACacheUtil.getInstance().setAccount(null);
                        conmsg.setText(getString(R.string.push_loginout));
                        txclose.setVisibility(View.GONE);
                        txtrue.setText(getString(R.string.confirm));
                    } else {
                        conmsg.setText(BaseApplication.getInstance().getString(R.string.app_push));
                        jpush.setUrl(getString(R.string.push_null));
                        txtrue.setText(getString(R.string.push_look));
                    }
                    break;
            }
        } else {
            // A null type gets the same generic text and placeholder URL as the default branch
            // when no account is stored.
            conmsg.setText(BaseApplication.getInstance().getString(R.string.app_push));
            jpush.setUrl(getString(R.string.push_null));
            txtrue.setText(getString(R.string.push_look));
        }
    }
}
