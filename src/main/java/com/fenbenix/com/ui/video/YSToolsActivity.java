/*
 * Lists the names in the ys_tools string array and, on a tap, asks the system content picker for
 * an image or a video. The tapped index is stored in tool before the picker opens, because open
 * only runs later, as the picker's callback. open uses that index twice: to choose the cache
 * file's extension and to pick which TOOLS entry to start.
 */
package com.fenbenix.com.ui.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsBottomListFormatBinding;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.ui.photo.YSPhotoAddLogoActivity;
import com.fenbenix.com.ui.photo.YSPhotoDelogoActivity;
import com.fenbenix.com.ui.photo.YSVideoAddLogoActivity;
import com.fenbenix.com.ui.photo.YSVideoDelogoActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The photo and video tools: a list of them (in the order of the ys_tools array); the chosen one gets a picked
 * picture (the first two) or video, copied to a file, in its "path" extra.
 */
public class YSToolsActivity extends YSBaseActivity {
    /**
     * Indexed by the tapped name's position, so its order must match the ys_tools array entry for
     * entry. Indices 0 and 1 must stay the two picture tools, since every tool < 2 test relies on
     * that.
     */
    private static final Class<?>[] TOOLS = {YSPhotoAddLogoActivity.class, YSPhotoDelogoActivity.class,
            YSVideoAddLogoActivity.class, YSVideoDelogoActivity.class, YSVideoCompressActivity.class,
            YSVideoComplexActivity.class, YSVideoCutSizeActivity.class, YSVideoReverseActivity.class,
            YSVideoRotationActivity.class, YSVideoSilencingActivity.class};
    /**
     * Written in the click listener before picker.launch and read in open, so it must not change
     * between the two.
     */
    private int tool;
    /**
     * Created as a field initializer, so it is registered before the activity reaches onCreate, as
     * registerForActivityResult requires. Its result, a Uri or null, goes to open.
     */
    private final ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::open);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YsBottomListFormatBinding binding = YsBottomListFormatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        YSFormatTypeAdapter adapter = new YSFormatTypeAdapter(this);
        adapter.setList(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ys_tools))));
        adapter.setOnItemClickListener(name -> {
            // indexOf returns the first match, so duplicate names in ys_tools would all map to the
            // first one's tool.
            tool = adapter.getList().indexOf(name);
            picker.launch(tool < 2 ? "image/*" : "video/*");
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void open(Uri uri) {
        // A null uri means the picker was backed out of; nothing is copied and no tool starts.
        if (uri == null) {
            return;
        }
        // The timestamp keeps successive picks from overwriting each other, and the extension
        // follows the same tool < 2 rule as the MIME type.
        File file = new File(getCacheDir(), "pick-" + System.currentTimeMillis() + (tool < 2 ? ".jpg" : ".mp4"));
        try {
            FileUtils.copyFile(FileUtils.getStreamFromURI(this, uri), new FileOutputStream(file));
            // The tool is started only after the copy call returns, and it gets the cache file's
            // path rather than the content uri.
            startActivity(new Intent(this, TOOLS[tool]).putExtra("path", file.getPath()));
        } catch (FileNotFoundException e) {
            // If the file can't be opened, the user stays on this list and no tool starts.
            e.printStackTrace();
        }
    }
}
