/*
 * Shows a before/after comparison for one of six photo-enhancement features, lets the user pick a
 * photo, sends it to the image-processing API and saves the returned image. The feature number
 * passed to start is read by initIntent: showMode uses it to set the texts and sample images, and
 * uploadPhoto later maps it to an operation code. The save button checks login and VIP status
 * first. If resultBase64 is still empty it opens the album, whose result flows through
 * onActivityResult, handlePhoto, uploadPhoto and updatePhoto; once a result is stored, the next
 * tap saves it instead. A draggable handle widens or narrows the original-image area over the
 * comparison, and an express ad fills yhExpressContainer only when the AppUtils flags allow it.
 */
package com.fenbenix.com.ui.activity.home

import ads.AdManagerHolder
import permission.PermissionUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.fenbenix.com.R
import com.fenbenix.com.baseac.YSBaseActivity
import com.fenbenix.com.net.livedata.YSApiResponse
import com.fenbenix.com.net.livedata.YSBaseObserver
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack
import com.fenbenix.com.tools.BitmapUtils
import com.fenbenix.com.ui.activity.me.YSLoginActivity
import com.fenbenix.com.ui.activity.me.YSVipActivity
import com.fenbenix.com.widget.AlbumConfig
import com.fenbenix.com.widget.YSRadiusImageView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import utils.IntentUtils
import utils.LoginUtils
import utils.PreferenceUtils
import utils.SaveUtils
import utils.ScreenUtils
import utils.ToastUtils
import utils.AppUtils
import api.ApiHolder

/**
 * 描述：照片修复
 */
class YSActivityPhotoFixed : YSBaseActivity(), View.OnTouchListener, View.OnClickListener {
    /**
     * Set only by the TT loader, which keeps the first ad from the list it receives.
     */
    private var ttExpressAd: TTNativeExpressAd? = null
    var yhExpressContainer: FrameLayout? = null
    var bottomContent: TextView? = null
    var contrastLayout: RelativeLayout? = null
    var imgDrag: ImageView? = null
    var headTitle: TextView? = null
    var headImg: ImageView? = null
    var maxLayout: RelativeLayout? = null
    /**
     * Its width is rewritten while dragging, so it tracks the handle's centre.
     */
    var pathLayout: ViewGroup? = null
    var pathImg: YSRadiusImageView? = null
    var resultPathImg: YSRadiusImageView? = null
    var saveBtn: TextView? = null
    /**
     * Full display width in pixels from initView; onTouch uses it as the right-hand drag limit.
     */
    private var screenWidth = 0
    /**
     * Offset between the raw touch X at ACTION_DOWN and the handle's left margin, kept so the
     * handle does not jump to the finger.
     */
    private var dragStartX = 0
    /**
     * Empty until updatePhoto stores a non-empty API result; onClick saves the result when this is
     * non-empty and opens the album when it is empty.
     */
    private var resultBase64 = ""
    /**
     * Feature number from the intent; 0 when the extra is absent, which skips showMode and maps to
     * operation "-1" in uploadPhoto.
     */
    private var from = 0

    companion object {
        /**
         * Starts the screen; "from" selects the feature shown, from 1 to 6.
         */
        fun start(context: Context, from: Int) {
            val intent = Intent(context, YSActivityPhotoFixed::class.java)
            // initIntent reads this same "from" key.
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558719)
        // initView must run before initIntent, because showMode writes into the views that
        // initView looks up.
        initView()
        initIntent()
        loadExpressAd()
    }

