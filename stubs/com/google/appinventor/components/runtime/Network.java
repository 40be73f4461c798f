// Stand-in for the phone's connectivity: it raises OnConnect and OnDisconnect when the phone goes
// online or offline.
package com.google.appinventor.components.runtime;

/** Not on the screen. */
public class Network implements Component {
    public Network(ComponentContainer container) {}

    public void OnConnect() {
        EventDispatcher.dispatchEvent(this, "OnConnect");
    }

    public void OnDisconnect() {
        EventDispatcher.dispatchEvent(this, "OnDisconnect");
    }
}
