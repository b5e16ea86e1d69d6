/*
 * A reading-settings popup, anchored below a view, offering three text sizes, a day/night switch
 * and a suggestion entry. The constructor inflates the layout and calls InitView, which first
 * applies the stored font scale through updateView and then wires the clicks. After that the
 * constructor creates the inner popupWindow. Picking a size recolors the three options, passes 15,
 * 18 or 20 to SetUpListener and stores that number under "TextSize". The switch calls
 * onSwitchTheme, which loads or restores a skin, tells the listener, flips the stored night flag
 * and closes the popup.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.data.SkinSPUtils;

import skin.support.SkinCompatManager;

public class QuestionSetUp extends PopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private View view;
    Activity context;
    PopupWindow popupWindow;

    SwitchCompat SwitchSet;
    RelativeLayout day_night_suggest_rl;
    Switch day_night_switch_btn;
    TextView cur_text_size_15;
    TextView cur_text_size_18;
    TextView cur_text_size_20;

    Resources resources;
    final float[] Sizes = {1f, 1.2f, 1.33f};

    SetUpListener setUpListener;

    public interface SetUpListener {
        void setMode(boolean isNightMode);

        void selectTextSize(int TextSize);

        void clickSuggest();
    }

    public QuestionSetUp(Activity cx, SetUpListener setUpListener) {
        this.context = cx;
        this.setUpListener = setUpListener;
        view = LayoutInflater.from(context).inflate(R.layout.lorvivo_zuodome_groups_setup, null);
        // InitView must run before any SetTextSize call, because updateView is what assigns
        // resources.
        InitView();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击其他地方消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(cx.getResources().getColor(R.color.transparent)));
    }

    private void InitView() {
        updateView();
        day_night_suggest_rl = view.findViewById(R.id.day_night_suggest_rl);
        day_night_suggest_rl.setOnClickListener(this);
        cur_text_size_15 = view.findViewById(R.id.cur_text_size_15);
        cur_text_size_18 = view.findViewById(R.id.cur_text_size_18);
        cur_text_size_20 = view.findViewById(R.id.cur_text_size_20);
        cur_text_size_15.setOnClickListener(this);
        cur_text_size_18.setOnClickListener(this);
        cur_text_size_20.setOnClickListener(this);

        day_night_switch_btn = view.findViewById(R.id.day_night_switch_btn);
        // The switch uses a click listener, so each tap runs onSwitchTheme exactly once.
        day_night_switch_btn.setOnClickListener(this);
        // Checked means day mode, so a stored night mode leaves the switch unchecked.
        if (SkinSPUtils.getInstance().getNightMode()) {
            day_night_switch_btn.setChecked(false);
        } else {
            day_night_switch_btn.setChecked(true);
        }


    }

    /**
     * Closes only the inner popupWindow, and only while it is showing.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    /**
     * 显示在指定控件的左下角
     */
    public void showAsDropDown(View parent) {
        //设置可以获取集点
        popupWindow.setFocusable(true);
        //设置点击外可关闭
        popupWindow.setOutsideTouchable(true);
        //刷新状态
        popupWindow.update();
        // The negative y offset of 30 pixels shifts the popup up over the anchor's bottom edge.
        popupWindow.showAsDropDown(parent, 0, -30);
        popupWindow.update();
        super.showAsDropDown(parent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.day_night_suggest_rl:
                // The suggestion entry closes the popup, while the size choices leave it open.
                setUpListener.clickSuggest();
                dismiss();
                break;
            case R.id.cur_text_size_15:
                // Indexes 0, 1 and 2 match sizes 15, 18 and 20. The chosen option gets
                // edu_fbu_text and the other two get edu_fbu_message.
                SetTextSize(0);
                setUpListener.selectTextSize(15);
                SkinSPUtils.SetStoredData("TextSize", 15);
                break;
            case R.id.cur_text_size_18:
                SetTextSize(1);
                setUpListener.selectTextSize(18);
                SkinSPUtils.SetStoredData("TextSize", 18);
                break;
            case R.id.cur_text_size_20:
                SetTextSize(2);
                setUpListener.selectTextSize(20);
                SkinSPUtils.SetStoredData("TextSize", 20);
                break;
            case R.id.day_night_switch_btn:
                onSwitchTheme();
                break;
            default:
                break;
        }
    }

    public void onSwitchTheme() {

        // Before switching to night, the current skin name is saved so it can be reloaded when
        // night mode ends. The strategy argument 1 is passed to loadSkin as given.
        if (!SkinSPUtils.getInstance().getNightMode()) {
            SkinSPUtils.getInstance().setCurSkin(SkinCompatManager.getInstance().getCurSkinName()).commitEditor();
            SkinCompatManager.getInstance().loadSkin("night", 1);
            setUpListener.setMode(true);
        } else {
            // Leaving night mode reloads the saved skin and then restores the default theme.
            SkinCompatManager.getInstance().loadSkin(SkinSPUtils.getInstance().getCurSkin());
            SkinCompatManager.getInstance().restoreDefaultTheme();
            setUpListener.setMode(false);
        }
        // The flag is flipped after the branch, so the branch reads the old value. For example, a
        // stored false loads the night skin, calls setMode(true) and leaves the flag true.
        SkinSPUtils.getInstance().setNightMode(!SkinSPUtils.getInstance().getNightMode()).commitEditor();
        dismiss();
    }


    public void SetTextSize(int index) {
        switch (index) {
            case 0:
                cur_text_size_15.setTextColor(resources.getColor(R.color.edu_fbu_text));
                cur_text_size_18.setTextColor(resources.getColor(R.color.edu_fbu_message));
                cur_text_size_20.setTextColor(resources.getColor(R.color.edu_fbu_message));
                break;
            case 1:
                cur_text_size_15.setTextColor(resources.getColor(R.color.edu_fbu_message));
                cur_text_size_18.setTextColor(resources.getColor(R.color.edu_fbu_text));
                cur_text_size_20.setTextColor(resources.getColor(R.color.edu_fbu_message));
                break;
            case 2:
                cur_text_size_15.setTextColor(resources.getColor(R.color.edu_fbu_message));
                cur_text_size_18.setTextColor(resources.getColor(R.color.edu_fbu_message));
                cur_text_size_20.setTextColor(resources.getColor(R.color.edu_fbu_text));
                break;
        }
        context.getResources();

        // Redraws the popup so the new text colors show at once.
        popupWindow.update();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onSwitchTheme();
        SwitchSet.setChecked(false);
    }

    public void updateView() {
        resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Sets the font scale to the float stored under "TStype" and applies it with
        // updateConfiguration on the activity's resources.
        config.fontScale = SkinSPUtils.GetStoredDataFloat("TStype");
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
