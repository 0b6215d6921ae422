package app.bones;

import android.content.Context;

import app.ext.ExtensionHelper;

import com.sylelin.android.ui.bone.BoneManagerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Library code that R8 inlined into BillingClientFactory (kind 0), kept here out of the build: Play
 * Billing's BillingClient.Builder.build (its checks of the context and the purchases-updated
 * listener, and the BillingClientImpl it makes). The factory now makes the public calls these
 * lines implement (com.android.billingclient.api, 7.1.1).
 */
final class BillingClientFactoryInternals {

   static Object build(BoneManagerActivity activity, Context baseContext) {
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
}
