package app.bones;

import android.content.Context;

import app.ext.ExtensionHelper;

import com.sylelin.android.ui.bone.BoneManagerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy factory. Kind 0 builds the billing client from the base context and
 * purchasesUpdatedListener, and any other kind builds a FrameSource.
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
               ExtensionHelper helper = new ExtensionHelper(24);
               // A null context or null listener throws IllegalArgumentException, and the same
               // exception object is rethrown.
               if (baseContext != null) {
                  BillingPurchaseListener listener = activity.purchasesUpdatedListener;
                  if (listener != null) {
                     return new f3.a_2(helper, baseContext, listener);
                  }

                  throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
               }

               throw new IllegalArgumentException("Please provide a valid Context.");
            }
            default: {
               int requestCode = BoneManagerActivity.REQUEST_CODE;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               return new FrameSource(activity);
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
