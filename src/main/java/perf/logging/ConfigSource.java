/*
 * Bundles several unrelated callbacks in one class, with the int kind choosing the behaviour in
 * the methods that have more than one. placeholders builds placeholder item lists for session or
 * meeting-member lists, and zza returns one measurement flag value per kind. The static constants
 * fix kinds 14 to 28 for zza, while the shared instance is created with kind 0 by PerfLogger. H,
 * a, create and g do not read kind at all.
 */
package perf.logging;

import J1.x_2;

import M4.f_2;

import O4.A_2;
import O4.i_2;
import O4.s_2;
import O4.t_2;
import O4.y_2;

import Oj.d_2;

import X4.m_2;

import android.content.Context;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.n3;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.internal.measurement.z3_2;

import e6.u_2;
import e6.z_2;

import bravano.PlaceholderProvider;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import app.lazylist.PlaceHolderItem;

import meeting.ui.model.MeetingMemberUiModel;

import app.session.SessionUIModel;

import style.ItemStyle;

public final class ConfigSource implements PlaceholderProvider, x_2, f5.a_2, t_2, S5.c_2, m_2, u_2 {

    /**
     * Shared kind-0 instance, created lazily by PerfLogger's constructor inside a lock on
     * ConfigSource.class; code that reads or sets it should take the same lock.
     */
    public static ConfigSource instance;
    /**
     * Each constant fixes one kind for zza: kinds 14 through 27 hit their own case, and 28 falls
     * to the default branch.
     */
    public static final ConfigSource BOOLEAN_FLAG = new ConfigSource(14);
    public static final ConfigSource STRING_FLAG = new ConfigSource(15);
    public static final ConfigSource SECOND_STRING_FLAG = new ConfigSource(16);
    public static final ConfigSource LONG_FLAG = new ConfigSource(17);
    public static final ConfigSource SECOND_LONG_FLAG = new ConfigSource(18);
    public static final ConfigSource THIRD_LONG_FLAG = new ConfigSource(19);
    public static final ConfigSource INT_FLAG = new ConfigSource(20);
    public static final ConfigSource FOURTH_LONG_FLAG = new ConfigSource(21);
    public static final ConfigSource FIFTH_LONG_FLAG = new ConfigSource(22);
    public static final ConfigSource THIRD_STRING_FLAG = new ConfigSource(23);
    public static final ConfigSource SECOND_INT_FLAG = new ConfigSource(24);
    public static final ConfigSource SECOND_BOOLEAN_FLAG = new ConfigSource(25);
    public static final ConfigSource THIRD_BOOLEAN_FLAG = new ConfigSource(26);
    public static final ConfigSource FOURTH_BOOLEAN_FLAG = new ConfigSource(27);
    public static final ConfigSource FIFTH_BOOLEAN_FLAG = new ConfigSource(28);

    // Selects which of the behaviours below this instance provides.
    public final int kind;

    public ConfigSource(int kind) {
        this.kind = kind;
    }

    @Override
    public s_2 H(y_2 factory) {
        // Asks the factory for a loader keyed on i_2 and InputStream and wraps it in an A_2 with
        // the fixed argument 1.
        return new A_2(factory.a(i_2.class, InputStream.class), 1);
    }

    public Dd.b_2 a() {
        // The first value is this object's identity hash, which stays the same for this instance's
        // lifetime and usually differs between instances.
        return new Dd.b_2(Integer.valueOf(System.identityHashCode(this)), " ", null, " ", true);
    }

    @Override
    public Object create() {
        // A new K4.A_2 is created on every call; nothing is cached.
        return new K4.A_2();
    }

    // Prefers the local module version and falls back to the remote one.
    @Override
    public f_2 g(Context context, String moduleId, S5.b_2 versions) {
        // Trace: if e returns 5, a is 5, c is -1 and b is never queried; if e returns 0 and b
        // returns 3, a is 0, b is 3 and c is 1; if both return 0, c keeps whatever value the new
        // f_2 started with.
        f_2 result = new f_2();
        if ((result.a = versions.e(context, moduleId)) != 0) {
            result.c = -1;
            return result;
        }
        if ((result.b = versions.b(context, moduleId, true)) != 0) {
            result.c = 1;
        }
        return result;
    }

