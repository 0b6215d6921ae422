/*
 * Builds a bookmark from a JSON object that holds two numeric ids and an optional array of tag
 * strings, then lets callers edit that tag list in place. deleteTag and updateTagName compare
 * display names case-insensitively, not Tag keys, and act on every match rather than the first.
 */
package com.sylelin.android.data.bookmark;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bookmark {

    public final long id;
    public final long sylelinId;

    /**
     * Kept private; getTagList hands out a copy and setTagList copies in, so outside lists never
     * alias it.
     */
    private final List<Tag> tagList = new LinkedList<>();

    /**
     * id and sylelin_id are required and a missing one throws. The tags array is optional, and any
     * entry that getString rejects is skipped, not fatal.
     */
    public Bookmark(JSONObject bookmarkJO) throws JSONException{

        this.id = bookmarkJO.getLong("id");
        this.sylelinId = bookmarkJO.getLong("sylelin_id");

        JSONArray tagsJA = bookmarkJO.optJSONArray("tags");

        if(tagsJA != null)
            for(int i = 0; i< tagsJA.length(); i++)
                try{
                    tagList.add(new Tag(tagsJA.getString(i)));
                }catch (JSONException ex){
                    // ignored
                }
    }

    /**
     * Removes every tag whose display name matches, e.g. "news" drops both "News" and "NEWS";
     * returns true if at least one was removed.
     */
    public boolean deleteTag(String tagKey){
        boolean isSuccess = false;
        Iterator<Tag> tagI = tagList.iterator();

        while (tagI.hasNext())
            if (tagI.next().displayName.equalsIgnoreCase(tagKey)){
                tagI.remove();
                isSuccess = true;
            }

        return isSuccess;
    }

    public List<Tag> getTagList() {
        return new ArrayList<>(this.tagList);
    }

    public void setTagList(List<Tag> tagList){
        this.tagList.clear();
        this.tagList.addAll(tagList);
    }

    /**
     * Every matching slot receives the same newTag instance.
     */
    public boolean updateTagName(String keyword, Tag newTag){
        boolean isSuccess = false;
        for (int i = 0; i < this.tagList.size(); i++){
            if (this.tagList.get(i).displayName.equalsIgnoreCase(keyword)){
                this.tagList.set(i, newTag);
                isSuccess = true;
            }
        }
        return isSuccess;
    }
}
