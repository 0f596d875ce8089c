/*
 * Carries the outcome of one load: the app request, plus an optional ad unit config, an optional
 * error and two nanosecond timings. Value equality and hashing cover all five fields.
 */
package ads.core;

import ads.errors.AdResponseData;
import kotlin.jvm.internal.Intrinsics;

public final class LoadResult {
   public final AppRequest appRequest;
   public final AdUnitConfig adUnit;
   public final AdResponseData error;
   public final long requestResponseCodeNs;
   public final long readDataNs;

   /**
    * Only appRequest is null-checked; adUnit and error may be null, and hashCode counts a null as
    * 0.
    */
   public LoadResult(AppRequest appRequest, AdUnitConfig adUnit, AdResponseData error, long requestResponseCodeNs, long readDataNs) {
      Intrinsics.checkNotNullParameter(appRequest, "appRequest");
      this.appRequest = appRequest;
      this.adUnit = adUnit;
      this.error = error;
      this.requestResponseCodeNs = requestResponseCodeNs;
      this.readDataNs = readDataNs;
   }

   // Bit 2 of the mask defaults adUnit to null, bit 4 defaults error to null.
   public LoadResult(AppRequest appRequest, AdUnitConfig adUnit, AdResponseData error, int defaultsMask) {
      // Timings are always 0 here. For example, mask 6 nulls both adUnit and error, mask 2 keeps
      // error, and bits other than 2 and 4 have no effect.
      this(appRequest, (defaultsMask & 2) != 0 ? null : adUnit, (defaultsMask & 4) != 0 ? null : error, 0L, 0L);
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof LoadResult)) {
         return false;
      } else {
         LoadResult other = (LoadResult)o;
         if(!Intrinsics.areEqual(this.appRequest, other.appRequest)) {
            return false;
         } else if(!Intrinsics.areEqual(this.adUnit, other.adUnit)) {
            return false;
         } else if(!Intrinsics.areEqual(this.error, other.error)) {
            return false;
         } else {
            // The timings are compared as exact longs, so two results that differ only by one
            // nanosecond are unequal.
            return this.requestResponseCodeNs != other.requestResponseCodeNs?false:this.readDataNs == other.readDataNs;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.appRequest.hashCode() * 31;
      AdUnitConfig adUnit = this.adUnit;
      result = (result + (adUnit == null ? 0 : adUnit.hashCode())) * 31;
      AdResponseData error = this.error;
      result = (result + (error != null ? error.hashCode() : 0)) * 31;
      long requestNs = this.requestResponseCodeNs;
      long readNs = this.readDataNs;
      // Each long is folded to an int by XORing its high and low 32 bits. The fold is added at the
      // end of the 31-multiply chain, in the same field order as equals.
      return (result + (int)(requestNs ^ requestNs >>> 32)) * 31 + (int)(readNs ^ readNs >>> 32);
   }

   @Override
   public String toString() {
      return new StringBuilder("LoadResult(appRequest=").append(this.appRequest)
            .append(", adUnit=").append(this.adUnit).append(", error=").append(this.error)
            .append(", requestResponseCodeNs=").append(this.requestResponseCodeNs)
            .append(", readDataNs=").append(this.readDataNs).append(')').toString();
   }
}
