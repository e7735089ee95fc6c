/*
 * Forwards every edit of a text field to a Flowable emitter after StringUtils.trimSpaces, ignoring
 * the other two callbacks.
 */
package app.thanks4

import android.text.Editable
import android.text.TextWatcher
import app.util.StringUtils
import io.reactivex.FlowableEmitter

internal class SearchTextWatcher(private val subject: FlowableEmitter<String>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        subject.onNext(StringUtils.trimSpaces(s.toString()))
    }
}
