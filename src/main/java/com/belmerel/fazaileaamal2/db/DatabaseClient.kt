package com.belmerel.fazaileaamal2.db

import android.content.Context
import androidx.room.Room
import com.belmerel.aliapp.db.AppDatabase

class DatabaseClient private constructor(private val mCtx: Context) {

    // our app database object
    val appDatabase: AppDatabase = Room.databaseBuilder(
        mCtx,
        AppDatabase::class.java,
        "persons_list.sqlite"
    ).allowMainThreadQueries().build()

    companion object {
        private var mInstance: DatabaseClient? = null

        // Synchronized, so only one database is built; it keeps the application Context, not the
        // caller's.
        @Synchronized
        fun getInstance(mCtx: Context): DatabaseClient {
            if (mInstance == null) {
                mInstance = DatabaseClient(mCtx.applicationContext)
            }
            return mInstance!!
        }
    }

}
