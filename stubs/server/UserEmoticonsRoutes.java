package server;

import app.editor.input2.UrlPatterns;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in server's /APP/UserEmoticons calls (see SylelinServer): each member's own emoticon
 * groups, in their order, and the emoticons in each, and the emoticon packs that members publish
 * and install. Every member has the default group, 1.
 */
public final class UserEmoticonsRoutes {
    /** Each member's groups by id, in their order: the emoticons ({hash_id, keyword, url}). */
    public static final Map<Long, Map<Integer, List<JSONObject>>> groups = new LinkedHashMap<>();
    /** The emoticon each member chose as a group's thumbnail (hash id); else its first one shows. */
    public static final Map<Long, Map<Integer, String>> thumbnails = new LinkedHashMap<>();
    /** When each member's emoticons last changed (milliseconds). */
    static final Map<Long, Long> lastModified = new LinkedHashMap<>();
    /** The published emoticon packs by id. */
    public static final Map<Long, Pack> packs = new LinkedHashMap<>();

    /** Own emoticons a member without Premium may keep, and a member with it. */
    static final int FREE_LIMIT = 60, PREMIUM_LIMIT = 1250;

    /** An emoticon pack: its emoticons ({hash_id, url}) and the members who installed it. */
    public static final class Pack {
        public long id;
        public String title = "";
        public String description = "";
        public SylelinServer.Account author;
        public Date created = new Date();
        public boolean isPublic = true;
        public boolean isOriginal = true;
        public int coins;
        public final List<JSONObject> emoticons = new ArrayList<>();
        public final Set<Long> installedBy = new LinkedHashSet<>();
    }

    private UserEmoticonsRoutes() {
    }

