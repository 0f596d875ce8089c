/*
 * Runs one of several bodies chosen by caseIndex against target, whose type depends on the case.
 * invoke(Any?) casts its argument and routes the descriptor cases to buildDescriptor, the JSON
 * element cases to acceptElement and case 10 to the Throwable overload, and answers the remaining
 * cases directly. A caseIndex outside the listed cases makes invoke throw
 * IllegalArgumentException.
 */
package app.callbacks2

import collections.AbstractMapImpl
import collections.CollectionUtils2
import connection.ProgressState
import coroutines.StackTraces
import serialization.descriptors.ListSerialKind
import serialization.descriptors.SerialDescriptor
import serialization.descriptors.SerialDescriptorBuilder
import ads.core.FactoryFunction
import json.JsonElement
import jsontree.JsonBuilder
import kotlin.jvm.internal.e0_2
import kotlin.jvm.internal.e_2
import listeners.ListenerHolder
import results.ResultHolder
import serialization.PolymorphicSerializer
import serializers.PolymorphicDescriptorHolder
import serializers.PrimitiveDescriptors
import serializers.TripleSerializer
import text.IndexMapper
import kotlin.jvm.internal.Lambda

/**
 * The cases of the merged SwitchLambda that only library code constructs: kotlin-stdlib's
 * AbstractMap entry printing, an index mapper, a listener holder, kotlinx
 * serialization's polymorphic, sealed and triple descriptor builders and JSON tree encoders, and
 * a progress flag. They reach those libraries' private members, so this file is left out of the
 * build (see README); the members stand here as they stood in SwitchLambda.
 */
@Suppress("UNCHECKED_CAST")
internal class SwitchLambdaLibraryKinds(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1) {

    /**
     * Case 12 describes a polymorphic value as a string "type" element plus a "value" element, and
     * case 14 only copies annotations. Any other case, reached as 16 from invoke, describes a
     * triple through the descriptors of its three component serializers.
     */
    fun buildDescriptor(builder: SerialDescriptorBuilder) {
        when (caseIndex) {
            12 -> {
                SerialDescriptorBuilder.element(builder, "type", PrimitiveDescriptors.STRING)
                val serializer = target as PolymorphicSerializer<*>
                // The value element is a list-kind descriptor with no sub-elements, named by
                // wrapping a text taken from the base class in Polymorphic<...>.
                SerialDescriptorBuilder.element(
                    builder, "value",
                    StackTraces.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (serializer.baseClass as e_2).b() + ">",
                        ListSerialKind.INSTANCE, arrayOf<SerialDescriptor>(), FactoryFunction.NO_OP
                    )
                )
                val annotations = serializer.classAnnotations
                builder.annotations = annotations
            }
            14 -> {
                val annotations = (target as PolymorphicDescriptorHolder<*>).classAnnotations
                builder.annotations = annotations
            }
            else -> {
                val serializer = target as TripleSerializer<*, *, *>
                SerialDescriptorBuilder.element(builder, "first", serializer.first.descriptor)
                SerialDescriptorBuilder.element(builder, "second", serializer.second.descriptor)
                SerialDescriptorBuilder.element(builder, "third", serializer.third.descriptor)
            }
        }
    }

    fun acceptElement(element: JsonElement) {
        when (caseIndex) {
            // Case 17 stores the element under the last tag in tagStack; other cases keep it in
            // the target's field a.
            17 -> {
                val encoder = target as JsonBuilder
                encoder.putElement(CollectionUtils2.last(encoder.tagStack) as String, element)
            }
            else -> {
                (target as e0_2<Any?>).a = element
            }
        }
    }

    /**
     * Every case except 2 and 6 returns Unit. Case 6 converts any Number to an Int before mapping
     * it, so 3L or 3.0 both become 3.
     */
    fun invoke(o: Any?): Any? {
        return when (caseIndex) {
            2 -> {
                val entry = o as Map.Entry<*, *>
                AbstractMapImpl.`access$toString`(target as AbstractMapImpl<*, *>, entry)
            }
            6 -> {
                val index = (o as Number).toInt()
                (target as IndexMapper).mapIndex(index)
            }
            10 -> {
                invoke(o as Throwable?)
                Unit
            }
            12 -> {
                buildDescriptor(o as SerialDescriptorBuilder)
                Unit
            }
            14 -> {
                buildDescriptor(o as SerialDescriptorBuilder)
                Unit
            }
            16 -> {
                buildDescriptor(o as SerialDescriptorBuilder)
                Unit
            }
            17 -> {
                acceptElement(o as JsonElement)
                Unit
            }
            18 -> {
                acceptElement(o as JsonElement)
                Unit
            }
            // Case 20 only marks the progress state as done.
            20 -> {
                ResultHolder.defaultType
                (target as ProgressState).done = true
                Unit
            }
            else -> throw IllegalArgumentException("case $caseIndex has its body in SwitchLambda")
        }
    }

    /**
     * Only case 10 acts, releasing the listener holder; other cases do nothing.
     */
    fun invoke(error: Throwable?) {
        when (caseIndex) {
            10 -> (target as ListenerHolder).release()
        }
    }
}
