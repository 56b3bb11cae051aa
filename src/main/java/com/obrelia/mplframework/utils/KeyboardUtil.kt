package com.obrelia.mplframework.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.graphics.Rect
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.mplframework.R

/**
 * Detects a third-party keyboard in use and warns the user about it once.
 */
object KeyboardUtil {
    /**
     * This is in dp. It is scaled by display density in isKeyboardShown, so it comes to 384px at
     * density 3.0.
     */
    private const val KEYBOARD_HEIGHT_THRESHOLD = 128

    /**
     * This function is used to check if the keyboard is shown over the UI
     * @param rootView     a view of type View that denotes the layout of the UI
     */
    private fun isKeyboardShown(rootView: View): Boolean {
        val r = Rect()

        // r will be populated with the visible display frame of the window
        rootView.getWindowVisibleDisplayFrame(r)
        val dm = rootView.resources.displayMetrics

        /* a height difference above 128dp is treated as a shown keyboard */
        val heightDiff = rootView.bottom - r.bottom
        return heightDiff > KEYBOARD_HEIGHT_THRESHOLD * dm.density
    }

    /**
     * This function is used to detect if the selected keyboard is custom / third-party
     * @param context     a context that denotes the current context of the UI
     */
    private fun isUsingCustomInputMethod(context: Context): Boolean {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val enabledInputMethodList = inputMethodManager.enabledInputMethodList
        enabledInputMethodList.indices.forEach {
            val inputMethodInfo = enabledInputMethodList[it]
            // The default input method is read again for each enabled method. Only the selected
            // one is checked.
            if (inputMethodInfo.id == Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD) &&
                    (inputMethodInfo.serviceInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 1)) {
                return true
            }
        }
        return false
    }

    /**
     * This function is used to check if a keyboard is shown over the UI, and checks if that selected keyboard is custom/third party
     * @param activity      a context that denotes the current context of the UI
     */
    @JvmStatic
    fun validateCustomKeyboard(activity: Activity) {
        val rootView = activity.window.decorView.rootView
        // The listener is never removed. Each call adds another one, and it runs on every layout
        // pass for the life of the window.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            if (isKeyboardShown(rootView) && isUsingCustomInputMethod(activity)) {
                // The warning is shown at most once per install. The flag is only saved when the
                // dialog is dismissed, so closing the dialog another way lets it appear again.
                when (PreferenceUtil.instance().getBooleanParam("IS_CUSTOM_KEYBOARD_SHOWN")) {
                    false -> {
                        // The keyboard is hidden first so the alert is not covered and no more
                        // input goes to that keyboard.
                        Utility.hideSoftKeyboard(activity)
                        Utility.showAlertMessage(activity, `$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.custom_keyboard_popup_message),
                                `$InternalALPlugin`.getStringNoDefaultValue(activity, R.string.custom_keyboard_popup_title),
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                    PreferenceUtil.instance().saveBooleanParam("IS_CUSTOM_KEYBOARD_SHOWN", true)
                                })
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