    @Override
    public ArrayList placeholders() {
        // Kind 1 yields session placeholders; every other kind, including 0 and the flag kinds,
        // yields meeting-member placeholders.
        switch (kind) {
            case 1:
                {
                    Oj.b_2 range = new d_2(1, 20, 1);
                    ArrayList<SessionUIModel> sessions = new ArrayList<>(CollectionsKt.h(range));
                    Iterator iterator = range.iterator();
                    while (((Oj.c_2) iterator).Y) {
                        int nextInt = ((IntIterator) iterator).nextInt();
                        // Each int the range yields becomes one SessionUIModel built from that
                        // int, with ItemStyle(3) and the other optional slots null or false; the
                        // last constructor argument is passed as given.
                        sessions.add(new SessionUIModel(nextInt, null, null, null, null, false, false, true, null, null,
                                null, null, new ItemStyle(3), null, 16768766));
                    }
                    // Each session is then wrapped in a PlaceHolderItem keyed by session.id,
                    // keeping the order the range produced.
                    ArrayList<PlaceHolderItem> items = new ArrayList<>(CollectionsKt.h(sessions));
                    for (SessionUIModel session : sessions) {
                        items.add(new PlaceHolderItem(session.id, session));
                    }
                    return items;
                }
            default:
                {
                    Oj.b_2 range = new d_2(1, 20, 1);
                    ArrayList<MeetingMemberUiModel> members = new ArrayList<>(CollectionsKt.h(range));
                    Iterator iterator = range.iterator();
                    while (((Oj.c_2) iterator).Y) {
                        int nextInt = ((IntIterator) iterator).nextInt();
                        // Each member gets its own three-element list of empty strings, built
                        // alongside the int the range yields.
                        List blanks = CollectionsKt.listOf(new String[]{"", "", ""});
                        members.add(new MeetingMemberUiModel(nextInt, null, blanks, null, null, null, null, false, null,
                                null, null, null, null, null, false, null, 129274));
                    }
                    // Items are keyed by member.id in range order, the same wrapping as the
                    // session branch.
                    ArrayList<PlaceHolderItem> items = new ArrayList<>(CollectionsKt.h(members));
                    for (MeetingMemberUiModel member : members) {
                        items.add(new PlaceHolderItem(member.id, member));
                    }
                    return items;
                }
        }
    }

    @Override
    public Object zza() {
        // Each case touches its holder first, through X.get() or X.c.c, and then returns the value
        // of one flag's b() call, cast to the type the case expects.
        switch (this.kind) {
            case 14:
                {
                    n3 supplier = (n3) m3_2.X.c.c;
                    // The Boolean is unboxed and reboxed, so a null from b() would throw
                    // NullPointerException here; the same holds for the default branch.
                    boolean booleanValue = (Boolean) o3_2.b.b();
                    return new Boolean(booleanValue);
                }
            case 15:
                {
                    List flags = z_2.a;
                    g3_2.X.get();
                    return (String) i3_2.e.b();
                }
            case 16:
                {
                    List flags = z_2.a;
                    g3_2.X.get();
                    return (String) i3_2.u0.b();
                }
            case 17:
                {
                    List flags = z_2.a;
                    g3_2.X.get();
                    Long value = (Long) i3_2.L.b();
                    return value;
                }
            case 18:
                {
                    List flags = z_2.a;
                    g3_2.X.get();
                    Long value = (Long) i3_2.f.b();
                    return value;
                }
            case 19:
                {
                    List flags = z_2.a;
                    g3_2.X.get();
                    Long value = (Long) i3_2.V.b();
                    return value;
                }
            case 20:
                {
                    List flags = z_2.a;
                    g3_2.X.get();
                    // The Long is narrowed with an int cast, so a value outside the int range
                    // wraps rather than failing, for example 2147483648 becomes -2147483648; case
                    // 24 does the same.
                    return (int) ((Long) i3_2.o.b()).longValue();
                }
            case 21:
                {
                    List flags = z_2.a;
                    // Unlike the other Long cases, this one goes through Q3_2 and S3_2 instead of
                    // g3_2 and i3_2.
                    Q3_2.X.get();
                    Long value = (Long) S3_2.b.b();
                    return value;
                }
            case 22:
                {
                    List flags = z_2.a;
                    g3_2.X.get();
                    Long value = (Long) i3_2.e0.b();
                    return value;
                }
            case 23:
                {
                    List flags = z_2.a;
                    g3_2.X.get();
                    return (String) i3_2.D.b();
                }
            case 24:
                {
                    List flags = z_2.a;
                    g3_2.X.get();
                    return (int) ((Long) i3_2.w.b()).longValue();
                }
            case 25:
                {
                    List flags = z_2.a;
                    z3_2 supplier = (z3_2) y3_2.X.c.c;
                    Boolean value = (Boolean) A3_2.c.b();
                    return value;
                }
            case 26:
                {
                    List flags = z_2.a;
                    m4_2 supplier = (m4_2) l4_2.X.c.c;
                    Boolean value = (Boolean) n4_2.a.b();
                    return value;
                }
            case 27:
                {
                    List flags = z_2.a;
                    q3_2 supplier = (q3_2) p3_2.X.c.c;
                    Boolean value = (Boolean) r3_2.b.b();
                    return value;
                }
            default:
                {
                    // Reached by kind 28 and by any kind outside 14 to 27, including the kind-0
                    // shared instance.
                    L3_2 supplier = (L3_2) K3_2.X.c.c;
                    boolean booleanValue = (Boolean) M3_2.a.b();
                    return new Boolean(booleanValue);
                }
        }
    }
}
