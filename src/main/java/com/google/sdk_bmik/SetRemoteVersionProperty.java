/*
 * A coroutine body that reads the remote_version string from the manager's Firebase Remote Config.
 * When the value is not blank, it logs it and sets it as a Firebase Analytics user property.
 * invoke builds a fresh instance bound to the same manager through create and runs it with Unit.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads2.AppContextProvider;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class SetRemoteVersionProperty extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AdsManager owner;

   public SetRemoteVersionProperty(AdsManager owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SetRemoteVersionProperty(this.owner, completion);
   }

   @Override
   public final Object invoke(Object coroutineScope, Object completion) {
      return ((SetRemoteVersionProperty) this.create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the coroutine was resumed with a failure result.
      ResultKt.throwOnFailure($result);
      AdsManager manager = this.owner;
      Object outcome;
      try {
         FirebaseRemoteConfig config = manager.remoteConfig;
         String remoteVersion;
         // A missing config or a null value becomes an empty string, which then skips publishing.
         if (config == null || (remoteVersion = config.getString("remote_version")) == null) {
            remoteVersion = "";
         }

         // Publish a non-blank remote version as a user property
         if (!StringsKt.isBlank(remoteVersion)) {
            AdsDebugLogger.log("remote_version", remoteVersion);
            Context appContext = AppContextProvider.instance.getContext();
            // Without an app context the user property is skipped, but the log entry above is
            // still written.
            if (appContext != null) {
               FirebaseAnalytics.getInstance(appContext).setUserProperty("remote_version", remoteVersion);
            }
         }

         outcome = Unit.INSTANCE;
      } catch (Throwable error) {
         // Any error is wrapped and returned as the result value instead of thrown, so a Remote
         // Config or Analytics exception does not escape this block.
         outcome = ResultKt.createFailure(error);
      }

      return outcome;
   }
}
