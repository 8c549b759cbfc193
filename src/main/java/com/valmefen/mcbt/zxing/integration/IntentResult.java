package com.valmefen.mcbt.zxing.integration;

/**
 * The outcome of a scan: the decoded text and the name of its barcode format (for example
 * "EAN_13" or "QR_CODE"); both null when nothing was scanned.
 */
public final class IntentResult {
    private final String contents;
    private final String formatName;

    IntentResult(String contents, String formatName) {
        this.contents = contents;
        this.formatName = formatName;
    }

    public String getContents() {
        return contents;
    }

    public String getFormatName() {
        return formatName;
    }
}
