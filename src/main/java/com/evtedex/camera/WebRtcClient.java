package com.evtedex.camera;

import android.content.Context;

import com.evtedex.utils.log.MLog;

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
 * Pushes this phone's camera and/or microphone to the cloud phone. CameraWebrtcHelper owns the
 * signalling socket: this client builds the peer connection when the socket opens, hands its offer
 * and ICE candidates out through WebRtcClientCallBack, and takes the remote answer and candidates.
 */
public class WebRtcClient {
    public final static String TAG = "WebRtcClient";
    private static final int VIDEO_FPS = 30;
    /**
     * Video bitrate limits in kbps for the VP8 fmtp line.
     */
    private static final int MAX = 4000;
    private static final int MIN = 2000;
    private static final int BPS = 3000;
    private static final String VIDEO_CODEC_PARAM_START_BITRATE = "x-google-start-bitrate";

    private final Context context;
    private final String stunServerAddr;
    private WebRtcClientCallBack mCallBack;

    private PeerConnectionFactory peerConnectionFactory;
    private PeerConnection peerConnection;
    private MediaStream mediaStream;
    private CameraVideoCapturer videoCapturer;
    private SurfaceTextureHelper surfaceTextureHelper;
    private VideoSource videoSource;
    private AudioSource audioSource;
    private VideoTrack videoTrack;
    private AudioTrack audioTrack;
    private EglBase eglBase;

    private int mWidth = 720, mHeight = 1280, mOrientation;
    private boolean isFace = true;
    private boolean mVideoEnabled;
    private boolean mAudioEnabled;
    private AudioConfig mAudioConfig;

    public WebRtcClient(Context context, String stunServerAddr) {
        this.context = context;
        this.stunServerAddr = stunServerAddr;
    }

