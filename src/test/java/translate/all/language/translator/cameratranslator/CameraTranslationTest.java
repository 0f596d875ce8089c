package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.test.core.app.ApplicationProvider;

import app.language.utils.AppExtensionsKt;
import app.ui2.SelectableTextViewHolder;
import app.util.AppPreferences;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity;
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR;

/**
 * Camera or photo translation: a photo is cropped, read (Tesseract, through the ML Kit and
 * tess-two stand-ins) and translated by the local server. The camera opens, but no frame reaches
 * its preview here, so the photo comes through the gallery. Tesseract's own language data is
 * served by the local server from a folder of the test's: this machine has English data only,
 * and the languages that the app reads with Tesseract are others, so their data here is a
 * placeholder file, from which Tesseract reads nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTranslationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppStart app = new AppStart();

    /**
     * The test's tessdata folder, which the local server (started by AppStart) serves. No GPU
     * here: the cropper asks EGL (native code, outside Robolectric's reach) for the largest texture
     * once; it gets the size that the cropper itself falls back to without an answer.
     */
    @Before
    public void start() throws Exception {
        Field maxTextureSize = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        maxTextureSize.setAccessible(true);
        maxTextureSize.setInt(null, 2048);
        File served = folder.newFolder("tessdata");
        Files.write(new File(served, "rus.traineddata").toPath(), "Russian trained data".getBytes(StandardCharsets.UTF_8));
        System.setProperty("tessdata.dir", served.getPath());
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        System.clearProperty("tessdata.dir");
    }

    @After
    public void stopCameraX() {
        ProcessCameraProvider.shutdown();
    }

    /** From the launcher to the camera screen through home's camera tile. */
    private CameraActivity cameraScreen() throws Exception {
        app = AppStart.launch();
        MainActivity home = HomeTest.home(app);
        Device.settle();
        home.mainContent.cameraView.performClick();
        app.follow();
        // Unpaid: the premium offer comes first; closing it opens the camera.
        assertEquals(PremiumActivity.class, app.top().getClass());
        app.top().findViewById(R.id.ivClosePremium).performClick();
        app.follow();
        return (CameraActivity) app.top();
    }

    /**
     * A device with a back camera, its permission granted: the camera screen starts CameraX on
     * the default configuration that the manifest names, binds the preview and the still capture
     * and opens the camera. (Robolectric's views give the preview no surface, so no frame comes.)
     */
    @Test
    public void cameraScreenOpensTheBackCamera() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // JPEG (blob), private (preview) and YUV outputs, in the camera HAL's format numbers
        for (int format : new int[] {0x21, 0x22, 0x23}) {
            sizes.addOutputSize(format, new Size(1920, 1080)).addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(320, 240));
        }
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);

        CameraActivity camera = cameraScreen();
        // The system answers the screen's permission request: granted.
        ShadowActivity.PermissionsRequest request = shadowOf(camera).getLastRequestedPermission();
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> camera.getMCamera() != null
                && camera.getMCamera().getCameraInfo().getCameraState().getValue().getType() == CameraState.Type.OPEN);
        assertTrue(camera.isCameraBound);
        assertEquals(View.GONE, camera.mBinding.permissionDialogue.root.getVisibility());
    }

    @Test
    public void pickedPhotoIsReadAndItsTranslationShown() throws Exception {
        CameraActivity camera = cameraScreen();

        // The gallery button asks for a picture; the gallery hands back the photo's URI.
        camera.mBinding.ivGallery.performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("The red house"))));
        app.follow();
        CropperActivity cropper = (CropperActivity) app.top();
        waitFor(() -> cropper.binding.overlayTop instanceof com.canhub.cropper.CropImageView
                && ((com.canhub.cropper.CropImageView) cropper.binding.overlayTop).getImageUri() != null);

        cropper.binding.editText.performClick();
        waitFor(() -> app.top() instanceof ImageTranslationActivity
                && ((ImageTranslationActivity) app.top()).getTranslatedText().length() > 0);
        ImageTranslationActivity result = (ImageTranslationActivity) app.top();
        assertEquals("The red house", result.getOriginalText().toString().trim());

        // Copy hands the translation to the clipboard.
        result.binding.copyText.performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("La casa roja", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());
    }

    /** A photo without text: the cropper says so and stays, ready for another crop. */
    @Test
    public void photoWithoutTextStaysOnTheCropper() throws Exception {
        CropperActivity cropper = cropper(photo(""));
        cropper.binding.editText.performClick();
        waitFor(() -> cropper.getString(R.string.no_text_found).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cropper.isFinishing());
        assertTrue(cropper.ready);
        assertTrue(cropper.binding.cropImage.isEnabled());
    }

    /**
     * Languages that Tesseract reads need their data first: the language sheet downloads it from
     * the server, and only a language whose data arrived can be picked.
     */
    @Test
    public void languageDataDownloadsBeforeTheLanguageCanBePicked() throws Exception {
        Device.online(true);
        app.open(new Intent(ApplicationProvider.getApplicationContext(), CameraActivity.class));
        CameraActivity camera = (CameraActivity) app.top();
        Device.settle();
        camera.mBinding.viewSourceLanguage.performClick();
        Device.settle();
        LanguageSelectionSheetForOCR sheet = (LanguageSelectionSheetForOCR) camera.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment");

        // The server has no Arabic data.
        row(sheet, "Arabic").binding.badgeView.performClick();
        waitFor(() -> "Download failed!".equals(ShadowToast.getTextOfLatestToast()));
        row(sheet, "Arabic").binding.titleText.performClick();
        assertEquals(camera.getString(R.string.no_ocr_trained_data), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isAdded());

        row(sheet, "Russian").binding.badgeView.performClick();
        waitFor(() -> "Downloaded successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(camera.getExternalFilesDir("best"), "tessdata/rus.traineddata").isFile());
        row(sheet, "Russian").binding.titleText.performClick();
        Device.settle();
        assertEquals("Russian", camera.mBinding.tvSourceLanguage.getText().toString());
    }

    /** The cropper fetches the missing data of its Tesseract language itself and starts the engine on it. */
    @Test
    public void cropperFetchesMissingDataOfItsTesseractLanguage() throws Exception {
        AppExtensionsKt.createRecentStore(ApplicationProvider.getApplicationContext()).putString2("Translate from OCR", "ru");
        CropperActivity cropper = cropper(photo("The red house"));
        waitFor(() -> cropper.ocrEngine != null && cropper.ocrEngine.initialized);
        assertTrue(new File(cropper.getExternalFilesDir("best"), "tessdata/rus.traineddata").isFile());
        assertEquals("Russian", cropper.binding.titleText.getText().toString());

        // The placeholder data holds no model, so Tesseract reads nothing: the cropper says so and stays.
        cropper.binding.editText.performClick();
        waitFor(() -> cropper.getString(R.string.no_text_found).equals(ShadowToast.getTextOfLatestToast()) || cropper.isFinishing());
        assertFalse(cropper.isFinishing());
        assertTrue(cropper.ready);
    }

    /** The cropper's language data is missing on the server too: the failed download leaves it without data and engine. */
    @Test
    public void cropperKeepsNoLanguageWhoseDataFailedToDownload() throws Exception {
        AppPreferences store = AppExtensionsKt.createRecentStore(ApplicationProvider.getApplicationContext());
        // The server has no Arabic data.
        store.putString2("Translate from OCR", "ar");
        CropperActivity cropper = cropper(photo("The red house"));
        waitFor(() -> store.getBoolean2("ara") || cropper.downloadingDialog != null && !((Dialog) cropper.downloadingDialog.packageName).isShowing());
        assertFalse(store.getBoolean2("ara"));
        assertNull(cropper.ocrEngine);
        assertFalse(new File(cropper.getExternalFilesDir("best"), "tessdata/ara.traineddata").exists());
    }

    /** Tesseract's progress shows on the cropper as a percent, and reaches 100% once the photo is read. */
    @Test
    public void tesseractProgressEndsAtAHundredPercent() throws Exception {
        // Debian's English data, served as the Russian data, lets Tesseract read the photo.
        Files.copy(new File("/usr/share/tesseract-ocr/5/tessdata/eng.traineddata").toPath(),
                new File(System.getProperty("tessdata.dir"), "rus.traineddata").toPath(), StandardCopyOption.REPLACE_EXISTING);
        AppExtensionsKt.createRecentStore(ApplicationProvider.getApplicationContext()).putString2("Translate from OCR", "ru");
        CropperActivity cropper = cropper(photo("The red house"));
        waitFor(() -> cropper.ocrEngine != null && cropper.ocrEngine.initialized);
        cropper.binding.editText.performClick();
        waitFor(cropper::isFinishing);
        assertEquals("100%", ((TextView) cropper.binding.overlayBottom).getText().toString());
    }

    /** Opens the cropper on a picked photo, as the camera screen does, once the photo has loaded. */
    private CropperActivity cropper(File photo) throws Exception {
        Device.online(true);
        app.open(new Intent(ApplicationProvider.getApplicationContext(), CropperActivity.class)
                .putExtra("fromGallery", true).putExtra("uri", Uri.fromFile(photo).toString()));
        CropperActivity cropper = (CropperActivity) app.top();
        waitFor(() -> ((com.canhub.cropper.CropImageView) cropper.binding.overlayTop).getImageUri() != null);
        return cropper;
    }

    /** Searches the sheet's list for the language and returns its row. */
    private static SelectableTextViewHolder row(LanguageSelectionSheetForOCR sheet, String name) {
        sheet.binding.etSearch.setText(name);
        Device.settle();
        SelectableTextViewHolder row = (SelectableTextViewHolder) sheet.binding.recyclerTwo.findViewHolderForAdapterPosition(0);
        assertEquals(name, row.binding.titleText.getText().toString());
        return row;
    }

    /** A white PNG with the text in large black letters, as a photo of a sign. */
    private File photo(String text) throws Exception {
        BufferedImage image = new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 800, 400);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 64));
        g.drawString(text, 150, 220);
        g.dispose();
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Lets time pass (real time too: OCR, downloads and translation run on other threads) until done holds. */
    private void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(100);
            app.follow();
        }
    }
}
