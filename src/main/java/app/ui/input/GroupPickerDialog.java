package app.ui.input;

import android.content.Context;

import app.adapter.ContentViewHolder;

/**
 * What happens to one emoticon once the user picks a group for it in the emoticon picker
 * (EmoticonPickerHolder): host is the Context the request runs in, data the emoticon's url.
 * onGroupChosen gets the picked group's id, or -1 for "new group".
 */
public abstract class GroupPickerDialog {
    public final Object host;
    public final Object data;
    /** The picker this choice is shown in; set when the picker binds it. */
    public ContentViewHolder popup;

    public GroupPickerDialog(Context context, String url) {
        this.host = context;
        this.data = url;
    }

    public abstract void onGroupChosen(int groupId);

    /** Called when the request for the choice starts; subclasses showing progress override it. */
    public void onRequestStarted() {
    }

    /** Called with the outcome of the request; subclasses showing progress override it. */
    public void onRequestFinished(boolean result) {
    }

    /** Closes the picker the choice was made in. */
    public void close() {
        if (this.popup != null) {
            this.popup.dismiss();
        }
    }
}
