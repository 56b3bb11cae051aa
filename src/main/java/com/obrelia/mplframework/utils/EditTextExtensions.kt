package com.obrelia.mplframework.utils

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.WeakHashMap

/**
 * Delay before a typed PIN digit is masked and handed to the callback.
 */
private const val PIN_MASK_DELAY_MS = 300L

private class PinWatch(val watcher: TextWatcher, val handler: Handler, val runnable: Runnable)

private val pinWatches = WeakHashMap<EditText, PinWatch>()

/**
 * Watches a PIN digit field: each change is posted, after a short delay, to a PinTextChangeRunnable
 * that masks the digit and passes the text to [callBack]. The watcher is remembered per field so
 * [removeTextChanged] can take it off again.
 */
fun EditText.pinAfterTextChanged(callBack: (String) -> Unit) {
    removeTextChanged()
    val handler = Handler(Looper.getMainLooper())
    val runnable = PinTextChangeRunnable(this, callBack)
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            handler.removeCallbacks(runnable)
            runnable.setData(s?.toString() ?: "")
            handler.postDelayed(runnable, PIN_MASK_DELAY_MS)
        }
    }
    pinWatches[this] = PinWatch(watcher, handler, runnable)
    addTextChangedListener(watcher)
}

/**
 * Takes off the watcher added by [pinAfterTextChanged] and drops any pending callback.
 */
fun EditText.removeTextChanged() {
    pinWatches.remove(this)?.let {
        removeTextChangedListener(it.watcher)
        it.handler.removeCallbacks(it.runnable)
    }
}

/**
 * The same, for callers that pass the field.
 */
@JvmName("removeTextChangedOf")
fun removeTextChanged(editText: EditText) = editText.removeTextChanged()
