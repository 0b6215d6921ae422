/*
 * Maps a JSON envelope with an optional "entry" object and an optional "error" string through
 * Gson. Either part can be absent and then stays null. The nested entry type carries four phone
 * fields (country code, national number, full number and region code). Both types compare, hash
 * and print by value, and the outer equality delegates to the entry's own equals.
 */
package app.phone;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ModifyPhoneNumberDto {
   @SerializedName("entry")
   private final ModifyPhoneNumberDto.ModifyPhoneNumberEntryDto entry = null;
   @SerializedName("error")
   private final String error = null;

   public final ModifyPhoneNumberDto.ModifyPhoneNumberEntryDto getEntry() {
      return this.entry;
   }

   public final String getError() {
      return this.error;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ModifyPhoneNumberDto)) {
         return false;
      } else {
         ModifyPhoneNumberDto that = (ModifyPhoneNumberDto)other;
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
      ModifyPhoneNumberDto.ModifyPhoneNumberEntryDto entryValue = this.entry;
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
      ModifyPhoneNumberDto.ModifyPhoneNumberEntryDto entryValue = this.entry;
      String errorValue = this.error;
      StringBuilder builder = new StringBuilder("ModifyPhoneNumberDto(entry=");
      builder.append(entryValue);
      builder.append(", error=");
      builder.append(errorValue);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Holds the phone fields of the envelope. Like the outer type, every field defaults to null and
    * is filled only from matching JSON keys.
    */
   public static final class ModifyPhoneNumberEntryDto {
      @SerializedName("country_code")
      private final Integer countryCode = null;
      @SerializedName("national")
      private final String localPhoneNumber = null;
      @SerializedName("number")
      private final String phoneNumberWithCountryCode = null;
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

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ModifyPhoneNumberDto.ModifyPhoneNumberEntryDto)) {
            return false;
         } else {
            ModifyPhoneNumberDto.ModifyPhoneNumberEntryDto that = (ModifyPhoneNumberDto.ModifyPhoneNumberEntryDto)other;
            if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
               return false;
            } else if (!Intrinsics.areEqual(this.localPhoneNumber, that.localPhoneNumber)) {
               return false;
            } else if (!Intrinsics.areEqual(this.phoneNumberWithCountryCode, that.phoneNumberWithCountryCode)) {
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
         Integer code = this.countryCode;
         int regionHash = 0;
         int result;
         if (code == null) {
            result = 0;
         } else {
            result = code.hashCode();
         }

         int partial = result * 31;
         String text = this.localPhoneNumber;
         int localHash;
         if (text == null) {
            localHash = 0;
         } else {
            localHash = text.hashCode();
         }

         result = (partial + localHash) * 31;
         text = this.phoneNumberWithCountryCode;
         int numberHash;
         if (text == null) {
            numberHash = 0;
         } else {
            numberHash = text.hashCode();
         }

         partial = (result + numberHash) * 31;
         text = this.countryISOCode;
         if (text != null) {
            regionHash = text.hashCode();
         }

         return partial + regionHash;
      }

      @Override
      public final String toString() {
         Integer code = this.countryCode;
         String local = this.localPhoneNumber;
         String number = this.phoneNumberWithCountryCode;
         String region = this.countryISOCode;
         StringBuilder builder = new StringBuilder("EntryDto(countryCode=");
         builder.append(code);
         builder.append(", localPhoneNumber=");
         builder.append(local);
         builder.append(", phoneNumberWithCountryCode=");
         return HashHelper.appendAll(builder, number, ", countryISOCode=", region, ")");
      }
   }
}
