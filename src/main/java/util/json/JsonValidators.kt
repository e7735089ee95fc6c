/*
 * Checks whether a string parses as a JSON object.
 */
package util.json

import org.json.JSONObject

class JsonValidators {

    companion object JsonValidator {
        fun isValidJson(jsonString: String): Boolean {
            // An empty string is rejected without parsing.
            if (jsonString.isEmpty()) {
                return false
            }

            // Any exception means false, and only object text passes, so an array such as "[1,2]"
            // also returns false.
            return try {
                JSONObject(jsonString)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
