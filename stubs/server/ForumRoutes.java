package server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/forum calls (see SylelinServer): the forums, their members and their
 * articles. The app has no call that creates a forum, so runs and tests add them with addForum.
 */
public final class ForumRoutes {
    /** A forum (a "timeline" in the answers) with its members and articles, newest first. */
    public static final class Forum {
        public long id;
        public String name;
        public String title;
        public String description;
        public final List<Member> members = new ArrayList<>();
        public final List<Article> articles = new ArrayList<>();
    }

    /** An account's membership of one forum. */
    public static final class Member {
        public long id;
        public SylelinServer.Account account;
        public String role;
        public int notificationLevel;
        public long joined;
    }

    /** One article: its raw text as the app sent it. */
    public static final class Article {
        public long id;
        public Member owner;
        public String contentRaw;
        public boolean porn;
        public long posted;
    }

    public static final List<Forum> forums = new ArrayList<>();

    private ForumRoutes() {
    }

    public static synchronized Forum addForum(SylelinServer server, String name, String title, String description) {
        Forum forum = new Forum();
        forum.id = server.nextId();
        forum.name = name;
        forum.title = title;
        forum.description = description;
        forums.add(forum);
        return forum;
    }

    static void install(SylelinServer server) {
        server.route("/APP/forum/timeline/list", call -> {
            SylelinServer.Account account = call.requireAccount();
            boolean mine = "my".equals(call.param("category"));
            JSONArray timelines = new JSONArray();
            for (Forum forum : forums) {
                if (!mine || member(forum, account) != null) {
                    timelines.put(forumJson(forum));
                }
            }
            return new JSONObject().put("timelines", timelines).put("users", new JSONArray());
        });
        server.route("/APP/forum/timeline/getByName", call -> {
            Forum forum = forum(call);
            return new JSONObject().put("timeline", forumJson(forum)).put("users", new JSONArray());
        });
        server.route("/APP/forum/member/getInfo", call -> {
            SylelinServer.Account account = call.requireAccount();
            Forum forum = forum(call);
            Member member = member(forum, account);
            JSONObject json = new JSONObject().put("timeline_id", forum.id).put("user_id", account.id)
                    .put("nick_name", account.nickName).put("display_name", account.displayName);
            if (member == null) {
                return json.put("id", account.id).put("role", "GUEST");
            }
            return json.put("id", member.id).put("member_id", member.id).put("role", member.role)
                    .put("notification_level", member.notificationLevel).put("join_date", String.valueOf(member.joined));
        });
        server.route("/APP/forum/timeline/join", call -> {
            SylelinServer.Account account = call.requireAccount();
            Forum forum = forum(call);
            if (member(forum, account) == null) {
                Member member = new Member();
                member.id = server.nextId();
                member.account = account;
                member.role = "MEMBER";
                member.notificationLevel = 1;
                member.joined = System.currentTimeMillis() / 1000;
                forum.members.add(member);
            }
            return new JSONObject();
        });
        server.route("/APP/forum/sylelin/list", call -> {
            call.requireAccount();
            Forum forum = forum(call);
            JSONArray articles = new JSONArray();
            JSONArray users = new JSONArray();
            List<Member> listed = new ArrayList<>();
            for (Article article : forum.articles) {
                articles.put(articleJson(forum, article));
                if (!listed.contains(article.owner)) {
                    listed.add(article.owner);
                    users.put(userJson(forum, article.owner));
                }
            }
            return new JSONObject().put("plurks", articles).put("users", users);
        });
        server.route("/APP/forum/sylelin/add", call -> {
            SylelinServer.Account account = call.requireAccount();
            Forum forum = forum(call);
            Member member = member(forum, account);
            if (member == null) {
                throw new SylelinServer.Failure(403, "Not a member of the forum");
            }
            JSONObject sent = new JSONObject(call.param("sylelin"));
            Article article = new Article();
            article.id = server.nextId();
            article.owner = member;
            article.contentRaw = sent.getString("content_raw");
            article.porn = sent.optBoolean("is_porn");
            article.posted = System.currentTimeMillis() / 1000;
            forum.articles.add(0, article);
            return articleJson(forum, article);
        });
    }

    /** The forum that the call names by timeline_id or timeline_name. */
    private static Forum forum(SylelinServer.Call call) throws SylelinServer.Failure {
        for (Forum forum : forums) {
            if (String.valueOf(forum.id).equals(call.param("timeline_id")) || forum.name.equals(call.param("timeline_name"))) {
                return forum;
            }
        }
        throw new SylelinServer.Failure(404, "No such forum");
    }

    private static Member member(Forum forum, SylelinServer.Account account) {
        for (Member member : forum.members) {
            if (member.account == account) {
                return member;
            }
        }
        return null;
    }

    private static JSONObject forumJson(Forum forum) throws JSONException {
        return new JSONObject().put("id", forum.id).put("name", forum.name).put("title", forum.title)
                .put("description", forum.description).put("visibility", 1).put("member_count", forum.members.size())
                .put("rules", new JSONArray());
    }

    private static JSONObject userJson(Forum forum, Member member) throws JSONException {
        return new JSONObject().put("id", member.id).put("user_id", member.account.id).put("timeline_id", forum.id)
                .put("nick_name", member.account.nickName).put("display_name", member.account.displayName)
                .put("role", member.role).put("join_date", member.joined).put("is_ignored", false);
    }

    private static JSONObject articleJson(Forum forum, Article article) throws JSONException {
        String content = article.contentRaw.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return new JSONObject().put("sylelin_id", article.id).put("timeline_id", forum.id).put("owner_id", article.owner.id)
                .put("content", content).put("content_raw", article.contentRaw).put("posted", article.posted)
                .put("is_porn", article.porn).put("is_unread", false).put("response_count", 0).put("coin_count", 0)
                .put("permission", new JSONObject().put("editable", true).put("respondable", true)
                        .put("removable", true).put("lockable", false).put("giftable", false));
    }
}
