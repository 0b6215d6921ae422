/*
 * Forwards list scroll callbacks to an editor host according to mode. Mode 0 shifts the
 * SylelinEditorView input root layout and other modes shift the ArticleInputView bottom bar, each
 * by the negative drag distance.
 */
package app.editor.privacy;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.editor.input.ArticleInputView;
import app.editor.input2.EditorInputHost;

import com.google.android.gms.internal.measurement.n2_2;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

/**
 * Mode 0 expects a SylelinEditorView owner, any other mode an ArticleInputView; a mismatch fails the
 * cast.
 */
public final class ScrollStateListener implements ObservableScrollViewCallbacks {
  public final EditorInputHost owner;
  public final int mode;

  public ScrollStateListener(EditorInputHost owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public final void onScrollChanged(final int dragDistance, boolean contentOverscrolled, boolean isDrag) {
      switch (this.mode) {
        case 0:
            View view = ((SylelinEditorView) this.owner).inputRootLayout;
            if (view != null) {
              // Example: a drag distance of 40 sets translationY to -40, moving the layout up by
              // 40 pixels.
              view.setTranslationY((float)(-dragDistance));
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("editInputRootLayout");
              throw null;
            }
            break;
        default:
            ((ArticleInputView) this.owner).bottomBar.setTranslationY((float)(-dragDistance));
            break;
      }
  }

  @Override
  public final void onUpOrCancelMotionEvent(ScrollState newState) {
    switch (this.mode) {
      case 0:
        n2_2.p(newState, "scrollState");
        break;
      default:
        break;
    }
  }

  /**
   * No mode reacts to a down event.
   */
  @Override
  public void onDownMotionEvent() {
  }
}
