/*
 * Answers whether the device is connected and, while registered, notifies listeners of
 * connectivity changes. start registers a receiver for connectivity broadcasts and stop
 * unregisters it. On each broadcast the receiver reads the connection state again and calls one of
 * two methods on every listener in a string-keyed map.
 */
package com.aldelix.isagredo.hemavlayers.data.manager.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the device's network state and, between start and stop, tells every listener when the
 * network comes and goes. A listener added under an existing key replaces the earlier one.
 */
public class NetworkManagerImpl implements NetworkManager {

    private Context mContext;
    private Map<String, Listener> mListeners = new HashMap<>();

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored and the state is read fresh, so every listener
            // gets the same answer for a given broadcast.
            boolean available = isNetworkAvailable();
            // Listeners must not call add or remove from inside these callbacks, because changing
            // a HashMap while its values are being iterated throws
            // ConcurrentModificationException.
            for (Listener listener : mListeners.values()) {
                if (available) {
                    listener.onNetworkAvailable();
                } else {
                    listener.onNetworkDown();
                }
            }
        }
    };

    public NetworkManagerImpl(Context context) {
        mContext = context;
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the call returns null, hence false; a network that exists but is
        // not yet connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void add(String key, Listener listener) {
        mListeners.put(key, listener);
    }

    @Override
    public void remove(String key) {
        mListeners.remove(key);
    }

    @Override
    public void start() {
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void stop() {
        // Must follow a matching start, because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        mContext.unregisterReceiver(mReceiver);
    }
}
