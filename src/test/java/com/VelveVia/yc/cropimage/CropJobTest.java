/*
 * Runs the camera and picture screens with Robolectric, with the camera shadowed by DeviceCamera
 * so a shot returns a ready JPEG. camera() sets that picture before building CameraCustomActivity
 * and raises its preview surface by hand. show() opens ShowPicActivity on a path, and edits go
 * through ShowEditImageActivity, built from the intent ShowPicActivity asked to start. Each screen
 * hands its file path back in the "filePath" result extra, which the tests carry from one screen
 * to the next.
 */
package com.VelveVia.yc.cropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.VelveVia.yc.Jobs;
import com.VelveVia.yc.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

/** Job 56: a photo is taken, shown, cropped in the editor, and the edited copy is handed back to the host. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CropJobTest.DeviceCamera.class)
public class CropJobTest {
    /**
     * A fresh folder for each test, removed afterwards, holds the picture files.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** The picture the camera would have taken: 200 x 100 pixels. */
    private String photo() throws Exception {
        // An all-black 200 x 100 PNG: wide, not tall, so a later turn shows in the sizes.
        File f = dir.newFile("photo.png");
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getAbsolutePath();
    }

    /** The device's camera: a shot hands over the JPEG picture the test supplies. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Static because Robolectric creates the shadow itself; camera() must fill it before any
         * shot is taken.
         */
        static byte[] picture;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The shutter and raw callbacks are never called; only the JPEG callback gets the
            // picture, with a null camera.
            jpeg.onPictureTaken(picture, null);
        }
    }

    /** CameraCustomActivity with its preview surface up; the button takes a 200 x 100 picture. */
    private CameraCustomActivity camera() throws Exception {
        // The JPEG is encoded in memory and handed to the shadow before the activity exists, so
        // the first shot already has a picture.
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        DeviceCamera.picture = jpg.toByteArray();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CameraCustomActivity camera = Robolectric.buildActivity(CameraCustomActivity.class, CameraCustomActivity.getIntent(host)).setup().get();
        // Robolectric does not create the preview surface itself, so each registered callback is
        // told it was created and then that it changed to 200 x 100.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.findViewById(R.id.surface_camera)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.OPAQUE, 200, 100);
        return camera;
    }

    /**
     * A bare Activity serves as the host that ShowPicActivity.getIntent is given.
     */
    private ShowPicActivity show(String path) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(ShowPicActivity.class, ShowPicActivity.getIntent(host, path)).setup().get();
    }

    @Test
    public void takenPhotoIsEditedSavedAndReturned() throws Exception {
        CameraCustomActivity camera = camera();
        Jobs.touch(camera.findViewById(R.id.iv_take_camera));
        Jobs.waitFor(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra("filePath");
        Bitmap taken = BitmapFactory.decodeFile(path);
        // The camera gave 200 x 100, and the saved file is 100 x 200, turned to match the portrait
        // preview.
        assertEquals("saved turned like the portrait preview", 100, taken.getWidth());
        assertEquals(200, taken.getHeight());
        ShowPicActivity show = show(path);
        assertNotNull(((ImageView) show.findViewById(R.id.iv_show_picture)).getDrawable());
        Jobs.touch(show.findViewById(R.id.iv_image_edit));
        // The edit button starts the editor for a result; its intent is reused to build the
        // editor.
        ShadowActivity.IntentForResult asked = shadowOf(show).getNextStartedActivityForResult();
        assertEquals(ShowEditImageActivity.class.getName(), asked.intent.getComponent().getClassName());
        ShowEditImageActivity edit = Robolectric.buildActivity(ShowEditImageActivity.class, asked.intent).setup().get();
        // The crop view gets its picture after setup, so it is waited for before saving.
        Jobs.waitFor(() -> ((ImageView) edit.findViewById(R.id.cropImageView)).getDrawable() != null);
        Jobs.touch(edit.findViewById(R.id.iv_save_image));
        Jobs.waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Intent edited = shadowOf(edit).getResultIntent();
        String out = edited.getStringExtra("filePath");
        // The editor writes a new, non-empty file instead of overwriting the photo.
        assertNotEquals(path, out);
        assertTrue(out, new File(out).length() > 0);

        // The editor's result is passed back to the picture screen, whose save then returns the
        // edited path rather than the original.
        shadowOf(show).receiveResult(asked.intent, Activity.RESULT_OK, edited);
        Jobs.touch(show.findViewById(R.id.iv_picture_save));
        assertTrue(show.isFinishing());
        assertEquals(out, shadowOf(show).getResultIntent().getStringExtra("filePath"));
    }

    @Test
    public void cancelReturnsNoPhotoAndAMissingFileIsNotSaved() throws Exception {
        CameraCustomActivity camera = camera();
        camera.findViewById(R.id.iv_take_cancel).performClick();
        // Cancel hands back an empty path, not a missing extra.
        assertEquals("", shadowOf(camera).getResultIntent().getStringExtra("filePath"));
        ShowPicActivity show = show(photo());
        Jobs.touch(show.findViewById(R.id.iv_picture_cancel));
        assertEquals("", shadowOf(show).getResultIntent().getStringExtra("filePath"));

        // The editor gets a path to a file that does not exist; saving then leaves it open.
        ShowEditImageActivity edit = Robolectric.buildActivity(ShowEditImageActivity.class,
                ShowEditImageActivity.getIntent(show, dir.getRoot() + "/gone.png")).setup().get();
        Jobs.touch(edit.findViewById(R.id.iv_save_image));
        Jobs.waitFor(() -> true);
        assertFalse(edit.isFinishing());
    }
}
