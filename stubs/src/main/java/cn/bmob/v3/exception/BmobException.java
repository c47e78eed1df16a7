// Stands in for cn.bmob.v3.exception.BmobException of the Bmob SDK.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(String message) {
        super(message);
    }
}
