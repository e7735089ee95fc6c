/*
 * Shows one talk room and relays between the screen and FenneVanPresenterImpl. onCreate builds the
 * adapter and the presenter for the room id in the arguments. onViewCreated wires the list, the
 * input and the buttons, registers for the local broadcasts and subscribes the presenter;
 * onDestroyView undoes each of these steps. The text field and presenter.keyword mirror each other
 * in both directions, and each side writes only when the text differs, so the two watchers do not
 * loop. Broadcasts from the file, download and FCM services become presenter calls, and FCM ones
 * are passed on only for this room.
 */
package app.talk

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TalkAdapter
import app.api.ApiException
import app.base.BaseFragment
import app.callback2.ChatActionListener
import app.callback2.TalkMenuCallback
import app.fcm.FcmData
import app.fennevan.TalkMenuDialogFragment
import app.passcode.callbacks.FolderSelectCallback
import app.repository.TalkRepository
import app.repository.UserDataRepository
import app.ui.binding.FragmentTalkBinding
import app.util.AppHelper
import app.util.DialogHelper
import com.dalmenex.pacd.R
import com.dalmenex.v2.screen.main.MainActivity
import com.dalmenex.v2.service.service.talk.DownloadFileService
import fennevan.FenneVanPresenter
import fennevan.FenneVanPresenterImpl
import fennevan.FenneVanView

/**
 * One talk room: its messages (newest at the bottom of a reversed list), the text input and the
 * attachment buttons. FenneVanPresenterImpl does the work; this screen shows its results, picks
 * files, and forwards the broadcasts of the file services and of FCM to it.
 */
class FenneVanFragment : BaseFragment(), FenneVanView, ChatActionListener, TalkMenuCallback, FolderSelectCallback {

    private lateinit var binding: FragmentTalkBinding
    private lateinit var presenter: FenneVanPresenterImpl
    private lateinit var adapter: TalkAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Set by showRoomInfo and then patched by the menu callbacks; the menu cannot open until it is
     * set.
     */
    private var fenneVan: FenneVan? = null
    /**
     * Read once from the arguments; it is 0 when the argument is missing, since getLong defaults
     * to 0.
     */
    private var fenneVanId: Long = 0
    // The room shown under this one (one opened from another room's invite), shown again when this one closes.
    private var roomUnder: Long = 0
    /**
     * True only between onViewCreated and onDestroyView; isActive also requires the fragment to be
     * added.
     */
    private var active = false
    /**
     * Kept so that onDestroyView can remove the callback. keyword lives with the presenter, so
     * without removal the callback would keep writing into an old view's field.
     */
    private var keywordCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null

