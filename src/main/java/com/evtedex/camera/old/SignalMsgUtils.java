package com.evtedex.camera.old;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * Builds and parses JSON signalling messages. The inner payload is serialized to a string and
 * placed in the outer message's "data" field.
 */
public class SignalMsgUtils {
    public final static int WebrtcType = 30001;
    public final static int SdpCode = 1;
    public final static int IceCandidateCode = 2;

    public String getCandidateSignalData(IceCandidate iceCandidate, String servermsg) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // The candidate is JSON-encoded twice. The outer message carries type 30001 and code 2,
        // plus the inner JSON as a string.
        return gson.toJson(new SignalSendMsg(WebrtcType, IceCandidateCode, gson.toJson(new SignalSendIceCandidateData(iceCandidate.sdpMid, iceCandidate.sdp, iceCandidate.sdpMLineIndex)), servermsg));
    }

    public String getSdpSignalData(SessionDescription sdp, String servermsg) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // Outgoing SDP is always labelled "offer", whatever type the description itself has.
        return gson.toJson(new SignalSendMsg(WebrtcType, SdpCode, gson.toJson(new SignalSendSdpData("offer", sdp.description)), servermsg));
    }

    public SignalRecvMsg parseSignalMsgData(String sdp) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.fromJson(sdp, SignalRecvMsg.class);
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

    public class SignalSendSdpData {
        private String sdp;//此处是json字符串
        public SignalSendSdpData(String type,String _data)
        {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // The "sdp" field holds JSON text of {type, sdp}. The SDP text therefore sits three
            // string-encoded levels deep in the outgoing message.
            sdp = gson.toJson(new Sdp(type,_data));
        }

        public class Sdp
        {
            public String type;
            public String sdp;
            public Sdp(String _type,String _sdp)
            {
                type = _type;
                sdp = _sdp;
            }
        }
    }

    public class SignalSendIceCandidateData {
        private IceCandidateTemp candidate;
        public SignalSendIceCandidateData(String sdpMid, String sdp, int sdpMLineIndex)
        {
            candidate = new IceCandidateTemp(sdpMid, sdp, sdpMLineIndex);
        }

        public class IceCandidateTemp
        {
            private String sdpMid;
            private String candidate;
            private int sdpMLineIndex;
            public IceCandidateTemp(String _sdpMid, String _sdp, int _sdpMLineIndex)
            {
                sdpMid = _sdpMid;
                candidate = _sdp;
                sdpMLineIndex = _sdpMLineIndex;
            }

        }
    }

    /**
     * Expected shape is {code, data:{code, command, data:{sdp or candidate}}}. getCode returns the
     * nested data.code, not the outer code. A message without "data" throws a NullPointerException
     * here.
     */
    public class SignalRecvMsg{
        private int code;
        private SignalRecvMsgData data;
        public int getCode() {
            return data.code;
        }

        public IceCandidate getIceCandidate(){
            return new IceCandidate(data.data.candidate.sdpMid, data.data.candidate.sdpMLineIndex, data.data.candidate.candidate);
        }

        public SessionDescription getSdp(){
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // The received sdp string is itself JSON whose "sdp" member is the SDP text. The
            // result is always typed ANSWER.
            SignalSendSdpData temp = gson.fromJson(data.data.sdp, SignalSendSdpData.class);
            return new SessionDescription(SessionDescription.Type.ANSWER, temp.sdp);
        }

        public class SignalRecvMsgData{
            private SignalRecvMsgDataTemp data;
            private int code;
            private String command;

            private SignalRecvMsgData() {}

            public class SignalRecvMsgDataTemp{
                String sdp;
                /**
                 * Gson fills this by field name: sdpMid, candidate and sdpMLineIndex.
                 */
                SignalSendIceCandidateData.IceCandidateTemp candidate;

                private SignalRecvMsgDataTemp() {}
            }
        }
    }
}
