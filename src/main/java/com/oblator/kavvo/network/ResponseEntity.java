package com.oblator.kavvo.network;

/**
 * 网络回调 OnNetworkEventCallBack 传回的结果
 */
public class ResponseEntity {
}
