/*
 * Room database with only the Bookmark table, at schema version 1 and without an exported schema;
 * bookmarksDao is how bookmarks are read and written.
 */
package com.belmerel.aliapp.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.belmerel.fazaileaamal2.db.Bookmark
import com.belmerel.fazaileaamal2.db.BookmarksDao

@Database(entities = [Bookmark::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookmarksDao(): BookmarksDao
}
