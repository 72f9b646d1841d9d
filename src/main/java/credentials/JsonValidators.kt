/*
 * Checks that a string parses as a JSON object; empty input or any parse exception gives false.
 */
package credentials

import org.json.JSONObject

abstract class JsonValidators {
    companion object {
        fun isValidJson(jsonString: String): Boolean {
            if (jsonString.isEmpty()) return false
            return try {
                JSONObject(jsonString)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
