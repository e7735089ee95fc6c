package thanks2

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseFragment
import app.passcode.callbacks.FolderSelectCallback
import app.repository.DelegatingRepository
import app.thanks4.ThanksSearchFragment
import app.util.AppHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksSearchData
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse
import com.dalmenex.v2.data.source.remote.response.ThanksStampsResponse

/**
 * Writing a thanks card (fragment_thanks_post): recipients, the message and the points to give.
 * What is entered is kept as a draft by ThanksPostPresenterImpl; leaving with a message or
 * recipients asks before the draft is thrown away.
 */
class ContactActionHandler : BaseFragment(), ThanksPostView, FolderSelectCallback {

    lateinit var presenter: ThanksPostPresenter
    private lateinit var recipients: TextView
    private lateinit var point: TextView
    private lateinit var message: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        presenter = ThanksPostPresenterImpl(this, DelegatingRepository.getOrCreate())
        // A tap on the recipients opens the search for one more.
        recipients = TextView(context).apply {
            setOnClickListener {
                AppHelper.addFragmentToBackStack(
                    parentFragmentManager,
                    ThanksSearchFragment(),
                    R.id.profile_fragment_container,
                    ThanksSearchFragment::class.java.name
                )
            }
        }
        point = TextView(context)
        message = EditText(context)
        val send = Button(context).apply {
            setText(R.string.thanks)
            setOnClickListener { presenter.send() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(recipients)
            addView(point)
            addView(message)
            addView(send)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val draft = presenter.getDraft()
        message.setText(draft.message)
        draft.thanksSearchDataList.filterNotNull().forEach { showDestinationUsers(it) }
        message.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.setMessage(s?.toString().orEmpty())
            }
        })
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
        presenter.updateStamps(response.stamps, presenter.getDraft().stampList.orEmpty())
    }

    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    override fun showPoint(response: ThanksPointResponse) {
        point.text = response.sendablePoint.toString()
    }

    override fun onSent() {
        showSendCompleted()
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
        recipients.text = chosen.joinToString(", ") { it.fullname }
        presenter.setDestinationUsers(chosen.toList())
    }

    override fun resetPoint() {
        point.text = ""
    }

    override fun showDiscardDialog() {
        AlertDialog.Builder(requireContext()).setTitle(R.string.title_confirm_discard)
            .setMessage(R.string.thanks_leave_confirm_message)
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