    static void install(SylelinServer server) {
        // The whole set; static emoticons are not kept here, so that part stays empty.
        server.route("/APP/UserEmoticons/getEverything", call -> {
            long me = call.requireAccount().id;
            JSONObject emo = new JSONObject(), meta = new JSONObject();
            JSONArray ordering = new JSONArray();
            for (Map.Entry<Integer, List<JSONObject>> group : groupsOf(me).entrySet()) {
                List<JSONObject> emoticons = group.getValue();
                emo.put(String.valueOf(group.getKey()), new JSONArray(emoticons));
                JSONObject cover = thumbnail(me, group.getKey());
                meta.put(String.valueOf(group.getKey()), new JSONObject()
                        .put("thumbnail_hash_id", cover.get("hash_id")).put("thumbnail_url", cover.get("url")));
                ordering.put(group.getKey());
            }
            JSONObject custom = new JSONObject().put("emo", emo).put("group_meta", meta)
                    .put("group_ordering", ordering).put("last_modified", lastModified.getOrDefault(me, 1L));
            return new JSONObject().put("custom", custom).put("static", new JSONObject());
        });
        server.route("/APP/UserEmoticons/newGroup", call -> {
            SylelinServer.Account account = call.requireAccount();
            Map<Integer, List<JSONObject>> mine = groupsOf(account.id);
            if (!PremiumRoutes.premium(account)) {
                throw new SylelinServer.Failure(400, "Premium is needed for more groups");
            }
            int id = 1;
            for (int kept : mine.keySet()) {
                id = Math.max(id, kept);
            }
            mine.put(++id, new ArrayList<>());
            touch(account.id);
            return new JSONObject().put("new_group_id", String.valueOf(id));
        });
        // Keeps the emoticon with this hash id in one of the member's groups, under a new keyword.
        server.route("/APP/UserEmoticons/add", call -> {
            SylelinServer.Account account = call.requireAccount();
            String hash = call.params.getOrDefault("hash_id", "");
            List<JSONObject> group = groupsOf(account.id).get(Integer.parseInt(call.params.getOrDefault("group_id", "1")));
            if (hash.isEmpty() || group == null) {
                throw new SylelinServer.Failure(400, "No such emoticon or group");
            }
            if (find(account.id, hash) != null) {
                throw new SylelinServer.Failure(400, "Emoticon already added");
            }
            if (count(account.id) >= (PremiumRoutes.premium(account) ? PREMIUM_LIMIT : FREE_LIMIT)) {
                throw new SylelinServer.Failure(400, "Emoticon limit reached");
            }
            JSONObject emoticon = new JSONObject().put("hash_id", hash).put("keyword", keyword(account.id, hash)).put("url", url(hash));
            group.add(emoticon);
            touch(account.id);
            return new JSONObject().put("success_text", "ok").put("keyword", emoticon.getString("keyword"));
        });
        server.route("/APP/UserEmoticons/delete", call -> {
            long me = call.requireAccount().id;
            JSONObject emoticon = owned(me, call.param("hash_id"));
            for (List<JSONObject> group : groupsOf(me).values()) {
                group.remove(emoticon);
            }
            thumbnailsOf(me).values().remove(call.param("hash_id"));
            touch(me);
            return new JSONObject().put("success_text", "ok");
        });
        // Moves an emoticon to the end of another group.
        server.route("/APP/UserEmoticons/setGroup", call -> {
            long me = call.requireAccount().id;
            JSONObject emoticon = owned(me, call.param("hash_id"));
            List<JSONObject> target = groupsOf(me).get(Integer.parseInt(call.params.getOrDefault("group_id", "0")));
            if (target == null) {
                throw new SylelinServer.Failure(400, "No such group");
            }
            for (Map.Entry<Integer, List<JSONObject>> group : groupsOf(me).entrySet()) {
                if (group.getValue().remove(emoticon)) {
                    thumbnailsOf(me).remove(group.getKey(), call.param("hash_id"));
                }
            }
            target.add(emoticon);
            touch(me);
            return new JSONObject().put("success_text", "ok");
        });
        // Moves an emoticon within its group, right after after_hash_id (to the front when empty).
        server.route("/APP/UserEmoticons/setOrder", call -> {
            long me = call.requireAccount().id;
            JSONObject emoticon = owned(me, call.param("hash_id"));
            String after = call.params.getOrDefault("after_hash_id", "");
            for (List<JSONObject> group : groupsOf(me).values()) {
                if (group.contains(emoticon)) {
                    JSONObject anchor = after.isEmpty() ? null : owned(me, after);
                    if (anchor != null && !group.contains(anchor)) {
                        throw new SylelinServer.Failure(400, "Not in the same group");
                    }
                    group.remove(emoticon);
                    group.add(anchor == null ? 0 : group.indexOf(anchor) + 1, emoticon);
                }
            }
            touch(me);
            return new JSONObject().put("success_text", "ok");
        });
        server.route("/APP/UserEmoticons/setGroupThumbnail", call -> {
            long me = call.requireAccount().id;
            int id = Integer.parseInt(call.params.getOrDefault("group_id", "0"));
            JSONObject emoticon = owned(me, call.param("thumbnail_hash_id"));
            List<JSONObject> group = groupsOf(me).get(id);
            if (group == null || !group.contains(emoticon)) {
                throw new SylelinServer.Failure(400, "Not an emoticon of this group");
            }
            thumbnailsOf(me).put(id, emoticon.getString("hash_id"));
            touch(me);
            return new JSONObject().put("success_text", "ok");
        });
        // Removes a group; its emoticons go with it, or to the end of the default group.
        server.route("/APP/UserEmoticons/revokeGroup", call -> {
            long me = call.requireAccount().id;
            int id = Integer.parseInt(call.params.getOrDefault("group_id", "0"));
            if (id == 1 || !groupsOf(me).containsKey(id)) {
                throw new SylelinServer.Failure(400, "This group can't be removed");
            }
            List<JSONObject> emoticons = groupsOf(me).remove(id);
            thumbnailsOf(me).remove(id);
            if (!Boolean.parseBoolean(call.param("delete_emoticons"))) {
                groupsOf(me).get(1).addAll(emoticons);
            }
            touch(me);
            return new JSONObject().put("success_text", "ok");
        });
        // The public packs that most members installed, newest first among equals.
        server.route("/APP/UserEmoticons/hotEmopacks", call -> {
            long me = call.requireAccount().id;
            List<Pack> found = new ArrayList<>();
            for (Pack pack : packs.values()) {
                if (pack.isPublic) {
                    found.add(pack);
                }
            }
            found.sort((a, b) -> a.installedBy.size() != b.installedBy.size() ? b.installedBy.size() - a.installedBy.size()
                    : b.created.compareTo(a.created));
            return page(found, call, me);
        });
        // Public packs whose title or description holds the keyword, or that hold one of the emoticons.
        server.route("/APP/UserEmoticons/searchPack", call -> {
            long me = call.requireAccount().id;
            String keyword = call.params.getOrDefault("keyword", "null").replaceAll("^null$", "").toLowerCase(Locale.ROOT);
            List<String> hashes = new ArrayList<>();
            String sent = call.params.getOrDefault("emoticons", "null");
            JSONArray emoticons = "null".equals(sent) ? new JSONArray() : new JSONArray(sent);
            for (int i = 0; i < emoticons.length(); i++) {
                hashes.add(emoticons.getString(i));
            }
            if (keyword.isEmpty() && hashes.isEmpty()) {
                throw new SylelinServer.Failure(400, "Nothing to search for");
            }
            List<Pack> found = new ArrayList<>();
            for (Pack pack : packs.values()) {
                boolean holds = false;
                for (JSONObject emoticon : pack.emoticons) {
                    holds |= hashes.contains(emoticon.getString("hash_id"));
                }
                if (pack.isPublic && (holds || !keyword.isEmpty() && (pack.title + "\n" + pack.description).toLowerCase(Locale.ROOT).contains(keyword))) {
                    found.add(pack);
                }
            }
            return page(found, call, me);
        });
        server.route("/APP/UserEmoticons/getPack", call -> pack(pack(call), call.requireAccount().id));
        // Adds the pack's emoticons to the default group; without preserve, those installed before go first.
        server.route("/APP/UserEmoticons/installPack", call -> {
            SylelinServer.Account account = call.requireAccount();
            Pack pack = pack(call);
            List<JSONObject> missing = new ArrayList<>();
            int kept = 0;
            for (JSONObject emoticon : pack.emoticons) {
                boolean has = find(account.id, emoticon.getString("hash_id")) != null;
                if (!has || !Boolean.parseBoolean(call.param("preserve"))) {
                    missing.add(emoticon);
                    kept += has ? 1 : 0;
                }
            }
            // Too many emoticons for the account: nothing is installed.
            if (count(account.id) - kept + missing.size() > (PremiumRoutes.premium(account) ? PREMIUM_LIMIT : FREE_LIMIT)) {
                return new JSONObject().put("status", "fail");
            }
            for (JSONObject emoticon : missing) {
                JSONObject before = find(account.id, emoticon.getString("hash_id"));
                for (List<JSONObject> group : groupsOf(account.id).values()) {
                    group.remove(before);
                }
                groupsOf(account.id).get(1).add(new JSONObject().put("hash_id", emoticon.getString("hash_id"))
                        .put("keyword", keyword(account.id, emoticon.getString("hash_id"))).put("url", emoticon.getString("url")));
            }
            pack.installedBy.add(account.id);
            touch(account.id);
            return new JSONObject().put("status", "success");
        });
    }

