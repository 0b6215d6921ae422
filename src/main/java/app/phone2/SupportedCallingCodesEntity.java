/*
 * Pairs a raw map of calling codes with a DefaultEntity for the default country. It gives the pair
 * value equality, and a hash built as 31 times the map's hash plus the default's hash, with a null
 * side counting as zero.
 */
package app.phone2;

import id.k;

import java.util.Map;

public final class SupportedCallingCodesEntity {
  /**
   * Raw Map type, so key and value types are not checked at compile time; the map's own hashCode
   * feeds this class's hashCode.
   */
  public final Map callingCodes;
  public final DefaultEntity defaultCountry;

  public SupportedCallingCodesEntity(Map callingCodes, DefaultEntity defaultCountry) {
    this.callingCodes = callingCodes;
    this.defaultCountry = defaultCountry;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SupportedCallingCodesEntity)) {
      return false;
    }

    SupportedCallingCodesEntity other = (SupportedCallingCodesEntity) o;
    if (!k.a(this.callingCodes, other.callingCodes)) {
      return false;
    } else if (!k.a(this.defaultCountry, other.defaultCountry)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    Map codes = this.callingCodes;
    int result = (codes == null ? 0 : codes.hashCode()) * 31;
    DefaultEntity defaults = this.defaultCountry;
    return result + (defaults == null ? 0 : defaults.hashCode());
  }

  @Override
  public final String toString() {
    // The default country is printed under the label default, not defaultCountry.
    return "SupportedCallingCodesEntity(callingCodes="
        + this.callingCodes
        + ", default="
        + this.defaultCountry
        + ")";
  }
}
