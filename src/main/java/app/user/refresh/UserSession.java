/*
 * Holds the app context and the account controller, together with an IO dispatcher and an event
 * stream. The constructor builds a shared flow, wraps it in a StateFlowHolder exposed as
 * eventFlow, and then emits User.INSTANCE into it. The stream is therefore offered that value
 * before any caller can reach the object.
 */
package app.user.refresh;

import app.flow.FlowBuilder;
import app.flow.FlowEmitter2;
import app.flow.StateFlowHolder;

import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;

import android.content.Context;

import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.data.user.User;

import yd.I_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UserSession implements ApiRepository {
   public final Context context;
   public final AccountManagerController accountController;
   public final CoroutineDispatcher dispatcher;
   public final FlowEmitter2 eventChannel;
   public final StateFlowHolder eventFlow;

   public UserSession(Context context, AccountManagerController accountController) {
      DefaultDispatcher defaultDispatcher = I_2.a;
      IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
      this.context = context;
      this.accountController = accountController;
      // The IO dispatcher is the one kept; the default dispatcher read above is not stored.
      this.dispatcher = ioDispatcher;
      FlowEmitter2 channel = FlowBuilder.mutableSharedFlow(1, 0, null, 6);
      this.eventChannel = channel;
      this.eventFlow = new StateFlowHolder(channel);
      // Runs last, after eventFlow already wraps the same channel, so the holder and the emitter
      // share the first value.
      channel.tryEmit(User.INSTANCE);
   }

}
