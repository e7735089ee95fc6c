package app.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.BaseFragment
import app.passcode.callbacks.FolderSelectCallback
import com.dalmenex.v2.R
import com.dalmenex.v2.screen.main.MainActivity
import settings.SettingFragment

/**
 * The other-menu tab: its first page is the settings list; the settings screens are pages on top
 * of it. MainActivity sends the back key here while this tab is on top; back closes the top page.
 */
class MenuFragment : BaseFragment(), FolderSelectCallback {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? MainActivity)?.addBackPressHandler(this)
    }

    override fun onDetach() {
        (activity as? MainActivity)?.removeBackPressHandler(this)
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val frame = FrameLayout(inflater.context)
        frame.id = R.id.container
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, SettingFragment(), SettingFragment::class.java.name)
                .commit()
        }
    }

    override fun onChildBackPressed(isSubBackPressRequired: Boolean) {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        }
    }
}
