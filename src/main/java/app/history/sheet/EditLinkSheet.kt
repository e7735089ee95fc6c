/*
 * Shows a full-height bottom sheet where the user enters a link title and URL, then reports a save
 * or delete through a listener, together with the position given at creation. newInstance packs
 * the arguments. onCreateDialog builds a dialog that is held expanded and cannot be dragged.
 * onViewCreated reads the arguments, fills the fields and attaches text watchers. Both watchers
 * recompute the shared canSubmit flag from the length counters and the URL field's error text, so
 * that error text carries state between them. Save, delete, cancel, back and background taps all
 * end in dismiss.
 */
package app.history.sheet

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import app.model.tenant.ExternalLink
import app.ui.binding.FormBaseBinding
import app.util.AppHelper
import app.util3.isHttpUrl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalmenex.v2.R

/**
 * Bottom sheet for adding or editing one external link. Instances are meant to come from
 * newInstance, which fills its arguments; the public constructor is for the fragment manager.
 */
class EditLinkSheet : BottomSheetDialogFragment() {
    /**
     * Receives save and delete results; stays null until setDialogListener is called.
     */
    private var dialogListener: LinkDialogListener? = null
    /**
     * Whether saving is allowed; starts false in add mode and is set true at once when existing
     * data is passed in.
     */
    private val canSubmit = ObservableBoolean(false)
    /**
     * Character counts of the URL and title fields, kept current by the text watchers; the title
     * count is checked against 160 and the URL count against 1024.
     */
    private val urlLength = ObservableInt(0)
    private val titleLength = ObservableInt(0)
    /**
     * True when the arguments held an ExternalLink, which switches the heading to the edit wording
     * and skips the initial focus request.
     */
    private var hasInitialData = false

    /**
     * Assigned in onCreateView, so nothing may touch it before that.
     */
    private lateinit var binding: FormBaseBinding

    companion object {
        /**
         * Null data opens the sheet in add mode; urlPosition is handed back unchanged to onSave
         * and onDelete so the caller can tell which item was acted on.
         */
        fun newInstance(title: String, data: ExternalLink?
                        , urlPosition: Int, topMargin: Int): EditLinkSheet {
            val sheet = EditLinkSheet()
            val bundle = Bundle().also {
                it.putString("arg_bottom_sheet_title", title)
                it.putParcelable("arg_bottom_sheet_data", data)
                it.putInt("arg_bottom_sheet_url_position", urlPosition)
                it.putInt("arg_bottom_sheet_top_margin", topMargin)
            }
            sheet.arguments = bundle
            return sheet
        }
    }

