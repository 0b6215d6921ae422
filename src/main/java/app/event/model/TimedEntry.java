/*
 * PageAction subtype that adds mutable start and end times, a title, a URL and a creation date.
 */
package app.event.model;

import java.util.Date;

public final class TimedEntry extends PageAction {
    public long startTime;
    public long endTime;
    public String title;
    public String url;
    public Date createdAt;

    public TimedEntry(int code) {
        super(code);
    }
}
