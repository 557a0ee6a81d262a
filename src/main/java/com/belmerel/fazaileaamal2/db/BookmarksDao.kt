/*
 * Room data access for the bookmarks table: saving replaces any row with the same id, deleting
 * matches by primary key, and reading returns all rows in ascending id order.
 */
package com.belmerel.fazaileaamal2.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BookmarksDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBookmark(bookmark: Bookmark)

    @Delete
    fun deleteBookmark(bookmark: Bookmark)

    @Query("SELECT * FROM bookmarks ORDER BY id ASC")
    fun getAllBookmarks(): List<Bookmark>

}
