/*
 * Shows one image full screen from an ImagePreviewBean that start passes as a serialized extra.
 * onCreate loads the bean's URL into a TouchImageView without animation. A tap on the background,
 * or a confirmed single tap on the image, closes the screen.
 */
package com.syrerex.anjounail.UI.Community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Views.TouchImageView;
import com.syrerex.anjounail.Bean.WebBean.ImagePreviewBean;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

public class ImageShowActivity extends AppCompatActivity {
  private TouchImageView imageView;
  private RelativeLayout rootLayout;

  public static void start(Context context, ImagePreviewBean imagePreviewBean) {
    Intent intent = new Intent(context, ImageShowActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("imagePreviewBean", imagePreviewBean);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_show);
    // Any exception during setup, such as a missing extra or view, is handed to
    // CommonUtil.saveException and swallowed, so the activity stays open with whatever was already
    // set.
    try {
      rootLayout = (RelativeLayout) findViewById(R.id.rl_imagepreview);
      imageView = (TouchImageView) findViewById(R.id.iv_imagepreview);
      rootLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
      ImagePreviewBean imagePreviewBean = (ImagePreviewBean) getIntent().getExtras().getSerializable("imagePreviewBean");
      ImageLoader.loadImageNoAnim(this, imagePreviewBean.getUrl(), imageView);
      // A single tap is confirmed only once the gesture is known not to be a double tap, so double
      // tapping does not close the preview.
      imageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
          finish();
          return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
          return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
          return false;
        }
      });
    } catch (Exception e) {
      CommonUtil.saveException(e);
    }
  }
}
