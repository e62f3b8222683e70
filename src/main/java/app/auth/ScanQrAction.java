/*
 * Navigation callback whose step code picks between opening the QR scan screen of the auth flow
 * and going back one screen; it returns Unit so it can serve as a Kotlin lambda.
 */
package app.auth;

import app.navigation.destinations.ScanQrAuthDestination;

import androidx.navigation.NavOptionsBuilder;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.ramcosta.composedestinations.spec.DirectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScanQrAction implements Function0 {
    public final int step;
    public final DestinationsNavigator navigator;

    public ScanQrAction(DestinationsNavigator navigator, int step) {
        this.step = step;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0 -> {
                ScanQrAuthDestination destination = ScanQrAuthDestination.INSTANCE;
                // Boolean.FALSE.toString() yields "false", so the route built below is
                // scan_qr_screen_auth/false.
                String enabled = Boolean.FALSE.toString();
                // The options lambda leaves the builder unchanged.
                this.navigator.navigate(DirectionKt.Direction("scan_qr_screen_auth/".concat(enabled == null ? "%02null%03" : enabled)), false, (Function1<NavOptionsBuilder, Unit>) builder -> Unit.INSTANCE);
            }

            default -> {
                // Any step other than 0 pops one entry off the back stack.
                this.navigator.popBackStack();
            }
        }

        return Unit.INSTANCE;
    }
}
