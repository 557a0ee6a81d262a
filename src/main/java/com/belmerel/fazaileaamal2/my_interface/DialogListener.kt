/*
 * Callback contract through which a dialog reports a save or cancel action.
 */
package com.belmerel.fazaileaamal2.my_interface

interface DialogListener {
    /**
     * Implementers must handle a null bookmarkName.
     */
    fun onSaveClicked(pageNo:Int,bookmarkName: String?)
    fun onCancelClicked()
}
