package com.google.sdk_bmik;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import core.AppContextProvider;

/**
 * Reads "remote_version" from Remote Config and stores it as a Firebase Analytics user property.
 */
public final class SetRemoteVersionProperty extends e8.h_2 implements j8.d_2 {
   public final AdsManager owner;

   public SetRemoteVersionProperty(AdsManager owner, c8.d_2 completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final c8.d_2 create(Object value, c8.d_2 completion) {
      return new SetRemoteVersionProperty(this.owner, completion);
   }

   @Override
   public final Object invoke(Object coroutineScope, Object completion) {
      // Each call builds a fresh instance through create and runs that instance.
      return ((SetRemoteVersionProperty) this.create((u8.z_2) coroutineScope, (c8.d_2) completion)).invokeSuspend(y7.w_2.a);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      y5.e_2.G0($result);
      AdsManager manager = this.owner;
      Object outcome;
      try {
         FirebaseRemoteConfig config = manager.remoteConfig;
         String remoteVersion;
         // A missing config and a null value both become an empty string, which the check below
         // skips.
         if (config == null || (remoteVersion = config.getString("remote_version")) == null) {
            remoteVersion = "";
         }

         // Publish a non-blank remote version as a user property
         if (!s8.l_2.p0(remoteVersion)) {
            AdsDebugLogger.log("remote_version", remoteVersion);
            Context appContext = AppContextProvider.instance.getContext();
            // Without an app context the property is not set. The version is still written to the
            // debug log.
            if (appContext != null) {
               FirebaseAnalytics.getInstance(appContext).setUserProperty("remote_version", remoteVersion);
            }
         }

         outcome = y7.w_2.a;
      } catch (Throwable error) {
         outcome = y5.e_2.c0(error);
      }

      return new y7.j_2(outcome);
   }
}
