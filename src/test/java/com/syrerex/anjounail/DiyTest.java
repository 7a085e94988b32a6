/*
 * Robolectric tests that drive the DIY gallery, the DIY editor and the picture preview through
 * their own screens. The picture helper writes PNG files with a plain background and a centred
 * rectangle of another colour, so a pixel near a corner and one at the centre show whether
 * cropping, adjustments or key-cut changed the picture. Most tests log in, launch the gallery,
 * open the editor from the camera or the album, then act by clicks and slider drags. They then
 * check pixels, GreenDao rows, files on disk and the stub server's counters and stored pictures.
 */
package com.syrerex.anjounail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.isseiaoki.simplecropview.CropImageView;
import com.syrerex.anjounail.Bean.ImageDIY;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.UI.Home.DIYImageListActivity;
import com.syrerex.anjounail.UI.Home.ImageDIYActivity;
import com.syrerex.anjounail.UI.Home.PreviewActivity;
import com.syrerex.anjounail.UI.Home.adapter.DiyImageAdapter;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My DIY pictures, the DIY editor (adjustments, key-cut, save, upload) and the picture preview. */
public class DiyTest extends AppTestBase {

    /**
     * The same user as HomeTest's log-in, so the GreenDao rows and server counters looked up here
     * are the logged-in user's.
     */
    private static final String UID = HomeTest.UID;

    /**
     * Runs before each test; the tests write the camera photo into the external cache and check
     * saved pictures in the DIY folder.
     */
    @Before
    public void storage() throws Exception {
        mountStorage();
    }

