/*
 * Robolectric tests drive the AI nail try-on screens against the test server by launching
 * activities, clicking views, following the intents each screen starts and polling with waitFor
 * until the UI or the server's recorded state changes. The shows helper checks a hand ImageView
 * for a colour, and hand paints the scenes that CameraStandIn is given. Tests log in through
 * HomeTest and mount external storage first where saving or capture needs it. The capture test
 * also grants the CAMERA permission and installs CameraStandIn before the try-on launches.
 */
package com.syrerex.anjounail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.SeekBar;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerex.anjounail.UI.AI.AlbumListActivity;
import com.syrerex.anjounail.UI.AI.CameraAIActivity;
import com.syrerex.anjounail.UI.AI.CameraCheckActivity;
import com.syrerex.anjounail.UI.AI.NailAIActivity;
import com.syrerex.anjounail.UI.Main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.NailApi;

import static com.syrerex.anjounail.HomeTest.UID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AI nail try-on — designs, capture, photo check and recognition, training albums. */
@Config(shadows = {CameraStandIn.Preview.class, CameraStandIn.Device.class, CameraStandIn.Session.class})
public class NailAITest extends AppTestBase {

    // Gives tests the nail endpoints' recorded state on the shared server, such as the tasks map
    // keyed by user id.
    static NailApi nail() {
        return NailApi.of(server);
    }

