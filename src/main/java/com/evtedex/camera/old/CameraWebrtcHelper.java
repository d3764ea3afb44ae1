package com.evtedex.camera.old;

import android.content.Context;

/**
 * Process-wide holder of at most one WebRtcClient. Starting again always replaces the running
 * client.
 */
public class CameraWebrtcHelper {
    public static final String TAG = "CameraWebrtcHelper";

    private static CameraWebrtcHelper helper;

    private WebRtcClient rtcClient = null;


    public  static CameraWebrtcHelper getInstance(){
        if (helper == null) {
            helper = new CameraWebrtcHelper();
        }

        return helper;
    }


    public void change(boolean isFace){
        rtcClient.change(isFace);
    }

    public boolean isOpen() {
        if (rtcClient != null) {
            return rtcClient.isOpen();
        }

        return false;
    }

    public void start(Context context,int width, int height,boolean isFace, int orientation, String stunServerAddr, String signalServerAddr, String serverMsg)
    {
        try {
            // Stops any running client first, so that only one signalling socket and one capturer
            // are active. Setup exceptions are caught here, so callers must check isOpen to learn
            // the outcome.
            if(rtcClient != null)
            {
                stop();
            }

            rtcClient = new WebRtcClient(context.getApplicationContext(), stunServerAddr, signalServerAddr, serverMsg);
            // Must run before createSignalConnection, because it creates the EglBase that the
            // factory and capturer use once the socket opens.
            rtcClient.initSurfaceview();
            rtcClient.createSignalConnection(width, height, isFace, orientation, true);

        }catch (Exception e)
        {
            String err = e.getMessage();
        }
    }


    public void stop()
    {
        if(rtcClient==null)
            return;

        rtcClient.destroySignalConnection();
        // Clearing the field makes a second stop a no-op and makes isOpen return false.
        rtcClient=null;
    }
}
