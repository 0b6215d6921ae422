/*
 * Mutable holder for an emoticon group's id, thumbnail hash and thumbnail URL, filled either
 * through the all-argument constructor or through the no-argument one plus setters.
 */
package com.sylelin.android.data.emoticon;

public class CustomEmosGroup {
    private int id;
    private String thumbnailHashId;
    private String thumbnailUrl;

    /**
     * Leaves id at 0 and both strings null until the setters run.
     */
    public CustomEmosGroup(){

    }

    public int getId() {
        return id;
    }

    public String getThumbnailHashId() {
        return thumbnailHashId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setThumbnailHashId(String thumbnailHashId) {
        this.thumbnailHashId = thumbnailHashId;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public CustomEmosGroup(int id, String thumbnailHashId, String thumbnailUrl){
        this.id = id;
        this.thumbnailHashId = thumbnailHashId;
        this.thumbnailUrl = thumbnailUrl;
    }
}
