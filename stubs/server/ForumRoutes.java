/*
 * Keeps forums, members, articles, responses, rules and reports in static in-memory lists and
 * answers the app's forum calls from them. Each route first finds its forum or article by
 * searching those lists for the call's ids (forum, article, forumOf). It then checks the caller's
 * role through member, requireMember, requireAdmin or requireOwnerOrAdmin, and throws a
 * SylelinServer.Failure with an HTTP status when something is missing or not allowed. The add
 * helpers take ids from server.nextId and are shared by the routes and by setup code. The Json
 * helpers shape each article or response for the account that views it.
 */
package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/forum calls (see SylelinServer): the forums, their members, their
 * articles with their responses and reactions, and what each account marked on an article (muted,
 * read); their rules and the abuse reports that members send. What a member may do follows their
 * role: the owner and admins (moderators) remove others' content, lock articles, ban and unban
 * members and settle reports; a banned member posts nothing. The app has no call that creates a
 * forum or names its owner and admins, so runs and tests add forums with addForum and set roles
 * on the members.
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
        /** The rules that its owner set (setRules), in their order; a report names one as its reason. */
        public final List<Rule> rules = new ArrayList<>();
        /** The abuse reports on its articles and responses, oldest first. */
        public final List<Report> reports = new ArrayList<>();
    }

    /** One rule of a forum. */
    public static final class Rule {
        public long id;
        public String title;
        public String contentRaw;
    }

    /** A member's report of an article, or of one of its responses, for breaking a rule. */
    public static final class Report {
        public long id;
        public Article article;
        public Response response;
        public Member reporter;
        public Rule rule;
        public long posted;
        /** active (not yet handled), solved or rejected. */
        public String status = "active";
    }

    /** An account's membership of one forum. */
    public static final class Member {
        public long id;
        public SylelinServer.Account account;
        public String role;
        public int notificationLevel;
        public long joined;
    }

    /** One article: its raw text as the app sent it, its responses (oldest first) and reactions. */
    public static final class Article {
        public long id;
        public Member owner;
        public String contentRaw;
        public boolean porn;
        public long posted;
        public Long lastEdited;
        /** Locked by a moderator: only those who run the forum may respond. */
        public boolean locked;
        public final List<Response> responses = new ArrayList<>();
        /** Reaction ("Favorite") -> the members who reacted so, in their order. */
        public final Map<String, List<Member>> reactions = new LinkedHashMap<>();
        public final Set<SylelinServer.Account> mutedBy = new HashSet<>();
        public final Set<SylelinServer.Account> readBy = new HashSet<>();
    }

    /** One response to an article; a removed one stays, of type "deleted", with who removed it. */
    public static final class Response {
        public long id;
        public Member owner;
        public String contentRaw;
        public long posted;
        public Long lastEdited;
        public Member deleter;
    }

    public static final List<Forum> forums = new ArrayList<>();

    private static final int PAGE = 30;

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

    /** Makes the account a member of the forum (as /timeline/join does), once. */
    public static Member join(SylelinServer server, Forum forum, SylelinServer.Account account) {
        Member member = member(forum, account);
        if (member == null) {
            member = new Member();
            member.id = server.nextId();
            member.account = account;
            member.role = "MEMBER";
            member.notificationLevel = 1;
            member.joined = System.currentTimeMillis() / 1000;
            forum.members.add(member);
        }
        return member;
    }

    /** Posts an article (as /sylelin/add does); its author has read it. */
    public static Article addArticle(SylelinServer server, Forum forum, Member owner, String contentRaw, boolean porn) {
        Article article = new Article();
        article.id = server.nextId();
        article.owner = owner;
        article.contentRaw = contentRaw;
        article.porn = porn;
        article.posted = System.currentTimeMillis() / 1000;
        article.readBy.add(owner.account);
        forum.articles.add(0, article);
        return article;
    }

    /** Adds a response (as /response/add does). */
    public static Response addResponse(SylelinServer server, Article article, Member owner, String contentRaw) {
        Response response = new Response();
        response.id = server.nextId();
        response.owner = owner;
        response.contentRaw = contentRaw;
        response.posted = System.currentTimeMillis() / 1000;
        article.responses.add(response);
        return response;
    }

    /** Adds a rule to the forum's rules (as /timeline/setRules does, one at a time). */
    public static Rule addRule(SylelinServer server, Forum forum, String title, String contentRaw) {
        Rule rule = new Rule();
        rule.id = server.nextId();
        rule.title = title;
        rule.contentRaw = contentRaw;
        forum.rules.add(rule);
        return rule;
    }

    /** Adds an active report of the article, or of its response when given (as /abuse/report does). */
    public static Report addReport(SylelinServer server, Forum forum, Article article, Response response, Member reporter, Rule rule) {
        Report report = new Report();
        report.id = server.nextId();
        report.article = article;
        report.response = response;
        report.reporter = reporter;
        report.rule = rule;
        report.posted = System.currentTimeMillis() / 1000;
        forum.reports.add(report);
        return report;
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
        SylelinServer.Route forumInfo = call -> {
            Forum forum = forum(call);
            return new JSONObject().put("timeline", forumJson(forum)).put("users", new JSONArray());
        };
        server.route("/APP/forum/timeline/getByName", forumInfo);
        server.route("/APP/forum/timeline/getById", forumInfo);
        server.route("/APP/forum/member/getInfo", call -> {
            SylelinServer.Account account = call.requireAccount();
            Forum forum = forum(call);
            Member member = member(forum, account);
            JSONObject json = new JSONObject().put("timeline_id", forum.id).put("user_id", account.id)
                    .put("nick_name", account.nickName).put("display_name", account.displayName);
            if (member == null) {
                return json.put("id", account.id).put("role", "GUEST");
            }
            return memberJson(forum, member);
        });
        server.route("/APP/forum/timeline/join", call -> {
            Member member = member(forum(call), call.requireAccount());
            if (member != null && "BANNED".equals(member.role)) {
                throw new SylelinServer.Failure(403, "Banned from the forum");
            }
            join(server, forum(call), call.requireAccount());
            return new JSONObject();
        });
        server.route("/APP/forum/timeline/leave", call -> {
            Forum forum = forum(call);
            forum.members.remove(requireMember(forum, call.requireAccount()));
            return new JSONObject();
        });
        server.route("/APP/forum/timeline/setNotificationLevel", call -> {
            Forum forum = forum(call);
            Member member = requireMember(forum, call.requireAccount());
            member.notificationLevel = Integer.parseInt(call.param("notification_level"));
            return memberJson(forum, member);
        });
        server.route("/APP/forum/sylelin/list", call -> {
            SylelinServer.Account account = call.requireAccount();
            Forum forum = forum(call);
            return articlesJson(forum.articles, account, null);
        });
        server.route("/APP/forum/sylelin/get", call -> {
            SylelinServer.Account account = call.requireAccount();
            Article article = article(call);
            Forum forum = forumOf(article);
            return new JSONObject().put("sylelin", articleJson(forum, article, account))
                    .put("users", new JSONArray().put(userJson(forum, article.owner, account)));
        });
        server.route("/APP/forum/sylelin/add", call -> {
            SylelinServer.Account account = call.requireAccount();
            Forum forum = forum(call);
            Member member = requireMember(forum, account);
            JSONObject sent = new JSONObject(call.param("sylelin"));
            Article article = addArticle(server, forum, member, sent.getString("content_raw"), sent.optBoolean("is_porn"));
            AlertsRoutes.record(10, account.id, AlertsRoutes.named(server, article.contentRaw, true), new JSONObject().put("sylelin_id", article.id));
            return articleJson(forum, article, account);
        });
        server.route("/APP/forum/sylelin/edit", call -> {
            SylelinServer.Account account = call.requireAccount();
            Article article = article(call);
            if (article.owner.account != account) {
                throw new SylelinServer.Failure(403, "Not the author of the article");
            }
            JSONObject sent = new JSONObject(call.param("sylelin"));
            article.contentRaw = sent.optString("content_raw", article.contentRaw);
            article.porn = sent.optBoolean("is_porn", article.porn);
            article.lastEdited = System.currentTimeMillis() / 1000;
            return articleJson(forumOf(article), article, account);
        });
        // The app deletes its own articles and responses through remove, as moderators do.
        server.route("/APP/forum/sylelin/remove", call -> {
            Article article = article(call);
            Forum forum = forumOf(article);
            requireOwnerOrAdmin(forum, article.owner, call.requireAccount());
            forum.articles.remove(article);
            return new JSONObject();
        });
        server.route("/APP/forum/sylelin/setMute", call -> mark(call, true, true));
        server.route("/APP/forum/sylelin/setUnmute", call -> mark(call, true, false));
        server.route("/APP/forum/sylelin/setRead", call -> mark(call, false, true));
        server.route("/APP/forum/sylelin/setUnread", call -> mark(call, false, false));
        server.route("/APP/forum/sylelin/react/add", call -> react(call, true));
        server.route("/APP/forum/sylelin/react/remove", call -> react(call, false));
        server.route("/APP/forum/sylelin/react/get", call -> {
            call.requireAccount();
            Article article = article(call);
            List<Member> reacted = article.reactions.getOrDefault(call.param("reaction"), List.of());
            int from = call.param("next_page_token") == null ? 0 : Integer.parseInt(call.param("next_page_token"));
            int to = Math.min(reacted.size(), from + PAGE);
            JSONArray users = new JSONArray();
            for (Member member : reacted.subList(Math.min(from, to), to)) {
                users.put(userJson(forumOf(article), member, call.account));
            }
            return new JSONObject().put("reaction", call.param("reaction")).put("users", users)
                    .put("next", to < reacted.size() ? String.valueOf(to) : JSONObject.NULL);
        });
        server.route("/APP/forum/response/list", call -> {
            call.requireAccount();
            return responsesJson(article(call), call);
        });
        server.route("/APP/forum/response/add", call -> {
            SylelinServer.Account account = call.requireAccount();
            Article article = article(call);
            Member member = requireMember(forumOf(article), account);
            if (article.locked && !admin(member)) {
                throw new SylelinServer.Failure(403, "The article is locked");
            }
            String text = call.param("content_raw");
            if (text == null || text.trim().isEmpty()) {
                throw new SylelinServer.Failure(400, "Empty response");
            }
            Response response = addResponse(server, article, member, text);
            // The article's author is told, the others who responded to it, and the members it mentions.
            JSONObject about = new JSONObject().put("sylelin_id", article.id).put("response_id", response.id);
            AlertsRoutes.record(12, account.id, List.of(article.owner.account.id), about);
            AlertsRoutes.record(14, account.id, article.responses.stream().map(r -> r.owner.account.id)
                    .filter(id -> id != article.owner.account.id).collect(Collectors.toSet()), about);
            AlertsRoutes.record(10, account.id, AlertsRoutes.named(server, text, true), about);
            return responseJson(article, response, account);
        });
        server.route("/APP/forum/response/edit", call -> {
            SylelinServer.Account account = call.requireAccount();
            Article article = article(call);
            Response response = response(article, call);
            if (response.owner.account != account || response.deleter != null) {
                throw new SylelinServer.Failure(403, "Not the author of the response");
            }
            response.contentRaw = call.param("content_raw");
            response.lastEdited = System.currentTimeMillis() / 1000;
            return responseJson(article, response, account);
        });
        server.route("/APP/forum/response/remove", call -> {
            Article article = article(call);
            Response response = response(article, call);
            response.deleter = requireOwnerOrAdmin(forumOf(article), response.owner, call.requireAccount());
            return new JSONObject();
        });
        server.route("/APP/forum/search/sylelin", call -> {
            SylelinServer.Account account = call.requireAccount();
            String keyword = call.param("keyword").toLowerCase(Locale.ROOT);
            List<Article> found = new ArrayList<>();
            for (Forum forum : forums) {
                if (call.param("timeline_id") == null || String.valueOf(forum.id).equals(call.param("timeline_id"))) {
                    for (Article article : forum.articles) {
                        if (article.contentRaw.toLowerCase(Locale.ROOT).contains(keyword)) {
                            found.add(article);
                        }
                    }
                }
            }
            return articlesJson(found, account, call);
        });
        server.route("/APP/forum/search/member", call -> {
            call.requireAccount();
            String keyword = call.param("keyword").toLowerCase(Locale.ROOT);
            return membersJson(forum(call), call, member -> (member.account.nickName + " " + member.account.displayName)
                    .toLowerCase(Locale.ROOT).contains(keyword));
        });
        // The members of one role (role), in the order they joined.
        server.route("/APP/forum/member/list", call -> {
            call.requireAccount();
            return membersJson(forum(call), call, member -> member.role.equals(call.param("role")));
        });
        server.route("/APP/forum/sylelin/setLock", call -> lock(call, true));
        server.route("/APP/forum/sylelin/setUnlock", call -> lock(call, false));
        // Bans a member (target_member_id, else the member or the account target_user_id): the
        // member stays, barred from posting; unban ends the membership, so they may join again.
        server.route("/APP/forum/timeline/ban", call -> {
            Forum forum = forum(call);
            requireAdmin(forum, call.requireAccount());
            Member target = target(server, forum, call);
            if (admin(target)) {
                throw new SylelinServer.Failure(403, "Moderators can't be banned");
            }
            if (target == null) {
                target = join(server, forum, server.account(Long.parseLong(call.param("target_user_id"))));
            }
            target.role = "BANNED";
            return new JSONObject();
        });
        server.route("/APP/forum/timeline/unban", call -> {
            Forum forum = forum(call);
            requireAdmin(forum, call.requireAccount());
            Member target = target(server, forum, call);
            if (target == null || !"BANNED".equals(target.role)) {
                throw new SylelinServer.Failure(400, "Not banned");
            }
            forum.members.remove(target);
            return new JSONObject();
        });
        server.route("/APP/forum/timeline/setRules", call -> {
            Forum forum = forum(call);
            Member member = member(forum, call.requireAccount());
            if (member == null || !"OWNER".equals(member.role)) {
                throw new SylelinServer.Failure(403, "Only the owner sets the rules");
            }
            JSONArray sent = new JSONArray(call.param("rules") == null ? "[]" : call.param("rules"));
            forum.rules.clear();
            for (int i = 0; i < sent.length(); i++) {
                addRule(server, forum, sent.getJSONObject(i).optString("title"), sent.getJSONObject(i).optString("content_raw"));
            }
            return new JSONObject().put("timeline", forumJson(forum)).put("users", new JSONArray());
        });
        // Deletes the account's articles in the forum and removes its responses there.
        server.route("/APP/forum/timeline/removeMyContent", call -> {
            Forum forum = forum(call);
            Member member = member(forum, call.requireAccount());
            if (member == null) {
                throw new SylelinServer.Failure(403, "Not a member of the forum");
            }
            forum.articles.removeIf(article -> article.owner == member);
            for (Article article : forum.articles) {
                for (Response response : article.responses) {
                    if (response.owner == member && response.deleter == null) {
                        response.deleter = member;
                    }
                }
            }
            return new JSONObject();
        });
        // A member reports an article, or a response of it, for one of the forum's rules.
        server.route("/APP/forum/abuse/report", call -> {
            Article article = article(call);
            Forum forum = forumOf(article);
            Member reporter = requireMember(forum, call.requireAccount());
            Response response = call.param("response_id") == null ? null : response(article, call);
            for (Rule rule : forum.rules) {
                if (String.valueOf(rule.id).equals(call.param("reason_id"))) {
                    addReport(server, forum, article, response, reporter, rule);
                    return new JSONObject();
                }
            }
            throw new SylelinServer.Failure(400, "No such rule");
        });
        // The reports of the statuses asked for, newest first, paged by offset.
        server.route("/APP/forum/abuse/list", call -> {
            Forum forum = forum(call);
            requireAdmin(forum, call.requireAccount());
            JSONArray statuses = new JSONArray(call.param("status") == null ? "[]" : call.param("status"));
            List<Report> found = new ArrayList<>();
            for (Report report : forum.reports) {
                for (int i = 0; i < statuses.length(); i++) {
                    if (statuses.getString(i).equals(report.status)) {
                        found.add(0, report);
                    }
                }
            }
            String offset = call.param("offset");
            int from = offset == null || offset.isEmpty() ? 0 : Integer.parseInt(offset);
            int to = Math.min(found.size(), from + limit(call));
            JSONArray reports = new JSONArray(), users = new JSONArray(), articles = new JSONArray(), responses = new JSONArray();
            List<Object> listed = new ArrayList<>();
            for (Report report : found.subList(Math.min(from, to), to)) {
                reports.put(reportJson(forum, report));
                Member author = report.response != null ? report.response.owner : report.article.owner;
                for (Member member : List.of(report.reporter, author)) {
                    if (!listed.contains(member)) {
                        listed.add(member);
                        users.put(userJson(forum, member, call.account));
                    }
                }
                // Content deleted since is left out: the app shows it as deleted.
                boolean kept = forum.articles.contains(report.article);
                if (kept && !listed.contains(report.article)) {
                    listed.add(report.article);
                    articles.put(articleJson(forum, report.article, call.account));
                }
                if (kept && report.response != null && !listed.contains(report.response)) {
                    listed.add(report.response);
                    responses.put(responseJson(report.article, report.response, call.account));
                }
            }
            return new JSONObject().put("abuse_reports", reports).put("users", users).put("plurks", articles)
                    .put("responses", responses).put("next_offset", to < found.size() ? String.valueOf(to) : JSONObject.NULL);
        });
        server.route("/APP/forum/abuse/update", call -> {
            Forum forum = forum(call);
            requireAdmin(forum, call.requireAccount());
            for (Report report : forum.reports) {
                if (String.valueOf(report.id).equals(call.param("abuse_report_id"))) {
                    report.status = status(call.param("status"));
                    return reportJson(forum, report);
                }
            }
            throw new SylelinServer.Failure(404, "No such report");
        });
        // Moves every report of one article (or response) from from_status to to_status.
        server.route("/APP/forum/abuse/update_by_content", call -> {
            Forum forum = forum(call);
            requireAdmin(forum, call.requireAccount());
            String to = status(call.param("to_status"));
            for (Report report : forum.reports) {
                long responseId = report.response == null ? -1 : report.response.id;
                if (String.valueOf(report.article.id).equals(call.param("sylelin_id"))
                        && String.valueOf(responseId).equals(call.param("response_id") == null ? "-1" : call.param("response_id"))
                        && report.status.equals(call.param("from_status"))) {
                    report.status = to;
                }
            }
            return new JSONObject();
        });
    }

    /** Mutes or unmutes (mute) or marks read or unread the call's article for the call's account. */
    private static JSONObject mark(SylelinServer.Call call, boolean mute, boolean on) throws Exception {
        SylelinServer.Account account = call.requireAccount();
        Article article = article(call);
        Set<SylelinServer.Account> marked = mute ? article.mutedBy : article.readBy;
        if (on) {
            marked.add(account);
        } else {
            marked.remove(account);
        }
        return new JSONObject();
    }

    /** Locks or unlocks the call's article, as one who runs its forum. */
    private static JSONObject lock(SylelinServer.Call call, boolean locked) throws Exception {
        Article article = article(call);
        requireAdmin(forumOf(article), call.requireAccount());
        article.locked = locked;
        return new JSONObject();
    }

    /** The member that a ban or unban names, by target_member_id or else target_user_id; null if none. */
    private static Member target(SylelinServer server, Forum forum, SylelinServer.Call call) throws SylelinServer.Failure {
        for (Member member : forum.members) {
            if (String.valueOf(member.id).equals(call.param("target_member_id"))
                    || call.param("target_member_id") == null && String.valueOf(member.account.id).equals(call.param("target_user_id"))) {
                return member;
            }
        }
        if (call.param("target_user_id") == null || server.account(Long.parseLong(call.param("target_user_id"))) == null) {
            throw new SylelinServer.Failure(404, "No such member");
        }
        return null;
    }

    private static String status(String status) throws SylelinServer.Failure {
        if (!List.of("active", "solved", "rejected").contains(status)) {
            throw new SylelinServer.Failure(400, "No such status");
        }
        return status;
    }

    /** Adds or takes back the call's member's reactions (the "reactions" list) to the call's article. */
    private static JSONObject react(SylelinServer.Call call, boolean add) throws Exception {
        Article article = article(call);
        Member member = requireMember(forumOf(article), call.requireAccount());
        JSONArray sent = new JSONArray(call.param("reactions"));
        for (int i = 0; i < sent.length(); i++) {
            List<Member> reacted = article.reactions.computeIfAbsent(sent.getString(i), key -> new ArrayList<>());
            if (add && !reacted.contains(member)) {
                reacted.add(member);
                AlertsRoutes.record(11, member.account.id, List.of(article.owner.account.id), new JSONObject().put("sylelin_id", article.id));
            } else if (!add && !reacted.remove(member)) {
                throw new SylelinServer.Failure(400, "No such reaction");
            }
        }
        return new JSONObject();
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

    /** The article that the call names by sylelin_id. */
    private static Article article(SylelinServer.Call call) throws SylelinServer.Failure {
        for (Forum forum : forums) {
            for (Article article : forum.articles) {
                if (String.valueOf(article.id).equals(call.param("sylelin_id"))) {
                    return article;
                }
            }
        }
        throw new SylelinServer.Failure(404, "No such article");
    }

    private static Response response(Article article, SylelinServer.Call call) throws SylelinServer.Failure {
        for (Response response : article.responses) {
            if (String.valueOf(response.id).equals(call.param("response_id"))) {
                return response;
            }
        }
        throw new SylelinServer.Failure(404, "No such response");
    }

    private static Forum forumOf(Article article) {
        for (Forum forum : forums) {
            if (forum.articles.contains(article)) {
                return forum;
            }
        }
        throw new IllegalStateException("An article outside the forums");
    }

    private static Member member(Forum forum, SylelinServer.Account account) {
        for (Member member : forum.members) {
            if (member.account == account) {
                return member;
            }
        }
        return null;
    }

    private static Member requireMember(Forum forum, SylelinServer.Account account) throws SylelinServer.Failure {
        Member member = member(forum, account);
        if (member == null || "BANNED".equals(member.role)) {
            throw new SylelinServer.Failure(403, "Not a member of the forum");
        }
        return member;
    }

    private static boolean admin(Member member) {
        return member != null && ("OWNER".equals(member.role) || "ADMIN".equals(member.role));
    }

    /** The account's member when it wrote the content (owner) or runs the forum; else the call fails. */
    private static Member requireOwnerOrAdmin(Forum forum, Member owner, SylelinServer.Account account) throws SylelinServer.Failure {
        Member member = member(forum, account);
        if (member == null || (member != owner && !admin(member))) {
            throw new SylelinServer.Failure(403, "Not allowed to remove this");
        }
        return member;
    }

    /** The account's member when it runs the forum (owner or admin); else the call fails. */
    private static Member requireAdmin(Forum forum, SylelinServer.Account account) throws SylelinServer.Failure {
        Member member = member(forum, account);
        if (!admin(member)) {
            throw new SylelinServer.Failure(403, "Only those who run the forum may do this");
        }
        return member;
    }

    private static int from(SylelinServer.Call call) {
        String token = call.param("page_token");
        return token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
    }

    private static int limit(SylelinServer.Call call) {
        return call.param("limit") == null ? PAGE : Integer.parseInt(call.param("limit"));
    }

    /** A page (page_token, limit) of the forum's members that match. */
    private static JSONObject membersJson(Forum forum, SylelinServer.Call call, Predicate<Member> match) throws JSONException {
        List<Member> found = new ArrayList<>();
        for (Member member : forum.members) {
            if (match.test(member)) {
                found.add(member);
            }
        }
        int from = from(call), to = Math.min(found.size(), from + limit(call));
        JSONArray users = new JSONArray();
        for (Member member : found.subList(Math.min(from, to), to)) {
            users.put(memberJson(forum, member));
        }
        return new JSONObject().put("users", users).put("next", to < found.size() ? String.valueOf(to) : JSONObject.NULL);
    }

    /**
     * Articles with their authors and, for a search (call given: paged by page_token), the forums
     * they are in and the account's membership of each.
     */
    private static JSONObject articlesJson(List<Article> list, SylelinServer.Account account, SylelinServer.Call search) throws JSONException {
        int from = search == null ? 0 : from(search);
        int to = search == null ? list.size() : Math.min(list.size(), from + limit(search));
        JSONArray articles = new JSONArray(), users = new JSONArray(), timelines = new JSONArray(), members = new JSONArray();
        List<Object> listed = new ArrayList<>();
        for (Article article : list.subList(Math.min(from, to), to)) {
            Forum forum = forumOf(article);
            articles.put(articleJson(forum, article, account));
            if (!listed.contains(article.owner)) {
                listed.add(article.owner);
                users.put(userJson(forum, article.owner, account));
            }
            if (!listed.contains(forum)) {
                listed.add(forum);
                timelines.put(forumJson(forum));
                Member member = member(forum, account);
                if (member != null) {
                    members.put(memberJson(forum, member));
                }
            }
        }
        JSONObject json = new JSONObject().put("plurks", articles).put("users", users);
        if (search != null) {
            json.put("timelines", timelines).put("member_infos", members).put("next", to < list.size() ? String.valueOf(to) : JSONObject.NULL);
        }
        return json;
    }

    /**
     * A page of the article's responses (of only_member alone when given): forward (direction 1)
     * from page_token, or after after_id, or from the first; backward (-1) up to page_token. The
     * tokens are response ids: next is the first of the page after, prev the last of the page before.
     */
    private static JSONObject responsesJson(Article article, SylelinServer.Call call) throws JSONException {
        List<Response> list = new ArrayList<>();
        for (Response response : article.responses) {
            if (call.param("only_member") == null || String.valueOf(response.owner.id).equals(call.param("only_member"))) {
                list.add(response);
            }
        }
        String token = call.param("page_token") == null || call.param("page_token").isEmpty() ? null : call.param("page_token");
        int from, to;
        if ("-1".equals(call.param("direction")) && token != null) {
            to = 0;
            while (to < list.size() && list.get(to).id <= Long.parseLong(token)) {
                to++;
            }
            from = Math.max(0, to - limit(call));
        } else {
            long after = call.param("after_id") != null ? Long.parseLong(call.param("after_id"))
                    : token != null ? Long.parseLong(token) - 1 : Long.MIN_VALUE;
            from = 0;
            while (from < list.size() && list.get(from).id <= after) {
                from++;
            }
            to = Math.min(list.size(), from + limit(call));
        }
        Forum forum = forumOf(article);
        JSONArray responses = new JSONArray(), users = new JSONArray();
        List<Member> listed = new ArrayList<>();
        for (Response response : list.subList(from, to)) {
            responses.put(responseJson(article, response, call.account));
            if (!listed.contains(response.owner)) {
                listed.add(response.owner);
                users.put(userJson(forum, response.owner, call.account));
            }
        }
        return new JSONObject().put("responses", responses).put("users", users)
                .put("next", to < list.size() ? String.valueOf(list.get(to).id) : JSONObject.NULL)
                .put("prev", from > 0 ? String.valueOf(list.get(from - 1).id) : JSONObject.NULL);
    }

    private static JSONObject forumJson(Forum forum) throws JSONException {
        JSONArray rules = new JSONArray();
        for (Rule rule : forum.rules) {
            rules.put(new JSONObject().put("id", rule.id).put("title", rule.title).put("content_raw", rule.contentRaw));
        }
        return new JSONObject().put("id", forum.id).put("name", forum.name).put("title", forum.title)
                .put("description", forum.description).put("visibility", 1).put("member_count", forum.members.size())
                .put("rules", rules);
    }

    private static JSONObject reportJson(Forum forum, Report report) throws JSONException {
        return new JSONObject().put("id", report.id).put("timeline_id", forum.id).put("sylelin_id", report.article.id)
                .put("response_id", report.response == null ? JSONObject.NULL : report.response.id)
                .put("reporter_id", report.reporter.id).put("reason", report.rule.title).put("status", report.status)
                .put("posted", report.posted);
    }

    private static JSONObject memberJson(Forum forum, Member member) throws JSONException {
        return new JSONObject().put("id", member.id).put("member_id", member.id).put("timeline_id", forum.id)
                .put("user_id", member.account.id).put("nick_name", member.account.nickName)
                .put("display_name", member.account.displayName).put("role", member.role)
                .put("notification_level", member.notificationLevel).put("join_date", String.valueOf(member.joined));
    }

    /** The member as viewer sees them: ignored while viewer keeps a one-way block of them (BlocksRoutes). */
    private static JSONObject userJson(Forum forum, Member member, SylelinServer.Account viewer) throws JSONException {
        return new JSONObject().put("id", member.id).put("user_id", member.account.id).put("timeline_id", forum.id)
                .put("nick_name", member.account.nickName).put("display_name", member.account.displayName)
                .put("role", member.role).put("join_date", member.joined)
                .put("is_ignored", viewer != null && BlocksRoutes.shadowBlocks.getOrDefault(viewer.id, Map.of()).containsValue(member.account.id));
    }

    private static final Pattern URL = Pattern.compile("https?://[^\\s<>\"]+");

    /** The text as the app shows it: escaped, with its links, and pictures (links to an image file) shown. */
    private static String html(String raw) {
        Matcher url = URL.matcher(raw.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        StringBuilder html = new StringBuilder();
        while (url.find()) {
            String link = url.group();
            boolean picture = link.matches("(?i).*\\.(jpe?g|png|gif)");
            url.appendReplacement(html, Matcher.quoteReplacement("<a href=\"" + link + "\">"
                    + (picture ? "<img src=\"" + link + "\" />" : link) + "</a>"));
        }
        return url.appendTail(html).toString().replace("\n", "<br />");
    }

    /** The article as the account sees it: its own reactions, mute and read marks, and what it may do. */
    private static JSONObject articleJson(Forum forum, Article article, SylelinServer.Account account) throws JSONException {
        Member viewer = member(forum, account);
        boolean mine = article.owner.account == account;
        JSONArray reactions = new JSONArray(), counts = new JSONArray();
        for (Map.Entry<String, List<Member>> reaction : article.reactions.entrySet()) {
            if (reaction.getValue().contains(viewer)) {
                reactions.put(reaction.getKey());
            }
            counts.put(new JSONObject().put("key", reaction.getKey()).put("count", reaction.getValue().size()));
        }
        int responseCount = 0;
        for (Response response : article.responses) {
            responseCount += response.deleter == null ? 1 : 0;
        }
        return new JSONObject().put("sylelin_id", article.id).put("timeline_id", forum.id).put("owner_id", article.owner.id)
                .put("content", html(article.contentRaw)).put("content_raw", article.contentRaw).put("posted", article.posted)
                .put("last_edited", article.lastEdited == null ? JSONObject.NULL : article.lastEdited)
                .put("is_porn", article.porn).put("is_unread", !article.readBy.contains(account))
                .put("is_mute", article.mutedBy.contains(account)).put("is_Locked", article.locked).put("reactions", reactions).put("reaction_count", counts)
                .put("response_count", responseCount).put("coin_count", ForumCoinsRoutes.coins(article.id))
                .put("permission", new JSONObject().put("editable", mine).put("respondable", (viewer == null || !"BANNED".equals(viewer.role)) && (!article.locked || admin(viewer)))
                        .put("removable", mine || admin(viewer)).put("lockable", admin(viewer)).put("giftable", !mine));
    }

    private static JSONObject responseJson(Article article, Response response, SylelinServer.Account account) throws JSONException {
        boolean mine = response.owner.account == account;
        boolean deleted = response.deleter != null;
        return new JSONObject().put("id", response.id).put("sylelin_id", article.id).put("owner_id", response.owner.id)
                .put("content", html(response.contentRaw)).put("content_raw", response.contentRaw).put("posted", response.posted)
                .put("last_edited", response.lastEdited == null ? JSONObject.NULL : response.lastEdited)
                .put("type", deleted ? "deleted" : "response").put("deleter_id", deleted ? response.deleter.id : JSONObject.NULL)
                .put("coin_count", ForumCoinsRoutes.coins(response.id)).put("reactions", new JSONArray()).put("reaction_count", new JSONArray())
                .put("permission", new JSONObject().put("editable", mine && !deleted)
                        .put("removable", !deleted && (mine || admin(member(forumOf(article), account)))).put("giftable", !mine));
    }
}
