/*
 * Sends the tag strings chosen in the tag sheet to the presenter as the profile's skill tags.
 */
package profile

import app.history.sheet.TagSheetFragment
import com.dalmenex.v2.data.source.remote.request.ProfileRequest

class SkillTagsListener(private val viewModel: ProfileViewModel) : TagSheetFragment.TagsChangeListener {
    override fun onTagsSelected(tagsData: List<String>) {
        viewModel.presenter.updateProfile(ProfileRequest(skillTags = tagsData))
    }
}
