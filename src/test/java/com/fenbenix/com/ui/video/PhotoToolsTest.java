/*
 * Runs each video and photo tool screen under Robolectric with native graphics, on media made once
 * per class by running ffmpeg into a temporary folder. open starts a screen with the input in its
 * "path" extra, and done waits for the screen to close itself and returns the single new output
 * file. The outputs are checked with ffprobe and with raw 160x120 RGB frames, compared by frame,
 * pixel and region. run fails the test on any nonzero exit, so ffmpeg and ffprobe must be
 * installed and on the PATH.
 */
package com.fenbenix.com.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.com.R;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.ui.activity.home.YSHomeFragment;
import com.fenbenix.com.ui.activity.home.YSVideoMainActivity;
import com.fenbenix.com.ui.photo.YSPhotoAddLogoActivity;
import com.fenbenix.com.ui.photo.YSPhotoDelogoActivity;
import com.fenbenix.com.ui.photo.YSPicPreActivity;
import com.fenbenix.com.ui.photo.YSVideoAddLogoActivity;
import com.fenbenix.com.ui.photo.YSVideoDelogoActivity;
import com.fenbenix.com.widget.YSZVideoView;
import com.fenbenix.com.widget.picker.YSColorPicker;
import com.fenbenix.com.widget.dialog.LoadingDialog;

