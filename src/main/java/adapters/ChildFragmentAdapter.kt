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
     * The number of distinct infos: duplicate entries in items count once.
     */
    private val distinctCount = items.distinct().size

    override fun createFragment(position: Int): Fragment {
        // A new fragment on each call: the pager must never get the same instance twice.
        return VelvaRaFragment.Companion.newInstance(items[position], childName)
    }

    override fun getItemCount(): Int {
        // Counts distinct items, not items.size.
        return distinctCount
    }
}
