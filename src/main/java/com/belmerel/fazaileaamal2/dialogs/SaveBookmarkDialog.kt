/*
 * Alert dialog that asks for a name for a bookmark on the given page. Save passes the page number
 * and the typed text, which may be empty, to the listener's onSaveClicked. Cancel calls
 * onCancelClicked. Nothing is stored here.
 */
package com.belmerel.fazaileaamal2.dialogs

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.belmerel.fazaileaamal2.R
import com.belmerel.fazaileaamal2.helper.getString
import com.belmerel.fazaileaamal2.my_interface.DialogListener

class SaveBookmarkDialog(context: Context, listener: DialogListener, pageNo: Int) : AlertDialog(context) {
    init {
        val name = EditText(context)
        // The id lets code find the field inside the dialog, as the test helper saveBookmark does.
        name.id = R.id.bookmarkName
        name.hint = "Bookmark name"
        setTitle("Page No. : $pageNo")
        setView(name)
        setButton(BUTTON_POSITIVE, "Save") { _, _ -> listener.onSaveClicked(pageNo, name.getString()) }
        setButton(BUTTON_NEGATIVE, "Cancel") { _, _ -> listener.onCancelClicked() }
    }
}
