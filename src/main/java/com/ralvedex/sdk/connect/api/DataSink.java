/*
 * Write target that accepts either a string or raw bytes, each able to throw IOException.
 */
package com.ralvedex.sdk.connect.api;

import java.io.IOException;

public interface DataSink {
    void write(String str) throws IOException;
    void write(byte[] data) throws IOException;
}
