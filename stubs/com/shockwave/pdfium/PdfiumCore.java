/*
 * Imitates the Pdfium binding on PDFBox so the viewer runs on the JVM. Here openPage returns the
 * page index itself as the handle, where Pdfium returns a native page pointer.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import com.shockwave.pdfium.util.Size;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

/**
 * Stand-in for the native PDF renderer, which does not load on the JVM: PDFBox reads the page count,
 * the page sizes (in points) and the document information; pages are drawn blank.
 */
public class PdfiumCore {
    public PdfiumCore(Context context) {}

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return new PdfDocument(PDDocument.load(in, password == null ? "" : password));
        }
    }

    public int getPageCount(PdfDocument doc) { return doc.pdf.getNumberOfPages(); }

    public Size getPageSize(PdfDocument doc, int pageIndex) {
        PDRectangle box = doc.pdf.getPage(pageIndex).getMediaBox();
        return new Size((int) box.getWidth(), (int) box.getHeight());
    }

    public long openPage(PdfDocument doc, int pageIndex) { return pageIndex; }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta(doc.pdf.getDocumentInformation());
    }

    /** Blank pages have no links. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) { return new ArrayList<>(); }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.pdf.close();
        } catch (IOException ignored) {
        }
    }
}
