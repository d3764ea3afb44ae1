/*
 * Shows a barcode scan screen with its own layout and back button, and runs decoding through a
 * CaptureManager bound to that layout's DecoratedBarcodeView. Each lifecycle callback here is
 * forwarded to that manager. The activity adds itself to ActivityStack on create and removes
 * itself on destroy.
 */
package com.nortaren.libchannel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nortaren.libchannel.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.journeyapps.barcodescanner.CaptureManager;
import com.lib.base.stack.ActivityStack;

public class AnyOrientationCaptureActivity extends CaptureActivity {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeView;
    private ImageView backButton;

     @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.scan_layout);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.dbv_my_scan);
        backButton = (ImageView) findViewById(R.id.iv_my_scan_back);
        // The manager is built only after setContentView, because it needs the barcode view found
        // in scan_layout; the later lifecycle forwards rely on this field being set.
        capture = new CaptureManager(this, barcodeView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Starts decoding with the options that initializeFromIntent read from the launching
        // intent and saved state.
        capture.decode();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
        try {
            // A failure to remove is caught and only logged, so teardown still finishes.
            ActivityStack.getInstance().removeActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override public void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }
}
