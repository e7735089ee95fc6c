/*
 * Shows a dialog for entering a talk room name. When a FenneVan is passed in the arguments, it
 * renames that room through TalkRepository. Otherwise it checks a new name and passes it to
 * createFenneVanNameCallback. onCreateDialog reads the argument and creates the disposable group
 * and repository, onViewCreated fills the field, forces the keyboard and installs a watcher
 * capping input at 50 code points, and onClick routes the send button to one of the two paths.
 * Rename results come back through an ApiObserver that closes the dialog and reports to
 * talkMenuCallback, and onDestroy clears any subscriptions still pending.
 */
package app.fennevan

import app.base.BaseDialogFragment
import app.rx.ApiObserver
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.api.ApiException
import app.callback2.CreateFenneVanNameCallback
import app.callback2.TalkMenuCallback
import app.outcome.bundleOf
import app.presenter.ClickPresenter
import app.repository.TalkRepository
import app.talk.FenneVan
import app.ui.binding.SearchBarBinding3
import app.util.AppHelper
import app.util.DialogHelper
import app.talk.request.FenneVanTitleRequest
import com.dalmenex.v2.data.source.remote.response.talk.FenneVanTitleUpdateResult
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import com.dalmenex.v2.R

/**
 * トークルーム名の編集
 */
class FenneVanTitleDialogFragment : BaseDialogFragment(), ClickPresenter {

    private lateinit var binding: SearchBarBinding3
    /**
     * Null means create mode. It is set only in onCreateDialog, from the "ARG_TALK_ROOM" argument.
     */
    private var fenneVan:FenneVan?=null
    private var talkMenuCallback: TalkMenuCallback? = null
    private var createFenneVanNameCallback: CreateFenneVanNameCallback? = null

    /**
     * Set in onCreateDialog, so onDestroy relies on onCreateDialog having run first.
     */
    private lateinit var disposables: DisposableGroup
    private lateinit var talkRepository: TalkRepository

    // テキスト文字数の制限
    private var cursorPosition = 0
    /**
     * Snapshot of the text taken in beforeTextChanged, together with cursorPosition.
     * afterTextChanged restores both when an edit goes past 50 code points.
     */
    private var previousText: String = ""


    companion object {
         /**
          * A null room is allowed and puts the dialog in create mode.
          */
         fun newInstance(fenneVan: FenneVan?) = FenneVanTitleDialogFragment().apply {
                arguments = bundleOf("ARG_TALK_ROOM" to fenneVan)
            }

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val baseDialog = super.onCreateDialog(savedInstanceState)
        // Android requires the no-title feature to be requested before the dialog's content is
        // set, so it comes right after the base dialog is built.
        baseDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // API 33 and later use the typed lookup; older versions cast, so a non-FenneVan value
        // yields null and the dialog creates a name instead of renaming.
        fenneVan = arguments?.let { bundle ->
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("ARG_TALK_ROOM", FenneVan::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("ARG_TALK_ROOM") as? FenneVan
            }
        }

        // Created here and cleared in onDestroy; saveFenneVan adds its request subscriptions to
        // it.
        disposables = DisposableGroup()
        talkRepository = TalkRepository.getInstance()
        return baseDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        binding =  SearchBarBinding3.inflate(inflater, container, false)


        return binding.root
    }
    fun onStateChanged(bottomSheet: View, newState: Int) {
        // State 4 clears the field. The keyboard is shown for every state.
        if (newState == 4) {
            binding.searchEdit.setText("")
        }

        activity?.let { AppHelper.showKeyboard(it, bottomSheet) }
    }

    /**
     * Disposableを解放する。
     */
    override fun onDestroy() {
        // Disposing pending rename requests stops their observers from reaching the view or
        // callbacks after the fragment is gone.
        disposables.clear()
        super.onDestroy()
    }
    fun setCreateFenneVanNameCallback(callBackDialogCreateFenneVanName: CreateFenneVanNameCallback) {
        this.createFenneVanNameCallback = callBackDialogCreateFenneVanName
    }

    fun setTalkMenuCallback(callBackTalkMenu: TalkMenuCallback) {
        this.talkMenuCallback = callBackTalkMenu
    }

