package com.jaldavo.printmanrec.printer;

import com.ralvedex.sdk.a.a.b_2;
import com.ralvedex.sdk.connect.api.a_2;

/**
 * Holds the printer and connection objects set by callers. The fields are public, so the setters
 * are not the only way they change.
 */
public class PrinterConfig {
    public b_2 printer;
    public a_2 connection;

    public a_2 getConnection() {
        return connection;
    }

    public void setConnection(a_2 connection) {
        this.connection = connection;
    }

    /**
     * Always GB18030 for every printer and connection held here. It is not read from either field.
     */
    public String getEncoding() {

        return "GB18030";
    }

    public b_2 getPrinter() {
        return printer;
    }

    public void setPrinter(b_2 printer) {
        this.printer = printer;
    }
}
