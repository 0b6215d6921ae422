/*
 * Routes clicks from a PollViewHolder's buttons back to it by action number. Action 0 and any
 * unlisted number submit the vote, 1 and 2 enter selection, and 3 leaves it.
 */
package app.sylelin.poll;

import android.view.View;

public final class PollButtonListener implements View.OnClickListener {

    public final int action;
    public final PollViewHolder owner;

    public PollButtonListener(PollViewHolder pollViewHolder, int action) {
        this.action = action;
        this.owner = pollViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // PollViewHolder assigns 0 to confirm, 1 to edit, 2 to vote, 3 to clear and 4 to the
        // action button, so 4 reaches the default case.
        switch (action) {
            case 0:
                owner.submit();
                return;
            case 1:
                owner.setSelecting(true);
                return;
            case 2:
                owner.setSelecting(true);
                return;
            case 3:
                owner.setSelecting(false);
                return;
            default:
                owner.submit();
                return;
        }
    }
}
