/*
 * Contract for sending profile updates, formatting a profile's links as text and releasing pending
 * subscriptions.
 */
package profile

import app.model.tenant.Urls
import com.dalmenex.v2.data.source.remote.request.ProfileRequest

interface ProfilePresenter {
    fun updateProfile(request: ProfileRequest)
    fun formatUrls(urls: Urls): String
    fun clearDisposables()
}
