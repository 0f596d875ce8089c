/*
 * Builds and returns an object chosen by kind from the single argument p1, which is cast to the
 * type that kind expects. Kinds 1, 6, 7 and 9 all return a new ContextHelper over a Context. Kinds
 * 8, 10 to 15, 18, 19, 22 and any kind above 25 or below 0 reach the else branch and throw
 * IllegalArgumentException. The result type varies by branch, so callers must cast it back.
 */
package ads.core

import android.content.Context
import android.util.Log
import app.serialization.json.JsonSerializerFactory
import app.serialization.json.JsonValue
import app.serialization.json.internal.JsonStringWriter
import billing.ScopeContexts
import callback.Callback
import entries.EntryRegistry
import entries.EntryType
import kotlin.reflect.KClass
import org.json.JSONObject
import serialization.builtins.SerializerRegistry
import serialization.descriptors.SerialDescriptorBuilder
import support.Failure
import support.StackTraces
import support.Success

/**
 * The kinds of the merged FactoryFunction that only library code uses: an ad SDK's config parser,
 * context helpers and ad-unit, interstitial and banner factories (its AndroidComponent,
 * ImpressionDependency, AdUnitLoader and the rest are not served), and kotlinx-serialization's
 * internal serializer lookups, descriptor building and JSON writing. This file is left out of the
 * build (see README); the branches stand here as they stood in FactoryFunction.invoke.
 */
internal object FactoryFunctionLibraryKinds {
    /**
     * May return null (kinds 16, 17, 20 and 21) or Unit (kind 23), so a null result is not an
     * error in itself.
     */
    fun invoke(kind: Int, p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = p1 as AndroidComponent
                // The cast to PrefsComponent, the read and the parse all sit inside the try. A
                // failed cast, a missing preference or malformed JSON all end in the logged
                // fallback. For example, a stored value of "abc" makes JSONObject throw
                // JSONException, and JsonConfig receives an empty object.
                val json = try {
                    val prefs = (context as PrefsComponent).prefs()
                    // getString can return null even with a default, so the elvis operator keeps
                    // "{}" as the value to parse.
                    val configString = prefs.getString("config", "{}") ?: "{}"
                    JSONObject(configString)
                } catch (e: Exception) {
                    Log.e(SimpleNameTag.TAG, "Error reading config from shared preferences", e)
                    JSONObject()
                }
                JsonConfig(json)
            }
            1 -> ContextHelper(p1 as Context)
            2 -> DicsInputViewModel(p1 as Context)
            3 -> {
                val args = p1 as ImpressionDependency
                // Arguments are positional, so the order of the fields read here must match the
                // constructor's parameter order.
                AdUnitLoader(
                    args.adUnit,
                    args.adConfig,
                    args.timeout,
                    args.completeRequest,
                    args.requestData,
                    args.retryCount,
                    args.options,
                    args.callbacks,
                    args.impressionCallback
                )
            }
            4 -> {
                val args = p1 as ImpressionDependency
                InterstitialController(
                    args.adUnit,
                    args.adType,
                    args.completeRequestFallback,
                    args.impressionCallback
                )
            }
            5 -> {
                val args = p1 as ImpressionDependency
                BannerLoader(
                    args.adUnit,
                    args.placement,
                    args.adType,
                    args.impressionCallback,
                    args.adController,
                    args.listener,
                    args.bannerSize,
                    args.callbacks,
                    args.privacyPrefs
                )
            }
            6 -> ContextHelper(p1 as Context)
            7 -> ContextHelper(p1 as Context)
            9 -> ContextHelper(p1 as Context)
            // as? yields null instead of throwing when p1 is not of that type, so these two kinds
            // never fail on a wrong argument.
            16 -> p1 as? Success
            17 -> p1 as? Failure
            20 -> {
                val klass = p1 as KClass<*>
                // The registry map is consulted only when ScopeContexts finds nothing. If both
                // lookups miss, the result is null.
                ScopeContexts.findSerializer(klass)
                    ?: SerializerRegistry.serializers[klass]
            }
            21 -> {
                val klass = p1 as KClass<*>
                val serializer = ScopeContexts.findSerializer(klass)
                    ?: SerializerRegistry.serializers[klass]
                // Only a found serializer is wrapped; a miss stays null rather than wrapping
                // nothing.
                if (serializer != null) StackTraces.wrap(serializer) else null
            }
            23 -> {
                val builder = p1 as SerialDescriptorBuilder
                // Elements receive indices in the order they are added, so the five JSON element
                // kinds get indices 0 to 4 in this order. The builder is changed in place, which
                // is why the branch yields Unit.
                builder.addElement("JsonPrimitive", JsonSerializerFactory(LazyProvider.JSON_PRIMITIVE))
                builder.addElement("JsonNull", JsonSerializerFactory(LazyProvider.JSON_NULL))
                builder.addElement("JsonLiteral", JsonSerializerFactory(LazyProvider.JSON_LITERAL))
                builder.addElement("JsonObject", JsonSerializerFactory(LazyProvider.JSON_OBJECT))
                builder.addElement("JsonArray", JsonSerializerFactory(LazyProvider.JSON_ARRAY))
                Unit
            }
            24 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonValue
                val sb = StringBuilder()
                // The key is written through JsonStringWriter.appendString, then ':' is added,
                // then the value's toString. This produces one member of a JSON object's text.
                JsonStringWriter.appendString(sb, key)
                sb.append(':').append(value)
                sb.toString()
            }
            25 -> {
                val entry = p1 as EntryType
                EntryRegistry.cache
                Callback.wrap(entry.key)
            }
            else -> throw IllegalArgumentException("kind $kind has its branch in FactoryFunction")
        }
    }
}
