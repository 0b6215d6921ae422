/*
 * Immutable value holding a topic's display metadata: event name, background colour and image URL,
 * optional start and end dates, description, logo URL, name and subject. The constructor rejects
 * null for every string and accepts null only for the two dates, which equals, hashCode, toString
 * and writeToParcel all tolerate. equals and hashCode read the same nine fields, so equal
 * instances hash alike. writeToParcel flattens the fields in declaration order for Android's
 * Parcelable mechanism.
 */
package com.sylelin.android.kotlin.topic_timeline.model.entity;

import parceling.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.n2_2;

import java.util.Date;

public final class TopicMetaDataEntity implements Parcelable {

    /**
     * Parcelable factory used to rebuild instances; a reader of this parcel has to consume fields
     * in exactly the order writeToParcel writes them.
     */
    public static final Creator<TopicMetaDataEntity> CREATOR = new ParcelCreator(19);
    public final String eventName;
    public final int backgroundColor;
    public final String backgroundImgUrl;
    public final Date dateFrom;
    public final Date dateUntil;
    public final String description;
    public final String logoImgUrl;
    public final String name;
    public final String subject;

    public TopicMetaDataEntity(final String eventName, final int backgroundColor, final String backgroundImgUrl,
                               final Date dateFrom, final Date dateUntil, final String description, final String logoImgUrl,
                               final String name, final String subject) {
        // Each non-null string is checked up front, so a null argument fails here with the
        // parameter name rather than later; dateFrom and dateUntil are not checked and may be
        // null.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(backgroundImgUrl, "backgroundImgUrl");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(logoImgUrl, "logoImgUrl");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subject, "subject");
        this.eventName = eventName;
        this.backgroundColor = backgroundColor;
        this.backgroundImgUrl = backgroundImgUrl;
        this.dateFrom = dateFrom;
        this.dateUntil = dateUntil;
        this.description = description;
        this.logoImgUrl = logoImgUrl;
        this.name = name;
        this.subject = subject;
    }

    @Override
    public final int hashCode() {
        // Folds fields in the same order equals compares them, starting from eventName and
        // backgroundColor: for eventName "a" (hash 97) and colour 1 the seed is (97 * 31 + 1) * 31
        // = 93248, which is then combined with backgroundImgUrl.
        int hashCode = HashHelper.combineHash(this.backgroundImgUrl, (this.eventName.hashCode() * 31 + this.backgroundColor) * 31, 31);
        Date date = this.dateFrom;
        // A null date contributes 0 instead of throwing, which matches equals, where two null
        // dates count as equal.
        int hashCode2 = (hashCode + (date == null ? 0 : date.hashCode())) * 31;
        Date date2 = this.dateUntil;
        // The remaining strings are nested innermost-first: description, then logoImgUrl, then
        // name. subject's hash is added last, with no further multiplier.
        return this.subject.hashCode() + HashHelper.combineHash(this.name, HashHelper.combineHash(this.logoImgUrl, HashHelper.combineHash(this.description, (hashCode2 + (date2 != null ? date2.hashCode() : 0)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Lists every field with its name in declaration order; a null date is appended as the
        // text "null".
        StringBuilder sb = new StringBuilder("TopicMetaDataEntity(eventName=");
        sb.append(this.eventName);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", backgroundImgUrl=");
        sb.append(this.backgroundImgUrl);
        sb.append(", dateFrom=");
        sb.append(this.dateFrom);
        sb.append(", dateUntil=");
        sb.append(this.dateUntil);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", logoImgUrl=");
        sb.append(this.logoImgUrl);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", subject=");
        return n2_2.j(sb, this.subject, ")");
    }

    @Override
    public final int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TopicMetaDataEntity)) return false;
        TopicMetaDataEntity topicMetaDataEntity = (TopicMetaDataEntity) obj;
        // Intrinsics.areEqual is null-safe, which matters only for the nullable dates;
        // backgroundColor is compared as a primitive.
        if (!Intrinsics.areEqual(this.eventName, topicMetaDataEntity.eventName)) return false;
        if (this.backgroundColor != topicMetaDataEntity.backgroundColor) return false;
        if (!Intrinsics.areEqual(this.backgroundImgUrl, topicMetaDataEntity.backgroundImgUrl)) return false;
        if (!Intrinsics.areEqual(this.dateFrom, topicMetaDataEntity.dateFrom)) return false;
        if (!Intrinsics.areEqual(this.dateUntil, topicMetaDataEntity.dateUntil)) return false;
        if (!Intrinsics.areEqual(this.description, topicMetaDataEntity.description)) return false;
        if (!Intrinsics.areEqual(this.logoImgUrl, topicMetaDataEntity.logoImgUrl)) return false;
        if (!Intrinsics.areEqual(this.name, topicMetaDataEntity.name)) return false;
        if (!Intrinsics.areEqual(this.subject, topicMetaDataEntity.subject)) return false;
        return true;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        // The null check reports the parcel under the name "dest". The write order here is the
        // wire format, so reordering or inserting a field shifts what a reader finds at each
        // position.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.eventName);
        parcel.writeInt(this.backgroundColor);
        parcel.writeString(this.backgroundImgUrl);
        // Dates go through Java serialization, so a null date is written and read back as null
        // rather than failing.
        parcel.writeSerializable(this.dateFrom);
        parcel.writeSerializable(this.dateUntil);
        parcel.writeString(this.description);
        parcel.writeString(this.logoImgUrl);
        parcel.writeString(this.name);
        parcel.writeString(this.subject);
    }
}
