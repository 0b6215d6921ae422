/*
 * Turns a tap on a photo link in the current sylelin's text into a browser-state update, while
 * other link kinds go to the interface's default handlers or are ignored. The tapped photo is
 * found through the pager's current content and looked up by URL in the activity's photo list.
 * That position becomes the selected index, with the mode left unchanged.
 */
package app.photo.browser;

import Bd.w0_2;

import android.content.Context;

import app.dispatch4.Dispatcher;

import com.sylelin.android.data.sylelin.SylelinUrlListener;
import com.sylelin.android.ui.photo.PhotoBrowserActivity;
import com.sylelin.android.ui.photo.SylelinContentObject;

import java.util.ArrayList;

/**
 * Routes link taps in a photo's sylelin text. Most go to UrlClickActions, while emoticon and hashtag
 * taps do nothing.
 */
public final class PhotoUrlClickListener implements SylelinUrlListener {
  public final PhotoPager browser;

  public PhotoUrlClickListener(PhotoPager browser) {
    this.browser = browser;
  }

  @Override
  public final void onPlurkerUrlClick(Context context, String userUrl) {
    SylelinUrlListener.DefaultImpls.onPlurkerUrlClick(this, context, userUrl);
  }

  @Override
  public final void onSylelinPasteUrlClick(Context context, String pasteId) {
    SylelinUrlListener.DefaultImpls.onSylelinPasteUrlClick(this, context, pasteId);
  }

  @Override
  public final void onExternalUrlClick(Context context, String externalUrl) {
    SylelinUrlListener.DefaultImpls.onExternalUrlClick(this, context, externalUrl);
  }

  @Override
  public final void onSylelinExternalUrlClick(Context context, String externalUrl) {
    SylelinUrlListener.DefaultImpls.onSylelinExternalUrlClick(this, context, externalUrl);
  }

  @Override
  public final void onForumArticleClick(Context context, String url, Long forumId, Long articleId) {
    SylelinUrlListener.DefaultImpls.onForumArticleClick(this, context, url, forumId, articleId);
  }

  @Override
  public final void onSylelinEmoticonUrlClick(String keyword) {
  }

  @Override
  public final void onSylelinHashTagClick(String keyword) {
  }

  @Override
  public final void onSylelinTopicUrlClick(Context context, String topicUrl, String topicId) {
    SylelinUrlListener.DefaultImpls.onSylelinTopicUrlClick(this, context, topicUrl, topicId);
  }

  @Override
  public final void onSylelinUrlClick(Context context, long sylelinId) {
    SylelinUrlListener.DefaultImpls.onSylelinUrlClick(this, context, sylelinId);
  }

  @Override
  public final void onSylelinPhotoUrlClick(int index) {
    // index counts photos of the current sylelin only. It is mapped to the activity-wide photo list
    // through the URL.
    SylelinContentObject contentObject = (SylelinContentObject) browser.contents.get(browser.currentIndex);
    // index must fall within this sylelin's photo URLs, or get throws IndexOutOfBoundsException.
    String photoUrl = (String) contentObject.content.getAllPhotoUrl().get(index);
    Dispatcher callback = browser.callback;
    // The pager's dispatcher target must be the PhotoBrowserActivity for this cast to succeed.
    PhotoBrowserActivity target = (PhotoBrowserActivity) callback.target;
    ArrayList photos = target.photos;
    // With this sylelin's photos [a, b], the activity list [x, a, b] and index 1, the URL is b and
    // indexOf gives 2. A URL listed twice maps to its first position, and a URL not in the list
    // gives -1, which is stored as it is.
    int indexOf = photos.indexOf(photoUrl);
    // select the tapped photo in the browser state
    w0_2 uiState = target.getViewModel()._uiState;
    uiState.p(null, BrowserState.copy$default((BrowserState) uiState.getValue(), null, indexOf, 1));
  }
}
