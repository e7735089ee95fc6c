package talklist.search

import app.api.ApiException

/**
 * Events of the talk search screen (TalkSearchListScreen), handled by TalkListSearchFragment and
 * its presenter.
 */
interface TalkSearchListCallbacks {

    /**
     * The number of rows now shown.
     */
    fun onUpdateItemCount(size: Int)

    /**
     * A load finished: the refresh indicator stops.
     */
    fun onLoaded()

    fun onFenneVanSelected(fenneVanId: Long)

    fun onRefresh()

    fun onError(error: ApiException)
}
