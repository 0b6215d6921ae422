/*
 * Holds the regular expressions used to find mentions, hashtags, meta links, poll blocks, emoticon
 * paths, mature-content tags and the site's URL forms, each compiled once into a static field.
 * Only the emoticon host and its pattern can change, through setEmoticonHost, which rebuilds the
 * pattern from the new host. parseBase36 turns a lowercase base-36 string into a number.
 */
package app.editor.input2;

import java.util.regex.Pattern;

public abstract class UrlPatterns {
    static {
        Pattern.compile("^[a-zA-Z]\\w{2,}+$");
    }

    /**
     * Matches a mention only at the very start of the text; mentionPattern below needs whitespace
     * before the @, and group 1 leaves that whitespace out.
     */
    public static final Pattern leadingMentionPattern = Pattern.compile("(^@[^\\s@:]*)");

    public static final Pattern mentionPattern = Pattern.compile("\\s(@[^\\s@:]*)");

    /**
     * The lazy match stops at the first closing anchor, and trailing spaces after it are consumed
     * too.
     */
    public static final Pattern metaLinkPattern = Pattern.compile("<a[^>]*class=\"[^>\"]*meta[^>\"]*\"[^>]*>.*?</a> *");

    /**
     * The greedy match runs to the last closing div, and without DOTALL it cannot cross a line
     * break.
     */
    public static final Pattern pollDivPattern = Pattern.compile("<div class=\"poll\">.*</div>");
    public static final Pattern emoticonPathPattern = Pattern.compile("^(?:m/)?e/([0-9a-zA-Z]+)$");
    public static final Pattern sylelinUrlPattern = Pattern.compile("^https://(\\w+\\.)?social\\.example(/.*|$)");
    public static final Pattern subdomainUrlPattern = Pattern.compile("https://([0-9A-Za-z]+)(?:social.example|office-beta.social-dev.example|social-dev.example)\\S");
    public static final Pattern pipeIdPattern = Pattern.compile("\\|([0-9]+)\\|");
    public static final Pattern redeemUrlPattern = Pattern.compile("https://(www.)?(?:social.example|office-beta.social-dev.example|social-dev.example)/redeem(/([_0-9A-Za-z]+))?");
    /**
     * Group 2 is the user name; the lookahead rejects any name that starts with one of the listed
     * reserved words.
     */
    public static final Pattern userProfileUrlPattern = Pattern.compile("https://(www.)?(?:social.example|office-beta.social-dev.example|social-dev.example)/(?:user/|u/|m/u/|s/u/)?((?!aboutUs|contact|contactSales|faq|terms|privacy|safe_plurking|showShareDesign|installDesign|stylingHelp|jobs|resetPassword|changePassword|apps|API|store|redeem|top|portal|anonymous|time-machine|bookmarks|settings)[_0-9A-Za-z]+)$");
    public static final Pattern sylelinPostUrlPattern = Pattern.compile("https://(?:www.)?(?:social.example|office-beta.social-dev.example|social-dev.example)/(?:p/|m/p/|s/p/)([_0-9A-Za-z]+)$");
    public static final Pattern wikiUrlPattern = Pattern.compile("https://(?:www.)?(?:social.example|office-beta.social-dev.example|social-dev.example)/w/#([^?.]+)$");
    /**
     * Group 1 is the forum, group 2 the optional post and group 3 the optional r query value.
     */
    public static final Pattern forumUrlPattern = Pattern.compile("https://(?:www.)?(?:social.example|office-beta.social-dev.example|social-dev.example)/f/([-_0-9A-Za-z]+)(?:/p/([0-9A-Za-z]+))?(?:\\?r=([0-9A-Za-z]+))?");
    public static final Pattern hashtagPattern = Pattern.compile("#[^\\s!@#$%^&()=+./,\\[{\\]};:'\"?><]+");
    /**
     * Where the emoticon images are served from (the system property sylelin.emoticon.url);
     * setEmoticonHost points it and emoticonUrlPattern elsewhere (the stand-in server, at itself).
     */
    public static volatile String emoticonHost = System.getProperty("sylelin.emoticon.url", "https://emos.social.example");
    /**
     * Built from the starting host when the class loads.
     */
    public static volatile Pattern emoticonUrlPattern = emoticonPattern(emoticonHost);
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so lowercase nsfw also matches.
     */
    public static final Pattern matureContentPattern = Pattern.compile("\\b(R-?1[58]|NC-?17|NSFW)\\b", 2);

    public static void setEmoticonHost(String host) {
        emoticonHost = host;
        emoticonUrlPattern = emoticonPattern(host);
    }

    /** An image of the host, under either scheme: the popular emoticons' addresses come upgraded to https (HotEmos). */
    private static Pattern emoticonPattern(String host) {
        return Pattern.compile("https?" + Pattern.quote(host.replaceFirst("^https?", "")) + "/([a-f0-9]{32})_w\\d{1,2}_h\\d{1,2}\\.(png|gif|jpeg|ico|jpg|bmp)");
    }

    /**
     * Expects lowercase digits; for example, z1 gives 35 times 36 plus 1, which is 1261. Any other
     * character has index -1, so its place value is subtracted.
     */
    public static long parseBase36(String str) {
        long rtn = 0;
        String digits = "0123456789abcdefghijklmnopqrstuvwxyz";
        for (int i = 0; i < str.length(); i++) {
            rtn += (digits.indexOf(str.charAt(i)) * Math.pow(36.0, str.length() - 1 - i));
        }
        return rtn;
    }

}