    /**
     * Dialog that sizes its sheet to full height below a top margin given at construction, and
     * sets its behavior so it can neither be hidden nor rest at a peek height.
     */
    private class LinkSheetDialog(context: Context,
                                  private val initialTopMargin: Int,
                                  private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback) :
        BottomSheetDialog(context, R.style.AppTheme_BottomSheet) {


        override fun setContentView(contentView: View) {
            super.setContentView(contentView)
            // Content with no View parent gets none of the layout or behavior setup below.
            val parent = contentView.parent as? View ?: return
            parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val rootLayout = parent.rootView.findViewById<CoordinatorLayout>(R.id.co_layout)
            val layoutParams = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Pushes the whole coordinator layout down by the margin from the arguments, so the
            // sheet fills the screen below that gap.
            layoutParams.topMargin = initialTopMargin
            rootLayout.layoutParams = layoutParams
            val behavior = BottomSheetBehavior.from(parent)
            // Skipping the collapsed state, together with a peek height of 0, keeps the sheet from
            // resting half-open.
            behavior.setSkipCollapsed(true)
            behavior.setHideable(false)
            behavior.setPeekHeight(0)
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    interface LinkDialogListener {
        fun onSave(urlInfo: ExternalLink, pos: Int)
        fun onDelete(pos: Int)
    }

    /**
     * Builds the custom dialog with the top margin from the arguments, then wires the back key,
     * background taps and the show handler.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val args = requireArguments()

        val dialog =
            LinkSheetDialog(context, args.getInt("arg_bottom_sheet_top_margin"),
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Reaching the collapsed state makes the same dismiss call as the cancel
                        // button.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            dismiss()
                        }
                    }
                })

        // Consumes only the back key's release and dismisses; the press and all other keys return
        // false and pass through.
        dialog.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
            (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK).apply {
                 if (this) dialog.dismiss()
             }
        }

        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            // Tapping the background frame closes the sheet, if that frame exists in the layout.
            d.findViewById<FrameLayout>(R.id.cl_bg_layout)?.setOnClickListener {
                dialog.dismiss()
            }

            val bottomSheet =
                d.findViewById<FrameLayout>(R.id.bottom_sheet) ?: return@setOnShowListener

            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Forces full expansion on show, then turns off dragging so the user cannot swipe the
            // sheet into another state.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            d.behavior.setDraggable(false)
        }

        return dialog
    }

    /**
     * Returns the observable itself rather than its value, so a binding that reads it sees later
     * updates.
     */
    fun getCanSubmit() = canSubmit

    fun onClick(view: View) {
        when(view.id) {
            R.id.btn_cancel -> {
                dismiss()
            }
            R.id.btn_remove -> {
                // The position is read back from the arguments set in newInstance rather than from
                // a field.
                dialogListener?.onDelete(requireArguments().getInt("arg_bottom_sheet_url_position"))
                dismiss()
            }
            R.id.btn_save -> {
                // The saved link is built from the URL field's text followed by the name field's
                // text.
                val name = binding.nameInput.text.toString()
                val email = binding.emailInput.text.toString()

                val externalLink = ExternalLink(email, name)
                dialogListener?.onSave(externalLink, requireArguments().getInt("arg_bottom_sheet_url_position"))
                dismiss()
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_and_edit_external_link_bottom_sheet
            , container, false)
        return binding.root
    }


    /**
     * Reads the optional link from the arguments, fills both fields, and installs the listeners
     * that keep canSubmit and the error text in step with the input.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(this)
        val title = requireArguments().let {
            // From API 33 the typed getParcelable is used; older versions use the untyped call and
            // a safe cast, which yields null for a missing or different value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("arg_bottom_sheet_data", ExternalLink::class.java)
            } else {
                it.getParcelable("arg_bottom_sheet_data")
                 as? ExternalLink
            }
        }.also {
            if (it != null) {
                hasInitialData = true
                // Existing data counts as valid at once, because setText below runs before the
                // watchers are attached and so never triggers them.
                canSubmit.set(true)
                binding.container.visibility = View.VISIBLE
            }
        }

        // The chosen string resource is formatted with the title argument, giving the edit wording
        // when a link was passed in and the add wording otherwise.
        val hint = getString(if(hasInitialData) R.string.title_sheet_edit_link
        else R.string.title_sheet_add_link, requireArguments().getString("arg_bottom_sheet_title"))
        binding.pointText.text = hint


        binding.nameInput.run {
            if (!hasInitialData) requestFocus()
            setText(title?.title)
            // Set by hand, since the watcher is not yet attached when setText runs.
            titleLength.set(title?.title?.length ?: 0)
            // Swallow Enter so the name field stays single-line
            setOnKeyListener { v, keyCode, event ->
                event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    titleLength.set(s?.toString()?.length ?: 0)
                    // Saving needs a title of at most 160 characters, no non-blank error on the
                    // URL field and a non-blank URL; for example, a 161-character title turns
                    // canSubmit false even when the URL is valid.
                    canSubmit.set(titleLength.get() <= 160
                            && !(binding.emailLayout.error?.isBlank() == false)
                                && binding.emailInput.text?.isBlank() == false)
                }
            })
        }

        binding.emailInput.run {
            setOnTouchListener { vv, motionEvent ->
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI)
                false
            }

            setText(title?.url)
            urlLength.set(title?.url?.length ?: 0)

            // Enter on the URL field moves focus away instead of inserting a line break
            setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Moving focus to the root layout fires its focus listener below, which hides
                    // the keyboard.
                    binding.rootLayout.requestFocus()
                    true
                } else {
                    false
                }
            }
            binding.emailLayout.setErrorEnabled(true)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    urlLength.set(s?.toString()?.length ?: 0)
                    // A URL that passes isHttpUrl clears the error and allows saving if it is
                    // non-blank and the title is within 160 characters; anything else blocks
                    // saving and shows the invalid-URL message.
                    if (s?.toString()?.isHttpUrl() == true) {
                        binding.emailLayout.error = null
                        canSubmit.set(s?.isBlank() == false && titleLength.get() <= 160)
                    } else {
                        canSubmit.set(false)
                        binding.emailLayout.error = getString(R.string.error_valid_url)
                    }

                    // The length check applies only when no error is set, so an invalid URL keeps
                    // its own message; for example, a valid 1030-character URL first clears the
                    // error, then fails here, gets the 1024-limit message and blocks saving.
                    if (urlLength.get() > 1024 && binding.emailLayout.error?.isBlank() != false) {
                        canSubmit.set(false)
                        binding.emailLayout.error =
                            getString(R.string.msg_length_unit, 1024)
                    }
                }
            })
        }

        // Hides the keyboard whenever the root layout gains focus, such as after Enter on the URL
        // field.
        binding.rootLayout.setOnFocusChangeListener { v, hasFocus ->
            when {
                hasFocus -> {
                    AppHelper.hideKeyboardFromView(v)
                }
            }
        }
    }

    /**
     * With no listener set, save and delete only make the dismiss call.
     */
    fun setDialogListener(listener: LinkDialogListener) {
        dialogListener = listener
    }
}
