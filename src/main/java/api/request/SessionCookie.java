package api.request;

/**
 * The session cookie the server hands out for opening its pages in the in-app browser (the reply of
 * UserActionRequest kind 1).
 */
public final class SessionCookie {
    public final String domain;
    public final String name;
    public final String path;
    public final String value;

    public SessionCookie(String domain, String name, String path, String value) {
        this.domain = domain;
        this.name = name;
        this.path = path;
        this.value = value;
    }
}
