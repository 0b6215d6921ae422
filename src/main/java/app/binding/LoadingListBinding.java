/*
 * Inflates a list screen layout and binds its FrameLayout root, a background LinearLayout, a
 * message TextView, a RecyclerView and a SylelinLoadingView. inflate looks each child up in a
 * fixed order and throws a NullPointerException naming the first one missing, so a returned
 * binding never holds a null view; the constructor takes views unchecked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

import app.views.ViewFinder;

/**
 * Binding for a FrameLayout root holding a background LinearLayout, a message TextView, a
 * RecyclerView and a SylelinLoadingView.
 */
public final class LoadingListBinding {
   public final FrameLayout root;
   public final LinearLayout background;
   public final TextView message;
   public final RecyclerView list;
   public final SylelinLoadingView loadingview;

   public LoadingListBinding(FrameLayout root, LinearLayout background, TextView message, RecyclerView list, SylelinLoadingView loadingview) {
      this.root = root;
      this.background = background;
      this.message = message;
      this.list = list;
      this.loadingview = loadingview;
   }

   /**
    * Lookups are nested so each runs only after the previous one succeeded; id is set just before
    * each lookup and names the failing view.
    */
   public static LoadingListBinding inflate(LayoutInflater inflater, ViewGroup group) {
      // attachToRoot is false, so group only supplies layout parameters and the caller must add
      // the returned root itself.
      View view = inflater.inflate(2131493187, group, false);
      // id tracks the view looked up last, so a missing one is named in the error
      int id = 2131296623;
      LinearLayout background = (LinearLayout)ViewFinder.findChildViewById(view, 2131296623);
      if(background != null) {
         id = 2131296624;
         TextView message = (TextView)ViewFinder.findChildViewById(view, 2131296624);
         if(message != null) {
            id = 2131296869;
            RecyclerView list = (RecyclerView)ViewFinder.findChildViewById(view, 2131296869);
            if(list != null) {
               id = 2131296883;
               SylelinLoadingView loadingview = (SylelinLoadingView)ViewFinder.findChildViewById(view, 2131296883);
               if(loadingview != null) {
                  // The cast assumes the layout root is a FrameLayout; otherwise this throws
                  // ClassCastException.
                  return new LoadingListBinding((FrameLayout)view, background, message, list, loadingview);
               }
            }
         }
      }

      // Example: if background and message are found but list is null, id holds list's id and the
      // message names it.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
