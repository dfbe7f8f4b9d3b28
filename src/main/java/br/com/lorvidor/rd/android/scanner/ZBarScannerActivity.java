/*
 * Full-screen landscape barcode scanner that reads camera preview frames with the ZBar library and
 * returns the first accepted code to the calling activity. Intent extras choose which overlay
 * images and prompt text appear, which symbologies are enabled, which data lengths are allowed,
 * whether the second camera is used, whether a CRC check is required and which preview class is
 * built. onResume opens the camera once the camera permission is held, or requests it and opens it
 * from onRequestPermissionsResult; onPause clears the frame callback and releases the camera.
 * onPreviewFrame draws a green box around a found symbol and, when validarLeitura accepts the
 * data, returns it as SCAN_RESULT with RESULT_OK and finishes. After frames with nothing to draw,
 * a refresh task is scheduled one second later and cancelled once a box is drawn.
 */
package br.com.lorvidor.rd.android.scanner;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import br.com.lorvidor.lorvidor.R;

import unnamed.ScannerFinishClickListener;
import unnamed.ScannerRefreshTask;
import unnamed.AutoFocusRunnable;
import unnamed.AutoFocusCallbackHandler;

public class ZBarScannerActivity extends Activity implements Camera.PreviewCallback, ZBarConstants
{
    static {
        // Loads the native iconv library once, when the class is first initialized.
        System.loadLibrary("iconv");
    }

    private Camera camera;
    private CameraPreview preview;
    private Handler handler;
    /**
     * The runnable and the autofocus callback are built with this activity and reach its camera
     * and handler through the static accessors below.
     */
    private Runnable focusRunnable = new AutoFocusRunnable(this);
    private ImageScanner scanner;
    private boolean secondaryCamera;
    /**
     * Allowed data lengths from SCAN_DIGITS; null accepts any length.
     */
    private int[] scanDigits;
    /**
     * At most one pending refresh task; null when none is scheduled.
     */
    private TimerTask retryTask;
    /**
     * One timer for the whole activity; onDestroy cancels it.
     */
    private Timer timer = new Timer();
    private ImageView boundsView;
    private boolean drawBounds;
    private boolean validateCrc;
    private FrameLayout previewContainer;

