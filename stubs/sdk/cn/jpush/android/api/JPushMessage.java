// Stand-in for the JPush SDK's JPushMessage: the result of a tag/alias operation.
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private int errorCode;

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
