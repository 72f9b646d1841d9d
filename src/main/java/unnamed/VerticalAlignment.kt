/*
 * Vertical placement options, serialized under the names default and centered.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("EnumEntryName")
@Serializable
enum class VerticalAlignment {
    @SerialName("default")
    Default,
    @SerialName("centered")
    Centered
}