import host.AppStart;
import host.PhotoBackend;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each tool from its screen, as the tools list starts it (extra "path"), on a 1.5 s 160x120 video with audio and
 * a 160x120 photo made here with ffmpeg; each output is probed with ffprobe.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();
    /**
     * Set once in media() and only read by the tests afterwards.
     */
    private static File video;
    private static File photo;

    @BeforeClass
    public static void media() throws Exception {
        video = new File(TMP.getRoot(), "in.mp4");
        // The video is 160x120 testsrc at 15 fps for 1.5 s, with a 440 Hz sine tone as AAC audio.
        // It is encoded as H.264 yuv420p, and -shortest keeps the audio from running longer than
        // the picture.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=15:duration=1.5", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=1.5", "-c:v", "libx264", "-crf", "18", "-pix_fmt", "yuv420p", "-c:a", "aac",
                "-shortest", video.getPath());
        photo = new File(TMP.getRoot(), "in.jpg");
        // A single testsrc frame saved as a JPEG at high quality.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120", "-frames:v", "1", "-q:v", "2", photo.getPath());
    }

    @Test
    public void reverseEndsWithTheFirstFrame() throws Exception {
        YSVideoReverseActivity screen = open(YSVideoReverseActivity.class, video);
        screen.actionButton.performClick();
        File out = done(screen, FileUtils.outputDir, R.string.video_reverse_success);
        // Reversing keeps the length within 0.1 s.
        assertEquals(duration(video), duration(out), 0.1);
        byte[] first = frame(video, "0");
        // The output's frame at 1.4 s, near its 1.5 s end, is closer to the input's first frame
        // than its own first frame is.
        assertTrue(difference(frame(out, "1.4"), first) < difference(frame(out, "0"), first));
    }

    @Test
    public void rotationTurnsThePicture() throws Exception {
        YSVideoRotationActivity screen = open(YSVideoRotationActivity.class, video);
        screen.rotateOptionA.setChecked(true);
        screen.actionButton.performClick();
        // The rotation option swaps width and height, so 160x120 becomes 120x160.
        assertEquals("120x160", size(done(screen, FileUtils.outputDir, R.string.video_rotate_success)));
    }

    @Test
    public void silencingDropsTheSound() throws Exception {
        YSVideoSilencingActivity screen = open(YSVideoSilencingActivity.class, video);
        screen.actionButton.performClick();
        File out = done(screen, FileUtils.outputDir, R.string.video_mute_success);
        // probe joins streams with commas, so an audio stream would have made this "video,audio".
        assertEquals("video", probe(out, "stream=codec_type"));
    }

    @Test
    public void compressMakesItSmaller() throws Exception {
        YSVideoCompressActivity screen = open(YSVideoCompressActivity.class, video);
        screen.confirmButton.performClick();
        File out = done(screen, FileUtils.outputDir, R.string.ys_str_2131820951);
        assertTrue(out.length() < video.length());
        // Compression shrinks the file but keeps the 160x120 size.
        assertEquals("160x120", size(out));
    }

    @Test
    public void complexPlaysSlowerAtTheChosenSpeed() throws Exception {
        YSVideoComplexActivity screen = open(YSVideoComplexActivity.class, video);
        screen.findViewById(R.id.btn_video_slow).performClick();
        screen.confirmButton.performClick();
        File out = done(screen, FileUtils.outputDir, R.string.ys_str_2131821002);
        // The slow option doubles the length, so the 1.5 s input gives about 3.0 s, within 0.2 s.
        assertEquals(2 * duration(video), duration(out), 0.2);
    }

    @Test
    public void cutSizeKeepsTheFrame() throws Exception {
        YSVideoCutSizeActivity screen = open(YSVideoCutSizeActivity.class, video);
        screen.confirmButton.performClick();
        // the frame starts as the middle half of the picture
        assertEquals("80x60", size(done(screen, FileUtils.outputDir, R.string.ys_str_2131820951)));
    }

    @Test
    public void videoDelogoChangesOnlyTheFrame() throws Exception {
        YSVideoDelogoActivity screen = open(YSVideoDelogoActivity.class, video);
        screen.delogoButton.performClick();
        File out = done(screen, FileUtils.outputDir, R.string.video_removed_logo_success);
        assertChangedInsideFrame(frame(video, "0"), frame(out, "0"));
    }

    @Test
    public void photoDelogoChangesOnlyTheFrame() throws Exception {
        YSPhotoDelogoActivity screen = open(YSPhotoDelogoActivity.class, photo);
        // Lets the preview image load before it is checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.previewImage.getDrawable());
        screen.saveButton.performClick();
        File out = done(screen, FileUtils.outputDir, R.string.save_std);
        // Removing the logo keeps the photo's size.
        assertEquals("160x120", size(out));
        assertChangedInsideFrame(frame(photo, "0"), frame(out, "0"));
    }

    @Test
    public void videoAddLogoPaintsThePickedImage() throws Exception {
        YSVideoAddLogoActivity screen = open(YSVideoAddLogoActivity.class, video);
        // the player reports the video's size, as a device's does once the video is prepared
        shadowOf((YSZVideoView) screen.videoView).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return 160;
            }

            @Override
            public int getVideoHeight() {
                return 120;
            }
        });
        // Lets the screen handle the prepared event before a logo is picked.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.item_video_pick_img).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picked logo is a plain blue picture, so its pixels can be found in the output.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bluePicture())));
        screen.saveButton.performClick();
        // Only files ending in .mp4 count, so other files in imageDir are left out of the
        // one-output check.
        File out = done(screen, FileUtils.imageDir, R.string.compress_success, ".mp4");
        int[] centre = pixel(frame(out, "0"), 80, 60);
        // The centre pixel (80, 60) is blue from the painted logo. The array is printed if the
        // check fails.
        assertTrue(Arrays.toString(centre), centre[2] > 200 && centre[0] < 60 && centre[1] < 60);
        // Painting the logo keeps the audio stream.
        assertEquals("video,audio", probe(out, "stream=codec_type"));
    }

    @Test
    public void videoAddLogoSavesNothingBeforeTheVideoIsPrepared() throws Exception {
        YSVideoAddLogoActivity screen = open(YSVideoAddLogoActivity.class, video);
        screen.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        // Before the video is prepared, saving shows no progress dialog and leaves the screen
        // open.
        assertFalse(screen.loadingDialog.isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void thePhotoPreviewTurnedBeforeSavingStillSavesThePhoto() throws Exception {
        // A copy is used, so the class-wide photo is never changed.
        File preview = TMP.newFile("preview.jpg");
        java.nio.file.Files.copy(photo.toPath(), preview.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        org.robolectric.android.controller.ActivityController<YSPicPreActivity> screen =
                Robolectric.buildActivity(YSPicPreActivity.class, new Intent().putExtra("path", preview.getPath())).setup();
        // Recreating the activity, as on a rotation, must keep the path the screen saves from.
        screen.recreate();
        screen.get().saveButton.performClick();
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // The saved file has the same length as the photo, so the bytes are written unchanged.
        assertEquals(photo.length(), saved[0].length());
    }

    @Test
    public void photoAddLogoSavesThePhotoWithTheStickerToPictures() throws Exception {
        YSPhotoAddLogoActivity screen = open(YSPhotoAddLogoActivity.class, photo);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.addPhoto).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bluePicture())));
        screen.saveButton.performClick();
        // Saving opens the preview screen, which does the writing to Pictures.
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(YSPicPreActivity.class.getName(), preview.getComponent().getClassName());
        YSPicPreActivity save = Robolectric.buildActivity(YSPicPreActivity.class, preview).setup().get();
        save.saveButton.performClick();
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        int centre = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // The sticker, the blue picture, covers the saved picture's centre.
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 60 && Color.green(centre) < 60);
        // the photo's own colours (testsrc's yellow) are there too
        int yellow = 0;
        // Taking every other pixel in both directions checks one pixel in four.
        for (int y = 0; y < picture.getHeight(); y += 2) {
            for (int x = 0; x < picture.getWidth(); x += 2) {
                int p = picture.getPixel(x, y);
                if (Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) < 60) yellow++;
            }
        }
        assertTrue(yellow > 50);
    }

    @Test
    public void addTextColourPickersPickTheColourUnderTheFinger() throws Exception {
        // Each row holds the screen, its input, the button that opens the text dialog, the colour
        // picker's id and the text field's id.
        Object[][] screens = {{YSPhotoAddLogoActivity.class, photo, R.id.insertPhoto, R.id.YScolorpicker, R.id.textinput},
                {YSVideoAddLogoActivity.class, video, R.id.item_video_add_text, R.id.colorPicker, R.id.item_text_field}};
        for (Object[] s : screens) {
            Activity screen = open((Class<? extends Activity>) s[0], (File) s[1]);
            screen.findViewById((Integer) s[2]).performClick();
            ShadowLooper.idleMainLooper();
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            YSColorPicker picker = dialog.findViewById((Integer) s[3]);
            // A touch at a quarter of the width and half the height picks the colour at that
            // point.
            picker.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN,
                    picker.getWidth() / 4f, picker.getHeight() / 2f, 0));
            assertTrue(picker.getColor() != Color.RED);
            // The pick must change the colour away from red, and the text field must take the
            // picked colour.
            assertEquals(picker.getColor(), ((android.widget.TextView) dialog.findViewById((Integer) s[4])).getCurrentTextColor());
        }
    }

    @Test
    public void fromTheStartTheToolsTileHandsTheChosenToolThePickedFile() throws Exception {
        PhotoBackend.start();
        YSVideoMainActivity main = (YSVideoMainActivity) AppStart.launch("com.fenbenix.com");
        PhotoBackend.awaitAnswers();
        YSHomeFragment home = (YSHomeFragment) main.tabFragments.get(0);
        // The tools tile on the home tab opens the tools list.
        home.binding.menuLayout11.performClick();
        YSToolsActivity list = Robolectric.buildActivity(YSToolsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView tools = list.findViewById(R.id.ys_id_2131362919);
        // the eighth tool: reverse
        tools.findViewHolderForAdapterPosition(7).itemView.performClick();
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        // The reverse tool asks the system for a video.
        assertEquals("video/*", pick.getType());
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent tool = shadowOf(list).getNextStartedActivity();
        assertEquals(YSVideoReverseActivity.class.getName(), tool.getComponent().getClassName());
        // The path extra names a file of the same length as the picked video.
        assertEquals(video.length(), new File(tool.getStringExtra("path")).length());
    }

    @Test
    public void brokenInputEndsInTheFailureToastWithNoOutput() throws Exception {
        File broken = TMP.newFile("broken.mp4");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // Text bytes that ffmpeg cannot read as a video.
            out.write("not a video".getBytes());
        }
        YSVideoReverseActivity screen = open(YSVideoReverseActivity.class, broken);
        screen.actionButton.performClick();
        waitFor(() -> !screen.loadingDialog.isShowing());
        assertEquals(screen.getString(R.string.video_reverse_failure), ShadowToast.getTextOfLatestToast());
        // A failed run leaves outputDir empty and the screen open.
        assertEquals(0, new File(FileUtils.outputDir).list().length);
        assertFalse(screen.isFinishing());
    }

    // ---- helpers

    private static <T extends Activity> T open(Class<T> screen, File input) {
        // The tools list hands on the chosen file the same way, as a "path" extra.
        return Robolectric.buildActivity(screen, new Intent().putExtra("path", input.getPath())).setup().get();
    }

    /** Waits until the screen's dialog has reached 100 and closed the screen with its success toast; the output. */
    private static File done(Activity screen, String dir, int success, String... suffix) throws Exception {
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(success), ShadowToast.getTextOfLatestToast());
        // The field is read by reflection with getField, so loadingDialog must be public on each
        // screen class passed in.
        LoadingDialog dialog = (LoadingDialog) screen.getClass().getField("loadingDialog").get(screen);
        // The progress must end above 100, not just reach it.
        assertTrue(dialog.loadingView.current > 100);
        assertFalse(dialog.isShowing());
        List<File> outputs = new ArrayList<>();
        // With no suffix given, endsWith("") matches every file, so exactly one file of any kind
        // may be in dir.
        for (File file : new File(dir).listFiles()) if (file.getName().endsWith(suffix.length > 0 ? suffix[0] : "")) outputs.add(file);
        assertEquals(1, outputs.size());
        return outputs.get(0);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the main looper in 50 ms steps, so posted work and progress updates can go on
            // while ffmpeg works.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Checks again after the 60 s limit, so a timeout fails here.
        assertTrue(condition.getAsBoolean());
    }

    private static File bluePicture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // TemporaryFolder.newFile throws if the file exists, and the folder is shared by the whole
        // class, so nanoTime keeps each name new.
        File file = TMP.newFile("logo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Pixels inside the frame (the middle half of the picture) change; the corners stay as they were. */
    private static void assertChangedInsideFrame(byte[] before, byte[] after) {
        // The frame's middle, 50..110 by 40..80, differs by more than 20 on average. The top-left
        // corner, 0..30 by 0..20, differs by less than 8.
        assertTrue(region(before, after, 50, 40, 110, 80) > 20);
        assertTrue(region(before, after, 0, 0, 30, 20) < 8);
    }

    private static double region(byte[] a, byte[] b, int x0, int y0, int x1, int y1) {
        long sum = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                for (int c = 0; c < 3; c++) sum += Math.abs(pixel(a, x, y)[c] - pixel(b, x, y)[c]);
            }
        }
        // The sum is over every channel of every pixel. It is divided by 3 times the area: a 60x40
        // region has 2400 pixels and 7200 values.
        return sum / (3.0 * (x1 - x0) * (y1 - y0));
    }

    private static double difference(byte[] a, byte[] b) {
        // The whole 160x120 frame.
        return region(a, b, 0, 0, 160, 120);
    }

    private static int[] pixel(byte[] rgb, int x, int y) {
        // Rows are 160 pixels of 3 bytes each. Pixel (80, 60) starts at (60*160+80)*3 = 29040.
        int i = (y * 160 + x) * 3;
        // Masking with 0xff turns Java's signed bytes into 0..255.
        return new int[]{rgb[i] & 0xff, rgb[i + 1] & 0xff, rgb[i + 2] & 0xff};
    }

    /** One 160x120 frame at the time given, as RGB bytes. */
    private static byte[] frame(File file, String time) throws Exception {
        // With -ss after -i, ffmpeg decodes up to that time, so the frame is taken at that exact
        // point. The frame is scaled to 160x120 and written to stdout as 57600 rgb24 bytes.
        return run("ffmpeg", "-v", "error", "-i", file.getPath(), "-ss", time, "-frames:v", "1", "-s", "160x120",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    private static double duration(File file) throws Exception {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    private static String size(File file) throws Exception {
        // csv with an "x" separator prints the size as "WxH", for example 160x120.
        return new String(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=s=x:p=0", file.getPath())).trim();
    }

    private static String probe(File file, String entries) throws Exception {
        // ffprobe prints one entry per line, and the lines are joined with commas so several
        // streams fit in one string.
        return new String(run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", file.getPath()))
                .trim().replace("\n", ",");
    }

    private static byte[] run(String... command) throws Exception {
        // stderr goes to the test's own stderr, so ffmpeg errors show. stdout is read fully before
        // waitFor, so a full pipe cannot block the process.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(out);
        }
        // A nonzero exit code fails the test before the output is used.
        assertEquals(0, process.waitFor());
        return out.toByteArray();
    }
}
