/*
 * A FrameLayout that records its height from the first layout pass as defaultHeight. On later size
 * changes where only the height changed, it passes the new height to keyboardStatusController,
 * together with whether the view grew.
 */
package com.sylelin.android.kotlin.editor.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.widget.OnSelectionChangedListener;

public class CustomRootLayout
    extends FrameLayout {

  public OnSelectionChangedListener keyboardStatusController = null;
  public int defaultHeight = 0;

  public CustomRootLayout(Context context) {
    super(context);
  }

  public CustomRootLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // An old width of 0 marks the first layout pass; that height is stored as defaultHeight and is
    // not reported.
    if (oldw == 0) {
      defaultHeight = h;
    }

    if (keyboardStatusController == null) {
      return;
    }

    // exclude initialize
    if (oldw == 0) {
      return;
    }

    // A width change is ignored, so only height-only changes reach the controller, with true when
    // the new height exceeds the old one.
    if (w != oldw) {
      return;
    }

    // check shown status
    keyboardStatusController.onSelectionChanged(h, h > oldh);
  }

  public void setKeyboardStatusController(OnSelectionChangedListener controller) {
    this.keyboardStatusController = controller;
  }

  public int getDefaultHeight() {
    return defaultHeight;
  }
}
