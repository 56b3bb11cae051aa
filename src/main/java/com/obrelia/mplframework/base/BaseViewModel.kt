/*
 * Lets view models that extend it look up colour, drawable and string resources against the
 * application context. Each getter works the same way, so subclasses never need an activity or
 * view reference to resolve resources.
 */
package com.obrelia.mplframework.base

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(getApplication(), id)
    }


    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(getApplication(), id)
    }


    fun getString(@StringRes id: Int): String {
        return getApplication<Application>().getString(id)
    }


}
