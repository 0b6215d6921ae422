package androidx.lifecycle;

/** ViewModel under its minified name: the view models extend it and take their scope from ViewModelKt.getViewModelScope. */
public abstract class j0_2 extends ViewModel {
}
