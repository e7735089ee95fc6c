/*
 * Turns edits in a text field into debounced search words and passes each word to a SearchCallback
 * chosen by index. Text goes through SearchTextWatcher, which trims it. A 2-second debounce moves
 * it to the main thread, and onNext drops repeats before calling performSearch. The watcher is
 * created inside the Flowable.create callback, which runs only after observeSearchWord subscribes,
 * and then on a computation thread. Reading textWatcher before that throws, because it is
 * lateinit. searchWord is shared by the watcher path and onSearchStateChanged, so a word sent by
 * either path is not sent again by the other.
 */
package app.search

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import app.passcode.callbacks.SearchCallback
import app.util.StringUtils
import disposables.CompositeDisposable
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import java.util.concurrent.TimeUnit

class SearchPresenter(
    private val searchFragmentView: SearchFragmentView,
    private val searchCallbackList: List<SearchCallback>
) {

    private var searchWord = ""

    private val disposables = CompositeDisposable()
    /**
     * A word is emitted only after 2 seconds pass with no further edit; faster edits replace the
     * pending word.
     */
    private val debounceSeconds = 2L
    lateinit var textWatcher: TextWatcher
        private set
    private val wordSubject: Flowable<String>

    init {
        // LATEST keeps only the newest word when the downstream is slow, so intermediate text may
        // never be searched.
        val observable = Flowable.create<String>(
            { emitter ->
                textWatcher = SearchTextWatcher(emitter)
            },
            BackpressureStrategy.LATEST
        )
        wordSubject = observable.debounce(debounceSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the stored word again to the given callback, without the repeat check that the other
     * paths apply.
     */
    fun searchCurrentWord(requestCode: Int) {
        performSearch(requestCode, searchWord)
    }

    fun onSearchStateChanged(state: Int) {
        when (state) {
            // State 3 reads the field directly, so a word typed during the debounce window is
            // searched at once and the later debounced emission is skipped as a repeat.
            3 -> {
                searchFragmentView.showKeyboard()
                val newSearchWord = searchFragmentView.getSearchText()
                if (searchWord == newSearchWord) {
                    return
                }
                searchWord = newSearchWord
                performSearch(searchFragmentView.searchMode, searchWord)
            }
        }
    }

    fun onSearchFocusChanged(state: Int) {
        if (state == 4) {
            searchFragmentView.hideKeyboard()
        }
    }

    fun performSearch(requestCode: Int, searchWord: String) {
        // getOrNull returns null for a negative or out-of-range index, so such a requestCode does
        // nothing.
        if (searchCallbackList.getOrNull(requestCode) != null) {
            searchCallbackList[requestCode].onSearchWordChanged(searchWord)
        }
    }

    // Indexes 1 to 3 map to 2 to 4 while enabled; anything else maps to 0.
    fun positionForNavigationIndex(navigationIndex: Int, enabled: Boolean): Int {
        // Round trip: with enabled set, index 2 gives position 3, and navigationIndex(3) returns 2
        // again; disabled gives 0, and navigationIndex(0) gives 5.
        if (!enabled) {
            return 0
        }
        return when (navigationIndex) {
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 0
        }
    }

    // Positions 1 to 4 map to 0 to 3; anything else maps to 5.
    fun navigationIndex(position: Int): Int = when (position) {
        1 -> 0
        2 -> 1
        3 -> 2
        4 -> 3
        else -> 5
    }

    fun observeSearchWord() {
        val observer = object : DisposableSubscriber<String>() {
            override fun onComplete() {}

            // An error ends the subscription, and no further words are searched until
            // observeSearchWord subscribes again.
            override fun onError(throwable: Throwable) {}

            override fun onNext(s: String) {
                if (s == searchWord) {
                    return
                }
                searchWord = s
                performSearch(searchFragmentView.searchMode, searchWord)
            }
        }

        val disposable = wordSubject.subscribeWith(observer)
        disposables.add(disposable)
    }

    fun dispose() {
        disposables.clear()
    }

    private class SearchTextWatcher(private val emitter: FlowableEmitter<String>) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Do nothing.
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Do nothing.
        }

        override fun afterTextChanged(s: Editable) {
            // Every edit emits the whole trimmed text, not the changed range.
            emitter.onNext(StringUtils.trimSpaces(s.toString()))
        }
    }
}
