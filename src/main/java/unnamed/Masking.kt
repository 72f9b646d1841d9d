/*
 * Gives a secure value's display text with asterisks shown as bullets.
 */
package unnamed

import io.SecureValue

fun SecureValue.mask(): String =
    displayText()
        .replace("*", "•")
