/*
 * Callbacks that ImageCodeView raises: four characters typed, close tapped, refresh tapped.
 */
package com.lanrelor.monkey.rubikapp.widget;

/**
 * ImageCodeView 的事件：输入完成、关闭、刷新
 */
public interface OnPasswordInputFinish {
    void onInputFinish();

    void onClose();

    void onRefresh();
}
