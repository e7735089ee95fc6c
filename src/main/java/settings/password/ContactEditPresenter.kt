package settings.password

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * What fragment_password_change binds to: the current, new and repeated password with their
 * errors, whether the submit button is enabled, the keyboard's next action and the title click.
 */
interface ContactEditPresenter {
    val firstValue: ObservableField<String>
    val secondValue: ObservableField<String>
    val thirdValue: ObservableField<String>
    val firstError: ObservableField<String>
    val secondError: ObservableField<String>
    val thirdError: ObservableField<String>
    val enabledState: ObservableBoolean

    fun onNextAction()

    fun onItemClick(view: View)
}
