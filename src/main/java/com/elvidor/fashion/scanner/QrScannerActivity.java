/*
 * Scans QR codes with the camera and opens the matching bundled sample. A fixed prefix is stripped
 * from each decoded text, and the rest is parsed as a positive integer. The raw resource named
 * after that number is read as UTF-8 text and passed as the "JSON" extra to SampleDetailsActivity,
 * after which this screen finishes. Any failure along the way shows one snackbar and resumes the
 * camera preview, so scanning continues. The camera runs only between onResume and onPause, and
 * the flash setting survives recreation through the saved state.
 */
package com.elvidor.fashion.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import com.elvidor.fashion.R;
import com.elvidor.fashion.samples.SampleDetailsActivity;

import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class QrScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView scannerView;
    public boolean flashEnabled;
    public Snackbar snackbar;

    @Override
    public void handleResult(Result result) {
        // A null result or null text is treated as an empty code, which fails parsing and leads to
        // the error.
        String content = result != null ? result.getText() : null;
        if (content == null) {
            content = "";
        }
        Log.d("ElviDor", "QR CODE: " + content);
        Log.d("ElviDor", String.valueOf(result != null ? result.getBarcodeFormat() : null));

        boolean showError = true;

        String prefix = "SAGAFURSSAMPLE";
        // Removes every case-sensitive occurrence of the prefix, not only a leading one; the
        // prefix followed by 12 leaves "12".
        String sampleNumber = StringsKt.replace(content, prefix, "", false);

        // Parse the rest of the code as a decimal number, null when it is not one
        Integer number = null;
        int length = sampleNumber.length();
        parse:
        if (length != 0) {
            int start = 0;
            boolean negative = false;
            char first = sampleNumber.charAt(0);
            // A sign is accepted only as the first character and only with at least one character
            // after it; a lone sign gives null.
            if ((first < '0')) {
                if (length == 1) {
                    break parse;
                }
                start = 1;
                if (first == '-') {
                    negative = true;
                } else {
                    if (first != '+') {
                        break parse;
                    }
                }
            }
            int radix = 10;
            // Digits build up as a negative value, so Integer.MIN_VALUE can be reached even though
            // its magnitude has no positive int; limit is the most negative value allowed for the
            // sign.
            int limit = negative ? Integer.MIN_VALUE : -Integer.MAX_VALUE;
            int limitBeforeMul = limit / radix;
            int value = 0;
            int end = length - 1;
            if (start <= end) {
                while (true) {
                    int digit = Character.digit(sampleNumber.charAt(start), radix);
                    // Stops on a non-digit, or when multiplying by ten or subtracting the digit
                    // would pass the limit, which leaves number null instead of overflowing.
                    if ((digit < 0) || (value < limitBeforeMul)) {
                        break parse;
                    }
                    int limitBeforeSub = value * radix;
                    if (limitBeforeSub < limit + digit) {
                        break parse;
                    }
                    // For "12", value goes from 0 to -1 to -12, and the sign flip below yields 12.
                    value = limitBeforeSub - digit;
                    if (start == end) {
                        break;
                    }
                    start += 1;
                }
            }
            if (negative) {
                number = value;
            } else {
                number = -value;
            }
        }

        int sample = number != null ? number : 0;
        if (sample > 0) {
            // For 12 this looks up the raw resource "sample12json"; zero, negative or unparsed
            // codes never reach it, and an id of 0 means no such resource.
            int resource = getResources().getIdentifier("sample" + sample + "json",
                    "raw", getPackageName());
            if (resource != 0) {
                InputStream inResource = getResources().openRawResource(resource);
                Charset charset = Charsets.UTF_8;
                InputStreamReader reader = new InputStreamReader(inResource, charset);
                BufferedReader bufferedReader =
                        new BufferedReader(reader, ConstantsKt.DEFAULT_BUFFER_SIZE);

                Throwable failure = null;
                String text;

                try {
                    StringWriter buffer = new StringWriter();
                    char[] temp = new char[ConstantsKt.DEFAULT_BUFFER_SIZE];
                    while (true) {
                        int readBytes = bufferedReader.read(temp);
                        // Read returns -1 at the end; only the characters actually read are
                        // appended.
                        if (readBytes < 0) {
                            break;
                        }
                        buffer.write(temp, 0, readBytes);
                    }
                    text = buffer.toString();
                } catch (Throwable e) {
                    failure = e;
                    // sneakyThrow has a return type only so this throw statement compiles and text
                    // counts as assigned; it rethrows e unchanged, checked or not.
                    throw sneakyThrow(e);
                } finally {
                    // Closes the reader either way; when failure is set, an exception from closing
                    // is added to it as suppressed instead of replacing it.
                    CloseableKt.closeFinally(bufferedReader, failure);
                }

                // A blank file falls through to the error path like a missing one.
                if (!StringsKt.isBlank(text)) {
                    Intent intent = new Intent(this, SampleDetailsActivity.class);
                    intent.putExtra("JSON", text);
                    startActivity(intent);
                    showError = false;
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        }
        if (showError) {
            // Checking isShown keeps repeated bad scans from showing the snackbar again while it
            // is still visible.
            if (!snackbar.isShown()) {
                snackbar.show();
            }
            // The scanner view stops the preview after it delivers a result, so the preview must
            // be resumed with this handler before it can scan again.
            scannerView.resumeCameraPreview(this);
        }
    }

    public final void onClearClick(View v) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        scannerView = (ZXingScannerView) findViewById(R.id.scanner_view);

        ArrayList<BarcodeFormat> supported = new ArrayList<>();
        supported.add(BarcodeFormat.QR_CODE);
        scannerView.setFormats(supported);
        scannerView.setAutoFocus(true);
        snackbar = Snackbar.make(findViewById(R.id.content_frame),
                getString(R.string.error_bad_qr_code), Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(snackbarView.getResources().getColor(R.color.colorWhite));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(snackbarView.getResources().getColor(R.color.colorBlack));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the down_out exit animation with no enter animation.
        overridePendingTransition(0, R.anim.down_out);
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        boolean flash;
        if (savedInstanceState != null) {
            flash = savedInstanceState.getBoolean("FLASH");
        } else {
            flash = false;
        }

        // This runs before onResume, so the restored flash state is applied when the camera
        // starts; a missing bundle means the flash is off.
        flashEnabled = flash;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again before each camera start, in step with stopCamera in onPause.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        scannerView.setFlash(flashEnabled);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("FLASH", flashEnabled);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
