/*
 * Connects the view fields of the Response activity to the views in its layout, and later clears
 * them. bind looks up each required view by id in the given source through the finder. Fields of
 * plain View type are assigned directly, and typed fields pass through castView first. unbind sets
 * the same nine fields back to null.
 */
package com.sylelin.android;

import android.view.View;

import butterknife.ButterKnife;

public class Response$$ViewBinder<T extends Response> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each id names the target field, so the finder's messages for this
    // lookup refer to that field.
    view = (View) finder.findRequiredView(source, R.id.response_root, "field 'root'");
    target.root = view;
    view = (View) finder.findRequiredView(source, R.id.title_background, "field 'titleBackground'");
    target.titleBackground = view;
    view = (View) finder.findRequiredView(source, R.id.response_reply_area, "field 'replyArea'");
    target.replyArea = view;
    // The found view goes through castView, which converts it to the declared type of the field,
    // here the GIF view.
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.plurker_name_layout, "field 'plurkerTitleLayout'");
    target.plurkerTitleLayout = finder.castView(view, R.id.plurker_name_layout, "field 'plurkerTitleLayout'");
    view = finder.findRequiredView(source, R.id.response_list, "field 'timeline'");
    target.timeline = finder.castView(view, R.id.response_list, "field 'timeline'");
    view = finder.findRequiredView(source, R.id.show_header, "field 'showHeaderText'");
    target.showHeaderText = finder.castView(view, R.id.show_header, "field 'showHeaderText'");
    view = finder.findRequiredView(source, R.id.swipe_header, "field 'swipeHeader'");
    target.swipeHeader = finder.castView(view, R.id.swipe_header, "field 'swipeHeader'");
    view = finder.findRequiredView(source, R.id.response_reply_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.response_reply_text, "field 'editText'");
  }

  /**
   * Nulls exactly the fields that bind set, so after unbinding the target no longer refers to
   * views of the layout.
   */
  @Override public void unbind(T target) {
    target.root = null;
    target.titleBackground = null;
    target.replyArea = null;
    target.loading = null;
    target.plurkerTitleLayout = null;
    target.timeline = null;
    target.showHeaderText = null;
    target.swipeHeader = null;
    target.editText = null;
  }
}