    /**
     * html with the keywords of owner's emoticons written as [keyword] shown as the emoticons'
     * images, as the server sends post content.
     */
    public static String emoticons(long owner, String html) throws Exception {
        Map<Integer, List<JSONObject>> mine = groups.get(owner);
        for (List<JSONObject> group : mine == null ? List.<List<JSONObject>>of() : mine.values()) {
            for (JSONObject emoticon : group) {
                html = html.replace("[" + emoticon.getString("keyword") + "]",
                        "<img src=\"" + emoticon.getString("url") + "\" class=\"emoticon_my\" />");
            }
        }
        return html;
    }

    /** The emoticons of a page of packs, from the call's offset, and the offset of the next page. */
    private static JSONObject page(List<Pack> found, SylelinServer.Call call, long me) throws Exception {
        String offset = call.param("offset");
        int from = offset == null || offset.isEmpty() || "null".equals(offset) ? 0 : Integer.parseInt(offset);
        String limit = call.param("limit");
        int to = Math.min(found.size(), from + (limit == null || "null".equals(limit) ? 20 : Integer.parseInt(limit)));
        JSONArray result = new JSONArray();
        for (Pack pack : found.subList(Math.min(from, to), to)) {
            result.put(pack(pack, me));
        }
        JSONObject answer = new JSONObject().put("result", result).put("count", found.size());
        return to < found.size() ? answer.put("next_offset", String.valueOf(to)) : answer;
    }

    /** A pack as getPack answers it, with the emoticons of it that member keeps. */
    private static JSONObject pack(Pack pack, long member) throws Exception {
        JSONArray emoticons = new JSONArray(), installed = new JSONArray();
        for (JSONObject emoticon : pack.emoticons) {
            String hash = emoticon.getString("hash_id");
            emoticons.put(new JSONObject().put("url", emoticon.getString("url")).put("hash_id", hash));
            for (Map.Entry<Integer, List<JSONObject>> group : groupsOf(member).entrySet()) {
                for (int i = 0; i < group.getValue().size(); i++) {
                    if (group.getValue().get(i).getString("hash_id").equals(hash)) {
                        installed.put(new JSONObject().put("group_id", group.getKey()).put("hash_id", hash)
                                .put("keyword", group.getValue().get(i).getString("keyword")).put("order", i));
                    }
                }
            }
        }
        JSONObject cover = pack.emoticons.isEmpty() ? new JSONObject().put("url", "").put("hash_id", "") : pack.emoticons.get(0);
        return new JSONObject().put("id", pack.id).put("title", pack.title).put("description", pack.description)
                .put("thumbnail", new JSONObject().put("url", cover.getString("url")).put("hash_id", cover.getString("hash_id")))
                .put("author", new JSONObject().put("id", pack.author.id).put("nick_name", pack.author.nickName)
                        .put("display_name", pack.author.displayName == null ? pack.author.nickName : pack.author.displayName))
                .put("created_at", TimelineRoutes.date(pack.created)).put("coin_received", pack.coins)
                .put("installation_count", pack.installedBy.size()).put("is_public", pack.isPublic)
                .put("is_original", pack.isOriginal).put("emoticons", emoticons).put("installed", installed);
    }

