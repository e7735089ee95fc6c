/*
 * Shows one division's detail screen in Compose and acts as that screen's DivisionDetailView
 * callback, turning its calls into navigation, dialing, dialogs and browser launches. newInstance
 * stores the division id in the arguments. onCreateView builds a ComposeView whose content reads
 * the id back and builds a DivisionDetailViewModel over the shared division and user-data
 * repositories. Loading, detail, empty and error callbacks have empty bodies here, so those states
 * change nothing on this side.
 */
package app.division.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.api.ApiException
import app.division.contacts.DivisionContactListFragment
import app.util.AppHelper
import app.util.DialogHelper
import com.dalmenex.v2.data.model.Department
import app.passcode.callbacks.ActionListener
import app.repository.DivisionRepository
import app.repository.UserDataRepository
import app.restriction.DivisionDetailScreen
import app.restriction.DivisionDetailViewModel
import intent.IntentFactory

class DivisionDetailFragment : Fragment(), DivisionDetailView {

	/** The division to show, from the arguments (see newInstance). */
	private val divisionId: Long? get() = arguments?.getLong(ARG_DIVISION_ID)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
		ComposeView(requireContext()).apply { setContent { DetailContent() } }

	@Composable
	fun DetailContent() {
		// Nothing is shown until a division id is available.
		val divisionId = divisionId ?: return
		DivisionDetailScreen(
			viewModel = DivisionDetailViewModel(
				divisionId,
				DivisionRepository.getSharedInstance(),
				UserDataRepository.getInstance()
			),
			callback = this
		)
	}

	inner class Listener : ActionListener {
		override fun onAction() {}
	}

	override fun setLoadingVisible(isVisible: Boolean) {}
	/** The member list button: the division's members. */
	override fun showTitle(name: String) = AppHelper.addFragmentToBackStack(parentFragmentManager,
		DivisionContactListFragment.newInstance(null, Department(id = divisionId ?: 0L, name = name)), id, DivisionContactListFragment::class.java.name)
	/**
	 * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
	 */
	override fun showPhone(phoneNumber: String) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
	override fun showDetail(response: String) {}
	override fun showEmpty() {}
	override fun showError(error: ApiException) {}
	/** The web row's text when it has spaces (no address): a dialog shows it. */
	override fun showWarning(message: String) { DialogHelper.createMessageDialog(requireContext(), message) }
	/** The web row's address: the browser opens it. */
	override fun showMessage(message: String) = startActivity(IntentFactory.createBrowserIntent(message))
	override fun hideProgress() {}
	/**
	 * Pops the top back stack entry of the parent manager, returning to whatever screen added this
	 * one.
	 */
	override fun navigateBack() { parentFragmentManager.popBackStack() }

	companion object {
		private const val ARG_DIVISION_ID = "divisionId"

		/**
		 * The only place the division id argument is set, so create the fragment through this
		 * factory.
		 */
		fun newInstance(divisionId: Long) = DivisionDetailFragment().apply {
			arguments = Bundle().apply { putLong(ARG_DIVISION_ID, divisionId) }
		}
	}
}
