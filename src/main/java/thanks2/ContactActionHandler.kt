package thanks2

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SvgIconAdapter
import app.api.ApiException
import app.base.BaseFragment
import app.passcode.callbacks.FolderSelectCallback
import app.repository.DelegatingRepository
import app.thanks4.ThanksSearchFragment
import app.ui.binding.ContactActionsBinding
import app.util.AppHelper
import app.thanks.PointViewModel
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksSaveDraft
import com.dalmenex.v2.data.model.ThanksSearchData
import com.dalmenex.v2.data.model.ThanksStamp
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse
import com.dalmenex.v2.data.source.remote.response.ThanksStampsResponse

/**
 * Writing a thanks card (fragment_thanks_post): recipients, the message and the points to give.
 * What is entered is kept as a draft by ThanksPostPresenterImpl; leaving with a message or
 * recipients asks before the draft is thrown away. ContactActionsBinding shows the fields below:
 * title = the chosen recipients, label = the sendable points, options 1-3 = the 20/40/80 point
 * stamps, the second action = send; the stamps to add are listed below the points.
 */
class ContactActionHandler : BaseFragment(), ThanksPostView, FolderSelectCallback {

    lateinit var presenter: ThanksPostPresenter
    /** The card being written: the presenter's own draft, read once from getDraft (which reloads the stored one). */
    lateinit var draft: ThanksSaveDraft
    private lateinit var binding: ContactActionsBinding
    val titleText = ObservableField<String>()
    val titleHighlighted = ObservableField(false)
    val labelText = ObservableField<String>()
    val option1Enabled = ObservableField(false)
    val option2Enabled = ObservableField(false)
    val option3Enabled = ObservableField(false)
    val selectedOptionId = ObservableField(0)
    val secondActionEnabled = ObservableField(false)

    /** The point option views by id, each with the stamp drawable the presenter knows its points by. */
    private val stamps = mapOf(R.id.point_20 to R.drawable.thx_stamp_blue, R.id.point_40 to R.drawable.thx_stamp_green, R.id.point_80 to R.drawable.thx_stamp_red)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter = ThanksPostPresenterImpl(this, DelegatingRepository.getOrCreate())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_thanks_post, container, false)
        binding.setViewModel(this)
        binding.executePendingBindings()
        return binding.root
    }

    /** The options pick or drop their points; the second action sends; the others open the search for one more recipient. */
    fun onClick(view: View) {
        val stamp = stamps[view.id]
        when {
            stamp != null -> selectedOptionId.set(if (presenter.toggleSelectedPoint(stamp) == null) 0 else view.id)
            view.id == R.id.send -> presenter.send()
            else -> AppHelper.addFragmentToBackStack(
                parentFragmentManager,
                ThanksSearchFragment(),
                R.id.profile_fragment_container,
                ThanksSearchFragment::class.java.name
            )
        }
    }

    /** Send is offered once the message is valid and a recipient is chosen; the counter shows the length against the 200 allowed. */
    private fun updateSendable() {
        val text = binding.searchInput.text?.toString().orEmpty()
        binding.counterText.text = "${text.length}/200"
        secondActionEnabled.set(presenter.isValidMessage(text))
    }

    /** A stamp tap adds it to the card or takes it off; five at most (the presenter's disabled states). */
    private val stampAdapter = SvgIconAdapter(object : SvgIconAdapter.IconListener {
        override fun onItemClick(stamp: ThanksStamp) = presenter.toggleStamp(stamp)
        override fun getSelectedState(stamp: ThanksStamp): ObservableBoolean = presenter.getSavedState(stamp)
        override fun getDisabledState(stamp: ThanksStamp): ObservableBoolean = presenter.getEnabledState(stamp)
        override fun onListChanged(currentList: List<ThanksStamp>) = presenter.updateEnabledStates(currentList)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        draft = presenter.getDraft()
        binding.secondaryRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.secondaryRecyclerView.adapter = stampAdapter
        binding.searchInput.setText(draft.message)
        draft.thanksSearchDataList.filterNotNull().forEach { showDestinationUsers(it) }
        selectedOptionId.set(stamps.entries.firstOrNull { it.value == presenter.getStampIconRes(draft.sendPoint) }?.key ?: 0)
        updateSendable()
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.setMessage(s?.toString().orEmpty())
                updateSendable()
            }
        })
        showLoading()
        presenter.loadStampList()
        presenter.loadHistory()
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onStop() {
        presenter.saveDraft()
        super.onStop()
    }

    override fun onChildBackPressed(isSubBackPressRequired: Boolean) {
        presenter.onBackPressed()
    }

    override fun showHistory(response: ThanksStampsResponse) {
        presenter.updateStamps(response.stamps, draft.stampList.orEmpty())
        stampAdapter.submitList(response.stamps)
    }

    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    override fun showPoint(response: ThanksPointResponse) {
        val points = response.sendablePoint
        labelText.set(getString(R.string.thanks_post_sendable_points, points))
        option1Enabled.set(presenter.isPointEnough(points, R.drawable.thx_stamp_blue))
        option2Enabled.set(presenter.isPointEnough(points, R.drawable.thx_stamp_green))
        option3Enabled.set(presenter.isPointEnough(points, R.drawable.thx_stamp_red))
        presenter.clampPoint(points)
    }

    override fun onSent() {
        // The timeline below shows the new card and the points left.
        (parentFragmentManager.findFragmentByTag(PointViewModel::class.java.name) as? PointViewModel)?.presenter?.reload()
        showSendCompleted()
    }

    override fun onRequestError(error: ApiException) {
        showErrorDialog2(requireContext(), error) {}
    }

    override fun showCloseScreen() {
        parentFragmentManager.popBackStack()
    }

    override fun showErrorMessage(title: Int, message: Int) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.ok, null).show()
    }

    /** The chosen recipients, in the order chosen; the draft holds the same list. */
    private val chosen = mutableListOf<ThanksSearchData>()

    override fun showDestinationUsers(user: ThanksSearchData) {
        if (chosen.none { it.userId == user.userId }) chosen.add(user)
        titleText.set(chosen.joinToString(", ") { it.fullname })
        titleHighlighted.set(chosen.isNotEmpty())
        presenter.setDestinationUsers(chosen.toList())
        if (view != null) updateSendable()
    }

    override fun resetPoint() {
        selectedOptionId.set(0)
    }

    override fun showDiscardDialog() {
        AlertDialog.Builder(requireContext()).setTitle(R.string.title_confirm_discard)
            .setMessage(R.string.thanks_discard_confirm_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                presenter.clearDraft()
                showCloseScreen()
            }
            .setNegativeButton(R.string.cancel, null).show()
    }

    override fun showSendCompleted() {
        showCloseScreen()
    }
}
