/*
 * Takes a still image captured by CameraX, stops the camera, turns the capture into an upright
 * Bitmap and hands it to CropperActivity. The bitmap goes through the repository of the view model
 * obtained from getMIkmAdUseCase, while the intent carries only the gallery flag and the source
 * language label.
 */
package app.callbacks3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.nio.ByteBuffer;

import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity;
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;
import translate.viewmodel.TranslateViewModel;

public final class ImageCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final CameraActivity cameraActivity;

    public ImageCaptureCallback(CameraActivity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }

    @Override
    public void onCaptureSuccess(ImageProxy image) {
        super.onCaptureSuccess(image);

        CameraActivity cameraView = this.cameraActivity;
        ProcessCameraProvider cameraProvider = cameraView.getCameraProvider();
        // Unbinding releases every use case so the preview stops, and the two flags then record
        // that a capture exists and nothing is bound.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        cameraView.isImageCaptured = true;
        cameraView.isCameraBound = false;

        int orientation = image.getImageInfo().getRotationDegrees();
        // Plane 0 is decoded as a compressed image. The image is closed only after its bytes are
        // copied, because closing releases its buffer.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        int remaining = buffer.remaining();
        byte[] bytes = new byte[remaining];
        buffer.get(bytes);
        image.close();
        Bitmap capturedBitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);

        // Rotating Bitmap
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        // Rotating by getRotationDegrees makes the bitmap upright; at 90 degrees, a 4000 by 3000
        // capture becomes 3000 by 4000.
        capturedBitmap = Bitmap.createBitmap(capturedBitmap, 0, 0, capturedBitmap.getWidth(), capturedBitmap.getHeight(), matrix, true);

        TranslateViewModel viewModel = cameraView.getMIkmAdUseCase().getValue();
        viewModel.repository.capturedBitmap = capturedBitmap;

        Intent intent = new Intent(cameraView, CropperActivity.class);
        intent.putExtra("fromGallery", false);
        intent.putExtra("lang", cameraView.mBinding.tvSourceLanguage.getText().toString());

        ActivityResultLauncher launcher = cameraView.mActivityLauncher;
        launcher.launch(intent);
    }
}
