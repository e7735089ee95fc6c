/*
 * Renders thanks cards: each holder binds a card's message, recipient grid, stamp list with tinted
 * radial backgrounds, level badge, date, sender and like count into observable fields that the
 * layout reads. A like tap plays an animation, raises the item's likeCount and calls onThanksGiven
 * at once. A debounced callbackFlow then reports the number of taps in a burst to onGiftSent after
 * 500 ms without taps. canSend is recomputed from giftPoint and the session profile whenever
 * giftPoint changes. deductPointsAt lets the caller subtract likes from a card and redraw that
 * row.
 */
package app.adapter

import android.animation.AnimatorInflater
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.model.enums.MaterialColor
import app.model.enums.StampType
import app.model.enums.UserRole
import app.repository.UserDataRepository
import app.ui.binding.BaseItemBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksCard
import com.dalmenex.v2.data.model.ThanksUser2
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ThanksCardListAdapter(
    private val thanksCardAdapterCallback: Callback,
    private val giftPoint: ObservableField<String>,
) : BaseListAdapter<ThanksCardListAdapter.ViewHolder, ThanksCard>() {

    /**
     * Shared session whose profile.userId decides canSend and isSelf.
     */
    private val session = UserDataRepository.getInstance()

    override fun onCreateViewHolder(
        group: ViewGroup?,
        inflater: LayoutInflater?
    ): ViewHolder {
        val binding = BaseItemBinding.inflate(LayoutInflater.from(group?.context), group, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        itemThanksCardBinding: BaseItemBinding
    ) : BaseViewHolder<BaseItemBinding, ThanksCard>(itemThanksCardBinding) {
        private lateinit var recyclerView: RecyclerView
        /**
         * Taps counted since the last onGiftSent call; reset to 0 after each report.
         */
        private var animationCount = 0
        private lateinit var thanksToUsersAdapter: ThanksAdapter
        /**
         * Like action of the flow that is currently collecting; null until that flow starts and
         * after it closes.
         */
        private var pendingAction: (() -> Unit)? = null
        private var likeJob: Job? = null

        val nickname = ObservableField<String>()
        val badgeVisible = ObservableField<Boolean>(true)
        val pointsText = ObservableField<String>()
        val date = ObservableField<String>()
        val partnerName = ObservableField<String>()
        val statusText = ObservableField<String>()
        val points = ObservableField<Int>()
        val isSelf = ObservableField<Boolean>()
        val sendEnabled = ObservableBoolean()

        /**
         * Built with giftPoint as its dependency, so a change to giftPoint notifies observers and
         * get() is evaluated again. It returns false when the current user is the sender or one of
         * the recipients. Otherwise it returns true only when the points reach FROM_USER.priority
         * plus TO_USER.priority times the number of recipients. checkNotNull throws when giftPoint
         * holds null, and toInt throws on text that is not a number.
         */
        private val canSendComputed = object : ObservableBoolean(giftPoint) {
            override fun get(): Boolean {
                val userId = session.profile.userId
                val point = checkNotNull(giftPoint.get()).toInt()
                val from = item.fromUser.userId
                if(from == null || userId != from) {
                    if(item.toUsers.any { it.userId == userId }) {
                        return false
                    }
                    if (point >= UserRole.FROM_USER.priority + UserRole.TO_USER.priority * item.toUsers.size)
                        return true
                }
                return false
            }
        }

        val canSend : ObservableBoolean
            get() = canSendComputed

        override fun bind(data: ThanksCard?, position: Int) {
            super.bind(data, position)

            binding.setViewModel(this)

            // ありがとサークル
            recyclerView = binding.recyclerView.apply {
                // Sixteen spans with 4 per cell give four users per row. With 5 recipients
                // (remainder 1), the last one spans all 16 and sits alone. With remainder 3, cells
                // in the last block whose position is a multiple of 4 take 2 spans. Those cells
                // are the empty fillers added below, so a partial row reads 2+4+4+4+2.
                layoutManager = GridLayoutManager(context, 16).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val remainder = position % 4
                            // This uses the real recipient count, not the padded list the adapter
                            // receives.
                            val gridRemainder = item.toUsers.size % 4
                            val lastIndex = item.toUsers.size - 1
                            val threshold = item.toUsers.size - 4
                            return when {
                                gridRemainder == 1 && position == lastIndex -> 16
                                gridRemainder == 3 && position >= threshold && remainder == 0 -> 2
                                else -> 4
                            }
                        }
                    }
                }
                setHasFixedSize(true)
            }
            thanksToUsersAdapter = ThanksAdapter(thanksCardAdapterCallback, item.cardId).also {
                val items = item.toUsers.toMutableList()
                val remainder = items.size % 4
                if (remainder == 2 || remainder == 3) {
                    // For remainder 2 or 3, one empty filler is inserted before the last partial
                    // row and one is appended, which centres that row. For 7 recipients, an empty
                    // cell goes at index 4 and another at the end, giving 9 items: u0–u3, empty,
                    // u4–u6, empty. For 6 recipients, the last row becomes empty, u4, u5, empty.
                    items.add(items.size - remainder, ThanksUser2.empty())
                    items.add(items.size, ThanksUser2.empty())
                }
                it.setItems(items.toList())
            }.also {
                recyclerView.adapter = it
            }

            // メッセージ
            nickname.set(item.message)

            // スタンプ配置
            binding.recyclerViewNested.apply {
                // Stamps wrap in rows starting from the left edge.
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
                adapter = SvgIconAdapter().also {
                    it.submitList(item.stamps)
                }
            }

            // スタンプグラデーションエフェクト
            binding.apply {
                // All five backgrounds are cleared first, because a recycled holder may still
                // carry gradients from a card that had more stamps.
                expandableParent.background = null
                expandableArrow.background = null
                expandableText.background = null
                expandableSummary.background = null
                stamps.background = null
                // Only the first five stamps get a gradient, each on a fixed view with its own
                // centre and radius; any further stamps are ignored.
                item.stamps.forEachIndexed { index, _ ->
                    when(index) {
                        0 -> expandableParent.background = createGradientBackground(index, 0f, 0f, 500)
                        1 -> expandableArrow.background = createGradientBackground(index, 1f, 1f, 400)
                        2 -> expandableText.background = createGradientBackground(index, 0f, 1f, 300)
                        3 -> expandableSummary.background = createGradientBackground(index, 1f, 0f, 200)
                        4 -> stamps.background = createGradientBackground(index, 0.4f, 0.6f, 150)
                    }
                }
            }

            // レベル表示
            updateLevelImage()

            // ポスト日
            date.set(item.sentAt.substring(0, 10).replace("-", "/"))

            // 送り主
            partnerName.set(item.fromUser.imageUrl)
            // checkNotNull throws when the sender's availability flag is null.
            statusText.set (if(checkNotNull(item.fromUser.thanksNotAvailable)) context.getString(R.string.common_thanks_not_available) else item.fromUser.fullname)

            // sendEnabled is true exactly when the sender is marked as unavailable.
            sendEnabled.set(checkNotNull(item.fromUser.thanksNotAvailable))

            // 点数表示
            points.set(item.likeCount)

            // True only for the current user's own card while it is still open.
            isSelf.set( session.profile.userId == item.fromUser.userId && !item.closed )

            binding.executePendingBindings()

            // The previous card's flow is cancelled on rebind, so old taps cannot be reported
            // against the new item.
            likeJob?.cancel()
            likeJob = callbackFlow<Int> {
                // Each tap also updates the shown count and notifies onThanksGiven right away,
                // then emits the running tap count into the flow.
                val action = {
                    val likeIcon = AnimatorInflater.loadAnimator(context, R.animator.like_animation)
                    likeIcon.interpolator = DecelerateInterpolator()
                    likeIcon.setTarget(binding.permissionContainer)
                    likeIcon.start()
                    ++animationCount
                    item.likeCount++
                    points.set(item.likeCount)
                    thanksCardAdapterCallback.onThanksGiven(item)
                    trySend(animationCount)
                    Unit
                }
                pendingAction = action
                // Once the flow is cancelled, its pendingAction is cleared, so later taps do nothing.
                awaitClose {
                    // The identity check stops a closing old flow from clearing an action that a
                    // newer bind has already installed.
                    if (pendingAction === action) pendingAction = null
                }
            }.debounce (500).onEach {
                // Runs once a tap burst has been quiet for 500 ms. Three quick taps give one call
                // with count 3, and the count is then reset.
                thanksCardAdapterCallback.onGiftSent (item, animationCount, adapterPosition)
                animationCount = 0
            }.launchIn(MainScope())
        }

        private fun updateLevelImage() {
            pointsText.set(item.pointInfo.point.toString())
            // The badge appears only for exactly 20, 40 or 80 points; any other value, such as 30,
            // hides it.
            when(item.pointInfo.point) {
                20 -> {
                    binding.nameIcon.setImageResource(R.drawable.bl_badge)
                    badgeVisible.set(true)
                }
                40 -> {
                    binding.nameIcon.setImageResource(R.drawable.pi_badge)
                    badgeVisible.set(true)
                }
                80 -> {
                    binding.nameIcon.setImageResource(R.drawable.ye_badge)
                    badgeVisible.set(true)
                }
                else -> {
                    badgeVisible.set(false)
                }
            }
        }

        /**
         * Builds a radial gradient from the stamp's colour to the gray border colour. The radius
         * is in dp scaled by density, so 500 at density 2 becomes 1000 px. The centre is given as
         * fractions of the view, and alpha is 50 out of 255.
         */
        private fun createGradientBackground(index: Int, x: Float, y: Float, radius: Int): GradientDrawable {
            return GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(context.getColor(MaterialColor.colorResOf(item.stamps[index].color)), context.getColor(R.color.pb_border_gray))
            ).apply {
                gradientType = GradientDrawable.RADIAL_GRADIENT
                gradientRadius = radius * context.resources.displayMetrics.density
                setGradientCenter(x, y)
                cornerRadius = context.resources.getDimension(R.dimen.common_corner_radius2)
                alpha = 50
            }
        }

        fun onClick(view: View) {
            when(view.id) {
                // Does nothing when no like flow is collecting.
                R.id.likeButton -> pendingAction?.invoke()
                R.id.commentButton -> thanksCardAdapterCallback.onReplyClicked(item.cardId, adapterPosition)
                R.id.likeListButton -> thanksCardAdapterCallback.onMoreClicked(item.cardId)
                R.id.appCompatImageView -> thanksCardAdapterCallback.onUserSelected(item.fromUser)
            }
        }
    }

    /**
     * The same callback is handed to each ThanksAdapter along with the card id.
     */
    interface Callback {
        fun onGiftSent(item: ThanksCard, count: Int, position: Int)
        fun onUserSelected(user: ThanksUser2)
        fun onThanksGiven(item: ThanksCard)
        fun onSubmitThanks(fromUserId: Long, toUserId: Long, stampType: StampType, likeIds: IntArray, onError: ThanksAdapter.ReactionListener)
        fun onReplyClicked(cardId: Long, position: Int)
        fun onMoreClicked(cardId: Long)
    }

    /**
     * Changes the stored item's likeCount in place and then rebinds that row; the position must be
     * a valid index into items.
     */
    fun deductPointsAt(position: Int, deductedPoints: Int) {
        val currentItem = items[position]
        currentItem.likeCount -= deductedPoints
        notifyItemChanged(position)
    }
}
