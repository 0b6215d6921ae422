package app.flow4;

import Bd.h_2;

import app.profile.model.SylelinEntity;

import java.util.ArrayList;

/**
 * The bookmark source (ItemFlowProvider is the one bound): sets the tags of a bookmark (buildFlow),
 * loads the page of bookmarks after an id with the given tags or the bookmark of one sylelin, and
 * sets or takes back a sylelin's bookmark.
 */
public interface SearchRepository {
    h_2 buildFlow(long id, ArrayList ids);

    h_2 pageFlow(long id, ArrayList tags);

    h_2 bookmarkOf(long sylelinId);

    h_2 bookmarkFlow(SylelinEntity sylelin, boolean bookmarked, ArrayList tags);
}
