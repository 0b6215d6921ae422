/*
 * Works as a no-argument function. Each invoke reads the activity's ViewModelStore and default
 * CreationExtras at call time, then resolves the view model class chosen by kind together with the
 * activity's Koin scope.
 */
package app.response2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.article.SylelinDetailViewModel;
import app.sylelin.reaction.ReactionViewModel;

import com.sylelin.android.kotlin.response.view.ResponseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Supplies the response screen's view models: kind 0 yields SylelinDetailViewModel, and any other
 * kind yields ReactionViewModel. Both branches pass the activity's ViewModelStore, its default
 * creation extras and the Koin Scope obtained for the activity. Only the class differs.
 */
public final class ResponseViewModelFactory extends Lambda implements Function0 {
    public final int kind;
    public final ResponseActivity activity;

    public ResponseViewModelFactory(ResponseActivity responseActivity, int i) {
        // super(0) gives the lambda an arity of zero, matching the argument-free invoke of
        // Function0.
        super(0);
        this.kind = i;
        this.activity = responseActivity;
    }

    @Override
    public final Object invoke() {
        ResponseActivity responseActivity = this.activity;
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = responseActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = responseActivity.getDefaultViewModelCreationExtras();
                // Throws if the activity returns null extras, and the string names the Kotlin
                // getter in the error message.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                // The scope is obtained from the activity on every call rather than cached.
                Scope scope = com.google.android.gms.internal.play_billing.y_2.v(responseActivity);
                id.e_2 viewModelClass = id.v_2.a(SylelinDetailViewModel.class);
                // Fails fast on a null store before it is handed to the lookup.
                Intrinsics.checkNotNull(viewModelStore);
                // The three nulls are passed as given. The result comes back as Object, so callers
                // cast it to the view model type.
                return a.a_2.A(viewModelClass, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
            default:
                ViewModelStore viewModelStore2 = responseActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = responseActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope2 = com.google.android.gms.internal.play_billing.y_2.v(responseActivity);
                id.e_2 viewModelClass2 = id.v_2.a(ReactionViewModel.class);
                Intrinsics.checkNotNull(viewModelStore2);
                return a.a_2.A(viewModelClass2, viewModelStore2, null, defaultViewModelCreationExtras2, null, scope2, null);
        }
    }
}
