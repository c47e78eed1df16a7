// Stands in for cn.bmob.v3.listener.CloudCodeListener of the Bmob SDK.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public interface CloudCodeListener {
    /** result: the function's reply text, or null with e set when the call failed. */
    void done(Object result, BmobException e);
}
