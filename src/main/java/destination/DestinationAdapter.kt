/*
 * Binds each destination to an editable text row and reports every edit back through
 * destinationTemporarySave along with the row's position. Each bind sets the row's hint, text,
 * key, focus and click handlers, and replaces its TextWatcher. textLength and focused are
 * observable fields that the layout reads through setViewModel. Focus changes either call the
 * showKeyboard callback or hide the keyboard, and they widen the end padding while the field is
 * focused.
 */
package destination

import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import app.ui.binding.DestinationInputBinding
import app.util.AppHelper

import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Destination

class DestinationAdapter(
    private val showKeyboard: (View) -> Unit,
    private val destinationTemporarySave: (String, Int) -> Unit
) : BaseListAdapter<DestinationAdapter.DestinationViewHolder, Destination>() {
    inner class DestinationViewHolder(itemView: DestinationInputBinding) :
        BaseViewHolder<DestinationInputBinding, Destination>(itemView) {
        /**
         * Mirrors the current text length: bind starts it from model.destName, and the watcher
         * updates it on every edit.
         */
        val textLength = ObservableInt(0)
        /**
         * True while the input has focus; only the focus listener sets it.
         */
        val focused = ObservableBoolean(false)
        // The watcher of the last bind, removed before the next bind's setText so it saves no other row's text
        private var textWatcher: TextWatcher? = null

        override fun bind(model: Destination, position: Int) {
            super.bind(model, position)
            with(binding) {
                textLength.set(model.destName.length)
                setViewModel(this@DestinationViewHolder)
                closeButton.setOnClickListener { view ->
                    // クリアボタンがタップされたら文字をクリアする
                    destinationInput.text?.clear()
                }
                // The hint numbers rows from one, so position 0 shows as destination 1.
                hintView.text = context.resources.getString(R.string.label_destination, position + 1)

                destinationInput.apply {
                    removeTextChangedListener(textWatcher)
                    // No watcher is attached at this point, so loading the model's text triggers
                    // no length update and no save.
                    setText(model.destName)
                    setOnKeyListener { view, keyCode, event ->
                        when {
                            // Only the key-down of Enter is handled, and returning true marks it
                            // consumed. Moving focus to rootLayout then fires the focus listener,
                            // which hides the keyboard.
                            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER -> {
                                // リターンキーが押された場合の処理
                                binding.rootLayout.requestFocus()
                                true
                            }

                            else -> false
                        }
                    }

                    // フォーカスの変更を処理
                    setOnFocusChangeListener { view, hasFocus ->
                        focused.set(hasFocus)
                        if (hasFocus.not()) {
                            // フォーカスが外れた時にキーボードを閉じる
                            AppHelper.hideKeyboardFromView(view)
                        } else if (hasFocus) {
                            // フォーカス時にキーボードを表示（必要に応じて）
                            showKeyboard(view)
                        }
                        // End padding is 35dp while focused and 11dp otherwise. The start padding
                        // stays 11dp, and vertical padding is reset to 0.
                        val paddingStart = resources.getDimensionPixelSize(R.dimen.dimen_11dp)
                        val paddingEnd = if (hasFocus) {
                            resources.getDimensionPixelSize(R.dimen.dimen_35dp)
                        } else {
                            resources.getDimensionPixelSize(R.dimen.dimen_11dp)
                        }
                        setPadding(paddingStart, 0, paddingEnd, 0)
                    }

                    // A new watcher is created on each bind so it captures this bind's position.
                    // It is stored so the next bind can remove it.
                    textWatcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            charSequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            charSequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun afterTextChanged(p0: Editable?) {
                            // データ長を更新し、入力内容を一時保存する
                            textLength.set(p0.toString().length)
                            // position is the value captured at bind time, so an edit is saved
                            // under the row index the view was last bound to.
                            destinationTemporarySave(p0.toString(), position)
                        }
                    }
                    addTextChangedListener(textWatcher)
                }
            }
        }
    }

    /**
     * The binding is inflated without attaching it to the parent; the holder is then reused and
     * rebound through bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): DestinationViewHolder {
        val binding =
            DestinationInputBinding.inflate(inflater, parent, false)
        return DestinationViewHolder(binding)
    }
}
