/*
 * Lists the saved bookmarks in a RecyclerView built in code and lets the user open or delete each
 * one. The adapter starts with every row from the DAO. Its callback either starts PdfActivity at
 * the bookmark's page (actionType 2) or deletes the bookmark and reloads the list. A swipe left or
 * right passes "delete" or "view" to the adapter's swipeAction. onRestart reloads the rows, so
 * bookmarks saved in the book while this screen was stopped show up on return.
 */
package com.belmerel.fazaileaamal2.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmerel.fazaileaamal2.adapters.BookmarkAdapter
import com.belmerel.fazaileaamal2.constants.IntentConstants
import com.belmerel.fazaileaamal2.db.Bookmark
import com.belmerel.fazaileaamal2.db.DatabaseClient

class BookmarksActivity : AppCompatActivity() {
    /**
     * This is a getter, so each use fetches the DAO through DatabaseClient again rather than
     * holding one.
     */
    private val dao get() = DatabaseClient.getInstance(this).appDatabase.bookmarksDao()
    private lateinit var adapter: BookmarkAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any actionType other than 2 deletes. For example, a bookmark saved on page 4 opens
        // PdfActivity with page_no 3.
        adapter = BookmarkAdapter(dao.getAllBookmarks().toMutableList()) { from, actionType ->
            if (actionType == 2) {
                // saved pages count from 1, PdfActivity's page_no from 0
                startActivity(Intent(this, PdfActivity::class.java).putExtra(IntentConstants.PAGE_NO, (from as Bookmark).pageNo - 1))
            } else {
                // After the delete, the adapter gets a fresh copy of all rows, so its positions
                // match the table again.
                dao.deleteBookmark(from as Bookmark)
                adapter.setData(dao.getAllBookmarks().toMutableList())
            }
        }
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
                // Rebinding the swiped row first puts it back in place; ItemTouchHelper would
                // otherwise leave it swiped out of view.
                adapter.notifyItemChanged(vh.adapterPosition)
                // Only LEFT and RIGHT are enabled, so left means delete and right means view.
                adapter.swipeAction(vh.adapterPosition, if (direction == ItemTouchHelper.LEFT) "delete" else "view")
            }
        }).attachToRecyclerView(list)
        setContentView(list)
    }

    override fun onRestart() {
        super.onRestart()
        adapter.setData(dao.getAllBookmarks().toMutableList())
    }
}
