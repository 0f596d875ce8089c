// Kind 9 reads kotlinx-coroutines' internal thread-state class
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ads.core

import android.view.ViewGroup

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.ThreadContextElement

/**
 * The indexes of the merged KoinDefinitions that only library code uses: 0 builds an ad SDK's
 * view binder (its ImpressionDependency and BillingConnectAction are not served), 9 updates
 * kotlinx-coroutines' internal thread state, 10 and 11 look serializers up through
 * kotlinx-serialization's obfuscated internals. This file is left out of the build (see README);
 * the branches stand here as they stood in KoinDefinitions.invoke.
 */
internal object KoinDefinitionsLibraryKinds {
    fun invoke(index: Int, p1: Any?, p2: Any?): Any? {
        return when (index) {

            0 -> {
                val ipdt1 = p1 as ImpressionDependency
                val sview2 = p2 as ViewGroup?
                val a1 = ipdt1.context
                val adf1 = ipdt1.adUnit
                val a2 = ipdt1.location
                val contr1 = ipdt1.controller
                val adf2 = ipdt1.adListener
                val callb1 = ipdt1.callback
                BillingConnectAction(a1, adf1, a2, sview2, contr1, adf2, callb1)
            }

            9 -> {
                val tctxh = p1 as z8.d0_2
                val t2 = p2 as CoroutineContext.Element
                if (t2 is ThreadContextElement<*>) {
                    // The value returned by each thread context element and the element itself
                    // share slot d in b and c. Both arrays need a slot for every such element, or
                    // this throws.
                    val oupt1 = t2.updateThreadContext(tctxh.a)
                    val position = tctxh.d
                    tctxh.b[position] = oupt1
                    tctxh.d = position + 1
                    tctxh.c[position] = t2 as ThreadContextElement<Any?>
                }
                tctxh
            }

            10 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                // The !! throws NullPointerException when r returns null.
                val serializers = h0.a_2.r(j9.b_2.a, types, true)!!
                h0.a_2.o(clazz, types, serializers)
            }

            11 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                val serializers = h0.a_2.r(j9.b_2.a, types, true)!!
                val serializer = h0.a_2.o(clazz, types, serializers)
                // A null lookup gives null without calling t0.
                if (serializer != null) {
                    u8.a0_2.t0(serializer)
                } else {
                    null
                }
            }

            else -> throw IllegalArgumentException("index $index has its branch in KoinDefinitions")
        }
    }
}
