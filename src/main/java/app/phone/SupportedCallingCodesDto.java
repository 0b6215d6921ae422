/*
 * Maps a Gson response listing supported calling codes as a map from string keys to integer codes,
 * plus a default region-code and country-code pair. Every field starts as null and stays null when
 * its JSON key is missing. Both the outer type and the nested default type compare, hash and print
 * by value.
 */
package app.phone;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class SupportedCallingCodesDto {
   @SerializedName("calling_codes")
   private final Map<String, Integer> callingCodes = null;
   @SerializedName("default")
   private final SupportedCallingCodesDto.SupportedCallingCodesDefaultDto defaultDto = null;

   /**
    * Returns the field itself with a raw Map type, so callers get the same map instance Gson
    * built, and entries read from it are untyped.
    */
   public final Map getCallingCodes() {
      return this.callingCodes;
   }

   public final SupportedCallingCodesDto.SupportedCallingCodesDefaultDto getDefaultDto() {
      return this.defaultDto;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SupportedCallingCodesDto)) {
         return false;
      } else {
         SupportedCallingCodesDto that = (SupportedCallingCodesDto)other;
         if (!Intrinsics.areEqual(this.callingCodes, that.callingCodes)) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.defaultDto, that.defaultDto)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      Map<String, Integer> codes = this.callingCodes;
      int defaultHash = 0;
      int codesHash;
      if (codes == null) {
         codesHash = 0;
      } else {
         codesHash = codes.hashCode();
      }

      int result = codesHash * 31;
      SupportedCallingCodesDto.SupportedCallingCodesDefaultDto defaultValue = this.defaultDto;
      if (defaultValue != null) {
         defaultHash = defaultValue.hashCode();
      }

      return result + defaultHash;
   }

   @Override
   public final String toString() {
      Map codes = this.callingCodes;
      SupportedCallingCodesDto.SupportedCallingCodesDefaultDto defaultValue = this.defaultDto;
      StringBuilder builder = new StringBuilder("SupportedCallingCodesDto(callingCodes=");
      builder.append(codes);
      builder.append(", default=");
      builder.append(defaultValue);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Its fields are declared region first, and equals and hashCode follow that order, unlike the
    * entry types where country code comes first.
    */
   public static final class SupportedCallingCodesDefaultDto {
      @SerializedName("region_code")
      private final String countryISOCode = null;
      @SerializedName("country_code")
      private final Integer countryCode = null;

      public final Integer getCountryCode() {
         return this.countryCode;
      }

      public final String getCountryISOCode() {
         return this.countryISOCode;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SupportedCallingCodesDto.SupportedCallingCodesDefaultDto)) {
            return false;
         } else {
            SupportedCallingCodesDto.SupportedCallingCodesDefaultDto that = (SupportedCallingCodesDto.SupportedCallingCodesDefaultDto)other;
            if (!Intrinsics.areEqual(this.countryISOCode, that.countryISOCode)) {
               return false;
            } else {
               if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
                  return false;
               }

               return true;
            }
         }
      }

      @Override
      public final int hashCode() {
         String region = this.countryISOCode;
         int codeHash = 0;
         int regionHash;
         if (region == null) {
            regionHash = 0;
         } else {
            regionHash = region.hashCode();
         }

         int result = regionHash * 31;
         Integer code = this.countryCode;
         if (code != null) {
            codeHash = code.hashCode();
         }

         return result + codeHash;
      }

      @Override
      public final String toString() {
         String region = this.countryISOCode;
         Integer code = this.countryCode;
         StringBuilder builder = new StringBuilder("DefaultDto(countryISOCode=");
         builder.append(region);
         builder.append(", countryCode=");
         builder.append(code);
         builder.append(")");
         return builder.toString();
      }
   }
}
