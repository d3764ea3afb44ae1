/* Stand-in for WebRTC (org.webrtc; the served AARs need native code): the members the app calls. Renderers,
   codecs, capturers and the audio device are plain stand-ins that draw, decode and capture nothing; the peer
   connection answers SDP steps locally so the app's own signalling runs; the remote side's tracks arrive with
   its description, and once the answer is set each remote video track carries plain frames. */
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the offer/answer state machine and reports each step to its observer on the connection's
 * own signalling thread, as the real library does. No transport exists: ICE stays NEW and no
 * candidate is gathered. Each audio or video section ("m=" line) of a remote description becomes a
 * remote track reported through onAddTrack; once an answer completes the exchange, every remote
 * video track delivers a plain (black) frame of the size the section names in "a=framesize" (2x2
 * without one) every FRAME_MS until the connection closes, so the renderer's first-frame path runs.
 */
public class PeerConnection {
    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum PeerConnectionState {
        NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum SdpSemantics {
        PLAN_B, UNIFIED_PLAN
    }

    public enum TlsCertPolicy {
        TLS_CERT_POLICY_SECURE, TLS_CERT_POLICY_INSECURE_NO_CHECK
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;
        public final TlsCertPolicy tlsCertPolicy;

        IceServer(List<String> urls, String username, String password, TlsCertPolicy tlsCertPolicy) {
            this.urls = urls;
            this.username = username;
            this.password = password;
            this.tlsCertPolicy = tlsCertPolicy;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";
            private TlsCertPolicy tlsCertPolicy = TlsCertPolicy.TLS_CERT_POLICY_SECURE;

            Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                }
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public Builder setTlsCertPolicy(TlsCertPolicy tlsCertPolicy) {
                this.tlsCertPolicy = tlsCertPolicy;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password, tlsCertPolicy);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public int audioJitterBufferMaxPackets = 50;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final long FRAME_MS = 100;
    private static final String SDP_HEAD = "v=0\r\no=- 0 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n";

    private final Observer observer;
    private final ScheduledExecutorService signalingThread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "webrtc-signaling");
        t.setDaemon(true);
        return t;
    });
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final List<MediaStream> localStreams = new ArrayList<>();
    private volatile SignalingState signalingState = SignalingState.STABLE;
    private volatile PeerConnectionState connectionState = PeerConnectionState.NEW;
    private volatile SessionDescription localDescription;
    private volatile SessionDescription remoteDescription;
    private final List<MediaStreamTrack> remoteTracks = new ArrayList<>();
    private final List<int[]> frameSizes = new ArrayList<>();
    private boolean framesStarted;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.observer = observer;
    }

    private void post(Runnable task) {
        if (!signalingThread.isShutdown()) {
            signalingThread.execute(task);
        }
    }

    public void createOffer(final SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (signalingState == SignalingState.CLOSED) {
                sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, SDP_HEAD));
            }
        });
    }

    public void createAnswer(final SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called without a remote offer, state " + signalingState);
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, SDP_HEAD));
            }
        });
    }

    public void setLocalDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        post(() -> {
            SignalingState next = next(sdp, true);
            if (next == null) {
                sdpObserver.onSetFailure("Failed to set local " + (sdp == null ? "null" : sdp.type.canonicalForm())
                        + " sdp in state " + signalingState);
                return;
            }
            localDescription = sdp;
            changeSignaling(next);
            sdpObserver.onSetSuccess();
            if (next == SignalingState.STABLE) {
                startFrames();
            }
        });
    }

    public void setRemoteDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        post(() -> {
            SignalingState next = next(sdp, false);
            if (next == null) {
                sdpObserver.onSetFailure("Failed to set remote " + (sdp == null ? "null" : sdp.type.canonicalForm())
                        + " sdp in state " + signalingState);
                return;
            }
            remoteDescription = sdp;
            addRemoteTracks(sdp.description);
            changeSignaling(next);
            sdpObserver.onSetSuccess();
            if (next == SignalingState.STABLE) {
                startFrames();
            }
        });
    }

    /** One remote track per new audio/video section of the remote description. */
    private void addRemoteTracks(String description) {
        String[] sections = description == null ? new String[0] : description.split("\r?\nm=");
        for (int i = 1; i < sections.length; i++) {
            if (i <= remoteTracks.size()) {
                continue;
            }
            String kind = sections[i].startsWith("video") ? MediaStreamTrack.VIDEO_TRACK_KIND
                    : sections[i].startsWith("audio") ? MediaStreamTrack.AUDIO_TRACK_KIND : null;
            MediaStream stream = new MediaStream("remote" + i);
            MediaStreamTrack track;
            if (MediaStreamTrack.VIDEO_TRACK_KIND.equals(kind)) {
                VideoTrack video = new VideoTrack("video" + i);
                stream.addTrack(video);
                track = video;
                frameSizes.add(frameSize(sections[i]));
            } else if (MediaStreamTrack.AUDIO_TRACK_KIND.equals(kind)) {
                AudioTrack audio = new AudioTrack("audio" + i);
                stream.addTrack(audio);
                track = audio;
                frameSizes.add(null);
            } else {
                track = null;
                frameSizes.add(null);
            }
            remoteTracks.add(track);
            if (track != null) {
                observer.onAddTrack(new RtpReceiver(track), new MediaStream[]{stream});
            }
        }
    }

    private static int[] frameSize(String section) {
        for (String line : section.split("\r?\n")) {
            if (line.startsWith("a=framesize:") && line.contains(" ") && line.contains("-")) {
                String[] wh = line.substring(line.indexOf(' ') + 1).trim().split("-");
                try {
                    return new int[]{Integer.parseInt(wh[0]), Integer.parseInt(wh[1])};
                } catch (NumberFormatException e) {
                    break;
                }
            }
        }
        return new int[]{2, 2};
    }

    private void startFrames() {
        if (framesStarted || !remoteTracks.stream().anyMatch(t -> t instanceof VideoTrack)) {
            return;
        }
        framesStarted = true;
        signalingThread.scheduleAtFixedRate(() -> {
            for (int i = 0; i < remoteTracks.size() && connectionState != PeerConnectionState.CLOSED; i++) {
                if (remoteTracks.get(i) instanceof VideoTrack) {
                    int[] size = frameSizes.get(i);
                    ((VideoTrack) remoteTracks.get(i)).deliver(new VideoFrame(new PlainBuffer(size[0], size[1]), 0, System.nanoTime()));
                }
            }
        }, 0, FRAME_MS, TimeUnit.MILLISECONDS);
    }

    /** A frame's pixels, all black. */
    private static final class PlainBuffer implements VideoFrame.Buffer {
        private final int width;
        private final int height;

        PlainBuffer(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void retain() {
        }

        @Override
        public void release() {
        }
    }

    private SignalingState next(SessionDescription sdp, boolean local) {
        if (sdp == null || signalingState == SignalingState.CLOSED) {
            return null;
        }
        switch (sdp.type) {
            case OFFER:
                if (signalingState == SignalingState.STABLE
                        || signalingState == (local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER)) {
                    return local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
                }
                return null;
            case ANSWER:
            case PRANSWER:
                if (signalingState == (local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER)) {
                    return SignalingState.STABLE;
                }
                return null;
            default:
                return SignalingState.STABLE;
        }
    }

    private void changeSignaling(SignalingState next) {
        if (next != signalingState) {
            signalingState = next;
            observer.onSignalingChange(next);
        }
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null || candidate == null) {
            return false;
        }
        synchronized (remoteCandidates) {
            remoteCandidates.add(candidate);
        }
        return true;
    }

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        return new DataChannel(label);
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public PeerConnectionState connectionState() {
        return connectionState;
    }

    public IceConnectionState iceConnectionState() {
        return connectionState == PeerConnectionState.CLOSED ? IceConnectionState.CLOSED : IceConnectionState.NEW;
    }

    public IceGatheringState iceGatheringState() {
        return IceGatheringState.NEW;
    }

    /** Delivers a report with no entries: no transport, so nothing is measured. */
    public void getStats(final RTCStatsCollectorCallback callback) {
        post(() -> callback.onStatsDelivered(new RTCStatsReport(System.nanoTime() / 1000, new HashMap<>())));
    }

    public void close() {
        connectionState = PeerConnectionState.CLOSED;
        post(() -> changeSignaling(SignalingState.CLOSED));
    }

    public void dispose() {
        connectionState = PeerConnectionState.CLOSED;
        signalingState = SignalingState.CLOSED;
        signalingThread.shutdown();
    }
}
