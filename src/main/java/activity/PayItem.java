/*
 * Serializable holder that pairs a pay id with a callback function name, so it can be passed as a
 * serializable extra. It has plain accessors and a toString that prints both fields.
 */
package activity;

import java.io.Serializable;

/**
 * 支付的对象
 */
public class PayItem implements Serializable{
    private int payId;
    private String callBackName; //回调函数名
    @Override
    public String toString() {
        return "PayItem{" +
                "payId=" + payId +
                ", callBackName='" + callBackName + '\'' +
                '}';
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getCallBackName() {
        return callBackName;
    }

    public void setCallBackName(String callBackName) {
        this.callBackName = callBackName;
    }
}
