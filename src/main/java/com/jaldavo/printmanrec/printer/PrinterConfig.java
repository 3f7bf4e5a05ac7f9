/*
 * Holds a label printer and the data sink it sends through; both fields are public and stay null
 * until set. It also supplies a fixed text encoding name.
 */
package com.jaldavo.printmanrec.printer;

import com.ralvedex.sdk.printer.core.LabelPrinter;
import com.ralvedex.sdk.connect.api.DataSink;

public class PrinterConfig {
    public LabelPrinter printer;
    public DataSink connection;

    public DataSink getConnection() {
        return connection;
    }

    public void setConnection(DataSink connection) {
        this.connection = connection;
    }

    /**
     * Always returns the constant GB18030, whatever printer and connection hold.
     */
    public String getEncoding() {

        return "GB18030";
    }

    public LabelPrinter getPrinter() {
        return printer;
    }

    public void setPrinter(LabelPrinter printer) {
        this.printer = printer;
    }
}
