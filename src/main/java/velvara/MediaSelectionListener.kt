package velvara

/**
 * Implemented by the activity that hosts the media pages and the screens: a media page reports the
 * picked item, and a result for the current screen is passed on to it.
 */
interface MediaSelectionListener {
    fun onCurrentFragmentResult(requestCode: Int, resultCode: Int)

    fun onMediaSelected(position: Int, parentIndex: Int) {}
}
