@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlinx.coroutines.channels.ChannelSegment

// Creates the segment that follows prev within the same channel.
internal object SegmentFactory : (Long, ChannelSegment<Any?>) -> ChannelSegment<Any?> {
    /**
     * The new segment links back to prev and belongs to prev's channel.
     */
    override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> {
        return ChannelSegment(id, prev, prev.channel, 0)
    }
}
