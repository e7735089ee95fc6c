package com.dalmenex.v2.screen.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.contactdetail.ContactDetailFragment
import app.dalsatec.DalsaTecSettingFragment
import app.destination.ContactListFragment
import app.dialog.ConfirmDialogFragment
import app.download.DownloadClearSelectFragment
import app.upload.UploadContactFragment
import app.menu.MenuFragment
import com.dalmenex.carduploader.activity.Camera2Activity
import com.dalmenex.carduploader.activity.QRCameraActivity
import androidx.appcompat.app.AlertDialog
import app.menu.MenuItem2
import app.notification.NotificationListFragment
import app.notify.MainWrapperView
import app.notify.NotificationPresenter
import app.notify.NotificationPresenterImpl
import app.passcode.callbacks.FolderSelectCallback
import app.repository.PagingRepository
import app.repository.UserDataRepository
import app.talk.FenneVanFragment
import app.thanks.ThanksFragment
import app.ui.binding.MainActivityBinding
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.widget.bottomnavigation.AHBottomNavigation
import notification.NotificationBadge
import ui.keypad.KeypadFragment
import app.contactlist.CallHistoryListFragment
import settings.SettingFragment
import app.companylist.CompanyListFragment
import app.viewmodel2.DivisionFragment
import talklist.TalkListFragment

/**
 * Tab host of MainActivity: one bottom-navigation tab per menu item the tenant enables (UserInfo
 * menu items), the page of the selected tab in the content frame, and the unread badges.
 */
class MainFragment : BaseFragment(), MainWrapperView, FolderSelectCallback, MenuFragment.MenuItemListener {

    lateinit var presenter: NotificationPresenter
    lateinit var controller: MainScreenController
    lateinit var bottomNavigation: AHBottomNavigation

    /** Tab type (e.g. "INFORMATION") to its index in the bottom navigation. */
    val tabIndexMap = mutableMapOf<String, Int>()

    val informationFragment: Fragment by lazy { NotificationListFragment() }

    /** Told once, after the tabs are built; MainActivity then handles its intent. */
    var onReadyListener: Runnable? = null

    var expelled = false
        private set