    public Camera.AutoFocusCallback autoFocusCallback = new AutoFocusCallbackHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.scanner);

        // Both overlay images are hidden unless their extra is true; each defaults to false.
        if(!getIntent().getBooleanExtra("MOSTRAR_LCD_BRANCO", false)) {
            findViewById(R.id.imagem).setVisibility(View.GONE);
        }
        if(!getIntent().getBooleanExtra("MOSTRAR_LCD_BRANCO_2", false)) {
            findViewById(R.id.imagem2).setVisibility(View.GONE);
        }
        String texto = getIntent().getStringExtra("TEXTO_ESCANER");
        TextView cameraTexto = (TextView) findViewById(R.id.cameraTexto);
        // A missing or empty TEXTO_ESCANER keeps the layout's own prompt text.
        if(texto != null && texto.length() > 0)
            cameraTexto.setText(texto);

        handler = new Handler();
        // The scanner is configured here, before onResume opens any camera, so onPreviewFrame
        // always finds it set.
        setupScanner();

        // FAST_MODE defaults to true, choosing FasterCameraPreview; both previews receive this
        // activity as frame callback and the shared autofocus callback.
        boolean fast = getIntent().getBooleanExtra("FAST_MODE", true);
        if (fast) {
            preview = new FasterCameraPreview(this, this, autoFocusCallback);
        } else {
            preview = new SimpleCameraPreview(this, this, autoFocusCallback);
        }
        previewContainer = (FrameLayout) findViewById(R.id.cameraPreview);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 250 is the request code used for the camera permission in onResume
        if (requestCode == 250 && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // camera permission has been granted, open the camera!
                openCamera();
            }
            else {
                // On denial, the dialog's OK button is handled by ScannerFinishClickListener.
                ScannerFinishClickListener clickListener = new ScannerFinishClickListener(this);

                new AlertDialog.Builder(this)
                        .setTitle("Barcode Activity")
                        .setMessage(R.string.no_camera_permission)
                        .setPositiveButton(android.R.string.ok, clickListener)
                        .show();
            }
        } else {
            // Other request codes, or an empty result, go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void setupScanner()
    {
        scanner = new ImageScanner();
        // A density of 1 on both axes makes ZBar scan every pixel row and column.
        scanner.setConfig(Symbol.NONE, Config.X_DENSITY, 1);
        scanner.setConfig(Symbol.NONE, Config.Y_DENSITY, 1);

        int[] formats = getIntent().getIntArrayExtra("SCAN_MODES");
        if (formats != null)
        {
            // With SCAN_MODES, every symbology is disabled first and only the listed ones are
            // re-enabled; without it ZBar's defaults stay in effect.
            scanner.setConfig(Symbol.NONE, Config.ENABLE, 0);
            for (int format : formats)
                scanner.setConfig(format, Config.ENABLE, 1);
        }

        scanDigits = getIntent().getIntArrayExtra("SCAN_DIGITS");
        secondaryCamera = getIntent().getBooleanExtra("CAMERA_SECUNDARIA", false);
        drawBounds = true;
        validateCrc = getIntent().getBooleanExtra("VALIDAR_CRC", false);
    }

    private void openCamera(){
        try {
            // Camera id 1 when CAMERA_SECUNDARIA is set, otherwise 0.
            int cameraToOpen = secondaryCamera ? 1 : 0;
            camera = Camera.open(cameraToOpen);
        } catch (Exception exc) {
            // the preview is given a null camera when opening fails
        }
        preview.setCamera(camera);
        // Emptied first because a view can have only one parent; adding the preview again on a
        // later resume without removing it would throw.
        previewContainer.removeAllViews();
        previewContainer.addView(preview);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            // The code 250 is matched in onRequestPermissionsResult, which opens the camera once
            // granted.
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, 250);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        if (camera != null)
        {
            // The frame callback is cleared before release so no frame reaches a released camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            // The preview also drops its reference, and openCamera hands it a new camera on the
            // next resume.
            preview.setCamera(null);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Timer.cancel also discards any pending refresh task, and the timer cannot be scheduled
        // again afterwards.
        timer.cancel();
    }

    public void onPreviewFrame(byte[] data, Camera camera)
    {
        // Frame dimensions come from the camera's current preview size.
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();

        // The raw frame bytes are handed to ZBar as a Y800 (8-bit grayscale) image of the preview
        // size.
        Image image = new Image(size.width, size.height, "Y800");
        image.setData(data);

        // scanImage returns the number of symbols found; zero goes to the else branch.
        if (scanner.scanImage(image) != 0)
        {
            SymbolSet syms = scanner.getResults();
            // Only the first symbol with non-empty data is considered: the break runs whether or
            // not validation passed, so the rest of the set is ignored for this frame.
            for (Symbol sym : syms)
            {
                String symData = sym.getData();
                if (!TextUtils.isEmpty(symData))
                {
                    if (drawBounds) drawBounds(sym, size);

                    if (validarLeitura(symData)) {
                        // Stops frames on the activity's camera before finishing, so no further
                        // result is produced.
                        this.camera.setPreviewCallback(null);
                        this.camera.stopPreview();

                        Intent dataIntent = new Intent();
                        dataIntent.putExtra("SCAN_RESULT", symData);
                        dataIntent.putExtra("SCAN_RESULT_TYPE", sym.getType());
                        dataIntent.putExtra("ZBAR_SCANNER_INTENT", true);
                        setResult(RESULT_OK, dataIntent);
                        finish();
                    }
                    break;
                }
            }
        }
        else
        {
            // With no symbol, drawBounds only schedules the refresh task.
            drawBounds(null, size);
        }
    }

    /**
     * Example: with scanDigits {8, 13} and data of length 13, 8 does not match, 13 does and the
     * loop breaks; the CRC is then checked only when VALIDAR_CRC was set.
     */
    protected boolean validarLeitura(String data) {
        int len = data.length();
        boolean canScan = true;

        if (scanDigits != null) {
            canScan = false;
            for (int digit : scanDigits) {
                canScan |= (digit == len);
                if (canScan) break;
            }
        }
        return canScan && (!validateCrc || Util.validarCrc(data));
    }

    /**
     * Draws on a fresh bitmap the size of the preview frame, so the rectangle uses frame pixel
     * coordinates.
     */
    private void drawBounds(Symbol sym, Camera.Size size)
    {
        ImageView boundsView = getBoundsView();
        if (sym == null)
        {
            scheduleRetry();
        }
        else
        {
            int[] bounds = sym.getBounds();
            if (bounds == null)
            {
                scheduleRetry();
            }
            else
            {
                cancelRetry();

                Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                boundsView.setImageBitmap(bitmap);

                Paint paint = new Paint();
                paint.setColor(Color.GREEN);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5.0f);

                // ZBar bounds are x, y, width and height: bounds [100, 50, 200, 80] give left 100,
                // top 50, right 300, bottom 130.
                int left = bounds[0];
                int top = bounds[1];
                int right = bounds[0] + bounds[2];
                int bottom = bounds[1] + bounds[3];

                // The secondary camera's horizontal coordinates are mirrored: with width 640, left
                // 100 becomes 540 and right 300 becomes 340.
                if (secondaryCamera)
                {
                    left = size.width - left;
                    right = size.width - right;
                }

                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void scheduleRetry()
    {
        // Schedules only when none is pending, so a run of empty frames does not pile up tasks;
        // the task runs one second later.
        if (retryTask == null)
        {
            retryTask = new ScannerRefreshTask(this);
            timer.schedule(retryTask, 1000);
        }
    }

    private void cancelRetry()
    {
        // Cancelling also clears the field so the next empty frame can schedule a new task.
        if (retryTask != null)
        {
            retryTask.cancel();
            retryTask = null;
        }
    }

    private ImageView getBoundsView()
    {
        // The view is looked up on first use and kept for later frames.
        if (boundsView == null)
            boundsView = (ImageView) findViewById(R.id.bounds);
        return boundsView;
    }

    /**
     * These static accessors expose the camera, handler, focus runnable, bounds view and retry
     * cancellation of a given instance to code outside the class.
     */
    public static Camera getCamera(ZBarScannerActivity a) {
        return a.camera;
    }

    public static Handler getHandler(ZBarScannerActivity a) {
        return a.handler;
    }

    public static Runnable getFocusRunnable(ZBarScannerActivity a) {
        return a.focusRunnable;
    }

    public static ImageView getBoundsViewOf(ZBarScannerActivity a) {
        return a.getBoundsView();
    }

    public static void cancelRetryOf(ZBarScannerActivity a) {
        a.cancelRetry();
    }
}
