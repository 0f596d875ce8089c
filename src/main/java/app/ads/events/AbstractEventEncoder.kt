/*
 * Provides a base serialization encoder plus a companion of static helpers for ad analytics. Each
 * structured write* call first runs the onElementStart hook and then the matching encode* method.
 * Any value type a subclass does not override ends in unsupportedValue, which throws
 * SerializationException. Subclasses must supply the byte, short, int and long encoders.
 * beginStructure and encodeInline return the same instance, so nested content is written through
 * this one encoder. Most companion loggers read the app context on the calling thread, then launch
 * a tracking task on AdsSdkConfig.scope with Dispatchers.Default, so they return before any
 * tracking work runs.
 */
package app.ads.events

import android.content.Context
import android.os.Bundle
import kotlin.coroutines.Continuation
import codec.ValueEncoder
import codec.ValueSink
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.sdk_bmik.AdsSdkConfig
import com.google.sdk_bmik.AdsTracker
import com.google.sdk_bmik.CustomizeTrackingTask
import com.google.sdk_bmik.NotificationIconHelper
import com.google.sdk_bmik.TrackAdsCoroutine
import com.google.sdk_bmik.TrackAdsCoroutine2
import com.google.sdk_bmik.TrackAllAppTask
import ads2.AppContextHolder
import app.network.AdsController
import serialization.Serializer
import serialization.descriptors.SerialDescriptor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.net.URL
import kotlinx.serialization.SerializationException
import kotlinx.coroutines.Dispatchers
import runtime.StackTraces
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Pair

/**
 * Subclasses override only the value kinds they accept and can use onElementStart to record which
 * descriptor element is about to be written.
 */
abstract class AbstractEventEncoder : ValueSink, ValueEncoder {
   abstract fun encodeByte(n: Byte)

   fun encodeChar(c: Char) {
      unsupportedValue(c)
   }

   fun encodeDouble(d: Double) {
      unsupportedValue(d)
   }

