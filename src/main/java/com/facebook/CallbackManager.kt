package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/**
 * Provides functionality to manage SDK callbacks
 */
interface CallbackManager {
  /**
   * Handles an activity result and reports whether it was consumed.
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

  /**
   * Holds the request code, result code and data of an activity result.
   */
  data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?,
  )

  /**
   * Factory for creating CallbackManager
   */
  object Factory {
    /**
     * Creates an instance of a [CallbackManager].
     * @return A CallbackManager instance.
     */
    @JvmStatic
    fun create(): CallbackManager {
      // Each call returns a new CallbackManagerImpl; callers keep their own instance to route
      // activity results through it.
      return CallbackManagerImpl()
    }
  }
}
