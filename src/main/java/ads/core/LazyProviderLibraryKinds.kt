package ads.core

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The providers 0, 1 and 4 to 12 of the merged LazyProvider, which only library code uses (an ad
 * SDK's id store, Base64 wrapper and id initializer, kotlinx-serialization-json's internal
 * descriptors, a networking library's trailers). They reach those libraries' internals, so this
 * file is left out of the build (see README); the members stand here as they stood in
 * LazyProvider.
 */
internal class LazyProviderLibraryKinds(val provider: Int) {

    fun getTrailers(): l9.a0_2 {
        return when (provider) {
            // Numbers 11 and 12 also reach this through invoke, so they throw
            // IllegalStateException.
            10 -> ua.a_2.P()
            else -> throw IllegalStateException("trailers not available")
        }
    }

    fun createDataSource(): SerialDescriptor {
        return when (provider) {
            // Number 9, and any other number outside 5 to 8, gets the default source.
            5 -> h9.y_2.b
            6 -> h9.t_2.b
            7 -> h9.p_2.b
            8 -> h9.w_2.b
            else -> h9.e_2.b
        }
    }

    fun invoke(): Any? {
        return when (provider) {
            0 -> AppIdStore
            1 -> Base64Wrapper()
            4 -> AdIdInitializer.get().factoryHolder.value
            5, 6, 7, 8, 9 -> createDataSource()
            10, 11, 12 -> getTrailers()
            else -> null
        }
    }
}
