// Stand-in for the SNBC-style label SDK's printer (part of com.ralvedex not in the tree): config a(), labelControl(), edit c() over a connection.
package com.ralvedex.sdk.printer.core;

import com.ralvedex.sdk.a.b.a_2;
import com.ralvedex.sdk.a.b.c_2;
import com.ralvedex.sdk.connect.api.DataSink;
import com.ralvedex.sdk.printer.lang.PrinterLanguage;

public class LabelPrinter {
    private final PrinterLanguage language;
    private final a_2 config = new a_2();
    private final LabelControl control;
    private final c_2 edit;

    private LabelPrinter(DataSink connection, PrinterLanguage language) {
        this.language = language;
        control = new LabelControl(connection);
        edit = new c_2(connection, "GB18030");
    }

    /** labelConfig. */
    public a_2 a() {
        return config;
    }

    public LabelControl labelControl() {
        return control;
    }

    /** labelEdit. */
    public c_2 c() {
        return edit;
    }

    public static class Builder {
        private DataSink connection;
        private PrinterLanguage language;

        public Builder setConnection(DataSink connection) {
            this.connection = connection;
            return this;
        }

        public Builder setLanguage(PrinterLanguage language) {
            this.language = language;
            return this;
        }

        public LabelPrinter build() {
            return new LabelPrinter(connection, language);
        }
    }
}
