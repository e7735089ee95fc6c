package app.folder.contacts

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.contact.addedit.ContactPickerFragment
import app.passcode.callbacks.ActionRunner
import app.passcode.callbacks.FolderSelectCallback
import app.passcode.callbacks.SelectPhoneBookCallback
import app.phonebook.PhoneBookWrapper
import app.ui.binding.MainTabsBinding
import app.util.AppHelper
import com.google.android.material.tabs.TabLayout
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Contact2
import com.dalmenex.v2.data.model.Folders

/**
 * Shows phone book and contact list tabs for one folder. Tab choice and selection handling depend
 * on pageType.
 */
class FolderContactsFragment : BaseFragment(), FolderSelectCallback, ActionRunner {

    private lateinit var binding: MainTabsBinding
    private var folder: Folders? = null
    private var pageType = 0
    private lateinit var pagerAdapter: PhoneBookWrapper
    private var newNumber: String? = null
    private var fullName: String? = null
    private var contactType = 0

    var callback: FolderSelectCallback? = null

    private lateinit var selectPhoneBookWrapperCallback: SelectPhoneBookCallback

    fun setSelectPhoneBookWrapperCallback(selectPhoneBookWrapperCallback: SelectPhoneBookCallback) {
        this.selectPhoneBookWrapperCallback = selectPhoneBookWrapperCallback
    }

    /**
     * Folder id 0 stays on tab 0, except BOOK_SHELF, which opens the bookmark tab. Other folders
     * pick a tab by folder type. CONTACT_LIST and unknown types always start at 0. The folder must
     * be non-null for the listed page types.
     */
    private val initialTabIndex: Int
        get() {
            var index = 0

            when (pageType) {
                PageType.ALL -> if (folder!!.id != 0L) {
                    index = isSpecialFolder()
                }
                PageType.BOOK_SHELF -> index = if (folder!!.id == 0L) {
                    INDEX_BOOKMARK
                } else {
                    isSpecialFolder()
                }
                PageType.OWN_EXCHANGE_LIST -> if (folder!!.id != 0L) {
                    index = isSpecialFolder()
                }
            }

            return index
        }

    private fun isSpecialFolder(): Int {
        // Folder type 2 maps to the bookmark tab and any other type to the bizcard tab.
        return if (folder!!.type == 2) INDEX_BOOKMARK else INDEX_BIZCARD
    }

    fun onBackClick(view: View) {
        // In contact-list mode the callback handles leaving; otherwise the fragment pops back.
        if (pageType == PageType.CONTACT_LIST) callback?.onChildBackPressed(false)
        else dismissFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            val args = requireArguments()
            // API 33 and later use the typed lookup. Older versions cast, and a non-Folders value
            // becomes null.
            folder = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(EXTRA_FOLDER, Folders::class.java)
            } else {
                args.getParcelable<Parcelable>(EXTRA_FOLDER) as? Folders
            }
            // Missing ints read as 0, so an absent page type means ALL.
            pageType = requireArguments().getInt(EXTRA_PAGE_TYPE)
            newNumber = requireArguments().getString(EXTRA_NEW_NUMBER)
            fullName = requireArguments().getString(EXTRA_FULL_NAME)
            contactType = requireArguments().getInt(EXTRA_CONTACT_TYPE)
        } else {
            // Without arguments, an empty folder in ALL mode is used.
            folder = Folders()
            pageType = PageType.ALL
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MainTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = this

        val pager = binding.viewPager
        val tabLayout = binding.tabLayout
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.setupWithViewPager(pager)

        pagerAdapter = PhoneBookWrapper(
            childFragmentManager,
            listOf(getString(R.string.phone_book), getString(R.string.contact_list)),
            folder, this, this
        )

        pager.adapter = pagerAdapter
        // Set after the adapter is assigned; a pager without an adapter ignores the current item.
        pager.currentItem = initialTabIndex
    }

    override fun onChildBackPressed(selected: Boolean) {
        // Only a negative result navigates back.
        if (selected) return
        dismissFragment()
    }

    override fun runWithCallback(folder: Folders, onViewCreatedCallback: Runnable) {
        when (pageType) {
            // setSelectPhoneBookWrapperCallback must be called first, or this lateinit access
            // throws.
            PageType.ALL -> selectPhoneBookWrapperCallback.onPhoneBookSelected(
                folder.id, folder.type, folder.folderName
            )
            PageType.CONTACT_LIST -> {
                val contact = Contact2().apply {
                    // Type 2 folders produce contact type 2, all others 1.
                    contactType = if (folder.type != 2) 1 else 2
                    phoneNum = newNumber
                    fullname = fullName
                    // Marked dirty only when the arguments carried contact type -1. newInstance
                    // never sets it, so it reads 0 and the contact is not dirty.
                    setDirty(this@FolderContactsFragment.contactType == -1)
                }

                val fragment = ContactPickerFragment.newInstance(
                    contact, folder.id, true, onViewCreatedCallback
                )

                // The picker reports to the same callback this fragment was given.
                fragment.setCallback(callback)

                AppHelper.addFragmentToBackStack(
                    parentFragmentManager, fragment,
                    R.id.fragment_container, ContactPickerFragment::class.java.name
                )
            }
            PageType.BOOK_SHELF, PageType.OWN_EXCHANGE_LIST -> selectPhoneBookWrapperCallback.onPhoneBookSelected(
                folder.id, folder.type, folder.folderName
            )
        }
    }

    object PageType {
        const val ALL: Int = 0
        const val CONTACT_LIST: Int = 1
        const val BOOK_SHELF: Int = 2
        const val OWN_EXCHANGE_LIST: Int = 3
    }

    companion object {
        const val EXTRA_FOLDER = "ARG_FOLDER"
        const val EXTRA_PAGE_TYPE = "ARG_PAGE_TYPE"
        const val EXTRA_NEW_NUMBER = "ARG_NEW_NUMBER"
        const val EXTRA_FULL_NAME = "ARG_FULL_NAME"
        const val EXTRA_CONTACT_TYPE = "ARG_CONTACT_TYPE"

        /**
         * Positions of tabs in the pager.
         */
        private const val INDEX_BOOKMARK: Int = 1
        private const val INDEX_BIZCARD: Int = 0

        @JvmStatic
        fun newInstance(folder: Folders?, pageType: Int, newNumber: String?): FolderContactsFragment {
            return FolderContactsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_FOLDER, folder)
                    putInt(EXTRA_PAGE_TYPE, pageType)
                    putString(EXTRA_NEW_NUMBER, newNumber)
                }
            }
        }

        /**
         * Copies the contact's phone number, full name and type into the arguments.
         */
        fun createWithContact(folder: Folders?, pageType: Int, newNumber: Contact): FolderContactsFragment {
            return FolderContactsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_FOLDER, folder)
                    putInt(EXTRA_PAGE_TYPE, pageType)
                    putString(EXTRA_NEW_NUMBER, newNumber.phoneNum)
                    putString(EXTRA_FULL_NAME, newNumber.fullname)
                    putInt(EXTRA_CONTACT_TYPE, newNumber.contactType)
                }
            }
        }
    }
}
