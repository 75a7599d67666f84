/* Stand-in for the Getui push SDK (not served): lets the app start it and receive what is handed to its service; no server connection. */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
