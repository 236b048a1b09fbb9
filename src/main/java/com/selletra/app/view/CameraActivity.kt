/*
 * Shows a live camera preview on a SurfaceView and saves photos by turning the latest preview
 * frame into a JPEG file. The surface callback drives the camera's lifetime: surfaceCreated checks
 * the camera permission, then opens and sizes the camera, and surfaceDestroyed releases it. The
 * preview callback keeps overwriting previewData. The capture click reads that frame, writes it to
 * a file and appends the path to photoPaths, up to nine photos. The companion click handlers
 * either delete the saved files and close, or hand the paths to PhotoSortActivity, and permission
 * results are recorded in a blacklist so a denied camera request is not repeated.
 */
package com.selletra.app.view

import utils.ImageUtils.compress
import utils.ImageUtils.toFile
import utils.PermissionUtils.isPermissionInBlacklist
import utils.PermissionUtils.updatePermissionsBlacklist

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.SurfaceHolder

import app.listener.CameraClickListener

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.selletra.app.R
import com.selletra.app.databinding.ActivityCameraBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class CameraActivity : BaseActivity() {
    private val binding: ActivityCameraBinding by lazy { ActivityCameraBinding.inflate(layoutInflater) }

    /**
     * Absolute paths of the saved JPEGs in capture order; its size drives the counter text, the
     * nine-photo cap and the empty check in onNextClick, and back or cancel deletes every file
     * listed here.
     */
    private val photoPaths: ArrayList<String> = ArrayList()

    private var camera: Camera? = null

    /**
     * Once both this and optimalPictureSize are set, initCamera reuses them when the surface is
     * recreated instead of searching the supported sizes again.
     */
    private var optimalPreviewSize: Camera.Size? = null

    private var optimalPictureSize: Camera.Size? = null

    /**
     * Set to true around makePicture in onCaptureClick; a click that finds it true returns without
     * capturing.
     */
    private var isTakingPicture = false

    private var surfaceHolder: SurfaceHolder? = null

    /**
     * Latest raw preview frame; it stays null until the first frame arrives, and while it is null
     * a capture click saves nothing.
     */
    private var previewData: ByteArray? = null

    private val mSurfaceCallback: SurfaceHolder.Callback by lazy {
        object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                Log.d(TAG, "surfaceCreated: $camera")
                // Stored before initCameraMode because initCamera reads the frame size from
                // surfaceHolder and does nothing at all while it is null.
                surfaceHolder = holder

                // 初始化相机
                initCameraMode()

                Log.d(TAG, "surfaceCreated: ${holder.surfaceFrame.width()}, ${holder.surfaceFrame.height()}")
                Log.d(TAG, "surfaceCreated window: ${resources.displayMetrics.widthPixels}, ${resources.displayMetrics.heightPixels}")
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Log.d(TAG, "surfaceChanged: $width, $height, ${height.toDouble() / width.toDouble()}")
            }

            /**
             * This stops the preview and releases the camera; surfaceCreated opens it again when the
             * screen comes back.
             */
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Log.d(TAG, "surfaceDestroyed: ")
                surfaceHolder = null
                // Order matters: the frame callback is removed and the preview stopped before
                // release, and nulling the field makes onDestroy, the touch handler and capture
                // skip the released instance.
                camera?.setPreviewCallback(null)
                camera?.stopPreview()
                camera?.release()
                camera = null
            }

        }
    }

    private val mSurfacePreviewCallBack: Camera.PreviewCallback by lazy {
        // Each frame replaces previewData, so a capture uses whichever frame arrived last.
        Camera.PreviewCallback { bytes, camera -> previewData = bytes }
    }

    /**
     * 获取最优的分辨率
     */
    private fun getOptimalSize(
        sizes: List<Camera.Size>,
        surfaceWidth: Int,
        surfaceHeight: Int
    ): Camera.Size? {
        // Two passes: first only sizes whose width/height ratio is within 0.1 of the target ratio
        // are considered, taking the one whose height is closest to targetHeight; if none passes,
        // the second pass ignores the ratio. Because the comparison is strict, ties keep the
        // earlier size, and the result is null only for an empty list.
        val ratioTolerance = 0.1
        // 宽高比
        val targetRatio = surfaceWidth.toDouble() / surfaceHeight.toDouble()
        var optimalSize: Camera.Size? = null
        var minDiff = Double.MAX_VALUE
        val targetHeight = surfaceHeight
        sizes.forEach {
            val ratio = it.width.toDouble() / it.height.toDouble()
            // Example: target 2160x1080 gives ratio 2.0; a 1920x1080 size has ratio 1.78, off by
            // 0.22, so it is skipped, while 2160x1080 passes with a height difference of 0.
            if (Math.abs(ratio - targetRatio) > ratioTolerance) return@forEach
            if (Math.abs(it.height - targetHeight) < minDiff) {
                optimalSize = it
                minDiff = Math.abs(it.height - targetHeight).toDouble()
            }
        }
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE
            sizes.forEach {
                if (Math.abs(it.height - targetHeight) < minDiff) {
                    optimalSize = it
                    minDiff = Math.abs(it.height - targetHeight).toDouble()
                }
            }
        }
        return optimalSize
    }

    private fun initCamera() {
        Log.d(TAG, "initCamera:")
        // Nothing is set up without a surface; Camera.open(0) opens the first camera, and the
        // display is rotated 90 degrees, so landscape camera sizes appear in portrait.
        surfaceHolder?.surfaceFrame?.let { frame ->
            val camera = Camera.open(0)
            camera.setDisplayOrientation(90)

            // Path taken on a later surface creation: the cached sizes are applied directly.
            if (optimalPreviewSize != null && optimalPictureSize != null) {
                val cameraHolderLP = binding.cameraHolder.layoutParams
                // 按预览尺寸缩放 SurfaceView 的宽高
                if (optimalPreviewSize!!.height < frame.width()) {
                    val scale = frame.width().toDouble() / optimalPreviewSize!!.height
                    cameraHolderLP.height = (optimalPreviewSize!!.width * scale).toInt()
                } else if (optimalPreviewSize!!.width < frame.height()) {
                    val scale = frame.height().toDouble() / optimalPreviewSize!!.width
                    cameraHolderLP.width = (optimalPreviewSize!!.height * scale).toInt()
                } else {
                    cameraHolderLP.width = optimalPreviewSize!!.height
                    cameraHolderLP.height = optimalPreviewSize!!.width
                }
                binding.cameraHolder.layoutParams = cameraHolderLP

                val parameters = camera.parameters
                parameters.setPreviewSize(optimalPreviewSize!!.width, optimalPreviewSize!!.height)
                parameters.setPictureSize(
                    optimalPictureSize!!.width,
                    optimalPictureSize!!.height
                )
                camera.parameters = parameters
            } else {
                val supportedPreviewSizes = camera.parameters.supportedPreviewSizes
                // Frame height and width are passed swapped so the portrait surface is compared
                // with the landscape camera sizes.
                val previewSize = getOptimalSize(
                    supportedPreviewSizes,
                    frame.height(),
                    frame.width()
                )
                previewSize?.let {
                    Log.d(TAG, "supportedPreviewSizes: ${it.width}, ${it.height}")
                    optimalPreviewSize = it
                    val supportedPictureSizes = camera.parameters.supportedPictureSizes
                    // The picture size is searched using the chosen preview size as its target, so
                    // both share a ratio where the camera offers one.
                    getOptimalSize(
                        supportedPictureSizes,
                        it.width,
                        it.height
                    )?.let { ps ->
                        Log.d(TAG, "supportedPictureSizes: ${ps.width}, ${ps.height}")
                        optimalPictureSize = ps

                        val cameraHolderLP = binding.cameraHolder.layoutParams
                        // 按预览尺寸缩放 SurfaceView 的宽高
                        if (it.height < frame.width()) {
                            val scale = frame.width().toDouble() / it.height
                            cameraHolderLP.height = (it.width * scale).toInt()
                        } else if (it.width < frame.height()) {
                            val scale = frame.height().toDouble() / it.width
                            cameraHolderLP.width = (it.height * scale).toInt()
                        } else {
                            cameraHolderLP.width = it.height
                            cameraHolderLP.height = it.width
                        }
                        Log.d(TAG, "cameraHolder1: ${cameraHolderLP.width}, ${cameraHolderLP.height}")
                        binding.cameraHolder.layoutParams = cameraHolderLP

                        val parameters = camera.parameters
                        parameters.setPreviewSize(it.width, it.height)
                        parameters.setPictureSize(
                            ps.width,
                            ps.height
                        )
                        camera.parameters = parameters
                    }
                }
            }
            // Checked again so the preview starts only when a surface is still attached.
            surfaceHolder?.let {
                camera.setPreviewDisplay(it)
                camera.startPreview()
            }
            // Installing the frame callback starts filling previewData.
            camera.setPreviewCallback(mSurfacePreviewCallBack)
            // The field is assigned last, so the touch handler and capture see the camera only
            // after it is configured.
            this.camera = camera
        }
    }

    /**
     * When permission is missing, the request uses code 0x01 unless the blacklist marks it as
     * refused; onRequestPermissionsResult then calls back into this method.
     */
    private fun initCameraMode() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // 初始化相机
            initCamera()
        } else {
            if (!isPermissionInBlacklist(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0x01)
            }
        }
    }

    private fun makePicture(previewData: ByteArray) {
        optimalPreviewSize?.let {
            // The frame is read as NV21, the default preview format of android.hardware.Camera, at
            // the preview size set in initCamera, and the whole frame is encoded at quality 100.
            val yuv = YuvImage(previewData, ImageFormat.NV21, it.width, it.height, null)
            val bos = ByteArrayOutputStream()
            yuv.compressToJpeg(
                Rect(0, 0, it.width, it.height),
                100,
                bos
            )
            bos.close()
            val data = bos.toByteArray()
            val photo = File(filesDir, "${System.currentTimeMillis()}.jpg")
            if (!photo.exists() || !photo.isFile) {
                photo.createNewFile()
            }
            if (photo.exists() && photo.isFile) {
                // 写入文件
                val os = FileOutputStream(photo)
                os.write(data)
                os.close()
                // The file is rewritten at the same path with the bitmap from compress, and that
                // bitmap also becomes the thumbnail.
                val bitmap = compress(photo.absolutePath, 90f, 1000, 1000)
                toFile(bitmap, photo.absolutePath)
                photoPaths.add(photo.absolutePath)
                binding.cameraThumbnail.setImageBitmap(bitmap)
                binding.cameraCount.text = photoPaths.size.toString()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // 设置页面视图
        setContentView(binding.root)

        // mutate keeps this alpha change from reaching other views that share the same drawable.
        binding.cameraBottom.background.mutate().alpha = 100

        binding.cameraClose.setOnClickListener(CameraClickListener(this, 0))

        binding.cameraCapture.setOnClickListener(CameraClickListener(this, 1))

        binding.cameraNext.setOnClickListener(CameraClickListener(this, 2))

        with(binding.cameraHolder) {
            holder.addCallback(mSurfaceCallback)
            // On ACTION_DOWN, any pending focus is cancelled, macro focus is set and autofocus
            // starts; when focusing completes the mode goes back to auto. The event is then passed
            // to the activity's onTouchEvent, whose result becomes the listener's return value.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    camera?.let { camera ->
                        camera.cancelAutoFocus()
                        with(camera) {
                            // 自动聚焦
                            parameters = parameters.apply { focusMode = Camera.Parameters.FOCUS_MODE_MACRO }
                            autoFocus { _, _ ->
                                parameters = parameters.apply { focusMode = Camera.Parameters.FOCUS_MODE_AUTO }
                            }
                        }
                    }
                }
                this@CameraActivity.onTouchEvent(event)
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaving by back discards every photo taken in this session.
        photoPaths.forEach { File(it).delete() }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // 移除监听
        binding.cameraHolder.holder.removeCallback(mSurfaceCallback)
        camera?.let {
            it.stopPreview()
            it.release()
        }
        super.onDestroy()
        // Clearing the list does not delete the files, so paths already handed to
        // PhotoSortActivity stay valid.
        photoPaths.clear()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Each permission's grant or denial is recorded in the blacklist; the first denial
        // returns, so no request code is dispatched.
        grantResults.forEachIndexed { index, result ->
            updatePermissionsBlacklist(
                this,
                permissions[index],
                result != PackageManager.PERMISSION_GRANTED
            )
            if (result != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        // 0x01 goes back through initCameraMode, 0x02 opens the camera directly, and 0x03 opens
        // PhotoPickerActivity and closes this screen.
        when (requestCode) {
            0x01 -> {
                // Camera Permission
                initCameraMode()
            }
            0x02 -> {
                initCamera()
            }
            0x03 -> {
                startActivity(Intent(this, PhotoPickerActivity::class.java))
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun onCancelClick(activity: CameraActivity, view: View?) {
            // Cancel deletes every saved file before closing.
            activity.photoPaths.forEach { File(it).delete() }
            activity.finish()
        }

        @JvmStatic
        fun onNextClick(activity: CameraActivity, view: View?) {
            // With no photos taken, a red snackbar is shown and the screen stays open.
            if (activity.photoPaths.size == 0) {
                Snackbar.make(activity.binding.snackBarContainer.root, R.string.camera_count_empty_error, Snackbar.LENGTH_SHORT).apply {
                    setBackgroundTint(Color.RED)
                    setTextColor(Color.WHITE)
                }.show()
            } else {
                val intent = Intent(activity, PhotoSortActivity::class.java)
                // The paths travel under the "photos" key; finishing afterwards leaves the files
                // on disk because onDestroy only clears the list.
                intent.putStringArrayListExtra("photos", activity.photoPaths)
                activity.startActivity(intent)
                activity.finish()
            }
        }

        @JvmStatic
        fun onCaptureClick(activity: CameraActivity, view: View?) {
            // 拍照
            if (activity.photoPaths.size >= 9) {
                Snackbar.make(activity.binding.snackBarContainer.root, R.string.camera_count_out_of_range_error, Snackbar.LENGTH_SHORT).apply {
                    setBackgroundTint(Color.RED)
                    setTextColor(Color.WHITE)
                }.show()
                return
            }
            // Checked again because the button can be pressed while permission is denied; in that
            // case the same 0x01 request is made unless the permission is blacklisted.
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                if (activity.isTakingPicture) {
                    return
                }
                activity.isTakingPicture = true

                val rotation =  activity.display?.rotation
                rotation?.toInt()
                // 相机存在
                activity.camera?.let {
                    activity.previewData?.let { pd ->
                        activity.makePicture(pd)
                    }
                    Log.d(activity.TAG, "initView: ${activity.previewData?.size}")
                }
                activity.isTakingPicture = false
            } else {
                if (!isPermissionInBlacklist(
                        activity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    // 当 Manifest.permission.CAMERA 在黑名单里时，不能再次申请
                    activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), 0x01)
                }
            }
        }
    }
}
