package app.emoticon.ui;

public abstract class EmoticonComposables {
    /**
     * Both holders are created once at class load and share the singleton lambdas.
     */
    public static final c0.c_2 packImageComposable = new c0.c_2(-912074280, false, TabBarPositionLambda.instance);
    public static final c0.c_2 packTextComposable = new c0.c_2(-70087367, false, RecomposeLambda.instance);
}
