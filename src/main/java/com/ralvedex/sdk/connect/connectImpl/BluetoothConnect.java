/*
 * Sends data to a Bluetooth device over an RFCOMM socket using the serial port profile UUID. The
 * constructor resolves the device from an address string, connect() opens the socket and keeps its
 * streams, and it must run before either write; disconnect() closes them. String writes encode
 * with the charset set through setCharset, and both writes pause after sending for a time that
 * grows with the data's length. Failures are logged and rethrown as IOException.
 */
package com.ralvedex.sdk.connect.connectImpl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.ralvedex.sdk.connect.api.DataSink;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothConnect implements DataSink {

    /**
     * 蓝牙串口"SPP"的通用UUID 对于大多数Android设备和蓝牙串行板，SPP的UUID是00001101-0000-1000-8000-00805F9B34FB。
     */
    private final static UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * 蓝牙适配器和蓝牙设备
     */
    private BluetoothAdapter adapter = null;
    private BluetoothDevice device = null;


    /**
     * 蓝牙socket
     */
    private BluetoothSocket socket = null;
    /**
     * 输入流
     */
    private InputStream inputStream = null;
    /**
     * 输出流
     */
    private OutputStream outputStream = null;

    private int timeout = 3000;

    protected int writeDelay = 100;

    protected int readDelay = 200;/*毫秒*/

    private byte[] buffer = null;
    private int index = 0;
    private Boolean flag = false;

    /**
     * 编码格式
     */
    private String charset = null;

    public BluetoothConnect(BluetoothAdapter mAdapter, String mBTName) {

        this.adapter = mAdapter;

        // getRemoteDevice takes a hardware address such as 00:11:22:AA:BB:CC, so mBTName must be
        // in that form; an invalid address makes it throw IllegalArgumentException.
        device = this.adapter.getRemoteDevice(mBTName);

    }
    /**
     * 连接打印机
     *
     * @throws IOException 异常
     */
    public void connect() throws IOException {
        // The streams are fetched before socket.connect(), which blocks until the link is up or
        // throws.
        socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        inputStream = socket.getInputStream();
        outputStream = socket.getOutputStream();
        socket.connect();
    }

    //设置编码格式
    public void setCharset(String charset) {
        this.charset = charset;
    }

    /**
     * 写入数据，不带返回消息
     */
    @Override
    public void write(byte[] bytes) throws IOException {

        // A null array is ignored without error.
        if(bytes != null) {
            try {
                outputStream.write(bytes);
                // Sleeps one millisecond per five bytes, at least one: 100 bytes wait 20 ms, 3
                // bytes wait 1 ms.
                long timeInterval = bytes.length /5 == 0 ? 1:bytes.length /5;
                try {
                    Thread.sleep(timeInterval);
                }catch(InterruptedException e){
                }

                Log.i("write", new String (bytes) );
            } catch (Exception e) {
                Log.i("write", new String ("bluetooth write Io Error!") );
                // Any failure, including a null stream because connect() was never called, is
                // rethrown as a new IOException with no message.
                throw new IOException();
            }
        }
    }


    @Override
    public void write(String str) throws IOException {
        if (str != null) {
            try {
                // getBytes with a null charset name throws, so setCharset must be called before
                // this; that failure also surfaces as IOException.
                outputStream.write(str.getBytes(charset));
                // The pause is based on the character count, not the encoded byte count: 12
                // characters wait 2 ms.
                long timeInterval = str.length() /5 == 0 ? 1: str.length() /5;
                try {
                    Thread.sleep(timeInterval);
                }catch(InterruptedException e){

                }

                Log.i("write", str );
            } catch (Exception e) {
                Log.i("Error", new String ("bluetooth write Io Error!") );
                throw new IOException();
            }
        }
    }

    /**
     * 关闭输出流、输入流和socket
     *
     * @throws IOException 异常
     */
    public void disconnect() throws IOException {
        // Closes in the order output, input, socket; an exception at any step skips the rest and
        // is rethrown as IOException.
        try {
            outputStream.close();
            inputStream.close();
            socket.close();
        } catch (Exception e) {
            Log.i("Error", new String("bluetooth disconnect Io Error!") );
            throw new IOException();
        }
    }
}