    /**
     * Registered in onViewCreated for BROADCAST_ACTIONS and unregistered in onDestroyView.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onBroadcast(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fenneVanId = requireArguments().getLong(ARG_TALK_ROOM_ID)
        // The adapter and the presenter belong to the fragment, not its view, so the loaded
        // messages outlive a view rebuild.
        adapter = TalkAdapter(this)
        presenter = FenneVanPresenterImpl(this, UserDataRepository.getInstance(),
                TalkRepository.getInstance(), fenneVanId, adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_talk, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back closes the room however it was opened (MainActivity.handleBackPress finds it here).
        (activity as? MainActivity)?.addBackPressHandler(this)
        // However the room was opened, a push for it raises no notification while it is shown.
        roomUnder = (activity as? MainActivity)?.currentFenneVanId?.takeIf { it != fenneVanId } ?: 0
        (activity as? MainActivity)?.setCurrentFenneVanId(fenneVanId)
        active = true
        recyclerView = view.findViewById(R.id.recycler_view)
        // The newest message is item 0 and is drawn at the bottom.
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // The oldest loaded message is the last item; reaching it loads older ones.
                if (manager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    // onScrolled fires on every scroll step, so loadMore can be called repeatedly
                    // while the last item stays in view. With no items, both sides are -1, so any
                    // onScrolled on an empty list also calls loadMore.
                    presenter.loadMore()
                }
            }
        })

        val input = view.findViewById<EditText>(R.id.input_field)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The texts are compared before setting, so the echo from the keyword callback
                // below does not set the same text again.
                if (s.toString() != presenter.keyword.get()) {
                    presenter.keyword.set(s.toString())
                }
            }
        })
        // The presenter clears keyword after a send; the field follows.
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                val text = presenter.keyword.get() ?: ""
                // This check stops a loop: setText fires afterTextChanged above, which finds the
                // texts equal and does not set keyword again.
                if (input.text.toString() != text) {
                    input.setText(text)
                }
            }
        }
        keywordCallback = callback
        presenter.keyword.addOnPropertyChangedCallback(callback)
        // All five buttons go to the one presenter.onClick, which receives the tapped view.
        for (id in intArrayOf(R.id.send_text, R.id.icon_container, R.id.action_file, R.id.action_image, R.id.action_card)) {
            view.findViewById<View>(id).setOnClickListener { presenter.onClick(it) }
        }
        // false is passed here, but onChildBackPressed does not read it and always pops the back
        // stack.
        view.findViewById<View>(R.id.back_icon).setOnClickListener { onChildBackPressed(false) }
        view.findViewById<View>(R.id.menu_icon).setOnClickListener { openMenu() }

        val filter = IntentFilter()
        for (action in BROADCAST_ACTIONS) {
            filter.addAction(action)
        }
        // LocalBroadcastManager delivers only broadcasts sent inside the app's own process.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
        // subscribe is paired with unSubscribe in onDestroyView.
        presenter.subscribe()
    }

    // Fragment and ActivityWindowHandler both declare these; the fragment's run.
    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    /**
     * Undoes onViewCreated step by step: the back handler, the current room (back to roomUnder, or
     * 0 if there is none), active, the receiver, the keyword callback and the subscription. The
     * presenter and the adapter stay for a later view.
     */
    override fun onDestroyView() {
        (activity as? MainActivity)?.removeBackPressHandler(this)
        (activity as? MainActivity)?.setCurrentFenneVanId(roomUnder)
        active = false
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        // keyword outlives the view, so its callback must be removed, or it would write into this
        // old EditText.
        keywordCallback?.let { presenter.keyword.removeOnPropertyChangedCallback(it) }
        keywordCallback = null
        presenter.unSubscribe()
        super.onDestroyView()
    }

    /**
     * The broadcasts of SendMessageFileService, DownloadFileService and FcmReceiveService.
     */
    private fun onBroadcast(intent: Intent) {
        // The receiver only gets the actions in BROADCAST_ACTIONS; any other action matches no
        // branch and is ignored.
        when (intent.action) {
            "ACTION_SEND_MESSAGE_FILE_SUCCESS" -> {
                val message = getParcelable(intent, "DATA_SEND_MESSAGE_FILE_SUCCESS", TalkMessage::class.java)
                if (message != null) {
                    // The message with the sent id is replaced by the one in the broadcast, and a
                    // missing id reads as 0. Without a message in the broadcast nothing changes.
                    presenter.replaceMessage(intent.getLongExtra("DATA_SEND_MESSAGE_ID", 0), message)
                }
            }
            "ACTION_SEND_MESSAGE_FILE_ERROR" -> presenter.onSendFileFailed(
                    intent.getStringExtra("DATA_SEND_ERROR_TYPE") ?: "",
                    intent.getStringExtra("DATA_SEND_ERROR_MESSAGE") ?: "",
                    intent.getLongExtra("DATA_SEND_MESSAGE_ID", 0))
            "ACTION_DOWNLOAD_FILE" -> presenter.updateDownloadStatus(
                    intent.getLongExtra("DATA_SEND_DOWNLOAD_MESSAGE_ID", -1), DOWNLOAD_RUNNING)
            "ACTION_DOWNLOAD_FILE_COMPLETE" -> presenter.updateDownloadStatus(
                    intent.getLongExtra("DATA_SEND_DOWNLOAD_MESSAGE_ID", -1), DOWNLOAD_DONE)
            "ACTION_DOWNLOAD_FILE_ERROR" -> presenter.onRemoveFailed(
                    intent.getLongExtra("DATA_SEND_DOWNLOAD_MESSAGE_ID", -1), DOWNLOAD_DONE,
                    intent.getStringExtra("DATA_SEND_DOWNLOAD_ERROR_CODE") ?: "")
            "ACTION_NEW_MESSAGE" -> {
                val data = getParcelable(intent, "TALK_FCM_DATA", FcmData::class.java)
                // FCM broadcasts can be for any room; only those naming this room reach the
                // presenter.
                if (data != null && data.fenneVanId == fenneVanId) {
                    // The flag marks a message sent by this user and reads as false when it is
                    // absent.
                    presenter.onFcmReceived(data, intent.getBooleanExtra("TALK_IS_MY_SEND_MESSAGE", false))
                }
            }
            "ACTION_TALK_READ" -> {
                val data = getParcelable(intent, "TALK_FCM_DATA", FcmData::class.java)
                if (data != null && data.fenneVanId == fenneVanId) {
                    presenter.onFcmRead(data)
                }
            }
            // FcmReceiveService's eviction broadcast carries no data: the room is asked again, and
            // the server's answer (UNREACHED_TALK_ROOM for a user no longer in it) tells the rest.
            "ACTION_TALK_EVICTED" -> presenter.loadNewMessages()
        }
    }

