/*
 * Hosts a barcode scan screen with a custom layout, handing the embedded DecoratedBarcodeView to a
 * ZXing CaptureManager that does the camera and decoding work. Each lifecycle and permission
 * callback is forwarded to that manager. The activity registers itself in ActivityStack on create
 * and removes itself on destroy.
 */
package com.almenia.android.ui.function.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.almenia.android.R;

import com.lib.base.stack.ActivityStack;

public class AnyOrientationCaptureActivity extends CaptureActivity {

    private ImageView ivBack;
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.activity_scan);

        barcodeView = findViewById(R.id.dbv_my_scan);

        ivBack = findViewById(R.id.iv_my_scan_back);

        // The manager must be built after setContentView so that barcodeView has already been
        // found. initializeFromIntent reads scan options from the launching intent and the saved
        // state, and decode then starts a single scan.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
        // A failure to remove the activity is only logged, so teardown still finishes.
        try {
            ActivityStack.getInstance().removeActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The capture manager handles the answer to its camera permission request.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }
}
