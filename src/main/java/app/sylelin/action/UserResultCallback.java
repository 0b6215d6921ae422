/*
 * Connects a UserResult callback to a coroutine that is suspended waiting for a Long. invoke casts
 * its argument to UserResult and resumes the stored continuation at most once. The case 0 branch
 * and the default branch are identical, so the index never changes the outcome.
 */
package app.sylelin.action;

import kotlin.Unit;

import com.sylelin.android.data.user.UserResult;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class UserResultCallback implements Function1 {

   public final CancellableContinuation<? super Long> continuation;
   /**
    * This is the Long passed back when result.result is true. It is fixed at construction and is
    * never taken from the UserResult.
    */
   public final long value;

   public UserResultCallback(CancellableContinuation<? super Long> continuation, long value, int index) {
      this.index = index;
      this.continuation = continuation;
      this.value = value;
   }

   // Resumes the waiting continuation with the value on success, or with a failure otherwise.
   @Override
   public final Object invoke(Object o) {
      switch (this.index) {
         case 0: {
            // An argument that is not a UserResult fails this cast with ClassCastException before
            // the continuation is touched.
            UserResult result = (UserResult) o;
            id.k.f(result, "result");
            CancellableContinuation<? super Long> c = this.continuation;
            // The continuation is resumed only while c.isActive(); otherwise the result is
            // dropped.
            if (c.isActive()) {
               if (result.result) {
                  c.resumeWith(this.value);
               } else {
                  c.resumeWith(kd.a_2.o(new Exception()));
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            UserResult result = (UserResult) o;
            id.k.f(result, "result");
            CancellableContinuation<? super Long> c = this.continuation;
            if (c.isActive()) {
               if (result.result) {
                  c.resumeWith(this.value);
               } else {
                  c.resumeWith(kd.a_2.o(new Exception()));
               }
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * The index is assigned first in the constructor and only selects a switch branch; every branch
    * resumes the continuation the same way.
    */
   public final int index;
}
