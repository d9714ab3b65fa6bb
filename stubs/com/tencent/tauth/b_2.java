// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth); the app only passes it along.
package com.tencent.tauth;

public interface b_2 {
}
