package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;

/** Stand-in for the native PDF renderer's document: one that PDFBox has read. */
public class PdfDocument {
    final PDDocument pdf;

    PdfDocument(PDDocument pdf) {
        this.pdf = pdf;
    }

    /** The document information, each entry as the file writes it. */
    public static class Meta {
        private final PDDocumentInformation info;

        Meta(PDDocumentInformation info) {
            this.info = info;
        }

        private String get(String key) { return info.getCustomMetadataValue(key); }

        public String getTitle() { return get("Title"); }

        public String getAuthor() { return get("Author"); }

        public String getSubject() { return get("Subject"); }

        public String getKeywords() { return get("Keywords"); }

        public String getCreator() { return get("Creator"); }

        public String getProducer() { return get("Producer"); }

        public String getCreationDate() { return get("CreationDate"); }

        public String getModDate() { return get("ModDate"); }
    }

    /** An outline entry. */
    public static class Bookmark {
        /**
         * Always empty here, so no entry ever has children.
         */
        private final List<Bookmark> children = new ArrayList<>();

        public boolean hasChildren() { return !children.isEmpty(); }

        public List<Bookmark> getChildren() { return children; }
    }

    /** A link on a page; blank pages have none. */
    public static class Link {}
}
