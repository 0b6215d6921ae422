/*
 * Value type naming the sylelin whose unlike failed. Its equals, hashCode and toString depend only
 * on that id.
 */
package app.photo.browser;

/**
 * Failure value for an unlike, equal only to another UnlikeSylelinFailure with the same sylelinId.
 */
public final class UnlikeSylelinFailure {
  public final long sylelinId;

  public UnlikeSylelinFailure(long sylelinId) {
    this.sylelinId = sylelinId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UnlikeSylelinFailure)) {
      return false;
    }
    return sylelinId == ((UnlikeSylelinFailure) other).sylelinId;
  }

  @Override
  public final int hashCode() {
    long sylelinId = this.sylelinId;
    // Folds the high 32 bits into the low ones, as Long.hashCode does. For example, an id of 2^32
    // + 1 hashes to 0.
    return (int) (sylelinId ^ sylelinId >>> 32);
  }

  @Override
  public final String toString() {
    return "UnlikeSylelinFailure(sylelinId=" + sylelinId + ")";
  }
}
