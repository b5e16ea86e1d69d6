/*
 * Shows a question's situation text, passed in as a serialized QuestionLib extra, in a rich-text
 * view. Tapping an image in that text opens it in an ImageDialog. Every way of closing the screen,
 * the close button or the back key, goes through finish(), which adds a slide transition.
 */
package com.solladex.lorvivo.ui.activity.question;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.ui.dialog.ImageDialog;
import com.solladex.lorvivo.widget.textview.rictextview.XRichText;
import com.lorvivo.greendao.entity.QuestionLib;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionZuotiDataViewAc extends BaseActivity  {


  @BindView(R.id.data_txt)
  XRichText data_txt;
  /**
   * Shared loader whose disk cache supplies the local files for tapped images.
   */
  ImageLoader imageLoader = ImageLoader.getInstance();
  private QuestionLib dataanwer;
  XRichText.Callback textCallback =
      new XRichText.Callback() {
        @Override
        public boolean onLinkClick(String url) {
          return false;
        }

        // Builds a one-element list holding the disk-cached file path of the tapped image, looked
        // up by its URL. The list goes to an ImageDialog anchored to data_txt.
        @Override
        public void onImageClick(List<String> urlList, int position) {
          List<String> localPaths = new ArrayList<>();
          localPaths.add(imageLoader.getDiskCache().get(urlList.get(position)).getPath());
          ImageDialog dialog = new ImageDialog(QuestionZuotiDataViewAc.this, localPaths);
          // 显示
          dialog.showAsDropDown(data_txt);
        }

        @Override
        public void onFix(XRichText.ImageHolder imageHolder) {
          // Every image in the rendered text is centered.
          imageHolder.setStyle(XRichText.Style.CENTER);
        }
      };

  @Override
  protected void initData(Bundle savedInstanceState) {
    initLightStatus();
    // The key must match the sender's extra name "QuestionLib". If the extra is absent or has no
    // situation data, data_txt keeps what the layout gives it.
    dataanwer = (QuestionLib) getIntent().getSerializableExtra("QuestionLib");
    if (dataanwer != null) {
      if (dataanwer.getSituationData() != null) {
        // Only the situation content is rendered; no other QuestionLib data appears on this
        // screen.
        data_txt.callback(textCallback).text(dataanwer.getSituationData().getContent() + "");
        data_txt.setClickable(true);// 设置Textview的点击事件
      }
    }
  }

  @OnClick({R.id.question_reading_materials_close})
  void Clicked(View v) {
    switch (v.getId()) {
      case R.id.question_reading_materials_close:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void finish() {
    // The transition is set after super.finish() so left_in/right_out apply to this exit,
    // whichever path called finish().
    super.finish();
    overridePendingTransition(R.anim.left_in, R.anim.right_out);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // A back-key press (ACTION_DOWN) is consumed and routed to finish() so the custom transition
    // plays. Other keys get the default handling.
    if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
      finish();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  protected int getResViewId() {
    // The layout must contain data_txt and question_reading_materials_close, because the binding
    // requires both.
    return R.layout.lorvivo_zidata_item;
  }
}
