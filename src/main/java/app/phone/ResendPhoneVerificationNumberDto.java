/*
 * Maps a JSON envelope with an optional "entry" object and an optional "error" string through
 * Gson, with absent keys left as null. The nested entry holds three phone fields: country code,
 * national number and full number, with no region code. Both types provide value-based equals,
 * hashCode and toString, and the outer type delegates the entry comparison to the nested equals.
 */
package app.phone;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ResendPhoneVerificationNumberDto {
   @SerializedName("entry")
   private final ResendPhoneVerificationNumberDto.ResendPhoneVerificationNumberEntryDto entry = null;
   @SerializedName("error")
   private final String error = null;

   public final ResendPhoneVerificationNumberDto.ResendPhoneVerificationNumberEntryDto getEntry() {
      return this.entry;
   }

   public final String getError() {
      return this.error;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResendPhoneVerificationNumberDto)) {
         return false;
      } else {
         ResendPhoneVerificationNumberDto that = (ResendPhoneVerificationNumberDto)other;
         if (!Intrinsics.areEqual(this.entry, that.entry)) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.error, that.error)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      ResendPhoneVerificationNumberDto.ResendPhoneVerificationNumberEntryDto entryValue = this.entry;
      int errorHash = 0;
      int entryHash;
      if (entryValue == null) {
         entryHash = 0;
      } else {
         entryHash = entryValue.hashCode();
      }

      int result = entryHash * 31;
      String errorValue = this.error;
      if (errorValue != null) {
         errorHash = errorValue.hashCode();
      }

      return result + errorHash;
   }

   @Override
   public final String toString() {
      ResendPhoneVerificationNumberDto.ResendPhoneVerificationNumberEntryDto entryValue = this.entry;
      String errorValue = this.error;
      StringBuilder builder = new StringBuilder("ResendPhoneVerificationNumberDto(entry=");
      builder.append(entryValue);
      builder.append(", error=");
      builder.append(errorValue);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Holds three fields, so its equals, hashCode and toString differ from the four-field entry
    * types elsewhere and must change together if a field is added.
    */
   public static final class ResendPhoneVerificationNumberEntryDto {
      @SerializedName("country_code")
      private final Integer countryCode = null;
      @SerializedName("national")
      private final String localPhoneNumber = null;
      @SerializedName("number")
      private final String phoneNumberWithCountryCode = null;

      public final Integer getCountryCode() {
         return this.countryCode;
      }

      public final String getLocalPhoneNumber() {
         return this.localPhoneNumber;
      }

      public final String getPhoneNumberWithCountryCode() {
         return this.phoneNumberWithCountryCode;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ResendPhoneVerificationNumberDto.ResendPhoneVerificationNumberEntryDto)) {
            return false;
         } else {
            ResendPhoneVerificationNumberDto.ResendPhoneVerificationNumberEntryDto that = (ResendPhoneVerificationNumberDto.ResendPhoneVerificationNumberEntryDto)other;
            if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
               return false;
            } else if (!Intrinsics.areEqual(this.localPhoneNumber, that.localPhoneNumber)) {
               return false;
            } else {
               if (!Intrinsics.areEqual(this.phoneNumberWithCountryCode, that.phoneNumberWithCountryCode)) {
                  return false;
               }

               return true;
            }
         }
      }

      @Override
      public final int hashCode() {
         Integer code = this.countryCode;
         int numberHash = 0;
         int result;
         if (code == null) {
            result = 0;
         } else {
            result = code.hashCode();
         }

         result *= 31;
         String text = this.localPhoneNumber;
         int localHash;
         if (text == null) {
            localHash = 0;
         } else {
            localHash = text.hashCode();
         }

         // The full number is read before the local hash is folded in; reading it earlier does not
         // change the result, which still follows declaration order.
         text = this.phoneNumberWithCountryCode;
         result = (result + localHash) * 31;
         if (text != null) {
            numberHash = text.hashCode();
         }

         return result + numberHash;
      }

      @Override
      public final String toString() {
         Integer code = this.countryCode;
         String local = this.localPhoneNumber;
         String number = this.phoneNumberWithCountryCode;
         StringBuilder builder = new StringBuilder("EntryDto(countryCode=");
         builder.append(code);
         builder.append(", localPhoneNumber=");
         builder.append(local);
         builder.append(", phoneNumberWithCountryCode=");
         return n2_2.j(builder, number, ")");
      }
   }
}
