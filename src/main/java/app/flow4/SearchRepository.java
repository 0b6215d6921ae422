package app.flow4;

import kotlinx.coroutines.flow.Flow;

import app.profile.model.SylelinEntity;

import java.util.ArrayList;

/**
 * The bookmark source (ItemFlowProvider is the one bound): sets the tags of a bookmark (buildFlow),
 * loads the page of bookmarks after an id with the given tags or the bookmark of one sylelin, and
 * sets or takes back a sylelin's bookmark.
 */
public interface SearchRepository {
    Flow buildFlow(long id, ArrayList ids);

    Flow pageFlow(long id, ArrayList tags);

    Flow bookmarkOf(long sylelinId);

    Flow bookmarkFlow(SylelinEntity sylelin, boolean bookmarked, ArrayList tags);
}
