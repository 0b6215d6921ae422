/*
 * Function0 that switches on kind; both branches fetch the ConnectionManager from the app's root
 * Koin scope and return Unit. Kind 0 sets resumed to true. When a refresh is pending and
 * hasNetwork reports a network, it also passes a new ConnectTask to z_2.w with the manager's
 * scope. Any other kind sets resumed to false.
 */
package app.core2;

import kotlin.Unit;

import app.connection.ConnectionManager;
import app.connection.ConnectTask;

import com.sylelin.android.SylelinApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import yd.z_2;

public final class ReminderFlagAction implements Function0 {
    /**
     * 0 marks the connection manager resumed; every other value marks it not resumed.
     */
    public final int kind;
    public final SylelinApplication app;

    public ReminderFlagAction(SylelinApplication application,int i){
        this.kind=i;
        this.app=application;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch(this.kind){
            case 0:{
                SylelinApplication sylelinApplication = SylelinApplication.instance;
                Intrinsics.checkNotNullParameter(this.app, "this$0");
                // Looked up on every call rather than kept in a field. Koin's get throws if the
                // root scope has no definition for this class.
                ConnectionManager connectionManager = (ConnectionManager) ComponentCallbackExtKt.getKoin(this.app).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ConnectionManager.class), null, null);
                connectionManager.resumed.set(true);
                // No task starts without a pending refresh or without a network, and
                // pendingRefresh is not changed here.
                if (connectionManager.pendingRefresh.get() && connectionManager.hasNetwork()) {
                    ConnectTask connectionRefreshCoroutine = new ConnectTask(connectionManager, null);
                    z_2.w(connectionManager.scope, null, null, connectionRefreshCoroutine, 3);
                }
                unit = Unit.INSTANCE;
                return unit;

            }
            default:{

                SylelinApplication sylelinApplication2 = SylelinApplication.instance;
                Intrinsics.checkNotNullParameter(this.app, "this$0");
                ((ConnectionManager) ComponentCallbackExtKt.getKoin(this.app).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ConnectionManager.class), null, null)).resumed.set(false);
                unit = Unit.INSTANCE;
                return unit;

            }

        }

    }
}
