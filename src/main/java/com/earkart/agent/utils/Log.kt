/*
 * Writes a debug-level message to logcat under the fazaileaamal2 tag.
 */
package com.earkart.agent.utils

import android.util.Log

fun log(message: String) {
    Log.d("fazaileaamal2", message)
}
