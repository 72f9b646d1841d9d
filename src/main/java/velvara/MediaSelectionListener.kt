package velvara

/**
 * Told when a media page is tapped (MediaPageFragment): the media's index within its item and the
 * item's index. HomeActivity implements it and hands both to its current fragment.
 */
interface MediaSelectionListener {

	fun onCurrentFragmentResult(index: Int, itemIndex: Int)

	fun onMediaSelected(position: Int, parentIndex: Int) = onCurrentFragmentResult(position, parentIndex)
}
