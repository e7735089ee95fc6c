package buffer.util

import buffer.core.Buffer
import buffer.core.Options
import buffer.core.Segment
import buffer.core.toUtf8Bytes
import java.io.EOFException

val HEX_DIGITS = "0123456789abcdef".toUtf8Bytes()

/**
 * Compares bytes[bytesPos until bytesLimit] with segment data from segmentPos, following next as
 * each segment runs out. The buffer must hold that many bytes; the walk never checks for the end.
 */
fun rangeEquals(segment: Segment, segmentPos: Int, bytes: ByteArray, bytesPos: Int, bytesLimit: Int): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var segmentData = segment.data

    var i = bytesPos
    while (i < bytesLimit) {
        if (segmentPos == segmentLimit) {
            segment = segment.next!!
            segmentData = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }

        if (segmentData[segmentPos] != bytes[i]) return false

        segmentPos++
        i++
    }

    return true
}

@Throws(EOFException::class)
internal fun Buffer.readUtf8Line(newline: Long): String {
    // newline is the index of '\n'. For "ab\r\n", newline = 3: 2 bytes are read as "ab" and 2 are
    // skipped. The newline > 0 test keeps byteAt off index -1.
    return if (newline > 0 && this.byteAt(newline - 1) == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = this.readUtf8(newline - 1)
        this.skip(2)
        result

    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = this.readUtf8(newline)
        this.skip(1)
        result
    }
}

/**
 * Walks the trie of [options] over the buffer's leading bytes. Returns the selected option, the last prefix index
 * seen when the bytes stop matching, or -2 if [selectTruncated] and the data runs out first.
 */
internal fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean = false): Int {
    val head = this.head
    // An empty buffer can match nothing, so the result is -1, or -2 when selectTruncated.
    if (head == null) return if (selectTruncated) -2 else -1

    var s: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    var triePos = 0
    var prefixIndex = -1

    scan@
    while (true) {
        // Each trie node starts with a count and a prefix index. A negative count is a run of that
        // many literal bytes to scan. A positive count lists that many bytes followed by the same
        // number of choices. A choice >= 0 is an option index; a negative one is the negated trie
        // offset of the next node.
        val scanOrSelect = options.trie[triePos++]
        val possiblePrefixIndex = options.trie[triePos++]

        // The prefix index is kept so a later mismatch can still return the longest option that
        // fully matched.
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        // s is null once every byte has been consumed. Matching ends here with -2 or the last
        // prefix index.
        if (s == null) break

        if (scanOrSelect < 0) {
            // Scan: the next bytes must match a fixed run of the trie.
            val scanByteCount = -1 * scanOrSelect
            val trieLimit = triePos + scanByteCount
            while (true) {
                val byte = data[pos++].toInt() and 0xff
                val nextStep = options.trie[triePos++]
                if (byte != nextStep) return prefixIndex // Fail 'cause we found a mismatch.
                val scanComplete = triePos == trieLimit

                // Move on to the next segment once the current one is used up.
                if (pos == limit) {
                    s = s!!.next!!
                    pos = s.pos
                    data = s.data
                    limit = s.limit

                    // Segments form a ring, so arriving back at head means the data is exhausted.
                    if (s === head) {
                        // Back at the head: there is no more data.
                        if (!scanComplete) break@scan // Fail 'cause we need to scan more bytes but there are none.
                        s = null
                    }
                }

                if (scanComplete) {
                    val selectChoice = options.trie[triePos]
                    val nextStep = selectChoice
                    if (nextStep >= 0) return nextStep      // Found a match.
                    triePos = -1 * nextStep                 // Scan and recurse.
                    break
                }
            }
        } else {
            // Select: the next byte picks one of several branches.
            val byte = data[pos++].toInt() and 0xff
            val selectLimit = triePos + scanOrSelect
            while (true) {
                if (triePos == selectLimit) return prefixIndex // Fail 'cause we didn't find a match.

                if (byte == options.trie[triePos]) {
                    // The choices sit scanOrSelect entries after their bytes, so each byte lines
                    // up with its choice.
                    val selectChoice = options.trie[triePos + scanOrSelect]
                    val nextStep = selectChoice
                    if (nextStep >= 0) return nextStep      // Found a match.

                    triePos = -1 * nextStep                 // Scan and recurse.
                    break
                }

                triePos++
            }

            if (pos == limit) {
                s = s.next!!
                pos = s.pos
                data = s.data
                limit = s.limit

                if (s === head) {
                    s = null
                }
            }
        }
    }

    return if (selectTruncated) -2 else prefixIndex
}
