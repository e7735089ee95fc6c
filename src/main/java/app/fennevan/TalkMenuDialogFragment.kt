/*
 * Shows the room menu for one FenneVan passed in the arguments and routes each row click by view
 * identity. Rename opens a title dialog, the participant and invite rows push a fragment into the
 * activity, and the favourite row sends a request and updates favorite on success. optionsVisible
 * and favorite are read from the room in onCreate and bound through the CardClickListener getters.
 * talkMenuCallback is set from outside, not stored in the arguments, and is told of favourite
 * changes and API errors. disposables holds the favourite request until onDestroy.
 */
package app.fennevan

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import app.api.ApiException
import app.base.BaseDialogFragment
import app.callback2.TalkMenuCallback
import app.repository.TalkRepository
import app.rx.ApiObserver
import app.rx.RxTransformers
import app.talk.FenneVan
import app.talk.create.TalkCreateFragment
import app.ui.binding.NameCardItemBinding
import app.util.AppHelper
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.source.remote.response.talk.FavoriteRoomAddResult
import com.dalmenex.v2.data.source.remote.response.talk.FavoriteRoomDeleteResult
import talk.participant.ParticipantListFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * The room menu (dialog_talk_menu): add or remove the room from favourites, and for group rooms
 * rename it, see its participants and invite people. The favourite row's label follows subtitleEnabled (the room is a favourite).
 */
class TalkMenuDialogFragment : BaseDialogFragment(), CardClickListener {

    private lateinit var binding: NameCardItemBinding
    private lateinit var fenneVan: FenneVan
    private var talkMenuCallback: TalkMenuCallback? = null
    private val disposables = CompositeDisposable()
    private val optionsVisible = ObservableBoolean(false)
    private val favorite = ObservableBoolean(false)

    fun setTalkMenuCallback(callback: TalkMenuCallback) {
        this.talkMenuCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // API 33 and up use the typed getParcelable, older versions the deprecated one. The !!
        // throws when the argument is missing; newInstance always fills it.
        fenneVan = (if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(ARG_TALK_ROOM, FenneVan::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable(ARG_TALK_ROOM)
        })!!
        optionsVisible.set(fenneVan.isGroupTalk)
        favorite.set(fenneVan.isFavorite)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_talk_menu, container, false)
        binding.setViewModel(this)
        return binding.root
    }

    override fun onDestroy() {
        // Clearing drops a pending favourite request, so its handlers do not run after the
        // fragment is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun getOptionsVisible(): ObservableBoolean = optionsVisible

    override fun getSubtitleEnabled(): ObservableBoolean = favorite

    override fun onClick(view: View) {
        // Any other view bound to onClick closes the menu.
        when (view) {
            binding.subtitleText -> toggleFavorite()
            binding.valueText -> openRename()
            binding.labelText -> open(ParticipantListFragment.newInstance(fenneVan))
            binding.actionText -> open(TalkCreateFragment.newInstance(fenneVan))
            else -> dismissDialog()
        }
    }

    private fun open(fragment: Fragment) {
        // The menu closes first, and the page goes to the activity's fragment manager, not this
        // dialog's.
        dismissDialog()
        AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager, fragment,
                fragment.javaClass.name)
    }

    private fun openRename() {
        // The callback is read before dismissing and handed to the rename dialog, which then
        // reports to the same callback.
        val callback = talkMenuCallback
        dismissDialog()
        val dialog = FenneVanTitleDialogFragment.newInstance(fenneVan)
        if (callback != null) {
            dialog.setTalkMenuCallback(callback)
        }
        dialog.show(parentFragmentManager, FenneVanTitleDialogFragment::class.java.name)
    }

    /**
     * PUT favorite/{id} when the room is not a favourite, DELETE otherwise. The label changes only
     * after the server answers.
     */
    private fun toggleFavorite() {
        // Progress is hidden in onComplete on success and in onFavoriteError on failure.
        showProgress()
        val repository = TalkRepository.getInstance()
        // A favourite room calls getFenneVanInfo, which answers with a FavoriteRoomDeleteResult;
        // any other room calls getTalkNotice, which answers with a FavoriteRoomAddResult.
        if (favorite.get()) {
            disposables.add(repository.getFenneVanInfo(fenneVan.fenneVanId)
                    .compose(RxTransformers.applySchedulers())
                    .subscribeWith(object : ApiObserver<FavoriteRoomDeleteResult>() {
                        override fun onSuccess(response: FavoriteRoomDeleteResult?) {
                            // The state and the callback change only on success; the bound label
                            // follows favorite.
                            favorite.set(false)
                            talkMenuCallback?.onFavoriteChanged(false)
                        }

                        override fun onError(error: ApiException) {
                            onFavoriteError(error)
                        }

                        override fun onComplete() {
                            // The base onComplete runs before the progress is hidden.
                            super.onComplete()
                            hideProgress()
                        }
                    }))
        } else {
            disposables.add(repository.getTalkNotice(fenneVan.fenneVanId)
                    .compose(RxTransformers.applySchedulers())
                    .subscribeWith(object : ApiObserver<FavoriteRoomAddResult>() {
                        override fun onSuccess(response: FavoriteRoomAddResult?) {
                            favorite.set(true)
                            talkMenuCallback?.onFavoriteChanged(true)
                        }

                        override fun onError(error: ApiException) {
                            onFavoriteError(error)
                        }

                        override fun onComplete() {
                            super.onComplete()
                            hideProgress()
                        }
                    }))
        }
    }

    private fun onFavoriteError(error: ApiException) {
        // Hides progress, closes the menu, then passes the error to the callback captured before
        // closing.
        hideProgress()
        val callback = talkMenuCallback
        dismissDialog()
        callback?.onApiError(error)
    }

    companion object {
        private const val ARG_TALK_ROOM = "ARG_TALK_ROOM"

        /**
         * bundleOf stores the room as a Parcelable under ARG_TALK_ROOM, the key onCreate reads.
         */
        fun newInstance(fenneVan: FenneVan) = TalkMenuDialogFragment().apply {
            arguments = bundleOf(ARG_TALK_ROOM to fenneVan)
        }
    }
}