    public void setCallBack(WebRtcClientCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Call before createLocalPeerConnection, which reads eglBase.
     */
    public void initSurfaceview() {
        eglBase = EglBase.create();
    }

    /**
     * Stores what to capture; the connection itself is built by createLocalPeerConnection.
     */
    public void createSignalConnection(int width, int height, boolean face, int orientation,
                                       boolean videoEnabled, boolean audioEnabled, AudioConfig audioConfig) {
        mWidth = width;
        mHeight = height;
        isFace = face;
        mOrientation = orientation;
        mVideoEnabled = videoEnabled;
        mAudioEnabled = audioEnabled;
        mAudioConfig = audioConfig != null ? audioConfig : AudioConfig.defaultConfig();
        if (peerConnection != null) {
            destroySignalConnection();
        }
    }

    public void createLocalPeerConnection() {
        MLog.d(TAG, "createLocalPeerConnection video=" + mVideoEnabled + " audio=" + mAudioEnabled);
        destroySignalConnection();
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context)
                .setEnableInternalTracer(true)
                .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
                .createInitializationOptions());
        peerConnectionFactory = PeerConnectionFactory.builder()
                .setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext()))
                .setVideoEncoderFactory(new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true))
                .createPeerConnectionFactory();
        mediaStream = peerConnectionFactory.createLocalMediaStream("localstream");
        if (mVideoEnabled) {
            openVideo();
        }
        if (mAudioEnabled) {
            openAudio();
        }

        List<PeerConnection.IceServer> servers = new ArrayList<>();
        servers.add(PeerConnection.IceServer.builder(stunServerAddr)
                .setTlsCertPolicy(PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_SECURE).createIceServer());
        peerConnection = peerConnectionFactory.createPeerConnection(new PeerConnection.RTCConfiguration(servers), mObserver);
        peerConnection.addStream(mediaStream);
        // Only sending: the offer asks to receive nothing back.
        peerConnection.createOffer(mSdpObserver, new MediaConstraints());
    }

    private CameraVideoCapturer createVideoCapture() {
        CameraEnumerator enumerator = Camera2Enumerator.isSupported(context)
                ? new Camera2Enumerator(context) : new Camera1Enumerator(true);
        for (String deviceName : enumerator.getDeviceNames()) {
            if (enumerator.isFrontFacing(deviceName) == isFace) {
                CameraVideoCapturer capturer = enumerator.createCapturer(deviceName, null);
                if (capturer != null) {
                    return capturer;
                }
            }
        }
        for (String deviceName : enumerator.getDeviceNames()) {
            CameraVideoCapturer capturer = enumerator.createCapturer(deviceName, null);
            if (capturer != null) {
                return capturer;
            }
        }
        return null;
    }

    private void openVideo() {
        videoCapturer = createVideoCapture();
        if (videoCapturer == null) {
            MLog.d(TAG, "create video capture err");
            return;
        }
        videoSource = peerConnectionFactory.createVideoSource(false);
        videoTrack = peerConnectionFactory.createVideoTrack("videotrack", videoSource);
        surfaceTextureHelper = SurfaceTextureHelper.create("WebrtcVideoCapturer", eglBase.getEglBaseContext());
        videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
        videoCapturer.startCapture(mWidth, mHeight, VIDEO_FPS);
        mediaStream.addTrack(videoTrack);
    }

    private void openAudio() {
        MediaConstraints audioConstraints = new MediaConstraints();
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
        audioTrack = peerConnectionFactory.createAudioTrack("audiotrack", audioSource);
        mediaStream.addTrack(audioTrack);
    }

    /**
     * Gives the VP8 line of an SDP the start bitrate (BPS) and limits (MIN, MAX), adding an fmtp
     * line when it has none; an SDP without VP8 comes back unchanged.
     */
    public String setStartBitrate(String sdpDescription) {
        String[] lines = sdpDescription.split("\r\n");
        int rtpmapLineIndex = -1;
        String codecRtpMap = null;
        Pattern codecPattern = Pattern.compile("^a=rtpmap:(\\d+) VP8(/\\d+)+[\r]?$");
        for (int i = 0; i < lines.length; i++) {
            Matcher codecMatcher = codecPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                codecRtpMap = codecMatcher.group(1);
                rtpmapLineIndex = i;
                break;
            }
        }
        if (codecRtpMap == null) {
            return sdpDescription;
        }
        boolean sdpFormatUpdated = false;
        Pattern fmtpPattern = Pattern.compile("^a=fmtp:" + codecRtpMap + " \\w+=\\d+.*[\r]?$");
        for (int i = 0; i < lines.length; i++) {
            if (fmtpPattern.matcher(lines[i]).matches()) {
                lines[i] += "; " + VIDEO_CODEC_PARAM_START_BITRATE + "=" + BPS;
                sdpFormatUpdated = true;
                break;
            }
        }
        StringBuilder newSdpDescription = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            newSdpDescription.append(lines[i]).append("\r\n");
            if (!sdpFormatUpdated && i == rtpmapLineIndex) {
                newSdpDescription.append("a=fmtp:").append(codecRtpMap).append(" x-google-max-bitrate=").append(MAX)
                        .append(";x-google-min-bitrate=").append(MIN).append(";x-google-start-bitrate=").append(BPS)
                        .append("\r\n");
            }
        }
        return newSdpDescription.toString();
    }

    public void setRemoteDescription(SessionDescription sdp) {
        if (peerConnection != null) {
            peerConnection.setRemoteDescription(mSdpObserver, sdp);
        }
    }

    public void addIceCandidate(IceCandidate candidate) {
        if (peerConnection != null) {
            peerConnection.addIceCandidate(candidate);
        }
    }

    /**
     * Switches to the front (true) or back camera; nothing happens when it is already in use or no
     * camera is open.
     */
    public void change(boolean face) {
        if (videoCapturer == null || isFace == face) {
            return;
        }
        videoCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                isFace = isFrontCamera;
            }

            @Override
            public void onCameraSwitchError(String errorDescription) {
                MLog.d(TAG, "switchCamera error: " + errorDescription);
            }
        });
    }

    public AudioConfig getAudioConfig() {
        return mAudioConfig;
    }

    public void setAudioEnabled(boolean enabled) {
        mAudioEnabled = enabled;
        if (audioTrack != null) {
            audioTrack.setEnabled(enabled);
        }
    }

    public void setVideoEnabled(boolean enabled) {
        mVideoEnabled = enabled;
        if (videoTrack != null) {
            videoTrack.setEnabled(enabled);
        }
    }

    public void setStreamMode(boolean audioEnabled, boolean videoEnabled) {
        setAudioEnabled(audioEnabled);
        setVideoEnabled(videoEnabled);
    }

    /**
     * Stops the camera and closes the peer connection; the signalling socket is the helper's.
     */
    public void destroySignalConnection() {
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            videoCapturer.dispose();
            videoCapturer = null;
        }
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
            videoTrack = null;
            audioTrack = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }
    }

    private final SdpObserver mSdpObserver = new SdpObserver() {
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            SessionDescription local = new SessionDescription(sessionDescription.type, setStartBitrate(sessionDescription.description));
            peerConnection.setLocalDescription(this, local);
            if (mCallBack != null) {
                mCallBack.sdp(local.description);
            }
        }

        @Override
        public void onSetSuccess() {
            MLog.d(TAG, "onSetSuccess");
        }

        @Override
        public void onCreateFailure(String s) {
            MLog.d(TAG, "onCreateFailure " + s);
        }

        @Override
        public void onSetFailure(String s) {
            MLog.d(TAG, "onSetFailure " + s);
        }
    };

    private final PeerConnection.Observer mObserver = new PeerConnection.Observer() {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            MLog.d(TAG, "onSignalingChange= " + signalingState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            MLog.d(TAG, "onIceConnectionChange= " + iceConnectionState);
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            if (mCallBack != null) {
                mCallBack.ice(iceCandidate);
            }
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
        }

        @Override
        public void onRenegotiationNeeded() {
        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        }
    };
}
