/*
 * Holds the command-line run and the screen helpers that ReaderTest shares. Start opens the book,
 * at the page_no system property when that is set, then runs each comma-separated step of the
 * steps property. "go N" types N and taps Go, "save NAME" saves a bookmark, and "bookmarks" opens
 * the bookmarks screen and prints its rows. After every other step it prints the counter and any
 * snackbar. Each helper acts like a user: it sets text, pauses, clicks, then runs the looper until
 * the expected result shows.
 */
package com.belmerel.fazaileaamal2.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belmerel.fazaileaamal2.R
import com.belmerel.fazaileaamal2.db.DatabaseClient
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The README's start command, not a test: opens the book, does each step and prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val intent = Intent(getApplication(), PdfActivity::class.java)
        // page_no counts from 0, as PdfActivity reads it: -Dpage_no=1 shows Page 2 / 4. A value
        // that is not a number makes toInt throw.
        System.getProperty("page_no")?.let { intent.putExtra("page_no", it.toInt()) }
        val book = startBook(intent)
        println("Book: ${counter(book)}")
        // A missing or empty steps property runs no step, and blank entries are dropped. For
        // example, "go 3, save Intro" yields "go 3" and "save Intro".
        for (step in System.getProperty("steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            // A step without a space gets an empty argument.
            val arg = step.substringAfter(' ', "")
            // An unknown command does nothing but still prints the book line below.
            when (step.substringBefore(' ')) {
                "go" -> goTo(book, arg)
                "save" -> saveBookmark(book, arg)
                "bookmarks" -> println("$step -> Bookmarks: ${rows(startBookmarks())}")
            }
            // listOfNotNull drops an absent snackbar, so the line is "Page 3 / 4" alone or "Page 3
            // / 4 | " followed by the snackbar text.
            if (step != "bookmarks") println("$step -> Book: ${listOfNotNull(counter(book), snackbar(book)).joinToString(" | ")}")
        }
    }
}

// What the tests and the start command do on the screens, as a user would:

/** Runs the main looper until done(), for ten seconds at most: the viewer decodes and bookmarks save off it. */
fun idleUntil(done: () -> Boolean) {
    // If done() never holds, the loop just stops after ten seconds without failing; the caller's
    // check then reports the state.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
}

/**
 * Null when the activity has no view with that id, such as when no snackbar is showing.
 */
fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

/** Clicks after a user's pause, in which an earlier snackbar goes. */
fun click(activity: Activity, id: Int): Boolean {
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
    return activity.findViewById<View>(id)!!.performClick()
}

fun startBook(intent: Intent = Intent(getApplication(), PdfActivity::class.java)): PdfActivity {
    // setup() takes the activity through create, start, resume and visible. The wait ends once
    // PdfActivity has filled the page counter.
    val book = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().visible().get()
    idleUntil { counter(book).isNotEmpty() }
    return book
}

fun counter(book: PdfActivity) = text(book, R.id.currentPage)!!

fun snackbar(activity: Activity) = text(activity, com.google.android.material.R.id.snackbar_text)

fun goTo(book: PdfActivity, page: String) {
    book.findViewById<TextView>(R.id.pageNo)!!.text = page
    click(book, R.id.btnGo)
    // Each branch waits for its own outcome: an empty page must bring the prompt snackbar, and a
    // typed page must clear the input.
    idleUntil { if (page.isEmpty()) snackbar(book) != null else text(book, R.id.pageNo)!!.isEmpty() }
}

fun saveBookmark(book: PdfActivity, name: String) {
    val dao = DatabaseClient.getInstance(book).appDatabase.bookmarksDao()
    // The row count before the click lets the wait spot the new row among older ones.
    val saved = dao.getAllBookmarks().size
    click(book, R.id.btnBookmark)
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    // The field is found by the id that SaveBookmarkDialog gives it.
    dialog.findViewById<TextView>(R.id.bookmarkName)!!.text = name
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    // Both the new row and the snackbar must appear before the next step, since the save completes
    // off the main looper.
    idleUntil { dao.getAllBookmarks().size > saved && snackbar(book) != null }
}

fun startBookmarks(): BookmarksActivity = Robolectric.buildActivity(BookmarksActivity::class.java).setup().visible().get()

/**
 * BookmarksActivity sets the RecyclerView as its whole content, so it is the first child of
 * android.R.id.content.
 */
fun list(bookmarks: BookmarksActivity) = bookmarks.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView

fun rows(bookmarks: BookmarksActivity): List<String> {
    val list = list(bookmarks)
    // The RecyclerView makes its row views only during layout, so the wait lets the rows exist
    // before they are read.
    idleUntil { !list.isLayoutRequested }
    // Only rows laid out on screen are read, each formatted like "Intro, Page No. : 4".
    return (0 until list.childCount).map { list.getChildAt(it) }
        .map { "${it.findViewById<TextView>(R.id.bookmarkName)!!.text}, ${it.findViewById<TextView>(R.id.pageNo)!!.text}" }
}
