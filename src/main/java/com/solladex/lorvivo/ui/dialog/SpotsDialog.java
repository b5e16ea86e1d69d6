/*
 * Shows a progress dialog with a title and a progress layout, unless a cached flag says dialogs
 * should be suppressed. show reads that flag from ACacheUtil on every call, so the same instance
 * can be skipped on one call and shown on the next. The title comes from the constructor and is
 * applied in onCreate. setTitlestr changes the text only once that view exists. Touching outside
 * the dialog does not close it.
 */
package com.solladex.lorvivo.ui.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.anim.AnimatorPlayer;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.ui.HesitateInterpolator;
import com.solladex.lorvivo.widget.AnimatedView;

public class SpotsDialog extends AlertDialog {
    /**
     * Stagger between spot animations in milliseconds: spot i starts after i*150 ms, so the third
     * spot (i=2) waits 300 ms.
     */
    private static final int DELAY = 150;
    /**
     * Length of each spot's xFactor animation from 0 to 1, in milliseconds.
     */
    private static final int DURATION = 1500;

    private LinearLayout progress;
    private TextView tView;
    private AnimatedView[] spots;
    private int size;
    private AnimatorPlayer animator;

    /**
     * Defaults to empty so onCreate has a non-null title when a constructor without a title was
     * used.
     */
    String titlestr = "";

    public SpotsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SpotsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SpotsDialog(Context context) {
        this(context, R.style.SpotsDialogDefault);
    }

    public SpotsDialog(Context context, String titlestr) {
        this(context, R.style.SpotsDialogDefault);
        this.titlestr = titlestr;
    }


    @Override
    public void show() {
        String isShow = ACacheUtil.getInstance().isShowDialog();
        Log.e("dialog","show start --- isShow: " + isShow);
        // Any value other than exactly "true", including null or empty, lets the dialog show; the
        // comparison is case-sensitive, so "True" also shows it.
        if (TextUtils.isEmpty(isShow) || !"true".equals(isShow)) {
            Log.e("dialog","show end --- ");
            super.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorvivo_dialog);
        setCanceledOnTouchOutside(false);
        tView = findViewById(R.id.title);
        tView.setText(titlestr);
        initProgress();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initProgress() {
        progress = findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one ObjectAnimator per spot that animates xFactor from 0 to 1 through
     * HesitateInterpolator, each one delayed by its index times DELAY.
     */
    private Animator[] createAnimations() {
        Animator[] animators = new Animator[size];
        for (int i = 0; i < spots.length; i++) {
            Animator animator = ObjectAnimator.ofFloat(spots[i], "xFactor", 0, 1);
            animator.setDuration(DURATION);
            animator.setInterpolator(new HesitateInterpolator());
            animator.setStartDelay(i * DELAY);
            animators[i] = animator;
        }
        return animators;
    }

    /**
     * Writes only to the text view and does not update titlestr, so a call made before onCreate,
     * while tView is null, has no effect on the title shown later.
     */
    public void setTitlestr(String titlestr) {
        if (tView != null) {
            tView.setText(titlestr);
        }
    }
}
