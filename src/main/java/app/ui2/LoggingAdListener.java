/*
 * Ad listener whose behaviour depends on the adType passed to its constructor; only type 0 logs
 * load failures.
 */
package app.ui2;

import android.util.Log;

import listener.AdsLoadFailListener;

public final class LoggingAdListener extends AdsLoadFailListener {
   public final int adType;

   public LoggingAdListener(int adType) {
      super();
      this.adType = adType;
   }

   /**
    * Both branches defer to the base class, so every adType clicks the same way.
    */
   public void onAdClick() {
      switch(this.adType) {
      case 5:
         super.onAdClick();
         return;
      default:
         super.onAdClick();
         return;
      }
   }

   public void onAdsLoadFail() {
      switch(this.adType) {
      // Only type 0 writes a debug log entry; every other type ignores the failure.
      case 0:
         Log.d("AdCheck", "onAdsLoadFail: ");
         return;
      default:
         return;
      }
   }

   public void onAdsLoaded() {
   }
}
