/*
 * Composable body for one pager page. Unless the changed-argument bits show nothing changed and
 * the composer can skip, it renders the photo URL at $index from the adapter's list through
 * photoWithErrorState, using the adapter's click and dismiss handlers.
 */
package app.photo.browser;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.util2.AppUtilKt;
import kotlin.jvm.functions.Function2;

public final class PhotoPageContent implements Function2<Object, Object, Object> {
  public final PhotoPagerAdapter this$0;

  public final int $index;

  public PhotoPageContent(PhotoPagerAdapter this$0, int index) {
    this.this$0 = this$0;
    $index = index;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      PhotoPagerAdapter adapter = this$0;
      String photoUrl = (String) adapter.photos.get($index);
      BrowserFactory dismissHandler = adapter.dismissHandler;
      AppUtilKt.photoWithErrorState(null, photoUrl, adapter.clickHandler, dismissHandler, composer, 0);
    }
    return Unit.INSTANCE;
  }
}
