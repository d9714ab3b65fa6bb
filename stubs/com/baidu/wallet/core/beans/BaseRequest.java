// Stand-in for the Baidu wallet SDK's BaseRequest (com.baidu.wallet.core.beans).
package com.baidu.wallet.core.beans;

public class BaseRequest {
}