    /** Whether the view shows a picture with that colour in it (a nail painted in it). */
    static boolean shows(ImageView view, String colour) {
        // Anything that is not a BitmapDrawable, including no drawable at all, counts as not
        // showing the colour.
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int want = Color.parseColor(colour);
        // Samples every second pixel in both directions, so any patch of the colour at least two
        // pixels wide and two tall always contains a sampled pixel.
        for (int y = 0; y < b.getHeight(); y += 2) {
            for (int x = 0; x < b.getWidth(); x += 2) {
                int p = b.getPixel(x, y);
                // A pixel matches when the red, green and blue differences add up to under 24. For
                // example, differences of 10, 5 and 8 sum to 23 and match, but 10, 5 and 9 sum to
                // 24 and do not.
                if (Math.abs(Color.red(p) - Color.red(want)) + Math.abs(Color.green(p) - Color.green(want))
                        + Math.abs(Color.blue(p) - Color.blue(want)) < 24) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void tryOnShowsDesignsOnTheModelHandInShapesAndSavesAndCollects() {
        HomeTest.logIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = launch(MainActivity.class);
        clickView(main.findViewById(R.id.aiNailLayout));
        NailAIActivity tryOn = follow(main);
        RecyclerView suits = tryOn.findViewById(R.id.recyclerView);
        ImageView hand = tryOn.findViewById(R.id.iv_ai_hand);
        // the designs of every album with a suit, the first one on the model hand
        assertTrue(waitFor(() -> suits.getAdapter().getItemCount() == 6 && shows(hand, "#3F51B5"), 15000));
        clickView(item(suits, 2));
        assertTrue(waitFor(() -> shows(hand, "#4CAF50"), 15000));

        // the shapes of the chosen design
        clickView(tryOn.findViewById(R.id.shapenailLayout));
        RecyclerView shapes = tryOn.findViewById(R.id.shapeRecyclerView);
        clickView(item(shapes, 2));
        // Requires both that the chosen shape's model picture was requested from the server and
        // that its colour now shows.
        assertTrue(waitFor(() -> server.hits("/ai/model-103-3.png") > 0 && shows(hand, "#CDDC39"), 15000));

        // save to the phone: a picture in DCIM the gallery is told of, and the task reported
        clickView(tryOn.findViewById(R.id.tv_title_right));
        clickView(popup().findViewById(R.id.saveTv));
        // listFiles gives null when the folder was never made, so a save that wrote nothing fails
        // with an exception on the length check.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);
        // The saved file's absolute path must be among those handed to the media scanner, which is
        // how the gallery learns of it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertTrue(waitFor(() -> nail().tasks.containsKey(UID), 15000));

        // back to the designs: the chosen design stays chosen
        clickView(tryOn.findViewById(R.id.keynailLayout));
        // Returning to the designs tab must show the design picked earlier, not the first one.
        assertTrue(waitFor(() -> shows(hand, "#4CAF50"), 15000));

        // collect the design's album
        clickView(tryOn.findViewById(R.id.tv_title_right));
        clickView(popup().findViewById(R.id.favoriteTv));
        // getOrDefault with an empty set keeps the poll from throwing before the user has any
        // collection at all.
        assertTrue(waitFor(() -> content().albumCollections.getOrDefault(UID, java.util.Set.of()).contains("103"), 15000));

        // from an album with a suit: its design comes first; an album without one has no AI button
        RecyclerView albums = main.findViewById(R.id.rv_layout);
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() > 0, 15000));
        // Item 7 is an album without a suit, so its AI button is gone, while item 1 has one and
        // opens a try-on of its own.
        assertEquals(View.GONE, item(albums, 7).findViewById(R.id.aiImageView).getVisibility());
        clickView(item(albums, 1).findViewById(R.id.aiImageView));
        NailAIActivity forAlbum = follow(main);
        ImageView albumHand = forAlbum.findViewById(R.id.iv_ai_hand);
        assertTrue(waitFor(() -> shows(albumHand, "#E91E63"), 15000));
    }

    /** A hand as the camera sees it: five light fingers between top and bottom, red above, blue below. */
    static Bitmap hand(int width, int height, int top, int bottom, boolean fingers) {
        // Fills the whole scene red, then paints blue from bottom to the end and a dark grey band
        // between top and bottom, so only the band's rows are grey.
        Bitmap scene = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(scene);
        c.drawColor(Color.RED);
        Paint p = new Paint();
        p.setColor(Color.BLUE);
        c.drawRect(0, bottom, width, height, p);
        p.setColor(Color.rgb(60, 60, 60));
        c.drawRect(0, top, width, bottom, p);
        p.setColor(Color.rgb(240, 200, 170));
        // fingers is tested in the loop condition, so with false only the band is drawn. Each
        // finger spans a fifth of the width less a twentieth on each side and runs down to bottom.
        // Even fingers start 30% into the band and odd ones 15%. For example, width 1000 gives
        // finger 0 from x 50 to 150.
        for (int f = 0; fingers && f < 5; f++) {
            c.drawRect(f * width / 5f + width / 20f, top + (bottom - top) * (f % 2 == 0 ? 0.3f : 0.15f),
                    (f + 1) * width / 5f - width / 20f, bottom, p);
        }
        return scene;
    }

    @Test
    public void handIsCapturedCheckedRecognisedAndTriedOn() {
        HomeTest.logIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The permission and CameraStandIn must both be in place before the try-on starts, so the
        // capture screen sees the scene later passed to CameraStandIn.show.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraStandIn.install();
        NailAIActivity tryOn = launch(NailAIActivity.class);
        ImageView hand = tryOn.findViewById(R.id.iv_ai_hand);
        assertTrue(waitFor(() -> shows(hand, "#3F51B5"), 15000));
        clickView(tryOn.findViewById(R.id.cameraIv));
        CameraAIActivity camera = follow(tryOn);

        // the hand in the guide band, red above it and blue below
        View guide = camera.findViewById(R.id.handBigIv);
        // The guide's on-screen top and height put the scene's dark band exactly over the guide.
        int[] at = new int[2];
        guide.getLocationOnScreen(at);
        int screenWidth = camera.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = camera.getResources().getDisplayMetrics().heightPixels;
        CameraStandIn.show(hand(screenWidth, screenHeight, at[1], at[1] + guide.getHeight(), true));
        clickView(camera.findViewById(R.id.takePhotoIv));
        assertTrue(waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null, 15000));
        CameraCheckActivity check = follow(camera);
        Bitmap cut = BitmapFactory.decodeFile(check.getIntent().getStringExtra("file"));
        // Column 1 lies left of every finger, so at the top, middle and bottom rows it must be
        // band grey, neither red nor blue. This shows the cut kept only the guide's rows.
        for (int y : new int[]{4, cut.getHeight() / 2, cut.getHeight() - 5}) {
            int p = cut.getPixel(1, y);
            assertTrue("band only at row " + y, Color.red(p) < 100 && Color.blue(p) < 100);
        }

        // brightness and stretch, then the 512 x 512 upload is recognised: back to the try-on with it
        SeekBar stretch = check.findViewById(R.id.stretchSeekbar);
        stretch.setProgress(50);
        // A condition that is never true turns waitFor into a plain 1.5 second pause, letting the
        // seek bar change settle before OK is clicked.
        waitFor(() -> false, 1500);
        clickView(check.findViewById(R.id.okIv));
        assertTrue(waitFor(() -> shadowOf(check).peekNextStartedActivity() != null, 15000));
        Intent back = shadowOf(check).getNextStartedActivity();
        assertTrue(check.isFinishing());
        String upload = back.getStringExtra("file");
        // Cuts the server's base url, less its last character, off the returned address to get the
        // key under which the server stored the uploaded bytes.
        byte[] sent = server.files.get(upload.substring(server.url().length() - 1));
        Bitmap uploaded = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertEquals(512, uploaded.getWidth());
        // The band's grey has red 60, so red above 80 at this pixel shows the brightness change
        // reached the uploaded image.
        assertTrue("brighter", Color.red(uploaded.getPixel(2, 2)) > 80);
        // Hands the check's result intent to the running try-on as a new intent, the way the
        // system would when the user comes back to it.
        launched(tryOn).newIntent(back);
        // The recognised picture is named after the uploaded file with dots turned to underscores.
        // For example, 'abc.jpg' is looked for as '/ai/abc_jpg-101-1.png'.
        String name = upload.substring(upload.lastIndexOf('/') + 1).replace('.', '_');
        assertTrue(waitFor(() -> server.hits("/ai/" + name + "-101-1.png") > 0 && shows(hand, "#3F51B5"), 15000));
        assertEquals(View.VISIBLE, tryOn.findViewById(R.id.tv_use_moter).getVisibility());

        // the photo is gone from the server: the failed request closes the loading and says so
        server.files.remove(upload.substring(server.url().length() - 1));
        Dialog before = ShadowDialog.getLatestDialog();
        clickView(tryOn.findViewById(R.id.shapenailLayout));
        Dialog loading = ShadowDialog.getLatestDialog();
        // A different latest dialog proves a loading dialog opened for the shape request. It must
        // then close and the error text appear.
        assertNotSame("a loading is shown", before, loading);
        assertTrue(waitFor(() -> !loading.isShowing() && shown(tryOn.getWindow().getDecorView(), "hand picture not found"), 15000));
    }

