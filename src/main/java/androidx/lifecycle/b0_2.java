package androidx.lifecycle;

/** ViewModel under its other minified name (the forum, shortcut and phone-number view models). */
public abstract class b0_2 extends ViewModel {
}
