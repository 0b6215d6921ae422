/*
 * okhttp Task whose job is set by the constructor used. The owner-only constructor sets kind 0,
 * names the task from owner.name plus " writer", and runs owner.tryWrite. The named constructor
 * sets kind 1 and cancels owner.call.
 */
package app.zip;

import kotlin.jvm.internal.Intrinsics;

import calls.Call;

import com.google.android.gms.internal.measurement.n2_2;

import okhttp3.internal.concurrent.Task;

import java.io.IOException;

public final class WriterTask extends Task {
    // 0 runs the writer, 1 cancels the call
    public final int kind;
    public final ButtonClickListener owner;

    public WriterTask(ButtonClickListener owner) {
        super(n2_2.j(new StringBuilder(), owner.name, " writer"), true);
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final long runOnce() {
        switch (this.kind) {
            case 0:
                ButtonClickListener socket = this.owner;

                try {
                    // Returning 0 asks the queue to run this task again at once. A false result
                    // from tryWrite, or an IOException reported to fail, ends with -1, so the task
                    // is not rescheduled.
                    if (socket.tryWrite()) {
                        return 0L;
                    }
                } catch (IOException e) {
                    socket.fail(e, null);
                }

                return -1L;
            default:
                Call call = this.owner.call;
                // Throws when owner.call is null, before cancel is reached.
                Intrinsics.checkNotNull(call);
                call.cancel();
                return -1L;
        }
    }

    public WriterTask(String name, ButtonClickListener owner) {
        super(name, true);
        this.kind = 1;
        this.owner = owner;
    }
}
