/*
 * Binds a list of Contact items into DetailRowBinding2 rows. Each row's texts and flags go into
 * observable fields that the layout's data binding reads, and other row parts are shown or hidden
 * directly on the views. The adapter's setters store view mode, filter type, history type, the
 * secondary flag and callbacks, and every ContactViewHolder.bind reads them, so changes apply only
 * when rows are bound again. applyLocationInfo and applyContactUpdates write fresh data into
 * matching items and notify only those positions, while selectionModeProperty rebinds every row.
 * Taps and checkbox changes go through handleClick, toggleSelection and onCheckChanged, which
 * update the Contact and then report to AdapterCallback or ContactDirectorCallback.
 */
package app.adapter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import app.model.enums.WorkStatus
import app.passcode.callbacks.AdapterCallback
import app.passcode.callbacks.ContactDirectorCallback
import app.repository.AccountRepository
import app.repository.SettingsRepository
import app.repository.UserDataRepository
import app.ui.binding.DetailRowBinding2
import app.ui.binding.ItemHeaderBinding
import app.util.ContactsHelper
import app.compat.ContextColors
import app.util.PresenceUtils
import app.util.StringUtils
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.DeviceDetails
import com.dalmenex.v2.data.model.Presence
import com.dalmenex.v2.data.model.PresenceInfo

/**
 * Rows come from the base class's items list. hostContext is assigned when a holder is created and
 * is then used by every holder method that loads strings, colors or dimensions.
 */
class ContactListAdapter : BaseListAdapter<ContactListAdapter.ContactViewHolder, Contact> {

    /**
     * getProfile() is read on every bind and inside isProcessing and shouldShowAction, so profile
     * changes show only after rows are bound again.
     */
    private val preferenceStore = UserDataRepository.getInstance()
    /**
     * Only isReady is read, and it gates the two answer lines in bind.
     */
    private val featureFlags = AccountRepository.getInstance()
    /**
     * Only isEnabled is read, inside shouldShowAction.
     */
    private val permissions = SettingsRepository.getInstance()

    /**
     * -1 is not one of 1, 2, 5 or 7, so canShowFlag stays false until setFilterType passes one of
     * those values.
     */
    private var filterType = -1
    private var showSecondary = false
    /**
     * Modes 0 and 1 blank processing contacts. Mode 2 lets unnamed entries show a number and sets
     * emailVisible for id 0. Mode 3 adds the status action layout while selecting.
     */
    private var viewMode = 0
    private var selectionMode = false
    /**
     * Read only by bindEmptyView, which adds an image to the empty view when true.
     */
    private var showIcon = false
    var selectionModeProperty: Boolean
        get() = selectionMode
        set(value) {
            selectionMode = value
            // Leaving selection mode clears selected and checked on every item, so no row is still
            // marked when the mode is entered again. Entering the mode keeps the current flags.
            if (!value) {
                for (contact in items) {
                    contact.selected = false
                    contact.checked = false
                }
            }
            // Every row is rebound because the checkbox, row alpha, footer and action layout all
            // depend on selectionMode.
            notifyItemRangeChanged(0, items.size)
        }

    private var adapterCallback: AdapterCallback? = null
    private var directorCallback: ContactDirectorCallback? = null
    /**
     * Null or blank means a plain contact list. "called" switches names to fromNum, shows
     * phoneNumber and enables the missed-call flags. Any non-empty value hides the answer lines.
     */
    private var historyType: String? = null

    constructor() : super()

    constructor(showIcon: Boolean) : super() {
        this.showIcon = showIcon
    }

