package app.util

/**
 * Utility class for list operations.
 */
class ListUtils {

    /**
     * listContains uses equals, so null entries never match name.
     */
    companion object {

        /**
         * Checks if a list contains the given element.
         */
        fun listContains(list: List<String?>, name: String): Boolean = name in list
    }
}
