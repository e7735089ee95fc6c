package talklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.api.ApiException
import app.base.BaseFragment
import app.callback.TransferCallback
import app.repository.TalkRepository
import app.talk.FenneVanFragment
import app.talk.create.TalkCreateFragment
import app.talk.search.TalkListSearchFragment
import app.ui.binding.TalkListBinding
import app.util.AppHelper
import app.util.DialogHelper
import com.dalmenex.v2.R
import compose.talklist.EmptyState

/**
 * The GOTALK tab: the rooms (all or favourites) in TalkListComposeView, fed by TalkListPresenterImpl.
 * A tapped room opens FenneVanFragment; the menu icon toggles all/favourites.
 */
class TalkListFragment : BaseFragment(), TalkListView {

	private lateinit var binding : TalkListBinding
	private lateinit var presenter : TalkListPresenter

	/**
	 * The list view's events: onBytesReceived carries the tapped room id, onCancel a pull to
	 * refresh, onProgress the item count, onDone/onStart the start and end of a load.
	 */
	private val listCallback = object : TransferCallback {
		override fun onStart() {
			hideProgress()
		}

		override fun onDone() {
		}

		// The shown item count is how many rooms a later refresh (updateFenneVanList) asks for.
		override fun onProgress(progress : Int) {
			if (progress > 0) presenter.setPage(progress)
		}

		override fun onFailure(apiException : ApiException, deleteOnDrop : Boolean) {
			presenter.handleError(apiException, deleteOnDrop)
		}

		override fun onBytesReceived(bytes : Long) {
			openFenneVan(bytes)
		}

		override fun onCancel() {
			presenter.refreshData()
		}
	}

	// A room opened from here stacks over the list; when it closes, the list is read again (updateFenneVanList).
	private val stackListener = FragmentManager.OnBackStackChangedListener { presenter.updateFenneVanList() }

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		presenter = TalkListPresenterImpl(this, TalkRepository.getInstance())
		// Until the list reports its count, a refresh asks for one page (15), not for 0 rooms.
		presenter.setPage(15)
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_talk_list, container, false)
		return binding.root
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Both flows must be set before the compose view is first drawn.
		binding.talkListView.talkListPagingDataFlow = presenter.pagingData
		binding.talkListView.displayTypeState = presenter.state
		binding.talkListView.callback = listCallback
		binding.menuIcon.setOnClickListener { presenter.onFavoriteClick() }
		binding.searchIcon.setOnClickListener { openSearch() }
		view.findViewById<View>(R.id.action_add).setOnClickListener { openCreate() }
		binding.backIcon.setOnClickListener { requireActivity().onBackPressed() }
		setDisplayType(presenter.state.value.displayType)
		requireActivity().supportFragmentManager.addOnBackStackChangedListener(stackListener)
	}

	override fun onDestroyView() {
		requireActivity().supportFragmentManager.removeOnBackStackChangedListener(stackListener)
		super.onDestroyView()
	}

	// Fragment and ActivityWindowHandler both declare these; the fragment's run.
	override fun onStart() {
		super<BaseFragment>.onStart()
	}

	override fun onPause() {
		super<BaseFragment>.onPause()
	}

	override fun onResume() {
		super.onResume()
		presenter.updateFenneVanList()
	}

	override fun onDestroy() {
		presenter.cancel()
		super.onDestroy()
	}

	/**
	 * Searches the rooms of the type shown (favourites or all).
	 */
	fun openSearch() {
		val favorite = presenter.state.value.displayType == TalkListPresenterImpl.DisplayType.Favorite
		AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager,
				TalkListSearchFragment.newInstance("", favorite), TalkListSearchFragment::class.java.name)
	}

	/**
	 * Starts a new talk: one picked contact opens a one-to-one room, several a named group room.
	 */
	fun openCreate() {
		val create = TalkCreateFragment.newInstance(null)
		AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager,
				create, create.javaClass.name)
	}

	fun openFenneVan(fenneVanId : Long) {
		AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager,
				FenneVanFragment.newInstance(fenneVanId), FenneVanFragment::class.java.name)
	}

	override fun setDisplayType(displayType : TalkListPresenterImpl.DisplayType) {
		// The menu icon is selected while favourites are shown; an empty list says which rooms it lacks.
		binding.menuIcon.isSelected = displayType == TalkListPresenterImpl.DisplayType.Favorite
		binding.talkListView.emptyState = EmptyState(if (binding.menuIcon.isSelected) R.string.talk_list_favorite_empty else R.string.talk_list_empty, R.drawable.ic_talk_list_empty)
	}

	override fun showErrorMessage(errorMessageResId : Int) {
		Toast.makeText(requireContext(), errorMessageResId, Toast.LENGTH_SHORT).show()
	}

	override fun showUnauthorizedUser(recoverable : Boolean) {
		showTalkMissing()
	}

	override fun showReadOnlyFenneVan(recoverable : Boolean) {
		showTalkMissing()
	}

	override fun showUnreachedFenneVan(recoverable : Boolean) {
		showTalkMissing()
	}

	override fun onFailure(error : ApiException) {
		showNetworkErrorDialog(requireContext())
	}

	override fun onRequestError(error : ApiException) {
		showErrorDialog2(requireContext(), error) {}
	}

	private fun showTalkMissing() {
		DialogHelper.createOkDialogCancelable(requireContext(), null, getString(R.string.talk_missing), null, false)
	}

	companion object {
		fun newInstance() = TalkListFragment()
	}
}
