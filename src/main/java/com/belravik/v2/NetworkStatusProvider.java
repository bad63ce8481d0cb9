package com.belravik.v2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import com.belravik.v2.api.ApiModule;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Publishes whether the phone has a connected network and the API server can be connected to;
 * emits only on change.
 */
@Singleton
public class NetworkStatusProvider {


    private static final Logger LOGGER = LoggerFactory.getLogger(NetworkStatusProvider.class);

    private final ConnectivityManager connectivityManager;

    private final BehaviorSubject<Boolean> connectedSubject = BehaviorSubject.create();

    private final SchedulersProvider schedulers;

    @Inject
    public NetworkStatusProvider(Context context, SchedulersProvider schedulers) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.schedulers = schedulers;

        // Runs before any caller can reach isOnline, so the subject already holds a value and
        // getValue() never unboxes null.
        updateConnectedStatus();

        // networkCallback is a field initializer, so it is set before this constructor body runs
        // even though it is declared below.
        this.connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                networkCallback
        );

    }

    /**
     * Both events recompute the status from the active network, not from the network passed in.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            updateConnectedStatus();
        }

        @Override
        public void onLost(Network network) {
            updateConnectedStatus();
        }

    };

    public Observable<Boolean> watchOnlineStatus() {
        return connectedSubject;
    }

    public boolean isOnline() {
        return connectedSubject.getValue();
    }

    /**
     * @return false if the API server (the one the app is pointed at) cannot be connected to
     */
    private Observable<Boolean> isInternetReachable() {
        return Observable.fromCallable(() -> {
            try {
                URL url = new URL(ApiModule.baseUrl());

                // connects to the server; no request is sent
                HttpURLConnection urlConnect = (HttpURLConnection) url.openConnection();
                urlConnect.setConnectTimeout(3000);
                urlConnect.connect();

                urlConnect.disconnect();

                return true;
            } catch (Exception ignored) {
                return false;
            }
        });
    }

    /**
     * @return true if we know the phone has a network connected, regardless of speed.
     */
    private boolean checkPhoneHasNetworkConnected() {

        try {

            // Safety check that nothing went wrong when getting
            // our reference to the connectivity manager
            if (connectivityManager == null) {
                return true;
            }

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            return activeNetwork != null && activeNetwork.isConnected();


        } catch (Exception ignored) {

            // If anything goes wrong when checking the network status,
            // report the phone as connected

        }

        return true;

    }

    @SuppressWarnings("ConstantConditions")
    private void updateConnectedStatus() {

        // Blocks the calling thread, whether the constructor or a callback thread, until the check
        // on the io scheduler finishes.
        boolean connected = Observable.just(checkPhoneHasNetworkConnected())
                .concatMap(phoneConnected ->
                        isInternetReachable()
                                .map(netConnected -> netConnected && phoneConnected)
                ).subscribeOn(schedulers.io())
                .blockingFirst();

        // Don't bother updating the status if it hasn't changed
        Boolean previous = connectedSubject.getValue();
        // Testing for null first avoids unboxing and means the first computed value is always
        // emitted.
        if (previous == null || previous != connected) {

            if (connected) {
                LOGGER.info("Valid internet connection, setting ONLINE MODE");
            } else {
                LOGGER.info("NO valid internet connection, setting OFFLINE MODE");
            }

            connectedSubject.onNext(connected);

        }


    }


}