    /**
     * Left empty; rows are bound through bindWithPayloads, which calls the base binding when there
     * is no payload.
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder<*, *>, position: Int) {}

    override fun hasEmptyView() = true

    override fun bindEmptyView(emptyViewBinding: ItemHeaderBinding) {
        super.bindEmptyView(emptyViewBinding)
        if (showIcon) {
            emptyViewBinding.icon.setImageResource(2131231203)
        }
    }

    /**
     * The context is stored here and is later read by every holder's resource lookups.
     */
    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): ContactViewHolder {
        hostContext = parent.context
        val view = DetailRowBinding2.inflate(LayoutInflater.from(hostContext), parent, false)
        return ContactViewHolder(view)
    }

    override fun bindWithPayloads(holder: BaseViewHolder<*, *>, position: Int, payloads: List<Any>) {
        super.bindWithPayloads(holder, position, payloads)
        // A first payload of "PAYLOAD_UPDATE_CHECKBOX" refreshes only the checkbox from
        // items[position].checked instead of rebinding the whole row. Any other payload does
        // nothing more here. An empty payload list triggers a full bind.
        if (payloads.isNotEmpty()) {
            if (payloads.first() == "PAYLOAD_UPDATE_CHECKBOX") {
                (holder as ContactViewHolder).checkboxChecked.set(items[position].checked)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Only items from offset to the end are matched, so offset must lie within 0..items.size. For
     * example, offset 20 with 30 items checks items 20 to 29 and notifies positions 20+index.
     */
    fun applyLocationInfo(userInfoList: List<DeviceDetails>?, offset: Int) {
        if (userInfoList == null) return
        items.subList(offset, items.size).forEachIndexed { index, contact ->
            val position = offset + index
            // The first DeviceDetails with a matching id is used. Entries whose location is empty
            // leave the contact and its row untouched.
            val info = userInfoList.firstOrNull { it.id == contact.id }
            if (info != null && info.location.isNotEmpty()) {
                val standardMacAddress = info.getPcMacAddress()
                val mobileMacAddress = info.getMobileMacAddress()
                val bleAddress = info.getBleAddress()
                // Each non-empty address moves into its floor field, and the address field is set
                // to "Location_information_asynchronous". An empty address leaves both of its
                // fields as they were.
                if (standardMacAddress != "") {
                    contact.pcMacAddressFloor = standardMacAddress
                    contact.pcMacAddress = "Location_information_asynchronous"
                }
                if (mobileMacAddress != "") {
                    contact.mobileMacAddressFloor = mobileMacAddress
                    contact.mobileMacAddress = "Location_information_asynchronous"
                }
                if (bleAddress != "") {
                    contact.exBeaconFloor = bleAddress
                    contact.exBeaconTagId = "Location_information_asynchronous"
                }
                // Only rows whose contact actually received location data are rebound.
                notifyItemChanged(position)
            }
        }
    }

    fun setDirectorCallback(contactDirectorCallback: ContactDirectorCallback) {
        this.directorCallback = contactDirectorCallback
    }

    fun setShowSecondary(showSecondary: Boolean) {
        this.showSecondary = showSecondary
    }

    fun setAdapterCallback(adapterCallback: AdapterCallback) {
        this.adapterCallback = adapterCallback
    }

    fun setFilterType(filterType: Int) {
        this.filterType = filterType
    }

    fun setViewMode(viewMode: Int) {
        this.viewMode = viewMode
    }

    fun setHistoryType(historyType: String) {
        this.historyType = historyType
    }

    /**
     * A null or empty list does nothing. Each PresenceInfo updates every item with the same id, so
     * duplicated ids all receive the status.
     */
    fun applyContactUpdates(presenceList: List<PresenceInfo>?) {
        if (presenceList != null && presenceList.isNotEmpty()) {
            presenceList.forEach { presenceItem ->
                items.stream().filter { it.id == presenceItem.contactId }.forEach { contact ->
                    contact.o365PresenceStatus = presenceItem.status
                    // indexOf returns the first item equal to contact, and that position is the
                    // one rebound.
                    val index = items.indexOf(contact)
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Sets the item's visible flag and rebinds that row; nothing in this adapter resets the flag.
     */
    fun selectItem(position: Int) {
        getItem(position).visible = true
        notifyItemChanged(position)
    }

    /**
     * One holder per row. bind fills the observable fields and adjusts views directly, and the
     * click handlers change the bound Contact in place.
     */
    inner class ContactViewHolder(itemView: DetailRowBinding2) : BaseViewHolder<DetailRowBinding2, Contact>(itemView) {

        val nameText = ObservableField<String?>()
        val titleText = ObservableField<String?>()
        val subtitleText = ObservableField<String?>()
        val detailText = ObservableField<String?>()
        val descriptionText = ObservableField<String?>()
        val timeText = ObservableField<String?>()
        /**
         * Receives the raw contactType value rather than a visibility constant.
         */
        val photoVisible = ObservableInt()
        val iconVisible = ObservableInt()
        /**
         * Holds either the index from PresenceUtils.mapMeetingIcon or the fixed value 2131100716.
         */
        val iconColor = ObservableInt()
        val phoneNumber = ObservableField<String?>()
        /**
         * Keeps its previous value when resolveStatusCode returns null, so statusFlag is what
         * hides it.
         */
        val statusCode = ObservableField<Int>()
        val actionText = ObservableField<String?>()
        val secondaryActionText = ObservableField<String?>()
        val checkboxChecked = ObservableBoolean()
        /**
         * True only for a shown footer whose ocrStatus is "Processed".
         */
        val processedFlag = ObservableBoolean()
        val tagText = ObservableField<String?>()
        val emailVisible = ObservableBoolean()
        val hintText = ObservableField<String?>()
        val calledFlag = ObservableBoolean()
        val canShowFlag = ObservableBoolean()
        val hasTextFlag = ObservableBoolean()
        val statusFlag = ObservableBoolean()

        /**
         * Set in bind from item.enabled for type-0 contacts that have a device id; otherwise
         * false.
         */
        private var showActionIcon = false
        /**
         * Written in bind before updateEllipsis runs, and read by updateEllipsis to decide whether
         * infoLayout's height changes.
         */
        private var hasSecondaryText = false

        /**
         * Returns an empty string for hidden processing contacts, otherwise the item's
         * bizAnpiAnswer.
         */
        private fun resolveFirstLine(isProcessing: Boolean): String? =
            if (isHiddenContact(isProcessing)) {
                ""
            } else {
                item.bizAnpiAnswer
            }

        private fun resolveSecondLine(isProcessing: Boolean): String? =
            if (isHiddenContact(isProcessing)) {
                ""
            } else {
                item.bizAnpiAnsweredAt
            }

        // View modes 0, 1 and 3 may name who is processing the contact; in mode 2 an unnamed entry shows its number
        private fun resolveName(currentViewMode: Int, type: String?, item: Contact, isProcessing: Boolean): String? {
            val date = when (currentViewMode) {
                0, 1, 3 -> when {
                    isProcessing -> when (this.item.ocrType) {
                        "Machine" -> hostContext.getString(2131820800)
                        "Operator" -> hostContext.getString(2131820801)
                        else -> item.fullname
                    }
                    else -> item.fullname
                }
                else -> when {
                    StringUtils.notBlankOrNull(this.item.fullname) -> item.fullname
                    currentViewMode == 2 && StringUtils.notEmpty(type) -> {
                        val number = if (type == "called") item.fromNum else item.toNum
                        if (StringUtils.notEmpty(number)) {
                            number
                        } else {
                            hostContext.getString(2131821362)
                        }
                    }
                    else -> item.fullname
                }
            }
            return date
        }

        /**
         * Feeds subtitleText in bind, not titleText.
         */
        private fun resolveTitle(isProcessing: Boolean): String? =
            if (isHiddenContact(isProcessing)) {
                ""
            } else {
                item.label1
            }

        /**
         * Feeds detailText in bind.
         */
        private fun resolveSubtitle(isProcessing: Boolean): String? =
            if (isHiddenContact(isProcessing)) {
                ""
            } else {
                item.label2
            }

        /**
         * Returns "" for hidden processing contacts. Otherwise it uses label3, except as described
         * below.
         */
        private fun resolveDescription(isProcessing: Boolean): String? {
            if (isHiddenContact(isProcessing)) {
                return ""
            }

            val shortMsg = firstNonEmpty(item)

            // In mode 3, a selected item shown while selecting displays its first email instead.
            // firstNonEmpty returns "" when neither address is set, which fails notEmpty and falls
            // back to label3.
            return if (viewMode == 3 &&
                selectionMode &&
                item.selected &&
                StringUtils.notEmpty(shortMsg)
            ) {
                shortMsg
            } else {
                item.label3
            }
        }

        /**
         * Returns null for hidden processing contacts, which makes bind clear statusFlag.
         */
        private fun resolveStatusCode(isProcessing: Boolean): Int? =
            if (isHiddenContact(isProcessing)) {
                null
            } else {
                item.moreDivisionsCount
            }

        /**
         * The hidden flag is stored on the Contact, so the expanded state survives recycling; bind
         * reapplies it through updateEllipsis at its end.
         */
        private fun onDestinationClicked(view: View) {
            val destination = item
            destination.hidden = !destination.hidden
            updateEllipsis(destination.hidden)
        }

        /**
         * Returns early when the new state already matches item.checked, so an echo of a state the
         * item already has does not run applySelection and the director callback again.
         */
        private fun onCheckChanged(button: CompoundButton, checked: Boolean) {
            if (item.checked == checked) {
                return
            }

            applySelection(checked)
        }

        /**
         * A contact is hidden only in modes 0 and 1; mode 3 shows a processing contact's name but
         * keeps its other lines.
         */
        private fun isHiddenContact(isProcessing: Boolean): Boolean {
            return (viewMode == 0 || viewMode == 1) && isProcessing
        }

        // Rotates the status code through its three states and shows the new label
        private fun cycleStatus() {
            when (item.presenceCode) {
                2131820785 -> {
                    item.presenceCode = 2131820789
                    hintText.set(hostContext.getString(2131820789))
                }
                2131820786 -> {
                    item.presenceCode = 2131820785
                    hintText.set(hostContext.getString(2131820785))
                }
                2131820789 -> {
                    item.presenceCode = 2131820786
                    hintText.set(hostContext.getString(2131820786))
                }
            }
        }

        /**
         * All conditions must hold: the profile's folderViewAvailable flag, contactType 1 or 2,
         * ocrStatus exactly "Processing", and a non-empty ocrType. A type-0 contact is therefore
         * never processing.
         */
        private fun isProcessing(): Boolean {
            val featureEnabled = preferenceStore.getProfile().folderViewAvailable
            val hasTypedContact = item.contactType == 2 ||
                item.contactType == 1
            return featureEnabled &&
                hasTypedContact &&
                StringUtils.notEmpty(item.ocrStatus) &&
                item.ocrStatus == "Processing" &&
                StringUtils.notEmpty(item.ocrType)
        }

        /**
         * While selecting, a tap flips checked only on selected items and unselected rows ignore
         * it. Outside selection mode the tap and the holder's position go to AdapterCallback.
         */
        fun toggleSelection() {
            if (selectionMode) {
                if (item.selected) {
                    applySelection(!item.checked)
                }
                return
            }

            adapterCallback?.onContactTapped(item, position)
        }

        /**
         * destId 1 to 6 map to the matching WorkStatus color, and any other value maps to
         * CUSTOMIZED_DESTINATION. The result is a rectangle with 16-pixel corners and a 10-pixel
         * stroke in that color, with no fill set.
         */
        private fun createTypeBadge(value: Int): GradientDrawable {
            val drawable = GradientDrawable()
            val colorId = when (value) {
                1 -> ContextColors.getColor(hostContext, WorkStatus.WORK.textRes)
                2 -> ContextColors.getColor(hostContext, WorkStatus.LEAVING_WORK.textRes)
                3 -> ContextColors.getColor(hostContext, WorkStatus.MEETING.textRes)
                4 -> ContextColors.getColor(hostContext, WorkStatus.BREAK.textRes)
                5 -> ContextColors.getColor(hostContext, WorkStatus.BUSINESS_TRIP.textRes)
                6 -> ContextColors.getColor(hostContext, WorkStatus.VACATION.textRes)
                else -> ContextColors.getColor(hostContext, WorkStatus.CUSTOMIZED_DESTINATION.textRes)
            }
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = 16f
            drawable.setStroke(10, colorId)
            return drawable
        }

        private fun updateEllipsis(expanded: Boolean) {
            val destinationTxt = binding.titleState
            // Expands only when asked to and when the text is really cut. A layout that is not yet
            // measured counts as cut; otherwise the last line must report a positive ellipsis
            // count.
            if (expanded &&
                (destinationTxt.layout == null || destinationTxt.layout.getEllipsisCount(destinationTxt.layout.lineCount - 1) > 0)
            ) {
                // When answer lines exist, an expanded row lets infoLayout wrap its height, and a
                // collapsed row makes it match the parent. The width is the same dimension in both
                // cases.
                if (hasSecondaryText) {
                    binding.infoLayout.layoutParams = LinearLayout.LayoutParams(
                        hostContext.resources.getDimensionPixelSize(2131165437),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                destinationTxt.maxLines = Int.MAX_VALUE
                destinationTxt.ellipsize = null
            } else {
                if (hasSecondaryText) {
                    binding.infoLayout.layoutParams = LinearLayout.LayoutParams(
                        hostContext.resources.getDimensionPixelSize(2131165437),
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                }
                // Collapsed titles are capped at two lines ending in an ellipsis.
                destinationTxt.maxLines = 2
                destinationTxt.ellipsize = TextUtils.TruncateAt.END
            }
        }

        /**
         * Returns emailAddress1, else emailAddress2, else "", never null unless a chosen address
         * is.
         */
        private fun firstNonEmpty(contact: Contact): String? {
            return when {
                StringUtils.notEmpty(contact.emailAddress1) -> contact.emailAddress1
                StringUtils.notEmpty(contact.emailAddress2) -> contact.emailAddress2
                else -> ""
            }
        }

        /**
         * An action needs the setting enabled and either a direct extension or, when the profile
         * has isDalsaTec, an fmc extension.
         */
        private fun shouldShowAction(): Boolean {
            // Used both to hide markIcon and to show avatarImage, so the two are never visible
            // together outside selection mode.
            val hasDirectExtension = StringUtils.notEmpty(item.extensionNum)
            val hasScheduledExtension = preferenceStore.getProfile().dalsaTec &&
                StringUtils.notEmpty(item.fmcExtensionNum)
            return permissions.isEnabled && (hasDirectExtension || hasScheduledExtension)
        }

        /**
         * Stores the new state on the item before any other step, so onCheckChanged sees a match
         * if the checkbox reports the same state back.
         */
        private fun applySelection(checked: Boolean) {
            item.checked = checked
            checkboxChecked.set(item.checked)

            if (viewMode == 3) {
                // In mode 3, checking an item whose code is 2131820787 moves it to 2131820789,
                // putting it into the cycle that cycleStatus runs. Unchecking keeps the code.
                if (item.checked && item.presenceCode == 2131820787) {
                    item.presenceCode = 2131820789
                }
                hintText.set(hostContext.getString(item.presenceCode))
                binding.actionLayout.setBackgroundResource(
                    if (item.presenceCode == 2131820787) {
                        2131230917
                    } else {
                        2131230853
                    }
                )
                // Here the dimming follows checked, while bind's selected branch bases it on the
                // status code; unchecking gives 0.2 alpha.
                binding.actionLayout.alpha = if (!item.checked) {
                    0.2f
                } else {
                    1f
                }
                binding.footerLayout.visibility = View.VISIBLE
            }

            // The director receives the position, the resulting checked state and the current
            // mode, even outside mode 3.
            directorCallback?.onSelectionChanged(position, item.checked, viewMode)
        }

        fun handleClick(view: View) {
            when (view.id) {
                // A click on this id is passed on to actionLayout as if it had been tapped.
                2131297027 -> binding.actionLayout.performClick()
                // The row's place icon: the list shows the places (its presenter may load them first).
                2131296483 -> adapterCallback?.onPlaceButtonClicked(view, item, position, IntArray(2).also { view.getLocationOnScreen(it) })
                // The status only cycles on checked items whose code is not 2131820787.
                2131297029 -> {
                    if (!item.checked || item.presenceCode == 2131820787) {
                        return
                    }
                    cycleStatus()
                }
                2131297430 -> {
                    // Does nothing without a floor or without a callback, so no analytics event is
                    // logged in those cases.
                    if (!item.hasFloor() || adapterCallback == null) {
                        return
                    }
                    AnalyticsLogManager.log(AnalyticsEvent.ClickPlaceButton)
                    val location = IntArray(2)
                    // The screen position of the tapped view goes to the callback.
                    view.getLocationOnScreen(location)
                    adapterCallback?.onPlaceButtonClicked(view, item, position, location)
                    // Rebinds the row after the callback, in case it changed the item.
                    notifyItemChanged(position)
                }
            }
        }

        override fun bind(contact: Contact, position: Int) {
            super.bind(contact, position)
            val profile = preferenceStore.getProfile()

            // Handler and model are set first so layout expressions refer to this holder and the
            // current contact.
            binding.setActionHandler(this)
            binding.setModel(contact)
            // The listener is cleared before any checked state is pushed, so binding a recycled
            // row cannot fire onCheckChanged for the contact it previously showed. It is
            // reattached below only when the checkbox is visible.
            binding.selectCheckBox.setOnCheckedChangeListener(null)
            this.position = position

            val currentViewMode = viewMode
            val processing = isProcessing()
            // A null or empty name falls back to string resource 2131820790.
            val nameText = resolveName(currentViewMode, this@ContactListAdapter.historyType, item, processing)
            this.nameText.set(
                if (nameText.isNullOrEmpty()) {
                    hostContext.getString(2131820790)
                } else {
                    resolveName(currentViewMode, this@ContactListAdapter.historyType, item, processing)
                }
            )
            this.subtitleText.set(resolveTitle(processing))
            this.detailText.set(resolveSubtitle(processing))
            this.descriptionText.set(resolveDescription(processing))

            // statusFlag follows hasMoreDivisions only when the contact is not hidden.
            val statusCode = resolveStatusCode(processing)
            if (statusCode != null) {
                this.statusFlag.set(this.item.hasMoreDivisions())
                this.statusCode.set(statusCode)
            } else {
                this.statusFlag.set(false)
            }

            this.timeText.set(this.item.calledAt)
            this.photoVisible.set(this.item.contactType)
            this.titleText.set(this.item.imageUrl)
            // Starts from showSecondary, then narrows: it becomes true only with no history type
            // and filterType 1, 2, 5 or 7. For example, filterType -1 gives false.
            this.canShowFlag.set(showSecondary)

            if (showSecondary) {
                if (StringUtils.isBlankOrNull(this@ContactListAdapter.historyType)) {
                    this.canShowFlag.set(
                        filterType == 1 ||
                            filterType == 2 ||
                            filterType == 5 ||
                            filterType == 7
                    )
                } else {
                    this.canShowFlag.set(false)
                }
            }

            // True only in "called" history for a missed call.
            calledFlag.set(
                StringUtils.notEmpty(this@ContactListAdapter.historyType) &&
                    this@ContactListAdapter.historyType == "called" &&
                    contact.missedCall.toBoolean()
            )
            // Needs calledFlag and a voicemail URL of length above 0. A null voicemail or URL
            // counts as length 0.
            hasTextFlag.set(this.calledFlag.get() && contact.voicemail?.url?.length ?: 0 > 0)
            if (this@ContactListAdapter.historyType == "called") {
                phoneNumber.set(contact.extraInfo ?: "")
            }
            iconVisible.set(
                PresenceUtils.pickPrimaryPresence(item.presenceList).index
            )

            // Applies the pending observable values to the views now, before the direct view
            // changes below.
            binding.executePendingBindings()

            val destination = contact.destination
            // The badge and click toggle need a destination, the profile's userDestAvailable flag
            // and a nonzero destId. Otherwise only the name is set and the text is made
            // unclickable.
            if (destination != null &&
                profile.userDestAvailable &&
                destination.destId != 0
            ) {
                binding.titleState.apply {
                    background = createTypeBadge(destination.destId)
                    text = destination.destName
                    setOnClickListener { view -> onDestinationClicked(view) }
                }
            } else {
                binding.titleState.apply {
                    background = null
                    text = destination?.destName
                    setOnClickListener(null)
                    isClickable = false
                }
            }

            // Answer lines appear only when featureFlags is ready, the profile's anpiAvailable
            // flag is on, and there is no history type.
            if (featureFlags.isReady &&
                profile.anpiAvailable &&
                StringUtils.isEmpty2(this@ContactListAdapter.historyType)
            ) {
                actionText.set(resolveFirstLine(processing))
                secondaryActionText.set(resolveSecondLine(processing))
            } else {
                actionText.set(null)
                secondaryActionText.set(null)
            }

            // Must be computed before updateEllipsis runs at the end of bind, and before
            // infoLayout's visibility is decided.
            hasSecondaryText = !actionText.get().isNullOrEmpty() || !secondaryActionText.get().isNullOrEmpty()

            // Visibility depends only on the name, so a destination with destId 0 and a non-empty
            // name still shows, without a badge.
            binding.titleState.visibility = if (
                profile.userDestAvailable && destination != null && destination.destName.isNotEmpty()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Only type-0 contacts with a device id can show markIcon; the floor check picks
            // between two images.
            if (item.hasDeviceId() &&
                item.contactType == 0
            ) {
                showActionIcon = item.enabled
                if (item.hasFloor()) {
                    binding.markIcon.setImageResource(2131231287)
                } else {
                    binding.markIcon.setImageResource(2131231288)
                }
            } else {
                showActionIcon = false
            }

            // markIcon shows only outside selection mode, when no action is available and
            // showActionIcon is set.
            binding.markIcon.visibility = if (!selectionMode &&
                !shouldShowAction() &&
                showActionIcon
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            checkboxChecked.set(item.checked)

            // The footer needs selection mode, non-empty ocrStatus and ocrType, and any mode
            // except 3.
            val showFooter = selectionMode &&
                StringUtils.notEmpty(item.ocrStatus) &&
                StringUtils.notEmpty(item.ocrType) &&
                viewMode != 3
            binding.footerText.visibility = if (showFooter) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (showFooter) {
                processedFlag.set(item.ocrStatus == "Processed")
                tagText.set(
                    ContactsHelper.getStatusDescription(
                        hostContext,
                        item.ocrStatus,
                        item.ocrType
                    )
                )
            }

            // This visibility is read again below when infoLayout's visibility is decided, so it
            // must be set first.
            binding.actionLayout.visibility = if (selectionMode && viewMode == 3) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // A selected row in mode 3 shows its status hint and background. Its alpha depends on
            // whether the code is 2131820787.
            if (item.selected && viewMode == 3) {
                hintText.set(hostContext.getString(item.presenceCode))
                binding.actionLayout.setBackgroundResource(
                    if (item.presenceCode == 2131820787) {
                        2131230917
                    } else {
                        2131230853
                    }
                )
                binding.footerLayout.visibility = View.VISIBLE
                binding.actionLayout.alpha = if (item.presenceCode == 2131820787) {
                    0.2f
                } else {
                    1f
                }
            } else {
                // Other rows lose the background and hint. The footer stays visible in mode 3
                // while selecting.
                binding.actionLayout.background = null
                binding.footerLayout.visibility = if (selectionMode && viewMode == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                hintText.set("")
            }

            // While selecting, unselected rows hide the checkbox as INVISIBLE so it keeps its
            // space, and the whole row fades to 0.3 alpha.
            if (selectionMode) {
                binding.selectCheckBox.visibility = if (item.selected) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                if (binding.selectCheckBox.visibility == View.VISIBLE) {
                    binding.selectCheckBox.setOnCheckedChangeListener { compoundButton, checked ->
                        onCheckChanged(compoundButton, checked)
                    }
                }
                if (item.selected) {
                    binding.rowLayout.alpha = 1f
                } else {
                    binding.rowLayout.alpha = 0.3f
                }
            } else {
                binding.rowLayout.alpha = 1f
                binding.selectCheckBox.visibility = View.GONE
            }

            val showPlaceButton = shouldShowAction()
            binding.avatarImage.visibility = if (!selectionMode && showPlaceButton) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // infoLayout shows only for type-0 contacts when actionLayout is gone and there is a
            // badge-worthy destination or answer text.
            binding.infoLayout.visibility = if (item.contactType == 0 &&
                binding.actionLayout.visibility == View.GONE &&
                ((destination != null && destination.destId != 0) || hasSecondaryText)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Only mode-2 entries with id 0 show the email part.
            emailVisible.set(viewMode == 2 && item.id == 0L)

            // The M365 status maps to an icon index only for a saved type-0 contact with a status,
            // when the profile's o365StatusAvailable flag is on.
            if (profile.o365StatusAvailable &&
                item.contactType == 0 &&
                item.id != 0L &&
                contact.o365PresenceStatus != null
            ) {
                iconColor.set(
                    PresenceUtils.mapMeetingIcon(
                        Presence().apply {
                            presenceType = "M365"
                            presenceStatus = contact.o365PresenceStatus
                        }
                    ).index
                )
            } else {
                // Otherwise the fixed value 2131100716 is used.
                iconColor.set(2131100716)
            }

            // Runs last because it reads hasSecondaryText, computed above, and the item's stored
            // hidden flag.
            updateEllipsis(item.hidden)
        }
    }
}
