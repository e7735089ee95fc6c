package buffer.util

import okio.Buffer
import okio.ByteString as Bytes

val HEX_DIGIT_CHARS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Upper and lower case are both accepted.
 */
fun Char.hexDigitToInt(): Int {
    return when (this) {
        in '0'..'9' -> this - '0'
        in 'a'..'f' -> this - 'a' + 10
        in 'A'..'F' -> this - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $this")
    }
}

/**
 * This returns the UTF-16 char offset described on utf8CodePointCount, not a byte count.
 */
fun ByteArray.getUtf8Size(beginIndex: Int): Int = utf8CodePointCount(beginIndex)

/**
 * Returns the number of UTF-16 chars that precede code point [beginIndex] of this UTF-8 data, the total char
 * count if there are fewer code points, or -1 if a control character, a replacement character or malformed
 * input comes first.
 */
private fun ByteArray.utf8CodePointCount(beginIndex: Int): Int {
    val endIndex = this.size
    // i counts UTF-16 chars, j counts bytes, codePoints counts code points. For "aé😀" with
    // beginIndex 2, 'a' and 'é' give i = 2, so 2 is returned. With beginIndex 3, the emoji adds 2
    // chars and the end returns 4.
    var i = 0
    var j = 0
    var codePoints = 0

    while (j < endIndex) {
        val b0 = this[j]
        if (b0 >= 0) {
            // 0xxxxxxx
            var cp = b0.toInt()
            // The position is checked before the character test, so a rejected character at
            // beginIndex still returns its offset.
            if (codePoints++ == beginIndex) return i
            // Control characters other than '\n' and '\r', and the replacement character, are rejected.
            if (cp != '\n'.code && cp != '\r'.code && (cp in 0x00..0x1f || cp in 0x7f..0x9f) || cp == 0xfffd) {
                return -1
            }
            // Code points above 0xffff take two UTF-16 chars.
            i += if (cp < 0x10000) 1 else 2
            j++

            // Consume the following ASCII bytes directly.
            while (j < endIndex && this[j] >= 0) {
                cp = this[j++].toInt()
                if (codePoints++ == beginIndex) return i
                if (cp != '\n'.code && cp != '\r'.code && (cp in 0x00..0x1f || cp in 0x7f..0x9f) || cp == 0xfffd) {
                    return -1
                }
                i += if (cp < 0x10000) 1 else 2
            }
            continue
        }

        val c: Int
        // Bytes are signed, so a 110xxxxx byte shifted right by 5 gives -2. For example, 0xC3 is
        // -61, and -61 shr 5 = -2.
        if (b0.toInt() shr 5 == -2) {
            // 110xxxxx
            if (endIndex <= j + 1) {
                // Malformed input stands for a replacement character.
                return if (codePoints == beginIndex) i else -1
            }

            val b1 = this[j + 1]
            if (b1.toInt() and 0xc0 != 0x80) {
                return if (codePoints == beginIndex) i else -1
            }

            // The xor cancels the sign-extension and marker bits. For C3 A9: 0xFFFFFFA9 xor
            // 0xFFFFF0C0 xor 0x0F80 = 0xE9 ('é').
            c = b1.toInt() xor 0x0f80 xor (b0.toInt() shl 6)
            // Reject code points that could have been encoded in a smaller number of bytes.
            if (c < 0x80) {
                return if (codePoints == beginIndex) i else -1
            }

            if (codePoints++ == beginIndex) return i
            if (c != '\n'.code && c != '\r'.code && (c in 0x00..0x1f || c in 0x7f..0x9f) || c == 0xfffd) {
                return -1
            }
            i += if (c < 0x10000) 1 else 2
            j += 2

        } else if (b0.toInt() shr 4 == -2) {
            // 1110xxxx
            if (endIndex <= j + 2) {
                return if (codePoints == beginIndex) i else -1
            }

            val b1 = this[j + 1]
            if (b1.toInt() and 0xc0 != 0x80) {
                return if (codePoints == beginIndex) i else -1
            }

            val b2 = this[j + 2]
            if (b2.toInt() and 0xc0 != 0x80) {
                return if (codePoints == beginIndex) i else -1
            }

            // 0xfffe1f80 cancels the sign extension and the 1110/10/10 marker bits in one step.
            c = (b1.toInt() shl 6) xor (0xfffe1f80.toInt() xor b2.toInt()) xor (b0.toInt() shl 12)
            // Reject code points that could have been encoded in a smaller number of bytes.
            if (c < 0x0800) {
                return if (codePoints == beginIndex) i else -1
            }

            // Surrogates are invalid UTF-8.
            if (c in 0xd800..0xdfff) {
                return if (codePoints == beginIndex) i else -1
            }

            if (codePoints++ == beginIndex) return i
            if (c != '\n'.code && c != '\r'.code && (c in 0x00..0x1f || c in 0x7f..0x9f) || c == 0xfffd) {
                return -1
            }
            i += if (c < 0x10000) 1 else 2
            j += 3

        } else if (b0.toInt() shr 3 == -2) {
            // 11110xxx
            if (endIndex <= j + 3) {
                return if (codePoints == beginIndex) i else -1
            }

            val b1 = this[j + 1]
            if (b1.toInt() and 0xc0 != 0x80) {
                return if (codePoints == beginIndex) i else -1
            }

            val b2 = this[j + 2]
            if (b2.toInt() and 0xc0 != 0x80) {
                return if (codePoints == beginIndex) i else -1
            }

            val b3 = this[j + 3]
            if (b3.toInt() and 0xc0 != 0x80) {
                return if (codePoints == beginIndex) i else -1
            }

            // 0x381f80 cancels the marker bits of all four bytes. The lead byte's sign bits are
            // shifted past bit 21.
            c = b3.toInt() xor 0x381f80 xor (b2.toInt() shl 6) xor (b1.toInt() shl 12) xor (b0.toInt() shl 18)
            // Code points above U+10FFFF are outside Unicode.
            if (c > 0x10ffff) {
                return if (codePoints == beginIndex) i else -1
            }

            // Surrogates are invalid UTF-8.
            if (c in 0xd800..0xdfff) {
                return if (codePoints == beginIndex) i else -1
            }

            // Reject code points that could have been encoded in a smaller number of bytes.
            if (c < 0x010000) {
                return if (codePoints == beginIndex) i else -1
            }

            if (codePoints++ == beginIndex) return i
            if (c != '\n'.code && c != '\r'.code && (c in 0x00..0x1f || c in 0x7f..0x9f) || c == 0xfffd) {
                return -1
            }
            i += if (c < 0x10000) 1 else 2
            j += 4

        } else {
            // A continuation byte or an invalid lead byte sits where a lead byte was expected.
            return if (codePoints == beginIndex) i else -1
        }
    }

    // Reached only when beginIndex is at or past the code point count, so i is the total char
    // count.
    return i
}

internal fun Bytes.copyTo(buffer: Buffer, pos: Int, byteCount: Int) {
    buffer.write(this, pos, byteCount)
}
