/*
 * Room entity for one bookmark row, with compareTo serving as an equality check for DiffUtil and
 * clone giving a shallow copy.
 */
package com.belmerel.fazaileaamal2.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmarks")
data class Bookmark(
    var pageNo: Int,
    var bookmarkName: String
) : Comparable<Any>, Cloneable {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * Returns 0 only when id, page and name all match, else 1, never a negative value; a
     * non-Bookmark argument throws ClassCastException.
     */
    override fun compareTo(other: Any): Int {
        val oldObj = other as Bookmark
        if (oldObj.id != this.id || oldObj.pageNo != this.pageNo || !oldObj.bookmarkName.equals(
                this.bookmarkName
            )
        ) {
            return 1
        }
        return 0
    }

    public override fun clone(): Bookmark {
        try {
            return super.clone() as Bookmark
        } catch (e: CloneNotSupportedException) {
            throw RuntimeException(e)
        }
    }

}
