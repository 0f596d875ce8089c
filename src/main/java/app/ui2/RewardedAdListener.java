/*
 * Handles rewarded-ad events. When the ad is dismissed it calls the shared
 * AppState.languageDownloadCallback with true, if one is set. If the ad fails to show it displays
 * a long toast.
 */
package app.ui2;

import android.content.Context;
import android.widget.Toast;

import listener.CustomSDKRewardedAdsListener;
import app.state.AppState;
import kotlin.jvm.functions.Function1;

public final class RewardedAdListener implements CustomSDKRewardedAdsListener {
   public final Context context;

   public RewardedAdListener(Context context) {
      this.context = context;
   }

   public void onAdShowed() {
      // As the interface has it: nothing happens when the ad shows.
   }

   /**
    * The callback is a static field shared through AppState; nothing happens while it is null.
    */
   public void onAdsDismiss() {
      Function1 callback = AppState.languageDownloadCallback;
      if (callback != null) {
         callback.invoke(Boolean.TRUE);
      }

   }

   public void onAdsRewarded() {
   }

   /**
    * The error code is not used; every failure shows the same string-resource message.
    */
   public void onAdsShowFail(int errorCode) {
      Context context = this.context;
      Toast.makeText(context, context.getString(2131952113), Toast.LENGTH_LONG).show();
   }
}
