package com.jaldavo.printmanrec.entity.OrderResponse;

import java.io.Serializable;

/**
 * Response envelope with a typed Data; BaseOrderList is the same envelope with Data still DES text.
 */
public class BaseResult<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean Status = false;// 执行结果
	public String ResultValue = "";// 返回值
	public String StatusCode = "UnknownError";// 异常代码
	public String StatusMessage = "未知错误";// 异常说明
	public int RecordCount = 0;// (Int32)记录条数
	public T Data;// 响应数据

	@Override
	public String toString() {
		return "BaseResult{" +
				"Status=" + Status +
				", ResultValue='" + ResultValue + '\'' +
				", StatusCode='" + StatusCode + '\'' +
				", StatusMessage='" + StatusMessage + '\'' +
				", RecordCount=" + RecordCount +
				", Data=" + Data +
				'}';
	}
}
