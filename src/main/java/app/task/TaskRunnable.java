/*
 * Runs a deferred action chosen by an integer kind. Only kind 3 is handled, which scrolls a photo
 * info panel vertically. Any other kind throws IllegalStateException.
 */
package app.task;

import app.photo.browser.PhotoInfoPanel;

public final class TaskRunnable implements Runnable {
    // Selects which of the bundled actions run() performs
    public final int action;
    public final int value;
    public final Object subject;

    /**
     * The argument order is subject, then value, then kind.
     */
    public TaskRunnable(Object obj,
                        int i,
                        int i2) {
        this.action = i2;
        this.subject = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.value;
        switch (this.action) {
            case 3:
                PhotoInfoPanel photoInfoPanel = (PhotoInfoPanel) this.subject;
                int scrollPosition = i;
                // Only the current page swaps the given value for a computed offset; other pages
                // scroll straight to value.
                if (photoInfoPanel.position == photoInfoPanel.this$0.currentIndex) {
                    // Makes the target relative to its page start; for example, target 12 with
                    // page start 10 gives 2.
                    int relativePos = photoInfoPanel.this$0.targetPosition - photoInfoPanel.this$0.pageStarts[photoInfoPanel.this$0.currentIndex];
                    // If the lookup throws, scrollPosition keeps the value passed in.
                    try {
                        scrollPosition = photoInfoPanel.content.content.getPhotoDrawingPositionY(relativePos);
                    } catch (Exception e2) {
                    }
                }
                // The horizontal scroll stays at 0.
                photoInfoPanel.scrollView.scrollTo(0, scrollPosition);
                return;
            default:
                // The other kinds ran library and ad SDK internals; they are in TaskRunnableInternals.
                throw new IllegalStateException("No task of kind " + this.action);
        }
    }
}
