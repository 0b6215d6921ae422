/*
 * An immutable, parcelable model of an emoticon pack holding metadata, a thumbnail, an author,
 * timestamps, counters, flags, a list of emoticons and a list of installed entries. Four nested
 * value types hold the thumbnail, the author, a single emoticon and an installed entry, each with
 * its own field-by-field writeToParcel, equals, hashCode and toString. The outer writeToParcel
 * writes scalars first, then nested objects inline, then each list as a size followed by its
 * items. Any reader must consume the fields in exactly that order. EmoticonPackMapper builds
 * instances from DTOs.
 */
package com.sylelin.android.kotlin.emoticon.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import id.k;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class EmoticonPackEntity implements Parcelable {
  /**
   * The reader paired with writeToParcel; changing the field order on one side without the other
   * corrupts unparceling.
   */
  public static final Parcelable.Creator<EmoticonPackEntity> CREATOR = new EmoticonPackEntityCreator();
  public final long id;

  public final String title;

  public final String description;

  public final ThumbnailEntity thumbnail;

  public final AuthorEntity author;

  /**
   * createdAt is required, while lastEdited may be null: the constructor does not check it, and
   * hashCode maps null to 0.
   */
  public final Date createdAt;

  public final Date lastEdited;

  public final int coinReceived;
  public final int installationCount;
  public final boolean isPublic;
  public final boolean isOriginal;

  /**
   * Declared as Object but holds the List passed to the constructor; writeToParcel casts it to
   * List and each item to EmoticonEntity, throwing ClassCastException otherwise.
   */
  public final Object emoticons;

  /**
   * Holds the installed List from the constructor; writeToParcel expects each item to be an
   * InstalledEntity.
   */
  public final Object installed;

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    k.f(dest, "dest");
    dest.writeLong(this.id);
    dest.writeString(this.title);
    dest.writeString(this.description);
    // Thumbnail and author are written inline without a class name, so the reader must rebuild
    // them by reading their fields directly in the same order.
    this.thumbnail.writeToParcel(dest, flags);
    this.author.writeToParcel(dest, flags);
    // Dates go through Java serialization; a null lastEdited is written as a null value.
    dest.writeSerializable(this.createdAt);
    dest.writeSerializable(this.lastEdited);
    dest.writeInt(this.coinReceived);
    dest.writeInt(this.installationCount);
    // Booleans are written as ints, 1 for true and 0 for false.
    dest.writeInt((int)(isPublic ? 1 : 0));
    dest.writeInt((int)(this.isOriginal ? 1 : 0));
    // Each list is written as its size followed by its items, so the reader knows how many entries
    // to read back.
    dest.writeInt(((List) this.emoticons).size());
    Iterator iterator = ((List) this.emoticons).iterator();

    while(iterator.hasNext()) {
      EmoticonPackEntity.EmoticonEntity item = (EmoticonPackEntity.EmoticonEntity)iterator.next();
      item.writeToParcel(dest, flags);
    }

    dest.writeInt(((List) this.installed).size());
    iterator = ((List) this.installed).iterator();

    while(iterator.hasNext()) {
      InstalledEntity item = (InstalledEntity)iterator.next();
      item.writeToParcel(dest, flags);
    }

  }

  /**
   * References are stored as given and the lists are not copied, so later changes made to the
   * passed lists show through this object.
   */
  public EmoticonPackEntity(long id, String title, String description, ThumbnailEntity thumbnail, AuthorEntity author, Date createdAt, Date lastEdited, int coinReceived, int installationCount, boolean isPublic, boolean isOriginal, List emoticons, List installed) {
    k.f(title, "title");
    k.f(description, "description");
    k.f(thumbnail, "thumbnail");
    k.f(author, "author");
    k.f(createdAt, "createdAt");
    this.id = id;
    this.title = title;
    this.description = description;
    this.thumbnail = thumbnail;
    this.author = author;
    this.createdAt = createdAt;
    this.lastEdited = lastEdited;
    this.coinReceived = coinReceived;
    this.installationCount = installationCount;
    this.isPublic = isPublic;
    this.isOriginal = isOriginal;
    this.emoticons = emoticons;
    this.installed = installed;
  }

  @Override
  public final String toString() {
    return "EmoticonPackEntity(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", thumbnail=" + this.thumbnail + ", author=" + this.author + ", createdAt=" + this.createdAt + ", lastEdited=" + this.lastEdited + ", coinReceived=" + this.coinReceived + ", installationCount=" + this.installationCount + ", isPublic=" + this.isPublic + ", isOriginal=" + this.isOriginal + ", emoticons=" + this.emoticons + ", installed=" + this.installed + ")";
  }

  @Override
  public final int hashCode() {
    long id = this.id;
    // Folds the 64-bit id into 32 bits by XOR of its halves, the same as Long.hashCode: id 2^32 +
    // 5 gives 1 ^ 5 = 4.
    int result = (int)(id ^ id >>> 32);
    result = result * 31 + this.title.hashCode();
    result = result * 31 + this.description.hashCode();
    result = result * 31 + this.thumbnail.hashCode();
    result = result * 31 + this.author.hashCode();
    result = result * 31 + this.createdAt.hashCode();
    result = result * 31 + (this.lastEdited == null ? 0 : this.lastEdited.hashCode());
    result = result * 31 + this.coinReceived;
    result = result * 31 + this.installationCount;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    result = result * 31 + (this.isPublic ? 1231 : 1237);
    result = result * 31 + (this.isOriginal ? 1231 : 1237);
    // Lists hash by content, and every field takes part, which keeps hashCode consistent with
    // equals.
    result = result * 31 + this.emoticons.hashCode();
    return result * 31 + this.installed.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    // Compares the same fields hashCode uses, in declaration order, so any two equal packs also
    // hash equally.
    if (this == o) {
      return true;
    }
    if (!(o instanceof EmoticonPackEntity)) {
      return false;
    }
    EmoticonPackEntity other = (EmoticonPackEntity)o;
    if (this.id != other.id) {
      return false;
    }
    if (!k.a(this.title, other.title)) {
      return false;
    }
    if (!k.a(this.description, other.description)) {
      return false;
    }
    if (!k.a(this.thumbnail, other.thumbnail)) {
      return false;
    }
    if (!k.a(this.author, other.author)) {
      return false;
    }
    if (!k.a(this.createdAt, other.createdAt)) {
      return false;
    }
    if (!k.a(this.lastEdited, other.lastEdited)) {
      return false;
    }
    if (this.coinReceived != other.coinReceived) {
      return false;
    }
    if (this.installationCount != other.installationCount) {
      return false;
    }
    if (this.isPublic != other.isPublic) {
      return false;
    }
    if (this.isOriginal != other.isOriginal) {
      return false;
    }
    // The lists compare by content and element order through List.equals.
    if (!this.emoticons.equals(other.emoticons)) {
      return false;
    }
    if (!this.installed.equals(other.installed)) {
      return false;
    }
    return true;
  }

  /**
   * An emoticon value type that writes url and then hashId; its creator must read them back in
   * that order.
   */
  public static final class EmoticonEntity implements Parcelable {
    public static final Parcelable.Creator<EmoticonEntity> CREATOR = new EmoticonEntityCreator();
    public final String url;
    public final String hashId;

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
      k.f(dest, "dest");
      dest.writeString(this.url);
      dest.writeString(this.hashId);
    }

    public EmoticonEntity(String url, String hashId) {
      k.f(url, "url");
      k.f(hashId, "hashId");
      this.url = url;
      this.hashId = hashId;
    }

    @Override
    public final String toString() {
      return "EmoticonEntity(url=" + this.url + ", hashId=" + this.hashId + ")";
    }

    @Override
    public final int hashCode() {
      int result = this.url.hashCode();
      return result * 31 + this.hashId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof EmoticonEntity)) {
        return false;
      }
      EmoticonEntity other = (EmoticonEntity)o;
      if (!k.a(this.url, other.url)) {
        return false;
      }
      if (!k.a(this.hashId, other.hashId)) {
        return false;
      }
      return true;
    }
  }

  /**
   * Parcel order is groupId, hashId, keyword, order, which differs from the constructor's
   * parameter order, so a reader must follow the write order.
   */
  public static final class InstalledEntity implements Parcelable {
    public static final Parcelable.Creator<InstalledEntity> CREATOR = new InstalledEntityCreator();
    public final int groupId;
    public final String hashId;
    public final String keyword;
    public final int order;

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
      k.f(dest, "dest");
      dest.writeInt(this.groupId);
      dest.writeString(this.hashId);
      dest.writeString(this.keyword);
      dest.writeInt(this.order);
    }

    /**
     * order is the second parameter here but is written last to the parcel and also appears last
     * in toString.
     */
    public InstalledEntity(int groupId, int order, String hashId, String keyword) {
      k.f(hashId, "hashId");
      k.f(keyword, "keyword");
      this.groupId = groupId;
      this.hashId = hashId;
      this.keyword = keyword;
      this.order = order;
    }

    @Override
    public final String toString() {
      return "InstalledEntity(groupId=" + this.groupId + ", hashId=" + this.hashId + ", keyword=" + this.keyword + ", order=" + this.order + ")";
    }

    @Override
    public final int hashCode() {
      int result = this.groupId;
      result = result * 31 + this.hashId.hashCode();
      result = result * 31 + this.keyword.hashCode();
      return result * 31 + this.order;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof InstalledEntity)) {
        return false;
      }
      InstalledEntity other = (InstalledEntity)o;
      if (this.groupId != other.groupId) {
        return false;
      }
      if (!k.a(this.hashId, other.hashId)) {
        return false;
      }
      if (!k.a(this.keyword, other.keyword)) {
        return false;
      }
      return this.order == other.order;
    }
  }

  /**
   * Written as id, nickName, displayName, the same order in which AuthorEntityCreator reads them
   * back.
   */
  public static final class AuthorEntity implements Parcelable {
    public static final Parcelable.Creator<AuthorEntity> CREATOR = new AuthorEntityCreator();
    public final long id;
    public final String nickName;

    public final String displayName;

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
      k.f(dest, "dest");
      dest.writeLong(this.id);
      dest.writeString(this.nickName);
      dest.writeString(this.displayName);
    }

    public AuthorEntity(long id, String nickName, String displayName) {
      k.f(nickName, "nickName");
      k.f(displayName, "displayName");
      this.id = id;
      this.nickName = nickName;
      this.displayName = displayName;
    }

    @Override
    public final String toString() {
      return "AuthorEntity(id=" + this.id + ", nickName=" + this.nickName + ", displayName=" + this.displayName + ")";
    }

    @Override
    public final int hashCode() {
      long id = this.id;
      // Same 64-bit to 32-bit fold as the pack id above.
      int result = (int)(id ^ id >>> 32);
      result = result * 31 + this.nickName.hashCode();
      return result * 31 + this.displayName.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof AuthorEntity)) {
        return false;
      }
      AuthorEntity other = (AuthorEntity)o;
      if (this.id != other.id) {
        return false;
      }
      if (!k.a(this.nickName, other.nickName)) {
        return false;
      }
      if (!k.a(this.displayName, other.displayName)) {
        return false;
      }
      return true;
    }
  }

  /**
   * Has the same fields as EmoticonEntity but is a distinct type, and the instanceof check means a
   * thumbnail never equals an emoticon that has the same url and hashId.
   */
  public static final class ThumbnailEntity implements Parcelable {
    public static final Parcelable.Creator<ThumbnailEntity> CREATOR = new ThumbnailEntityCreator();
    public final String url;
    public final String hashId;

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
      k.f(dest, "dest");
      dest.writeString(this.url);
      dest.writeString(this.hashId);
    }

    public ThumbnailEntity(String url, String hashId) {
      k.f(url, "url");
      k.f(hashId, "hashId");
      this.url = url;
      this.hashId = hashId;
    }

    @Override
    public final String toString() {
      return "ThumbnailEntity(url=" + this.url + ", hashId=" + this.hashId + ")";
    }

    @Override
    public final int hashCode() {
      int result = this.url.hashCode();
      return result * 31 + this.hashId.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ThumbnailEntity)) {
        return false;
      }
      ThumbnailEntity other = (ThumbnailEntity)o;
      if (!k.a(this.url, other.url)) {
        return false;
      }
      if (!k.a(this.hashId, other.hashId)) {
        return false;
      }
      return true;
    }
  }
}
