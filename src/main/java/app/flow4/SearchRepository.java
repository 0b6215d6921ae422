package app.flow4;

import Bd.h_2;

import java.util.ArrayList;

/** Loads the items with the given ids for a post (ItemFlowProvider is the one bound). */
public interface SearchRepository {
    h_2 buildFlow(long id, ArrayList ids);
}
