/*
 * Immutable value pairing a status code with the wait before the next request, with equality,
 * hashing and a readable form built from both fields. A status of 0 counts as missing and is
 * rejected with NullPointerException.
 */
package transport.backend;

import app.enums.EnumNames;

import mapping.CornerMapper;

public final class BackendResponse {
  public final int status;
  public final long nextRequestWaitMillis;

  public BackendResponse(int status, long nextRequestWaitMillis) {
    if (status == 0) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackendResponse) {
      BackendResponse other = (BackendResponse) o;
      return CornerMapper.areEqual(status, other.status)
              && nextRequestWaitMillis == other.nextRequestWaitMillis;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The long wait is folded into an int by XOR-ing its high 32 bits into its low 32, as
    // Long.hashCode does, then XORed with the status part.
    int hash = (CornerMapper.hashOf(status) ^ 0xf4243) * 1000003;
    long waitMillis = this.nextRequestWaitMillis;
    return hash ^ (int) (waitMillis ^ waitMillis >>> 32);
  }

  @Override
  public final String toString() {
    return new StringBuilder("BackendResponse{status=")
            .append(EnumNames.statusName(status))
            .append(", nextRequestWaitMillis=").append(nextRequestWaitMillis).append("}").toString();
  }
}
