package com.selletra.app.view

import android.widget.TextView
import com.selletra.app.R

/** The app's name and version. */
class AboutUsActivity : BaseActivity() {
    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_about_us)
        // Joins the app_name string with this package's own versionName, read from the
        // PackageManager, e.g. "Name 1.2".
        findViewById<TextView>(R.id.version).text =
            "${getString(R.string.app_name)} ${packageManager.getPackageInfo(packageName, 0).versionName}"
    }
}
