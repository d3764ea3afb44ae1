/*
 * Receives incoming data from a client as text.
 */
package com.base.connect.client.inf

interface ConnectDataCallBack{

    fun onDataReceived(data: String)

}
