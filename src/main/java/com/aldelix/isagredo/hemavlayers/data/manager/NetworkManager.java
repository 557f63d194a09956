/*
 * Declares a network availability check and a set of listeners, keyed by string, for network-down
 * and network-available events.
 */
package com.aldelix.isagredo.hemavlayers.data.manager;

public interface NetworkManager {
    boolean isNetworkAvailable();

    void add(String key, Listener listener);
    void remove(String key);
    void start();
    void stop();

    interface Listener {
        void onNetworkDown();
        void onNetworkAvailable();
    }

}
