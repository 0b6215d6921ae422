package listeners;

import app.model5.OnFinishListener;

/**
 * The listener of a SylelinAddRequest: told when the new sylelin has been posted or refused.
 */
public interface RequestListener extends OnFinishListener {
}
