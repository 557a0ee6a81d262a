/*
 * Robolectric tests that drive the book and bookmarks screens through the helpers in Start.kt,
 * then check what the screen and the bookmark table show. The test book has four pages, so the
 * counter reads "Page n / 4". The tests use the app's own Room database through DatabaseClient.
 * Clearing all tables after each test keeps bookmarks from one test out of the next.
 */
package com.belmerel.fazaileaamal2.activities

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.belmerel.fazaileaamal2.R
import com.belmerel.fazaileaamal2.db.Bookmark
import com.belmerel.fazaileaamal2.db.DatabaseClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    private val database get() = DatabaseClient.getInstance(getApplication()).appDatabase

    @After
    fun clearDatabase() = database.clearAllTables()

    @Test
    fun bookOpensAtFirstPage() {
        assertEquals("Page 1 / 4", counter(startBook()))
    }

    @Test
    fun goShowsTypedPageOrAsksForOne() {
        val book = startBook()
        goTo(book, "2")
        // A successful go moves the counter and empties the page input.
        assertEquals(listOf("Page 2 / 4", ""), listOf(counter(book), text(book, R.id.pageNo)))
        goTo(book, "")
        assertEquals(listOf("Page 2 / 4", "Please Enter Page no to go!"), listOf(counter(book), snackbar(book)))
    }

    @Test
    fun dialogSavesPageAndNameAndCancelSavesNothing() {
        val book = startBook()
        goTo(book, "4")
        // Cancel is pressed first, and the final assert proves it stored nothing, since only the
        // later save is in the table.
        click(book, R.id.btnBookmark)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        saveBookmark(book, "Chapter")
        assertEquals("Bookmark Saved Successfully ", snackbar(book))
        // Page 4 was current, so the row stores pageNo 4, counted from 1 as the counter shows it.
        assertEquals(listOf(4 to "Chapter"), database.bookmarksDao().getAllBookmarks().map { it.pageNo to it.bookmarkName })
    }

    @Test
    fun backFinishesBook() {
        val book = startBook()
        click(book, R.id.btnBack)
        assertTrue(book.isFinishing)
    }

    private fun startTwoBookmarks(): BookmarksActivity {
        // Intro goes in first with the higher page, so the expected listing follows insertion
        // order, not page order.
        database.bookmarksDao().saveBookmark(Bookmark(4, "Intro"))
        database.bookmarksDao().saveBookmark(Bookmark(2, "Chapter"))
        return startBookmarks()
    }

    @Test
    fun bookmarksListsSavedOldestFirst() {
        assertEquals(listOf("Intro, Page No. : 4", "Chapter, Page No. : 2"), rows(startTwoBookmarks()))
    }

    @Test
    fun bookmarkTapOpensBookAtItsPage() {
        val bookmarks = startTwoBookmarks()
        // Row 1 is Chapter on page 2. The started intent carries page_no 1, which the book shows
        // as Page 2 / 4.
        list(bookmarks).getChildAt(1).performClick()
        assertEquals("Page 2 / 4", counter(startBook(shadowOf(bookmarks).nextStartedActivity)))
    }

    @Test
    fun bookmarkDeleteRemovesRowFromDatabaseAndList() {
        val bookmarks = startTwoBookmarks()
        // Deleting row 0 (Intro) must take it out of both the table and the rows on screen.
        list(bookmarks).getChildAt(0).findViewById<View>(R.id.delete)!!.performClick()
        assertEquals(listOf("Chapter"), database.bookmarksDao().getAllBookmarks().map { it.bookmarkName })
        assertEquals(listOf("Chapter, Page No. : 2"), rows(bookmarks))
    }
}
