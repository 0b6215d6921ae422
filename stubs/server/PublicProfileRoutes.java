package server;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's calls for another member's profile (see SylelinServer): their public
 * posts with their profile, the profile alone, and following them (kept in FriendsRoutes.fans).
 */
public final class PublicProfileRoutes {
    private PublicProfileRoutes() {
    }

    static void install(SylelinServer server) {
        // The member's posts that everyone may read, newest first, older than offset, while the
        // viewer may read them; with the member's profile as the viewer sees it (PublicPlurksRequest
        // reads profile.user_info).
        server.route("/APP/Timeline/getPublicPlurks", call -> {
            SylelinServer.Account owner = member(server, call.params.getOrDefault("nick_name", call.param("user_id")));
            Date offset = call.param("offset") == null ? null : AlertsRoutes.format().parse(call.param("offset"));
            JSONObject profile = profile(call.account, owner).put("user_info", UsersRoutes.user(owner))
                    .put("alias", AliasesRoutes.of(call.account, owner));
            JSONArray plurks = new JSONArray();
            for (int i = TimelineRoutes.posts.size() - 1; i >= 0 && plurks.length() < 20 && profile.getBoolean("has_read_permission"); i--) {
                JSONObject post = TimelineRoutes.posts.get(i);
                if (post.getLong("owner_id") == owner.id && post.isNull("limited_to") && !post.optBoolean("anonymous")
                        && (offset == null || AlertsRoutes.format().parse(post.getString("posted")).before(offset))) {
                    plurks.put(post);
                }
            }
            return new JSONObject().put("plurks", plurks).put("profile", profile)
                    .put("sylelin_users", new JSONObject().put(String.valueOf(owner.id), UsersRoutes.user(owner)));
        });
        // The counts and the caller's relation side by side (PlurkerProfileRequest).
        server.route("/APP/Profile/getPublicProfile", call ->
                profile(call.account, member(server, call.param("user_id"))));
        server.route("/APP/FriendsFans/setFollowing", call -> {
            SylelinServer.Account me = call.requireAccount(), other = member(server, call.param("user_id"));
            if ("true".equals(call.param("follow"))) {
                FriendsRoutes.follow(me, other);
                AlertsRoutes.record(1, me.id, List.of(other.id), new JSONObject());
            } else {
                FriendsRoutes.fans.remove(List.of(me.id, other.id));
                FriendsRoutes.replurksFollowed.remove(List.of(me.id, other.id));
            }
            return FriendsRoutes.ok();
        });
    }

    /** The member with the id, or the nick name that the app may send in its place. */
    static SylelinServer.Account member(SylelinServer server, String id) throws SylelinServer.Failure {
        SylelinServer.Account account = id == null ? null : id.matches("\\d+") ? server.account(Long.parseLong(id))
                : server.accounts.stream().filter(a -> a.nickName.equalsIgnoreCase(id)).findFirst().orElse(null);
        if (account == null) {
            throw new SylelinServer.Failure(400, "User not found");
        }
        return account;
    }

    /**
     * owner's counts, and the relation of viewer (null: logged out) to them (Profile.parseProfile):
     * the privacy that owner keeps (/APP/Users/update) lets only owner and friends read an
     * "only_friends" timeline, everyone a "world" one.
     */
    static JSONObject profile(SylelinServer.Account viewer, SylelinServer.Account owner) throws Exception {
        long me = viewer == null ? -1 : viewer.id;
        boolean friends = FriendsRoutes.friendships.contains(FriendsRoutes.pair(me, owner.id));
        boolean asked = AlertsRoutes.requests.stream().anyMatch(r -> r.from == me && r.to == owner.id);
        boolean askedMe = AlertsRoutes.requests.stream().anyMatch(r -> r.from == owner.id && r.to == me);
        return new JSONObject()
                .put("friends_count", FriendsRoutes.friendships.stream().filter(f -> f.contains(owner.id)).count())
                .put("fans_count", FriendsRoutes.fans.stream().filter(f -> f.get(1) == owner.id).count())
                .put("plurks_count", TimelineRoutes.posts.stream().filter(p -> p.optLong("owner_id") == owner.id).count())
                .put("privacy", owner.settings.getOrDefault("privacy", "world"))
                .put("are_friends", friends)
                .put("is_fan", FriendsRoutes.fans.contains(List.of(owner.id, me)))
                .put("is_following", FriendsRoutes.fans.contains(List.of(me, owner.id)))
                .put("is_following_replurk", FriendsRoutes.replurksFollowed.contains(List.of(me, owner.id)))
                .put("blocked_by_me", BlocksRoutes.blocks.contains(List.of(me, owner.id)))
                .put("friend_status", friends ? 1 : asked ? 2 : askedMe ? 3 : 0)
                .put("has_read_permission", me == owner.id || friends || !"only_friends".equals(owner.settings.get("privacy")));
    }
}
