/*
 * Holds one event topic read from a JSON object and passes it between Android components as a
 * Parcelable. The JSON constructor throws JSONException when date_from, date_until or name is
 * missing, while the remaining keys fall back to defaults. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.sylelin.android.data;

import com.bumptech.glide.f_2;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTopic implements Parcelable{

  public final String id;
  public final int backgroundColor;
  public final String backgroundImageUrl;
  public final Date dateFrom, dateUntil;
  public final String description;
  public final String logoImageUrl;
  public final String name;
  public final String subject;

  public EventTopic(String id, JSONObject obj) throws JSONException {
    this.id = id;
    // A missing key defaults to white, but a present value that Color.parseColor cannot read
    // throws an unchecked IllegalArgumentException, which the throws clause does not declare.
    backgroundColor = Color.parseColor(obj.optString("background_color", "#ffffff"));
    backgroundImageUrl = obj.optString("background_image_url", "");
    dateFrom = f_2.E(obj.getString("date_from"));
    dateUntil = f_2.E(obj.getString("date_until"));
    description = obj.optString("description", "");
    logoImageUrl = obj.optString("logo_image_url", "");
    name = obj.getString("name");
    subject = obj.optString("subject", "");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeInt(backgroundColor);
    dest.writeString(backgroundImageUrl);
    // Dates travel as epoch milliseconds and are rebuilt with new Date(long). The write order here
    // must match the read order in the Parcel constructor field for field.
    dest.writeLong(dateFrom.getTime());
    dest.writeLong(dateUntil.getTime());
    dest.writeString(description);
    dest.writeString(logoImageUrl);
    dest.writeString(name);
    dest.writeString(subject);
  }

  public static final Creator<EventTopic> CREATOR = new Creator() {
    @Override
    public Object createFromParcel(Parcel source) {
      return new EventTopic(source);
    }

    @Override
    public Object[] newArray(int size) {
      return new EventTopic[size];
    }
  };

  /**
   * Reads back exactly the sequence writeToParcel produced; reordering either side would scramble
   * the fields.
   */
  public EventTopic(Parcel source) {
    id = source.readString();
    backgroundColor = source.readInt();
    backgroundImageUrl = source.readString();
    dateFrom = new Date(source.readLong());
    dateUntil = new Date(source.readLong());
    description = source.readString();
    logoImageUrl = source.readString();
    name = source.readString();
    subject = source.readString();
  }
}
