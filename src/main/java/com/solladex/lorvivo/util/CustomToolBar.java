/*
 * A Toolbar that inflates its own layout with a back icon, a title, a right-hand text and an
 * optional right-hand image, configured from XML attributes. The three-argument constructor reads
 * the attributes into fields, and then initView inflates the layout, adds it as a child and
 * applies those values. Clicks on all three views arrive at onClick, which dispatches by view id
 * to listeners set through the setters. With no back listener set, the back icon falls back to
 * ActivityManager's finishActivity. After construction, setCustomTitle and setRightText can change
 * the title and the right-hand text.
 */
package com.solladex.lorvivo.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ConvertUtils;
import com.solladex.lorvivo.R;

public class CustomToolBar extends Toolbar implements View.OnClickListener{
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private View view;
    private String title;
    private Drawable leftImg;
    private Drawable rightImg;

    private boolean showRightText;
    private boolean showRightImage;
    private String rightText;
    private int titleColor;
    private int rightTextColor;
    private float rightTextSize;


    public CustomToolBar(Context context) {
        // Both shorter constructors pass a defStyleAttrs of 0 down to the full one.
        this(context,null,0);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        // Attributes are read by index into the CustomToolBar styleable, so the indices depend on
        // its attribute order: 0 title, 1 left image, 2 right image, 3 right text, 4 right text
        // color, 5 right text size, 6 show right text, 7 show right image, 8 title color.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.CustomToolBar, defStyleAttrs, 0);
        title = a.getString(0);
        leftImg = a.getDrawable(1);
        rightImg = a.getDrawable(2);
        showRightText = a.getBoolean(6,false);
        showRightImage = a.getBoolean(7,false);
        rightText = a.getString(3);
        // A missing color falls back to appBlack for the title and to mainTabUnSelectedColor for
        // the right text.
        titleColor = a.getColor(8, getResources().getColor(R.color.appBlack));
        rightTextColor = a.getColor(4, getResources().getColor(R.color.mainTabUnSelectedColor));
        // The size is read in pixels and defaults to 12sp converted to pixels.
        rightTextSize = a.getDimension(5, ConvertUtils.sp2px(12));
        initView();
    }

    private void initView() {
        // An already inflated view is reused; when the constructor runs initView, view is still
        // null.
        if (view == null){
            view = View.inflate(getContext(), R.layout.layout_custom_tool_bar,null);
        }
        ivBack = view.findViewById(R.id.iv_custom_tool_bar_back);
        tvTitle = view.findViewById(R.id.tv_custom_tool_bar_title);
        tvRight = view.findViewById(R.id.tv_custom_tool_bar_right);

        // Full width and wrapped height, centered vertically within the toolbar.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        addView(view,layoutParams);

        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);
        // The right text is shown only when showRightText is true; otherwise it is GONE and takes
        // no space.
        tvRight.setVisibility(showRightText?VISIBLE:GONE);
        tvRight.setText(rightText);
        tvRight.setTextColor(rightTextColor);
        // setTextSize takes sp, so the pixel size read earlier is converted back; the 12sp default
        // goes to pixels and returns to about 12.
        tvRight.setTextSize(ConvertUtils.px2sp(rightTextSize));

        // Without a left image attribute, the icon from the layout stays in place.
        if (leftImg != null){
            ivBack.setImageDrawable(leftImg);
        }


        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // The right image view may be absent from the layout, hence the null check; showRightImage
        // can only make it visible, and otherwise its visibility from the layout is kept.
        ImageView ivRight = view.findViewById(R.id.iv_right);
        if (ivRight != null){
            if (rightImg != null){
                ivRight.setImageDrawable(rightImg);
            }
            if (showRightImage){
                ivRight.setVisibility(VISIBLE);
            }
            ivRight.setOnClickListener(this);
        }
    }


    public void setCustomTitle(CharSequence title){
        tvTitle.setText(title);
    }

    public void setRightText(CharSequence text){
        tvRight.setText(text);
    }

    public void setShowRightImage(boolean showRightImage) {
        this.showRightImage = showRightImage;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click on the right text or right image with no listener set
        // does nothing.
        switch (v.getId()){
            case R.id.iv_custom_tool_bar_back://左侧返回
                // A back listener, when set, fully replaces the default finish.
                if (onBackClickListener == null){
                    ActivityManager.getAppManager().finishActivity();
                } else {
                    onBackClickListener.onClick();
                }
                break;
            case R.id.tv_custom_tool_bar_right://右侧文字
                if (onRightClickListener != null) {
                    onRightClickListener.onClick();
                }
                break;
            case R.id.iv_right://右侧图片
                if (onRightImageClickListener != null) {
                    onRightImageClickListener.onClick();
                }
                break;
        }
    }

    private OnRightClickListener onRightClickListener;
    private OnRightImageClickListener onRightImageClickListener;
    private OnBackClickListener onBackClickListener;
    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public void setOnRightImageClickListener(OnRightImageClickListener onRightImageClickListener) {
        this.onRightImageClickListener = onRightImageClickListener;
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public interface OnRightClickListener {
        void onClick();
    }

    public interface OnRightImageClickListener{
        void onClick();
    }

    public interface OnBackClickListener{
        void onClick();
    }
}
