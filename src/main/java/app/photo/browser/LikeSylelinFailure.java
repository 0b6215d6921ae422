/*
 * Value type naming the sylelin whose like failed. Its equals, hashCode and toString depend only
 * on that id.
 */
package app.photo.browser;

/**
 * Failure value for a like, equal only to another LikeSylelinFailure with the same sylelinId.
 */
public final class LikeSylelinFailure {
  public final long sylelinId;

  public LikeSylelinFailure(long sylelinId) {
    this.sylelinId = sylelinId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof LikeSylelinFailure)) {
      return false;
    }
    return sylelinId == ((LikeSylelinFailure) other).sylelinId;
  }

  @Override
  public final int hashCode() {
    long sylelinId = this.sylelinId;
    // Folds the high 32 bits into the low ones, as Long.hashCode does. For example, an id of 2^32
    // + 5 hashes to 4.
    return (int) (sylelinId ^ sylelinId >>> 32);
  }

  @Override
  public final String toString() {
    return "LikeSylelinFailure(sylelinId=" + sylelinId + ")";
  }
}