    /** A picture file: a background with a centred rectangle of another colour. */
    private static File picture(String name, int background, int inside) throws Exception {
        // A 300 by 200 bitmap; the loops paint x 100 to 199 and y 50 to 149, a 100 by 100 square
        // in the middle. The share point (0.5, 0.5) lands inside it and (0.05, 0.05) on the
        // background.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        for (int y = 50; y < 150; y++) {
            for (int x = 100; x < 200; x++) {
                bitmap.setPixel(x, y, inside);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // PNG is lossless, so the colours read back from the file are exactly the ones painted.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void diyGalleryListsNewestFirstDeletesAndAddsFromTheAlbum() throws Exception {
        HomeTest.logIn();
        File older = picture("older.png", 0xFF2196F3, 0xFFFFFFFF);
        File newer = picture("newer.png", 0xFF4CAF50, 0xFFFFFFFF);
        ImageDIY a = new ImageDIY(UID, older.getPath());
        // Only the createTime strings differ, so the newer row coming first at index 0 shows the
        // gallery sorts by that time, newest first.
        a.createTime = "2024-01-01 10:00:00";
        ImageDIY b = new ImageDIY(UID, newer.getPath());
        b.createTime = "2024-06-01 10:00:00";
        GreenDaoHelp.saveImageDIY(a);
        GreenDaoHelp.saveImageDIY(b);
        // A row for another user with the same file; the count of 2 shows it is left out.
        GreenDaoHelp.saveImageDIY(new ImageDIY("someone else", newer.getPath()));

        DIYImageListActivity list = launch(DIYImageListActivity.class);
        RecyclerView grid = list.findViewById(R.id.anjouRecyclerView);
        DiyImageAdapter adapter = (DiyImageAdapter) grid.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(newer.getPath(), adapter.getItem(0).file);

        // edit, select the older picture, delete it after the confirmation
        clickView(list.findViewById(R.id.ll_title_right));
        // Lays the views out again after edit mode is switched on, so the grid has item views for
        // the next click to reach.
        layout(grid.getRootView());
        clickView(item(grid, 1));
        clickView(list.findViewById(R.id.deleteLayout));
        clickView(popup().findViewById(R.id.confirmTv));
        // The delete finishes later, so this waits up to 15 s; then the file itself must be gone
        // and one row must remain.
        assertTrue(waitFor(() -> adapter.getItemCount() == 1, 15000));
        assertFalse(older.exists());
        assertEquals(1, GreenDaoHelp.getDiyImageList(UID).size());

        // add one from the album: the picked picture opens the editor
        File photo = picture("album.png", 0xFF404040, 0xFFF44336);
        clickView(list.findViewById(R.id.addLayout));
        clickView(popup().findViewById(R.id.btn_pick_photo));
        // The album is opened with ACTION_PICK; the result hands back the new PNG as a file URI.
        Intent pick = startedWith(list, Intent.ACTION_PICK);
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageDIYActivity editor = follow(list);
        CropImageView crop = editor.findViewById(R.id.cropImageView);
        assertTrue(waitFor(() -> crop.getCroppedBitmap() != null, 15000));
        // The album picture has a red centre, 0xF4 in its red channel, so a centre red above 200
        // shows the picked picture reached the crop view.
        assertTrue(red(shown(crop, 0.5f, 0.5f)) > 200);
    }

    /** Drags a slider of the editor from its knob to the given share of its width. */
    private static void drag(View bar, float share) {
        bar.draw(new android.graphics.Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // Target x is the bar's width less its left padding, times the share: a 500-pixel bar with
        // 20 padding and share 0.6 gives 288. The press starts at the bar's middle and lifts at x
        // 50 ms later.
        float x = (bar.getWidth() - bar.getPaddingLeft()) * share, y = bar.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the touch posted to the main looper, so the editor has reacted before the
        // test reads it.
        ShadowLooper.idleMainLooper();
    }

    /** The colour of the editor's cut-out picture at a point (x, y as shares of its size). */
    private static int shown(CropImageView crop, float x, float y) {
        // Shares are scaled by the cut-out's own size, which changes with crop and rotation. On a
        // 300-wide cut-out, 0.05 gives x 15. A share of 1 would point one pixel past the edge.
        Bitmap b = crop.getCroppedBitmap();
        return b.getPixel((int) (b.getWidth() * x), (int) (b.getHeight() * y));
    }

    /** The user's DIY list, opened from nothing, and the editor opened by a photo from the camera. */
    private ImageDIYActivity openEditorWithPhoto(DIYImageListActivity list, int background, int inside) throws Exception {
        // Camera and storage permissions are granted before the add button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickView(list.findViewById(R.id.addLayoutButton));
        clickView(popup().findViewById(R.id.btn_take_photo));
        Intent camera = startedWith(list, MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera intent names the file it expects through EXTRA_OUTPUT.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = picture("camera.png", background, inside);
        // Moves the PNG into the pick folder of the external cache under the last segment of that
        // URI, where the editor reads the photo after the camera returns. The returned Intent is
        // therefore empty.
        photo.renameTo(new File(new File(list.getExternalCacheDir(), "pick"), output.getLastPathSegment()));
        shadowOf(list).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ImageDIYActivity editor = follow(list);
        CropImageView crop = editor.findViewById(R.id.cropImageView);
        // The picture loads into the crop view later, so this waits until a cut-out exists.
        assertTrue(waitFor(() -> crop.getCroppedBitmap() != null, 15000));
        return editor;
    }

    private static int red(int color) {
        // The shift is arithmetic and carries the alpha's sign bits, so the mask is needed. For
        // 0xFFF44336 the shift gives 0xFFFFFFF4 and the mask leaves 0xF4, that is 244.
        return color >> 16 & 0xFF;
    }

    @Test
    public void diyEditorCropsRotatesMirrorsAdjustsUndoesRedoesAndSaves() throws Exception {
        HomeTest.logIn();
        DIYImageListActivity list = launch(DIYImageListActivity.class);
        ImageDIYActivity editor = openEditorWithPhoto(list, 0xFF404040, 0xFFF44336);
        CropImageView crop = editor.findViewById(R.id.cropImageView);
        RecyclerView cuts = editor.findViewById(R.id.cutRecyclerView);

        // The 1:1 ratio must give a square cut-out whatever the photo's shape.
        clickView(editor.findViewById(R.id.rate11Tv));
        Bitmap square = crop.getCroppedBitmap();
        assertEquals(square.getWidth(), square.getHeight());
        clickView(item(cuts, 1));
        clickView(editor.findViewById(R.id.rightRoateTv));
        assertEquals(90f, crop.getmAngle(), 0.01f);
        // the turn undone, the rotate bar turns from 0 again
        clickView(editor.findViewById(R.id.lastStepIv));
        assertEquals(0f, crop.getmAngle(), 0.01f);
        drag(editor.findViewById(R.id.valueDiybar), 0.6f);
        // Dragging to 0.6 of the bar must tilt by some angle strictly between 0 and 45 degrees.
        assertTrue("angle " + crop.getmAngle(), crop.getmAngle() > 0 && crop.getmAngle() < 45);
        clickView(editor.findViewById(R.id.lastStepIv));
        clickView(editor.findViewById(R.id.rightRoateTv));
        // After the drag is undone, one right turn gives exactly 90 again, which shows the undo
        // restored 0 and not the tilted angle.
        assertEquals(90f, crop.getmAngle(), 0.01f);
        clickView(item(cuts, 2));
        clickView(editor.findViewById(R.id.mirrorHorIv));
        // Mirroring horizontally flips the x direction to -1.
        assertEquals(-1f, crop.getxDirection(), 0.01f);

        // contrast up: the dark background gets darker, the picture follows the slider
        int before = red(shown(crop, 0.05f, 0.05f));
        clickView(editor.findViewById(R.id.filterLayout));
        clickView(item(editor.findViewById(R.id.diyRecyclerView), 1));
        drag(editor.findViewById(R.id.progressBarFilter), 1f);
        // Contrast at full must darken that corner by more than 10 in red, so from 64 it must fall
        // below 54.
        assertTrue("contrast " + before + " " + red(shown(crop, 0.05f, 0.05f)), waitFor(() -> red(shown(crop, 0.05f, 0.05f)) < before - 10, 15000));
        int adjusted = red(shown(crop, 0.05f, 0.05f));
        clickView(editor.findViewById(R.id.lastStepIv));
        // Undo must come back within 2 of the value before the filter; the redo below must match
        // the adjusted value exactly.
        assertTrue("undo " + red(shown(crop, 0.05f, 0.05f)), waitFor(() -> Math.abs(red(shown(crop, 0.05f, 0.05f)) - before) <= 2, 15000));
        clickView(editor.findViewById(R.id.nextStepIv));
        assertTrue("redo", waitFor(() -> red(shown(crop, 0.05f, 0.05f)) == adjusted, 15000));

        // save on the phone: a row of the user's DIY pictures, its file in the DIY folder
        int uses = stubserver.DiyApi.of(server).diyUses.getOrDefault(UID, 0);
        clickView(editor.findViewById(R.id.saveLayout));
        clickView(popup().findViewById(R.id.saveTv));
        assertTrue(waitFor(editor::isFinishing, 15000));
        List<ImageDIY> saved = GreenDaoHelp.getDiyImageList(UID);
        assertEquals(1, saved.size());
        File file = new File(saved.get(0).file);
        // The saved file sits directly in the folder getDiyDir(false) returns.
        assertEquals(new File(com.syrerex.anjounail.Global.AppDirectories.getInstance().getDiyDir(false)), file.getParentFile());
        Bitmap kept = android.graphics.BitmapFactory.decodeFile(file.getPath());
        assertEquals(kept.getWidth(), kept.getHeight());
        // The kept file is square and its corner is within 3 of the adjusted red, so crop and
        // contrast were both saved.
        assertTrue(Math.abs(red(kept.getPixel(2, 2)) - adjusted) <= 3);
        assertTrue(waitFor(() -> stubserver.DiyApi.of(server).diyUses.getOrDefault(UID, 0) == uses + 1, 15000));
    }
    @Test
    public void keyCutShowsTheSegmentedPictureAndTheCloudUploadKeepsIt() throws Exception {
        HomeTest.logIn();
        DIYImageListActivity list = launch(DIYImageListActivity.class);
        ImageDIYActivity editor = openEditorWithPhoto(list, 0xFFFFFFFF, 0xFFF44336);
        CropImageView crop = editor.findViewById(R.id.cropImageView);

        // key-cut: the uploaded picture comes back with its background cut away
        clickView(editor.findViewById(R.id.bestLayout));
        clickView(editor.findViewById(R.id.keyCutIv));
        // Key-cut sends the picture up and shows the returned one: the white background turns
        // fully transparent while the red centre stays opaque.
        assertTrue(waitFor(() -> Color.alpha(shown(crop, 0.05f, 0.05f)) == 0, 15000));
        assertTrue(red(shown(crop, 0.5f, 0.5f)) > 200 && Color.alpha(shown(crop, 0.5f, 0.5f)) == 255);
        clickView(editor.findViewById(R.id.keyCutIv));
        // A second click turns key-cut off. The OR with 0x0F0F0F allows small drift in each
        // channel: 0xFFF8F8F8 becomes 0xFFFFFFFF, so each channel must be at least 0xF0 and the
        // alpha 255.
        assertEquals(0xFFFFFFFF, shown(crop, 0.05f, 0.05f) | 0x0F0F0F);

        // to the cloud after consent: the picture is uploaded, listed as the user's DIY picture and kept here
        clickView(editor.findViewById(R.id.saveLayout));
        clickView(popup().findViewById(R.id.favoriteTv));
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent dialog needs its agree box ticked before the right-hand button goes on to
        // the upload.
        clickView(consent.findViewById(R.id.iv_agree));
        clickView(consent.findViewById(R.id.btn_dialog_right));
        assertTrue(waitFor(editor::isFinishing, 15000));
        Map<String, Object> cloud = content().diyPictures.get(UID).get(0);
        assertEquals("3", cloud.get("galleryType"));
        ImageDIY row = GreenDaoHelp.getDiyImageList(UID).get(0);
        // The local row keeps the cloud entry's id, and its file holds the same bytes the server
        // stored at galleryUrl.
        assertEquals(cloud.get("id"), row.serverId);
        assertArrayEquals(Files.readAllBytes(new File(row.file).toPath()),
                stubserver.ProfileApi.of(server).picture((String) cloud.get("galleryUrl")));
        assertTrue(AppApplication.getInstance().getPreferenceManager().getBoolean("diy_agree"));
    }

    @Test
    public void refusedConsentUploadsNothingAndAFileThatIsNoPictureSavesNothing() throws Exception {
        HomeTest.logIn();
        DIYImageListActivity list = launch(DIYImageListActivity.class);
        ImageDIYActivity editor = openEditorWithPhoto(list, 0xFFFFFFFF, 0xFFF44336);
        // The upload count is read first, so any upload during the refused consent would raise it.
        int uploads = server.hits("/file/picture-upload/single");
        clickView(editor.findViewById(R.id.saveLayout));
        clickView(popup().findViewById(R.id.favoriteTv));
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left));
        // The condition is never true, so this only lets one second pass for anything the refusal
        // might start.
        waitFor(() -> false, 1000);
        assertEquals(uploads, server.hits("/file/picture-upload/single"));
        assertFalse(editor.isFinishing());

        // the album hands over a file that is not a picture: the editor shows nothing and saves nothing
        File text = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        // A file with text bytes that no image decoder can read.
        Files.write(text.toPath(), "not a picture".getBytes());
        clickView(list.findViewById(R.id.addLayout));
        clickView(popup().findViewById(R.id.btn_pick_photo));
        shadowOf(list).receiveResult(startedWith(list, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        ImageDIYActivity empty = follow(list);
        waitFor(() -> false, 1000);
        assertNull(((CropImageView) empty.findViewById(R.id.cropImageView)).getCroppedBitmap());
        clickView(empty.findViewById(R.id.saveLayout));
        clickView(popup().findViewById(R.id.saveTv));
        waitFor(() -> false, 1000);
        assertFalse(empty.isFinishing());
        assertTrue(GreenDaoHelp.getDiyImageList(UID).isEmpty());
    }

    @Test
    public void previewMarksPicturesToLeaveOutAndReturnsTheRest() throws Exception {
        String[] paths = {picture("a.png", 0xFFFF0000, 0xFFFFFFFF).getPath(),
                picture("b.png", 0xFF00FF00, 0xFFFFFFFF).getPath(), picture("c.png", 0xFF0000FF, 0xFFFFFFFF).getPath()};
        Object[] returned = {null};
        DIYImageListActivity host = launch(DIYImageListActivity.class);
        // The three paths are joined with "@@" into one string; the callback keeps what the
        // preview returns.
        PreviewActivity.start(host, String.join("@@", paths), 0, 1, o -> returned[0] = o);
        PreviewActivity preview = follow(host);
        ViewPager pager = preview.findViewById(R.id.viewPager);
        TextView done = preview.findViewById(R.id.previewDone);
        TextView number = preview.findViewById(R.id.selectNumTv);
        String doneText = preview.getString(R.string.diy_done);
        // The done button counts the pictures still kept, 3 at the start.
        assertEquals(doneText + "(3)", done.getText().toString());
        clickView(preview.findViewById(R.id.checkIv));
        pager.setCurrentItem(1);
        assertEquals("2/3", number.getText().toString());
        clickView(preview.findViewById(R.id.checkIv));
        // After the first and second are left out, one remains.
        assertEquals(doneText + "(1)", done.getText().toString());
        // the last one kept can't be left out
        pager.setCurrentItem(2);
        clickView(preview.findViewById(R.id.checkIv));
        // Leaving out the last kept picture is refused; a hint takes the place of the position
        // text.
        assertEquals(preview.getString(R.string.found_select_one), number.getText().toString());
        clickView(done);
        // Only the third path comes back.
        assertEquals(paths[2], returned[0]);
        assertTrue(preview.isFinishing());
    }
}
