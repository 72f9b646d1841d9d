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

    override fun createFragment(position: Int): Fragment {
        // Returns a new fragment on each call, so repeated calls never share an instance.
        return MediaPageFragment.Companion.newInstance(items[position])
    }

    override fun getItemCount(): Int {
        // Counts items including duplicates.
        return items.size
    }
}