    private static Pack pack(SylelinServer.Call call) throws Exception {
        Pack pack = packs.get(Long.parseLong(call.params.getOrDefault("pack_id", "0")));
        if (pack == null) {
            throw new SylelinServer.Failure(404, "No such pack");
        }
        return pack;
    }

    static Map<Integer, List<JSONObject>> groupsOf(long id) {
        return groups.computeIfAbsent(id, member -> {
            Map<Integer, List<JSONObject>> made = new LinkedHashMap<>();
            made.put(1, new ArrayList<>());
            return made;
        });
    }

    private static Map<Integer, String> thumbnailsOf(long id) {
        return thumbnails.computeIfAbsent(id, member -> new LinkedHashMap<>());
    }

    /** The chosen thumbnail of a group, else its first emoticon, else none (empty fields). */
    private static JSONObject thumbnail(long member, int group) throws Exception {
        List<JSONObject> emoticons = groupsOf(member).get(group);
        String chosen = thumbnailsOf(member).get(group);
        for (JSONObject emoticon : emoticons) {
            if (emoticon.getString("hash_id").equals(chosen)) {
                return emoticon;
            }
        }
        return emoticons.isEmpty() ? new JSONObject().put("hash_id", "").put("url", "") : emoticons.get(0);
    }

    static JSONObject find(long member, String hash) throws Exception {
        for (List<JSONObject> group : groupsOf(member).values()) {
            for (JSONObject emoticon : group) {
                if (emoticon.getString("hash_id").equals(hash)) {
                    return emoticon;
                }
            }
        }
        return null;
    }

    private static JSONObject owned(long member, String hash) throws Exception {
        JSONObject emoticon = find(member, String.valueOf(hash));
        if (emoticon == null) {
            throw new SylelinServer.Failure(400, "Not your emoticon");
        }
        return emoticon;
    }

    static int count(long member) {
        int count = 0;
        for (List<JSONObject> group : groupsOf(member).values()) {
            count += group.size();
        }
        return count;
    }

    /** The keyword of a new emoticon: the start of its hash id, longer where that is taken. */
    private static String keyword(long member, String hash) throws Exception {
        for (int length = 6; ; length++) {
            String keyword = hash.substring(0, Math.min(length, hash.length())) + (length > hash.length() ? length : "");
            boolean taken = false;
            for (List<JSONObject> group : groupsOf(member).values()) {
                for (JSONObject emoticon : group) {
                    taken |= emoticon.getString("keyword").equals(keyword);
                }
            }
            if (!taken) {
                return keyword;
            }
        }
    }

    /** The image of the emoticon with this hash id: where a member or a pack keeps it, else the image host's form. */
    static String url(String hash) throws Exception {
        for (Map<Integer, List<JSONObject>> member : groups.values()) {
            for (List<JSONObject> group : member.values()) {
                for (JSONObject emoticon : group) {
                    if (emoticon.getString("hash_id").equals(hash)) {
                        return emoticon.getString("url");
                    }
                }
            }
        }
        for (Pack pack : packs.values()) {
            for (JSONObject emoticon : pack.emoticons) {
                if (emoticon.getString("hash_id").equals(hash)) {
                    return emoticon.getString("url");
                }
            }
        }
        return UrlPatterns.emoticonHost + "/" + hash + "_w48_h48.png";
    }

    /** The hash id in an emoticon image's address, as the app reads it back, or null. */
    static String hash(String url) {
        Matcher matcher = UrlPatterns.emoticonUrlPattern.matcher(url);
        return matcher.matches() ? matcher.group(1) : null;
    }

    /** Marks member's emoticons changed, so that the app's next getEverything takes them. */
    private static void touch(long member) {
        lastModified.put(member, Math.max(System.currentTimeMillis(), lastModified.getOrDefault(member, 1L) + 1));
    }
}
