/*
 * Handles completion of a create-clique or rename-clique request on the manage screen. The
 * constructor overload used sets kind: friends before the name means create (0), and the name
 * before friends means rename (1). Either failure shows a general error toast and hides the
 * loading view. On success, the controller list is cleared and an UpdateCliqueRequest is chained
 * with the friends array as JSON text, passing the same listener through.
 */
package clique.ui;

import app.adapter.DialogUtils;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.atv_ads_framework.f0_2;
import com.sylelin.android.R;
import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

import org.json.JSONArray;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import clique.CreateCliqueRequest;
import clique.RenameCliqueRequest;
import clique.UpdateCliqueRequest;

public final class CliqueRequestCallback implements OnFinishListener {
   public final int kind;
   public final CliqueInfoManageActivity activity;
   public final CliqueController controller;

   // поля для обоих вариантов
   public final JSONArray friends;
   public final String cliqueName;
   public final f0_2 listener;

   // конструктор для CreateCliqueRequest -> UpdateCliqueRequest
   public CliqueRequestCallback(CliqueInfoManageActivity activity,
                         CliqueController controller,
                         JSONArray friends,
                         String cliqueName,
                         f0_2 listener) {
      this.kind = 0;
      this.activity = activity;
      this.controller = controller;
      this.friends = friends;
      this.cliqueName = cliqueName;
      this.listener = listener;
   }

   // конструктор для RenameCliqueRequest -> UpdateCliqueRequest
   public CliqueRequestCallback(CliqueInfoManageActivity activity,
                         CliqueController controller,
                         String cliqueName,
                         JSONArray friends,
                         f0_2 listener) {
      this.kind = 1;
      this.activity = activity;
      this.controller = controller;
      this.cliqueName = cliqueName;
      this.friends = friends;
      this.listener = listener;
   }

   @Override
   public void onFinish(SylelinRequest request) {
      // kind is only ever 0 or 1, so the missing default case is never reached.
      switch (kind) {
      case 0: {
         // Casting assumes this callback is attached only to a CreateCliqueRequest; any other
         // request type throws ClassCastException.
         CreateCliqueRequest scq = (CreateCliqueRequest) request;
         // A request fails when failed is nonzero or the server did not report success; the
         // activity stays open with its inputs intact.
         if (request.failed != 0 || !scq.succeeded) {
            DialogUtils.showToast(activity,
                  activity.getString(R.string.err_general), Toast.LENGTH_LONG);
            activity.loadingView.setVisibility(View.GONE);
         } else {
            controller.clearList();
            // If no friends were chosen, no update request is sent, and the screen reports
            // creation and closes directly.
            if (friends.length() > 0) {
               // friends.toString() serialises the array as JSON text; for example, ids 1 and 2
               // are sent as "[1,2]".
               new UpdateCliqueRequest(activity,
                     cliqueName,
                     friends.toString(),
                     listener).execute();
            } else {
               DialogUtils.showToast(activity,
                     activity.getString(R.string.clique_created), Toast.LENGTH_LONG);
               activity.finish();
               activity.loadingView.setVisibility(View.GONE);
            }
         }
         break;
      }
      case 1: {
         RenameCliqueRequest scq = (RenameCliqueRequest) request;
         if (request.failed != 0 || !scq.renamed) {
            DialogUtils.showToast(activity,
                  activity.getString(R.string.err_general), Toast.LENGTH_LONG);
            activity.loadingView.setVisibility(View.GONE);
         } else {
            // Unlike create, a rename always chains the update, even when the friends array is
            // empty.
            controller.clearList();
            new UpdateCliqueRequest(activity,
                  cliqueName,
                  friends.toString(),
                  listener).execute();
         }
         break;
      }
      }
   }
}
