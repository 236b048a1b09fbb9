/*
 * Checks the Files list fragment against two documents that are stored in the app's database
 * before each test. Native graphics mode makes thumbnails decode to real pixels. Setup writes each
 * document's file and a solid blue 6 by 8 thumbnail, inserts the record, hosts the fragment in the
 * app's base screen and waits until all four rows are bound. Tests then tap rows 1 to 3 and check
 * the list, the started intent, the stored file or the database, and the selection title.
 */
package com.selletra.app.view;

import static com.selletra.app.DocTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletra.app.DocTesting;
import com.selletra.app.MyApplication;
import com.selletra.app.R;
import com.selletra.app.data.Pdf;
import com.selletra.app.databinding.ActivityMainBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import database.PdfDatabase;
import host.AppStart;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilesFragmentTest {
  private MyApplication app;
  private Pdf signed;
  private Pdf unsigned;
  private BaseActivity host;
  private RecyclerView list;

  @Before
  public void twoStoredDocuments() throws Exception {
    app = (MyApplication) RuntimeEnvironment.getApplication();
    // 合同 gets a modified time later than its creation time, and 发票 gets equal times. The list test
    // expects the first to show 已签 and the second 未签.
    signed = store(1, "合同", 1_000_000L, 2_000_000L);
    unsigned = store(2, "发票", 3_000_000L, 3_000_000L);
    host = DocTesting.host(new FilesFragment(ActivityMainBinding.inflate(LayoutInflater.from(app)))).get();
    list = host.findViewById(R.id.list);
    // Four rows: the header and empty-state rows, then the two documents. Also waiting for row 3
    // makes sure the last row is bound before tests read it.
    await(() -> list.getAdapter().getItemCount() == 4 && row(3) != null);
  }

  private Pdf store(long id, String name, long created, long modified) throws Exception {
    File file = new File(app.getFilesDir(), "pdf/" + name + ".pdf");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      // Only the eight-byte PDF header is written, which the send test reads back byte for byte.
      out.write("%PDF-1.4".getBytes());
    }
    Bitmap thumbnail = Bitmap.createBitmap(6, 8, Bitmap.Config.ARGB_8888);
    thumbnail.eraseColor(Color.BLUE);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    thumbnail.compress(Bitmap.CompressFormat.PNG, 100, png);
    Pdf pdf = new Pdf(id, name, file.getPath(), created, modified, Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
    // The insert runs on its own thread and join waits for it, so the record is stored before the
    // caller goes on.
    Thread insert = new Thread(() -> PdfDatabase.insertPDF(app, pdf));
    insert.start();
    insert.join();
    return pdf;
  }

  private android.view.View row(int position) {
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    return holder == null ? null : holder.itemView;
  }

  private String text(int position, int id) {
    return ((TextView) row(position).findViewById(id)).getText().toString();
  }

  @Test
  public void tappingTheEmptyStateLoadsTheStoredDocumentsAgain() throws Exception {
    // The third document is stored after the list has loaded, so only a reload from the
    // empty-state tap takes the count from 4 to 5.
    store(3, "收据", 4_000_000L, 4_000_000L);
    row(1).findViewById(R.id.no_data).performClick();
    await(() -> list.getAdapter().getItemCount() == 5);
  }

  @Test
  public void listsEachStoredDocumentWithNameTimeStateAndThumbnail() throws Exception {
    // Header and empty-state rows first, then the most recently changed document.
    assertEquals("发票", text(2, R.id.name));
    assertEquals(utils.TimeFormatter.output("yyyy-MM-dd HH:mm:ss", 3_000_000L), text(2, R.id.time));
    assertEquals("未签", text(2, R.id.state));
    assertEquals("合同", text(3, R.id.name));
    assertEquals("已签", text(3, R.id.state));
    Bitmap shown = ((BitmapDrawable) ((ImageView) row(3).findViewById(R.id.thumbnail)).getDrawable()).getBitmap();
    // (3, 4) is the centre of the 6 by 8 blue thumbnail that store wrote.
    assertEquals(Color.BLUE, shown.getPixel(3, 4));
    AppStart.screenshot(host, "document-files-list");
  }

  @Test
  public void tapOpensTheDocumentForSigning() {
    row(3).performClick();
    // The intent is read straight after the click with no waiting, so the tap must start the
    // signing screen before performClick returns.
    Intent open = shadowOf(host).getNextStartedActivity();
    assertEquals(SignActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(signed.id, ((Pdf) open.getSerializableExtra("pdf")).id);
  }

  @Test
  public void sendOffersTheDocumentsFileThroughAChooser() throws Exception {
    row(3).findViewById(R.id.send).performClick();
    Intent chooser = shadowOf(host).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // The authority must match the app's file provider. Opening the URI through the content
    // resolver then returns the same eight bytes that store wrote.
    assertEquals("com.selletra.app.fileprovider", uri.getAuthority());
    try (java.io.InputStream in = app.getContentResolver().openInputStream(uri)) {
      assertEquals("%PDF-1.4", new String(in.readAllBytes()));
    }
  }

  @Test
  public void deleteRemovesTheDocumentFromTheStoreAndTheList() throws Exception {
    // Row 2 is 发票, so after the delete the count falls from 4 to 3 and 合同 moves up into row 2.
    row(2).findViewById(R.id.delete).performClick();
    await(() -> list.getAdapter().getItemCount() == 3);
    await(() -> row(2) != null && "合同".equals(text(2, R.id.name)));
    assertFalse(new File(unsigned.path).exists());
    java.util.List<Pdf>[] stored = new java.util.List[1];
    // The DAO is queried on its own thread and joined before the assertions; the one-element array
    // carries the result out of the lambda.
    Thread query = new Thread(() -> stored[0] = app.getPdfDao().all());
    query.start();
    query.join();
    assertEquals(1, stored[0].size());
    assertEquals(signed.id, stored[0].get(0).id);
  }

  @Test
  public void longPressSelectsAndTheTitleCountsTicksAndSelectAll() throws Exception {
    // Long-pressing enters selection mode without ticking the pressed row, as the count of 0
    // shows.
    row(2).performLongClick();
    await(() -> row(2).findViewById(R.id.check).isShown());
    TextView count = host.findViewById(R.id.selected_count_title);
    assertEquals("已选择0项", count.getText().toString());
    row(3).findViewById(R.id.check).performClick();
    assertEquals("已选择1项", count.getText().toString());
    row(3).findViewById(R.id.check).performClick();
    assertEquals("已选择0项", count.getText().toString());
    // Select all ticks both documents but not the header rows, giving 2.
    host.findViewById(R.id.select_all).performClick();
    assertEquals("已选择2项", count.getText().toString());
    await(() -> ((android.widget.CheckBox) row(3).findViewById(R.id.check)).isChecked());
    // Cancel leaves selection mode: the checkboxes hide and the default title shows again.
    host.findViewById(R.id.cancel).performClick();
    await(() -> !row(2).findViewById(R.id.check).isShown());
    assertTrue(host.findViewById(R.id.defaultTitle).isShown());
  }
}
