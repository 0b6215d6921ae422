/*
 * Repeating okhttp Task that sends pings through its owner's frame writer. Under the owner's lock
 * it skips closed or writerless owners, detects an unanswered previous ping and counts the new
 * one. The failure report and the write happen after the lock is released, using the writer
 * captured inside it. runOnce always returns intervalNanos, so the task stays scheduled.
 */
package app.zip;

import kotlin.jvm.internal.Intrinsics;

import streams.ByteString;

import okhttp3.internal.concurrent.Task;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PingTask extends Task {
    public final ButtonClickListener owner;
    public final long intervalNanos;

    public PingTask(String taskName, ButtonClickListener owner, long interval) {
        super(taskName, true);
        this.owner = owner;
        this.intervalNanos = interval;
    }

    @Override
    public final long runOnce() {
        ButtonClickListener owner = this.owner;
        // Stays -1 when the previous ping was answered; otherwise it takes the ping count at the
        // moment of failure.
        int failedPing = -1;
        FrameWriter writer;
        synchronized (owner) {
            if (owner.closed) {
                return intervalNanos;
            } else {
                writer = owner.writer;
                if (writer == null) {
                    return intervalNanos;
                } else {
                    // awaitingPong still being set from the previous run marks that ping as
                    // unanswered.
                    if (owner.awaitingPong) {
                        failedPing = owner.pingsSent;
                    }
                    owner.pingsSent++;
                    owner.awaitingPong = true;
                }
            }
        }
        if (failedPing != -1) {
            StringBuilder sbMsg = new StringBuilder("sent ping but didn't receive pong within ");
            sbMsg.append(owner.pongTimeoutMs);
            sbMsg.append("ms (after ");
            // pingsSent includes the unanswered ping, so a value of 3 reports 2 successful
            // ping/pongs.
            sbMsg.append(failedPing - 1);
            sbMsg.append(" successful ping/pongs)");
            String msg = sbMsg.toString();
            owner.fail(new SocketTimeoutException(msg), null);
            return intervalNanos;
        }
        try {
            ByteString EMPTY = ByteString.EMPTY;
            Intrinsics.checkNotNullParameter(EMPTY, "payload");
            // Opcode 9 is the WebSocket ping control frame, sent here with an empty payload; an
            // IOException from the write goes to owner.fail.
            writer.writeControl(9, EMPTY);
        } catch (IOException ex) {
            owner.fail(ex, null);
        }
        return intervalNanos;
    }
}
