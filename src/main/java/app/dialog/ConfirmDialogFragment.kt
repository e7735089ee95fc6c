/*
 * Builds a confirm screen in code with an optional title, a message, and cancel and OK buttons.
 * Every way out, including back, goes through finish, which closes the fragment and then reports a
 * boolean to resultListener. The listener is a plain field, not stored in the arguments, so a
 * recreated fragment has none.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.base.BaseFragment
import app.passcode.callbacks.FolderSelectCallback

/**
 * Asks the user to confirm; the answer goes to resultListener with this fragment's tag (the class
 * name when shown by the app). Back counts as "no".
 */
class ConfirmDialogFragment : BaseFragment(), FolderSelectCallback {

    interface ResultListener {
        fun onDialogResult(tag: String, result: Boolean)
    }

    var resultListener: ResultListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // A clickable root takes touches that would otherwise reach views behind it when the
            // fragment sits in a container.
            isClickable = true
        }
        // The title view is added only when the argument is non-null; newInstance(null, ...) gives
        // a message-only screen.
        arguments?.getString(ARG_TITLE)?.let { title ->
            root.addView(TextView(context).apply { id = R.id.title; text = title })
        }
        root.addView(TextView(context).apply { text = arguments?.getString(ARG_MESSAGE) })
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(Button(context).apply {
            setText(R.string.cancel)
            setOnClickListener { finish(false) }
        })
        buttons.addView(Button(context).apply {
            setText(R.string.text_ok)
            setOnClickListener { finish(true) }
        })
        root.addView(buttons)
        return root
    }

    override fun onChildBackPressed(isSubBackPressRequired: Boolean) {
        finish(false)
    }

    /**
     * Closes this screen first, then reports the answer.
     */
    private fun finish(result: Boolean) {
        // Without a tag, the class name stands in; the same name is used to pop the back stack.
        val tag = tag ?: ConfirmDialogFragment::class.java.name
        // Shown as a dialog, the fragment is dismissed; added to a container, its back-stack entry
        // and every entry above it are popped.
        if (showsDialog) {
            dismissAllowingStateLoss()
        } else {
            parentFragmentManager.popBackStack(tag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // The listener runs after closing, with the same tag the screen was shown under.
        resultListener?.onDialogResult(tag, result)
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(title: String?, message: String?): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                }
            }
        }
    }
}
