package com.evtedex.camera.old;

import android.content.Context;

import com.evtedex.utils.log.MLog;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * One signalling session. A WebSocket to signalServerAddr is opened, and on open the peer
 * connection and local media are built. An offer and local ICE candidates are sent, and the remote
 * answer and candidates received are applied.
 */
public class WebRtcClient {
    public final static String TAG="WebRtcClient";
    private static int VIDEO_FPS = 30;
    /**
     * Video bitrate limits in kbps for the fmtp line. Audio values are multiplied by 1000, so 3000
     * becomes maxaveragebitrate=3000000.
     */
    private static final int MAX = 4000;
    private static final int MIN = 2000;
    private static final int BPS = 3000;
    private static final String VIDEO_CODEC_PARAM_START_BITRATE = "x-google-start-bitrate";
    private static final String AUDIO_CODEC_PARAM_BITRATE = "maxaveragebitrate";


    private PeerConnectionFactory peerConnectionFactory;
    private MediaStream mediaStream;
    private CameraVideoCapturer videoCapturer;
    private EglBase eglBase;
    private CameraEnumerator enumerator;

    private WebSocketClient wsClient;
    private Context context;
    private String stunServerAddr;
    private String signalServerAddr;
    private String serverMsg;

    private SignalMsgUtils signalMsgUtils = new SignalMsgUtils();

    private PeerConnection peerConnection;

    private int mWidth=1280, mHeight=720, mOrientation;
    private boolean mOpenVideo = true;
    private boolean isFace = true;


    public WebRtcClient(Context context, String _stunServerAddr, String _signalServerAddr, String _serverMsg)
    {
        this.context = context;
        stunServerAddr = _stunServerAddr;
        signalServerAddr = _signalServerAddr;
        serverMsg = _serverMsg;
    }

