/*
 * Function0 that asks y_2.v(activity) for an instance by Kotlin class: ConnectionManager for kind
 * 0 and ReactionsStore for any other kind. It extends Lambda with an arity of 0, and every invoke
 * repeats the lookup instead of keeping the result.
 */
package app.core2;

import app.connection.ConnectionManager;
import app.reactions2.ReactionsStore;

import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceLocatorLazy extends Lambda implements Function0 {
    /**
     * Only 0 is distinguished; every other value selects ReactionsStore.
     */
    public final int kind;
    public final MainActivity activity;

    public ServiceLocatorLazy(MainActivity activity,int i){
        super(0);
        this.kind=i;
        this.activity=activity;
    }

    @Override
    public final Object invoke() {
        switch(this.kind){
            case 0:{
                return y_2.v(this.activity).get(Reflection.getOrCreateKotlinClass(ConnectionManager.class), null, null);

            }
            default:{

                return y_2.v(this.activity).get(Reflection.getOrCreateKotlinClass(ReactionsStore.class), null, null);
            }

        }
    }
}
