/*
 * Sends data to a USB device with vendor ID 5455 or 1008 through bulk transfers. The constructor
 * scans attached devices, the first write that finds permission already granted opens the device,
 * and later writes reuse that connection. Byte writes claim the first interface, send over its
 * first endpoint in pieces of at most 4096 bytes, and do nothing when no device is open. String
 * writes encode the text, as GBK unless a charset has been set, then wait writeDelay ms. A
 * broadcast receiver replaces the scanned device when a permission broadcast arrives.
 */
package com.ralvedex.sdk.connect.connectImpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.ralvedex.sdk.connect.api.DataSink;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

public class USBConnect implements DataSink {
    /**
     * 编码格式
     */
    private String charset = null;

    /**
     * USB传输超时时间
     */
    protected int timeout = 3000;

    protected int retryDelay = 100;

    /**
     * 写入字符串后的延时
     */
    protected int writeDelay = 200;/*毫秒*/

    /**
     * USB的Device实例
     */
    private UsbDevice scannedDevice = null;
    private UsbDevice printerDevice = null;

    /**
     * After the loop, scannedDevice is the first matching device or, if none matches, the last
     * device visited, or null when the list is empty; write re-checks the vendor ID, so a
     * non-matching device is never opened.
     */
    public USBConnect(Context context){
        this.context = context;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        // 查找厂商ID为5455或1008的设备
        Iterator<UsbDevice> iterator = usbManager.getDeviceList().values().iterator();
        while (iterator.hasNext()) {
            scannedDevice = iterator.next();
            if (scannedDevice.getVendorId() == 5455 || scannedDevice.getVendorId() == 1008) {
                break;
            }
        }
    }
    /**
     * USB设备连接
     */
    private UsbDeviceConnection connection = null;
    private boolean ready = true;

    //开始写入
    @Override
    public void write(byte[] data) {
            // Permission is only checked here, not requested; until it is granted each call skips
            // opening, and once printerDevice is set this block no longer runs.
            if (printerDevice == null && scannedDevice != null
                    && (scannedDevice.getVendorId() == 5455 || scannedDevice.getVendorId() == 1008)
                    && usbManager.hasPermission(scannedDevice)) {
                connection = usbManager.openDevice(scannedDevice);
                if (connection != null) {
                    printerDevice = scannedDevice;
                }
            }
            // With no open device the data is dropped silently; this method throws nothing,
            // although the interface allows IOException.
            if (printerDevice != null) {
                if (connection != null) {
                    if (data == null) {
                        return;
                    }

                    UsbInterface mUsbInterface = printerDevice.getInterface(0);
                    UsbEndpoint mEndpointOut = mUsbInterface.getEndpoint(0);
                    // Passing true forces the interface away from any kernel driver bound to it,
                    // so the bulk transfer can use the endpoint.
                    connection.claimInterface(mUsbInterface, true);

                    byte[] sendData = new byte[data.length];
                    Arrays.fill(sendData, (byte) 0);
                    // 信息写入数组
                    System.arraycopy(data, 0, sendData, 0, data.length);

                    // 超过4096字节时分块发送
                    if (sendData.length > 4096) {
                        byte[] tempData = new byte[4096];
                        Arrays.fill(tempData, (byte) 0);

                        // Example: 10000 bytes give time 2 and left 1808, so two full 4096-byte
                        // pieces go out, then 1808 bytes.
                        int time = sendData.length / 4096;
                        int left = sendData.length % 4096;

                        for (int i = 0; i < time; i++) {
                            System.arraycopy(sendData, i * 4096, tempData, 0, 4096);
                            connection.bulkTransfer(mEndpointOut, tempData, tempData.length, timeout);
                            Log.i("write", new String (tempData) );
                        }

                        // The remaining bytes are copied to the start of the reused buffer, and
                        // only left bytes are transferred, so stale bytes after them are not sent.
                        if (left != 0) {
                            for (int i = 0; i < left; i++) {
                                tempData[i] = sendData[time * 4096 + i];
                            }

                            connection.bulkTransfer(mEndpointOut, tempData, left, timeout);
                            Log.i("write", new String (tempData) );
                        }

                    } else {
                        connection.bulkTransfer(mEndpointOut, sendData, data.length, timeout);
                        Log.i("write", new String (sendData) );
                    }
                }
            }
    }


    @Override
    public void write(String str) throws IOException {
        // The GBK default is stored in the field, so it stays in effect for later calls.
        if (charset == null || charset.length()==0) {
            charset = "GBK";
        }
        try {
            // A null str throws here as well, and like an encoding failure it is rethrown as a new
            // IOException.
            write(str.getBytes(charset));
            // Waits 200 ms by default after every string, whatever its length.
            Thread.sleep(writeDelay);
            Log.i("write", str );
        }catch(Exception e){
            Log.i("Error", new String("USB write Io Error!") );
            throw new IOException();
        }
    }


    /**
     * USB对象
     */

    public UsbManager usbManager;
    public UsbAccessory accessory;

    /**
     * 等待USB权限标志
     */
    private boolean permissionPending;

    // 该action自定义  指定了一个字符串作为intent的action参数
    private static final String USB_PERMISSION = "com.android.example.USB_PERMISSION";

    private Context context;

    /**
     * 接收USB权限和附件拔出的广播
     */
    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // On the permission action, the scanned device is replaced from the intent extra and
            // the pending flag is cleared; the lock is the receiver object, not the USBConnect
            // instance.
            if (USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    scannedDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
                    intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    permissionPending = false;
                }
            } else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {
                UsbAccessory accessory = (UsbAccessory) intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
                if (accessory != null) {
                    accessory.equals(USBConnect.this.accessory);
                }
            }
        }
    };

}
