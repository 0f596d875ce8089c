/*
 * Iterates one of two lazy sequences, chosen by the constructor. One is a generator that derives
 * each item from the last until it yields null; the other is a window of a source sequence between
 * a start index and an end index.
 */
package sequences

public class GeneratorSequenceIterator : Iterator<Any?> {
    // 0: iterates a GeneratorSequence, 1: iterates a SubSequence
    private val id: Int
    private val sequence: Sequence<*>
    // generator: the next item; sub-sequence: the source iterator
    private var nextValue: Any?
    // generator: -2 not started, -1 next item needed, 0 done, 1 item ready; sub-sequence: current position
    private var state: Int

    public constructor(subSequence: SubSequence<*>) : super() {
        id = 1
        sequence = subSequence
        state = 0
        nextValue = subSequence.sequence.iterator()
    }

    public constructor(generatorSequence: GeneratorSequence<*>) : super() {
        id = 0
        sequence = generatorSequence
        state = -2
        nextValue = null
    }

    fun calcNext() {
        val generator = sequence as GeneratorSequence<Any>
        // The first call asks for the initial value, and later calls feed in the last item. A null
        // result ends the sequence, so null is never returned as an item.
        nextValue = if (state == -2) generator.getInitialValue() else generator.getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    fun drop() {
        val toDrop = (sequence as SubSequence<*>).startIndex
        // Skipping runs on every hasNext or next call but only advances while the position is
        // below startIndex. A source shorter than startIndex leaves hasNext false.
        while (state < toDrop && (nextValue as Iterator<*>).hasNext()) {
            (nextValue as Iterator<*>).next()
            state++
        }
    }

    override fun hasNext(): Boolean {
        when (id) {
            0 -> {
                if (state < 0) {
                    calcNext()
                }
                return state == 1
            }
            else -> {
                drop()
                return state < (sequence as SubSequence<*>).endIndex && (nextValue as Iterator<*>).hasNext()
            }
        }
    }

    override fun next(): Any? {
        when (id) {
            0 -> {
                if (state < 0) {
                    calcNext()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                var result = nextValue
                // Setting -1 defers computing the following item until the next hasNext or next
                // call.
                state = -1
                return result
            }
            else -> {
                drop()
                // For example, startIndex 2 and endIndex 4 skips two items, then returns positions
                // 2 and 3 before throwing.
                if (state >= (sequence as SubSequence<*>).endIndex) {
                    throw NoSuchElementException()
                }
                state++
                return (nextValue as Iterator<*>).next()
            }
        }
    }
}
