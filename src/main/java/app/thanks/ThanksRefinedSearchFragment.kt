/*
 * Builds one of two screens, chosen by whether a division argument was given. Without a division,
 * each text change calls search, which runs two requests in parallel: one fills the division list
 * and the other fills the user list. With a division, the screen shows a heading and hosts that
 * division's card list in a child container. Tapping a row pushes another screen onto
 * profile_fragment_container, so back returns here.
 */
package app.thanks

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SearchDetailAdapter
import app.adapter.SearchNameAdapter
import app.api.ApiException
import app.base.BaseFragment
import app.model.enums.CardType
import app.repository.DelegatingRepository
import app.rx.ApiObserver
import app.thanks3.ThanksCardListFragment
import app.thankschild.ThanksChildFragment
import app.ui.ErrorDialogs
import app.util.AppHelper
import binding.FragmentThanksRefinedSearchBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksRefinedSearchDivision
import com.dalmenex.v2.data.model.ThanksUser2
import com.dalmenex.v2.data.source.remote.response.PagedEntriesResponse
import com.dalmenex.v2.data.source.remote.response.PagedRecordsResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * Narrowing the timeline (fragment_thanks_refined_search), opened from the timeline: the divisions
 * (SearchNameAdapter) and the users (SearchDetailAdapter) whose names hold what is typed. A
 * division opens the same screen with that division's cards (ThanksCardListFragment of
 * CardType.DIVISION); a user opens the user's page.
 */
class ThanksRefinedSearchFragment : BaseFragment(), ErrorDialogs {

    /**
     * Holds the current query's two requests. Clearing it disposes them, so their callbacks stop
     * running.
     */
    private val disposables = CompositeDisposable()

    /**
     * A tapped division opens a fresh instance of this screen with that division as its argument,
     * tagged with this class name.
     */
    private val divisions = SearchNameAdapter { division ->
        AppHelper.addFragmentToBackStack(parentFragmentManager, newInstance(division), R.id.profile_fragment_container,
            ThanksRefinedSearchFragment::class.java.name)
    }

    /**
     * The user page's argument is built from only the tapped row's userId and fullname.
     */
    private val users = SearchDetailAdapter { user ->
        AppHelper.addFragmentToBackStack(parentFragmentManager, ThanksChildFragment.newInstance(ThanksUser2(userId = user.userId, fullname = user.fullname)),
            R.id.profile_fragment_container, ThanksChildFragment::class.java.name)
    }

    /**
     * Read from the arguments on each access. Null means the search screen, and only newInstance
     * sets it.
     */
    private val division: ThanksRefinedSearchDivision? get() = arguments?.getParcelable(ARG_DIVISION)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FragmentThanksRefinedSearchBinding.inflate(inflater, container, false).root as LinearLayout
        // Copied to a local because a property with a custom getter can't be smart-cast after the
        // null check.
        val chosen = division
        if (chosen != null) {
            root.addView(TextView(context).apply { text = getString(R.string.thanks_division_cards, chosen.divisionName) })
            // Zero height with weight 1 gives the container all the height under the heading.
            // onViewCreated fills it.
            root.addView(FrameLayout(context).apply { id = R.id.container }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            return root
        }
        root.addView(TextView(context).apply { setText(R.string.thanks_refined_search) })
        root.addView(EditText(context).apply {
            setHint(R.string.thanks_refined_search_hint)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = search(s?.toString().orEmpty())
            })
        })
        // Both RecyclerViews get weight 1, so the division and user lists split the remaining
        // height evenly.
        for ((title, list) in listOf(R.string.thanks_refined_search_divisions to divisions, R.string.thanks_refined_search_users to users)) {
            root.addView(TextView(context).apply { setText(title) })
            root.addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = list
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chosen = division
        if (chosen == null) {
            // Searching with an empty query fills both lists before anything is typed.
            search("")
        } else if (childFragmentManager.findFragmentById(R.id.container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, ThanksCardListFragment.newInstance(CardType.DIVISION, chosen.divisionId))
                .commit()
        }
    }

    private fun search(name: String) {
        // Disposing the previous requests first keeps a slow earlier response from overwriting the
        // lists for newer text. For example, typing "a" then "ab" leaves only the "ab" requests
        // running.
        disposables.clear()
        val repository = DelegatingRepository.getOrCreate()
        // Both requests ask only for the first page: PAGE_SIZE 20 entries from offset 0. The
        // searchUsers result fills the division list.
        disposables.add(repository.searchUsers(name, PAGE_SIZE, 0).subscribeWith(object : ApiObserver<PagedEntriesResponse>() {
            override fun onSuccess(response: PagedEntriesResponse) = divisions.setItems(response.data)
            override fun onError(error: ApiException) = onRequestError(error)
        }))
        // Each request reports its own failure, so if both fail, onRequestError runs twice.
        disposables.add(repository.findUsers(name, PAGE_SIZE, 0).subscribeWith(object : ApiObserver<PagedRecordsResponse>() {
            override fun onSuccess(response: PagedRecordsResponse) = users.setItems(response.data)
            override fun onError(error: ApiException) = onRequestError(error)
        }))
    }

    override fun onRequestError(error: ApiException) {
        // Closing the dialog does nothing more, so the lists keep what they last showed.
        showErrorDialog2(requireContext(), error) {}
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so no late result updates the adapters or calls
        // requireContext on a destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_DIVISION = "division"
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(division: ThanksRefinedSearchDivision): ThanksRefinedSearchFragment {
            return ThanksRefinedSearchFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_DIVISION, division) }
            }
        }
    }
}