    fun onClick(view: View) {
        when (view.id) {
            // The keyboard is hidden before dismissing so it does not stay up over the screen
            // underneath.
            R.id.delete -> {AppHelper.hideKeyboardFromView(binding.root)
                this.dismissDialog()}
            // A passed room means rename through the API; without one the name is handed to
            // createFenneVanNameCallback.
            R.id.send ->{fenneVan?.let {
                //トーク名変更する場合
                saveFenneVan(it)
            }?:run{ // トーク名新規作成する場合
                //名前確定ボタン押下
                submitNewFenneVanName()}
                }
        }
    }

    /**
     * INPUTメソッドを非表示にする
     */
    override fun onPause() {
        super.onPause()
        // binding is lateinit and is set in onCreateView, which runs before any pause.
        AppHelper.hideKeyboardFromView(binding.root)
    }

    /**
     * Inititalize Kotlin view components
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a room that has a title, the title is prefilled under the edit hint. If the room or
        // its title is null, the field starts empty under the create hint.
        val fenneVanTitle: String = fenneVan?.fenneVanTitle?.also {
            binding.hintText.text = getString(R.string.talk_room_edit_title_hint)
            binding.searchEdit.hint = binding.hintText.text
        } ?: run {
            binding.hintText.text = getString(R.string.create_talk_room_name_hint)
            binding.searchEdit.hint = binding.hintText.text
            ""
        }

        binding.searchEdit.setText(fenneVanTitle)
        binding.searchEdit.requestFocus()
        // Puts the cursor after the prefilled title so typing appends to it.
        binding.searchEdit.setSelection(binding.searchEdit.length())
        // The layout's click bindings call onClick through this presenter.
        binding.setPresenter(this)
        setSearchBoxTextMode(false)
        // Without an activity, the method returns here, so neither the forced keyboard nor the 50
        // code point watcher is installed.
        if (activity == null) {
            return
        }
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0)

        // テキスト文字数の制限

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Runs before every edit, including the setText restore below, so the snapshot
                // always holds the text from just before the latest change.
                previousText = s.toString()
                cursorPosition = binding.searchEdit.selectionEnd
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val inputText = s.toString()
                // Counts code points, not chars, so a character stored as a surrogate pair counts
                // as one toward the limit.
                val textLength = inputText.codePointCount(0, inputText.length)
                if (textLength > 50) {
                    // Restoring the text fires the watcher again with the earlier text.
                    binding.searchEdit.setText(previousText)
                    val editText = binding.searchEdit.text
                    var cPosition: Int = editText?.length ?: 0
                    // Example: a paste at cursor 10 that overflows puts the cursor back at 9. A
                    // cursor at 0 stays at 0. A saved cursor beyond the restored length leaves the
                    // cursor at the end.
                    if (cursorPosition <= cPosition) {
                        cPosition =
                            if (cursorPosition - 1 < 0) cursorPosition else cursorPosition - 1
                    }
                    binding.searchEdit.setSelection(cPosition)
                }
            }
        })
    }

    /**
     * The name box is a plain text field here, not a search box: its keyboard action is "done"
     * (search=true would give the search action).
     */
    private fun setSearchBoxTextMode(search: Boolean) {
        // Only called with false in this class.
        binding.searchEdit.imeOptions = if (search) android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH else android.view.inputmethod.EditorInfo.IME_ACTION_DONE
    }

