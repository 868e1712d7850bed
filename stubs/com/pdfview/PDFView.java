/*
 * Stand-in for the PDF viewer library's PDFView (not served by the registries here; a renderer is
 * not rebuilt). It opens the asset as the viewer does, so a missing file fails, but draws no page:
 * it shows the file's name.
 */
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.IOException;

public class PDFView extends TextView {

    private String name;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDFView fromAsset(String name) {
        try {
            getContext().getAssets().open(name).close();
        } catch (IOException e) {
            throw new IllegalArgumentException("No PDF asset " + name, e);
        }
        this.name = name;
        return this;
    }

    public void show() {
        setText(name);
    }
}
