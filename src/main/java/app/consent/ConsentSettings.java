/*
 * Holds one tri-state status per ConsentType in an EnumMap: TRUE for granted, FALSE for denied,
 * null or absent for unset. Instances come from a Bundle's string values, from a compact
 * serialized string, or from combining two settings. The combining methods return a new instance
 * and leave both inputs unchanged. toSerialized and fromSerialized share one format: a
 * two-character prefix, then one character per type in ConsentType.SERIALIZED order. equals and
 * hashCode both reduce each status to a 0, 1 or 2 code, so they agree with each other.
 */
package app.consent;

import android.os.Bundle;

import java.util.EnumMap;

public final class ConsentSettings {
  /**
   * Shared instance with both storage types unset; fromBundle returns it for a null bundle.
   */
  public static final ConsentSettings EMPTY = new ConsentSettings(null, null);

  public final EnumMap<ConsentType, Boolean> statuses = new EnumMap<>(ConsentType.class);

  /**
   * Only the two storage types are put here, so any other ConsentType stays absent, which every
   * reader treats the same as null.
   */
  public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
    statuses.put(ConsentType.AD_STORAGE, adStorage);
    statuses.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
  }

  public ConsentSettings(EnumMap<ConsentType, Boolean> statuses) {
    this.statuses.putAll(statuses);
  }

  public static ConsentSettings fromBundle(Bundle bundle) {
    if (bundle == null) {
      return EMPTY;
    }
    EnumMap<ConsentType, Boolean> statuses = new EnumMap<>(ConsentType.class);
    for (ConsentType type : ConsentType.values()) {
      String value = bundle.getString(type.key);
      Boolean status = null;
      if (value != null) {
        // Only the exact strings "granted" and "denied" set a status; any other value, or a
        // missing key, leaves the type unset.
        status =
            value.equals("granted")
                ? Boolean.TRUE
                : value.equals("denied") ? Boolean.FALSE : null;
      }
      statuses.put(type, status);
    }
    return new ConsentSettings(statuses);
  }

  public static ConsentSettings fromSerialized(String str) {
    EnumMap<ConsentType, Boolean> statuses = new EnumMap<>(ConsentType.class);
    if (str != null) {
      // Reads characters 2 and 3, after the prefix that toSerialized writes. For example, "G110"
      // gives TRUE for SERIALIZED[0] and FALSE for SERIALIZED[1]. A '-' or any other character, or
      // a string too short to reach a position, leaves that type unset.
      for (int i = 0; i < 2; i++) {
        ConsentType type = ConsentType.SERIALIZED[i];
        int typeStrIdx = 2 + i;
        if (typeStrIdx < str.length()) {
          char typeChar = str.charAt(typeStrIdx);
          statuses.put(type, typeChar == '0' ? Boolean.FALSE : typeChar == '1' ? Boolean.TRUE : null);
        }
      }
    }
    return new ConsentSettings(statuses);
  }

  public final ConsentSettings mergeAnd(ConsentSettings setting) {
    EnumMap<ConsentType, Boolean> statuses = new EnumMap<>(ConsentType.class);
    for (ConsentType type : ConsentType.values()) {
      Boolean left = this.statuses.get(type);
      Boolean right = setting.statuses.get(type);
      // Statuses can be null; a missing side takes the other side's value.
      statuses.put(type, left == null ? right : right == null ? left : left && right);
    }
    return new ConsentSettings(statuses);
  }

  public final ConsentSettings fillFrom(ConsentSettings setting) {
    EnumMap<ConsentType, Boolean> statuses = new EnumMap<>(ConsentType.class);
    for (ConsentType type : ConsentType.values()) {
      Boolean left = this.statuses.get(type);
      Boolean right = setting.statuses.get(type);
      // Own values win and only unset entries take the other side's value, so a.fillFrom(b)
      // generally differs from b.fillFrom(a).
      statuses.put(type, left == null ? right : left);
    }
    return new ConsentSettings(statuses);
  }

  public final String toSerialized() {
    // The two-character prefix matches the offset fromSerialized starts reading at. Each type then
    // adds '1', '0' or '-'; for example, granted then unset gives "G11-".
    StringBuilder b = new StringBuilder("G1");
    for (ConsentType type : ConsentType.SERIALIZED) {
      Boolean status = statuses.get(type);
      b.append(status == null ? '-' : status ? '1' : '0');
    }
    return b.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof ConsentSettings)) {
      return false;
    }
    ConsentSettings that = (ConsentSettings) o;
    for (ConsentType type : ConsentType.values()) {
      Boolean left = this.statuses.get(type);
      Boolean right = that.statuses.get(type);
      // Codes are 0 for unset, 1 for granted and 2 for denied, so an absent key and an explicit
      // null compare equal.
      int canonicalLeftValue = 0;
      if (left != null) {
        canonicalLeftValue = left ? 1 : 2;
      }
      int canonicalRightValue = 0;
      if (right != null) {
        canonicalRightValue = right ? 1 : 2;
      }
      if (canonicalLeftValue != canonicalRightValue) {
        return false;
      }
    }
    return true;
  }

  public final boolean isGranted(ConsentType type) {
    Boolean setting = statuses.get(type);
    // Unset counts as granted; only an explicit FALSE returns false.
    return setting == null || setting;
  }

  /** Return whether A has a denial over B. */
  public final boolean hasDenialOver(ConsentSettings B, ConsentType... types) {
    for (ConsentType type : types) {
      Boolean left = statuses.get(type);
      Boolean right = B.statuses.get(type);
      // True as soon as any listed type is explicitly denied here but granted or unset in B; with
      // no types given, the result is false.
      if (left == Boolean.FALSE && right != Boolean.FALSE) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = 17;
    // Folds each type's 0/1/2 code, in enum order, into a base-31 hash; absent counts as 0.
    for (ConsentType type : ConsentType.values()) {
      Boolean status = statuses.get(type);
      hashCode *= 31;
      hashCode += status == null ? 0 : status ? 1 : 2;
    }
    return hashCode;
  }

  /** String representation listing each consent type and its status. */
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("settings: ");
    ConsentType[] types = ConsentType.values();
    for (int i = 0; i < types.length; i++) {
      ConsentType type = types[i];
      if (i != 0) {
        builder.append(", ");
      }
      builder.append(type.name()).append("=");
      Boolean status = statuses.get(type);
      // A null status prints as "uninitialized" rather than "null".
      if (status == null) {
        builder.append("uninitialized");
      } else {
        builder.append(status ? "granted" : "denied");
      }
    }
    return builder.toString();
  }
}