    /**
     * 既存のトーク名編集
     * @param fenneVan フォーカス中のトークルーム
     */
    private fun saveFenneVan(fenneVan: FenneVan) {
        AppHelper.hideKeyboardFromView(binding.root)
        // The "!!" throws if inputText is null. Only emptiness is checked here, since the watcher
        // already caps the length.
        val fenneVanName = binding.searchEdit.inputText!!
        // 空チェック
        if (fenneVanName.length == 0) {

                // The warning's OK button only closes the warning, so the edit dialog stays open
                // for another try.
                DialogHelper.createPositiveDialog(
                activity,
                R.string.alert_dialog_warning_title,
                R.string.create_talk_room_title_length_check_msg,
                R.string.dialog_ok,
                    { dialog, id ->  dismissEmptyWarning(dialog, id)})

            return
        }
        // The trimmed input is compared with the current title. An unchanged name closes the
        // dialog and reports success without a request, while a changed name is sent untrimmed.
        if (fenneVan.fenneVanTitle == fenneVanName.trim()) {
            // トーク名を変更してない場合
            updateFenneVanTitle()
            return
        }

        // The progress indicator is hidden in onComplete.
        showProgress()

        val request = FenneVanTitleRequest()
        request.setTitle(fenneVanName)

        val createFenneVanCallback = (object : ApiObserver<FenneVanTitleUpdateResult?>() {

            override fun onSuccess(response: FenneVanTitleUpdateResult?) {

                // A null result shows the failure toast and leaves the dialog open so the user can
                // retry.
                response?.run {
                    updateFenneVanTitle()
                } ?: run {
                    //API通信エラー
                    Toast.makeText(activity, R.string.failure_talk_room_title_error_msg, Toast.LENGTH_SHORT).show()
                }

            }

            override fun onError(e: ApiException) {
                e.printStackTrace()

                // The listed room codes close the dialog and go to talkMenuCallback. If that
                // callback is unset, nothing is closed or shown.
                if (isCommonApiError(e)) {
                    talkMenuCallback?.let {
                        dismissDialog()
                       it.onApiError(e)
                    }
                } else {
                    //API通信エラー
                    Toast.makeText(activity, R.string.failure_talk_room_title_error_msg, Toast.LENGTH_SHORT).show()
                }


            }

            override fun onComplete() {
                super.onComplete()

                hideProgress()
            }
        })

        val disposable =
           talkRepository.updateFenneVan(fenneVan.fenneVanId, request).subscribeWith(createFenneVanCallback)

        // Added to the group so that onDestroy can cancel the request.
        disposables.add(disposable)



    }

    /**
     * 空エラーダイアログ
     *
     * @param dialog dialogInterface
     * @param idName 識別名
     */
    private fun dismissEmptyWarning(dialog: DialogInterface, idName: Int) {
        dialog.dismiss()
    }


    /**
     * タイトル変更完了通知
     */
    private fun updateFenneVanTitle() {
        this.dismissDialog()
        // Reads the field after dismissDialog. The binding reference is still held, so the typed
        // name is passed to onTitleChanged.
        val fenneVanName = binding.searchEdit.inputText
        talkMenuCallback?.onTitleChanged(fenneVanName)
        Toast.makeText(activity, R.string.update_talk_room_title_success, Toast.LENGTH_SHORT).show()
    }
    /**
     * Unlike saveFenneVan, this path checks the 50 code point limit itself as well as emptiness.
     */
    private fun submitNewFenneVanName() {
        // 新しいトーク名を取得
        val newFenneVanName = binding.searchEdit.inputText!!

        // 空または50文字を超えている場合
        if (newFenneVanName.length == 0 || Character.codePointCount(newFenneVanName, 0, newFenneVanName.length) > 50) {

            // Empty or over 50 code points shows the warning and keeps the dialog open.
            DialogHelper.createPositiveDialog(activity,
                R.string.alert_dialog_warning_title,
                R.string.create_talk_room_title_length_check_msg,
                R.string.dialog_ok,
                { dialog, id -> dismissLengthWarning(dialog, id) })
            return
        } else {
            // 新しいトーク名が有効な場合
            createFenneVanNameCallback?.let {
                // With no createFenneVanNameCallback set, a valid name does nothing and the dialog
                // stays open.
                AppHelper.hideKeyboardFromView(binding.root)
                it.onNameSubmitted(newFenneVanName)
                dismissDialog()
            }
        }
    }
    /**
     * Only closes the warning, and the edit dialog stays open.
     */
    private fun dismissLengthWarning(dialog: DialogInterface, idName: Int) {
        dialog.dismiss()
    }

    /**
     * The room codes the room screen itself handles (read-only, unreached, unauthorised).
     */
    private fun isCommonApiError(e: ApiException): Boolean {
        // A missing errorResponse or code gives false, so the caller shows the failure toast.
        return when (e.errorResponse?.errorCode) {
            "READ_ONLY_TALK_ROOM", "UNREACHED_TALK_ROOM", "UNAUTHORIZED_USER" -> true
            else -> false
        }
    }
}
