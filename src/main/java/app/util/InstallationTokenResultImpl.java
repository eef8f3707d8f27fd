/*
 * Immutable token value holding a token string with expiration and creation timestamps. Equality
 * accepts any AffiliateGroupViewModel whose getters match all three values, and hashCode mixes the
 * same three values.
 */
package app.util;

import androidx.annotation.NonNull;

public final class InstallationTokenResultImpl extends AffiliateGroupViewModel {
  public final String token;
  public final long expirationTimestamp;
  public final long creationTimestamp;

  /**
   * token must be non-null, since equals and hashCode call methods on it.
   */
  public InstallationTokenResultImpl(String token, long expirationTimestamp, long creationTimestamp) {
    this.token = token;
    this.expirationTimestamp = expirationTimestamp;
    this.creationTimestamp = creationTimestamp;
  }

  @Override
  @NonNull
  public String getToken() {
    return token;
  }

  @Override
  @NonNull
  public long getCreationTimestamp() {
    return creationTimestamp;
  }

  @Override
  @NonNull
  public long getExpirationTimestamp() {
    return expirationTimestamp;
  }

  @Override
  public String toString() {
    return "InstallationTokenResult{"
        + "token="
        + token
        + ", tokenExpirationTimestamp="
        + expirationTimestamp
        + ", tokenCreationTimestamp="
        + creationTimestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof AffiliateGroupViewModel) {
      AffiliateGroupViewModel that = (AffiliateGroupViewModel) o;
      return this.token.equals(that.getToken())
          && this.expirationTimestamp == that.getExpirationTimestamp()
          && this.creationTimestamp == that.getCreationTimestamp();
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one value. Longs are folded by XORing their high
    // half into their low half before the compound assignment narrows to int.
    int h = 1;
    h *= 1000003;
    h ^= this.token.hashCode();
    h *= 1000003;
    // For 4294967298 (2^32 + 2), x >>> 32 is 1, so the XOR is 2^32 + 3 and only 3 survives the
    // narrowing to int.
    h ^= (this.expirationTimestamp >>> 32) ^ this.expirationTimestamp;
    h *= 1000003;
    h ^= (this.creationTimestamp >>> 32) ^ this.creationTimestamp;
    return h;
  }
}
