/*
 * Process-wide map of running downloads shared through a companion object. Entries are added by
 * page index and removed by URL.
 */
package com.brivolin.androidParents.utils

import common.DownloadItem

abstract class DownloadCache {
    companion object {
        // Running downloads, keyed by the page position they were started from.
        private var cache = HashMap<Int, DownloadItem>()

        fun putItem(index: Int, item: DownloadItem) {
            cache[index] = item
        }

        fun getItem(index: Int): DownloadItem? {
            return cache[index]
        }

        /**
         * Removes every entry whose URL matches, so duplicates under several indexes all go. No
         * match leaves the map as it is.
         */
        fun removeByUrl(url: String) {
            print("Download count before: ${cache.size}")
            cache.entries.removeIf { entry -> entry.value.url() == url }
            print("Download count after: ${cache.size}")
        }
    }
}
