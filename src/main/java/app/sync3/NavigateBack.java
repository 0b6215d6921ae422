/*
 * A FrameSource case that carries no data, offered as two separately created shared instances.
 */
package app.sync3;

public final class NavigateBack extends FrameSource {

    public static final NavigateBack INSTANCE = new NavigateBack();
    public static final NavigateBack INSTANCE_ALT = new NavigateBack();
}