    @Test
    public void aPhotoWithoutNailsGetsTheNoNailAnswerAndStays() throws Exception {
        HomeTest.logIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A scene with fingers off and the band filling all 200 rows is a photo with no nails,
        // saved as JPEG where the check screen can read it.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dark_crop.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            hand(300, 200, 0, 200, false).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CameraCheckActivity check = launch(CameraCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraCheckActivity.class).putExtra("file", photo.getPath()));
        waitFor(() -> false, 1500);
        clickView(check.findViewById(R.id.okIv));
        String message = check.getString(R.string.home_no_check_nail);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message), 15000));
        // The no-nail answer keeps the check screen open and starts no other activity.
        assertFalse(check.isFinishing());
        assertNull(shadowOf(check).getNextStartedActivity());
        // "retake" closes the check
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        assertTrue(check.isFinishing());
    }

    @Test
    public void newAlbumPicksATrainingAlbumForTheTryOn() {
        NailAIActivity tryOn = launch(NailAIActivity.class);
        ImageView hand = tryOn.findViewById(R.id.iv_ai_hand);
        assertTrue(waitFor(() -> shows(hand, "#3F51B5"), 15000));
        clickView(tryOn.findViewById(R.id.newAlbumIv));
        // The new-album button starts the list for a result. The list is launched from that same
        // intent, and the caller is set so its setResult is recorded.
        ShadowActivity.IntentForResult asked = shadowOf(tryOn).getNextStartedActivityForResult();
        AlbumListActivity list = launch(AlbumListActivity.class, asked.intent);
        shadowOf(list).setCallingActivity(tryOn.getComponentName());
        // the albums that have a nail suit; the chosen one goes back to the try-on
        RecyclerView albums = list.findViewById(R.id.rv_layout);
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 6, 15000));
        // Item 4 is the album whose id is 105.
        clickView(item(albums, 4));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("105", shadowOf(list).getResultIntent().getStringExtra("albumId"));
        // Robolectric does not pass results between activities by itself, so the list's result is
        // handed to the try-on here.
        shadowOf(tryOn).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertTrue(waitFor(() -> shows(hand, "#F44336"), 15000));
    }
}
