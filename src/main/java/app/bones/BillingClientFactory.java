package app.bones;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

import com.sylelin.android.ui.bone.BoneManagerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy factory. Kind 0 builds the billing client from the base context and
 * purchasesUpdatedListener, and any other kind builds the CustomTabsConnection.
 */
public final class BillingClientFactory implements Function0 {
   public final int kind;
   public final BoneManagerActivity activity;

   public BillingClientFactory(BoneManagerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      try {
         BoneManagerActivity activity = this.activity;
         switch(this.kind) {
            case 0: {
               int requestCode = BoneManagerActivity.REQUEST_CODE;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               Context baseContext = activity.getBaseContext();
               // A null context or a null listener throws IllegalArgumentException.
               return BillingClient.newBuilder(baseContext).setListener(activity.purchasesUpdatedListener).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
            }
            default: {
               int requestCode = BoneManagerActivity.REQUEST_CODE;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               return new CustomTabsConnection(activity);
            }
         }
      } catch (Throwable thrown) {
         // Any throwable, checked ones included, propagates as it is rather than wrapped.
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown. The return type only lets
      // callers write throw.
      throw (T) thrown;
   }
}
