package map.floor

/**
 * Presenter of a map screen: started once its view is ready, disposed with the view.
 */
interface MapPresenter {
    fun start()
    fun dispose()
}
