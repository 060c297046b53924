/*
 * Tests QrScannerActivity by handing its scanner view NV21 preview frames built in the test.
 * openScanner registers a back camera, grants CAMERA and builds the activity. scan draws a QR code
 * into a white frame, centred in the view's framing rectangle in preview coordinates. Sample codes
 * 1 and 2 open SampleDetailsActivity with that sample's JSON and finish the scanner. Any other
 * text, including the prefix with no number, 0, 9 or -1, keeps it open; an empty result shows the
 * snackbar and resumes the preview. The flash flag must survive recreation.
 */
package com.elvidor.fashion;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;

import com.elvidor.fashion.samples.SampleDetailsActivity;
import com.elvidor.fashion.scanner.QrScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QrScannerActivityTest extends AppTestBase {
    /**
     * Set again before each test by openScanner; the sample test also calls openScanner for its
     * second pass, because the first scan finishes the activity.
     */
    public ActivityController<QrScannerActivity> controller;

    @Before
    public void openScanner() {
        // A registered camera info makes camera 0 available to the scanner as a back camera.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(QrScannerActivity.class).setup();
        waitFor(() -> true);
    }

    /** Hands the scanner a camera preview frame (NV21) with the code inside its viewfinder, as the camera would. */
    public void scan(String code) throws Exception {
        Camera camera = Camera.open(0);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full-size Y plane followed by an interleaved VU plane of half that size, so a
        // 640x480 preview needs 640*480*3/2 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Filling with 255 makes the luminance white, so only the code's modules are dark.
        Arrays.fill(frame, (byte) 255);
        // An empty code leaves a blank frame with nothing to decode.
        if (!code.isEmpty()) {
            Rect finder = controller.get().scannerView.getFramingRectInPreview(size.width, size.height);
            // The code is drawn as a square with the framing rectangle's smaller side, so it fits
            // inside the rectangle.
            int side = Math.min(finder.width(), finder.height());
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
            int left = finder.centerX() - side / 2, top = finder.centerY() - side / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // Only the Y plane is written, at index (row × width + column); dark modules
                    // get 0 and light ones 255.
                    frame[(top + y) * size.width + left + x] = matrix.get(x, y) ? 0 : (byte) 255;
                }
            }
        }
        // Delivers the frame as the camera's preview callback would.
        controller.get().scannerView.onPreviewFrame(frame, camera);
        camera.release();
        // One looper pass lets the decode result reach the activity before the test checks it.
        waitFor(() -> true);
    }

    @Test
    public void aScannedSampleCodeOpensItsCardAndFinishes() throws Exception {
        for (int sample = 1; sample <= 2; sample++) {
            // The first sample finished the activity, so the second pass needs a fresh scanner.
            if (sample == 2) {
                openScanner();
            }
            scan("SAGAFURSSAMPLE" + sample);
            QrScannerActivity scanner = controller.get();
            assertTrue(scanner.isFinishing());
            Intent card = shadowOf(scanner).getNextStartedActivity();
            assertEquals(SampleDetailsActivity.class.getName(), card.getComponent().getClassName());
            // The card's JSON contains "Id": followed by the sample's number.
            assertTrue(card.getStringExtra("JSON").contains("\"Id\": " + sample));
        }
    }

    @Test
    public void anyOtherCodeShowsTheSnackbarAndKeepsScanning() throws Exception {
        for (String code : new String[]{"SAGAFURSSAMPLE", "SAGAFURSSAMPLE0", "SAGAFURSSAMPLE9", "SAGAFURSSAMPLE-1", "HELLO"}) {
            scan(code);
            assertFalse(code, controller.get().isFinishing());
            assertNull(code, shadowOf(controller.get()).getNextStartedActivity());
        }
        // An empty text is handed straight to handleResult, bypassing decoding.
        controller.get().handleResult(new Result("", null, null, BarcodeFormat.QR_CODE));
        assertTrue(controller.get().snackbar.isShownOrQueued());
        // the preview was resumed, so the next code still reaches the scanner
        scan("SAGAFURSSAMPLE1");
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theFlashStateSurvivesRecreation() {
        controller.get().flashEnabled = true;
        // recreate destroys the activity and builds it again from its saved instance state.
        controller.recreate();
        assertTrue(controller.get().flashEnabled);
    }
}
