/*
 * Holds a user's wallet as six nullable, immutable fields set once by the constructor, with
 * equals, hashCode and toString each covering all six in declaration order.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

/** Wallet state of a user. */
public final class WalletEntity {
  /** User id */
  public final Integer userId;

  public final Integer bones;

  public final Integer lastTxId;

  public final String acceptGift;

  public final String lastChanged;

  public final String status;

  public WalletEntity(
          Integer userId,
          Integer bones,
          Integer lastTxId,
          String acceptGift,
          String lastChanged,
          String status) {
    // Arguments are stored as given, with no null checks, so every field may be null.
    this.userId = userId;
    this.bones = bones;
    this.lastTxId = lastTxId;
    this.acceptGift = acceptGift;
    this.lastChanged = lastChanged;
    this.status = status;
  }

  @Override
  public final String toString() {
    return "WalletEntity(userId="
            + this.userId + ", bones="
            + this.bones + ", lastTxId="
            + this.lastTxId + ", acceptGift="
            + this.acceptGift + ", lastChanged="
            + this.lastChanged + ", status="
            + this.status + ")";
  }

  /**
   * Uses the same multiply-by-31 scheme as UserEntity, but the seed is a boxed userId, so null
   * starts at 0. Each step adds the field's hash and then multiplies, and the final status hash is
   * added without a further multiply. With userId 1 and all else null the result is 1*31^5 =
   * 28629151.
   */
  @Override
  public final int hashCode() {
    Integer number = this.userId;
    // Stays 0 when status is null, which is the term added in the final return.
    int lastHash = 0;
    int result;
    if (number != null) {
      result = number.hashCode();
    } else {
      result = 0;
    }

    result *= 31;
    number = this.bones;
    int fieldHash;
    if (number != null) {
      fieldHash = number.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    number = this.lastTxId;
    if (number != null) {
      fieldHash = number.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    String text = this.acceptGift;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    text = this.lastChanged;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    text = this.status;
    if (text != null) {
      lastHash = text.hashCode();
    }

    return result + lastHash;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof WalletEntity)) {
      return false;
    }
    WalletEntity o = (WalletEntity) other;
    // Each field is compared with Intrinsics.areEqual, so two wallets whose fields are all null
    // are equal, and the chain stops at the first field that differs.
    return Intrinsics.areEqual(userId, o.userId)
            && Intrinsics.areEqual(bones, o.bones)
            && Intrinsics.areEqual(lastTxId, o.lastTxId)
            && Intrinsics.areEqual(acceptGift, o.acceptGift)
            && Intrinsics.areEqual(lastChanged, o.lastChanged)
            && Intrinsics.areEqual(status, o.status);
  }
}
