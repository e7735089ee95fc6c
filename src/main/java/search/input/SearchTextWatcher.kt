/*
 * After every edit, pushes the text, trimmed by StringUtils.trimSpaces, into a FlowableEmitter.
 * The before-change and during-change callbacks do nothing.
 */
package search.input

import android.text.Editable
import android.text.TextWatcher
import app.util.StringUtils
import io.reactivex.FlowableEmitter

class SearchTextWatcher(private val subject: FlowableEmitter<String>) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        subject.onNext(StringUtils.trimSpaces(s.toString()))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
}
