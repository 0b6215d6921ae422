/*
 * Maps a JSON envelope with an optional "entry" object and an optional "error" string through
 * Gson, leaving absent keys as null. The nested entry holds three phone fields: country code,
 * national number and full number. equals, hashCode and toString are value-based, and the outer
 * type compares entries through the nested equals.
 */
package app.phone;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class VerifyPhoneNumberDto {
   @SerializedName("entry")
   private final VerifyPhoneNumberDto.VerifyPhoneNumberEntryDto entry = null;
   @SerializedName("error")
   private final String error = null;

   public final VerifyPhoneNumberDto.VerifyPhoneNumberEntryDto getEntry() {
      return this.entry;
   }

   public final String getError() {
      return this.error;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerifyPhoneNumberDto)) {
         return false;
      } else {
         VerifyPhoneNumberDto that = (VerifyPhoneNumberDto)other;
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
      VerifyPhoneNumberDto.VerifyPhoneNumberEntryDto entryValue = this.entry;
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
      VerifyPhoneNumberDto.VerifyPhoneNumberEntryDto entryValue = this.entry;
      String errorValue = this.error;
      StringBuilder builder = new StringBuilder("VerifyPhoneNumberDto(entry=");
      builder.append(entryValue);
      builder.append(", error=");
      builder.append(errorValue);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Has the same three fields and JSON keys as the resend entry type, but is a separate class, so
    * instances of the two types are never equal.
    */
   public static final class VerifyPhoneNumberEntryDto {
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
         } else if (!(other instanceof VerifyPhoneNumberDto.VerifyPhoneNumberEntryDto)) {
            return false;
         } else {
            VerifyPhoneNumberDto.VerifyPhoneNumberEntryDto that = (VerifyPhoneNumberDto.VerifyPhoneNumberEntryDto)other;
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
         int emptyHash = 0;
         int hash;
         if (code == null) {
            hash = 0;
         } else {
            hash = code.hashCode();
         }

         int result = hash * 31;
         String local = this.localPhoneNumber;
         if (local == null) {
            hash = emptyHash;
         } else {
            hash = local.hashCode();
         }

         String number = this.phoneNumberWithCountryCode;
         return (result + hash) * 31 + (number == null ? 0 : number.hashCode());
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
