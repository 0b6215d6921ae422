package push;

import java.util.ArrayList;

/**
 * The data of one push notification: its event, the string resource names of its title and body
 * with their format arguments, and the user, plurk and topic it points at (the response id rid is
 * not used). An id that is absent or not a number is null.
 */
public final class ForumInfoBinding {
    public final String event;
    public final String titleLocKey;
    public final ArrayList<String> titleLocArgs;
    public final String bodyLocKey;
    public final ArrayList<String> bodyLocArgs;
    public final Long userId;
    public final Long sylelinId;
    public final Long topicId;

    public ForumInfoBinding(String event, String titleLocKey, ArrayList<String> titleLocArgs, String bodyLocKey,
                            ArrayList<String> bodyLocArgs, String uid, String pid, String rid, String tid) {
        this.event = event;
        this.titleLocKey = titleLocKey;
        this.titleLocArgs = titleLocArgs;
        this.bodyLocKey = bodyLocKey;
        this.bodyLocArgs = bodyLocArgs;
        this.userId = idOf(uid);
        this.sylelinId = idOf(pid);
        this.topicId = idOf(tid);
    }

    private static Long idOf(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
