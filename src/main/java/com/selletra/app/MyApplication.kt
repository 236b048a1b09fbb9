/*
 * Application subclass that holds process-wide objects built on first use: one database object and
 * its two DAOs, plus two Retrofit service clients, each bound to its own base URL from string
 * resources. Screens reach them through the application instance. pdfDataChanged is a plain shared
 * flag with no synchronization. onCreate only installs the crash handler.
 */
package com.selletra.app

import database.PdfDao
import database.PdfDatabase
import database.TableStatusDao
import api.AppService
import api.WxService
import crash.CrashHandler

import android.app.Application
import androidx.core.content.ContextCompat

import com.selletra.app.util.room.dao.AppDB

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MyApplication : Application() {

    /**
     * Built on first access to either DAO, so both DAOs share this single database object.
     */
    private val db: AppDB by lazy { PdfDatabase.db(this) }
    val pdfDao: PdfDao by lazy { db.pdfDao() }
    val tableStatusDao: TableStatusDao by lazy { db.tableStatusDao() }

    var pdfDataChanged: Boolean = false

    /**
     * getString needs an attached context, so both Retrofit clients are created lazily rather than
     * at construction. Their callbacks run on the main thread, where the screens read them.
     */
    private val mWxRetrofit by lazy {
        Retrofit.Builder()
            .baseUrl(getString(R.string.wx_base_url))
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    private val mAppRetrofit by lazy {
        Retrofit.Builder()
            .baseUrl(getString(R.string.app_base_url))
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The first access also builds mWxRetrofit if needed; later accesses return the same service
     * object.
     */
    val wxService by lazy { mWxRetrofit.create(WxService::class.java) }
    val appService by lazy { mAppRetrofit.create(AppService::class.java) }

    override fun onCreate() {
        super.onCreate()
        // Runs before any screen, so every thread without its own handler reports uncaught
        // exceptions to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
    }
}
