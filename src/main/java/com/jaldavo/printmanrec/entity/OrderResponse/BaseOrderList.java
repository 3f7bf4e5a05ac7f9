/*
 * Holds a service reply: a success flag, a result value, a status code and message, a record
 * count, a session id, and the payload kept as raw text for the caller to parse.
 */
package com.jaldavo.printmanrec.entity.OrderResponse;

import java.io.Serializable;

public class BaseOrderList<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These defaults make a fresh instance read as a failed call with zero records until a reply
	 * overwrites them.
	 */
	public boolean Status = false;// 执行结果
	public String ResultValue = "";// 返回值
	public String StatusCode = "UnknownError";// 异常代码
	public String StatusMessage = "未知错误";// 异常说明
	public int RecordCount = 0;// (Int32)记录条数
	public String sessionId;
	public String Data;// 响应数据(JsonStr)

	@Override
	public String toString() {
		return "BaseOrderList{" +
				"Status=" + Status +
				", ResultValue='" + ResultValue + '\'' +
				", StatusCode='" + StatusCode + '\'' +
				", StatusMessage='" + StatusMessage + '\'' +
				", RecordCount=" + RecordCount +
				", sessionId='" + sessionId + '\'' +
				", Data='" + Data + '\'' +
				'}';
	}
}
