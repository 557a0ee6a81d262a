/*
 * Shows saved bookmarks as RecyclerView rows and reports row taps and swipes through one listener
 * as the bookmark plus an action code. setData replaces the shared list in place once DiffUtil has
 * compared it with the new content, then sends the changes to the adapter.
 */
package com.belmerel.fazaileaamal2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.earkart.agent.utils.log
import com.belmerel.fazaileaamal2.R
import com.belmerel.fazaileaamal2.databinding.ItemBookmarksBinding
import com.belmerel.fazaileaamal2.db.Bookmark

class BookmarkAdapter(
    private val bookmarkList: MutableList<Bookmark>?,
    private val listener: (from: Any, actionType: Int) -> Unit
) :
    RecyclerView.Adapter<BookmarkAdapter.MyViewHolder>() {

    /**
     * Holds only the binding from the latest onCreateViewHolder call; binding rows uses each
     * holder's own binding instead.
     */
    private lateinit var binding: ItemBookmarksBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_bookmarks, parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bookmark = bookmarkList!![position]
        holder.binding?.bookmarkName?.text = bookmark.bookmarkName
        holder.binding?.pageNo?.text = "Page No. : " + bookmark.pageNo
        try {
            // action 2 opens the bookmark, action 1 deletes it
            holder.binding?.lBookmark?.setOnClickListener {
                listener(bookmark, 2)
            }
            holder.binding?.delete?.setOnClickListener {
                listener(bookmark, 1)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Swipes send the same action codes as the row clicks; any string other than "delete" or
     * "view" does nothing.
     */
    fun swipeAction(position: Int, actionType: String) {
        val bookmark: Bookmark = bookmarkList!!.get(position)
        if (actionType.equals("delete")) {
            listener(bookmark, 1)
        } else if (actionType.equals("view")) {
            listener(bookmark, 2)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, payloads: List<Any?>) {
        log("onBind called")
        // An empty payload list runs the full bind; a non-empty one, such as the page-number
        // Bundle from MyDiffUtilCallBack, leaves the row's views unchanged.
        if (payloads.isEmpty()) {
            log("one onBind called")
            super.onBindViewHolder(holder, position, payloads)
        } else {
            log("two onBind called")
        }
    }

    override fun getItemCount(): Int {
        return bookmarkList?.size!!
    }

    class MyViewHolder(var binding: ItemBookmarksBinding?) : RecyclerView.ViewHolder(binding!!.root)

    public fun setData(newData: MutableList<Bookmark>?) {
        /**
         * The diff runs before clearing because the callback reads the old rows from this same
         * list object.
         */
        val diffUtilCallBack = MyDiffUtilCallBack(newData, bookmarkList)
        val diffResults = DiffUtil.calculateDiff(diffUtilCallBack)
        bookmarkList?.clear()
        bookmarkList?.addAll(newData!!)
        diffResults.dispatchUpdatesTo(this)
    }

}
