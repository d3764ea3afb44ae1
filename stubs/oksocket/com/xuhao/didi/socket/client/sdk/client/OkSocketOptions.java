/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.socket.client.sdk.client;

import com.xuhao.didi.socket.client.sdk.client.connection.AbsReconnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.DefaultReconnectManager;

public class OkSocketOptions {
    private AbsReconnectionManager reconnectionManager = new DefaultReconnectManager();
    private int connectTimeoutSecond = 3;
    private int maxReadDataMB = 5;
    private int readPackageBytes = 50;
    private int writePackageBytes = 100;
    private long pulseFrequency = 5 * 1000;
    private int pulseFeedLoseTimes = 5;

    public AbsReconnectionManager getReconnectionManager() {
        return reconnectionManager;
    }

    public int getConnectTimeoutSecond() {
        return connectTimeoutSecond;
    }

    public int getMaxReadDataMB() {
        return maxReadDataMB;
    }

    public long getPulseFrequency() {
        return pulseFrequency;
    }

    public static class Builder {
        private final OkSocketOptions options = new OkSocketOptions();

        public Builder setReconnectionManager(AbsReconnectionManager manager) {
            options.reconnectionManager = manager;
            return this;
        }

        public Builder setConnectTimeoutSecond(int seconds) {
            options.connectTimeoutSecond = seconds;
            return this;
        }

        public Builder setMaxReadDataMB(int mb) {
            options.maxReadDataMB = mb;
            return this;
        }

        public Builder setReadPackageBytes(int bytes) {
            options.readPackageBytes = bytes;
            return this;
        }

        public Builder setWritePackageBytes(int bytes) {
            options.writePackageBytes = bytes;
            return this;
        }

        public Builder setPulseFrequency(long millis) {
            options.pulseFrequency = millis;
            return this;
        }

        public Builder setPulseFeedLoseTimes(int times) {
            options.pulseFeedLoseTimes = times;
            return this;
        }

        public OkSocketOptions build() {
            return options;
        }
    }
}
