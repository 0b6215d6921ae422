/*
 * Search filter choices; SylelinSearchRequest maps each one by ordinal to a request value.
 */
package sylelin.request;

public enum SearchFilter {
    NONE,
    MY_SYLELIN,
    IMAGE
}
