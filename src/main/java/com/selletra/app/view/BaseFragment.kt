package com.selletra.app.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.selletra.app.MyApplication

/** Base of the document app's fragments: initView runs once the view is made. */
open class BaseFragment : Fragment() {
    /** The hosting screen, non-null while the fragment is attached. */
    @get:JvmName("getBaseActivity")
    val activity: BaseActivity
        get() = requireActivity() as BaseActivity

    /**
     * Goes through activity, so it throws IllegalStateException while the fragment is detached.
     */
    val application: MyApplication
        get() = activity.sysApplication

    open fun initView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, when the view and viewLifecycleOwner are already available.
        initView()
    }
}
