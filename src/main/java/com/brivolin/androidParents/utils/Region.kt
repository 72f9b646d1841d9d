package com.brivolin.androidParents.utils

/**
 * The service region the app talks to. value is also the region's position in the region picker,
 * so it equals the ordinal.
 */
enum class Region(val value: Int) {
    NA(0),
    AU(1);

    companion object {
        fun fromValue(value: Int): Region? = entries.firstOrNull { it.value == value }

        fun fromIndex(index: Int): Region? = entries.getOrNull(index)
    }
}
