/*
 * Stand-in for the open library QrCodeScan (io.github.xudaojie.qrcodelib), which no registry
 * serves at a fitting version. Its scanner reads the camera, and a camera is a device: this plain
 * screen only says that no camera scan is made here, and going back returns RESULT_CANCELED to
 * the page that asked for a scan.
 */
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("无法使用相机扫码");
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
