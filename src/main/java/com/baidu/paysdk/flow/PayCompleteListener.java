/*
 * Single no-argument hook that PayManager holds and can clear.
 */
package com.baidu.paysdk.flow;

public interface PayCompleteListener {
    void onComplete();
}
