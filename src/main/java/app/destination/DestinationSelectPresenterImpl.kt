/*
 * Drives the destination selection screen: each public action shows progress, subscribes an
 * observer to one repository call and adds the subscription to a shared CompositeDisposable that
 * dispose clears. addDestination, loadDestinations and searchDestinations call updateSetting,
 * clearSettings and submitRequest. On completion each of them clears the view's list, hides
 * progress and signals onLoadComplete, and their failures go through handleError.
 * fetchDestinations instead reads repository.settings, keeps the named custom destinations in the
 * destinations field and passes them to showDestinations. Its failures use the view's permission
 * and error dialogs. In both error paths a permission error code gets a dedicated dialog.
 */
package app.destination

import app.api.ApiException
import app.repository.DestinationRepository
import app.rx.ApiObserver
import app.rx.SimpleObserver
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Destination
import com.dalmenex.v2.data.source.remote.request.DestinationTemporaryRequest
import com.dalmenex.v2.data.source.remote.response.DestinationsResponse
import disposables.CompositeDisposable

class DestinationSelectPresenterImpl(
    destinationSelectView: DestinationSelectView,
    destinationRepository: DestinationRepository
) : DestinationSelectPresenter {

    private val view = destinationSelectView

    private val repository = destinationRepository

    private val disposables = CompositeDisposable()

    /**
     * Reused buffer for the last fetch result: it is cleared and refilled on each successful
     * fetch, and this same list instance is passed to the view.
     */
    private val destinations = mutableListOf<Destination>()

    override fun addDestination(destination: Destination) {
        view.showProgress()

        val addObserver = object : SimpleObserver() {
            override fun onComplete() {
                view.clearList()
                view.hideProgress()
                view.onLoadComplete()
            }

            override fun onError(e: Throwable) {
                handleError(e)
            }
        }

        val disposable = repository.updateSetting(destination)
            .subscribeWith(addObserver)

        disposables.add(disposable)
    }

    override fun loadDestinations() {
        view.showProgress()

        val loadObserver = object : SimpleObserver() {
            override fun onComplete() {
                view.clearList()
                view.hideProgress()
                view.onLoadComplete()
            }

            override fun onError(e: Throwable) {
                handleError(e)
            }
        }

        // Despite the method name, this clears the stored settings rather than reading them;
        // reading is done by fetchDestinations.
        val disposable = repository.clearSettings()
            .subscribeWith(loadObserver)

        disposables.add(disposable)
    }

    override fun fetchDestinations() {
        view.showProgress()

        val fetchObserver = object : ApiObserver<DestinationsResponse>() {
            override fun onApiError(error: ApiException) {
                error.errorResponse?.let { response ->
                    if (response.errorCode == "USER_DEST_PERMISSION_FAILURE") {
                        view.showPermissionDialog(
                            R.string.destinations_permission_title,
                            R.string.destinations_permission_message,
                            R.string.loc_edf5e892
                        )
                        // Returning skips the generic error dialog below.
                        return
                    }
                }
                // Default
                view.showErrorDialog(error)
            }

            override fun onFinish() {
                // Keeps the parent's onFinish behaviour before hiding progress.
                super.onFinish()
                view.hideProgress()
            }

            override fun onSuccess(response: DestinationsResponse) {
                destinations.clear()

                for(destination in response.customDestinations) {
                    // Entries with an empty name are skipped; for example, names "Home", "" and
                    // "Work" leave two entries.
                    if(destination.destName.length > 0) {
                        destinations.add(destination)
                    }
                }

                view.showDestinations(response, destinations)
            }
        }

        val disposable = repository.settings
            .subscribeWith(fetchObserver)

        disposables.add(disposable)
    }

    override fun searchDestinations(text: String) {
        view.showProgress()

        // The search text is sent wrapped in a request; completion delivers no results and only
        // triggers the list reset.
        val request = DestinationTemporaryRequest(text)

        val searchObserver = object : SimpleObserver() {
            override fun onComplete() {
                view.clearList()
                view.hideProgress()
                view.onLoadComplete()
            }

            override fun onError(e: Throwable) {
                handleError(e)
            }
        }

        val disposable = repository.submitRequest(request)
            .subscribeWith(searchObserver)

        disposables.add(disposable)
    }

    override fun dispose() {
        disposables.clear()
    }

    /**
     * Shared failure path for the SimpleObserver-based calls. It hides progress and wraps non-API
     * throwables via fromUnexpected so errorResponse can be checked. It then shows the permission
     * dialog for USER_DEST_PERMISSION_FAILURE, or the generic error otherwise.
     */
    private fun handleError(e: Throwable) {
        view.hideProgress()

        val error = if (e is ApiException) e else ApiException.fromUnexpected(e)
        error.errorResponse?.let { response ->
            if (response.errorCode == "USER_DEST_PERMISSION_FAILURE") {
                view.showDialog(
                    R.string.destinations_permission_title,
                    R.string.destinations_permission_message,
                    R.string.loc_edf5e892
                )
                return
            }
        }
        // Default
        view.showError(error)
    }

}