    private var binding: MainActivityBinding? = null
    private val tabTypes = mutableListOf<String>()
    private val otherItems = mutableListOf<MenuItem2>()
    private val pages = mutableMapOf<String, Fragment>()
    private var loginId: String? = null
    private var searchText: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: MainActivityBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_wrapper, container, false)
        this.binding = binding
        bottomNavigation = binding.bottomNavigation
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = NotificationPresenterImpl(PagingRepository.getInstance(), this)
        controller = MainScreenController(childFragmentManager)
        (activity as? MainActivity)?.addBackPressHandler(this)

        setUpTabs()

        NotificationBadge.setListener(InformationListener(this))
        (ApplicationManager.getAppContext() as? ApplicationManager)?.trackEvent(ActivityLifecycleListener(this), TAG)
        presenter.loadNotifications()

        onReadyListener?.run()
    }

    override fun onDestroyView() {
        presenter.clearDisposables()
        NotificationBadge.setListener(null)
        (ApplicationManager.getAppContext() as? ApplicationManager)?.trackScreen(TAG)
        (activity as? MainActivity)?.removeBackPressHandler(this)
        binding = null
        super.onDestroyView()
    }

    /**
     * Up to MAX_ITEMS tabs; with more items the last tab is OTHER and the rest go to its menu.
     */
    private fun setUpTabs() {
        val userInfo = UserDataRepository.getInstance().profile ?: return
        if (userInfo.menuItems == null) {
            userInfo.populateMenuItems()
        }
        val items = userInfo.menuItems ?: emptyList()

        bottomNavigation.removeAllItems()
        tabIndexMap.clear()
        tabTypes.clear()
        otherItems.clear()

        val shown = if (items.size > MenuItem2.MAX_ITEMS) {
            otherItems.addAll(items.subList(MenuItem2.MAX_ITEMS - 1, items.size))
            items.subList(0, MenuItem2.MAX_ITEMS - 1) + MenuItem2.CREATOR.other()
        } else {
            items
        }
        for (item in shown) {
            tabIndexMap[item.type] = tabTypes.size
            tabTypes.add(item.type)
            bottomNavigation.addItem(item.title, item.icon)
        }

        bottomNavigation.setOnTabSelectedListener { position, wasSelected ->
            // Tapped again over a page its menu opened (その他), the tab shows its own page again.
            if (!wasSelected || controller.currentPage !== pages[tabTypes[position]]) {
                showPage(tabTypes[position])
            }
            true
        }
        bottomNavigation.setReselectAction(NavigationCallback(ConditionalAction(true, this)))

        if (tabTypes.isNotEmpty()) {
            bottomNavigation.setCurrentItem(0)
        }
    }

    /**
     * Selects the tab of that type (case ignored). A type without a tab falls back to the OTHER
     * menu page when the type is one of its items; otherwise nothing changes.
     */
    fun selectTab(type: String) {
        val index = tabIndexMap[type.uppercase()]
        if (index != null) {
            bottomNavigation.setCurrentItem(index)
        } else {
            openPage(type.uppercase())
        }
    }

    /**
     * Opens the page of a menu item, e.g. "LOCAL_DOWNLOAD" or "LOCAL_UPLOAD", through its tab when it
     * has one, otherwise on top of the content frame; the loading MainActivity shows on the way ends.
     */
    fun openPage(type: String) {
        val index = tabIndexMap[type]
        if (index != null) {
            bottomNavigation.setCurrentItem(index)
        } else {
            showPage(type)
        }
        (activity as? MainActivity)?.setFragmentLoading(false)
    }

    /**
     * Opens the deep-link target tab ("directory", "history", "thanks") with the link's type and
     * login id as arguments of its page.
     */
    fun openDestination(userType: String?, targetTab: String?) {
        val type = targetTab?.uppercase() ?: return
        val page = pages[type] ?: createPage(type)?.also { pages[type] = it } ?: return
        val args = page.arguments ?: Bundle()
        args.putString(ARG_TYPE, userType)
        args.putString(ARG_LOGIN_ID, loginId)
        if (!page.isAdded) {
            page.arguments = args
        }
        selectTab(type)
        (activity as? MainActivity)?.setFragmentLoading(false)
    }

    /** Opens the talk tab and the room on top of it. */
    fun openFenneVan(talkId: Long) {
        selectTab("GOTALK")
        val fenneVan = FenneVanFragment.newInstance(talkId)
        (activity as? MainActivity)?.let {
            it.setCurrentFenneVanId(talkId)
            it.addBackPressHandler(fenneVan)
        }
        pushPage(fenneVan, FenneVanFragment::class.java.name)
        (activity as? MainActivity)?.setFragmentLoading(false)
    }

    /**
     * Asks whether to open the linked user (a "users" deep link); yes opens his detail, looked up
     * by his login id (account id).
     */
    fun addContact(contact: Contact) {
        val dialog = ConfirmDialogFragment.newInstance(null, contact.accountId)
        dialog.resultListener = object : ConfirmDialogFragment.ResultListener {
            override fun onDialogResult(tag: String, result: Boolean) {
                (activity as? MainActivity)?.removeBackPressHandler(dialog)
                if (result) {
                    val detail = ContactDetailFragment.newInstanceByAccountId(contact)
                    pushPage(detail, ContactDetailFragment::class.java.name)
                }
            }
        }
        (activity as? MainActivity)?.addBackPressHandler(dialog)
        pushPage(dialog, ConfirmDialogFragment::class.java.name)
        (activity as? MainActivity)?.setFragmentLoading(false)
    }

    fun setLoginId(loginId: String?) {
        this.loginId = loginId
    }

    /** Marks that this user was expelled from a talk room and shows the talk tab. */
    fun setExpelled(expelled: Boolean) {
        this.expelled = expelled
        if (expelled) {
            selectTab("GOTALK")
        }
        (activity as? MainActivity)?.setFragmentLoading(false)
    }

    fun setLoading(isLoading: Boolean) {
        if (!isAdded) {
            return
        }
        if (isLoading) showProgress() else hideProgress()
    }

    fun updateText(text: String) {
        searchText = text
    }

    override fun onChildBackPressed(isSubBackPressRequired: Boolean) {
        // The shown page (a registered back handler, as MainActivity's branches name them) first closes what it stacked (the directory also its open display filter).
        val page = controller.currentPage
        if (page is FolderSelectCallback && page.isAdded && (page.childFragmentManager.backStackEntryCount > 0 || (page as? ContactListFragment)?.homeWithOpenFilter != null)) {
            return page.onChildBackPressed(false)
        }
        // A screen stacked over the page in the content frame (a division level, its members, a search) closes as its 戻る does.
        val top = childFragmentManager.findFragmentById(R.id.frame_content)
        if (top is BaseFragment && top !== page) return top.dismissFragment()
        // A notice's detail shown over the notice list closes as its back icon does.
        val detail = childFragmentManager.findFragmentById(R.id.notification_detail_container)
        if (detail is BaseFragment && detail.view?.isShown == true) return detail.dismissFragment()
        val first = tabTypes.firstOrNull()
        if (first != null && bottomNavigation.currentItem != 0) {
            bottomNavigation.setCurrentItem(0)
        } else {
            activity?.finish()
        }
    }

    override fun onMenuItemSelected(type: String) {
        openPage(type)
    }

    override fun setHasNotifications(hasNotifications: Boolean) {
        NotificationBadge.notifyBadgeVisibility(hasNotifications)
    }

    // NotificationPresenterImpl.updateBadge hands these three the notices tab's position (from
    // InformationListener), not a count: each sets that tab's unread mark. Not all read shows it,
    // all read hides it; with the notices page open, the flag is the all-read status.
    override fun showBadgeCount(unreadCount: Int) {
        bottomNavigation.setBadgeVisible(unreadCount, true)
    }

    override fun showBadgeCountWithFlag(number: Int, isChatTab: Boolean) {
        bottomNavigation.setBadgeVisible(number, !isChatTab)
    }

    override fun showMentionCount(inquiryNum: Int) {
        bottomNavigation.setBadgeVisible(inquiryNum, false)
    }

    /**
     * Pages of the tabs; a type whose page class does not exist yet returns null and the frame
     * keeps the current page.
     */
    private fun createPage(type: String): Fragment? = when (type) {
        "DIRECTORY" -> ContactListFragment()
        "THANKS" -> ThanksFragment()
        "KEYPAD" -> KeypadFragment()
        "HISTORY" -> CallHistoryListFragment()
        "GOTALK" -> TalkListFragment.newInstance()
        "DIVISION_TREE" -> DivisionFragment.newInstance(null, null)
        "LBC" -> CompanyListFragment()
        "INFORMATION" -> informationFragment
        "OTHER" -> MenuFragment.newInstance(ArrayList(otherItems))
        "SETTINGS" -> SettingFragment()
        "LOCAL_DOWNLOAD" -> DownloadClearSelectFragment()
        "LOCAL_UPLOAD" -> UploadContactFragment()
        "DALSATEC" -> DalsaTecSettingFragment()
        else -> null
    }

    private fun showPage(type: String) {
        // These two items open another screen instead of a page.
        when (type) {
            "BIZCARD" -> {
                // With the tenant's vCard reading (vcfParseReady) the user chooses the card camera or the QR camera.
                val open = { camera: Class<*> -> startActivity(Intent(requireContext(), camera).putExtra("from_camera_top", true)) }
                if (UserDataRepository.getInstance().profile?.vcfParseReady != true) open(Camera2Activity::class.java)
                else AlertDialog.Builder(requireContext()).setPositiveButton(R.string.biz_card_camera) { _, _ -> open(Camera2Activity::class.java) }
                    .setNegativeButton(R.string.biz_qr_camera) { _, _ -> open(QRCameraActivity::class.java) }.show()
                return
            }
            "SANSAN" -> {
                val uri = UserDataRepository.getInstance().profile?.sansanTabSchemeUri
                if (!uri.isNullOrEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                }
                return
            }
        }
        val page = pages[type] ?: createPage(type)?.also { pages[type] = it } ?: return
        // The screens opened over the main screen (a settings page ...) close: the page shows in front.
        parentFragmentManager.popBackStack(TAG, 0)
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_content, page, type)
            .commitAllowingStateLoss()
        controller.currentPage = page
    }

    private fun pushPage(page: Fragment, tag: String) {
        val activity = activity ?: return
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.main_fragment_container, page, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    companion object {
        private val TAG = MainFragment::class.java.name
        const val ARG_TYPE = "type"
        const val ARG_LOGIN_ID = "loginid"

        @JvmStatic
        fun newInstance(): MainFragment = MainFragment()
    }
}
