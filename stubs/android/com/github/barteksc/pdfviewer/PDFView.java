package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the android-pdf-viewer library, which no registry serves (written for this project
 * from its callers). It renders nothing: it takes the document's bytes and shows whether a PDF page
 * was loaded.
 */
public class PDFView extends TextView {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    /** What to load and how; load() shows it. */
    public class Configurator {

        private final byte[] bytes;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        /** A single page is shown, so there is nothing to swipe. */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public void load() {
            if (bytes.length == 0) {
                setText("");
            } else if (new String(bytes, 0, Math.min(5, bytes.length)).equals("%PDF-")) {
                setText("PDF page loaded (" + bytes.length + " bytes)");
            } else {
                setText("Not a PDF (" + bytes.length + " bytes)");
            }
        }
    }
}
