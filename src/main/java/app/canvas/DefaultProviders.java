package app.canvas;

import Ij.a_2;

import J0.h1_2;

import app.spotlight.SpotlightHide;
import app.spotlight.SpotlightShow;
import app.spotlight.SpotlightReset;

import request.details.NoRequestDetails;
import request.details.NoRequestActions;

import agenda.AgendaEmpty;
import agenda.AgendaLoading;
import agenda.AgendaRefresh;

import chat.action.ChatMute;
import chat.action.ChatPin;

import app.action.ConfirmSheet;
import app.action.DismissSheet;
import app.action.OpenSheet;

import app.settings.ui.SettingsNotifications;
import app.settings.ui.SettingsToggle;
import app.settings.ui.SettingsDivider;
import app.settings.ui.SettingsLanguage;
import app.settings.ui.SettingsPrivacy;
import app.settings.ui.SettingsSecurity;
import app.settings.ui.SettingsTheme;
import app.settings.ui.SettingsUnits;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import wj.B_2;

/**
 * One provider class serves many defaults, and reduce picks which value invoke returns. Codes
 * above 28 or below 0 fall to default and yield null.
 */
public final class DefaultProviders implements a_2 {
    public final int reduce;
    public DefaultProviders(int reduce) {
        this.reduce = reduce;
    }

    @Override
    public final Object invoke() {
        switch (this.reduce) {
            case 0: return SpotlightHide.INSTANCE;
            case 1: return SpotlightShow.INSTANCE;
            case 2: return SpotlightReset.INSTANCE;
            case 3: return NoRequestDetails.INSTANCE;
            case 4: return NoRequestActions.INSTANCE;
            // Code 5 never returns a value. It calls J0.u_2.d and then always throws.
            case 5:
                J0.u_2.d("Unexpected call to default provider");
                throw new A1.e_2(17);
            case 6: return AgendaEmpty.INSTANCE;
            case 7: return AgendaLoading.INSTANCE;
            case 8: return AgendaRefresh.INSTANCE;
            // A new OkHttpClient is built on every call, each with its own connection pool and
            // dispatcher.
            case 9: return new OkHttpClient();

            case 10: return B_2.a;
            // Returns a boxed Integer, not one of the singleton instances.
            case 11: return 2;
            case 12: return DismissSheet.INSTANCE;
            case 13: return ConfirmSheet.INSTANCE;
            case 14: return OpenSheet.INSTANCE;
            // A fresh map on every call, so returned values never share entries.
            case 15: return new S0.d_2(new LinkedHashMap<>());
            case 16:
                h1_2 local16 = S0.h.a;
                return null;
            // Codes 16, 17 and default all return null.
            case 17: return null;
            case 18: return ChatMute.INSTANCE;
            case 19: return ChatPin.INSTANCE;
            case 20: return SettingsToggle.INSTANCE;
            case 21: return SettingsDivider.INSTANCE;
            case 22: return SettingsNotifications.INSTANCE;
            case 23: return SettingsLanguage.INSTANCE;
            case 24: return SettingsPrivacy.INSTANCE;

             case 25: return SettingsSecurity.INSTANCE;
            case 26:  return SettingsTheme.INSTANCE;
            case 27:return SettingsUnits.INSTANCE;
            case 28:
                return J0.b_2.v("");

            default:
                h1_2 local29 = U0.c_2.a;
                return null;
        }
    }
}
