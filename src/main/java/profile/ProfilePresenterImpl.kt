/*
 * Sends profile updates through the repository and routes the outcome to the view: the returned
 * personal info on success, or a view method chosen by the error code on failure. Every update
 * subscription goes into one composite, so clearDisposables disposes them all while leaving the
 * presenter able to take later updates.
 */
package profile

import app.api.ApiException
import app.model.tenant.PersonalInfo
import app.model.tenant.Urls
import app.repository.ContentRepository
import com.dalmenex.v2.data.source.remote.request.ProfileRequest
import app.contactdetail.ProfileDetails.ExternalLink
import app.rx.ApiObserver
import io.reactivex.disposables.CompositeDisposable

class ProfilePresenterImpl(
    private val view: ProfileView,
    private val contactDetailRepository: ContentRepository
) : ProfilePresenter {

    private val disposables = CompositeDisposable()

    override fun updateProfile(updateMyProfileRequest: ProfileRequest) {
        contactDetailRepository.queryItems(updateMyProfileRequest)
            .subscribeWith(object : ApiObserver<PersonalInfo>() {
                override fun onSuccess(personalInfo: PersonalInfo) {
                    view.showPersonalInfo(personalInfo)
                }

                override fun onError(e: ApiException?) {
                    // A null exception or error response falls through to the generic error; for a
                    // missing custom column, the first column of this request, or null, is passed
                    // back.
                    when (e?.errorResponse?.errorCode) {
                        "UPDATE_TIMING_CONFLICT" -> view.showTimingConflict()
                        "FEATURE_IS_NOT_AVAILABLE" -> view.showFeatureUnavailable()
                        "CUSTOM_COLUMN_ID_NOT_EXISTS" -> view.showCustomColumnError(
                            updateMyProfileRequest.customCols?.let { it.firstOrNull() }
                        )
                        else -> view.showUpdateError(e)
                    }
                }
            }).also { disposables.add(it) }
    }

    override fun formatUrls(urls: Urls): String {
        val urlTexts = mutableListOf<ExternalLink>()
        // initially push external links to urlTexts
        if (urls.url1.isNotEmpty()) urlTexts.add(ExternalLink(urls.url1Title, urls.url1))
        if (urls.url2.isNotEmpty()) urlTexts.add(ExternalLink(urls.url2Title, urls.url2))
        if (urls.url3.isNotEmpty()) urlTexts.add(ExternalLink(urls.url3Title, urls.url3))
        // With limit = 1 only the first link is kept, so url1 and url3 set give "[title1]
        // url1,•••", one link gives no marker and none gives "".
        return urlTexts.joinToString(
            separator = ",", limit = 1, truncated = "•••"
        ) { "[${it.title}] ${it.url}" }

    }

    override fun clearDisposables() {
        disposables.clear()
    }
}
