package app.ui.input;

import android.content.Context;

/**
 * A group choice that moves an emoticon already saved into the chosen group: moveToGroup sends
 * the move, showProgress and onMoveFinished frame the request.
 */
public abstract class MoveToGroupAction extends GroupPickerDialog {

    public MoveToGroupAction(Context context, String imageUrl) {
        super(context, imageUrl);
    }

    public abstract void showProgress();

    public abstract void moveToGroup(int groupId);

    public abstract void onMoveFinished(boolean success);

    @Override
    public void onGroupChosen(int groupId) {
        moveToGroup(groupId);
    }

    @Override
    public void onRequestStarted() {
        showProgress();
    }

    @Override
    public void onRequestFinished(boolean result) {
        onMoveFinished(result);
    }
}