    /**
     * Uses Camera2 when supported. Returns the first camera with the facing isFace asks for that
     * yields a capturer, then the first one of the other facing, else null.
     */
    private CameraVideoCapturer createVideoCapture(Context context){
        if (Camera2Enumerator.isSupported(context)) {
            enumerator = new Camera2Enumerator(context);
        } else {
            enumerator = new Camera1Enumerator(true);
        }

        final String[] deviceNames = enumerator.getDeviceNames();

        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName) == isFace) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (null != videoCapturer) {
                    return videoCapturer;
                }
            }
        }

        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName) != isFace) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (null != videoCapturer) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }


    /**
     * Used only when video is off. A stream therefore carries either video or audio, never both.
     */
    private void openAudio(){
        MediaConstraints audioConstraints = new MediaConstraints();
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));

        AudioSource audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
        AudioTrack audioTrack = peerConnectionFactory.createAudioTrack("audiotrack", audioSource);

        mediaStream.addTrack(audioTrack);
    }

    private void openVideo(){
        try {
            videoCapturer = createVideoCapture(context);
            // With no usable camera the socket is closed. Its onClose then stops this client's
            // session.
            if(videoCapturer==null){
                MLog.d(TAG, "create video capture err");
                wsClient.close();
                return;
            }

            VideoSource videoSource = peerConnectionFactory.createVideoSource(false);
            VideoTrack videoTrack = peerConnectionFactory.createVideoTrack("videotrack", videoSource);
            // Needs eglBase from initSurfaceview.
            SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("WebrtcVideoCapturer", eglBase.getEglBaseContext());
            videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
            videoCapturer.startCapture(mWidth, mHeight, VIDEO_FPS);
            mediaStream.addTrack(videoTrack);
        }catch (Exception e){
            e.printStackTrace();
            wsClient.close();
        }
    }


    private PeerConnection.Observer mObserver = new PeerConnection.Observer() {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            MLog.d(TAG, "onSignalingChange= "+signalingState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            MLog.d(TAG, "onIceConnectionChange");
        }


        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            MLog.d(TAG, "onIceConnectionReceivingChange");
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            MLog.d(TAG, "onIceGatheringChange");
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            MLog.d(TAG, "onIceCandidate");
            // Each candidate is sent as soon as it is gathered, tagged with serverMsg.
            String data = signalMsgUtils.getCandidateSignalData(iceCandidate, serverMsg);
            MLog.d(TAG, "setData"+data);
            wsClient.send(data);
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            MLog.d(TAG, "onIceCandidatesRemoved");
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            MLog.d(TAG, "onAddStream : " + mediaStream.toString());
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            MLog.d(TAG, "onRemoveStream");
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            MLog.d(TAG, "onDataChannel");
        }

        @Override
        public void onRenegotiationNeeded() {
            MLog.d(TAG, "onRenegotiationNeeded");
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
            MLog.d(TAG, "onAddTrack");
        }
    };

    /**
     * Finds the first "a=rtpmap:<pt> <codec>/..." line. If an fmtp line for that payload type
     * starts with key=digits, the bitrate parameter is appended to it. Otherwise a new fmtp line
     * is inserted right after the rtpmap line. Without the codec the input is returned unchanged.
     * Example: "a=rtpmap:96 VP8/90000" with no fmtp gets "a=fmtp:96
     * x-google-max-bitrate=4000;x-google-min-bitrate=2000;x-google-start-bitrate=3000".
     */
    private String setStartBitrate(String codec, boolean isVideoCodec, String sdpDescription,int bitrate) {
        // Output is rejoined with CRLF after every line, including the last.
        String[] lines = sdpDescription.split("\r\n");
        int rtpmapLineIndex = -1;
        boolean sdpFormatUpdated = false;
        String codecRtpMap = null;

        // The codec name is matched case-sensitively and is inserted into the regex unescaped.
        String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        Pattern codecPattern = Pattern.compile(regex);
        for (int i = 0; i < lines.length; i++) {
            Matcher codecMatcher = codecPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                codecRtpMap = codecMatcher.group(1);
                rtpmapLineIndex = i;
                break;
            }
        }
        if (codecRtpMap == null) {
            MLog.d(TAG, "No rtpmap for " + codec + " codec");
            return sdpDescription;
        }
        MLog.d(TAG, "Found " + codec + " rtpmap " + codecRtpMap + " at " + lines[rtpmapLineIndex]);


        regex = "^a=fmtp:" + codecRtpMap + " \\w+=\\d+.*[\r]?$";
        codecPattern = Pattern.compile(regex);
        for (int i = 0; i < lines.length; i++) {
            Matcher codecMatcher = codecPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                MLog.d(TAG, "Found " + codec + " " + lines[i]);
                if(isVideoCodec){
                    lines[i] += "; " + VIDEO_CODEC_PARAM_START_BITRATE + "=" + bitrate;
                }else{
                    lines[i] += "; " + AUDIO_CODEC_PARAM_BITRATE + "=" + bitrate * 1000;
                }
                MLog.d(TAG, "Update remote SDP line: " + lines[i]);
                sdpFormatUpdated = true;
                break;
            }
        }

        StringBuilder newSdpDescription = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            newSdpDescription.append(lines[i]).append("\r\n");

            // A new line is inserted only when no existing fmtp line was extended.
            if (!sdpFormatUpdated && i == rtpmapLineIndex) {
                String bitrateSet;
                if(isVideoCodec){
                    bitrateSet = "a=fmtp:" + codecRtpMap + " x-google-max-bitrate="+MAX+";x-google-min-bitrate="
                            +MIN+";x-google-start-bitrate=" + bitrate;
                }else{
                    bitrateSet = "a=fmtp:" + codecRtpMap + " " + AUDIO_CODEC_PARAM_BITRATE + "="
                            + bitrate * 1000;
                }
                MLog.d(TAG, "Add remote SDP line: " + bitrateSet);
                newSdpDescription.append(bitrateSet).append("\r\n");
            }
        }

        return newSdpDescription.toString();
    }


    /**
     * Shared by createOffer, setLocalDescription and setRemoteDescription. Only the offer creation
     * reaches onCreateSuccess.
     */
    private SdpObserver mSdpObserver = new SdpObserver() {

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            MLog.d(TAG, "onCreateSuccess= "+sessionDescription.description);
            // The offer is modified before setLocalDescription, so the sent SDP carries the
            // bitrate parameters.
            String sdp = setStartBitrate("VP8", true, sessionDescription.description, BPS);
            SessionDescription sdpRemote = new SessionDescription(sessionDescription.type, sdp);
            peerConnection.setLocalDescription(this, sdpRemote);
            SessionDescription localDescription = peerConnection.getLocalDescription();
            String data = signalMsgUtils.getSdpSignalData(localDescription, serverMsg);
            wsClient.send(data);
        }

        @Override
        public void onSetSuccess() {
            MLog.d(TAG, "onSetSuccess");
        }

        @Override
        public void onCreateFailure(String s) {
            MLog.d(TAG, "onCreateFailure");
        }

        @Override
        public void onSetFailure(String s) {
            MLog.d(TAG, "onSetFailure");
        }
    };


    /**
     * Does nothing when the requested facing is already active. Needs videoCapturer, so the socket
     * must be open and a camera found.
     */
    public void  change(boolean _isFace){

        if(isFace == _isFace)
        {
            return;
        }
        final boolean isFindtemp = _isFace;


        videoCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean b) {
                MLog.d(TAG,"switchCamera----->onCameraSwitchDone:"+b);

                // The flag holds whether the new camera is front-facing. If the switch landed on a
                // camera with the old facing, it switches again. Otherwise isFace flips. On error
                // isFace is left unchanged.
                if(b == isFace)
                {
                    change(isFindtemp);
                }
                else{
                    isFace = !isFace;
                }

            }

            @Override
            public void onCameraSwitchError(String s) {
                MLog.d(TAG,"switchCamera----->onCameraSwitchError:"+s);

            }
        });
    }



    public void createLocalPeerConnection(){
        MLog.d(TAG, "createLocalPeerConnection");

        PeerConnectionFactory.InitializationOptions initializationOptions = PeerConnectionFactory.InitializationOptions.builder(context)
                .setEnableInternalTracer(true)
                .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
                .createInitializationOptions();

        PeerConnectionFactory.initialize(initializationOptions);

        DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());
        DefaultVideoEncoderFactory defaultVideoEncoderFactory = new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true);
        peerConnectionFactory = PeerConnectionFactory.builder()
                .setVideoDecoderFactory(defaultVideoDecoderFactory)
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .createPeerConnectionFactory();

        mediaStream = peerConnectionFactory.createLocalMediaStream("localstream");

        // Video and audio are exclusive; mOpenVideo chooses between them.
        if (mOpenVideo) {
            openVideo();
        } else {
            openAudio();
        }


        List<PeerConnection.IceServer> servers = new ArrayList<>();
        // The only ICE server, built from stunServerAddr without credentials.
        PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(stunServerAddr).setTlsCertPolicy(PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_SECURE)
                .createIceServer();
        servers.add(iceServer);

        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(servers);

        peerConnection = peerConnectionFactory.createPeerConnection(configuration, mObserver);
        peerConnection.addStream(mediaStream);
        MediaConstraints mediaConstraints = new MediaConstraints();
        // The offer asks to receive only the same kind of media it sends.
        if (mOpenVideo) {
            mediaConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        } else {
            mediaConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        }


        // The offer is delivered to mSdpObserver.onCreateSuccess, which sends it over the socket.
        peerConnection.createOffer(mSdpObserver, mediaConstraints);
    }

    /**
     * Stores the capture settings, stops any old capture, drops any old peer connection and socket,
     * then connects.
     * The peer connection is built only in WebSocketClient.onOpen.
     */
    public void createSignalConnection(int width, int height, boolean _isFace,int orientation, boolean openVideo){
        mHeight = height;
        mWidth = width;
        mOrientation = orientation;
        mOpenVideo = openVideo;
        isFace = _isFace;

        if(videoCapturer != null){
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if(peerConnection != null){
            peerConnection.close();
            peerConnection = null;
        }

        // An existing socket is closed before it is replaced, even one still connecting.
        if (wsClient != null) {
            wsClient.close();
            wsClient = null;
        }

        wsClient = new WebSocketClient(URI.create(signalServerAddr), this);
        wsClient.connect();
    }


    /**
     * Stops capture, then closes the peer connection and the socket. The capturer and eglBase
     * fields are kept.
     */
    public void destroySignalConnection(){
        if(videoCapturer != null){
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


        MLog.d(TAG, "destroySignalConnection");
        if(peerConnection != null){
            MLog.d(TAG, "destroySignalConnection close");
            peerConnection.close();
            peerConnection = null;
        }

        if (wsClient != null && wsClient.isOpen()) {
            wsClient.close();
            wsClient = null;
        }
    }

    /**
     * Call before the socket opens. createLocalPeerConnection and openVideo both read eglBase.
     */
    public void initSurfaceview(){
        eglBase = EglBase.create();
    }


    public boolean isOpen(){

        if (wsClient != null) {
            return wsClient.isOpen();
        } else {
            return false;
        }
    }


    /**
     * Code 1 is a remote SDP, given the same VP8 start bitrate and then set as remote. Code 2 is a
     * remote ICE candidate. Other codes are ignored. Both need peerConnection, which exists only
     * after onOpen.
     */
    public void parseSignalMsgData(String data){
        MLog.d(TAG, "parseSignal"+data);
        SignalMsgUtils.SignalRecvMsg signalRecvMsg = signalMsgUtils.parseSignalMsgData(data);
        switch (signalRecvMsg.getCode()){
            case 1:
                String sdp = setStartBitrate("VP8", true, signalRecvMsg.getSdp().description, BPS);
                SessionDescription sdpRemote = new SessionDescription(signalRecvMsg.getSdp().type, sdp);
                peerConnection.setRemoteDescription(mSdpObserver, sdpRemote);
                break;
            case 2:
                peerConnection.addIceCandidate(signalRecvMsg.getIceCandidate());
                break;
            default:

                break;
        }
    }
}
