package adapters

import androidx.fragment.app.Fragment
import velvara.VelvaRaFragment
import velvara.VelvaRaInfo
import androidx.viewpager2.adapter.FragmentStateAdapter

class ChildFragmentAdapter(
    fragment: Fragment,
    private var items: List<VelvaRaInfo>,
    private var childName: String,
) : FragmentStateAdapter(fragment) {

    /**
     * Keyed by info, so duplicate entries in items share one fragment.
     */
    private var fragments: MutableMap<VelvaRaInfo, Fragment> =
        LinkedHashMap<VelvaRaInfo, Fragment>()

    init {
        // Pre-create fragments
        for (info in items) {
            fragments[info] = VelvaRaFragment.Companion.newInstance(info, childName)
        }
    }

    override fun createFragment(position: Int): Fragment {
        // A new fragment on each call: the pager must never get the same instance twice.
        return VelvaRaFragment.Companion.newInstance(items[position], childName)
    }

    override fun getItemCount(): Int {
        // Counts map entries, which means distinct items, not items.size.
        return fragments.size
    }
}