    private fun <T> getParcelable(intent: Intent, name: String, type: Class<T>): T? {
        // The typed getParcelableExtra exists from API 33. Below that, the untyped result is cast,
        // which throws if the extra holds another type.
        return if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(name, type)
        } else {
            @Suppress("DEPRECATION")
            type.cast(intent.getParcelableExtra(name))
        }
    }

    private fun openMenu() {
        // Does nothing until showRoomInfo has supplied the room.
        val room = fenneVan ?: return
        val menu = TalkMenuDialogFragment.newInstance(room)
        menu.setTalkMenuCallback(this)
        // Shown with the child fragment manager, which ties the menu to this fragment.
        menu.show(childFragmentManager, TalkMenuDialogFragment::class.java.name)
    }

    // FenneVanView

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun showRoomInfo(fenneVan: FenneVan) {
        this.fenneVan = fenneVan
        // Only the title is drawn; the room itself is kept for the menu and the menu callbacks.
        view?.findViewById<TextView>(R.id.title_text)?.text = fenneVan.fenneVanTitle
    }

    override fun showError(messageResId: Int) {
        Toast.makeText(requireContext(), messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showReadOnly(failed: Boolean) {
        // Only typing is disabled; the send and attachment buttons keep their state.
        view?.findViewById<View>(R.id.input_field)?.isEnabled = false
        showTalkMissing(failed)
    }

    override fun showUnreached(failed: Boolean) {
        view?.findViewById<View>(R.id.input_field)?.isEnabled = false
        showTalkMissing(failed)
    }

    override fun showUnauthorized(failed: Boolean) {
        // Here the notice always leaves the room when closed, whatever failed says, whereas
        // read-only and unreached leave only when failed is true.
        showTalkMissing(true)
    }

    /**
     * With leave true, closing the notice leaves the room.
     */
    private fun showTalkMissing(leave: Boolean) {
        DialogHelper.createOkDialogCancelable(requireContext(), null, getString(R.string.talk_missing),
                { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed first; then, if leave is true, the back stack is
                    // popped just as the back icon does.
                    if (leave) onChildBackPressed(false)
                }, false)
    }

    override fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    override fun getItemCount(): Int = adapter.itemCount

    /**
     * False after onDestroyView or when the fragment is not added, which lets the presenter check
     * before touching the view.
     */
    override fun isActive(): Boolean = active && isAdded

    override fun showSearch() {
    }

    override fun hideKeyboardView() {
        AppHelper.hideKeyboardFromView(binding.root)
    }

    override fun onAttachFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Any MIME type is accepted; the image button below limits the picker to images.
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The result comes back in onActivityResult under this request code.
        startActivityForResult(intent, REQUEST_FILE)
    }

    override fun onAttachImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_IMAGE)
    }

    override fun onAttachContact() {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, or a result without a uri, sends nothing.
        if (resultCode != Activity.RESULT_OK || uri == null) {
            return
        }
        // Images and other files both go through SendMessageFileService as a content uri.
        if (requestCode == REQUEST_FILE || requestCode == REQUEST_IMAGE) {
            presenter.sendFile(uri)
        }
    }

    override fun onFailure(error: ApiException) {
        showNetworkErrorDialog(requireContext())
    }

    override fun onRequestError(error: ApiException) {
        showErrorDialog2(requireContext(), error) {}
    }

    override fun onCodeReceived(code: Int) {
        // Toast.makeText with an Int treats code as a string resource id.
        Toast.makeText(requireContext(), code, Toast.LENGTH_SHORT).show()
    }

    override fun onStringError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    // ChatActionListener

    /**
     * A tapped file or image is downloaded; DownloadFileService reports through the broadcasts
     * above.
     */
    override fun onMessageClick(message: TalkMessage) {
        // Only these two types start a download; a tap on a text message or any other type does
        // nothing.
        if (message.messageType == "OTHER_FILE" || message.messageType == "IMAGE") {
            val intent = Intent(requireContext(), DownloadFileService::class.java)
            // The whole message goes in the intent; the download broadcasts later name it by its
            // id.
            intent.putExtra("DATA_RECEIVER_MESSAGE", message)
            requireContext().startService(intent)
        }
    }

    override fun onImageActionClick(message: TalkMessage) {
        // The image action does exactly what a tap on the message does.
        onMessageClick(message)
    }

    /**
     * A long press on an own message offers to delete it.
     */
    override fun onMessageLongClick(view: View, message: TalkMessage, position: Int) {
        // Other users' messages and messages already removed get no dialog.
        if (!message.isMyMessage || message.isRemoved) {
            return
        }
        DialogHelper.createPositiveDialog(requireContext(), R.string.alert_dialog_warning_title,
                R.string.delete, R.string.dialog_ok) { dialog, _ ->
            dialog.dismiss()
            // Removal is requested only after the dialog's OK.
            presenter.onRemoved(message)
        }
    }

    override fun onAutoLinkClick(autoLinkMode: Any, matchedText: String) {
    }

    // TalkMenuCallback

    override fun onTitleChanged(title: String?) {
        // A title change reaches the presenter, the kept room (replaced by a copy) and the header.
        // A null title becomes "" for the presenter but stays null in the room and the header.
        presenter.updateTitle(title ?: "")
        fenneVan = fenneVan?.copy(fenneVanTitle = title)
        view?.findViewById<TextView>(R.id.title_text)?.text = title
    }

    override fun onApiError(error: ApiException) {
        // Every menu error is passed on with true.
        presenter.handleError(error, true)
    }

    override fun onFavoriteChanged(favorite: Boolean) {
        // Only the kept room changes; while fenneVan is null, the change is dropped.
        fenneVan = fenneVan?.copy(isFavorite = favorite)
    }

    // FolderSelectCallback

    override fun onChildBackPressed(isSubBackPressRequired: Boolean) {
        // The keyboard is hidden first, since it may still be up from the input, before the
        // parent's back stack is popped.
        AppHelper.hideKeyboardFromView(binding.root)
        parentFragmentManager.popBackStack()
    }

    companion object {
        /**
         * The argument key that newInstance writes and onCreate reads.
         */
        const val ARG_TALK_ROOM_ID = "ID_TALK_ROOM"
        private const val REQUEST_FILE = 1
        private const val REQUEST_IMAGE = 2
        /**
         * The download states passed to the presenter: 1 while a download runs, and 0 once it
         * completes or fails.
         */
        private const val DOWNLOAD_RUNNING = 1
        private const val DOWNLOAD_DONE = 0
        /**
         * Every action onBroadcast handles; an action left out of this list would never reach the
         * receiver.
         */
        private val BROADCAST_ACTIONS = arrayOf(
                "ACTION_SEND_MESSAGE_FILE_SUCCESS", "ACTION_SEND_MESSAGE_FILE_ERROR",
                "ACTION_DOWNLOAD_FILE", "ACTION_DOWNLOAD_FILE_COMPLETE", "ACTION_DOWNLOAD_FILE_ERROR",
                "ACTION_NEW_MESSAGE", "ACTION_TALK_READ", "ACTION_TALK_EVICTED")

        fun newInstance(fenneVanId: Long) = FenneVanFragment().apply {
            arguments = Bundle().apply { putLong(ARG_TALK_ROOM_ID, fenneVanId) }
        }
    }
}
