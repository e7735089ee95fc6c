package app.division.detail

import androidx.compose.runtime.Composable
import app.passcode.callbacks.ActionListener
import app.repository.DivisionRepository
import app.repository.UserDataRepository
import app.restriction.DivisionDetailScreen
import app.restriction.DivisionDetailViewModel

class DivisionDetailFragment {

	@Composable
	fun DetailContent() {
		// Nothing is shown until a division id is available.
		val divisionId = divisionId ?: return
		// The view model gets the division id plus repositories from getInstance() rather than as
		// parameters.
		DivisionDetailScreen(
			viewModel = DivisionDetailViewModel(
				divisionId,
				DivisionRepository.getSharedInstance(),
				UserDataRepository.getInstance()
			),
			listener = this
		)
	}

	inner class Listener : ActionListener {
		/**
		 * Actions reported to this listener are ignored.
		 */
		override fun onAction() {}
	}
}
