package app.auth;

import Y5.l6_2;
import Y5.u7_2;

import app.navigation.destinations.ScanQrAuthDestination;

import b9.a_2;

import k3.D_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanQrAction implements Function0 {
    public final int step;
    public final a_2 navigator;

    public ScanQrAction(a_2 navigator, int step) {
        this.step = step;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Step 0 navigates to the QR scan screen; every other value goes to the default branch.
        switch (this.step) {
            case 0 -> {
                ScanQrAuthDestination destination = ScanQrAuthDestination.instance;
                // Boolean.FALSE.toString() always returns "false", so the route built here is
                // "scan_qr_screen_auth/false".
                String enabled = Boolean.FALSE.toString();
                l6_2.c(this.navigator, u7_2.a("scan_qr_screen_auth/".concat(enabled == null ? "%02null%03" : enabled)), null, 6);
            }

            default -> {
                ((D_2) this.navigator.X).p();
            }
        }

        return Unit.INSTANCE;
    }
}
