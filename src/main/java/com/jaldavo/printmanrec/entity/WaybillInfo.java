package com.jaldavo.printmanrec.entity;

/**
 * A row of the waybill query history (db.HistoryDao).
 */
public class WaybillInfo {

    public String track_num;
    public String status;
    public String des;
    public String query_time;

    @Override
    public String toString() {
        return "WaybillInfo{track_num='" + track_num + "', status='" + status + "', query_time='" + query_time + "'}";
    }
}
