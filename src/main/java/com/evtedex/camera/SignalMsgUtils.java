/*
 * Turns WebRTC offer SDP and ICE candidates into JSON signaling strings, and parses server replies
 * back into WebRTC objects. Each outgoing payload is serialized first and then stored as a string
 * in the data field of a SignalSendMsg, whose type and code fields mark what it holds. Replies go
 * through parseSignalMsgData, and getCode then shows whether getSdp or getIceCandidate applies.
 */
package com.evtedex.camera;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

//信令格式处理类
public class SignalMsgUtils {
    /**
     * Every outgoing message carries this type, and SdpCode or IceCandidateCode goes in code to
     * mark what the data payload holds.
     */
    public static final int WebrtcType = 30001;
    public static final int SdpCode = 1;
    public static final int IceCandidateCode = 2;

    public String getCandidateSignalData(IceCandidate candidate, String serverMsg) {
        Gson candidate_gson = new GsonBuilder().disableHtmlEscaping().create();
        // The candidate is serialized on its own here, so the outer message carries it as an
        // escaped JSON string, not as a nested object.
        String candidate_json = candidate_gson.toJson(new SignalSendIceCandidateData(candidate.sdpMid, candidate.sdp, candidate.sdpMLineIndex));
        Gson signal_gson = new GsonBuilder().disableHtmlEscaping().create();
        return signal_gson.toJson(new SignalSendMsg(WebrtcType, IceCandidateCode, candidate_json, serverMsg));
    }

    public String getSdpSignalData(String sdp, String serverMsg) {
        Gson sdp_gson = new GsonBuilder().disableHtmlEscaping().create();
        // The SDP is always labelled offer, and its JSON is nested twice as strings: once inside
        // SignalSendSdpData's sdp field, then inside the outer data field.
        String sdp_json = sdp_gson.toJson(new SignalSendSdpData("offer", sdp));
        Gson signal_gson = new GsonBuilder().disableHtmlEscaping().create();
        return signal_gson.toJson(new SignalSendMsg(WebrtcType, SdpCode, sdp_json, serverMsg));
    }

    public SignalRecvMsg parseSignalMsgData(String msg) {
        //解析服务器消息
        Gson signal_gson = new GsonBuilder().disableHtmlEscaping().create();
        return signal_gson.fromJson(msg, SignalRecvMsg.class);
    }

    public class SignalSendIceCandidateData {
        private IceCandidateTemp candidate;

        public SignalSendIceCandidateData(String sdpMid, String sdp, int sdpMLineIndex) {
            candidate = new IceCandidateTemp(sdpMid, sdp, sdpMLineIndex);
        }

        public class IceCandidateTemp {
            private String sdpMid;
            private String candidate;
            private int sdpMLineIndex;

            public IceCandidateTemp(String sdpMid, String sdp, int sdpMLineIndex) {
                this.sdpMid = sdpMid;
                this.candidate = sdp;
                this.sdpMLineIndex = sdpMLineIndex;
            }
        }
    }

    public class SignalSendSdpData {
        private String sdp;

        public SignalSendSdpData(String type, String sdp) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // The sdp field keeps already-serialized text such as {"type":"offer","sdp":"v=0..."},
            // not an object.
            this.sdp = gson.toJson(new Sdp(type, sdp));
        }

        public class Sdp {
            public Sdp(String type, String sdp) {
                this.type = type;
                this.sdp = sdp;
            }

            public String type;
            public String sdp;
        }
    }

    public class SignalSendMsg {
        private int type;
        private int code;
        private String data;
        private String servermsg;

        public SignalSendMsg(int type, int code, String data, String servermsg) {
            this.type = type;
            this.code = code;
            this.data = data;
            this.servermsg = servermsg;
        }
    }

    //解析消息实体类
    //{"data":{"code":2,"command":"HandshakeReponse","data":{"sdp":"{\"type\":\"answer\",\"sdp\":\"v=0........"}}}
    public class SignalRecvMsg {
        private int code;
        private SignalRecvMsgData data;

        public int getCode() {
            // Returns the code nested inside data, not the top-level code field, and a reply
            // without data throws a NullPointerException.
            return data.code;
        }

        public IceCandidate getIceCandidate() {
            // The field names match the JSON keys sdpMid, candidate and sdpMLineIndex, and the
            // constructor takes the line index before the candidate text.
            return new IceCandidate(data.data.candidate.sdpMid, data.data.candidate.sdpMLineIndex, data.data.candidate.candidate);
        }

        public SessionDescription getSdp() {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // The inner sdp string is itself JSON, and Gson fills the sdp field straight from its
            // key without running the constructor, so the field holds the raw SDP text.
            SignalSendSdpData signalRecvSdpData = gson.fromJson(data.data.sdp, SignalSendSdpData.class);
            return new SessionDescription(SessionDescription.Type.ANSWER, signalRecvSdpData.sdp);
        }

        public class SignalRecvMsgData {
            private int code;
            private String command;
            private SignalRecvMsgDataTemp data;

            private SignalRecvMsgData() {}

            public class SignalRecvMsgDataTemp {
                SignalSendIceCandidateData.IceCandidateTemp candidate;
                String sdp;

                private SignalRecvMsgDataTemp() {}
            }
        }
    }
}
