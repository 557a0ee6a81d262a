/*
 * Tells DiffUtil how two bookmark lists differ: rows match by id, count as unchanged only when
 * every field matches, and a changed page number is sent as a payload. The constructor takes the
 * new list first and the old one second.
 */
package com.belmerel.fazaileaamal2.adapters

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.belmerel.fazaileaamal2.db.Bookmark

class MyDiffUtilCallBack(
    var newList: MutableList<Bookmark>?,
    var oldList: MutableList<Bookmark>?
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return if (oldList != null) oldList!!.size else 0
    }

    override fun getNewListSize(): Int {
        return if (newList != null) newList!!.size else 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem: Bookmark = newList!![newItemPosition]
        val oldItem: Bookmark = oldList!![oldItemPosition]
        return newItem.id.equals(oldItem.id)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem: Bookmark = newList!![newItemPosition]
        val oldItem: Bookmark = oldList!![oldItemPosition]
        return newItem.compareTo(oldItem) == 0
    }

    /**
     * DiffUtil calls this only for rows with the same id but different contents; page 12 changed
     * to 15 gives a Bundle holding pageNo 15, while a rename alone gives null and so a full
     * rebind.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newCurr: Bookmark = newList!![newItemPosition]
        val oldCurr: Bookmark = oldList!![oldItemPosition]
        val diffBundle = Bundle()
        if (newCurr.pageNo != oldCurr.pageNo) {
            diffBundle.putInt("pageNo", newCurr.pageNo)
        }
        return if (diffBundle.size() == 0) null else diffBundle
    }
}