    fun initView() {
        yhExpressContainer = findViewById(R.id.yh_express_container)
        bottomContent = findViewById(R.id.activity_pf_bottom_content)
        contrastLayout = findViewById(R.id.rl_contrast)
        headImg = findViewById(R.id.iv_head)
        headTitle = findViewById(R.id.tv_head_title)
        imgDrag = findViewById(R.id.rl_drag)
        maxLayout = findViewById(R.id.rl_show_layout)
        pathImg = findViewById(R.id.iv_path_img)
        pathLayout = findViewById(R.id.rl_show_img_layout)
        resultPathImg = findViewById(R.id.iv_result_img)
        saveBtn = findViewById(R.id.save_btn)
        saveBtn!!.setOnClickListener(this)
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        // The radius is set in code and postInvalidate then redraws both images with it.
        resultPathImg?.radiusSize = 10
        pathImg?.radiusSize = 10
        resultPathImg?.postInvalidate()
        pathImg?.postInvalidate()
        val metric = DisplayMetrics()
        val wm = this.getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metric)
        screenWidth = metric.widthPixels
        // Centres the handle once the layout has a width, e.g. width 1000 gives startX 500 and a
        // left margin of 455 for the 90-pixel-wide handle, whose middle then sits at 500.
        contrastLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val startX = contrastLayout?.width?.div(2)
                val handleParams = RelativeLayout.LayoutParams(90, RelativeLayout.LayoutParams.MATCH_PARENT)
                startX?.let { handleParams.setMargins(it - 45, 0, 0, 0) }
                imgDrag?.layoutParams = handleParams
                imgDrag?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
        imgDrag?.setOnTouchListener(this)
    }

    private fun initIntent() {
        from = intent.getIntExtra("from", 0)
        if (from != 0) {
            showMode(from)
        }
    }

    private fun loadExpressAd() {
        // Ads load only when isOpenVip and isOpenAdView are both true and isVipAvailable is false;
        // any other combination returns here.
        if (!AppUtils.isOpenVip()) {
            return
        }
        if (!AppUtils.isOpenAdView()) {
            return
        }
        if (AppUtils.isVipAvailable()) {
            return
        }
        // The TT loader is not reached from here.
        loadGTDExpressAd()
    }

    private fun loadTTExpressAd() {
        // Requests one ad with a 300×300 template size.
        val adSlot = AdSlot.Builder()
                .setCodeId("YOUR_TT_CODE_ID") //广告位id
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(300f, 300f) //期望模板广告view的size
                .setSupportDeepLink(true)
                .build()
        val adNativeLoadListener = object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.e("ActivityPhotoFixed", message)
                // A load error clears the container, so nothing stale stays on screen.
                yhExpressContainer?.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty list leaves ttExpressAd unchanged and shows nothing.
                if (ads.size == 0) {
                    return
                }
                ttExpressAd = ads[0]
                // Listeners are bound before render, so the render callbacks reach
                // bindAdListener's handlers.
                bindAdListener(ttExpressAd)
                ttExpressAd!!.render()
            }
        }

        // Returns without loading when there is no ad manager or no ad-native object.
        val ttAdManager = AdManagerHolder.get() ?: return
        //创建TTAdNative对象，用于调用广告请求接口
        val adNative = ttAdManager.createAdNative(this) ?: return
        adNative.loadNativeExpressAd(adSlot, adNativeLoadListener)
    }

    private fun bindAdListener(ad: TTNativeExpressAd?) {
        ad!!.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                Log.i("ActivityPhotoFixed", "广告被点击")
            }

            override fun onAdShow(view: View, type: Int) {
                Log.i("ActivityPhotoFixed", "广告展示")
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.i("ActivityPhotoFixed", "$msg code:$code")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                Log.i("ActivityPhotoFixed", "渲染成功")
                // The rendered view replaces whatever the container held, so only one ad is shown.
                yhExpressContainer?.removeAllViews()
                yhExpressContainer?.addView(view)
            }
        })
        bindDislike(ad)
    }

    private fun bindDislike(ad: TTNativeExpressAd?) {
        ad!!.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                // When the user picks any dislike reason, the ad is removed from the container.
                yhExpressContainer?.removeAllViews()
            }

            override fun onCancel() {}

            override fun onShow() {}
        })
    }

    /**
     * 加载广点通广告
     */
    private fun loadGTDExpressAd() {
        // The ad height adapts to its content, with the width matching the screen.
        val nativeExpressAD = NativeExpressAD(this, ADSize(ScreenUtils.getScreenWidth(this), ADSize.AUTO_HEIGHT), "YOUR_GDT_POS_ID", object : NativeExpressAD.NativeExpressADListener {
            override fun onADLoaded(list: MutableList<NativeExpressADView>) {
                // Only the first view is used, matching the single ad requested by loadAD(1).
                val nativeExpressADView = list[0]
                nativeExpressADView.render()
                yhExpressContainer?.removeAllViews()
                yhExpressContainer?.addView(nativeExpressADView)
            }

            override fun onRenderFail(nativeExpressADView: NativeExpressADView) {
                nativeExpressADView.render()
                Log.e("ActivityPhotoFixed", "onRenderFail")
            }

            override fun onADExposure(nativeExpressADView: NativeExpressADView) {
                Log.e("ActivityPhotoFixed", "onADExposure")
            }

            override fun onADClicked(nativeExpressADView: NativeExpressADView) {
                Log.e("ActivityPhotoFixed", "onADClicked")
            }

            override fun onADClosed(nativeExpressADView: NativeExpressADView) {
                Log.e("ActivityPhotoFixed", "onADClosed")
            }

            override fun onRenderSuccess(nativeExpressADView: NativeExpressADView) {
                Log.e("ActivityPhotoFixed", "onRenderSuccess")
            }

            override fun onADCloseOverlay(nativeExpressADView: NativeExpressADView) {
                Log.e("ActivityPhotoFixed", "onADCloseOverlay")
            }

            override fun onADLeftApplication(nativeExpressADView: NativeExpressADView) {
                Log.e("ActivityPhotoFixed", "onADLeftApplication")
            }

            override fun onNoAD(adError: AdError) {
                Log.e("ActivityPhotoFixed", "adError:" + adError.errorMsg)
            }

            override fun onADOpenOverlay(nativeExpressADView: NativeExpressADView) {
                Log.e("ActivityPhotoFixed", "onADOpenOverlay")
            }
        })
        // Video ads autoplay only on Wi-Fi and start muted.
        nativeExpressAD.setVideoOption(VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build())
        nativeExpressAD.loadAD(1)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.save_btn -> {
                // Order of checks: logged-out users go to login, logged-in users without VIP go to
                // the VIP screen, and only VIP users reach the save or pick step.
                if (LoginUtils.isLogin()) {
                    if (!LoginUtils.isVip()) {
                            IntentUtils.intentActivity(this@YSActivityPhotoFixed, YSVipActivity::class.java)
                        return
                    }
                    if (resultBase64.isNotEmpty()) {
                        // With a stored result, the Base64 string is turned back into a bitmap and
                        // written straight to the gallery without a new upload.
                        val bitmap = BitmapUtils.stringToBitmap(resultBase64)
                        saveImage(bitmap)
                    } else {
                        // Without a result, the album opens only after storage permission is
                        // granted; request code 101 is matched in onActivityResult.
                        PermissionUtils.applyWriteStoragePermission(this@YSActivityPhotoFixed, object : PermissionUtils.PermissionCallback {
                            override fun requestPermissionSuccess() {
                                val config = AlbumConfig.getInstance()
                                config?.let { cnf ->
                                    EasyPhotos.createAlbum(this@YSActivityPhotoFixed, false, false, cnf)
                                            .complexSelector(true, 1, 1)
                                            .setVideo(false)
                                            .setGif(false)
                                            .start(101)
                                }
                            }

                            // A refused permission does nothing, so the album simply does not
                            // open.
                            override fun requestPermissionFail(failPermission: Map<String, Boolean>) {

                            }
                        })
                    }
                } else {
                    IntentUtils.intentActivity(this@YSActivityPhotoFixed, YSLoginActivity::class.java)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        // Screen-absolute X is used so the position does not shift as the handle itself moves.
        val newX = ev.rawX.toInt()
        val dp = dp2px(this, 30f)
        // Touches are handled only between 30 dp from the left and 30 dp plus 10 px from the
        // right; at density 3 and a width of 1080 that is 90 < x < 980. Touches outside this band
        // are still consumed, because the method returns true.
        if (newX > dp && newX < screenWidth - dp - 10) {
            when (ev.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // For example, with a left margin of 455 and a touch at 500, dragStartX
                    // becomes 45.
                    dragStartX = newX - (v.layoutParams  as RelativeLayout.LayoutParams).leftMargin
                    // Stops parent views from taking over the gesture, e.g. scrolling while the
                    // handle is dragged.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // 拖动分隔条，同时调整原图区域的宽度
                    val params = v.layoutParams as RelativeLayout.LayoutParams
                    // Continuing the example, a move to 600 gives a margin of 555 and a width of
                    // 600, so the original area ends at the handle's centre (margin plus half of
                    // the 90-pixel width).
                    pathLayout?.layoutParams?.width = newX - dragStartX + 45
                    params.leftMargin = newX - dragStartX
                    params.rightMargin = -40
                    v.layoutParams = params
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                else -> {}
            }
            maxLayout?.invalidate()
        }
        return true
    }

    private fun dp2px(activity: Activity, dp: Float): Int {
        val scale = activity.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 30 dp at density 2.75
        // gives 82.5 + 0.5 = 83.
        return (dp * scale + 0.5f).toInt()
    }

    private fun showMode(from: Int) {
        // Each case sets the description, the title and a matching left/right sample pair; values
        // outside 1–6 leave the layout's defaults.
        when (from) {
            1 -> {
                //黑白上色
                bottomContent?.text = "将黑白图案生动地着色 \n 图片"
                headTitle?.text = "黑白上色"
                pathImg?.setImageResource(R.drawable.contrast_left_01)
                resultPathImg?.setImageResource(R.drawable.contrast_right_01)
            }
            2 -> {
                //旧照片修复
                bottomContent?.text = "修复旧照片，使其更清晰 \n 更加生动"
                headTitle?.setText(R.string.ys_old_photo_rest)
                pathImg?.setImageResource(R.drawable.contrast_left_02)
                resultPathImg?.setImageResource(R.drawable.contrast_right_02)
            }
            3 -> {
                //细节摄影
                bottomContent?.text = "处理那些细节无法辨别, \n 并以更清晰的HD渲染照片"
                headTitle?.setText(R.string.ys_details_photo_scenes)
                pathImg?.setImageResource(R.drawable.contrast_left_05)
                resultPathImg?.setImageResource(R.drawable.contrast_right_05)
            }
            4 -> {
                //人像照片：调整亮度
                bottomContent?.text = "调整亮度以解决过暗的问题 \n 或者让他们有一个合适的调色"
                headTitle?.setText(R.string.ys_portrait_photo)
                pathImg?.setImageResource(R.drawable.contrast_left_04)
                resultPathImg?.setImageResource(R.drawable.contrast_right_04)
            }
            5 -> {
                //压缩拉伸修复
                bottomContent?.text = "使用修复压缩和拉伸的照片 \n 其原始尺寸适应"
                headTitle?.setText(R.string.ys_original_scene)
                pathImg?.setImageResource(R.drawable.contrast_left_06)
                resultPathImg?.setImageResource(R.drawable.contrast_right_06)
            }
            6 -> {
                //漫画
                bottomContent?.text = "点击即可覆盖卡通过滤器，然后 \n 生成一张卡通图"
                headTitle?.setText(R.string.ys_homepage_cartoon)
                pathImg?.setImageResource(R.drawable.contrast_left_07)
                resultPathImg?.setImageResource(R.drawable.contrast_right_07)
            }
        }
    }

    private fun uploadPhoto(path: String) {
        //图片计算放在ui主线程
        val bitmap: Bitmap? = BitmapFactory.decodeFile(path)
        // A second bounds-only decode reads the pixel size without allocating another bitmap.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val bitmapWidth = options.outWidth
        val bitmapHeight = options.outHeight
        val sizeLimit = 1500
        // The longer side is scaled down to 1500 with the aspect ratio kept, e.g. 2000×3000 (w×h)
        // becomes 1000×1500 and 3000×2000 becomes 1500×1000. Images whose longer side is at most
        // 1500 are sent unscaled.
        val compressedBitmap: Bitmap? = if (bitmapHeight > bitmapWidth) {
            if (bitmapHeight > sizeLimit) {
                BitmapUtils.resizeBitmap(bitmap, sizeLimit / bitmapHeight.toFloat() * bitmapWidth, sizeLimit.toFloat())
            } else {
                null
            }
        } else if (bitmapWidth > sizeLimit) {
            BitmapUtils.resizeBitmap(bitmap, sizeLimit.toFloat(), sizeLimit / bitmapWidth.toFloat() * bitmapHeight)
        } else {
            null
        }
        var imageBase64: String = (if (compressedBitmap != null) {
            BitmapUtils.bitmapToBase64(compressedBitmap)
        } else {
            BitmapUtils.bitmapToBase64(bitmap)
        }) as String
        // Both bitmaps are recycled once encoded; only the Base64 string is used after this.
        bitmap?.recycle()
        compressedBitmap?.recycle()
        // Any line breaks in the encoded text are removed, so the image value is one unbroken
        // string.
        imageBase64 = imageBase64.replace("\n", "")
        val map: HashMap<String, String> = HashMap()
        map["image"] = imageBase64
        // Falls back to an empty mark when no "soleMark" preference is stored.
        map["myMark"] = PreferenceUtils.getPreferences("soleMark", "")
        // Feature numbers map to fixed operation codes, e.g. 3 sends "250"; any other value sends
        // "-1".
        val operation: String = when (from) {
            1 -> "100"
            2 -> "200"
            3 -> "250"
            4 -> "251"
            5 -> "253"
            6 -> "101"
            else -> "-1"
        }
        map["operation"] = operation
        ApiHolder.getLoginApi().imageProcessing(map)
                .observe(this, YSBaseObserver(object : YSBaseObserverCallBack<YSApiResponse<String>>() {
                    // onFinish closes the loading dialog opened in handlePhoto; on success the
                    // Glide listener also closes it once the result image loads or fails.
                    override fun onFinish() {
                        dismissDialog()
                    }

                    override fun onSuccess(data: YSApiResponse<String>) {
                        updatePhoto(path, data)
                    }
                }))
    }

    private fun updatePhoto(path: String, data: YSApiResponse<String>) {
        // An empty data string counts as a failure: the server message is shown as a toast and
        // resultBase64 stays unchanged, so the next save tap opens the album again.
        if (data.data.isNotEmpty()) {
            resultBase64 = data.data
            // The left side now shows the user's own photo instead of the sample, loaded from its
            // file path.
            pathImg?.let { Glide.with(this).load(path).into(it) }
            val bytes = Base64.decode(data.data, Base64.DEFAULT)
            // Both listener methods return false, so Glide still sets the image (or its error
            // state) on the view after the dialog is dismissed.
            resultPathImg?.let { Glide.with(this).load(bytes).listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                    dismissDialog()
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    dismissDialog()
                    return false
                }
            }).into(it) }
            // The new button text signals that the next tap saves instead of picking a photo.
            saveBtn?.text = "保存到本地"
        } else {
            dismissDialog()
            ToastUtils.showToast(data.message)
        }
    }

    private fun saveImage(bitmap: Bitmap) {
        try {
            // The name includes the current time in milliseconds, so repeated saves write separate
            // cache files.
            val tempFile = this.cacheDir.absolutePath + "/IMG-" + System.currentTimeMillis().toString() + ".jpg"
            val file = File(tempFile)
            // use closes the stream even when compress throws, and the catch below then shows the
            // failure toast.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            // A success toast is shown only if the file was written; an exception during the
            // write shows the failure toast instead.
            if (file.exists()) {
                // SaveUtils.saveImage receives the cache file only after it is confirmed to exist.
                SaveUtils.saveImage(this, file)
                ToastUtils.showToast("保存到相册中查看")
            }
        } catch (e: Exception) {
            ToastUtils.showToast(getString(R.string.no_save))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                101 -> {
                    // Only the first picked photo is used; a missing or empty list does nothing.
                    val resultPhotos: ArrayList<Photo>? = data?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
                    if (resultPhotos != null && resultPhotos.isNotEmpty()) {
                        handlePhoto(resultPhotos[0])
                    }
                }
            }
        }
    }

    private fun handlePhoto(photo: Photo) {
        // The dialog opened here is closed by updatePhoto or the observer's onFinish.
        showLoadingDialog(getString(R.string.ys_behind_the_upload))
        lifecycleScope.launch {
            // The upload is tied to the activity's lifecycleScope, so the coroutine belongs to
            // this screen's lifecycle.
            uploadPhoto(photo.path)
        }
    }
}
