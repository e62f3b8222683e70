/*
 * Returns a value chosen by an integer code fixed at construction. Most codes give a shared
 * singleton, a few build a new object on each call, some return null and code 5 throws. Code 15
 * goes through a reflective helper that builds Compose's saveable state holder from a fresh map.
 */
package app.canvas;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;

import kotlin.jvm.functions.Function0;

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

import kotlin.Unit;

public final class DefaultProviders implements Function0 {
    /**
     * The selector read by invoke. Any value below 0 or above 28 takes the default branch.
     */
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
            // Code 5 never returns a value. It calls ComposerKt.composeRuntimeError and then always throws.
            case 5:
                ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new A1.e_2(17);
            case 6: return AgendaEmpty.INSTANCE;
            case 7: return AgendaLoading.INSTANCE;
            case 8: return AgendaRefresh.INSTANCE;
            // Each call builds a separate OkHttpClient, so two calls never share one client.
            case 9: return new OkHttpClient();

            case 10: return Unit.INSTANCE;
            // Returns a boxed Integer rather than a singleton object.
            case 11: return 2;
            case 12: return DismissSheet.INSTANCE;
            case 13: return ConfirmSheet.INSTANCE;
            case 14: return OpenSheet.INSTANCE;
            // A new LinkedHashMap is made on each call, so every holder starts with no saved
            // states. Its iteration follows insertion order.
            case 15: return newSaveableStateHolder(new LinkedHashMap<>());
            // Codes 16 and 17 and every out-of-range code return null, so callers must accept a
            // null result.
            case 16:
                ProvidableCompositionLocal local16 = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
                return null;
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
                // Each call creates a separate snapshot state. Because of the structural equality
                // policy, writing a value equal to the current one does not count as a change.
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

            // Every code below 0 or above 28 comes here.
            default:
                ProvidableCompositionLocal local29 = InspectionTablesKt.getLocalInspectionTables();
                return null;
        }
    }

    // androidx.compose.runtime.saveable.SaveableStateHolderImpl is file-private in Kotlin, so Java
    // reaches its (Map) constructor reflectively.
    private static Object newSaveableStateHolder(java.util.Map<Object, Object> savedStates) {
        try {
            java.lang.reflect.Constructor<?> ctor = Class.forName(
                    "androidx.compose.runtime.saveable.SaveableStateHolderImpl").getDeclaredConstructor(java.util.Map.class);
            // getDeclaredConstructor also finds non-public constructors, but invoking one needs
            // setAccessible first.
            ctor.setAccessible(true);
            return ctor.newInstance(savedStates);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a missing class or constructor, becomes an unchecked
            // IllegalStateException that invoke passes on for code 15.
            throw new IllegalStateException(e);
        }
    }
}