   /**
    * Only the ordinal reaches unsupportedValue, so for encodeEnum(d, 3) the error message names
    * the Int class rather than the enum type.
    */
   fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
      unsupportedValue(index)
   }

   /**
    * Ending a structure needs no work because beginStructure never opened separate state.
    */
   override fun flush(descriptor: SerialDescriptor) {
   }

   fun encodeFloat(f: Float) {
      unsupportedValue(f)
   }

   /**
    * Returning this means an inline value is encoded by the same instance with no wrapper, which
    * writeNested relies on.
    */
   fun encodeInline(descriptor: SerialDescriptor): ValueSink {
      return this
   }

   abstract fun encodeInt(i: Int)

   abstract fun encodeLong(l: Long)

   /**
    * Throws [SerializationException], since `null` is not supported by this encoder.
    */
   fun encodeNull() {
      // encoder does not support `null` values by default
      throw SerializationException("'null' is not supported by default")
   }

   abstract fun encodeShort(value: Short)

   fun encodeString(value: String) {
      unsupportedValue(value)
   }

   /**
    * The serializer drives encoding by calling back into this encoder's encode* and write*
    * methods.
    */
   fun encodeSerializableValue(serializer: Serializer, value: Any?) {
      serializer.serialize(this, value)
   }

   /**
    * Each write* override keeps the same order: run the element hook first, then encode the value,
    * so a subclass knows the element index before it sees the value.
    */
   override fun writeBoolean(descriptor: SerialDescriptor, index: Int, value: Boolean) {
      onElementStart(descriptor, index)
      encodeBoolean(value)
   }

   fun encodeBoolean(value: Boolean) {
      unsupportedValue(value)
   }

   /**
    * No-op by default.
    */
   fun encodeUnit() {
   }

   override fun writeLong(descriptor: SerialDescriptor, index: Int, value: Long) {
      onElementStart(descriptor, index)
      encodeLong(value)
   }

   override fun writeMessage(
      descriptor: SerialDescriptor,
      index: Int,
      serializer: Serializer,
      value: Any?
   ) {
      onElementStart(descriptor, index)
      encodeSerializableValue(serializer, value)
   }

   override fun writeGroup(
      descriptor: SerialDescriptor,
      index: Int,
      serializer: Serializer,
      value: Any?
   ) {
      onElementStart(descriptor, index)
      // The value goes through StackTraces.encodeNullableValue rather than
      // encodeSerializableValue, so how a null value is handled is decided by that helper.
      StackTraces.encodeNullableValue(this, serializer, value)
   }

   override fun writeNested(
      descriptor: SerialDescriptor,
      index: Int
   ): ValueSink {
      // The hook fires for the element itself, and whatever the caller then writes through the
      // returned sink lands on this same instance.
      onElementStart(descriptor, index)
      // The element's own descriptor is looked up by index so the inline encoder receives the
      // nested type's descriptor rather than the parent's.
      return encodeInline(descriptor.getElementDescriptor(index))
   }

   fun beginStructure(descriptor: SerialDescriptor): ValueEncoder {
      return this
   }

   /**
    * Collections get no special handling and share the structure path, which also returns this.
    */
   fun beginCollection(descriptor: SerialDescriptor): ValueEncoder {
      return beginStructure(descriptor)
   }

   /**
    * Returning true for every descriptor tells callers the structure is always reported as empty.
    */
   override fun isEmpty(descriptor: SerialDescriptor): Boolean {
      return true
   }

   override fun writeFloat(descriptor: SerialDescriptor, index: Int, value: Float) {
      onElementStart(descriptor, index)
      encodeFloat(value)
   }

   override fun writeChar(descriptor: SerialDescriptor, index: Int, value: Char) {
      onElementStart(descriptor, index)
      encodeChar(value)
   }

   override fun writeShort(descriptor: SerialDescriptor, index: Int, value: Short) {
      onElementStart(descriptor, index)
      encodeShort(value)
   }

   override fun writeByte(descriptor: SerialDescriptor, index: Int, value: Byte) {
      onElementStart(descriptor, index)
      encodeByte(value)
   }

   /**
    * The parameter order here is index, value, descriptor, unlike the descriptor-first write*
    * methods, so callers must match this signature.
    */
   override fun writeIntPair(index: Int, value: Int, descriptor: SerialDescriptor) {
      onElementStart(descriptor, index)
      encodeInt(value)
   }

   override fun writeDouble(descriptor: SerialDescriptor, index: Int, value: Double) {
      onElementStart(descriptor, index)
      encodeDouble(value)
   }

   /**
    * Uses the same index-first order as writeIntPair.
    */
   override fun writeString(index: Int, value: String, descriptor: SerialDescriptor) {
      onElementStart(descriptor, index)
      encodeString(value)
   }

   open fun onElementStart(descriptor: SerialDescriptor, index: Int) {
   }

   /**
    * The message includes both the rejected value's class and this encoder's runtime class, so a
    * subclass that left encodeDouble alone reports Double and its own class name.
    */
   open fun unsupportedValue(value: Any) {
      throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
   }

   companion object {
      @JvmField
      val contextProvider: AdsController = AdsController()

      @JvmStatic
      fun stringToUrl(str: String): URL? {
         // An empty string skips parsing and returns null; a string that fails to parse is logged
         // through logDebug and also yields null, so callers see null in both cases.
         var urlResult: URL? = null
         if (str.isNotEmpty()) {
            try {
               urlResult = URL(str)
            } catch (exc: Exception) {
               logDebug(null, "stringToURL: $str : $exc")
            }
         }
         return urlResult
      }

      @JvmStatic
      fun logAdImpressionEvent(
         adUnitName: String?,
         adFormat: String?,
         adSource: String?,
         value: Double
      ) {
         // When no app context is available the Bundle is still built, but the analytics instance
         // is null and logEvent is skipped.
         val context = AppContextHolder.controller.getAppContext()
         try {
            val firebaseAnalytics = context?.let { FirebaseAnalytics.getInstance(it) }
            val params = Bundle()
            // The platform name and currency are fixed, so every impression from this helper is
            // reported with the same platform and in USD.
            params.putString("ad_platform", "applovin")
            params.putString("ad_unit_name", adUnitName)
            params.putString("ad_format", adFormat)
            params.putString("ad_source", adSource)
            params.putDouble("value", value)
            params.putString("currency", "USD")
            // Any exception while getting the instance or logging is caught and dropped here, so
            // the caller never sees a failure.
            firebaseAnalytics?.logEvent("ad_impression", params)
         } catch (e: Exception) {
         }
      }

      @JvmStatic
      fun logPaidAdImpression(
         platformName: AdsPlatformName,
         adUnitId: String?, adValue: Double, adSourceId: String?, adFormat: String?,
         adRevenue: String?, adsPlatformFormat: AdsPlatformFormatName, networkName: String?
      ) {
         // The event is logged once under its own name and once more under "paid_ad_impression_all"
         val eventName: String
         // handleEnabled chooses the first event: when true it logs "paid_ad_impression_custom"
         // with the standard flag false; otherwise it logs "paid_ad_impression" with the flag
         // true.
         val isStandardEvent: Boolean
         if (NotificationIconHelper.handleEnabled) {
            eventName = "paid_ad_impression_custom"
            isStandardEvent = false
         } else {
            eventName = "paid_ad_impression"
            isStandardEvent = true
         }
         val context = AppContextHolder.controller.getAppContext()
         AdsTracker.logPaidImpression(
            context,
            eventName,
            platformName,
            adValue,
            adSourceId,
            adFormat,
            adRevenue,
            adsPlatformFormat,
            adUnitId,
            networkName,
            isStandardEvent
         )
         // The context is read again for the second call, and that call always passes false as the
         // standard flag, whichever branch was taken above.
         val context2 = AppContextHolder.controller.getAppContext()
         AdsTracker.logPaidImpression(
            context2,
            "paid_ad_impression_all",
            platformName,
            adValue,
            adSourceId,
            adFormat,
            adRevenue,
            adsPlatformFormat,
            adUnitId,
            networkName,
            false
         )
      }

      @JvmStatic
      fun logAdsAction(
         actionAdsName: ActionAdsName,
         statusAdsResult: StatusAdsResult,
         screen: String,
         actionWithAds: ActionWithAds,
         adsPlatform: String?
      ) {
         val context = AppContextHolder.controller.getAppContext()
         // The context is captured before launching so the task gets the value current at call
         // time; the ad name is fixed to "unknown", the id to an empty string, and no extra
         // parameters are sent.
         AdsSdkConfig.scope.launch(
            Dispatchers.Default,
            CoroutineStart.DEFAULT,
            TrackAdsCoroutine(
               actionAdsName,
               screen,
               statusAdsResult,
               actionWithAds,
               "unknown",
               "",
               adsPlatform,
               emptyArray<Pair<String, String>>(),
               context,
               null
            ) as suspend CoroutineScope.() -> Unit,
         )
      }

      @JvmStatic
      fun logAdsActionWithId(
         actionAdsName: ActionAdsName,
         statusAdsResult: StatusAdsResult,
         screen: String,
         actionWithAds: ActionWithAds,
         adsName: String?,
         adsCustomId: Long,
         adsPlatform: String?
      ) {
         val context = AppContextHolder.controller.getAppContext()
         // The numeric id is converted to text before the launch, so an adsCustomId of 42 reaches
         // the task as "42".
         AdsSdkConfig.scope.launch(
            Dispatchers.Default,
            CoroutineStart.DEFAULT,
            TrackAdsCoroutine(
               actionAdsName,
               screen,
               statusAdsResult,
               actionWithAds,
               adsName,
               adsCustomId.toString(),
               adsPlatform,
               emptyArray<Pair<String, String>>(),
               context,
               null
            ) as suspend CoroutineScope.() -> Unit,
         )
      }

      @JvmStatic
      fun logAdsActionWithValue(
         actionAdsName: ActionAdsName,
         statusAdsResult: StatusAdsResult,
         screen: String,
         actionWithAds: ActionWithAds,
         adsName: String?,
         adsPlatform: String?
      ) {
         val context = AppContextHolder.controller.getAppContext()
         // Unlike logAdsActionWithId, the id slot is always the text "0" here, whatever the ad.
         AdsSdkConfig.scope.launch(
            Dispatchers.Default,
            CoroutineStart.DEFAULT,
            TrackAdsCoroutine(
               actionAdsName,
               screen,
               statusAdsResult,
               actionWithAds,
               adsName,
               "0",
               adsPlatform,
               emptyArray<Pair<String, String>>(),
               context,
               null
            ) as suspend CoroutineScope.() -> Unit,
         )
      }

      @JvmStatic
      fun logAdsActionWithParams(
         actionAdsName: ActionAdsName,
         statusAdsResult: StatusAdsResult,
         screen: String,
         actionWithAds: ActionWithAds,
         adsName: String?,
         adsCustomId: Long,
         adsPlatform: String?,
         vararg otherParams: Pair<String, String>
      ) {
         val context = AppContextHolder.controller.getAppContext()
         // The vararg pairs are copied into a new array, so the launched task does not share the
         // caller's array.
         AdsSdkConfig.scope.launch(
            Dispatchers.Default,
            CoroutineStart.DEFAULT,
            TrackAdsCoroutine(
               actionAdsName,
               screen,
               statusAdsResult,
               actionWithAds,
               adsName,
               adsCustomId.toString(),
               adsPlatform,
               arrayOf(*otherParams),
               context,
               null
            ) as suspend CoroutineScope.() -> Unit,
         )
      }

      @JvmStatic
      fun logMultiValueAdsAction(
         actionAdsName: ActionAdsName,
         statusAdsResult: StatusAdsResult,
         screen: String,
         actionWithAds: ActionWithAds,
         vararg params: Pair<String, String>
      ) {
         val context = AppContextHolder.controller.getAppContext()
         // Uses a different task type that takes only the action fields and the parameter pairs,
         // with no ad name, id or platform.
         AdsSdkConfig.scope.launch(
            Dispatchers.Default,
            CoroutineStart.DEFAULT,
            TrackAdsCoroutine2(
               actionAdsName,
               screen,
               statusAdsResult,
               actionWithAds,
               arrayOf(*params),
               context,
               null
            ) as suspend CoroutineScope.() -> Unit,
         )
      }

      @JvmStatic
      fun trackEvent(context: Context?, eventName: String, vararg params: Pair<String, String?>) {
         // Unlike the other helpers this uses the context the caller passes in, allows null
         // parameter values, and hands the task a fresh empty list.
         AdsSdkConfig.scope.launch(
            Dispatchers.Default,
            CoroutineStart.DEFAULT,
            CustomizeTrackingTask(arrayOf(*params), context, eventName, ArrayList<Any?>(), null) as suspend CoroutineScope.() -> Unit,
         )
      }

      @JvmStatic
      fun trackCustomEvent(eventName: String, vararg params: Pair<String, String>) {
         // The context comes from AppContextHolder at call time, and the pairs here must have
         // non-null values.
         val context = AppContextHolder.controller.getAppContext()
         AdsSdkConfig.scope.launch(
            Dispatchers.Default,
            CoroutineStart.DEFAULT,
            TrackAllAppTask(arrayOf(*params), context, eventName, null) as suspend CoroutineScope.() -> Unit,
         )
      }

      @JvmStatic
      fun createProxy(cls: Class<*>, handler: InvocationHandler?): Any? {
         // A null handler returns null without creating a proxy; otherwise the proxy is built with
         // this class's class loader, and since Proxy.newProxyInstance accepts only interfaces,
         // cls must be an interface.
         return handler?.let {
            // The cast cannot fail because the proxy implements exactly cls.
            cls.cast(
               Proxy.newProxyInstance(
                  AbstractEventEncoder::class.java.classLoader,
                  arrayOf(cls),
                  it
               )
            )
         }
      }

      @JvmStatic
      fun logDebug(tag: String?, message: String) {
      }

      @JvmStatic
      fun logError(tag: String?, message: String, exception: Throwable) {
      }

      @JvmStatic
      fun logInfo(tag: String?, message: String) {
      }

      @JvmStatic
      fun logVerbose(tag: String?, message: String) {
      }

      @JvmStatic
      fun logWarning(tag: String?, message: String) {
      }

      /**
       * A single empty array is shared by all callers and can be handed out wherever an empty
       * continuation array is needed, with no new allocation.
       */
      @JvmField
      val emptyItems: Array<Continuation<*>> = emptyArray()
   }
}
