/*
 * Groups a list of order entities under one FetchEndDate string with a Count string, using plain
 * fields with accessors and a toString; unlike the order entities, it is neither Parcelable nor
 * Serializable.
 */
package com.jaldavo.printmanrec.entity.OrderResponse;

import java.util.List;

/**
 * @Description： 分组
 */

public class BaseOrderListByDateGroupResponseEntity {
    public String FetchEndDate;
    public String Count;

    public String getFetchEndDate() {
        return FetchEndDate;
    }

    public void setFetchEndDate(String fetchEndDate) {
        FetchEndDate = fetchEndDate;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public List<BaseOrderListResponseEntity> getOrderData() {
        return OrderData;
    }

    public void setOrderData(List<BaseOrderListResponseEntity> orderData) {
        OrderData = orderData;
    }

    /**
     * Count is stored on its own; nothing here keeps it equal to OrderData's size, and OrderData
     * may be null.
     */
    public List<BaseOrderListResponseEntity> OrderData;

    @Override
    public String toString() {
        return "BaseOrderListByDateGroupResponseEntity{" +
                "FetchEndDate='" + FetchEndDate + '\'' +
                ", Count='" + Count + '\'' +
                ", OrderData=" + OrderData +
                '}';
    }
}
