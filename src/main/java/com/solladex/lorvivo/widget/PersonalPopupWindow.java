/*
 * Shows a bottom popup from one layout and, depending on useType, reveals only one of three choice
 * groups: gender (1), education (2) or photo source (3). The caller passes the mode and a starting
 * education label, registers an OnCheckedChange through setOnCheckedChange, and receives the
 * chosen label as a string. Gender and photo-source picks report and close at once. Education
 * picks are held in the education field and reported only when confirm is tapped, while cancel
 * closes without reporting.
 */
package com.solladex.lorvivo.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.taltevan.util.StringUtils;

public class PersonalPopupWindow extends BottomPopupView {
    private Context context;
    //useType为1,是选择性别的dialog；为2是，选择学历的inputdialog
    private int useType;
    private OnCheckedChange onCheckedChange;
    /**
     * Current education label: it starts as 大专, the constructor argument replaces it unless empty,
     * the education group updates it, and confirm reports it.
     */
    private String education = "大专";

    public PersonalPopupWindow(Context context, int useType, String education) {
        super(context);
        this.context = context;
        this.useType = useType;
        if (!StringUtils.isEmpty(education)) {
            this.education = education;
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.personal_popupwindow;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup sex_radioGroup = findViewById(R.id.rg_sex);
        RadioGroup edu_radioGroup = findViewById(R.id.rg_education);
        RadioGroup rg_camer_phone = findViewById(R.id.rg_camer_phone);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        RadioButton rb_personal_chuzhong = findViewById(R.id.rb_personal_chuzhong);
        RadioButton rb_personal_gaozhong = findViewById(R.id.rb_personal_gaozhong);
        RadioButton rb_personal_dazhuan = findViewById(R.id.rb_personal_dazhuan);
        RadioButton rb_personal_benke = findViewById(R.id.rb_personal_benke);
        // Each mode hides the groups it does not use; a useType outside 1–3 matches no case and
        // leaves the layout's own visibility in place.
        switch (useType) {
            case 1: //这是性别用的
                sex_radioGroup.setVisibility(View.VISIBLE);
                edu_radioGroup.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                rg_camer_phone.setVisibility(View.GONE);

                break;
            case 2: //这是学历用的
                rg_camer_phone.setVisibility(View.GONE);
                sex_radioGroup.setVisibility(View.GONE);
                edu_radioGroup.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.VISIBLE);
                // The matching button is checked before the education listener is attached below,
                // so this pre-selection fires no callback and education already holds the same
                // label. A label other than these four checks no button, yet confirm would still
                // report it.
                if("初中".equals(education)){
                    rb_personal_chuzhong.setChecked(true);
                }else if("高中".equals(education)){
                    rb_personal_gaozhong.setChecked(true);
                }else if("大专".equals(education)){
                    rb_personal_dazhuan.setChecked(true);
                }else if("本科".equals(education)){
                    rb_personal_benke.setChecked(true);

                }
                break;
            case 3: //拍照or相册
                rg_camer_phone.setVisibility(View.VISIBLE);
                sex_radioGroup.setVisibility(View.GONE);
                edu_radioGroup.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                break;
        }
        // Gender mode has no confirm button, so a pick reports 男 or 女 and closes in one step; an
        // id other than these two neither reports nor dismisses.
        sex_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_man:
                        if (onCheckedChange != null) {
                            onCheckedChange.setOnCheckedChangeDataListener("男");
                        }
                        dismiss();
                        break;
                    case R.id.rb_woman:
                        if (onCheckedChange != null) {
                            onCheckedChange.setOnCheckedChangeDataListener("女");
                        }
                        dismiss();
                        break;
                }
            }
        });
        // Only records the choice, so the user can change it freely before tapping confirm.
        edu_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_personal_chuzhong:
                        education = "初中";
                        break;
                    case R.id.rb_personal_gaozhong:
                        education = "高中";
                        break;
                    case R.id.rb_personal_dazhuan:
                        education = "大专";
                        break;
                    case R.id.rb_personal_benke:
                        education = "本科";
                        break;

                }
            }
        });
        // Here dismiss sits after the switch, so any checked id closes the popup, but only the two
        // known ids report 相册 or 拍照.
        rg_camer_phone.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i ) {
                    case R.id.rb_xiangche:
                        if (onCheckedChange != null) {
                            onCheckedChange.setOnCheckedChangeDataListener("相册");
                        }
                        break;
                    case R.id.rb_cammer:
                        if (onCheckedChange != null) {
                            onCheckedChange.setOnCheckedChangeDataListener("拍照");
                        }
                        break;
                }
                dismiss();
            }
        });

        // Reports whatever education holds now: the pre-checked label or the last one tapped.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckedChange != null) {
                    onCheckedChange.setOnCheckedChangeDataListener(education);
                }
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    /**
     * Listeners read this field when an event fires, so it can be set before or after showing;
     * with none set, choices still close the popup but report nothing.
     */
    public void setOnCheckedChange(OnCheckedChange onCheckedChange) {
        this.onCheckedChange = onCheckedChange;
    }

    /**
     * Receives the selected label: 男 or 女, an education label, or 相册 or 拍照, by mode.
     */
    public interface OnCheckedChange {
        void setOnCheckedChangeDataListener(String checkedDataString);
    }

}
