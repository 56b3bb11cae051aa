/*
 * Applies PIN text stored by setData: it masks a one-character field, unmasks other lengths, moves
 * the cursor to the end, then passes the text to callBack.
 */
package com.obrelia.mplframework.utils

import android.text.method.PasswordTransformationMethod
import android.widget.EditText

class PinTextChangeRunnable(
    val editText: EditText,
    val callBack: ((text: String) -> Unit)? = {}
) : Runnable {

    private var text: String = ""

    override fun run() {
        if (text.length == 1) {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            editText.transformationMethod = null
        }
        editText.setSelection(text.length)
        callBack?.invoke(text)
    }

    fun setData(text: String) {
        this.text = text
    }
}
