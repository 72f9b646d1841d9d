package adapters

import androidx.fragment.app.Fragment
import com.brivolin.androidParents.fragment.BaseFragment
import velvara.MediaPageFragment
import velvara.MediaPageInfo
import androidx.viewpager2.adapter.FragmentStateAdapter

class ModuleFragmentAdapter(
    private val fragment: BaseFragment,
    private var items: List<MediaPageInfo>,
) : FragmentStateAdapter(fragment) {
    /**
     * Keyed by info, so duplicate entries in items share one fragment instance.
     */
    private var fragments: MutableMap<MediaPageInfo, Fragment> =
        LinkedHashMap<MediaPageInfo, Fragment>()

    init {
        // Pre-create fragments
        for (info in items) {
            fragments[info] = MediaPageFragment.Companion.newInstance(info)
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Returns a new fragment on each call, so repeated calls never share an instance.
        return MediaPageFragment.Companion.newInstance(items[position])
    }

    override fun getItemCount(): Int {
        // Counts items including duplicates, unlike the map size.
        return items.size
    }
}
