/*
 * Holds GATT UUID strings as public static fields, plus a private table that maps four UUIDs to
 * readable names.
 */
package com.example.bluetooth.protocol;

import java.util.HashMap;

public class GattUuids {
    public static String heartRateMeasurementUuid = "00002a37-0000-1000-8000-00805f9b34fb";
    public static String clientConfigUuid = "00002902-0000-1000-8000-00805f9b34fb";
    /**
     * Filled by the static block below, which runs once when the class is initialized. It stores
     * the value heartRateMeasurementUuid has at that moment.
     */
    private static HashMap<String, String> uuidNames = new HashMap<>();

    static {
        uuidNames.put("0000180d-0000-1000-8000-00805f9b34fb", "Heart Rate Service");
        uuidNames.put("0000180a-0000-1000-8000-00805f9b34fb", "Device Information Service");
        uuidNames.put(heartRateMeasurementUuid, "Heart Rate Measurement");
        uuidNames.put("00002a29-0000-1000-8000-00805f9b34fb", "Manufacturer Name String");
    }
}
