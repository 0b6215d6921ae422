package androidx.lifecycle;

/** ViewModel under its minified name: the view models extend it and take their scope from e0_2.i. */
public abstract class j0_2 extends ViewModel {
}
