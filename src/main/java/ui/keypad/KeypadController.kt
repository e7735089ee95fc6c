/*
 * Keeps the dialled text in one StringBuilder and pushes the whole buffer to the view after every
 * change. appendSanitized replaces the buffer with only digits and the characters #*+,; so "+1
 * (555) 12" becomes "+155512". deleteAt takes a 1-based position, so deleteAt(1) on "123" leaves
 * "23". getIndex maps type to type-1 when 1 ≤ type < length, so (3, 5) gives 2 and (5, 5) gives 5.
 */
package ui.keypad

class KeypadController(private val view: KeypadView) {

    private val buffer = StringBuilder()

    fun appendSanitized(text: String) {
        val sanitized = text.replace("[^\\d#*+,;]".toRegex(), "")
        buffer.clear()
        buffer.append(sanitized)
        view.showText(buffer.toString())
    }

    fun insertText(type: Int, text: String) {
        // StringBuilder.insert throws when type is negative or larger than the buffer length.
        buffer.insert(type, text)
        view.showText(buffer.toString())
    }

    fun deleteLast() {
        if (buffer.isEmpty()) return

        buffer.deleteCharAt(buffer.length - 1)
        view.showText(buffer.toString())
    }

    fun deleteAt(type: Int) {
        if (buffer.isEmpty() || type <= 0 || type > buffer.length) return
        val position = type - 1
        buffer.deleteCharAt(position)
        view.showText(buffer.toString())
    }

    fun clear() {
        buffer.clear()
        view.showText(buffer.toString())
    }

    fun getIndex(type: Int, length: Int): Int {
        return if ((1 <= type) && (type < length)) {
            type - 1
        } else {
            length
        }
    }

    fun isEmptyNumber(phoneNumber: String): Boolean {
        return phoneNumber.isEmpty()
    }
}
