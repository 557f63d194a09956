/*
 * Tests the field photo flow on the map. It covers taking a picture through the camera intent,
 * uploading it so its marker and server copy appear, GPS tagging in EXIF, and a photo folder that
 * cannot be written. It also covers a photo missing from the local store, showing and rebuilding
 * the image screen, and an upload queued offline then sent when the network returns. takePhoto
 * stands in for the camera app by writing a JPEG where the capture intent asked and returning
 * RESULT_OK. mJpeg keeps those bytes so later checks compare the server's copy against them.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.AppTest;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ImageActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewPhotoActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.service.BsFirebaseMessagingService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PhotoJobTest extends AppTest {
    /**
     * Bytes of the JPEG written by the latest takePhoto call; each call replaces them.
     */
    private byte[] mJpeg;

    /** Selects field 1, taps the picture button and lets the camera app write a 64x48 JPEG; returns the photo screen. */
    private Activity takePhoto(String description) throws Exception {
        logIn("agro", "agro1234");
        map().click(new LatLng(37.9935, -3.469));
        host.settle(2000).findViewById(R.id.fab_picture).performClick();
        Activity photo = host.settle(2000);
        assertTrue(photo instanceof NewPhotoActivity);
        // The capture intent is the last intent the host recorded as leaving the app.
        Intent camera = host.external.get(host.external.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A fresh TYPE_INT_RGB image is all black; its 64 px width later shows that the screen
        // displays this photo.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        mJpeg = jpeg.toByteArray();
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is written into the DCIM temp_aldelixLayers folder under the last segment of
        // the EXTRA_OUTPUT URI, so it lands at the name the app chose.
        Files.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "temp_aldelixLayers/" + uri.getLastPathSegment()).toPath(), mJpeg);
        // Sent only after the file exists, so the photo is in place when the app handles the
        // result.
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, null);
        ((EditText) photo.findViewById(R.id.edit_description)).setText(description);
        return photo;
    }

    private Marker marker(String snippet) {
        for (Marker m : map().getMarkers()) if (snippet.equals(m.getSnippet())) return m;
        return null;
    }

    private Activity showImage(Marker marker) {
        map().clickInfoWindow(marker);
        Activity image = host.settle(3000);
        assertTrue(image instanceof ImageActivity);
        return image;
    }

    private static int shownWidth(Activity image) {
        return ((BitmapDrawable) ((ImageView) image.findViewById(R.id.img_field_image)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void photoOfAFieldIsUploadedAndMarkedOnTheMap() throws Exception {
        // System.nanoTime makes the description unique, because markers are found by snippet on
        // shared servers.
        String description = "photo " + System.nanoTime();
        takePhoto(description).findViewById(R.id.btn_upload).performClick();
        assertTrue(host.settle(3000) instanceof MainActivity);
        Marker marker = marker(description);
        assertNotNull(marker);
        Request get = new Request.Builder().url("https://api.example/media/" + marker.getTag() + ".jpg").build();
        // The server copy is fetched using the marker's tag as its id and must equal the written
        // bytes exactly.
        assertTrue(Arrays.equals(mJpeg, new OkHttpClient().newCall(get).execute().body().bytes()));
        // Width 64 shows this photo, not the 320 px seed image.
        assertEquals(64, shownWidth(showImage(marker)));
    }

    private Activity showSeedPhoto() {
        logIn("agro", "agro1234");
        map().click(new LatLng(37.9935, -3.469));
        host.settle(2000);
        Marker seed = null;
        for (Marker m : map().getMarkers()) if (Integer.valueOf(900).equals(m.getTag())) seed = m;
        return showImage(seed);
    }

    @Test
    public void photoTakenWestOfGreenwichIsTaggedWest() throws Exception {
        String description = "tagged " + System.nanoTime();
        Activity photo = takePhoto(description);
        Location fix = new Location("gps");
        fix.setLatitude(37.9935);
        fix.setLongitude(-3.469);
        ((LocationListener) photo).onLocationChanged(fix);
        photo.findViewById(R.id.btn_upload).performClick();
        host.settle(3000);
        Request get = new Request.Builder().url("https://api.example/media/" + marker(description).getTag() + ".jpg").build();
        File uploaded = File.createTempFile("uploaded", ".jpg");
        Files.write(uploaded.toPath(), new OkHttpClient().newCall(get).execute().body().bytes());
        float[] latLong = new float[2];
        assertTrue(new ExifInterface(uploaded.getPath()).getLatLong(latLong));
        // Longitude -3.469 is west of Greenwich, so the check passes only if EXIF keeps the
        // negative sign, within 0.02 degrees.
        assertEquals(37.9935, latLong[0], 0.02);
        assertEquals(-3.469, latLong[1], 0.02);
    }

    @Test
    public void photoFileThatCannotBeMadeIsSaid() throws Exception {
        logIn("agro", "agro1234");
        // The photos' folder is one the app may not write in.
        Files.createSymbolicLink(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "temp_aldelixLayers").toPath(), Paths.get("/sys"));
        map().click(new LatLng(37.9935, -3.469));
        host.settle(2000).findViewById(R.id.fab_picture).performClick();
        Activity main = host.settle(2000);
        // The failure shows the cannot-create-file toast and no photo screen opens; MainActivity
        // stays in front.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.new_photo_cant_create_file)));
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void photoMissingFromTheStoreOpensWithoutCrashing() {
        logIn("agro", "agro1234");
        map().click(new LatLng(37.9935, -3.469));
        host.settle(2000);
        LocalDataStore store = new LocalDataStore(RuntimeEnvironment.getApplication());
        List<Field> fields = store.getAllFields();
        for (Field f : fields) f.setImages(new ArrayList<>());
        // Every field is written back with an empty image list, so marker 900, still on the map,
        // points to an image the store no longer has.
        store.insertFields(fields);
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler device = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions escaping on this thread are captured in crash instead of ending the test; the
        // device handler is put back once the image screen has opened.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        Marker seed = null;
        for (Marker m : map().getMarkers()) if (Integer.valueOf(900).equals(m.getTag())) seed = m;
        showImage(seed);
        Thread.currentThread().setUncaughtExceptionHandler(device);
        assertNull(crash[0]);
    }

    @Test
    public void tappingAPhotoMarkerShowsThePhoto() {
        assertEquals(320, shownWidth(showSeedPhoto()));
    }

    @Test
    public void photoScreenRebuiltFromItsSavedStateShowsThePhoto() {
        showSeedPhoto();
        // The top of the host stack is the image screen; recreate runs it through the save and
        // restore cycle, and the photo must show again after settling.
        host.stack.get(host.stack.size() - 1).recreate();
        assertEquals(320, shownWidth(host.settle(3000)));
    }

    @Test
    public void photoTakenOfflineIsUploadedWhenTheNetworkReturns() throws Exception {
        String description = "offline " + System.nanoTime();
        Activity photo = takePhoto(description);
        ConnectivityManager cm = photo.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the upload cannot reach the server; the online info is kept so it
        // can be restored later.
        shadowOf(cm).setActiveNetworkInfo(null);
        photo.findViewById(R.id.btn_upload).performClick();
        assertTrue(host.settle(2000) instanceof MainActivity);
        assertTrue(ShadowToast.showedToast(photo.getString(R.string.new_photo_upload_error)));
        // No marker appears while offline, and the image waits first in the local pending-upload
        // list.
        assertNull(marker(description));
        LocalDataStore store = new LocalDataStore(RuntimeEnvironment.getApplication());
        assertEquals(description, store.getPendingUploadFieldImages().get(0).getDescription());

        // A live messaging service exists before the network returns and the connectivity
        // broadcast is sent.
        Robolectric.buildService(BsFirebaseMessagingService.class).create();
        shadowOf(cm).setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle(3000);
        // images_uploaded formatted with 1 counts the single queued photo; then the pending list
        // must be empty and field 1 must hold it with a server id above zero.
        assertTrue(ShadowToast.showedToast(photo.getString(R.string.images_uploaded, 1)));
        assertTrue(store.getPendingUploadFieldImages().isEmpty());
        assertTrue(store.getFieldImages(1).stream().anyMatch(i -> description.equals(i.getDescription()) && i.getId() > 0));
    }
}
