/*
 * Holds one bid as an immutable value: ids, price, the burl and crid strings, markup, an int mtype
 * and an extension object. Equality, hashing and printing cover all eight fields.
 */
package ads.core;

import kotlin.jvm.internal.Intrinsics;

public final class BidModel {
   public final String bidId;
   public final String impressionId;
   public final double price;
   public final String burl;
   public final String crid;
   public final String adMarkup;
   public final int mtype;
   public final ExtensionModel ext;

   /**
    * Every reference argument is null-checked, so every non-primitive field is non-null, and
    * hashCode can call hashCode on each without guards. toString prints these parameter names, not
    * the field names.
    */
   public BidModel(String id, String impid, double price, String burl, String crid, String adm, int mtype, ExtensionModel ext) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(impid, "impid");
      Intrinsics.checkNotNullParameter(burl, "burl");
      Intrinsics.checkNotNullParameter(crid, "crid");
      Intrinsics.checkNotNullParameter(adm, "adm");
      Intrinsics.checkNotNullParameter(ext, "ext");
      this.bidId = id;
      this.impressionId = impid;
      this.price = price;
      this.burl = burl;
      this.crid = crid;
      this.adMarkup = adm;
      this.mtype = mtype;
      this.ext = ext;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof BidModel)) {
         return false;
      } else {
         BidModel other = (BidModel)o;
         if(!Intrinsics.areEqual(this.bidId, other.bidId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.impressionId, other.impressionId)) {
            return false;
         } else if(Double.compare(this.price, other.price) != 0) {
            return false;
         } else if(!Intrinsics.areEqual(this.burl, other.burl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.crid, other.crid)) {
            return false;
         } else if(!Intrinsics.areEqual(this.adMarkup, other.adMarkup)) {
            return false;
         } else if(this.mtype != other.mtype) {
            return false;
         } else {
            return Intrinsics.areEqual(this.ext, other.ext);
         }
      }
   }

   @Override
   public int hashCode() {
      // Each field is added and the running total multiplied by 31, in the same field order that
      // equals checks.
      int result = this.bidId.hashCode() * 31;
      int withImpid = (result + this.impressionId.hashCode()) * 31;
      // The price is folded to an int by XORing the high and low 32 bits of its bit pattern. For
      // example, 1.0 has bits 0x3FF0000000000000, which gives 0x3FF00000.
      long priceBits = Double.doubleToLongBits(this.price);
      int withBurl = ((withImpid + (int)(priceBits ^ priceBits >>> 32)) * 31 + this.burl.hashCode()) * 31;
      int withCrid = (withBurl + this.crid.hashCode()) * 31;
      int withMtype = ((withCrid + this.adMarkup.hashCode()) * 31 + this.mtype) * 31;
      return this.ext.hashCode() + withMtype;
   }

   @Override
   public String toString() {
      return "BidModel(id=" + this.bidId + ", impid=" + this.impressionId + ", price=" + this.price + ", burl=" + this.burl + ", crid=" + this.crid + ", adm=" + this.adMarkup + ", mtype=" + this.mtype + ", ext=" + this.ext + ')';
   }
}
