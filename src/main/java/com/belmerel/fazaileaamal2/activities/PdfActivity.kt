/*
 * Shows a PDF bundled in the app's assets in a scrolling viewer with a banner ad, and lets the
 * user jump to a typed page or save a page as a bookmark in the local database. onCreate reads an
 * optional starting page from the intent, then loadPdf builds the viewer with this activity as its
 * page-change, load and error listener. onPageChanged keeps pageNumber current, and the bookmark
 * dialog is seeded with that value. The ad view follows the activity's pause, resume and destroy
 * callbacks.
 */
package com.belmerel.fazaileaamal2.activities

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.earkart.agent.utils.log
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.google.android.gms.ads.AdRequest
import com.shockwave.pdfium.PdfDocument
import com.belmerel.fazaileaamal2.R
import com.belmerel.fazaileaamal2.databinding.ActivityPdfBinding
import com.belmerel.fazaileaamal2.db.Bookmark
import com.belmerel.fazaileaamal2.db.DatabaseClient
import com.belmerel.fazaileaamal2.dialogs.SaveBookmarkDialog
import com.belmerel.fazaileaamal2.helper.getString
import com.belmerel.fazaileaamal2.helper.snackBarGreen
import com.belmerel.fazaileaamal2.helper.snackBarRed
import com.belmerel.fazaileaamal2.my_interface.DialogListener

class PdfActivity : AppCompatActivity(), OnLoadCompleteListener, OnPageChangeListener,
    OnPageErrorListener, View.OnClickListener {
    private lateinit var binding: ActivityPdfBinding
    /**
     * Starts as the 0-based index passed to defaultPage; once onPageChanged runs it holds the
     * 1-based page on screen.
     */
    var pageNumber: Int = 0
    private var saveBookmarkDialog: Dialog? = null
    lateinit var bookmark: Bookmark
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf)
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        if (intent.extras != null) {
            // getInt returns 0 when "page_no" is absent, so the viewer opens at the first page.
            pageNumber = intent.extras!!.getInt("page_no");
        }
        loadPdf(pageNumber)
        applyClickListeners();
    }


    private fun applyClickListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.btnGo.setOnClickListener(this)
        binding.btnBookmark.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnBack -> onBackPressed()
            R.id.btnBookmark -> {
                // The dialog gets the current pageNumber; on save, its values go to saveBookmark,
                // and the !! makes a null name throw before any database work.
                SaveBookmarkDialog(this, object : DialogListener {
                    override fun onSaveClicked(pageNo: Int, bookmarkName: String?) {
                        saveBookmark(pageNo, bookmarkName!!)
                    }

                    override fun onCancelClicked() {

                    }
                }, pageNumber).show()
            }

            R.id.btnGo -> {
                if (binding.pageNo.getString() != "") {
                    hideKeyBoard()
                    // For example, typing 5 loads index 4, while 0 or a negative number is passed
                    // on unchanged.
                    val pageNo = binding.pageNo.getString().toInt()
                    // Typed pages count from 1, the viewer's from 0
                    loadPdf(if (pageNo > 0) pageNo - 1 else pageNo)
                } else {
                    snackBarRed(this, binding.root, "Please Enter Page no to go!")
                }

            }
        }
    }

    private fun saveBookmark(pageNo: Int?, bookmarkName: String?) {
        // The insert runs on a worker thread, and the UI work is posted back with runOnUiThread
        // because views may only be touched on the main thread.
        Thread(Runnable {
            val bookmark = Bookmark(pageNo!!, bookmarkName!!)
            // If any link in this safe-call chain is null, the insert is skipped.
            DatabaseClient.getInstance(this@PdfActivity)?.appDatabase?.bookmarksDao()?.saveBookmark(
                bookmark
            );
            runOnUiThread {
                hideKeyBoard()
                snackBarGreen(this, binding.root, "Bookmark Saved Successfully ");
            }
        }).start()
    }


    override fun onPageChanged(page: Int, pageCount: Int) {
        // The viewer reports 0-based pages, so page 0 of 120 shows as "Page 1 / 120"; the typed
        // page field is cleared on every change.
        pageNumber = page + 1
        binding.pageNo.setText("")
        binding.currentPage.text = "%s / %s".format("Page $pageNumber", pageCount)
    }

    /**
     * Only writes the document's metadata to the log and changes nothing on screen.
     */
    override fun loadComplete(nbPages: Int) {
        val meta = binding.pdfView.documentMeta
        log("title = " + meta.title)
        log("author = " + meta.author)
        log("subject = " + meta.subject)
        log("keywords = " + meta.keywords)
        log("creator = " + meta.creator)
        log("producer = " + meta.producer)
        log("creationDate = " + meta.creationDate)
        log("modDate = " + meta.modDate)
    }

    /**
     * Walks the bookmark tree depth-first and adds one "-" to sep for each level down.
     */
    private fun printBookmarksTree(tree: List<PdfDocument.Bookmark>, sep: String) {
        for (b in tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.children, "$sep-")
            }
        }
    }

    /*
     * Logs pages that fail to load.
     */
    override fun onPageError(page: Int, t: Throwable) {
        log("Cannot load page $page")
    }

    /*
     * Method to load Pdf
     */
    private fun loadPdf(pageNo: Int) {
        // Each call reloads the whole asset and opens it at the 0-based pageNo, registering this
        // activity's listeners again.
        binding.pdfView
            .fromAsset("fazail_urdu_2.pdf")
            .defaultPage(pageNo)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10)
            .onPageError(this)
            .load()
    }


    fun hideKeyBoard() {
        try {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view, currentFocus!! throws, and the catch below swallows it, so the
            // keyboard is left as it is.
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Calls finish directly, so the activity closes.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onPause() {
        // The ad is paused before super.onPause, resumed after super.onResume, and destroyed
        // before super.onDestroy.
        binding.adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.adView.resume()
    }

    override fun onDestroy() {
        binding.adView.destroy()
        super.onDestroy()
    }

}
