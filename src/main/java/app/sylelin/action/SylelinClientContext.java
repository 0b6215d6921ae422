package app.sylelin.action;

import android.content.Context;

/** The data source the sylelin request flows run with: it gives them the context to send from. */
public interface SylelinClientContext extends ContactService {
    Context getContext();
}
