/*
 * Builds an EmoticonPacksFragment with an argument Bundle holding the given keyword and hash id
 * under "keyword" and "hash_id".
 */
package app.emoticon;

import android.os.Bundle;

public final class EmoticonPacksFactory {
    public static EmoticonPacksFragment newInstance(String keyword, String hashId) {
        EmoticonPacksFragment fragment = new EmoticonPacksFragment();
        Bundle arguments = new Bundle();
        arguments.putString("keyword", keyword);
        arguments.putString("hash_id", hashId);
        fragment.setArguments(arguments);
        return fragment;
    }
}
