/*
 * Enumerates five friend-list categories, FRIEND through BLOCK.
 */
package app.friends;

public enum FriendCategory {
    FRIEND,
    FAN,
    FOLLOWING,
    CLIQUE,
    BLOCK
}
