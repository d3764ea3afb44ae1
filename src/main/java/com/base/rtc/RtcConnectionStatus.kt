package com.base.rtc

/**
 * Reported through LRtcLifeCallBack.statue. This model reports only WEBSOCKET_CONNECTING,
 * WEBSOCKET_CONNECTED, WEBSOCKET_ERROR, DISCONNECTED and MEDIA_CONNECTED.
 */
enum class RtcConnectionStatus {
    IDLE,                    // 空闲状态
    INITIALIZING,           // 初始化中
    WEBSOCKET_CONNECTING,   // WebSocket连接中
    WEBSOCKET_CONNECTED,    // WebSocket已连接
    WEBSOCKET_ERROR,        // WebSocket错误
    RTC_INITIALIZING,       // RTC初始化中
    RTC_INITIALIZED,        // RTC已初始化
    PEER_CONNECTION_CREATING, // PeerConnection创建中
    PEER_CONNECTION_CREATED, // PeerConnection已创建
    OFFER_RECEIVED,         // 已接收offer
    OFFER_SENT,             // 已发送offer
    OFFER_PROCESSING,       // 处理offer中
    OFFER_PROCESSED,        // 处理offer完成
    OFFER_ERROR,            // Offer错误
    ANSWER_CREATING,        // 创建answer中
    ANSWER_CREATED,         // 已创建answer
    ANSWER_ERROR,           // Answer错误
    ANSWER_SENT,            // 已发送answer
    ICE_RECEIVED,           // 已接收ICE candidate
    ICE_GATHERING,          // 收集ICE候选者中
    ICE_GATHERING_COMPLETE, // ICE收集完成
    ICE_CONNECTING,         // ICE连接中
    ICE_CONNECTED,          // ICE已连接
    ICE_COMPLETED,          // ICE连接完成
    RTC_ERROR,              // RTC错误
    RTC_CONNECTED,          // RTC已完全连接（包括ICE）
    MEDIA_CONNECTED,        // 媒体已连接（完全连接成功，包括第一帧返回）
    DISCONNECTING,          // 断开连接中
    DISCONNECTED,           // 已断开连接
    ERROR                   // 连接错误
}
