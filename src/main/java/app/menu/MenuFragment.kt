package app.menu

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.base.BaseFragment
import app.passcode.callbacks.FolderSelectCallback

/**
 * The OTHER tab: the menu items that did not fit in the bottom navigation, each with its big icon.
 * A tap is passed to the parent fragment when it is a MenuItemListener.
 */
class MenuFragment : BaseFragment(), FolderSelectCallback {

    interface MenuItemListener {
        fun onMenuItemSelected(type: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val items: List<MenuItem2> = arguments?.getParcelableArrayList<MenuItem2>(ARG_ITEMS).orEmpty()
        for (item in items) {
            list.addView(TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                if (item.title != 0) setText(item.title)
                if (item.iconBig != 0) setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconBig, 0, 0, 0)
                tag = item.type
                setOnClickListener { (parentFragment as? MenuItemListener)?.onMenuItemSelected(item.type) }
            })
        }
        return ScrollView(context).apply { addView(list) }
    }

    override fun onChildBackPressed(isSubBackPressRequired: Boolean) {
        (parentFragment as? FolderSelectCallback)?.onChildBackPressed(false)
    }

    companion object {
        private const val ARG_ITEMS = "items"

        /**
         * The list is kept by reference until the state is saved.
         */
        @JvmStatic
        fun newInstance(items: ArrayList<MenuItem2>): MenuFragment {
            return MenuFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList(ARG_ITEMS, items) }
            }
        }
    }
}
