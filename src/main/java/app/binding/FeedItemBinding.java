/*
 * Inflates a feed row layout and binds its root plus ten child views: two images, a RecyclerView
 * grid and seven TextViews. inflate is the only way here to get views checked; it fails fast with
 * a NullPointerException naming the first child it cannot find, so a returned binding never holds
 * a null view. The constructor stores whatever it is given without checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.views.ViewFinder;

public final class FeedItemBinding {
   public final ConstraintLayout root;
   public final ImageView avatar;
   public final ImageView bookmark;
   public final TextView date;
   public final TextView handler;
   public final TextView info;
   public final RecyclerView infoGrid;
   public final TextView infoText;
   public final TextView name;
   public final TextView status;
   public final TextView text;

   /**
    * Parameter order differs from field order (infoGrid comes before handler, date after
    * infoText), so positional calls must follow this signature, not the field list.
    */
   public FeedItemBinding(ConstraintLayout root, ImageView avatar, ImageView bookmark, RecyclerView infoGrid, TextView handler, TextView info, TextView infoText, TextView date, TextView name, TextView status, TextView text) {
      this.root = root;
      this.avatar = avatar;
      this.bookmark = bookmark;
      this.infoGrid = infoGrid;
      this.handler = handler;
      this.info = info;
      this.infoText = infoText;
      this.date = date;
      this.name = name;
      this.status = status;
      this.text = text;
   }

   /**
    * Each lookup runs only after the previous one succeeded, and id is updated just before each
    * lookup, so on failure it holds the id of the view that was missing.
    */
   public static FeedItemBinding inflate(LayoutInflater inflater, ViewGroup group) {
      // attachToRoot is false, so group only supplies layout parameters and the caller is
      // responsible for adding the row to a parent.
      View view = inflater.inflate(2131493035, group, false);
      // id tracks the view looked up last, so a missing one is named in the error
      int id = 2131296401;
      // A Barrier must be present before any other view is looked up; it is checked but not kept
      // in a field.
      if((Barrier)ViewFinder.findChildViewById(view, 2131296401) != null) {
         id = 2131296442;
         ImageView avatar = (ImageView)ViewFinder.findChildViewById(view, 2131296442);
         if(avatar != null) {
            id = 2131296753;
            ImageView bookmark = (ImageView)ViewFinder.findChildViewById(view, 2131296753);
            if(bookmark != null) {
               id = 2131296869;
               RecyclerView infoGrid = (RecyclerView)ViewFinder.findChildViewById(view, 2131296869);
               if(infoGrid != null) {
                  id = 2131297449;
                  TextView handler = (TextView)ViewFinder.findChildViewById(view, 2131297449);
                  if(handler != null) {
                     id = 2131297455;
                     TextView info = (TextView)ViewFinder.findChildViewById(view, 2131297455);
                     if(info != null) {
                        id = 2131297460;
                        TextView infoText = (TextView)ViewFinder.findChildViewById(view, 2131297460);
                        if(infoText != null) {
                           id = 2131297474;
                           TextView date = (TextView)ViewFinder.findChildViewById(view, 2131297474);
                           if(date != null) {
                              id = 2131297476;
                              TextView name = (TextView)ViewFinder.findChildViewById(view, 2131297476);
                              if(name != null) {
                                 id = 2131297478;
                                 TextView status = (TextView)ViewFinder.findChildViewById(view, 2131297478);
                                 if(status != null) {
                                    id = 2131297481;
                                    TextView text = (TextView)ViewFinder.findChildViewById(view, 2131297481);
                                    if(text != null) {
                                       // The cast assumes the layout's root is a ConstraintLayout;
                                       // another root type would throw ClassCastException here
                                       // rather than the missing-view error.
                                       return new FeedItemBinding((ConstraintLayout)view, avatar, bookmark, infoGrid, handler, info, infoText, date, name, status, text);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if every view up to name is found but status is null, id was last set to status's
      // id, so the message names status.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
