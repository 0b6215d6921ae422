/*
 * Describes a search event topic with colors, images, a date range and text, read from a JSON
 * object and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in the same order, because parcel values carry no names.
 */
package com.sylelin.android.data.search;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.f_2;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTopic implements Parcelable {
    public final String eventName;
    public final int backgroundColor;
    public final String backgroundImgUrl;
    public final Date dateFrom;
    public final Date dateUntil;
    public final String description;
    public final String logoImgUrl;
    public final String name;
    public final String subject;

    public EventTopic(String eventName, JSONObject jsonObject) throws JSONException {
        this.eventName = eventName;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a missing
        // key falls back to white.
        this.backgroundColor = Color.parseColor(jsonObject.optString("background_color", "#ffffff"));
        this.backgroundImgUrl = jsonObject.optString("background_image_url", "");
        // getString is used for both dates and for name, so a missing key throws JSONException and
        // no topic is built.
        this.dateFrom = f_2.E(jsonObject.getString("date_from"));
        this.dateUntil = f_2.E(jsonObject.getString("date_until"));
        this.description = jsonObject.optString("description", "");
        this.logoImgUrl = jsonObject.optString("logo_image_url", "");
        this.name = jsonObject.getString("name");
        this.subject = jsonObject.optString("subject", "");
    }

    @Override
    public int describeContents() {
        // Zero reports that the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.eventName);
        parcel.writeInt(this.backgroundColor);
        parcel.writeString(this.backgroundImgUrl);
        // Dates travel as epoch milliseconds and are rebuilt with new Date in the Parcel
        // constructor.
        parcel.writeLong(this.dateFrom.getTime());
        parcel.writeLong(this.dateUntil.getTime());
        parcel.writeString(this.description);
        parcel.writeString(this.logoImgUrl);
        parcel.writeString(this.name);
        parcel.writeString(this.subject);
    }

    public EventTopic(Parcel parcel) {
        this.eventName = parcel.readString();
        this.backgroundColor = parcel.readInt();
        this.backgroundImgUrl = parcel.readString();
        this.dateFrom = new Date(parcel.readLong());
        this.dateUntil = new Date(parcel.readLong());
        this.description = parcel.readString();
        this.logoImgUrl = parcel.readString();
        this.name = parcel.readString();
        this.subject = parcel.readString();
    }

    /**
     * Android uses CREATOR to rebuild topics and typed arrays from a Parcel.
     */
    public static final Creator<EventTopic> CREATOR = new Creator<EventTopic>() {
        @Override
        public EventTopic createFromParcel(Parcel source) {
            return new EventTopic(source);
        }

        @Override
        public EventTopic[] newArray(int size) {
            return new EventTopic[size];
        }
    };
}
