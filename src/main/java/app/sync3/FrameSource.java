package app.sync3;

/**
 * Where the forum search screen is told to go next: back (NavigateBack), to a forum
 * (NavigateToForum) or to a user's timeline (NavigateToPlurker). NavigationEventHandler acts on it.
 */
public abstract class FrameSource {
}
