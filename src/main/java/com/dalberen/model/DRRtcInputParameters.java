package com.dalberen.model;

/**
 * Connection settings handed to the player as one JSON object (see toString). param is inserted
 * as it is: callers pass it with its inner quotes already escaped, so it reads as a JSON string.
 */
public class DRRtcInputParameters {

    private String orderid = "";
    private String apptype = "";
    private int videotype;
    private int connType;
    private int ismgr;
    private int width;
    private int height;
    private String wsserveraddr = "";
    private String wssserveraddr = "";
    private String tcpserveraddr = "";
    private String stunserveraddr = "";
    private String serverMsg = "";
    private String expand = "";
    private String param = "";

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getApptype() {
        return apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public int getVideotype() {
        return videotype;
    }

    public void setVideotype(int videotype) {
        this.videotype = videotype;
    }

    public int getConnType() {
        return connType;
    }

    public void setConnType(int connType) {
        this.connType = connType;
    }

    public int getIsmgr() {
        return ismgr;
    }

    public void setIsmgr(int ismgr) {
        this.ismgr = ismgr;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getWsserveraddr() {
        return wsserveraddr;
    }

    public void setWsserveraddr(String wsserveraddr) {
        this.wsserveraddr = wsserveraddr;
    }

    public String getWssserveraddr() {
        return wssserveraddr;
    }

    public void setWssserveraddr(String wssserveraddr) {
        this.wssserveraddr = wssserveraddr;
    }

    public String getTcpserveraddr() {
        return tcpserveraddr;
    }

    public void setTcpserveraddr(String tcpserveraddr) {
        this.tcpserveraddr = tcpserveraddr;
    }

    public String getStunserveraddr() {
        return stunserveraddr;
    }

    public void setStunserveraddr(String stunserveraddr) {
        this.stunserveraddr = stunserveraddr;
    }

    public String getServerMsg() {
        return serverMsg;
    }

    public void setServerMsg(String serverMsg) {
        this.serverMsg = serverMsg;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return "{" +
                "\"orderid\":\"" + orderid + "\"" +
                ",\"apptype\":\"" + apptype + "\"" +
                ",\"videotype\":" + videotype +
                ",\"connType\":" + connType +
                ",\"ismgr\":" + ismgr +
                ",\"width\":" + width +
                ",\"height\":" + height +
                ",\"wsserveraddr\":\"" + wsserveraddr + "\"" +
                ",\"wssserveraddr\":\"" + wssserveraddr + "\"" +
                ",\"tcpserveraddr\":\"" + tcpserveraddr + "\"" +
                ",\"stunserveraddr\":\"" + stunserveraddr + "\"" +
                ",\"serverMsg\":\"" + serverMsg + "\"" +
                ",\"expand\":\"" + expand + "\"" +
                ",\"param\":\"" + param + "\"" +
                "}";
    }
}
