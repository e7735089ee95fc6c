/*
 * Saves a destination list through the repository and reports the outcome to a
 * DestinationCustomView. saveDestinations shows progress and keeps its repository subscription in
 * a CompositeDisposable that dispose clears. On completion the view hides progress, closes and
 * gets onSaved. On failure a permission error code gets its own dialog, and anything else reaches
 * showError. validateDestinations is a standalone check that saveDestinations does not call.
 */
package app.destination

import app.api.ApiException
import app.repository.DestinationRepository
import app.rx.SimpleObserver
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Destination
import disposables.CompositeDisposable

class DestinationSaverPresenter(
    private val destinationRepository: DestinationRepository,
    private val destinationCustomView: DestinationCustomView
) : DestinationSaver {

    private val disposables = CompositeDisposable()

    override fun dispose() {
        disposables.clear()
    }

    override fun saveDestinations(destinationList: MutableList<Destination>) {
        destinationCustomView.showProgress()

        val saveObserver = object : SimpleObserver() {

            override fun onComplete() {
                destinationCustomView.hideProgress()
                destinationCustomView.closeScreen()
                destinationCustomView.onSaved()
            }

            override fun onError(e: Throwable) {
                destinationCustomView.hideProgress()
                // Wrapping non-API throwables lets every failure share the errorResponse check
                // below.
                val error = if (e is ApiException) e else ApiException.fromUnexpected(e)
                error.errorResponse?.let { response ->
                    if (response.errorCode == "USER_DEST_PERMISSION_FAILURE") {
                        destinationCustomView.showDialog(
                            R.string.destinations_permission_title,
                            R.string.destinations_permission_message,
                            R.string.loc_edf5e892
                        )
                        return
                    }
                }
                // Default
                destinationCustomView.showError(error)
            }

        }

        val disposable = destinationRepository.updateSettings(destinationList)
            .subscribeWith(saveObserver)

        disposables.add(disposable)
    }

    /**
     * Example: any name of 21 characters makes this false; names of 20 characters or fewer, or an
     * empty list, give true.
     */
    override fun validateDestinations(destinationList: MutableList<Destination>): Boolean =
        !destinationList.any { destination -> destination.destName.length > 20 }

}
