// Stand-in for the SNBC-style label SDK's LabelControl: print(copies, sets) ends the label on the connection.
package com.ralvedex.sdk.printer.core;

import com.ralvedex.sdk.connect.api.DataSink;

import java.io.IOException;

public class LabelControl {
    private final DataSink connection;

    LabelControl(DataSink connection) {
        this.connection = connection;
    }

    public void print(int copies, int sets) throws IOException {
        for (int i = 0; i < copies * sets; i++) {
            connection.write("PRINT\r\n".getBytes());
        }
    }
}
