// Stand-in for the Tencent IM SDK's TIMLogLevel.
package com.tencent;

public enum TIMLogLevel {
    OFF
}
