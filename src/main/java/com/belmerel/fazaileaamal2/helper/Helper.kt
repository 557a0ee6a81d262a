/*
 * Small view helpers: an EditText's text as a String, and long snackbars shown on a view, tinted
 * green or red.
 */
package com.belmerel.fazaileaamal2.helper

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.EditText
import com.google.android.material.snackbar.Snackbar

fun EditText.getString(): String = text.toString()

fun snackBarGreen(context: Context, view: View, text: String) = snackBar(view, text, Color.rgb(46, 125, 50))

fun snackBarRed(context: Context, view: View, text: String) = snackBar(view, text, Color.rgb(198, 40, 40))

/**
 * Snackbar.make looks for a suitable parent starting from view, and LENGTH_LONG keeps the message
 * up for several seconds.
 */
private fun snackBar(view: View, text: String, color: Int) =
    Snackbar.make(view, text, Snackbar.LENGTH_LONG).setBackgroundTint(color).show()
