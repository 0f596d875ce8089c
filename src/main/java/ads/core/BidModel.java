package ads.core;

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
    * bidId and ext are dereferenced without a null guard in hashCode, so both must be non-null.
    */
   public BidModel(String id, String impid, double price, String burl, String crid, String adm, int mtype, ExtensionModel ext) {
      r5.a_2.j(id, "id");
      r5.a_2.j(impid, "impid");
      r5.a_2.j(burl, "burl");
      r5.a_2.j(crid, "crid");
      r5.a_2.j(adm, "adm");
      r5.a_2.j(ext, "ext");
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
         if(!r5.a_2.c(this.bidId, other.bidId)) {
            return false;
         } else if(!r5.a_2.c(this.impressionId, other.impressionId)) {
            return false;
         } else if(Double.compare(this.price, other.price) != 0) {
            return false;
         } else if(!r5.a_2.c(this.burl, other.burl)) {
            return false;
         } else if(!r5.a_2.c(this.crid, other.crid)) {
            return false;
         } else if(!r5.a_2.c(this.adMarkup, other.adMarkup)) {
            return false;
         } else if(this.mtype != other.mtype) {
            return false;
         } else {
            return r5.a_2.c(this.ext, other.ext);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.bidId.hashCode() * 31;
      int withImpid = androidx.fragment.app.i_2.d(this.impressionId, result, 31);
      // Hashing the raw bits keeps hashCode consistent with Double.compare in equals. The long
      // folds to int by xoring its two halves.
      long priceBits = Double.doubleToLongBits(this.price);
      int withBurl = androidx.fragment.app.i_2.d(this.burl, (withImpid + (int)(priceBits ^ priceBits >>> 32)) * 31, 31);
      int withCrid = androidx.fragment.app.i_2.d(this.crid, withBurl, 31);
      int withMtype = (androidx.fragment.app.i_2.d(this.adMarkup, withCrid, 31) + this.mtype) * 31;
      // Fields are mixed in the same order that equals compares them.
      return this.ext.hashCode() + withMtype;
   }

   @Override
   public String toString() {
      return "BidModel(id=" + this.bidId + ", impid=" + this.impressionId + ", price=" + this.price + ", burl=" + this.burl + ", crid=" + this.crid + ", adm=" + this.adMarkup + ", mtype=" + this.mtype + ", ext=" + this.ext + ')';
   }
}
