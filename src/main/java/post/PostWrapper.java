/*
 * Pairs a post with its author in final fields. withPost swaps the post and keeps the author, and
 * equality, hashing and the text form all cover both fields.
 */
package post;

import app.profile.model.SylelinEntity;
import app.profile.model.UserAccount;

import java.util.Objects;

/** A sylelin shown on the detail screen together with its author. */
public final class PostWrapper {
    public final SylelinEntity post;
    public final UserAccount user;

    public PostWrapper(SylelinEntity post, UserAccount user) {
        this.post = post;
        this.user = user;
    }

    /** The same author with another version of the sylelin. */
    public static PostWrapper withPost(PostWrapper wrapper, SylelinEntity post) {
        return new PostWrapper(post, wrapper.user);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also rejects null, so equals(null) is false.
        if (!(other instanceof PostWrapper)) {
            return false;
        }
        PostWrapper wrapper = (PostWrapper) other;
        return Objects.equals(post, wrapper.post) && Objects.equals(user, wrapper.user);
    }

    @Override
    public int hashCode() {
        // Either field may be null. Objects.hashCode gives 0 for it, so a wrapper with both fields
        // null hashes to 0, which stays consistent with equals.
        return Objects.hashCode(post) * 31 + Objects.hashCode(user);
    }

    @Override
    public String toString() {
        return "PostWrapper(post=" + post + ", user=" + user + ")";
    }
}
