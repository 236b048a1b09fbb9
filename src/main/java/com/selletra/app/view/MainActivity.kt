/*
 * Runs the main screen, which swaps between a files fragment and a settings fragment, shows an
 * import panel whose rows open the camera, image picker or import screens, and opens a PDF dialog
 * for a file path that arrives with an intent. Taps reach the companion's static handlers through
 * MainClickListener with numeric codes. Both fragments are created lazily and kept, so later tab
 * switches hide and show them rather than recreate them. At startup, any user info cached in
 * shared preferences is refreshed from the server.
 */
package com.selletra.app.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.selletra.app.R
import com.selletra.app.databinding.ActivityMainBinding
import com.selletra.app.view.widget.DocumentCreatorFromPdfDialog
import app.listener.MainClickListener
import api.ApiCallback
import api.ApiClient
import app.model.UserInfo
import model.UserInfoResponse
import java.io.File
import retrofit2.Call
import retrofit2.Response

class MainActivity : BaseActivity() {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val fragmentManager: FragmentManager by lazy { supportFragmentManager }
    private val filesFragment by lazy { FilesFragment(binding) }
    private val settingFragment by lazy { SettingFragment() }

    private val mSharedPreferences: SharedPreferences by lazy { getSharedPreferences("app", Context.MODE_PRIVATE) }

    override fun initView() {
        setContentView(binding.root)

        binding.navigationFiles.setOnClickListener(MainClickListener(this, 0))
        binding.navigationSettings.setOnClickListener(MainClickListener(this, 1))
        binding.navigationImport.setOnClickListener(MainClickListener(this, 2))
        // Runs the files tab's listener once, so the screen starts with that tab selected.
        binding.navigationFiles.callOnClick()

        binding.importLayout.setOnClickListener(MainClickListener(this, 4))
        binding.cameraImport.setOnClickListener(MainClickListener(this, 3))
        binding.galleryImport.setOnClickListener(MainClickListener(this, 6))
        binding.pdfImport.setOnClickListener(MainClickListener(this, 5))
        binding.sealImport.setOnClickListener {
            // Opens the same picker as the gallery row, but with isCreatePdf set to false.
            startActivity(Intent(this, PhotoPickerActivity::class.java).apply { putExtra("isCreatePdf", false) })
        }

        setSnackbarView(binding.snackBarContainer.root)
        importPdfFromOtherApp(intent)
        getUserInfo()
    }

    private fun getUserInfo() {
        // Makes no network call when nothing is cached or when the cached JSON parses to null.
        val info = mSharedPreferences.getString("UserInfo", null) ?: return
        val userinfo = Gson().fromJson(info, UserInfo::class.java) ?: return
        // Sends the cached soleMark. Only a response whose success flag is true replaces the
        // cache; any other response leaves it as it was.
        ApiClient.getUserInfo(application, userinfo.soleMark, object : ApiCallback<UserInfoResponse>() {
            override fun onResponse(
                call: Call<UserInfoResponse>, response: Response<UserInfoResponse>
            ) {
                super.onResponse(call, response)
                response.body()?.let { data: UserInfoResponse ->
                    if (!data.success) return
                    mSharedPreferences.edit().putString("UserInfo", Gson().toJson(data.data)).apply()
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handles a PDF that is handed over while this activity already exists, since initView
        // does not run again.
        importPdfFromOtherApp(intent)
    }

    /**
     * Does nothing when the intent has no data URI, the URI has no path or its path has only one
     * segment, so ordinary launches pass through.
     */
    private fun importPdfFromOtherApp(intent: Intent?) {
        val uri = intent?.data ?: return
        val path = uri.path ?: return
        // A path of "/a.pdf" gives -1 and returns. A path of "/root/Download/a.pdf" gives 5, so
        // the file becomes "/sdcard/Download/a.pdf".
        if (path.indexOf("/", 1) < 0) return
        Log.d(TAG, "onNewIntent: $path")
        Log.d(
            TAG, "onNewIntent: ${path.substring(path.indexOf("/", 1))}"
        )
        // Drop the first path segment and resolve the rest under external storage
        val file = File("/sdcard${path.substring(path.indexOf("/", 1))}")
        // The check runs on canonical paths, so a path with ".." segments that resolves outside
        // /sdcard opens no dialog.
        if (!isInsideBase(File("/sdcard"), file)) return
        DocumentCreatorFromPdfDialog(this, file).show()
    }

    private fun isInsideBase(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        // Adding the separator rejects the base directory itself and also siblings that only share
        // its prefix, such as "/sdcard2".
        return filePath.startsWith(basePath + File.separator)
    }

    companion object {
        @JvmStatic
        fun onFilesTabClick(activity: MainActivity, view: View) = with(activity) {
            binding.navigationSettings.isChecked = false
            // The first tap adds the files fragment. Later taps hide settings and show files
            // again.
            if (filesFragment.isAdded) {
                fragmentManager.beginTransaction().hide(settingFragment).show(filesFragment)
            } else {
                fragmentManager.beginTransaction().add(R.id.main_container, filesFragment)
            }.commit()
        }

        @JvmStatic
        fun onSettingsTabClick(activity: MainActivity, view: View) = with(activity) {
            // Unchecks the other tab so that only one navigation item appears selected.
            binding.navigationFiles.isChecked = false
            if (settingFragment.isAdded) {
                fragmentManager.beginTransaction().hide(filesFragment).show(settingFragment)
            } else {
                // Hides the files fragment in the same transaction that adds settings, so the two
                // never overlap in main_container.
                fragmentManager.beginTransaction().hide(filesFragment)
                    .add(R.id.main_container, settingFragment)
            }.commit()
        }

        @JvmStatic
        fun onShowPanelClick(activity: MainActivity, view: View) {
            activity.binding.importLayout.visibility = View.VISIBLE
        }

        /** A tap on the import panel outside its rows closes it. */
        @JvmStatic
        fun onImportPanelClick(activity: MainActivity, view: View) {
            // The tapped view is the import panel itself, so hiding it closes the panel.
            view.visibility = View.GONE
        }

        @JvmStatic
        fun onCameraClick(activity: MainActivity, view: View) =
            activity.startActivity(Intent(activity, CameraActivity::class.java))

        @JvmStatic
        fun onImportImagesClick(activity: MainActivity, view: View) =
            activity.startActivity(Intent(activity, PhotoPickerActivity::class.java))

        @JvmStatic
        fun onImportClick(activity: MainActivity, view: View) =
            activity.startActivity(Intent(activity, ImportActivity::class.java))
    }
}
