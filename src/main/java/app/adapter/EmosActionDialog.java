/*
 * Lets the user pick the group an emoticon goes into. Choosing -1 starts a request that creates a
 * group, and any other index starts a request that adds this dialog's data string to that group.
 * The dialog closes after either request has started.
 */
package app.adapter;

import android.content.Context;

import app.core.DelegatingHandler;

import app.delegate.TaggedDelegate;

import app.net.AddEmoticonRequest;
import app.net.CreateGroupRequest;

import app.ui.input.GroupPickerDialog;

import com.sylelin.android.data.emoticon.Emos;

public class EmosActionDialog extends GroupPickerDialog {
    public Emos emos;
    public final TaggedDelegate onSelect = new TaggedDelegate(2, this);
    public final DelegatingHandler onDelete = new DelegatingHandler(21, this);

    public EmosActionDialog(Context context, String str) {
        super(context, str);
    }

    // -1 creates a new group, any other value adds to that group
    @Override
    public final void onGroupChosen(int i) {
        // host is cast to Context, so the dialog must be hosted by a Context.
        Context context = (Context) this.host;
        if (i == -1) {
            new CreateGroupRequest(context, this.onSelect).execute();
        } else {
            new AddEmoticonRequest(context, (String) this.data, i, this.onDelete).execute();
        }
        close();
    }
}
