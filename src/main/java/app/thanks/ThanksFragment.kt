package app.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import app.base.BaseFragment
import app.passcode.callbacks.FolderSelectCallback
import app.repository.DelegatingRepository
import com.dalmenex.v2.R
import com.dalmenex.v2.screen.main.MainActivity

/**
 * The THANKS tab (fragment_thanks_wrapper): a toolbar over the container in which the timeline
 * and the screens pushed from it (a user's cards, the likes list, ...) stack. Each change of that
 * stack goes to ThanksNavigationPresenter, which picks the toolbar's back or close button.
 */
class ThanksFragment : BaseFragment(), FolderSelectCallback, ThanksChildScreenView {

    private lateinit var presenter: ThanksNavigationPresenter
    private lateinit var toolbar: Toolbar
    private var lastStackSize = 0
    private val stackListener = FragmentManager.OnBackStackChangedListener { onStackChanged() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        presenter = ThanksNavigationPresenter(this, DelegatingRepository.getOrCreate())
        // A new toolbar: the stack it shows first is no pop, whatever depth the page had when its tab was left.
        lastStackSize = 0
        toolbar = Toolbar(context).apply {
            setTitle(R.string.thanks)
            setNavigationOnClickListener { onChildBackPressed(false) }
        }
        val content = FrameLayout(context).apply { id = R.id.profile_fragment_container }
        // A card list's likes button shows the card in full below the screens (thanks_detail_container).
        return LinearLayout(context).apply {
            id = R.id.thanks_detail_container
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page is attached again when its tab is tapped again: the timeline is still there.
        if (childFragmentManager.findFragmentByTag(PointViewModel::class.java.name) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.profile_fragment_container, PointViewModel(), PointViewModel::class.java.name)
                .commitNow()
        }
        childFragmentManager.addOnBackStackChangedListener(stackListener)
        onStackChanged()
        (activity as? MainActivity)?.addBackPressHandler(this)
    }

    override fun onDestroyView() {
        (activity as? MainActivity)?.removeBackPressHandler(this)
        childFragmentManager.removeOnBackStackChangedListener(stackListener)
        super.onDestroyView()
    }

    /** Class names of the stacked screens, bottom to top: the timeline, then each pushed screen. */
    private fun onStackChanged() {
        val names = mutableListOf(PointViewModel::class.java.name)
        for (i in 0 until childFragmentManager.backStackEntryCount) {
            childFragmentManager.getBackStackEntryAt(i).name?.let { names.add(it) }
        }
        // The screens are added over each other: only the top one shows and takes taps.
        val screens = childFragmentManager.fragments.filter { it.id == R.id.profile_fragment_container && !it.isRemoving }
        screens.forEach { it.view?.visibility = if (it === screens.last()) View.VISIBLE else View.GONE }
        // A pop back to the timeline alone is no pop here: the presenter leaves the toolbar as it is on such a pop,
        // and the timeline shows its 閉じる as when it first showed.
        val popped = names.size < lastStackSize && names.size > 1
        lastStackSize = names.size
        presenter.onFragmentsChanged(popped, names)
    }

    override fun onChildBackPressed(isSubBackPressRequired: Boolean) {
        // A screen that asks before closing (the card being written) decides itself.
        val top = childFragmentManager.findFragmentById(R.id.profile_fragment_container)
        if (top is FolderSelectCallback && childFragmentManager.backStackEntryCount > 0) {
            top.onChildBackPressed(false)
        } else if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            (parentFragment as? FolderSelectCallback)?.onChildBackPressed(false)
        }
    }

    override fun showToolbar() {
        toolbar.visibility = View.VISIBLE
    }

    override fun showBackButton() {
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationContentDescription(R.string.back)
    }

    override fun hideToolbar() {
        toolbar.visibility = View.GONE
    }

    override fun hideBackButton() {
        toolbar.navigationIcon = null
    }

    /** The screen at index is on top again: the toolbar shows it as the current one. */
    override fun onBackStackPopped(index: Int) {
        toolbar.visibility = View.VISIBLE
    }

    override fun showCloseButton() {
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_clear_material)
        toolbar.setNavigationContentDescription(R.string.common_button_close)
    }
}
