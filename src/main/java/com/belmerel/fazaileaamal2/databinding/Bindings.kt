/*
 * Binds the two layouts by finding each view by id once, when the binding is built. ViewsBinding
 * switches off ViewDataBinding's variable handling: nothing to execute, nothing pending and no
 * variable accepted. ActivityPdfBinding holds the book screen's ad banner, buttons, page input,
 * page counter and PDF viewer. ItemBookmarksBinding holds one bookmark row.
 */
package com.belmerel.fazaileaamal2.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.belmerel.fazaileaamal2.R
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.gms.ads.AdView

/** What the data binding compiler would write for layouts without variables: the views by id. */
abstract class ViewsBinding(root: View) : ViewDataBinding(null, root, 0) {
    override fun executeBindings() {}
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    /**
     * Returning false tells callers the variable was not set, since these layouts have none.
     */
    override fun setVariable(variableId: Int, value: Any?) = false
}

class ActivityPdfBinding(root: View) : ViewsBinding(root) {
    /**
     * Each !! throws while the binding is built if the layout lacks that id, so a wrong layout
     * fails at once rather than at first use.
     */
    val adView: AdView = root.findViewById(R.id.adView)!!
    val btnBack: Button = root.findViewById(R.id.btnBack)!!
    val btnGo: Button = root.findViewById(R.id.btnGo)!!
    val btnBookmark: Button = root.findViewById(R.id.btnBookmark)!!
    val pageNo: EditText = root.findViewById(R.id.pageNo)!!
    val currentPage: TextView = root.findViewById(R.id.currentPage)!!
    val pdfView: PDFView = root.findViewById(R.id.pdfView)!!
}

class ItemBookmarksBinding(root: View) : ViewsBinding(root) {
    /**
     * The row's root view is taken as it is, not looked up by id.
     */
    val lBookmark: View = root
    val bookmarkName: TextView = root.findViewById(R.id.bookmarkName)!!
    val pageNo: TextView = root.findViewById(R.id.pageNo)!!
    val delete: Button = root.findViewById(R.id.delete)!!
}
