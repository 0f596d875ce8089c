/*
 * Holds the resume state for AdsRepository.loadFullAdsDetails, keeping the key across suspension
 * along with the delivered result and the step label.
 */
package com.google.sdk_bmik;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
   public String key;

   public Object result;
   public int label;

   public final AdsRepository owner;

   public SuspendCallContinuation(AdsRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks a resume, so loadFullAdsDetails continues with this object rather than
      // starting again.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadFullAdsDetails((String) null, (Continuation) this);
   }
}
