/*
 * Holds a phone number response mapped from JSON by Gson through the SerializedName keys. The five
 * fields are final and start as null, so Gson fills them by reflection and any key missing from
 * the JSON stays null. The getters return the fields unchanged. equals, hashCode and toString are
 * value-based over all five fields, in declaration order.
 */
package app.phone;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GetPhoneNumberDto {
   @SerializedName("country_code")
   private final Integer countryCode = null;
   @SerializedName("national")
   private final String localPhoneNumber = null;
   @SerializedName("number")
   private final String phoneNumberWithCountryCode = null;
   /**
    * An Integer rather than a boolean, so the JSON value arrives as a number and is null when
    * absent; callers must handle null.
    */
   @SerializedName("phone_verified")
   private final Integer phoneVerified = null;
   @SerializedName("region_code")
   private final String countryISOCode = null;

   public final Integer getCountryCode() {
      return this.countryCode;
   }

   public final String getCountryISOCode() {
      return this.countryISOCode;
   }

   public final String getLocalPhoneNumber() {
      return this.localPhoneNumber;
   }

   public final String getPhoneNumberWithCountryCode() {
      return this.phoneNumberWithCountryCode;
   }

   public final Integer getPhoneVerified() {
      return this.phoneVerified;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetPhoneNumberDto)) {
         return false;
      } else {
         GetPhoneNumberDto that = (GetPhoneNumberDto)other;
         if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.localPhoneNumber, that.localPhoneNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phoneNumberWithCountryCode, that.phoneNumberWithCountryCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phoneVerified, that.phoneVerified)) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.countryISOCode, that.countryISOCode)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      Integer integerValue = this.countryCode;
      int regionHash = 0;
      int codeHash;
      if (integerValue == null) {
         codeHash = 0;
      } else {
         codeHash = integerValue.hashCode();
      }

      int result = (codeHash * 31 + (this.localPhoneNumber == null ? 0 : this.localPhoneNumber.hashCode())) * 31;
      String number = this.phoneNumberWithCountryCode;
      int numberHash;
      if (number == null) {
         numberHash = 0;
      } else {
         numberHash = number.hashCode();
      }

      int partial = (result + numberHash) * 31;
      integerValue = this.phoneVerified;
      int verifiedHash;
      if (integerValue == null) {
         verifiedHash = 0;
      } else {
         verifiedHash = integerValue.hashCode();
      }

      result = (partial + verifiedHash) * 31;
      String region = this.countryISOCode;
      if (region != null) {
         regionHash = region.hashCode();
      }

      return result + regionHash;
   }

   @Override
   public final String toString() {
      Integer code = this.countryCode;
      String local = this.localPhoneNumber;
      String number = this.phoneNumberWithCountryCode;
      Integer verified = this.phoneVerified;
      String region = this.countryISOCode;
      StringBuilder builder = new StringBuilder("GetPhoneNumberDto(countryCode=");
      builder.append(code);
      builder.append(", localPhoneNumber=");
      builder.append(local);
      builder.append(", phoneNumberWithCountryCode=");
      builder.append(number);
      builder.append(", phoneVerified=");
      builder.append(verified);
      builder.append(", countryISOCode=");
      return n2_2.j(builder, region, ")");
   }
}
