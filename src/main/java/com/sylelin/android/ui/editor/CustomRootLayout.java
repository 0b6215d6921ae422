/*
 * Records the layout's first measured height as a default. Later height changes at an unchanged
 * width go to an optional keyboard status controller, along with a flag that is true when the
 * height grew.
 */
package com.sylelin.android.ui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import keyboard.KeyboardStatusController;

public class CustomRootLayout extends FrameLayout {

	public KeyboardStatusController keyboardStatusController = null;
	public int defaultHeight = 0;

	public CustomRootLayout(Context context) {
		super(context);
	}

	public CustomRootLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getDefaultHeight() {
		return defaultHeight;
	}

	@Override
	public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		// An old width of 0 marks the first sizing.
		if (oldWidth == 0) {
			defaultHeight = height;
		}
		KeyboardStatusController controller = keyboardStatusController;
		// Changes that also alter the width are not reported. A drop from 1920 to 1200 at the same
		// width reports (1200, false).
		if (controller != null && oldWidth != 0 && width == oldWidth) {
			controller.onKeyboardChanged(height, height > oldHeight);
		}
	}

	public void setKeyboardStatusController(KeyboardStatusController controller) {
		keyboardStatusController = controller;
	}
}
